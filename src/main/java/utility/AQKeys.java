/*
 * Central singleton of keys, titles, rewards and targets for ten achievements and six quests, kept
 * as parallel arrays. Index i in every achievement array refers to the same achievement, and index
 * i in every quest array to the same quest. The description and progress methods read the live
 * counters from GamePreferences on each call and combine them with the private target fields, so
 * each result reflects the stored state at call time. getAchievementDataFromJson and
 * setAchievementDataFromJson round-trip the achievement counters, claim flags and shown flags
 * through a nested JSONObject; quest data is not part of that JSON.
 */
package utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All Key's are present in this Class
 */
public class AQKeys {
    private static final String TAG = "AQKeys";
    /**
     * Achievement keys used to read and write counters in GamePreferences. They must stay declared
     * above achievementKeysArray, because an instance initializer cannot refer by simple name to a
     * field declared later.
     */
    public String A_WelCome = "A_WelCome";
    public String A_3GameWonInRow = "A_3GameWonInRow";
    public String A_5GameWonInRow = "A_5GameWonInRow";
    public String A_10GameWonInRow = "A_10GameWonInRow";
    public String A_PartnerGameWon = "A_PartnerGameWon";
    public String A_SoloGameWon = "A_SoloGameWon";
    public String A_BlindNilSuccess = "A_BlindNilSuccess";
    public String A_BrokeSpade = "A_BrokeSpade";
    public String A_WatchVideo = "A_WatchVideo";
    public String A_RemoveAds = "A_RemoveAds";
    /**
     * Quest counter keys; every quest array below uses the same six-slot order PartnerGameWon,
     * SoloGameWon, BlindNilSuccess, BrokeSpade, WatchVideo, Spinner.
     */
    public String Q_PartnerGameWon = "Q_PartnerGameWon";
    public String Q_SoloGameWon = "Q_SoloGameWon";
    public String Q_BlindNilSuccess = "Q_BlindNilSuccess";
    public String Q_BrokeSpade = "Q_BrokeSpade";
    public String Q_WatchVideo = "Q_WatchVideo";
    public String Q_Spinner = "Q_Spinner";


    /**
     * Display titles in the same ten-slot order as achievementKeysArray, so adding an achievement
     * means adding an entry at the same index in every achievement array.
     */
    public String[] achievementTitleArray =
            {"Welcome to Spades", "Three Game Row", "Five Game Row", "Ten Game Row"
                    , "Partnership Games Won", "Solo Games Won", "Blind Nil Success", "Broke Spades", "Watch Video", "Remove ads"};

    /**
     * Reward per achievement, indexed like achievementKeysArray; each entry is 100.
     */
    public long[] achievementRewardValuesArray =
            {100, 100, 100, 100, 100, 100, 100, 100, 100, 100};

    public String[] achievementKeysArray =
            {A_WelCome, A_3GameWonInRow, A_5GameWonInRow, A_10GameWonInRow
                    , A_PartnerGameWon, A_SoloGameWon, A_BlindNilSuccess, A_BrokeSpade, A_WatchVideo, A_RemoveAds};

    /**
     * Order here fixes the slot each quest takes in the title, reward, target, claim and shown
     * arrays and in the arrays returned by the quest methods.
     */
    public String[] questKeysArray =
            {Q_PartnerGameWon, Q_SoloGameWon, Q_BlindNilSuccess, Q_BrokeSpade, Q_WatchVideo, Q_Spinner};

    public String[] questTitleArray =
            {"Partnership Games Won", "Solo Games Won", "Blind Nil Success", "Broke Spades", "Watch Video", "Spin the Wheel"};

    public long[] questRewardValuesArray =
            {100, 100, 100, 100, 100, 100};

