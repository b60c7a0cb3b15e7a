/*
 * Exercises AchievementClass, the screen that lists either achievements or daily quests, and the
 * Help pager through Robolectric, opening them from Dashboard buttons or directly. Each test seeds
 * counters in the shared GamePreferences before opening the screen and waits for its rows to
 * appear. It then checks each row's title, its "Completed n of m" text, its progress bar and its
 * claim button, and what a claim writes back to prefs. The help test moves through every ViewPager
 * page and checks the title and the active dot.
 */
package com.welneto.spadesoffline;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import utility.AQKeys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Achievements and Daily Quests screens, help pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class AchievementsAndHelpTest extends AppTest {

    /**
     * Supplies the achievement and quest keys passed to the prefs setters and getters below.
     */
    private final AQKeys keys = AQKeys.getInstance();

    private static LinearLayout rows(AchievementClass screen) {
        // Advances the main looper 150 ms before the lookup so that rows posted to run later are
        // present; every child count below is read after this wait.
        idle(150);
        return screen.findViewById(R.id.llScrollView);
    }

    /**
     * The boolean extra selects the list: true gives the ACHIEVEMENTS title and false the DAILY
     * QUESTS one, as the two dashboard tests show.
     */
    private static AchievementClass open(boolean achievements) {
        return Robolectric.buildActivity(AchievementClass.class,
                new Intent().putExtra("isAchievements", achievements)).setup().get();
    }

    /**
     * Returns the bar value as a percentage of the goal: 3 of 5 reads 60 and 5 of 5 reads 100.
     */
    private static int progress(View row) {
        return ((ProgressBar) row.findViewById(R.id.progressBar)).getProgress();
    }

    @Test
    public void achievementsFromDashboardClaimACompletedOneOnce() {
        // Sets the welcome counter to 1 so that row 0 can be claimed, while row 1, whose counter
        // was not set, stays disabled.
        prefs.setAchievementData(keys.A_WelCome, 1);
        Dashboard d = dashboard();
        d.findViewById(R.id.btnAchievement).performClick();
        AchievementClass screen = follow(d, AchievementClass.class);
        LinearLayout rows = rows(screen);
        assertEquals("ACHIEVEMENTS", text(screen, R.id.TitleText));
        assertEquals(10, rows.getChildCount());
        assertEquals("WELCOME TO SPADES", text(rows.getChildAt(0), R.id.tvTitle));
        assertFalse(rows.getChildAt(1).findViewById(R.id.btnClaim).isEnabled());

        View claim = rows.getChildAt(0).findViewById(R.id.btnClaim);
        assertTrue(claim.isEnabled());
        claim.performClick();
        // 15000 starting chips plus a 100-chip reward gives 15100.
        assertEquals(15100, prefs.getChips());
        assertTrue(prefs.getAchievementClaim(keys.A_WelCome));
        assertFalse(claim.isEnabled());
        assertEquals(screen.getString(R.string._TextCongratulations), dialogText(R.id.DialogTitle));

        // Opening a fresh screen shows the claim is kept in prefs rather than only on the clicked
        // button.
        assertFalse(rows(open(true)).getChildAt(0).findViewById(R.id.btnClaim).isEnabled());
    }

    @Test
    public void questsFromDashboardShowEachQuestsProgressAndClaimTheRightOne() {
        // Blind nil is at its goal of 5 and broke spades at 3 of 5, so only row 2 can be claimed
        // and row 3 shows 60 percent.
        prefs.setQuestData(keys.Q_BlindNilSuccess, 5);
        prefs.setQuestData(keys.Q_BrokeSpade, 3);
        Dashboard d = dashboard();
        d.findViewById(R.id.btnQuest).performClick();
        AchievementClass screen = follow(d, AchievementClass.class);
        LinearLayout rows = rows(screen);
        assertEquals("DAILY QUESTS", text(screen, R.id.TitleText));
        assertEquals(6, rows.getChildCount());

        View blindNil = rows.getChildAt(2), brokeSpades = rows.getChildAt(3);
        assertEquals("BLIND NIL SUCCESS", text(blindNil, R.id.tvTitle));
        assertEquals("(Completed 5 of 5)", text(blindNil, R.id.tvDescription));
        assertEquals(100, progress(blindNil));
        assertEquals("BROKE SPADES", text(brokeSpades, R.id.tvTitle));
        assertEquals("(Completed 3 of 5)", text(brokeSpades, R.id.tvDescription));
        assertEquals(60, progress(brokeSpades));
        assertFalse(brokeSpades.findViewById(R.id.btnClaim).isEnabled());

        blindNil.findViewById(R.id.btnClaim).performClick();
        assertTrue(prefs.getQuestClaim(keys.Q_BlindNilSuccess));
        assertFalse(prefs.getQuestClaim(keys.Q_BrokeSpade));
        // The quest reward is also 100 chips, so the balance goes from 15000 to 15100 and the
        // unfinished quest stays unclaimed.
        assertEquals(15100, prefs.getChips());
    }

    @Test
    public void watchVideoAchievementCompletesAtFiftyVideos() {
        // 50 is the goal for the watch video row (row 8), so this value alone fills the bar and
        // enables the claim.
        prefs.setAchievementData(keys.A_WatchVideo, 50);
        View row = rows(open(true)).getChildAt(8);
        assertEquals("WATCH VIDEO", text(row, R.id.tvTitle));
        assertEquals("(Completed 50 of 50)", text(row, R.id.tvDescription));
        assertEquals(100, progress(row));
        assertTrue(row.findViewById(R.id.btnClaim).isEnabled());
    }

    // Help
    @Test
    public void helpFromDashboardPagesSixRulesWithTitleAndDot() {
        Dashboard d = dashboard();
        d.findViewById(R.id.btnHowToPlay).performClick();
        Help help = follow(d, Help.class);
        ViewPager pager = help.findViewById(R.id.viewpager);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("PLAYERS AND CARDS", text(help, R.id.tv_Title));

        // Indexed by page, so pages 3 and 4 share one title.
        String[] titles = {"PLAYERS AND CARDS", "THE BIDDING", "THE PLAY OF THE HAND", "SCORING", "SCORING", "VERIATION"};
        int[] dots = {R.id.Dot1, R.id.Dot2, R.id.Dot3, R.id.Dot4, R.id.Dot5, R.id.Dot6};
        // Visits pages 1 to 5 and then returns to 0, so the first page is checked after being left
        // and not only in its opening state; passing false to setCurrentItem switches pages
        // without animation.
        for (int page : new int[]{1, 2, 3, 4, 5, 0}) {
            pager.setCurrentItem(page, false);
            assertEquals(titles[page], text(help, R.id.tv_Title));
            // Checks all six dots on each page: only the dot whose index equals the page uses
            // slider_active.
            for (int dot = 0; dot < dots.length; dot++)
                assertEquals(dot == page ? R.drawable.slider_active : R.drawable.slider_inactive,
                        shadowOf(help.findViewById(dots[dot]).getBackground()).getCreatedFromResId());
        }
        help.findViewById(R.id.btnClose).performClick();
        assertTrue(help.isFinishing());
    }
}
