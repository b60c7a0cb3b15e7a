/*
 * Names the game phases as string constants, so phase values are compared as text; the fields are
 * not final.
 */
package utility;

public class GamePhases {
	public static String CollectBootValue = "CollectBootValue";
	public static String cardDealingAnimation = "cardDealingAnimation";
	public static String startGame = "startGame";
	public static String startNextBid = "startNextBid";
	/**
	 * Holds the same text as startNewRound, so comparing by value cannot tell these two phases
	 * apart.
	 */
	public static String load_for_OpenPopupClassicPlay = "startNewRound";
	public static String giveUserTurn = "giveUserTurn";
	public static String chooseWinnerOfHand = "chooseWinnerOfHand";
	public static String SetUpScoreCardForSoloPlay = "SetUpScoreCardForSoloPlay";
	public static String SetUpScoreCardForAllGames = "SetUpScoreCardForAllGames";
	public static String openScoreCardSoloPlay = "openScoreCardSoloPlay";
	public static String openScoreCardPartnerPlay = "openScoreCardPartnerPlay";
	public static String startNewRound = "startNewRound";

}