    /**
     * Quest goals, read both through questTargetValuesArray and directly by the description and
     * progress methods, so editing an initializer here changes both.
     */
    private int Q_TargetValue_PartnerGameWon = 5;
    private int Q_TargetValue_SoloGameWon = 5;
    private int Q_TargetValue_BlindNilSuccess = 5;
    private int Q_TargetValue_BrokeSpade = 5;
    private int Q_TargetValue_WatchVideo = 5;
    private int Q_TargetValue_Spinner = 5;


    /**
     * Filled at construction from the private targets; field initializers run top to bottom, so
     * those targets already hold their values here.
     */
    public int[] questTargetValuesArray =
            {Q_TargetValue_PartnerGameWon, Q_TargetValue_SoloGameWon, Q_TargetValue_BlindNilSuccess, Q_TargetValue_BrokeSpade, Q_TargetValue_WatchVideo , Q_TargetValue_Spinner};

    /**
     * Preference keys for the per-quest claim flags, exposed in quest order through
     * questClaimArray.
     */
    private String Q_Claim_PartnerGameWon = "Q_Claim_PartnerGameWon";
    private String Q_Claim_SoloGameWon = "Q_Claim_SoloGameWon";
    private String Q_Claim_BlindNilSuccess = "Q_Claim_BlindNilSuccess";
    private String Q_Claim_BrokeSpade = "Q_Claim_BrokeSpade";
    private String Q_Claim_WatchVideo = "Q_Claim_WatchVideo";
    private String Q_Claim_Spinner = "Q_Claim_Spinner";

    public String[] questClaimArray =
            {Q_Claim_PartnerGameWon, Q_Claim_SoloGameWon, Q_Claim_BlindNilSuccess, Q_Claim_BrokeSpade, Q_Claim_WatchVideo , Q_Claim_Spinner};

    /**
     * Preference keys for the per-quest shown flags, exposed in quest order through
     * questShownArray.
     */
    private String Q_Shown_PartnerGameWon = "Q_Shown_PartnerGameWon";
    private String Q_Shown_SoloGameWon = "Q_Shown_SoloGameWon";
    private String Q_Shown_BlindNilSuccess = "Q_Shown_BlindNilSuccess";
    private String Q_Shown_BrokeSpade = "Q_Shown_BrokeSpade";
    private String Q_Shown_WatchVideo = "Q_Shown_WatchVideo";
    private String Q_Shown_Spinner = "Q_Shown_Spinner";

    public String[] questShownArray =
            {Q_Shown_PartnerGameWon, Q_Shown_SoloGameWon, Q_Shown_BlindNilSuccess, Q_Shown_BrokeSpade, Q_Shown_WatchVideo, Q_Shown_Spinner};

    /**
     * Preference keys for the per-achievement shown flags, serialised under achievementShownArray
     * and restored as booleans.
     */
    private String A_Shown_WelCome = "A_Shown_WelCome";
    private String A_Shown_3GameWonInRow = "A_Shown_3GameWonInRow";
    private String A_Shown_5GameWonInRow = "A_Shown_5GameWonInRow";
    private String A_Shown_10GameWonInRow = "A_Shown_10GameWonInRow";
    private String A_Shown_PartnerGameWon = "A_Shown_PartnerGameWon";
    private String A_Shown_SoloGameWon = "A_Shown_SoloGameWon";
    private String A_Shown_BlindNilSuccess = "A_Shown_BlindNilSuccess";
    private String A_Shown_BrokeSpade = "A_Shown_BrokeSpade";
    private String A_Shown_WatchVideo = "A_Shown_WatchVideo";
    private String A_Shown_RemoveAds = "A_Shown_RemoveAds";

    public String[] achievementShownArray =
            {A_Shown_WelCome, A_Shown_3GameWonInRow, A_Shown_5GameWonInRow, A_Shown_10GameWonInRow, A_Shown_PartnerGameWon, A_Shown_SoloGameWon, A_Shown_BlindNilSuccess, A_Shown_BrokeSpade, A_Shown_WatchVideo, A_Shown_RemoveAds};

