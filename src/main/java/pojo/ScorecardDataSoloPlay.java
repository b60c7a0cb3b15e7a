/*
 * Holds one round's scorecard for solo play as plain int values kept per seat only: Left, Top,
 * Bottom and Right each carry a bid, hand, bonuses, round bags, round points, 5BagPenalty, total
 * bags and total points, plus one round number. There are 33 fields, each with one getter and one
 * setter, and no team values. The implicit no-arg constructor leaves every field at 0. No value is
 * derived from another, so the caller computes totals and penalties and stores each through its
 * setter, in any order.
 */
package pojo;

public class ScorecardDataSoloPlay {

	/**
	 * Round number, stored without a range check; reading it before setRoundNo gives 0.
	 */
	private int RoundNo;
	/**
	 * Bid, hand and bonuses for Bottom and Top, in the same layout as ScoreCardDataNew but with no
	 * team fields to keep in step.
	 */
	private int BottomUserBid, TopUserBid, BottomUserHand, TopUserHand, BottomUserBonuses, TopUserBonuses;
	private int RightUserBid, LeftUserBid, RightUserHand, LeftUserHand, LeftUserBonuses, RightUserBonuses;
	/**
	 * Round bags are independent of the TotalBags line below, so setting LeftUserRoundBags to 2
	 * leaves LeftUserTotalBags at its last set value, 0 by default.
	 */
	private int LeftUserRoundBags, TopUserRoundBags, BottomUserRoundBags, RightUserRoundBags;
	private int LeftUserRoundPoints, TopUserRoundPoints, BottomUserRoundPoints, RightUserRoundPoints;
	/**
	 * Per-seat values suffixed 5BagPenalty; like every field here they are plain ints that no
	 * method computes or resets.
	 */
	private int LeftUser5BagPenalty, TopUser5BagPenalty, BottomUser5BagPenalty, RightUser5BagPenalty;
    private int LeftUserTotalBags, TopUserTotalBags, BottomUserTotalBags, RightUserTotalBags;
    /**
     * Running totals are not updated by the round setters; a caller that stores
     * LeftUserRoundPoints as 50 must also store the new LeftUserTotalPoints itself.
     */
    private int LeftUserTotalPoints, TopUserTotalPoints, BottomUserTotalPoints, RightUserTotalPoints;
	
	
	/**
	 * Delegates to Object.toString, so the result names the class and hash code and carries none
	 * of the scores.
	 */
	@Override
	public String toString() {
		return super.toString();
	}
	
	/**
	 * Setters assign the argument as given, accepting negative values, and touch no other field;
	 * getters return the stored field with no side effect.
	 */
	public void setRoundNo(int roundNo) {
		RoundNo=roundNo;
	}
	
	public int getRoundNo() {
		return RoundNo;
	}

	public int getBottomUserBid() {
		return BottomUserBid;
	}

	public void setBottomUserBid(int bottomUserBid) {
		BottomUserBid = bottomUserBid;
	}

	public int getTopUserBid() {
		return TopUserBid;
	}

	public void setTopUserBid(int topUserBid) {
		TopUserBid = topUserBid;
	}

	public int getBottomUserHand() {
		return BottomUserHand;
	}

	public void setBottomUserHand(int bottomUserHand) {
		BottomUserHand = bottomUserHand;
	}

	public int getTopUserHand() {
		return TopUserHand;
	}

	public void setTopUserHand(int topUserHand) {
		TopUserHand = topUserHand;
	}

	public int getBottomUserBonuses() {
		return BottomUserBonuses;
	}

	public void setBottomUserBonuses(int bottomUserBonuses) {
		BottomUserBonuses = bottomUserBonuses;
	}

	public int getTopUserBonuses() {
		return TopUserBonuses;
	}

	public void setTopUserBonuses(int topUserBonuses) {
		TopUserBonuses = topUserBonuses;
	}

	public int getRightUserBid() {
		return RightUserBid;
	}

	public void setRightUserBid(int rightUserBid) {
		RightUserBid = rightUserBid;
	}

	public int getLeftUserBid() {
		return LeftUserBid;
	}

	public void setLeftUserBid(int leftUserBid) {
		LeftUserBid = leftUserBid;
	}

	public int getRightUserHand() {
		return RightUserHand;
	}

	public void setRightUserHand(int rightUserHand) {
		RightUserHand = rightUserHand;
	}

	public int getLeftUserHand() {
		return LeftUserHand;
	}

	public void setLeftUserHand(int leftUserHand) {
		LeftUserHand = leftUserHand;
	}

	public int getLeftUserBonuses() {
		return LeftUserBonuses;
	}

	public void setLeftUserBonuses(int leftUserBonuses) {
		LeftUserBonuses = leftUserBonuses;
	}

	public int getRightUserBonuses() {
		return RightUserBonuses;
	}

	public void setRightUserBonuses(int rightUserBonuses) {
		RightUserBonuses = rightUserBonuses;
	}

