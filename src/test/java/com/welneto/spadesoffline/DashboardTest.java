/*
 * Tests the launch splash and Dashboard: screen sizing, the profile bar, settings, outgoing links,
 * the rate prompt, the coin minimum, the leaderboard, offline messages, interstitials and the
 * result popup's coin sources. Each test sets state through GamePreferences or the static
 * Dashboard and GameData fields before launching. It then reads the effects back from prefs,
 * started intents, shown dialogs, toasts and log lines. Some flows drive the activity lifecycle
 * through an ActivityController to stand for leaving the app and coming back.
 */
package com.welneto.spadesoffline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzp;
import com.google.android.gms.games.LeaderboardsClient;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import utility.AQKeys;
import utility.GameData;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Start, dashboard, lack of coins, leaderboard, interstitials on the dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class DashboardTest extends AppTest {

    // Start
    @Test
    public void launcherSplashRecordsScreenSizeThenOpensDashboard() {
        // Zeroed so that the splash itself has to record the size.
        GameData.getInstance().gameWidth = GameData.getInstance().gameHeight = 0;
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(1280, GameData.getInstance().gameWidth);
        assertEquals(720, GameData.getInstance().gameHeight);
        // Nothing starts until the looper advances; after 1500 ms the splash is finishing and
        // Dashboard has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1500);
        assertTrue(splash.isFinishing());
        // The default balance of 15000 is shown with a thousands separator.
        assertEquals("15,000", text(follow(splash, Dashboard.class), R.id.textCoin));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xhdpi")
    public void splashTakesTheLongerSideAsWidthInPortrait() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(1280, GameData.getInstance().gameWidth);
        assertEquals(720, GameData.getInstance().gameHeight);
    }

    // Dashboard
    @Test
    public void profileBarShowsShortNameLevelAndCoins() {
        prefs.setUsername("John Smith Lee");
        prefs.setLevel(4.5f);
        prefs.setChips(2500000);
        Dashboard d = dashboard();
        // "John Smith Lee" becomes the first word plus the initial of the second, and the third
        // word is dropped.
        assertEquals("John S.", text(d, R.id.textUsername));
        // Level 4.5 shows its whole part, 4, and its fraction, .5, fills the bar to 50.
        assertEquals("Lv. 4", text(d, R.id.textLevel));
        assertEquals(50, ((SeekBar) d.findViewById(R.id.progressBarLevel)).getProgress());
        // 2,500,000 is shown in millions as "2.5 M".
        assertEquals("2.5 M", text(d, R.id.textCoin));
    }

    @Test
    public void settingsPanelSavesSoundAndNotificationToggles() {
        Dashboard d = dashboard();
        View panel = d.findViewById(R.id.frmSetting);
        assertEquals(View.GONE, panel.getVisibility());
        d.findViewById(R.id.Settings).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        CheckBox sound = d.findViewById(R.id.SoundCheck), notification = d.findViewById(R.id.NotificationCheck);
        // Both toggles start checked, and one click on each writes false for both prefs.
        assertTrue(sound.isChecked() && notification.isChecked());
        sound.performClick();
        notification.performClick();
        assertFalse(prefs.getSound() || prefs.getNotification());
        panel.performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void shareWhatsAppFeedbackPrivacyAndRateOpenTheirLinks() {
        Dashboard d = dashboard();
        // This store path ends the share text and also makes up the rate link.
        String store = "details?id=" + d.getPackageName();
        d.findViewById(R.id.Share).performClick();
        // The started intent wraps the send intent in EXTRA_INTENT, so the send intent is taken
        // from there.
        Intent share = shadowOf(d).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        d.findViewById(R.id.Feedback).performClick();
        assertEquals("mailto:support@mail.example", shadowOf(d).getNextStartedActivity().getDataString());
        d.findViewById(R.id.Privacypolicy).performClick();
        assertEquals("https://legal.example/", shadowOf(d).getNextStartedActivity().getDataString());
        d.findViewById(R.id.rate).performClick();
        assertEquals("market://" + store, shadowOf(d).getNextStartedActivity().getDataString());

        // Without the messaging package installed, nothing starts and a toast asks the user to
        // install it; once addPackage registers it, the intent targets that package.
        d.findViewById(R.id.ShareWhatsApp).performClick();
        assertNull(shadowOf(d).getNextStartedActivity());
        assertEquals("Please install whatsapp first and Try again", ShadowToast.getTextOfLatestToast());
        shadowOf(d.getPackageManager()).addPackage("com.whatsapp");
        d.findViewById(R.id.ShareWhatsApp).performClick();
        assertEquals("com.whatsapp", shadowOf(d).getNextStartedActivity().getPackage());
    }

    @Test
    public void ratePromptOnEveryFifthLaunchUntilRated() {
        dashboard();
        // The counter reads 0 after a launch with default prefs; from 3, the next launch shows no
        // dialog and the one after shows Rate Us.
        assertEquals(0, prefs.GetCountForRateUs());
        prefs.setCountForRateUs(3);
        dashboard();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        dashboard();
        assertEquals("Rate Us", dialogText(R.id.DialogTitle));
        prefs.setIsAppRated(true);
        prefs.setCountForRateUs(9);
        dashboard();
        // At a count of 9 with the app already rated, no new dialog is shown, so the one Rate Us
        // dialog is still the only one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rateUsThenAReturnAfterTheStoreUnlocksThePrivateTable() {
        prefs.setFirstTimeLogin(false);
        prefs.setCountForRateUs(4);
        ActivityController<Dashboard> c = launchDashboard();
        latestDialog().findViewById(R.id.btnRight).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(c.get()).getNextStartedActivity().getDataString());
        c.pause().stop();
        idle(1000);
        c.restart().resume();
        // The 3 s wait after returning lets any delayed check run before rated is asserted false.
        idle(3000);
        assertFalse(prefs.getIsAppRated());

        prefs.setCountForRateUs(9);
        c = launchDashboard();
        latestDialog().findViewById(R.id.btnRight).performClick();
        c.pause().stop();
        idle(3000);
        c.restart().resume();
        assertTrue(prefs.getIsAppRated());
        assertEquals("Unlock private table", dialogText(R.id.DialogTitle));
        c.get().findViewById(R.id.btnCustomTable).performClick();
        // Once the app is rated, the custom table screen hides its locked label.
        assertEquals(View.GONE, follow(c.get(), CreateCustomTable.class).findViewById(R.id.textLocked).getVisibility());
    }

    // Lack of coins
    @Test
    public void underOneHundredCoinsAGameAsksToBuyCoins() {
        prefs.setChips(99);
        ActivityController<Dashboard> c = launchDashboard();
        Dashboard d = c.get();
        d.findViewById(R.id.btnSolo).performClick();
        assertNull(shadowOf(d).getNextStartedActivity());
        assertEquals("Lack Of Coins?", dialogText(R.id.DialogTitle));
        latestDialog().findViewById(R.id.btnRight).performClick();
        follow(d, CoinMarket.class);

        // A true isOutOfChips flag makes resume clear it and show the lack-of-coins dialog again.
        GameData.getInstance().isOutOfChips = true;
        c.pause().resume();
        assertFalse(GameData.getInstance().isOutOfChips);
        assertEquals("Lack Of Coins?", dialogText(R.id.DialogTitle));

        prefs.setChips(100);
        d.findViewById(R.id.btnSolo).performClick();
        assertEquals(PlayingActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    // Leaderboard
    @Test
    public void leaderboardSignsInWith999ThenShowsTheBoardWithTheRisingBest() {
        zzp signIn = zzp.zzd(app);
        // signIn is cleared here and in finally, so the test starts with nothing stored and leaves
        // nothing stored, even if it fails.
        signIn.clear();
        try {
            Dashboard d = dashboard();
            d.findViewById(R.id.btnLeaderboard).performClick();
            IntentForResult request = shadowOf(d).getNextStartedActivityForResult();
            // The first click starts the sign-in request with request code 999 instead of the
            // leaderboard.
            assertEquals(999, request.requestCode);
            // Google's sign-in screen: it records the account and returns it.
            GoogleSignInAccount account = GoogleSignInAccount.createDefault();
            signIn.zzc(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN, account);
            shadowOf(d).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
            idle(0);
            // With the account returned, the posted work opens the leaderboard.
            assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, shadowOf(d).getNextStartedActivityForResult().intent.getAction());

            // A higher chip count before the second click is what the board receives as its best
            // score.
            prefs.setChips(987654321L);
            idle(0);
            d.findViewById(R.id.btnLeaderboard).performClick();
            idle(0);
            Intent board = shadowOf(d).getNextStartedActivityForResult().intent;
            assertEquals(987654321L, board.getLongExtra(LeaderboardsClient.EXTRA_BEST_SCORE, 0));
        } finally {
            signIn.clear();
        }
    }

    // Error paths: offline, online actions say so.
    @Test
    public void offlineActionsShowTheConnectionMessage() {
        offline();
        Dashboard d = dashboard();
        for (int button : new int[]{R.id.btnLeaderboard, R.id.btnFreeCoins, R.id.rate}) {
            d.findViewById(button).performClick();
            assertEquals("CONNECTION", dialogText(R.id.DialogTitle));
            // Each dialog is dismissed before the next click, so every check reads the dialog that
            // click produced.
            latestDialog().dismiss();
        }
        d.findViewById(R.id.ChipsStore).performClick();
        CoinMarket market = follow(d, CoinMarket.class);
        ((ViewGroup) market.findViewById(R.id.llCoinList)).getChildAt(0).findViewById(R.id.btnPurchase).performClick();
        assertEquals(market.getString(R.string._TextCONNECTION), dialogText(R.id.DialogTitle));
        // Offline, the market shows the connection dialog and launches no purchase request.
        assertNull(shadowOf(market).getLastIntentSenderRequest());
    }

    // Interstitials outside a game: a saved exit, and closing the result popup
    @Test
    public void closingTheResultPopupShowsAnInterstitialUnlessAdsWereRemoved() {
        // A saved exit shows an interstitial on launch without any dialog, which counts as the
        // first logged "Show".
        Dashboard.IsSaveExit = true;
        dashboard();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals(1, googleAdsShown());

        // With ads on, closing the popup logs a second "Show"; with ads removed, it logs none, so
        // the total stays at 2.
        for (boolean adsRemoved : new boolean[]{false, true}) {
            prefs.setIsPurchase(adsRemoved);
            Dashboard.isGamePlayed = Dashboard.IsPopUpFirstTimes = true;
            Dashboard.coinDifference = 1200;
            dashboard();
            Dialog result = latestDialog();
            assertEquals("1,200", dialogText(R.id.tvUserCoinValue));
            result.findViewById(R.id.btnClose).performClick();
            assertFalse(result.isShowing());
        }
        assertEquals(2, googleAdsShown());
    }

    // The result popup's other ways to coins: FREE COINS (a rewarded video) and OFFER WALL (its credits).
    @Test
    public void resultPopupsFreeCoinsPlaysAVideoAndCreditsItsCoins() {
        Dashboard.isGamePlayed = Dashboard.IsPopUpFirstTimes = true;
        // A 400-chip loss still offers free coins; the video credits 500 chips, taking 15000 to
        // 15500.
        Dashboard.coinDifference = -400;
        Dashboard d = dashboard();
        Dialog result = latestDialog();
        result.findViewById(R.id.btnFreeCoins).performClick();
        idle(0);
        assertFalse(result.isShowing());
        assertEquals(15500, prefs.getChips());
        assertEquals(1, prefs.getAchievementData(AQKeys.getInstance().A_WatchVideo));
        assertEquals("15,500", text(d, R.id.textCoin));
    }

    @Test
    public void resultPopupsOfferWallCreditsTheCoins() {
        Dashboard.isGamePlayed = Dashboard.IsPopUpFirstTimes = true;
        Dashboard.coinDifference = 1200;
        ActivityController<Dashboard> dash = launchDashboard();
        // Credits are read before the click, so earned is the amount this visit added, and the
        // chips must rise by exactly that amount.
        long credits = prefs.getOfferWallCredits();
        latestDialog().findViewById(R.id.btnOfferWall).performClick();
        // The offer wall covers Dashboard while it reports its credits.
        dash.pause();
        idle(0);
        dash.resume();
        long earned = prefs.getOfferWallCredits() - credits;
        assertTrue(earned > 0);
        assertEquals(15000 + earned, prefs.getChips());
        assertEquals(GameData.getInstance().getCoinsFormat(15000 + earned), text(dash.get(), R.id.textCoin));
    }

    // The offer wall may report its total instead of the new credits (totalCreditsFlag), as at a start.
    @Test
    public void offerWallsTotalAddsOnlyTheCreditsNotYetStored() {
        // With 300 stored and a reported total of 500 flagged true, only 200 is added: chips go
        // from 15000 to 15200 and the stored total becomes 500.
        prefs.setOfferWallCredits(300);
        dashboard();
        idle(0);
        // Reads the listener held in IronSource's static offerwallListener field after the
        // dashboard's posted tasks have run, and calls it directly.
        OfferwallListener sdk = ReflectionHelpers.getStaticField(IronSource.class, "offerwallListener");
        sdk.onOfferwallAdCredited(500, 500, true);
        assertEquals(500, prefs.getOfferWallCredits());
        assertEquals(15200, prefs.getChips());
    }

    private static long googleAdsShown() {
        // Counts log lines under this tag whose message is exactly "Show", one for each
        // interstitial shown.
        return ShadowLog.getLogsForTag("A-Google Ads-->").stream().filter(log -> log.msg.equals("Show")).count();
    }
}