    /**
     * Achievement goals. The three streak goals (3, 5 and 10) also serve as divisors in
     * getAchievementDescriptionArray, turning a streak counter into a completed count out of 1.
     */
    private int A_TargetValue_WelCome = 1;
    private int A_TargetValue_3GameWonInRow = 3;
    private int A_TargetValue_5GameWonInRow = 5;
    private int A_TargetValue_10GameWonInRow = 10;
    private int A_TargetValue_PartnerGameWon = 100;
    private int A_TargetValue_SoloGameWon = 100;
    private int A_TargetValue_BlindNilSuccess = 50;
    private int A_TargetValue_BrokeSpade = 50;
    private int A_TargetValue_WatchVideo = 50;
    private int A_TargetValue_RemoveAds = 1;


    public int[] achievementTargetValuesArray =
            {A_TargetValue_WelCome, A_TargetValue_3GameWonInRow, A_TargetValue_5GameWonInRow, A_TargetValue_10GameWonInRow
                    , A_TargetValue_PartnerGameWon, A_TargetValue_SoloGameWon, A_TargetValue_BlindNilSuccess, A_TargetValue_BrokeSpade, A_TargetValue_WatchVideo, A_TargetValue_RemoveAds};

    /**
     * Preference keys for the per-achievement claim flags, serialised under achievementClaimArray
     * and restored as booleans.
     */
    private String A_Claim_WelCome = "A_Claim_WelCome";
    private String A_Claim_3GameWonInRow = "A_Claim_3GameWonInRow";
    private String A_Claim_5GameWonInRow = "A_Claim_5GameWonInRow";
    private String A_Claim_10GameWonInRow = "A_Claim_10GameWonInRow";
    private String A_Claim_PartnerGameWon = "A_Claim_PartnerGameWon";
    private String A_Claim_SoloGameWon = "A_Claim_SoloGameWon";
    private String A_Claim_BlindNilSuccess = "A_Claim_BlindNilSuccess";
    private String A_Claim_BrokeSpade = "A_Claim_BrokeSpade";
    private String A_Claim_WatchVideo = "A_Claim_WatchVideo";
    private String A_Claim_RemoveAds = "A_Claim_RemoveAds";


    public String[] achievementClaimArray =
            {A_Claim_WelCome, A_Claim_3GameWonInRow, A_Claim_5GameWonInRow, A_Claim_10GameWonInRow
                    , A_Claim_PartnerGameWon, A_Claim_SoloGameWon, A_Claim_BlindNilSuccess, A_Claim_BrokeSpade, A_Claim_WatchVideo, A_Claim_RemoveAds};

    /**
     * Created eagerly when the class is initialised; with the private constructor this is the only
     * instance, so getInstance always returns the same non-null object.
     */
    private static AQKeys instance = new AQKeys();

    private AQKeys() {
    }


    public static AQKeys getInstance() {
        return instance;
    }

