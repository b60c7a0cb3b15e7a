/*
 * Distinct integer codes, one through seven, naming game events such as a turn start, a bid, a new
 * round or an ad display.
 */
package utility;

public class EventCodes
{
    public static final int USER_TURN_START = 1;
    public static final int PLACE_BID = 2;
    public static final int EXIT_TO_DESHBOARD = 3;
    public static final int NEW_ROUND_BEGINS = 4;
    public static final int UPDATE_SCORE_IN_GOOGLE_LEADERBOARD = 5;
    public static final int SHOW_INTERSTITIAL_ADD = 6;
    public static final int BONUS_VIDEOAD = 7;
}
