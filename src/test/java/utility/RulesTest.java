/*
 * Robolectric tests pin rules shared by the screens: GameData's number and name formats, when
 * GamePreferences reports an achievement or quest as completed, and a JSON save and restore
 * through AQKeys.
 */
package utility;

import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/** Rules the screens rest on: coin and name formats, claim rules, achievement JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class RulesTest {

    private final GamePreferences prefs = GamePreferences.getInstance();
    private final AQKeys keys = AQKeys.getInstance();

    @Test
    public void coinsAndNamesAreShortened() {
        GameData data = GameData.getInstance();
        // 99,999 keeps comma grouping, while 250,000 already shows in millions as "0.25 M" and
        // 150,000,000 in billions as "0.15 B".
        assertEquals("99,999", data.getCoinsFormat(99999));
        assertEquals("0.25 M", data.getCoinsFormat(250000));
        // 2,500,000 and 3,000,000 keep one decimal, "2.5 M" and "3.0 M", where 250,000 gets two.
        assertEquals("2.5 M", data.getCoinsFormat(2500000));
        assertEquals("3.0 M", data.getCoinsFormat(3000000));
        assertEquals("0.15 B", data.getCoinsFormat(150000000));
        assertEquals("-1,200", data.getCoinsFormat(-1200));
        // Three words shorten to the first word plus the second word's initial; a single word and
        // a name with a double space stay as given.
        assertEquals("John S.", data.getUserName("John Smith Lee"));
        assertEquals("Guest", data.getUserName("Guest"));
        assertEquals("John  Lee", data.getUserName("John  Lee"));
    }

    @Test
    public void completionIsReportedOnceAtTheTargetAndNeverWhenClaimed() {
        // Target 3: false below it, true only on the call that reaches it, false when repeated,
        // and a later 4 leaves the stored value capped at 3.
        assertFalse(prefs.setAchievementData(keys.A_3GameWonInRow, 2));
        assertTrue(prefs.setAchievementData(keys.A_3GameWonInRow, 3));
        assertFalse(prefs.setAchievementData(keys.A_3GameWonInRow, 3));
        prefs.setAchievementData(keys.A_3GameWonInRow, 4);
        assertEquals(3, prefs.getAchievementData(keys.A_3GameWonInRow));
        // Claiming index 4 is expected to claim A_PartnerGameWon; once claimed, even a large value
        // reports no completion.
        prefs.setAchievementClaim(4);
        assertTrue(prefs.getAchievementClaim(keys.A_PartnerGameWon));
        assertFalse(prefs.setAchievementData(keys.A_PartnerGameWon, 100));

        // Quests follow the same rule, with Q_BrokeSpade's target of 5 and claim index 5 for
        // Q_Spinner.
        assertFalse(prefs.setQuestData(keys.Q_BrokeSpade, 4));
        assertTrue(prefs.setQuestData(keys.Q_BrokeSpade, 5));
        assertFalse(prefs.setQuestData(keys.Q_BrokeSpade, 5));
        prefs.setQuestData(keys.Q_BrokeSpade, 6);
        assertEquals(5, prefs.getQuestData(keys.Q_BrokeSpade));
        prefs.setQuestClaim(5);
        assertTrue(prefs.getQuestClaim(keys.Q_Spinner));
        assertFalse(prefs.setQuestData(keys.Q_Spinner, 5));
    }

    @Test
    public void achievementDataSurvivesAJsonRoundTrip() throws Exception {
        prefs.setAchievementData(keys.A_BrokeSpade, 7);
        prefs.setAchievementData(keys.A_WelCome, 1);
        prefs.setAchievementClaim(0);
        String saved = keys.getAchievementDataFromJson().toString();

        // Clearing the default shared preferences means every value read below must come from the
        // saved JSON.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        keys.setAchievementDataFromJson(new JSONObject(saved));
        assertEquals(7, prefs.getAchievementData(keys.A_BrokeSpade));
        assertEquals(1, prefs.getAchievementData(keys.A_WelCome));
        // Claim and shown flags are restored too: shown is true for the claimed A_WelCome and
        // false for the unclaimed A_BrokeSpade.
        assertTrue(prefs.getAchievementClaim(keys.A_WelCome));
        assertTrue(prefs.getAchievementShown(keys.A_WelCome));
        assertFalse(prefs.getAchievementShown(keys.A_BrokeSpade));
    }
}