    public String[] getQuestDescriptionArray()
    {
        // Builds text of the form (Completed n of t), where n is the stored quest counter and t
        // the target. For example, a partner-win counter of 2 gives (Completed 2 of 5).
        String[] QuestDescriptionArray
                = new String[]
                {
                "(Completed "+GamePreferences.getInstance().getQuestData(Q_PartnerGameWon)+" of "+Q_TargetValue_PartnerGameWon+")",
                "(Completed "+GamePreferences.getInstance().getQuestData(Q_SoloGameWon)+" of "+Q_TargetValue_SoloGameWon+")",
                "(Completed "+GamePreferences.getInstance().getQuestData(Q_BlindNilSuccess)+" of "+Q_TargetValue_BlindNilSuccess+")",
                "(Completed "+GamePreferences.getInstance().getQuestData(Q_BrokeSpade)+" of "+Q_TargetValue_BrokeSpade+")",
                "(Completed "+GamePreferences.getInstance().getQuestData(Q_WatchVideo)+" of "+Q_TargetValue_WatchVideo+")",
                "(Completed "+GamePreferences.getInstance().getQuestData(Q_Spinner)+" of "+Q_TargetValue_Spinner+")",
        };
        return QuestDescriptionArray;
    }
    public float[] getQuestProgressValuesArray()
    {
        // Percentage toward each quest target, computed as counter times 100 divided by the
        // target. A counter of 3 against a target of 5 gives 3*100/5 = 60. Nothing caps the value,
        // so a counter past its target gives more than 100.
        float[] questProgressValuesArray =
                new float[]
                {
                        ((GamePreferences.getInstance().getQuestData(Q_PartnerGameWon) *100)/Q_TargetValue_PartnerGameWon),
                        ((GamePreferences.getInstance().getQuestData(Q_SoloGameWon) *100)/Q_TargetValue_SoloGameWon),
                        ((GamePreferences.getInstance().getQuestData(Q_BlindNilSuccess) *100)/Q_TargetValue_BlindNilSuccess),
                        ((GamePreferences.getInstance().getQuestData(Q_BrokeSpade) *100)/Q_TargetValue_BrokeSpade),
                        ((GamePreferences.getInstance().getQuestData(Q_WatchVideo) *100)/Q_TargetValue_WatchVideo),
                        ((GamePreferences.getInstance().getQuestData(Q_Spinner) *100)/Q_TargetValue_Spinner),
                };
        return questProgressValuesArray;
    }

    public String[] getAchievementDescriptionArray()
    {
        // The three streak entries divide the counter by its target before concatenation, since
        // division binds tighter than +. The text therefore reports completions out of 1 instead
        // of the raw streak length; for example, a five-row counter of 5 shows as 1 of 1.
        String[] achievementDescriptionArray
                = new String[]
                {
                "Win a Game.(Completed "+GamePreferences.getInstance().getAchievementData(A_WelCome)+" of "+A_TargetValue_WelCome+")",
                "Win Three Game Row.(Completed "+GamePreferences.getInstance().getAchievementData(A_3GameWonInRow)/A_TargetValue_3GameWonInRow+" of 1)",
                "Win Five Game Row.(Completed "+GamePreferences.getInstance().getAchievementData(A_5GameWonInRow)/A_TargetValue_5GameWonInRow+" of 1)",
                "Win ten game row.(Completed "+GamePreferences.getInstance().getAchievementData(A_10GameWonInRow)/A_TargetValue_10GameWonInRow+" of 1)",
                "(Completed "+GamePreferences.getInstance().getAchievementData(A_PartnerGameWon)+" of "+A_TargetValue_PartnerGameWon+")",
                "(Completed "+GamePreferences.getInstance().getAchievementData(A_SoloGameWon)+" of "+A_TargetValue_SoloGameWon+")",
                "(Completed "+GamePreferences.getInstance().getAchievementData(A_BlindNilSuccess)+" of "+A_TargetValue_BlindNilSuccess+")",
                "(Completed "+GamePreferences.getInstance().getAchievementData(A_BrokeSpade)+" of "+A_TargetValue_BrokeSpade+")",
                "(Completed "+GamePreferences.getInstance().getAchievementData(A_WatchVideo)+" of "+A_TargetValue_WatchVideo+")",
                "(Completed "+GamePreferences.getInstance().getAchievementData(A_RemoveAds)+" of "+A_TargetValue_RemoveAds+")",
        };
        return achievementDescriptionArray;
    }