	/**
	 * Round-bag accessors list the seats as Left, Top, Bottom, Right, unlike the bid, hand and
	 * bonuses accessors above; order has no effect on behaviour.
	 */
	public int getLeftUserRoundBags() {
		return LeftUserRoundBags;
	}

	public void setLeftUserRoundBags(int leftUserRoundBags) {
		LeftUserRoundBags = leftUserRoundBags;
	}

	public int getTopUserRoundBags() {
		return TopUserRoundBags;
	}

	public void setTopUserRoundBags(int topUserRoundBags) {
		TopUserRoundBags = topUserRoundBags;
	}

	public int getBottomUserRoundBags() {
		return BottomUserRoundBags;
	}

	public void setBottomUserRoundBags(int bottomUserRoundBags) {
		BottomUserRoundBags = bottomUserRoundBags;
	}

	public int getRightUserRoundBags() {
		return RightUserRoundBags;
	}

	public void setRightUserRoundBags(int rightUserRoundBags) {
		RightUserRoundBags = rightUserRoundBags;
	}

	public int getLeftUserRoundPoints() {
		return LeftUserRoundPoints;
	}

	public void setLeftUserRoundPoints(int leftUserRoundPoints) {
		LeftUserRoundPoints = leftUserRoundPoints;
	}

	public int getTopUserRoundPoints() {
		return TopUserRoundPoints;
	}

	public void setTopUserRoundPoints(int topUserRoundPoints) {
		TopUserRoundPoints = topUserRoundPoints;
	}

	public int getBottomUserRoundPoints() {
		return BottomUserRoundPoints;
	}

	public void setBottomUserRoundPoints(int bottomUserRoundPoints) {
		BottomUserRoundPoints = bottomUserRoundPoints;
	}

	public int getRightUserRoundPoints() {
		return RightUserRoundPoints;
	}

	public void setRightUserRoundPoints(int rightUserRoundPoints) {
		RightUserRoundPoints = rightUserRoundPoints;
	}

	/**
	 * 5BagPenalty accessors store and return the value as given; no threshold is checked here.
	 */
	public int getLeftUser5BagPenalty() {
		return LeftUser5BagPenalty;
	}

	public void setLeftUser5BagPenalty(int leftUser5BagPenalty) {
		LeftUser5BagPenalty = leftUser5BagPenalty;
	}

	public int getTopUser5BagPenalty() {
		return TopUser5BagPenalty;
	}

	public void setTopUser5BagPenalty(int topUser5BagPenalty) {
		TopUser5BagPenalty = topUser5BagPenalty;
	}

	public int getBottomUser5BagPenalty() {
		return BottomUser5BagPenalty;
	}

	public void setBottomUser5BagPenalty(int bottomUser5BagPenalty) {
		BottomUser5BagPenalty = bottomUser5BagPenalty;
	}

	public int getRightUser5BagPenalty() {
		return RightUser5BagPenalty;
	}

	public void setRightUser5BagPenalty(int rightUser5BagPenalty) {
		RightUser5BagPenalty = rightUser5BagPenalty;
	}

	public int getLeftUserTotalBags() {
		return LeftUserTotalBags;
	}

	public void setLeftUserTotalBags(int leftUserTotalBags) {
		LeftUserTotalBags = leftUserTotalBags;
	}

	public int getTopUserTotalBags() {
		return TopUserTotalBags;
	}

	public void setTopUserTotalBags(int topUserTotalBags) {
		TopUserTotalBags = topUserTotalBags;
	}

	public int getBottomUserTotalBags() {
		return BottomUserTotalBags;
	}

	public void setBottomUserTotalBags(int bottomUserTotalBags) {
		BottomUserTotalBags = bottomUserTotalBags;
	}

	public int getRightUserTotalBags() {
		return RightUserTotalBags;
	}

	public void setRightUserTotalBags(int rightUserTotalBags) {
		RightUserTotalBags = rightUserTotalBags;
	}

	/**
	 * Total points are returned as last set and are never summed from the per-round points.
	 */
	public int getLeftUserTotalPoints() {
		return LeftUserTotalPoints;
	}

	public void setLeftUserTotalPoints(int leftUserTotalPoints) {
		LeftUserTotalPoints = leftUserTotalPoints;
	}

	public int getTopUserTotalPoints() {
		return TopUserTotalPoints;
	}

	public void setTopUserTotalPoints(int topUserTotalPoints) {
		TopUserTotalPoints = topUserTotalPoints;
	}

	public int getBottomUserTotalPoints() {
		return BottomUserTotalPoints;
	}

	public void setBottomUserTotalPoints(int bottomUserTotalPoints) {
		BottomUserTotalPoints = bottomUserTotalPoints;
	}

	public int getRightUserTotalPoints() {
		return RightUserTotalPoints;
	}

	/**
	 * Like the other setters this recomputes nothing, so the object stays exactly as the caller
	 * left it.
	 */
	public void setRightUserTotalPoints(int rightUserTotalPoints) {
		RightUserTotalPoints = rightUserTotalPoints;
	}

}
