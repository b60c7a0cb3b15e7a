/*
 * Holds one round's scorecard as plain int values for four seats named Bottom, Top, Left and
 * Right, plus two groups of team values suffixed UserTeam and OppoTeam. Callers fill it through
 * setters after the no-arg constructor and read it back through the getters; each of the 29 fields
 * has one of each. Nothing is computed or checked here, so team values never follow from seat
 * values. Any field not yet set reads as 0, and a repeated setter call simply overwrites the
 * earlier value.
 */
package pojo;

public class ScoreCardDataNew {
	/**
	 * Round number as given; with no range check, 0 can mean either unset or a caller-supplied
	 * zero.
	 */
	private int RoundNo;
	/**
	 * Bottom and Top seat values are not linked to the UserTeam fields, so setting a Bottom bid of
	 * 3 and a Top bid of 4 leaves BidValueUserTeam at 0 until its own setter is called.
	 */
	private int BottomUserBid, TopUserBid, BottomUserHand, TopUserHand, BottomUserBonuses, TopUserBonuses;
	/**
	 * Left and Right seat values, in the same bid, hand and bonuses shape as the Bottom and Top
	 * line above.
	 */
	private int RightUserBid, LeftUserBid, RightUserHand, LeftUserHand, LeftUserBonuses, RightUserBonuses;
	/**
	 * OppoTeam values are independent ints, so TotalPointsValueOppoTeam does not change when
	 * RoundPointsValueOppoTeam is set.
	 */
	private int TotalPointsValueOppoTeam, TotalBagValueOppoTeam, TenBagPenaltyValueOppoTeam, RoundPointsValueOppoTeam,BonusesValueOppoTeam;
	private int RoundBagsValueOppoTeam,HandValueOppoTeam,BidValueOppoTeam,TotalPointsValueUserTeam;
	private int RoundBagsValueUserTeam,BonusesValueUserTeam,BidValueUserTeam,RoundPointsValueUserTeam; 
	private int TenBagPenaltyValueUserTeam,TotalBagValueUserTeam,HandValueUserTeam;
	
	
	/**
	 * Each setter stores its argument as is, accepting negative or large values without clamping,
	 * and touches no other field.
	 */
	public void setTotalPointsValueOppoTeam(int totalPointsValueOppoTeam) {
		TotalPointsValueOppoTeam = totalPointsValueOppoTeam;
	}
	public void setTotalBagValueOppoTeam(int totalBagValueOppoTeam) {
		TotalBagValueOppoTeam = totalBagValueOppoTeam;
	}
	public void setTenBagPenaltyValueOppoTeam(int tenBagPenaltyValueOppoTeam) {
		TenBagPenaltyValueOppoTeam = tenBagPenaltyValueOppoTeam;
	}
	public void setRoundPointsValueOppoTeam(int roundPointsValueOppoTeam) {
		RoundPointsValueOppoTeam = roundPointsValueOppoTeam;
	}
	public void setBonusesValueOppoTeam(int BonusesValueOppo) {
		BonusesValueOppoTeam = BonusesValueOppo;
	}
	
	public void setRoundBagsValueOppoTeam(int roundBagsValueOppoTeam) {
		RoundBagsValueOppoTeam = roundBagsValueOppoTeam;
	}
	public void setHandValueOppoTeam(int handValueOppoTeam) {
		HandValueOppoTeam = handValueOppoTeam;
	}
	public void setRoundNo(int roundNo) {
		RoundNo=roundNo;
	}
	public void setBidValueOppoTeam(int bidValueOppoTeam) {
		BidValueOppoTeam = bidValueOppoTeam;
	}
	public void setTotalPointsValueUserTeam(int totalPointsValueUserTeam) {
		TotalPointsValueUserTeam = totalPointsValueUserTeam;
	}
	public void setTotalBagValueUserTeam(int totalBagValueUserTeam) {
		TotalBagValueUserTeam = totalBagValueUserTeam;
	}
	public void setTenBagPenaltyValueUserTeam(int tenBagPenaltyValueUserTeam) {
		TenBagPenaltyValueUserTeam = tenBagPenaltyValueUserTeam;
	}
	public void setRoundPointsValueUserTeam(int roundPointsValueUserTeam) {
		RoundPointsValueUserTeam = roundPointsValueUserTeam;
	}
	public void setBonusesValueUserTeam(int BonusesValueUser) {
		BonusesValueUserTeam = BonusesValueUser;
	}
	public void setRoundBagsValueUserTeam(int roundBagsValueUserTeam) {
		RoundBagsValueUserTeam = roundBagsValueUserTeam;
	}
	public void setHandValueUserTeam(int handValueUserTeam) {
		HandValueUserTeam = handValueUserTeam;
	}
	public void setBidValueUserTeam(int bidValueUserTeam) {
		BidValueUserTeam = bidValueUserTeam;
	}
	public void setRightUserBonuses(int rightUserBonuses) {
		RightUserBonuses = rightUserBonuses;
	}
	public void setLeftUserBonuses(int leftUserBonuses) {
		LeftUserBonuses = leftUserBonuses;
	}
	public void setLeftUserHand(int leftUserHand) {
		LeftUserHand = leftUserHand;
	}
	public void setRightUserHand(int rightUserHand) {
		RightUserHand = rightUserHand;
	}
	public void setLeftUserBid(int leftUserBid) {
		LeftUserBid = leftUserBid;
	}
	public void setRightUserBid(int rightUserBid) {
		RightUserBid = rightUserBid;
	}