    public float[] getAchievementProgressValuesArray()
    {
        // Same percentage formula as the quest version. The Welcome and RemoveAds entries skip the
        // division because their target is 1, which gives the same result: a stored value of 1
        // becomes 100.
        float[] achievementProgressValuesArray =
                new float[]
                {
                            (float)(GamePreferences.getInstance().getAchievementData(A_WelCome) *100),
                            ((GamePreferences.getInstance().getAchievementData(A_3GameWonInRow) *100)/A_TargetValue_3GameWonInRow),
                            ((GamePreferences.getInstance().getAchievementData(A_5GameWonInRow) *100)/A_TargetValue_5GameWonInRow),
                            ((GamePreferences.getInstance().getAchievementData(A_10GameWonInRow) *100)/A_TargetValue_10GameWonInRow),
                        ((GamePreferences.getInstance().getAchievementData(A_PartnerGameWon) *100)/A_TargetValue_PartnerGameWon),
                        ((GamePreferences.getInstance().getAchievementData(A_SoloGameWon) *100)/A_TargetValue_SoloGameWon),
                        ((GamePreferences.getInstance().getAchievementData(A_BlindNilSuccess) *100)/A_TargetValue_BlindNilSuccess),
                        ((GamePreferences.getInstance().getAchievementData(A_BrokeSpade) *100)/A_TargetValue_BrokeSpade),
                        ((GamePreferences.getInstance().getAchievementData(A_WatchVideo) *100)/A_TargetValue_WatchVideo),
                        ((float)(GamePreferences.getInstance().getAchievementData(A_RemoveAds)*100)),

                };
        return achievementProgressValuesArray;
    }

    /**
     * Returns a JSONObject holding the achievement data, claim flags and shown flags.
     */
    public JSONObject getAchievementDataFromJson()
    {
        // The result nests three objects, named after the arrays they came from, each mapping a
        // preference key to its stored value.
        JSONObject mainJsonObject = new JSONObject();

        {
            // Achievement keys Data...
            JSONObject jsonObject = new JSONObject();
            // Each failing put is printed and skipped, so one bad key does not drop the rest of
            // the section.
            for (String key : achievementKeysArray)
            {
                try {
                    jsonObject.put(key,GamePreferences.getInstance().getAchievementData(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                mainJsonObject.put("achievementKeysArray",jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        {
            // bool claim array data...
            JSONObject jsonObject = new JSONObject();
            for (String key : achievementClaimArray)
            {
                try {
                    // Claim values are written as returned by GamePreferences and read back with
                    // getBoolean in setAchievementDataFromJson, so both sides must agree on a
                    // boolean value.
                    jsonObject.put(key,GamePreferences.getInstance().getAchievementClaimData(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                mainJsonObject.put("achievementClaimArray",jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        {
            // bool achievement Shown array data...
            JSONObject jsonObject = new JSONObject();
            for (String key : achievementShownArray)
            {
                try {
                    jsonObject.put(key,GamePreferences.getInstance().getAchievementShownData(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                mainJsonObject.put("achievementShownArray",jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Never null; a section whose outer put failed is simply absent from the result.
        return mainJsonObject;
    }


    /**
     * Restores the achievement data, claim flags and shown flags from a JSONObject.
     * @param mainJsonObject object built by getAchievementDataFromJson
     */
    public void setAchievementDataFromJson(JSONObject mainJsonObject)
    {
        // Each section has its own try, so a missing or malformed section is printed and the other
        // two are still restored.
        try {
           JSONObject  object = mainJsonObject.getJSONObject("achievementKeysArray");
            for (String key : achievementKeysArray)
            {
                // getInt throws on a missing or non-numeric key, which ends this section's loop
                // after the earlier keys have already been written. For example, if the third key
                // is absent, the first two counters are restored and the remaining eight are not
                // touched by this call.
                GamePreferences.getInstance().setAchievementDataJson(key,object.getInt(key));
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject  object = mainJsonObject.getJSONObject("achievementClaimArray");
            for (String key : achievementClaimArray)
            {
                GamePreferences.getInstance().setAchievementClaimJson(key,object.getBoolean(key));
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject  object = mainJsonObject.getJSONObject("achievementShownArray");
            for (String key : achievementShownArray)
            {
                GamePreferences.getInstance().setAchievementShownJson(key,object.getBoolean(key));
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
