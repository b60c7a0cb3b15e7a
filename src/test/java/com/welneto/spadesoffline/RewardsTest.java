/*
 * Checks the Dashboard's daily reward, the free coins button and the Spinner by reading chips,
 * quest and achievement counters and the dialogs and banners they raise. Each test sets stored
 * counters and dates first, then builds the activity and idles so its posted work runs. The fields
 * hold today's date, against which stored last dates are set. Chip checks count from 15000, the
 * balance these tests expect before any reward.
 */
package com.welneto.spadesoffline;

import android.os.Message;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import utility.AQKeys;
import utility.GameData;

import static org.junit.Assert.*;

/** Daily reward, free coins, spinner, and the banners they raise. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class RewardsTest extends AppTest {

    private final AQKeys keys = AQKeys.getInstance();
    private final Calendar now = Calendar.getInstance();
    /**
     * Taken once per test instance; month is zero-based, as Calendar.MONTH returns it.
     */
    private final int day = now.get(Calendar.DATE), month = now.get(Calendar.MONTH), year = now.get(Calendar.YEAR);

    /**
     * Shown dialogs accumulate across calls, so a reward counts as offered only if the number grew
     * after the dashboard opened.
     */
    private boolean rewardOffered(int lastDay, int lastMonth, int lastYear) {
        storeLastDate(lastDay, lastMonth, lastYear);
        int before = ShadowDialog.getShownDialogs().size();
        dashboard();
        idle(1500);
        return ShadowDialog.getShownDialogs().size() > before;
    }

    @Test
    public void newDayRewardIsCreditedOnOkWithTheDateStoredAndQuestsReset() {
        prefs.setQuestData(keys.Q_Spinner, 3);
        prefs.setQuestClaim(keys.Q_WatchVideo, true);
        prefs.setAchievementData(keys.A_BrokeSpade, 2);
        storeLastDate(day - 1, month, year);
        Dashboard d = dashboard();
        idle(1500);

        // Quest progress and claims are reset by the new day, while achievement progress stays at
        // 2.
        assertEquals(0, prefs.getQuestData(keys.Q_Spinner));
        assertFalse(prefs.getQuestClaim(keys.Q_WatchVideo));
        assertEquals(2, prefs.getAchievementData(keys.A_BrokeSpade));
        // The reward's amount is the first word of its text, added to the 15000 starting chips.
        long coins = 15000 + Integer.parseInt(dialogText(R.id.tv_value_of_reward).split(" ")[0]);
        latestDialog().findViewById(R.id.btn_ok_reward).performClick();
        idle(0);
        assertEquals(coins, prefs.getChips());
        assertEquals(GameData.getInstance().getCoinsFormat(coins), text(d, R.id.textCoin));
        assertArrayEquals(new int[]{day, month, year}, new int[]{prefs.get_date(), prefs.get_month(), prefs.get_year()});
    }

    @Test
    public void rewardOnlyWhenTheStoredDateIsBehindToday() {
        prefs.setIsAppRated(true);
        // An earlier day, an earlier month even with a later day, or an earlier year must all give
        // a reward; the same day, a later day or a later month or year must not.
        assertTrue(rewardOffered(day - 1, month, year));
        assertTrue(rewardOffered(day + 1, month - 1, year));
        assertTrue(rewardOffered(31, 11, year - 1));
        assertFalse(rewardOffered(day, month, year));
        assertFalse(rewardOffered(day + 1, month, year));
        assertFalse(rewardOffered(day - 1, month + 1, year));
        assertFalse(rewardOffered(day - 1, month - 1, year + 1));
    }

    @Test
    public void everyRewardValueCanBeDrawn() throws Exception {
        Dashboard d = dashboard();
        // The private popup is called by reflection 120 times so both 700 and 1500 are expected to
        // appear among the drawn amounts.
        Method rewardPopup = Dashboard.class.getDeclaredMethod("reward_popup");
        rewardPopup.setAccessible(true);
        Set<String> drawn = new HashSet<>();
        for (int i = 0; i < 120; i++) {
            rewardPopup.invoke(d);
            drawn.add(dialogText(R.id.tv_value_of_reward).split(" ")[0]);
            latestDialog().dismiss();
        }
        assertTrue(drawn.contains("700"));
        assertTrue(drawn.contains("1500"));
    }

    @Test
    public void freeCoinsVideoCreditsItsRewardCountsItAndShowsTheQuestBanner() {
        // Both counters sit one short of their targets, so one video reaches 5 and 50 and raises
        // both banners.
        prefs.setQuestData(keys.Q_WatchVideo, 4);
        prefs.setAchievementData(keys.A_WatchVideo, 49);
        Dashboard d = dashboard();
        List<View> banners = bannersOf(d);
        d.findViewById(R.id.btnFreeCoins).performClick();
        idle(0);
        assertEquals(15500, prefs.getChips());
        assertEquals(50, prefs.getAchievementData(keys.A_WatchVideo));
        assertEquals(5, prefs.getQuestData(keys.Q_WatchVideo));
        assertEquals("REWARD", dialogText(R.id.DialogTitle));
        assertEquals("Congratulations! 500 Coins Added in\nyour account", dialogText(R.id.DialogtMessage));
        // Both banners of one reward, each with its own text.
        assertEquals(2, banners.size());
        assertEquals("ACHIEVEMENT UNLOCKED", text(banners.get(0), R.id.tvNotificationTitle));
        assertEquals("QUEST UNLOCKED", text(banners.get(1), R.id.tvNotificationTitle));
        assertEquals("WATCH VIDEO", text(banners.get(1), R.id.tvNotificationContent));
    }

    @Test
    public void spinnerFromDashboardPlaysAVideoThenTheWheelCreditsItsSegment() {
        prefs.setQuestData(keys.Q_Spinner, 4);
        Dashboard d = dashboard();
        d.findViewById(R.id.spinner_main).performClick();
        Spinner spinner = follow(d, Spinner.class);
        List<View> banners = bannersOf(spinner);
        spinner.findViewById(R.id.btn_spin).performClick();
        idle(5000);
        assertEquals(5, prefs.getQuestData(keys.Q_Spinner));
        assertEquals("SPIN THE WHEEL", text(banners.get(0), R.id.tvNotificationContent));
        long won = prefs.getChips() - 15000;
        // The credited amount must be one of the wheel's segment values.
        assertTrue(IntStream.of(spinner.CoinsAmount).anyMatch(coins -> coins == won));
        assertEquals("Congratulations! " + won + " Coins Added in\nyour account", dialogText(R.id.DialogtMessage));
    }

    @Test
    public void spinnerCompleteShowsTheRewardWithoutAnotherSpin() throws Exception {
        Robolectric.buildActivity(Spinner.class).setup();
        Message complete = new Message();
        // A completion message with key sm and amount 300 under ra goes to the static handler; no
        // spin happens, so the spinner quest stays at 0.
        complete.obj = new JSONObject().put("sm", Spinner.SPINNER_COMPLETE).put("ra", 300);
        Spinner.SpinHandler.SendMessageClass(complete);
        idle(1000);
        assertEquals(0, prefs.getQuestData(keys.Q_Spinner));
        assertEquals("Congratulations! 300 Coins Added in\nyour account", dialogText(R.id.DialogtMessage));
    }

    @Test
    public void wheelRotationSelectsTheSegmentsCoins() throws Exception {
        Spinner spinner = Robolectric.buildActivity(Spinner.class).setup().get();
        Method coinsAt = Spinner.class.getDeclaredMethod("SetCoinFromRotation", float.class);
        coinsAt.setAccessible(true);
        // 0 and 29.9 share a segment while 30 starts the next. 1270 is 190 plus three full turns
        // and gives the same 650, and -45 gives the same 950 as 30.
        float[] rotations = {0, 29.9f, 30, 190, 359, 1270, -45};
        int[] coins = {800, 800, 950, 650, 100, 650, 950};
        for (int i = 0; i < rotations.length; i++)
            assertEquals(coins[i], coinsAt.invoke(spinner, rotations[i]));
    }
}