	public void setTopUserBonuses(int topUserBonuses) {
		TopUserBonuses = topUserBonuses;
	}

	public void setBottomUserBonuses(int bottomUserBonuses) {
		BottomUserBonuses = bottomUserBonuses;
	}

	public void setTopUserHand(int topUserHand) {
		TopUserHand = topUserHand;
	}

	public void setBottomUserHand(int bottomUserHand) {
		BottomUserHand = bottomUserHand;
	}

	public void setTopUserBid(int topUserBid) {
		TopUserBid = topUserBid;
	}

	public void setBottomUserBid(int bottomUserBid) {
		BottomUserBid = bottomUserBid;
	}

	/**
	 * Leaves every field at 0; all values arrive later through setters.
	 */
	public ScoreCardDataNew() {
		// Empty constructor
	}
	
	/**
	 * Delegates to Object.toString, so printing an instance shows the class name and hash code,
	 * not any score values.
	 */
	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * Getters return the stored int with no side effect, so reading before the matching setter
	 * yields 0.
	 */
	public int getRoundNo() {
		return RoundNo;
	}

	public int getBottomUserBid() {
		return BottomUserBid;
	}

	public int getTopUserBid() {
		return TopUserBid;
	}

	public int getBottomUserHand() {
		return BottomUserHand;
	}

	public int getTopUserHand() {
		return TopUserHand;
	}

	public int getBottomUserBonuses() {
		return BottomUserBonuses;
	}

	public int getTopUserBonuses() {
		return TopUserBonuses;
	}

	public int getRightUserBid() {
		return RightUserBid;
	}

	public int getLeftUserBid() {
		return LeftUserBid;
	}

	public int getRightUserHand() {
		return RightUserHand;
	}

	public int getLeftUserHand() {
		return LeftUserHand;
	}

	public int getLeftUserBonuses() {
		return LeftUserBonuses;
	}


	/**
	 * OppoTeam getters are not in the same order as their setters; each returns only its own
	 * field.
	 */
	public int getTotalPointsValueOppoTeam() {
		return TotalPointsValueOppoTeam;
	}

	public int getTotalBagValueOppoTeam() {
		return TotalBagValueOppoTeam;
	}

	public int getTenBagPenaltyValueOppoTeam() {
		return TenBagPenaltyValueOppoTeam;
	}

	public int getRoundPointsValueOppoTeam() {
		return RoundPointsValueOppoTeam;
	}


	public int getRightUserBonuses() {
		return RightUserBonuses;
	}


	public int getBonusesValueUserTeam() {
		return BonusesValueUserTeam;
	}

	public int getBidValueUserTeam() {
		return BidValueUserTeam;
	}

	public int getRoundPointsValueUserTeam() {
		return RoundPointsValueUserTeam;
	}

	public int getTenBagPenaltyValueUserTeam() {
		return TenBagPenaltyValueUserTeam;
	}

	public int getTotalBagValueUserTeam() {
		return TotalBagValueUserTeam;
	}

	public int getHandValueOppoTeam() {
		return HandValueOppoTeam;
	}

	public int getBonusesValueOppoTeam() {
		return BonusesValueOppoTeam;
	}

	public int getRoundBagsValueOppoTeam() {
		return RoundBagsValueOppoTeam;
	}

	public int getBidValueOppoTeam() {
		return BidValueOppoTeam;
	}

	public int getTotalPointsValueUserTeam() {
		return TotalPointsValueUserTeam;
	}

	public int getRoundBagsValueUserTeam() {
		return RoundBagsValueUserTeam;
	}

	/**
	 * Like the rest, this reads only HandValueUserTeam, which is not derived from BottomUserHand
	 * or TopUserHand.
	 */
	public int getHandValueUserTeam() {
		return HandValueUserTeam;
	}


}
