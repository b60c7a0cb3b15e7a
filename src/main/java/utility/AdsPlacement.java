/*
 * Holds two string constants naming rewarded video placements: default and spinner start.
 */
package utility;

public class AdsPlacement
{

    public static String DEFAULT_VIDEO = "DefaultRewardedVideo";


    public static String SPINNER_VIDEO = "Spinner_Start";
}
