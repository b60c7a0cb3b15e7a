/*
 * Runs the game's main menu. On creation it sizes the views from the screen size stored in
 * GameData and offers a daily coin chest when the calendar has moved past the saved day. It also
 * counts launches toward a rate prompt, schedules a repeating 21:00 reminder and starts the
 * spinner and ring animations. onResume refreshes the profile strip (level, progress, avatar,
 * coins) and consumes one-shot static flags left by other screens, such as a win or loss summary
 * or a lack-of-coins notice. Taps go through onClick and centerbuttonClick; coin rewards from
 * rewarded videos or from messages posted to the static dashboardHandler are added to the chip
 * balance kept in GamePreferences. Every popup is a transparent Dialog sized in proportion to a
 * design size and shown without taking focus, so immersive mode stays on.
 */
package com.welneto.spadesoffline;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.games.Games;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solmenex.MyIronSource;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import utility.AQKeys;
import utility.AdsPlacement;
import utility.EventCodes;
import utility.GameData;
import utility.GamePreferences;
import utility.GameSound;
import utility.LeaderBoardLogin;
import utility.LocalNotification;
import utility.MyToastMsg;

public class Dashboard extends Activity implements View.OnClickListener {

    /**
     * Display names indexed by the saved game type: confirmForeNewGame prints
     * GameName[load_GameType()], so a stored type of 2 shows the third name, and the order must
     * stay in step with the stored type numbers.
     */
    public static String[] GameName = {"Classic","Solo","Suicide","Whiz","Mirror"};
    /**
     * Main-thread handler used here only to delay the daily chest popup by 1500 ms after onCreate.
     */
    Handler handler = new Handler();

    /**
     * Static so other screens can post to the dashboard. It is created in myHandler(): what 5
     * submits the leaderboard score and what 7 credits a JSON reward. onDestroy drops it, unless a
     * newer Dashboard has replaced it with its own (ownHandler).
     */
    public static Handler dashboardHandler;
    /**
     * The handler this activity placed in dashboardHandler, kept so onDestroy can tell whether the
     * static slot still points at this instance.
     */
    private Handler ownHandler;
    /**
     * Calendar snapshot taken in onCreate; its day, month and year become now_date, now_month and
     * now_year.
     */
    Calendar c;


    LinearLayout llDeshButtonList;
    //fullscreen
    private int currentApiVersion;
    /**
     * Screen size in pixels, copied from GameData in defineIds. Nearly every size in this class is
     * width or height times a design length over 1280, 720, 640 or 360, so these must be filled
     * before setUpLayout or any popup runs.
     */
    int width, height;

    LinearLayout SettingPopup;
    /**
     * Full-screen overlay holding the settings panel; it starts GONE, the Settings button toggles
     * it and tapping the overlay itself closes it.
     */
    FrameLayout frmSetting;
    Button Settings, Rating;

    Button ShareButton, FeedbackButton, ShareWhatsApp, PrivacyButton;
    FrameLayout ChipsStore, UserProfile;

    Button btnAchievement, btnQuest;

    private Button btnHowToPlay;
    private Button btnLeaderboard;

    Typeface fontNormal, fontBold;

    RoundedImageView ImageProfile;
    TextView textUsername, textLevel, textCoin;
    /**
     * Shows only the fractional part of the level on a 0 to 100 scale; defineIds disables it so
     * the user cannot drag it.
     */
    SeekBar progressBarLevel;

    TextView NotificationText, SoundText;
    /**
     * Settings toggles whose listeners write straight to GamePreferences.
     */
    private CheckBox NotificationCheck, SoundCheck;

    private GameSound gameSound;

    public static long CoinsWhenStarted;

    /**
     * Slide animations loaded in defineIds: outfromright plays when the settings panel opens,
     * intoright when it closes.
     */
    private Animation intoright, outfromright;

    static boolean giveRatePopup = false;
    /**
     * Set to false when the user picks the video option in the short earn-coins popup.
     */
    static boolean IsPopUpIsOpen = true;
    static boolean IsPopUpFirstTimes = false;
    /**
     * Chips won or lost in the last game, read in onResume: a positive value opens the green win
     * summary, a negative one the red loss summary, and zero shows nothing.
     */
    static long coinDifference;
    /**
     * Together with IsPopUpFirstTimes true and IsSaveExit false, makes onResume show the game
     * summary once; this class only reads these flags and clears them.
     */
    static boolean isGamePlayed;
    static boolean isSaveGame = false;
    /**
     * When set, onResume skips the summary, resets all three flags and offers an interstitial
     * instead.
     */
    static boolean IsSaveExit = false;
    private static int ClassicPlay = 0;
    private static int SoloPlay = 1;
    private static int SuicidePlay = 2;
    private static int WhizPLay = 3;
    private static int MirrorPlay = 4;
    private static int SelectRoom = 5;
    private static int PrivateTable = 6;
    private static int WatchVideo = 7;

    /**
     * Coins in the chest currently on screen, picked in reward_popup and added to the balance only
     * when its OK button is tapped.
     */
    private int reward_value;
    /**
     * Today's date parts. The month is zero-based as Calendar.MONTH returns it, and last_month is
     * saved from the same field, so the two compare consistently.
     */
    private int now_date, now_month, now_year;
    /**
     * Date parts of the last day a chest was settled, read from GamePreferences and compared with
     * the now_ values in onCreate and set_date.
     */
    private int last_date, last_month, last_year;

    /**
     * Nine chest amounts from 700 to 1500 in steps of 100, kept as strings and parsed to int when
     * one is picked.
     */
    private String[] reward_values = {"700", "800", "900", "1000", "1100", "1200", "1300", "1400", "1500"};
    private LeaderBoardLogin mLeaderBoardLogin;
    /**
     * Holds the 3-second delayed task that sets isClickOnRate. onResume clears its queue, and that
     * clearing decides whether the private-table unlock is granted.
     */
    private Handler rateHandler;

    /**
     * Builds the screen in a fixed order: theme and fullscreen before the layout, then the ad and
     * sign-in helpers, the daily chest check, crash reporting, sound, view lookup and sizing, the
     * static handler, the rate counter, the daily alarm and finally the animations.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The style is applied before super.onCreate and setContentView so the window is created
        // with it; only API 26 and the two KitKat levels get a translucent style, and other
        // versions are left unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            getTheme().applyStyle(R.style.Transparen11, true);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
            getTheme().applyStyle(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, true);
        }
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.content_dashboard);
        rateHandler = new Handler();
        // Records the API level that onWindowFocusChanged checks later, and enters immersive mode.
        screen();
        mLeaderBoardLogin = new LeaderBoardLogin(this);
        MyIronSource.init(getApplicationContext(), this);
        GamePreferences.getInstance().loadAd(getApplicationContext());
        Log.d("", "onCreate");

        c = Calendar.getInstance();
        now_date = c.get(Calendar.DATE);
        now_month = c.get(Calendar.MONTH);
        now_year = c.get(Calendar.YEAR);

        last_date = GamePreferences.getInstance().get_date();
        last_month = GamePreferences.getInstance().get_month();
        last_year = GamePreferences.getInstance().get_year();

        int diff_date = now_date - last_date;
        int diff_month = now_month - last_month;
        int diff_year = now_year - last_year;

        // True when today is later than the saved day. The second and third clauses each contain a
        // test that is always true, so the whole reduces to: a later day in the same month and
        // year, a later month in the same year, or any later year. Example: saved day 31 of month
        // 11 and today day 1 of month 0 in the next year passes on the year clause; saved day 15
        // and today day 10 of the same month and year fails, so no chest appears.
        if ((now_date > last_date) && (now_month == last_month) && (now_year == last_year) ||
                ((now_date > last_date) || (now_date <= last_date)) && (now_month > last_month) && (now_year == last_year) ||
                ((now_date > last_date) || (now_date <= last_date)) && ((now_month < last_month) || (now_month >= last_month)) && (now_year > last_year)) {

            Log.d("difference __date", now_date + "-" + last_date + "==" + diff_date);
            Log.d("difference __month", now_month + "-" + last_month + "==" + diff_month);
            Log.d("difference __year", now_year + "-" + last_year + "==" + diff_year);
            // The chest is delayed 1500 ms. By then the rest of onCreate has run, so gameSound,
            // the fonts and width, which reward_popup and this runnable use, are already set even
            // though they are assigned below.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gameSound.buttonClick();
                    reward_popup();
                    GamePreferences.getInstance().setQuestDataOnDateChange();
                }
            }, 1500);
        }

        Fabric.with(this, new Crashlytics());
        gameSound = GameSound.getInstance(getApplicationContext());
        // defineIds must run before setUpLayout: it fills width and height and looks up the views
        // that setUpLayout resizes.
        defineIds();
        setUpLayout();
        // Called after defineIds because the reward branch of the handler writes to textCoin.
        myHandler();
        // The launch counter grows only after the first-time-login flag has been cleared, which
        // onResume does on the first resume, so the very first creation is not counted.
        if (!GamePreferences.getInstance().getFirstTimeLogin()) {
            GamePreferences.getInstance().setCountForRateUs(GamePreferences.getInstance().GetCountForRateUs() + 1);
            // Opens the prompt on every fifth counted launch (counts 5, 10, 15 and so on) until
            // the app is marked rated.
            if (GamePreferences.getInstance().GetCountForRateUs() % 5 == 0 && !GamePreferences.getInstance().getIsAppRated()) {
                openRatePopup();
            }
        }

        // Re-registers the daily reminder alarm on each creation.
        setNotification();
        AnimationSpin();

    }

    /**
     * Short coin offer built on the shared customdialog layout: the right button carries btn_text
     * and starts a rewarded video, and the left one closes with an interstitial. When no rewarded
     * video is ready, the right button is hidden and the left one reads OK, so the popup offers a
     * video only when one can play.
     */
    private void openMessagePopup_earn_coins(String title, String message, String btn_text) {
        GameSound.getInstance(getApplicationContext()).cardPickThrow();
        final Dialog dialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdialog);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;

        Button close = (Button) dialog.findViewById(R.id.btnClose);
        close.setVisibility(View.GONE);

        // Dialog sizes are proportions of a 1280×720 design: with width 1920 and height 1080 the
        // frame is 1170 by 900.
        int w = width * 780 / 1280, h = height * 600 / 720;
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        frame.width = w;
        frame.height = h;

        FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogTitle).getLayoutParams();
        frame1.topMargin = h * 36 / 600;
        TextView DialogTitle = (TextView) dialog.findViewById(R.id.DialogTitle);
        // Text sizes are pixels scaled from the 1280-wide design: 48 becomes 72 px at width 1920.
        DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(48));
        DialogTitle.setText(title);
        DialogTitle.setTypeface(fontBold);

        FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
        frame2.width = width * 600 / 1280;
        frame2.height = height * 300 / 720;
        TextView DialogtMessage = (TextView) dialog.findViewById(R.id.DialogtMessage);
        DialogtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
        DialogtMessage.setTypeface(fontBold);
        DialogtMessage.setText(message);

        w = width * 300 / 1280;
        h = height * 90 / 720;
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnLeft).getLayoutParams();
        linear.width = w;
        linear.height = h;
        linear.rightMargin = width * 20 / 1280;

        LinearLayout.LayoutParams linear1 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnRight).getLayoutParams();
        linear1.width = w;
        linear1.height = h;

        Button no = (Button) dialog.findViewById(R.id.btnLeft);
        no.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        no.setTypeface(fontBold);

        Button yes = (Button) dialog.findViewById(R.id.btnRight);
        yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        yes.setTypeface(fontBold);
        yes.setText(btn_text);

        if (IronSource.isRewardedVideoAvailable()) {
            no.setText(R.string.CANCELText);
            Log.d("has_video", "visible_earn_coins");
        } else {
            Log.d("no_video", "invisible_earn_coins");
            no.setText("OK");
            yes.setVisibility(View.GONE);
        }

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSound.buttonClick();
                onLoadVideoClick();
                IsPopUpIsOpen = false;
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSound.buttonClick();
                GamePreferences.getInstance().showInterstitial(getApplicationContext(), false);
                dialog.dismiss();
            }
        });

        // The dialog is shown non-focusable, given the activity's system UI flags, and only then
        // made focusable again; showing it focusable first would bring the system bars back over
        // the immersive screen. The isFinishing check keeps it from being shown on a window that
        // is being torn down. The other popups in this class repeat this sequence.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            overridePendingTransition(R.anim.outfromleft, 0);
        }
    }


    /**
     * The immersive flags exist from KitKat on. currentApiVersion is filled in by screen() during
     * onCreate, so this check relies on that call having run first.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When the window gains focus, hide the system UI again.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            if (hasFocus) {

                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    /**
     * Stores the API level and, from KitKat on, sets sticky immersive fullscreen and installs a
     * listener that reapplies it.
     */
    private void screen() {
        currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {


            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            View decorView = getWindow().getDecorView();
            // Restore immersive mode whenever the status bar reappears.
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Reacts only when the fullscreen bit has been cleared; reapplying the flags
                    // sets that bit again, so the listener does not keep firing.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                }
            });

        }

    }

    /**
     * Scales a length from a 1280-wide design by the stored width, just as get_screen_width does:
     * with width 1920, 720 becomes 1080 and 40 becomes 60.
     */
    private int get_screen_height(int h) {
        return width * h / 1280;
    }

    private int get_screen_width(int w) {
        return width * w / 1280;
    }

    /**
     * Scales from a 640-wide design: with width 1920, 240 becomes 720, three times the input.
     */
    private int get_screen_width_new(int w) {

        return width * w / 640;
    }


    /**
     * Scales from a 360-high design by the stored height: with height 1080, 25 becomes 75.
     */
    private int get_screen_height_new(int h) {

        return height * h / 360;
    }


    /**
     * Shows the daily chest. It picks one of reward_values at random and shows it as text; only
     * when OK is tapped does it add the amount to the chips and save today as the last reward day.
     * The dialog cannot be cancelled by back or outside taps, so OK is the only way to close it,
     * and the dismiss listener then refreshes the coin label.
     */
    private void reward_popup() {
        Log.d("reward", "popup");
        final Dialog dialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.reward_layout);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowmanager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowmanager.getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        FrameLayout.LayoutParams main_frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.main_frm_reward).getLayoutParams();
        // Both sides scale from width: with width 1280 the frame is 1280 by 720.
        main_frame.height = get_screen_height(720);
        main_frame.width = get_screen_width(1280);
        FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams) dialog.findViewById(R.id.center_reward_frm).getLayoutParams();
        frm.width = get_screen_width(800);
        frm.height = get_screen_height(500);
        frm.gravity = Gravity.CENTER;

        ImageView iv_center_reward = (ImageView) dialog.findViewById(R.id.iv_center_reward);
        FrameLayout.LayoutParams frm1 = (FrameLayout.LayoutParams) iv_center_reward.getLayoutParams();
        frm1.width = get_screen_width(720);
        frm1.height = get_screen_height(300);
        frm1.gravity = Gravity.CENTER;
        frm1.topMargin = get_screen_height(10);

        TextView tv_title_reward = (TextView) dialog.findViewById(R.id.tv_title_reward);
        tv_title_reward.setGravity(Gravity.CENTER);
        tv_title_reward.setTypeface(fontBold);
        tv_title_reward.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height(40));
        FrameLayout.LayoutParams frm2 = (FrameLayout.LayoutParams) tv_title_reward.getLayoutParams();
        frm2.gravity = Gravity.CENTER_HORIZONTAL;
        frm2.topMargin = get_screen_height(32);

        TextView tv_congratulations_reward = (TextView) dialog.findViewById(R.id.tv_con_reward);
        tv_congratulations_reward.setGravity(Gravity.CENTER);
        tv_congratulations_reward.setTypeface(fontBold);
        tv_congratulations_reward.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height(40));
        FrameLayout.LayoutParams frm3 = (FrameLayout.LayoutParams) tv_congratulations_reward.getLayoutParams();
        frm3.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        frm3.topMargin = get_screen_height(120);

        ImageView iv_chest_reward = (ImageView) dialog.findViewById(R.id.iv_chest_reward);
        FrameLayout.LayoutParams frm4 = (FrameLayout.LayoutParams) iv_chest_reward.getLayoutParams();
        frm4.gravity = Gravity.CENTER;

        TextView tv_value_of_reward = (TextView) dialog.findViewById(R.id.tv_value_of_reward);
        tv_value_of_reward.setGravity(Gravity.START | Gravity.BOTTOM);
        tv_value_of_reward.setTypeface(fontNormal);
        tv_value_of_reward.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height(40));
        FrameLayout.LayoutParams frm5 = (FrameLayout.LayoutParams) tv_value_of_reward.getLayoutParams();
        frm5.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        frm5.bottomMargin = get_screen_height(100);

        Random random_reward = new Random();
        // nextInt(length) returns 0 to 8, so each of the nine amounts is equally likely; index 3,
        // for example, gives 1000.
        int reward_no = random_reward.nextInt(reward_values.length);
        reward_value = Integer.parseInt(reward_values[reward_no]);
        tv_value_of_reward.setText(reward_values[reward_no] + " " + getString(R.string.coins_Text));

        ImageView iv_coin_reward = (ImageView) dialog.findViewById(R.id.iv_coin_reward);
        FrameLayout.LayoutParams frm6 = (FrameLayout.LayoutParams) iv_coin_reward.getLayoutParams();
        frm6.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        frm6.bottomMargin = get_screen_height(100);
        frm6.rightMargin = get_screen_width(80);

        Button btn_ok_reward = (Button) dialog.findViewById(R.id.btn_ok_reward);
        btn_ok_reward.setTypeface(fontNormal);
        btn_ok_reward.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height(40));
        FrameLayout.LayoutParams frm7 = (FrameLayout.LayoutParams) btn_ok_reward.getLayoutParams();
        frm7.height = get_screen_height(80);
        frm7.width = get_screen_width(200);
        frm7.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        frm7.bottomMargin = get_screen_height(10);


        btn_ok_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gameSound.CoinCollection();
                // Adds to the stored balance and records today's date parts, so the onCreate test
                // stays false until the calendar moves on.
                GamePreferences.getInstance().setChips(GamePreferences.getInstance().getChips() + reward_value);
                GamePreferences.getInstance().set_date(now_date);
                GamePreferences.getInstance().set_month(now_month);
                GamePreferences.getInstance().set_year(now_year);
                dialog.dismiss();
            }
        });


        if (!isFinishing() && !dialog.isShowing()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            overridePendingTransition(R.anim.outfromleft, 0);
        }


        // Attached after show(), which still covers the OK dismissal, since that can only happen
        // later on a user tap.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.d("reward_dialog", "dialog_canceled");
                textCoin.setText(GameData.getInstance().getCoinsFormat(GamePreferences.getInstance().getChips()));
            }
        });

    }

    /**
     * Creates the handler on this activity's main thread and publishes it through dashboardHandler
     * and ownHandler in one assignment. handleMessage always returns true, so every message,
     * including unknown what values, counts as handled.
     */
    private void myHandler() {
        dashboardHandler = ownHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == EventCodes.UPDATE_SCORE_IN_GOOGLE_LEADERBOARD) {
                    // Submits only when an account is already signed in; otherwise the message is
                    // dropped without asking the user to sign in.
                    if (mLeaderBoardLogin.isSignedIn()) {
                        Games.getLeaderboardsClient(Dashboard.this, mLeaderBoardLogin.getSignedInAccount())
                                .submitScore(getString(R.string.google_leaderboard_app_id), GamePreferences.getInstance().getHighestChipsLevel());
                    }
                } else if (msg.what == EventCodes.BONUS_VIDEOAD) {
                    try {
                        // msg.obj is turned into a string and parsed as JSON, and its integer
                        // field ra is the reward; for example {"ra":50} adds 50 chips. A payload
                        // that is not JSON or lacks ra throws JSONException, which is printed and
                        // skips the whole credit, popup included.
                        int rewardAmount = new JSONObject(msg.obj.toString()).getInt("ra");
                        GamePreferences.getInstance().setChips(GamePreferences.getInstance().getChips() + rewardAmount);
                        textCoin.setText(GameData.getInstance().getCoinsFormat(GamePreferences.getInstance().getChips()));
                        // setAchievementData and setQuestData each return a boolean; when it is
                        // true a banner tag is queued, and MyToastMsg receives the list even when
                        // it is empty.
                        ArrayList<String> banners = new ArrayList<>();
                        if (GamePreferences.getInstance().setAchievementData(AQKeys.getInstance().A_WatchVideo, GamePreferences.getInstance().getAchievementData(AQKeys.getInstance().A_WatchVideo) + 1)) {
                            banners.add("a-Watch Video");
                        }
                        if (GamePreferences.getInstance().setQuestData(AQKeys.getInstance().Q_WatchVideo, GamePreferences.getInstance().getQuestData(AQKeys.getInstance().Q_WatchVideo) + 1)) {
                            banners.add("q-Watch Video");
                        }
                        new MyToastMsg(Dashboard.this, banners);
                        openMessagePopup("REWARD", "Congratulations! " + rewardAmount + " Coins Added in\nyour account");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                return true;
            }
        });
    }

    /**
     * Refreshes what other screens may have changed while this one was hidden, and consumes
     * one-shot flags. Each flag is cleared as its popup opens, so that popup does not return on
     * the next resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GamePreferences.getInstance().loadAd(getApplicationContext());
        Log.d("", "On_resume");
        IronSource.onResume(this);
        // The flag is cleared before the popup opens, so a later resume does not repeat it.
        if (GameData.getInstance().isOutOfChips) {
            GameData.getInstance().isOutOfChips = false;
            openMessagePopup("Lack Of Coins?", "YOU DON'T HAVE ENOUGH\nCOINS, LETS PURCHASE AND\nCONTINUE");

        }

        // Dropping pending rate callbacks here means that returning within 3 seconds of opening
        // the store cancels the unlock; isClickOnRate is true below only if the delayed task
        // already ran while the user was away.
        if (rateHandler != null) {
            rateHandler.removeCallbacksAndMessages(null);
        }

        // First launch ends at the first resume, so the rate counter in onCreate starts counting
        // from the next creation.
        if (GamePreferences.getInstance().getFirstTimeLogin()) {
            GamePreferences.getInstance().setFirstTimeLogin(false);
        }

        // The reward for staying in the store long enough: the app is marked rated, which also
        // stops onCreate from offering openRatePopup again.
        if (isClickOnRate) {
            isClickOnRate = false;
            GamePreferences.getInstance().setIsAppRated(true);
            openMessagePopup("Unlock private table", "Congratulations! Private Table Unlocked,\nNow you can create private table.");
        }

        Log.d("LEVEL ", "" + GamePreferences.getInstance().getLevel());
        // getLevel is fractional, and % 1 keeps the part after the point. Example: level 3.45
        // gives 0.45, progress 45 and the label Lv. 3.
        float level = GamePreferences.getInstance().getLevel() % 1;
        Log.d("LEVEL 2 ", "" + level);

        int progress = (int) (level * 100);
        Log.d("LEVEL 3 ", "" + progress);

        textLevel.setText("Lv. " + (int) Math.floor(GamePreferences.getInstance().getLevel()));
        progressBarLevel.setProgress(progress);
        try {
            // true means the avatar is a drawable name resolved with getIdentifier, and false
            // means a file path. Any failure is printed and leaves the previous image in place.
            if (GamePreferences.getInstance().getAvatarType()) {
                Drawable drawable = getResources().getDrawable(getResources().getIdentifier(GamePreferences.getInstance().getUserAvatar(), "drawable", getPackageName()));
                ImageProfile.setImageDrawable(drawable);
            } else {
                Drawable drawable = Drawable.createFromPath(GamePreferences.getInstance().getUserAvatar());
                ImageProfile.setImageDrawable(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        textCoin.setText(GameData.getInstance().getCoinsFormat(GamePreferences.getInstance().getChips()));
        textUsername.setText(GameData.getInstance().getUserName(GamePreferences.getInstance().getUsername()));


        // The summary appears at most once per finished game, because both flags are cleared
        // before the popup opens.
        if (isGamePlayed && IsPopUpFirstTimes && !IsSaveExit) {
            isGamePlayed = false;
            IsPopUpFirstTimes = false;
            if (coinDifference > 0) {
                openMessagePopup_earn_coins(getResources().getString(R.string._TextCongratulations),
                        getResources().getString(R.string._TextYouWon), GameData.getInstance().getCoinsFormat(coinDifference), true);
            } else if (coinDifference < 0) {
                openMessagePopup_earn_coins(getResources().getString(R.string._TextOops),
                        getResources().getString(R.string._TextYouLoss), GameData.getInstance().getCoinsFormat(coinDifference), false);
            }
        } else if (IsSaveExit) {
            // A save-and-exit return shows no summary; all three flags are reset and an
            // interstitial is offered.
            isGamePlayed = false;
            IsPopUpFirstTimes = false;
            IsSaveExit = false;
            GamePreferences.getInstance().showInterstitial(getApplicationContext(), false);

        }

    }

    /**
     * Schedules a repeating RTC alarm that broadcasts to LocalNotification every day at 21:00
     * local time. The PendingIntent is built from the same intent and request code each time, so
     * calling this on every onCreate replaces the earlier alarm instead of adding another.
     */
    private void setNotification() {
        Intent myIntent = new Intent(Dashboard.this, LocalNotification.class);
        PendingIntent pendingIntent = PendingIntent.
                getBroadcast(Dashboard.this, 0, myIntent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        Calendar firingCal = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();

        firingCal.set(Calendar.HOUR_OF_DAY, 21); // At the hour you wanna fire
        firingCal.set(Calendar.MINUTE, 0); // Particular minute
        firingCal.set(Calendar.SECOND, 0); // particular second

        long intendedTime = firingCal.getTimeInMillis();
        long currentTime = currentCal.getTimeInMillis();

        // Example: run at 22:15, today's 21:00 has passed, so the first alarm moves to 21:00
        // tomorrow; run at 08:00, it fires this evening. RTC does not wake the device, so an alarm
        // due while the device sleeps is delivered when it wakes.
        if (intendedTime >= currentTime) {
            // set from today
            alarmManager.setRepeating(AlarmManager.RTC, intendedTime, AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            // set from next day
            firingCal.add(Calendar.DAY_OF_MONTH, 1);
            intendedTime = firingCal.getTimeInMillis();

            alarmManager.setRepeating(AlarmManager.RTC, intendedTime, AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * IronSource.onPause pairs with the IronSource.onResume call in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }


    /**
     * Saves today as the last reward day under the same test onCreate uses to offer the chest.
     * onStop and onDestroy both call it, so leaving the screen after a chest was offered records
     * the day even if OK was never tapped, and that day's chest is not shown again.
     */
    public void set_date() {

        if ((now_date > last_date) && (now_month == last_month) && (now_year == last_year) ||
                ((now_date > last_date) || (now_date <= last_date)) && (now_month > last_month) && (now_year == last_year) ||
                ((now_date > last_date) || (now_date <= last_date)) && ((now_month < last_month) || (now_month >= last_month)) && (now_year > last_year)) {


            GamePreferences.getInstance().set_date(now_date);
            GamePreferences.getInstance().set_month(now_month);
            GamePreferences.getInstance().set_year(now_year);

        }

    }

    @Override
    public void onStop() {
        super.onStop();
        set_date();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        set_date();
        if (dashboardHandler == ownHandler)
            dashboardHandler = null;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sizes the home screen from width and height. Most sizes take a design length over 1280 or
     * 640 and derive the other side from the first to keep the aspect ratio; setCenterButtons then
     * sizes the mode tiles.
     */
    @SuppressLint("WrongViewCast")
    private void setUpLayout() {
        ((LinearLayout.LayoutParams) findViewById(R.id.hsvButtonScroll).getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;

        // Profile strip: w is the 1240-wide bar and h keeps a 1140:170 ratio, so with width 1280,
        // w is 1240 and h is 184.
        int w = width * 1240 / 1280;
        int h = w * 170 / 1140;
        LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) findViewById(R.id.llProfileInfo).getLayoutParams();
        lin.height = h;
        lin.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lin.leftMargin = width * 20 / 1280;
        lin.rightMargin = width * 20 / 1280;


        // The profile panel and the coin panel both keep a 286:120 ratio; with width 1280 that is
        // 286 by 120 with a left margin of 40.
        int w1 = width * 286 / 1280;
        int h1 = w1 * 120 / 286;
        FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams) findViewById(R.id.UserProfile).getLayoutParams();
        frm.width = w1;
        frm.height = h1;
        frm.leftMargin = w * 40 / 1240;
        frm.bottomMargin = h * 10 / 170;

        // User Profile and Profile bakground
        w1 = width * 104 / 1280;
        FrameLayout.LayoutParams frm1 = (FrameLayout.LayoutParams) findViewById(R.id.ImageProfile).getLayoutParams();
        frm1.width = w1;
        frm1.height = w1;

        // The background frame and the overlay share the 114 size so they sit exactly over each
        // other around the 104-wide avatar.
        w1 = width * 114 / 1280;
        FrameLayout.LayoutParams frm2 = (FrameLayout.LayoutParams) findViewById(R.id.frmProfileBackGround).getLayoutParams();
        frm2.width = w1;
        frm2.height = w1;


        FrameLayout.LayoutParams frm3 = (FrameLayout.LayoutParams) findViewById(R.id.ivOverlay).getLayoutParams();
        frm3.width = w1;
        frm3.height = w1;

        // User Profile and Profile bakground Complete ///////////////

        FrameLayout.LayoutParams frm4 = (FrameLayout.LayoutParams) findViewById(R.id.linearUserInfo).getLayoutParams();
        frm4.leftMargin = w * 30 / 1240;


        w1 = width * 110 / 1280;
        h1 = height * 20 / 720;
        LinearLayout.LayoutParams lin1 = (LinearLayout.LayoutParams) findViewById(R.id.ProgressWrapper).getLayoutParams();
        lin1.width = w1;
        lin1.height = h1;
        // The top margin is 4/20 of h1: with height 720, h1 is 20 and the margin is 4.
        lin1.topMargin = 4 * h1 / 20;

        w1 = width * 106 / 1280;
        h1 = height * 20 / 720;
        RelativeLayout.LayoutParams rel = (RelativeLayout.LayoutParams) progressBarLevel.getLayoutParams();
        rel.width = w1;
        rel.height = h1;


        w1 = width * 286 / 1280;
        h1 = w1 * 120 / 286;
        FrameLayout.LayoutParams frm5 = (FrameLayout.LayoutParams) findViewById(R.id.ChipsStore).getLayoutParams();
        frm5.width = w1;
        frm5.height = h1;
        // The left margin of 350 on the 1240-wide bar places the coin panel to the right of the
        // profile panel.
        frm5.leftMargin = w * 350 / 1240;
        frm5.bottomMargin = h * 10 / 170;

        w1 = width * 115 / 1280;
        FrameLayout.LayoutParams frm6 = (FrameLayout.LayoutParams) findViewById(R.id.ImageCoins).getLayoutParams();
        frm6.width = w1;
        frm6.height = w1;

        FrameLayout.LayoutParams frm7 = (FrameLayout.LayoutParams) findViewById(R.id.textCoin).getLayoutParams();
        frm7.leftMargin = width * 40 / 1280;


        // setting buttons

        w1 = width * 115 / 1280;
        // The four top-right buttons share one square size of 115 on a 1280 design and a right
        // margin of 10.
        LinearLayout.LayoutParams lin2 = (LinearLayout.LayoutParams) findViewById(R.id.Settings).getLayoutParams();
        lin2.width = w1;
        lin2.height = w1;
        lin2.rightMargin = get_screen_width(10);

        LinearLayout.LayoutParams lin3 = (LinearLayout.LayoutParams) findViewById(R.id.rate).getLayoutParams();
        lin3.width = w1;
        lin3.height = w1;
        lin3.rightMargin = get_screen_width(10);

        LinearLayout.LayoutParams lin4 = (LinearLayout.LayoutParams) findViewById(R.id.btnHowToPlay).getLayoutParams();
        lin4.width = w1;
        lin4.height = w1;
        lin4.rightMargin = get_screen_width(10);

        LinearLayout.LayoutParams lin5 = (LinearLayout.LayoutParams) findViewById(R.id.btnLeaderboard).getLayoutParams();
        lin5.width = w1;
        lin5.height = w1;
        lin5.rightMargin = get_screen_width(10);


        w1 = width * 210 / 1280;
        LinearLayout.LayoutParams lin6 = (LinearLayout.LayoutParams) NotificationText.getLayoutParams();
        lin6.width = w1;


        LinearLayout.LayoutParams lin7 = (LinearLayout.LayoutParams) SoundText.getLayoutParams();
        lin7.width = w1;

        // The settings panel is 240 wide on a 640 design, and its height keeps a 240:310 ratio;
        // with width 1280 that is 480 by 620, with margins of 60 right and 30 top.
        w = get_screen_width_new(240);
        FrameLayout.LayoutParams frm8 = (FrameLayout.LayoutParams) SettingPopup.getLayoutParams();
        frm8.width = w;
        frm8.height = w * 310 / 240;
        frm8.rightMargin = w * 30 / 240;
        frm8.topMargin = w * 15 / 240;
        
        // Share whatAap Button
        w = get_screen_width_new(200);
        LinearLayout.LayoutParams lin8 = (LinearLayout.LayoutParams) findViewById(R.id.ShareWhatsApp).getLayoutParams();
        lin8.width = w;
        lin8.height = w * 45 / 200;
        lin8.topMargin = w * 30 / 200;
        // End whatsApp Button

        w = get_screen_width_new(225);
        h = w * 15 / 225;
        // The four separators share one 225 by 15 size on a 640 design.
        LinearLayout.LayoutParams lin9 = (LinearLayout.LayoutParams) findViewById(R.id.sep1).getLayoutParams();
        lin9.width = w;
        lin9.height = h;

        LinearLayout.LayoutParams lin10 = (LinearLayout.LayoutParams) findViewById(R.id.sep2).getLayoutParams();
        lin10.width = w;
        lin10.height = h;


        LinearLayout.LayoutParams lin11 = (LinearLayout.LayoutParams) findViewById(R.id.sep3).getLayoutParams();
        lin11.width = w;
        lin11.height = h;

        LinearLayout.LayoutParams lin12 = (LinearLayout.LayoutParams) findViewById(R.id.sep4).getLayoutParams();
        lin12.width = w;
        lin12.height = h;


        // Both checkboxes keep a 2:1 width to height ratio.
        w = get_screen_width_new(80);
        LinearLayout.LayoutParams lin13 = (LinearLayout.LayoutParams) findViewById(R.id.NotificationCheck).getLayoutParams();
        lin13.width = w;
        lin13.height = w * 40 / 80;
        lin13.leftMargin = w * 5 / 80;

        LinearLayout.LayoutParams lin14 = (LinearLayout.LayoutParams) findViewById(R.id.SoundCheck).getLayoutParams();
        lin14.width = w;
        lin14.height = w * 40 / 80;
        lin14.leftMargin = w * 5 / 80;

        w = get_screen_width_new(140);
        LinearLayout.LayoutParams lin15 = (LinearLayout.LayoutParams) findViewById(R.id.Feedback).getLayoutParams();
        lin15.width = w;
        lin15.height = w * 45 / 140;

        // Share and Privacy use the 1280 design and a 216:90 ratio, unlike the 640-based sizes
        // around them.
        w = get_screen_width(216);
        h = w * 90 / 216;

        LinearLayout.LayoutParams lin16 = (LinearLayout.LayoutParams) findViewById(R.id.Share).getLayoutParams();
        lin16.width = w;
        lin16.height = h;

        LinearLayout.LayoutParams lin17 = (LinearLayout.LayoutParams) findViewById(R.id.Privacypolicy).getLayoutParams();
        lin17.width = w;
        lin17.height = h;

        // Quest and achievement buttons
        w = get_screen_width_new(60);
        LinearLayout.LayoutParams lin18 = (LinearLayout.LayoutParams) findViewById(R.id.btnQuest).getLayoutParams();
        lin18.height = w;
        lin18.width = w;
        LinearLayout.LayoutParams lin19 = (LinearLayout.LayoutParams) findViewById(R.id.btnAchievement).getLayoutParams();
        lin19.height = w;
        lin19.width = w;


        // The spinner disc is 117 on a 640 design, and the bottom margin of -58/117 pushes about
        // half of it past its parent's lower edge: with width 1280, w is 234 and the margin is
        // -116.
        w = get_screen_width_new(117);
        FrameLayout.LayoutParams frm9 = (FrameLayout.LayoutParams) findViewById(R.id.spinner_main).getLayoutParams();
        frm9.height = w;
        frm9.width = w;
        frm9.bottomMargin = w * -58 / 117;
        frm9.rightMargin = w * 100 / 117;
        frm9.leftMargin = w * 100 / 117;

        w = get_screen_width_new(107);

        FrameLayout.LayoutParams frm10 = (FrameLayout.LayoutParams) findViewById(R.id.roundspinner).getLayoutParams();
        frm10.height = w;
        frm10.width = w;
        w = get_screen_width_new(30);
        FrameLayout.LayoutParams frm11 = (FrameLayout.LayoutParams) findViewById(R.id.btn_spin).getLayoutParams();
        frm11.height = w;
        frm11.width = w;
        w = get_screen_width_new(52);
        FrameLayout.LayoutParams frm12 = (FrameLayout.LayoutParams) findViewById(R.id.tvspin).getLayoutParams();
        frm12.width = w;
        frm12.height = w * 24 / 52;
        frm12.topMargin = w * 15 / 52;

        // spinner_main is the one clickable view; the four views inside it are made non-clickable,
        // so a tap anywhere on the spinner reaches onClick through spinner_main.
        findViewById(R.id.spinner_main).setOnClickListener(this);
        findViewById(R.id.tvspin).setClickable(false);
        findViewById(R.id.btn_spin).setClickable(false);
        findViewById(R.id.rndouter_main).setClickable(false);
        findViewById(R.id.roundspinner).setClickable(false);


        setCenterButtons();

    }


    /**
     * Gives each of the eight mode tiles the same margin, sizes its rotating ring and its button,
     * starts the ring animations and routes every button to centerbuttonClick.
     */
    @SuppressLint("WrongViewCast")
    private void setCenterButtons() {
        int margins = get_screen_width_new(5);
        ((LinearLayout.LayoutParams) findViewById(R.id.rlClassicPlay).getLayoutParams()).setMargins(margins, margins, margins, margins);
        ((LinearLayout.LayoutParams) findViewById(R.id.rlSoloPlay).getLayoutParams()).setMargins(margins, margins, margins, margins);
        ((LinearLayout.LayoutParams) findViewById(R.id.rlSuicidePlay).getLayoutParams()).setMargins(margins, margins, margins, margins);
        ((LinearLayout.LayoutParams) findViewById(R.id.rlWhizPlay).getLayoutParams()).setMargins(margins, margins, margins, margins);
        ((LinearLayout.LayoutParams) findViewById(R.id.rlMirrorPlay).getLayoutParams()).setMargins(margins, margins, margins, margins);
        ((LinearLayout.LayoutParams) findViewById(R.id.rlSelect).getLayoutParams()).setMargins(margins, margins, margins, margins);
        ((LinearLayout.LayoutParams) findViewById(R.id.rlCustomPlay).getLayoutParams()).setMargins(margins, margins, margins, margins);
        ((LinearLayout.LayoutParams) findViewById(R.id.rlFreeCoins).getLayoutParams()).setMargins(margins, margins, margins, margins);

        // buttonids and outerlayerids pair up by index, and the loop runs over outerlayerids'
        // length, so both arrays must keep the same length and order. With width 1280 each ring is
        // 310 and each button 200.
        int[] buttonids = {R.id.btnClassic, R.id.btnSolo, R.id.btnSuicide, R.id.btnWhiz, R.id.btnMirror, R.id.btnSelectRoom, R.id.btnCustomTable, R.id.btnFreeCoins};
        int[] outerlayerids = {R.id.img_outerClassic, R.id.img_outerSolo, R.id.img_outerSuicide, R.id.img_outerWhiz, R.id.img_outerMirror, R.id.img_outerSelect, R.id.img_outerCustom, R.id.img_outerFreeCoins};
        for (int indes = 0; indes < outerlayerids.length; indes++) {
            int w = get_screen_width_new(155);

            RelativeLayout.LayoutParams rel = (RelativeLayout.LayoutParams) findViewById(outerlayerids[indes]).getLayoutParams();
            rel.height = w;
            rel.width = w;

            w = get_screen_width_new(100);
            RelativeLayout.LayoutParams rel1 = (RelativeLayout.LayoutParams) findViewById(buttonids[indes]).getLayoutParams();
            rel1.height = w;
            rel1.width = w;
        }
        animateFrames(outerlayerids);

        findViewById(R.id.btnClassic).setOnClickListener(centerbuttonClick);
        findViewById(R.id.btnSolo).setOnClickListener(centerbuttonClick);
        findViewById(R.id.btnSuicide).setOnClickListener(centerbuttonClick);
        findViewById(R.id.btnWhiz).setOnClickListener(centerbuttonClick);
        findViewById(R.id.btnMirror).setOnClickListener(centerbuttonClick);
        findViewById(R.id.btnSelectRoom).setOnClickListener(centerbuttonClick);
        findViewById(R.id.btnCustomTable).setOnClickListener(centerbuttonClick);
        findViewById(R.id.btnFreeCoins).setOnClickListener(centerbuttonClick);
    }

    /**
     * Five tiles start a game through donPlayingButtonClicked with their GameData mode; the other
     * three open room selection, the custom table screen or a rewarded video. Free coins checks
     * for a network connection before asking the video SDK.
     */
    View.OnClickListener centerbuttonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GameSound.getInstance(Dashboard.this).buttonClick();
            switch (v.getId()) {
                case R.id.btnClassic: {
                    donPlayingButtonClicked(GameData.ClassicPlay);
                }
                break;
                case R.id.btnSolo: {
                    donPlayingButtonClicked(GameData.SoloPlay);
                }
                break;
                case R.id.btnSuicide: {
                    donPlayingButtonClicked(GameData.SuicidePlay);
                }
                break;
                case R.id.btnWhiz: {
                    donPlayingButtonClicked(GameData.WhizPlay);
                }
                break;
                case R.id.btnMirror: {
                    donPlayingButtonClicked(GameData.MirrorPlay);
                }
                break;
                case R.id.btnSelectRoom: {
                    Intent i = new Intent(Dashboard.this, SelectRoom.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.outfromleft, 0);

                }
                break;
                case R.id.btnCustomTable: {
                    Intent i = new Intent(Dashboard.this, CreateCustomTable.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.outfromleft, 0);

                }
                break;
                case R.id.btnFreeCoins: {
                    if (GamePreferences.getInstance().isNetworkAvailable(getApplicationContext())) {
                        onLoadVideoClick();
                    } else {
                        openMessagePopup("CONNECTION", "Cross check your internet connectivity\nand try again");
                    }

                }

            }
        }
    };


    /**
     * Takes one of three paths. A saved unfinished game, with at least one game played, goes to
     * the resume-or-new prompt. Otherwise fewer than 100 chips (99, for example) opens the
     * purchase prompt. Otherwise the boot value, mode and point limits are stored and
     * PlayingActivity starts with RESUME false. The saved-game test comes first, so for that case
     * the chip test happens later, inside the prompt.
     */
    private void donPlayingButtonClicked(int gameType) {


        if (GamePreferences.getInstance().receive_GameSaved() && GamePreferences.getInstance().receive_Played_ONE_TIME()) {
            confirmForeNewGame(gameType,GameData.getInstance().chooseBootValue(), GameData.MIN_POINT, GameData.MAX_POINT);
        } else if (GamePreferences.getInstance().getChips() < 100) {
            openLackOfChipsPopup();
        } else {
            GameData.getInstance().BootValuE = GameData.getInstance().chooseBootValue();
            GamePreferences.getInstance().setGameType(gameType);
            GamePreferences.getInstance().setMinGamPoints(GameData.MIN_POINT);
            GamePreferences.getInstance().setMaxGamPoints(GameData.MAX_POINT);
            Intent i = new Intent(Dashboard.this, PlayingActivity.class);
            i.putExtra("RESUME",false);
            startActivity(i);
            overridePendingTransition(R.anim.outfromleft, 0);
        }


    }

    /**
     * Starts an endless 360-degree rotation on each ring view, one turn every 5 seconds; a null
     * interpolator gives linear timing, so the rings turn at constant speed.
     */
    private void animateFrames(final int[] outerlayerids) {
        new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... strings) {
                for (int id : outerlayerids
                ) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(findViewById(id), View.ROTATION, 0, 360);
                    animator.setDuration(5000);
                    animator.setInterpolator(null);
                    animator.setRepeatCount(ObjectAnimator.INFINITE);
                    animator.start();

                }
                return null;
            }
        }.doInBackground("");
    }

    /**
     * Spins the inner spinner image around its own centre once every 1.5 seconds forever at
     * constant speed, then starts the outer light frames.
     */
    private void AnimationSpin(){
        RoundedImageView v = (RoundedImageView) findViewById(R.id.roundspinner);
        v.setVisibility(View.VISIBLE);
        RotateAnimation r = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 0.5f);
        r.setRepeatMode(Animation.RESTART);
        r.setDuration(1500);
        r.setRepeatCount(Animation.INFINITE);
        r.setInterpolator(new LinearInterpolator());
        v.startAnimation(r);
        OuterLighting();
    }

    /**
     * Clears the image source so only the background shows, then casts the home_outer background
     * to AnimationDrawable and starts it; the cast fails if that drawable is not a frame
     * animation.
     */
    private void OuterLighting(){
        ImageView OuterImg=(ImageView)findViewById(R.id.rndouter_main);
        OuterImg.setImageResource(0);
        OuterImg.setVisibility(View.VISIBLE);
        OuterImg.setBackgroundResource(R.drawable.home_outer);
        AnimationDrawable SweepAnim = (AnimationDrawable) OuterImg.getBackground();
        SweepAnim.setVisible(true, false);
        SweepAnim.start();
    }

    /**
     * Only the leaderboard sign-in result is forwarded to LeaderBoardLogin; other request codes,
     * such as 8888 from the share button, are ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == LeaderBoardLogin.RC_SIGN_IN)
        {
        	mLeaderBoardLogin.onActivityResult(data);
        }
    }



    private int getScreenWidth(int w) {
        return (width * w / 1280);
    }

    private int getScreenHeight(int h) {
        return (width * h / 1280);
    }

    /**
     * Copies the screen size from GameData, loads both fonts from assets, loads the settings slide
     * animations, finds the views and attaches their listeners; the settings overlay starts
     * hidden.
     */
    private void defineIds() {
        // Sizes follow GameData's gameWidth and gameHeight rather than a fresh reading of the
        // display.
        height = GameData.getInstance().gameHeight;
        width = GameData.getInstance().gameWidth;
        fontNormal = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic.otf");
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");
        AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.intoleft);
        intoright = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.intoright);
        AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.outfromleft);
        outfromright = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.outfromright);

        llDeshButtonList = (LinearLayout) findViewById(R.id.llDeshButtonList);

        SettingPopup = (LinearLayout) findViewById(R.id.SettingPopup);
        SettingPopup.setOnClickListener(this);
        frmSetting = (FrameLayout) findViewById(R.id.frmSetting);
        frmSetting.setOnClickListener(this);
        frmSetting.setVisibility(View.GONE);
        ImageProfile = (RoundedImageView) findViewById(R.id.ImageProfile);
        // Corner radius 20 on the 1280 design, which is 30 px at width 1920.
        ImageProfile.setCornerRadius(getScreenWidth(20));
        Settings = (Button) findViewById(R.id.Settings);
        Settings.setOnClickListener(this);

        Rating = (Button) findViewById(R.id.rate);
        Rating.setOnClickListener(this);


        btnAchievement = (Button) findViewById(R.id.btnAchievement);
        btnAchievement.setOnClickListener(this);

        btnQuest = (Button) findViewById(R.id.btnQuest);
        btnQuest.setOnClickListener(this);


        ChipsStore = (FrameLayout) findViewById(R.id.ChipsStore);
        ChipsStore.setOnClickListener(this);
        UserProfile = (FrameLayout) findViewById(R.id.UserProfile);
        UserProfile.setOnClickListener(this);

        btnHowToPlay = (Button) findViewById(R.id.btnHowToPlay);
        btnHowToPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        btnHowToPlay.setPadding(getScreenWidth(70), getScreenHeight(20), 0, 0);
        btnHowToPlay.setTypeface(fontBold);
        btnHowToPlay.setOnClickListener(this);

        btnLeaderboard = (Button) findViewById(R.id.btnLeaderboard);
        btnLeaderboard.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        btnLeaderboard.setPadding(getScreenWidth(70), getScreenHeight(20), 0, 0);
        btnLeaderboard.setTypeface(fontBold);
        btnLeaderboard.setOnClickListener(this);

        textUsername = (TextView) findViewById(R.id.textUsername);
        textUsername.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(28));
        textUsername.setTypeface(fontBold);

        textLevel = (TextView) findViewById(R.id.textLevel);
        textLevel.setPadding(0, 0, getScreenWidth(10), 0);
        textLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(20));
        textLevel.setTypeface(fontBold);

        textCoin = (TextView) findViewById(R.id.textCoin);
        textCoin.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(32));
        textCoin.setTypeface(fontBold);

        progressBarLevel = (SeekBar) findViewById(R.id.progressBarLevel);
        progressBarLevel.setEnabled(false);

        ShareWhatsApp = (Button) findViewById(R.id.ShareWhatsApp);
        ShareWhatsApp.setOnClickListener(this);

        NotificationText = (TextView) findViewById(R.id.NotificationText);
        NotificationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
        NotificationText.setTypeface(fontBold);

        SoundText = (TextView) findViewById(R.id.soundText);
        SoundText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
        SoundText.setTypeface(fontBold);

        FeedbackButton = (Button) findViewById(R.id.Feedback);
        FeedbackButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        FeedbackButton.setTypeface(fontBold);
        FeedbackButton.setOnClickListener(this);

        ShareButton = (Button) findViewById(R.id.Share);
        ShareButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        ShareButton.setTypeface(fontBold);
        ShareButton.setOnClickListener(this);

        PrivacyButton = (Button) findViewById(R.id.Privacypolicy);
        PrivacyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        PrivacyButton.setTypeface(fontBold);
        PrivacyButton.setOnClickListener(this);

        NotificationCheck = (CheckBox) findViewById(R.id.NotificationCheck);
        // These listeners also fire when the Settings branch of onClick calls setChecked with a
        // changed value; syncing the boxes then writes the same value back and plays a click.
        NotificationCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                gameSound.buttonClick();
                GamePreferences.getInstance().setNotification(isChecked);

            }
        });
        SoundCheck = (CheckBox) findViewById(R.id.SoundCheck);
        SoundCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                gameSound.buttonClick();
                GamePreferences.getInstance().setSound(isChecked);

            }
        });
    }


    /**
     * Asks whether to resume the saved game or start a new one in the tapped mode. Resume starts
     * PlayingActivity with RESUME true and leaves the stored settings untouched. New Game checks
     * the 100-chip minimum again and only then stores the passed boot value, mode and point
     * limits. Back, an outside tap and the close button just cancel.
     */
    private void confirmForeNewGame(final int index_i, final long bootvalues, final int minpoints, final int maxpoints) {
        final Dialog dialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdialog);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;

        int w = width * 780 / 1280, h = height * 600 / 720;
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        frame.width = w;
        frame.height = h;

        FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.btnClose).getLayoutParams();
        frame1.width = width * 80 / 1280;
        frame1.height = width * 80 / 1280;
        frame1.rightMargin = w * 30 / 780;
        frame1.topMargin = h * 24 / 600;

        FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogTitle).getLayoutParams();
        frame2.topMargin = h * 36 / 600;
        TextView DialogTitle = (TextView) dialog.findViewById(R.id.DialogTitle);
        // Sizes here use the 640 design: 23 becomes 46 px at width 1280.
        DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_width_new(23));
        DialogTitle.setTypeface(fontBold);
        DialogTitle.setText(R.string.confirmationTEXT);

        FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
        frame3.width = width * 600 / 1280;
        frame3.height = height * 300 / 720;
        TextView DialogtMessage = (TextView) dialog.findViewById(R.id.DialogtMessage);
        DialogtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_width_new(23));
        DialogtMessage.setTypeface(fontBold);
        // The saved type indexes GameName, so it must be 0 to 4.
        DialogtMessage.setText("You have previous incompleted "+GameName[GamePreferences.getInstance().load_GameType()]+" spades game would you like to Rejoin?");

        w = width * 300 / 1280;
        h = height * 90 / 720;
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnLeft).getLayoutParams();
        linear.width = w;
        linear.height = h;
        linear.rightMargin = width * 20 / 1280;

        LinearLayout.LayoutParams linear1 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnRight).getLayoutParams();
        linear1.width = w;
        linear1.height = h;

        Button buttonLeft = (Button) dialog.findViewById(R.id.btnLeft);
        buttonLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_width_new(23));
        buttonLeft.setTypeface(fontBold);
        buttonLeft.setBackgroundResource(R.drawable.sendbutton);
        buttonLeft.setText(R.string.resumText);

        Button buttonRight = (Button) dialog.findViewById(R.id.btnRight);
        buttonRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_width_new(23));
        buttonRight.setTypeface(fontBold);
        buttonRight.setText(R.string.newgameTEXT);

        Button close = (Button) dialog.findViewById(R.id.btnClose);
        close.setVisibility(View.VISIBLE);

        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameSound.getInstance(Dashboard.this).buttonClick();
                dialog.cancel();
                overridePendingTransition(0, android.R.anim.bounce_interpolator);
            }
        });

        buttonLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gameSound.buttonClick();
                dialog.cancel();
                Intent i = new Intent(Dashboard.this, PlayingActivity.class);
                i.putExtra("RESUME",true);
                startActivity(i);
                overridePendingTransition(R.anim.outfromleft, 0);
            }
        });


        buttonRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gameSound.buttonClick();
                dialog.dismiss();
                if (GamePreferences.getInstance().getChips() < 100) {
                    openLackOfChipsPopup();

                } else {
                    // The values captured when the prompt opened are stored only now, after the
                    // chip check has passed.
                    GameData.getInstance().BootValuE = bootvalues;
                    GamePreferences.getInstance().setGameType(index_i);
                    GamePreferences.getInstance().setMinGamPoints(minpoints);
                    GamePreferences.getInstance().setMaxGamPoints(maxpoints);
                    Intent i = new Intent(Dashboard.this, PlayingActivity.class);
                    i.putExtra("RESUME",false);
                    startActivity(i);
                    overridePendingTransition(R.anim.outfromleft, 0);
                }
            }
        });

        if (!isFinishing() && !dialog.isShowing()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            overridePendingTransition(R.anim.outfromleft, 0);
        }
    }

    /**
     * Offers two choices: Cancel closes the popup, and Buy Coins closes it and opens CoinMarket.
     * The close button is invisible and the dialog cannot be cancelled, so one of the two must be
     * tapped.
     */
    private void openLackOfChipsPopup() {
        final Dialog dialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdialog);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;

        int w = width * 780 / 1280, h = height * 600 / 720;
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        frame.width = w;
        frame.height = h;

        FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.btnClose).getLayoutParams();
        frame1.width = width * 80 / 1280;
        frame1.height = width * 80 / 1280;
        frame1.rightMargin = w * 30 / 780;
        frame1.topMargin = h * 24 / 600;

        FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogTitle).getLayoutParams();
        frame2.topMargin = h * 36 / 600;
        TextView DialogTitle = (TextView) dialog.findViewById(R.id.DialogTitle);
        DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(48));
        DialogTitle.setTypeface(fontBold);
        DialogTitle.setText("Lack Of Coins?");

        FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
        frame3.width = width * 600 / 1280;
        frame3.height = height * 300 / 720;
        TextView DialogtMessage = (TextView) dialog.findViewById(R.id.DialogtMessage);
        DialogtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(50));
        DialogtMessage.setTypeface(fontBold);
        DialogtMessage.setText("YOU DON'T HAVE ENOUGH\nCOINS, LETS PURCHASE AND\nCONTINUE");

        w = width * 300 / 1280;
        h = height * 90 / 720;
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnLeft).getLayoutParams();
        linear.width = w;
        linear.height = h;
        linear.rightMargin = width * 20 / 1280;

        LinearLayout.LayoutParams linear1 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnRight).getLayoutParams();
        linear1.width = w;
        linear1.height = h;

        Button buttonLeft = (Button) dialog.findViewById(R.id.btnLeft);
        buttonLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        buttonLeft.setTypeface(fontBold);
        buttonLeft.setBackgroundResource(R.drawable.cancel_button);
        buttonLeft.setText("CANCEL");

        Button buttonRight = (Button) dialog.findViewById(R.id.btnRight);
        buttonRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        buttonRight.setTypeface(fontBold);
        buttonRight.setText("BUY COINS");

        Button close = (Button) dialog.findViewById(R.id.btnClose);
        close.setVisibility(View.INVISIBLE);

        buttonLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gameSound.buttonClick();
                dialog.cancel();
                overridePendingTransition(0, R.anim.intoright);
            }
        });


        buttonRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gameSound.buttonClick();
                dialog.dismiss();
                Intent i = new Intent(Dashboard.this, CoinMarket.class);
                startActivity(i);
                overridePendingTransition(R.anim.outfromleft, 0);
            }
        });

        if (!isFinishing() && !dialog.isShowing()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            overridePendingTransition(R.anim.outfromleft, 0);
        }
    }

    /**
     * Dispatches by comparing the tapped view with the stored fields in turn; the spinner is
     * matched by calling findViewById each time.
     */
    @Override
    public void onClick(View v) {
        if (v == btnLeaderboard) {
            gameSound.buttonClick();
            // Offline shows the connection message, signed in shows the board, and otherwise
            // sign-in starts, with its result arriving in onActivityResult. Any exception also
            // falls back to the connection message.
            try {
                if (GamePreferences.getInstance().isNetworkAvailable(getApplicationContext())) {
                    if (mLeaderBoardLogin.isSignedIn()) {
                        mLeaderBoardLogin.showLeaderboard(mLeaderBoardLogin.getSignedInAccount());
                    } else {
                        mLeaderBoardLogin.startSignInIntent();
                    }
                } else {
                    openMessagePopup("CONNECTION", "Cross check your internet connectivity\nand try again");
                }

            } catch (Exception e) {
                e.printStackTrace();
                openMessagePopup("CONNECTION", "Cross check your internet connectivity\nand try again");
            }
        } else if (v == btnHowToPlay) {
            gameSound.buttonClick();
            Log.d("Clicked", "btnHowToPlay");
            Intent i = new Intent(Dashboard.this, Help.class);
            startActivity(i);
            overridePendingTransition(R.anim.outfromleft, 0);
        } else if (v == FeedbackButton) {
            Answers.getInstance().logCustom(new CustomEvent("FEEDBACK  BUTTON CLICKED"));
            gameSound.buttonClick();
            sendEmail();
        } else if (v == ShareButton) {
            gameSound.buttonClick();
            // The share text links to this app's store page, built from getPackageName.
            String message ="Download Most Amazing Spade Plus to Improve Your Judgement Skills :  http://play.google.com/store/apps/details?id="+ getPackageName();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(sharingIntent, "Share using"));
        } else if (v == PrivacyButton) {
            gameSound.buttonClick();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://legal.example/"));
            startActivity(browserIntent);
        } else if (v == ChipsStore) {
            Answers.getInstance().logCustom(new CustomEvent("COIN STORE FROM DEHBOARD"));
            gameSound.buttonClick();
            Intent i = new Intent(Dashboard.this, CoinMarket.class);
            startActivity(i);
            overridePendingTransition(R.anim.outfromleft, 0);
        } else if (v == UserProfile) {
            gameSound.buttonClick();
            Intent i = new Intent(Dashboard.this, UserProfile.class);
            i.putExtra("openFromDashboard", true);
            startActivity(i);
            overridePendingTransition(R.anim.outfromleft, 0);
        } else if (v == ShareWhatsApp) {
            // Targets one messaging app by package name. If it is not installed, a toast asks the
            // user to install it; if its send activity cannot be started, the
            // ActivityNotFoundException toast appears instead.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            try {
                if (isPackageInstalled("com.whatsapp", this)) {
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT,getString(R.string.Share_text)+"\n"+getString(R.string.shared_via));
                    startActivityForResult(shareIntent,8888);
                } else {
                    Toast.makeText(this,"Please install whatsapp first and Try again",Toast.LENGTH_LONG).show();
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this,"no app fount",Toast.LENGTH_LONG).show();
            }


        } else if (v == btnQuest) {
            GameSound.getInstance(Dashboard.this).buttonClick();
            Intent intent = new Intent(getApplicationContext(), AchievementClass.class);
            intent.putExtra("isAchievements", false);
            startActivity(intent);
            overridePendingTransition(R.anim.outfromleft, R.anim.intoright);
        } else if (v == findViewById(R.id.spinner_main)) {
            gameSound.buttonClick();
            Log.d("spinner_clicked", "true");
            Intent i = new Intent(Dashboard.this, Spinner.class);
            startActivity(i);
            overridePendingTransition(R.anim.outfromleft, 0);
        } else if (v == btnAchievement) {
            GameSound.getInstance(Dashboard.this).buttonClick();
            Intent intent = new Intent(getApplicationContext(), AchievementClass.class);
            intent.putExtra("isAchievements", true);
            startActivity(intent);
            overridePendingTransition(R.anim.outfromleft, R.anim.intoright);
        } else if (v == Settings) {
            gameSound.buttonClick();
            // Opening syncs both boxes with the saved preferences before the user sees them;
            // closing, here or by tapping the overlay, just hides the panel with the reverse
            // slide.
            if (frmSetting.getVisibility() != View.VISIBLE) {
                frmSetting.setVisibility(View.VISIBLE);
                frmSetting.startAnimation(outfromright);

                if (GamePreferences.getInstance().getSound()) {
                    SoundCheck.setChecked(true);
                } else {
                    SoundCheck.setChecked(false);
                }

                if (GamePreferences.getInstance().getNotification()) {
                    NotificationCheck.setChecked(true);
                } else {
                    NotificationCheck.setChecked(false);
                }
            } else {
                frmSetting.setVisibility(View.GONE);
                frmSetting.startAnimation(intoright);
            }
        } else if (v == frmSetting) {
            frmSetting.setVisibility(View.GONE);
            frmSetting.startAnimation(intoright);
        } else if (v == Rating) {
            gameSound.buttonClick();
            // Tries the store app's market scheme first and falls back to the web page when no app
            // handles it; the event is logged in both cases, but only when online.
            if (GamePreferences.getInstance().isNetworkAvailable(getApplicationContext())) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                }

                Answers.getInstance().logCustom(new CustomEvent("RATING").
                        putCustomAttribute("RATING", "BUTTON"));
            } else {

                openMessagePopup("CONNECTION", "Cross check your internet connectivity\nand try again");
            }
        }
    }

    /**
     * getPackageInfo succeeds for any installed package, so NameNotFoundException means the
     * package is absent.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Credits a rewarded video when the SDK reports the reward: adds the placement's amount to the
     * chips, bumps the watch-video achievement and quest counters, shows any banners and opens a
     * reward popup. The other callbacks do nothing. Unlike the handler branch in myHandler, this
     * one does not refresh textCoin, so the label updates on the next onResume.
     */
    RewardedVideoListener mRewardedVideoListener = new RewardedVideoListener() {
        @Override
        public void onRewardedVideoAvailabilityChanged(boolean b) {

        }

        @Override
        public void onRewardedVideoAdOpened() {

        }

        @Override
        public void onRewardedVideoAdClosed() {

        }

        @Override
        public void onRewardedVideoAdStarted() {

        }

        @Override
        public void onRewardedVideoAdEnded() {

        }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            placement.getRewardName();
            // The amount comes from the placement the SDK reports, not from any value kept in this
            // class.
            final int rewardAmount = placement.getRewardAmount();


            GamePreferences.getInstance().setChips(GamePreferences.getInstance().getChips() + rewardAmount);

            ArrayList<String> banners = new ArrayList<>();
            if (GamePreferences.getInstance().setAchievementData(AQKeys.getInstance().A_WatchVideo, GamePreferences.getInstance().getAchievementData(AQKeys.getInstance().A_WatchVideo) + 1)) {
                banners.add("a-Watch Video");
            }
            if (GamePreferences.getInstance().setQuestData(AQKeys.getInstance().Q_WatchVideo, GamePreferences.getInstance().getQuestData(AQKeys.getInstance().Q_WatchVideo) + 1)) {
                banners.add("q-Watch Video");
            }


            new MyToastMsg(Dashboard.this, banners);
            openMessagePopup("REWARD", "Congratulations! " + rewardAmount + " Coins Added in\nyour account");
        }

        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

        }

        @Override
        public void onRewardedVideoAdClicked(Placement placement) {

        }
    };

    /**
     * Offline shows the connection message; online with a ready video it plays the default
     * placement, and otherwise it shows a come-back-later message. Both online outcomes are logged
     * with whether an ad was available.
     */
    public void onLoadVideoClick() {
        gameSound.buttonClick();
        if (GamePreferences.getInstance().isNetworkAvailable(getApplicationContext())) {
            if (IronSource.isRewardedVideoAvailable()) {
                Answers.getInstance().logCustom(new CustomEvent("WATCH VIDEO FROM DESHBOARD").putCustomAttribute("Ad AVAILABLE", "YES"));
                IronSource.showRewardedVideo(AdsPlacement.DEFAULT_VIDEO);
            } else {
                Answers.getInstance().logCustom(new CustomEvent("WATCH VIDEO FROM DESHBOARD").putCustomAttribute("Ad AVAILABLE", "NO"));
                openMessagePopup("REWARD", "WE ARE PREPARING REWARD FOR YOU, PLEASE CHECK BACK SOON!");
            }
        } else {
            openMessagePopup("CONNECTION", "Cross check your internet connectivity\nand try again");
        }

    }


    /**
     * A generic one-button notice: the right and close buttons are removed and the left one
     * becomes OK, which only dismisses. The dialog cannot be cancelled, so OK is the only way out.
     */
    private void openMessagePopup(String tital, String messages) {
        final Dialog dialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdialog);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;

        int w = width * 780 / 1280, h = height * 600 / 720;
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        frame.width = w;
        frame.height = h;

        FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.btnClose).getLayoutParams();
        frame1.width = width * 80 / 1280;
        frame1.height = width * 80 / 1280;
        frame1.rightMargin = w * 30 / 780;
        frame1.topMargin = h * 24 / 600;

        FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogTitle).getLayoutParams();
        frame2.topMargin = h * 36 / 600;
        TextView DialogTitle = (TextView) dialog.findViewById(R.id.DialogTitle);
        DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(48));
        DialogTitle.setText(tital);
        DialogTitle.setTypeface(fontBold);

        FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
        frame3.width = width * 600 / 1280;
        frame3.height = height * 300 / 720;
        TextView DialogtMessage = (TextView) dialog.findViewById(R.id.DialogtMessage);
        DialogtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
        DialogtMessage.setTypeface(fontBold);
        DialogtMessage.setText(messages);

        w = width * 300 / 1280;
        h = height * 90 / 720;
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnLeft).getLayoutParams();
        linear.width = w;
        linear.height = h;
        linear.rightMargin = width * 20 / 1280;

        LinearLayout.LayoutParams linear1 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnRight).getLayoutParams();
        linear1.width = w;
        linear1.height = h;

        // btnRight is hidden and btnLeft serves as OK.
        Button buttonRight = (Button) dialog.findViewById(R.id.btnRight);
        buttonRight.setVisibility(View.GONE);

        Button close = (Button) dialog.findViewById(R.id.btnClose);
        close.setVisibility(View.GONE);


        Button buttonLeft = (Button) dialog.findViewById(R.id.btnLeft);
        buttonLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        buttonLeft.setTypeface(fontBold);
        buttonLeft.setText(R.string.Ok_Text);

        buttonLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gameSound.buttonClick();
                dialog.dismiss();
            }
        });


        if (!isFinishing() && !dialog.isShowing()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            overridePendingTransition(R.anim.outfromleft, 0);
        }


    }

    /**
     * ACTION_SENDTO with a mailto Uri limits the handling apps to email clients; the subject is
     * fixed and the body is empty.
     */
    protected void sendEmail() {
        Log.i("Send email", "");
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Spades offline Feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(emailIntent);

    }

    /**
     * Set by the delayed task in openRatePopup and consumed once in onResume, which then marks the
     * app rated and announces the unlock.
     */
    private boolean isClickOnRate = false;

    /**
     * Not Now just closes the popup. Rate Us closes it, opens the store listing (the web page if
     * no store app handles it) and sets isClickOnRate 3 seconds later through rateHandler; when
     * offline it shows the connection message instead. The close button is hidden, so only the two
     * buttons end the popup.
     */
    private void openRatePopup() {
        final Dialog dialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdialog);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;

        int w = width * 780 / 1280, h = height * 600 / 720;
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        frame.width = w;
        frame.height = h;

        FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.btnClose).getLayoutParams();
        frame1.width = width * 80 / 1280;
        frame1.height = width * 80 / 1280;
        frame1.rightMargin = w * 30 / 780;
        frame1.topMargin = h * 24 / 600;

        FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogTitle).getLayoutParams();
        frame2.topMargin = h * 36 / 600;
        TextView DialogTitle = (TextView) dialog.findViewById(R.id.DialogTitle);
        DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(48));
        DialogTitle.setTypeface(fontBold);
        DialogTitle.setText("Rate Us");

        FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
        frame3.width = width * 600 / 1280;
        frame3.height = height * 300 / 720;
        TextView DialogtMessage = (TextView) dialog.findViewById(R.id.DialogtMessage);
        DialogtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
        DialogtMessage.setTypeface(fontBold);
        DialogtMessage.setText(R.string.RATEUS_dialogText);

        w = width * 300 / 1280;
        h = height * 90 / 720;
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnLeft).getLayoutParams();
        linear.width = w;
        linear.height = h;
        linear.rightMargin = width * 20 / 1280;

        LinearLayout.LayoutParams linear1 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnRight).getLayoutParams();
        linear1.width = w;
        linear1.height = h;

        Button cancel = (Button) dialog.findViewById(R.id.btnLeft);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        cancel.setTypeface(fontBold);
        cancel.setText("NOT NOW");

        Button Rateus = (Button) dialog.findViewById(R.id.btnRight);
        Rateus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        Rateus.setTypeface(fontBold);
        Rateus.setText("RATE US");

        Button close = (Button) dialog.findViewById(R.id.btnClose);
        close.setVisibility(View.INVISIBLE);


        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                overridePendingTransition(0, android.R.anim.bounce_interpolator);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gameSound.buttonClick();
                dialog.dismiss();
            }
        });

        Rateus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.cancel();
                if (GamePreferences.getInstance().isNetworkAvailable(getApplicationContext())) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(intent);
                    }
                    // Example: the user leaves for the store and comes back after 10 seconds, so
                    // the task has already run and onResume sees the flag and unlocks. Coming back
                    // after 2 seconds, onResume removes the pending task first and nothing is
                    // unlocked.
                    rateHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClickOnRate = true;
                        }
                    }, 3000);

                } else {
                    openMessagePopup("CONNECTION", "Cross check your internet connectivity\nand try again");
                }
            }
        });

        if (!isFinishing() && !dialog.isShowing()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            overridePendingTransition(R.anim.outfromleft, 0);
        }
    }


    /**
     * End-of-game summary showing a title, a message and the formatted coin change, coloured green
     * when coinType is true and red otherwise; onResume passes true for a win and false for a
     * loss. Its buttons offer a rewarded video, the IronSource offerwall (network required) or the
     * coin store, and the close button shows an interstitial.
     */
    private void openMessagePopup_earn_coins(String title, String message, String coin, boolean coinType) {
        final Dialog dialog = new Dialog(Dashboard.this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_youwinscreen);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;

        // The main frame is 570 on a 640 design with a 570:340 ratio: with width 1280 that is 1140
        // by 680.
        int w = get_screen_width_new(570);
        FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frmmainouter).getLayoutParams();
        frm.width = w;
        frm.height = w * 340 / 570;
        w = get_screen_width_new(250);
        FrameLayout.LayoutParams frm1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.tvTitle).getLayoutParams();
        frm1.width = w;
        frm1.height = w * 30 / 250;
        frm1.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        frm1.topMargin = w * 20 / 250;
        w = get_screen_width_new(40);
        FrameLayout.LayoutParams frm2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.btnClose).getLayoutParams();
        frm2.height = w;
        frm2.width = w;
        frm2.gravity = Gravity.TOP | Gravity.RIGHT;
        frm2.topMargin = w * 17 / 40;
        frm2.rightMargin = w * 20 / 40;

        FrameLayout.LayoutParams frm3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frmScoreCard).getLayoutParams();
        frm3.gravity = Gravity.CENTER_HORIZONTAL;
        frm3.topMargin = get_screen_height_new(75);
        frm3.bottomMargin = get_screen_height_new(15);
        frm3.leftMargin = frm3.rightMargin = get_screen_height_new(15);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Eight radii, two per corner, round all four corners by 8 px; shape1 below rounds only
        // the two top corners of the message strip.
        shape.setCornerRadii(new float[]{8, 8, 8, 8, 8, 8, 8, 8});
        shape.setColor(getResources().getColor(R.color.ScorecardBkg));
        dialog.findViewById(R.id.frmScoreCard).setBackgroundDrawable(shape);


        FrameLayout.LayoutParams frm4 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogMessage).getLayoutParams();
        frm4.height = get_screen_height_new(25);
        GradientDrawable shape1 = new GradientDrawable();
        shape1.setShape(GradientDrawable.RECTANGLE);
        shape1.setCornerRadii(new float[]{8, 8, 8, 8, 0, 0, 0, 0});
        shape1.setColor(getResources().getColor(R.color.bkgpatti));
        dialog.findViewById(R.id.DialogMessage).setBackgroundDrawable(shape1);


        FrameLayout.LayoutParams frm5 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.UserCoin).getLayoutParams();
        frm5.height = get_screen_height_new(40);
        frm5.topMargin = get_screen_height_new(25);
        w = get_screen_width_new(25);
        LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) dialog.findViewById(R.id.imgcointitle).getLayoutParams();
        lin.height = w;
        lin.width = w;
        LinearLayout.LayoutParams lin1 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.tvUserCoinValue).getLayoutParams();
        lin1.height = get_screen_height_new(25);
        lin1.leftMargin = get_screen_width_new(5);

        FrameLayout.LayoutParams frm6 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.txtEarnCoins).getLayoutParams();
        frm6.height = get_screen_height_new(25);
        frm6.topMargin = get_screen_height_new(65);

        FrameLayout.LayoutParams frm7 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.lloptions).getLayoutParams();
        frm7.topMargin = get_screen_height_new(95);

        LinearLayout.LayoutParams lin2 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.tvFreeCoinsText).getLayoutParams();
        lin2.height = get_screen_height_new(30);
        LinearLayout.LayoutParams lin3 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.tvOfferWallText).getLayoutParams();
        lin3.height = get_screen_height_new(30);
        LinearLayout.LayoutParams lin4 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.ivStoreText).getLayoutParams();
        lin4.height = get_screen_height_new(30);

        w = get_screen_width_new(51);
        LinearLayout.LayoutParams lin5 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.ivFreeCoins).getLayoutParams();
        lin5.width = w;
        lin5.height = w * 50 / 51;
        lin5.topMargin = w * 8 / 51;

        w = get_screen_width_new(53);
        LinearLayout.LayoutParams lin6 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.ivOfferWall).getLayoutParams();
        lin6.width = w;
        lin6.height = w * 50 / 53;
        lin6.topMargin = w * 8 / 53;

        w = get_screen_width_new(57);
        LinearLayout.LayoutParams lin7 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.ivStore).getLayoutParams();
        lin7.width = w;
        lin7.height = w * 50 / 57;
        lin7.topMargin = w * 8 / 57;

        w = get_screen_width_new(96);
        LinearLayout.LayoutParams lin8 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnFreeCoins).getLayoutParams();
        lin8.width = w;
        lin8.height = w * 34 / 96;
        lin8.topMargin = w * 15 / 96;

        w = get_screen_width_new(96);
        LinearLayout.LayoutParams lin9 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnOfferWall).getLayoutParams();
        lin9.width = w;
        lin9.height = w * 34 / 96;
        lin9.topMargin = w * 15 / 96;

        w = get_screen_width_new(96);
        LinearLayout.LayoutParams lin10 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnStore).getLayoutParams();
        lin10.width = w;
        lin10.height = w * 34 / 96;
        lin10.topMargin = w * 15 / 96;

        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setTypeface(fontBold);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height_new(22));

        ((TextView) dialog.findViewById(R.id.DialogMessage)).setText(message);
        ((TextView) dialog.findViewById(R.id.DialogMessage)).setTypeface(fontBold);
        ((TextView) dialog.findViewById(R.id.DialogMessage)).setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height_new(18));


        ((TextView) dialog.findViewById(R.id.txtEarnCoins)).setTypeface(fontBold);
        ((TextView) dialog.findViewById(R.id.txtEarnCoins)).setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height_new(18));


        ((TextView) dialog.findViewById(R.id.tvFreeCoinsText)).setTypeface(fontNormal);
        ((TextView) dialog.findViewById(R.id.tvFreeCoinsText)).setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height_new(18));

        ((TextView) dialog.findViewById(R.id.tvOfferWallText)).setTypeface(fontNormal);
        ((TextView) dialog.findViewById(R.id.tvOfferWallText)).setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height_new(18));

        ((TextView) dialog.findViewById(R.id.ivStoreText)).setTypeface(fontNormal);
        ((TextView) dialog.findViewById(R.id.ivStoreText)).setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height_new(18));


        ((Button) dialog.findViewById(R.id.btnFreeCoins)).setTypeface(fontBold);
        ((Button) dialog.findViewById(R.id.btnFreeCoins)).setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height_new(14));
        ((Button) dialog.findViewById(R.id.btnOfferWall)).setTypeface(fontBold);
        ((Button) dialog.findViewById(R.id.btnOfferWall)).setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height_new(14));
        ((Button) dialog.findViewById(R.id.btnStore)).setTypeface(fontBold);
        ((Button) dialog.findViewById(R.id.btnStore)).setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height_new(14));


        ((TextView) dialog.findViewById(R.id.tvUserCoinValue)).setText(coin);
        ((TextView) dialog.findViewById(R.id.tvUserCoinValue)).setTypeface(fontBold);
        ((TextView) dialog.findViewById(R.id.tvUserCoinValue)).setTextSize(TypedValue.COMPLEX_UNIT_PX, get_screen_height_new(18));

        if (coinType) {
            ((TextView) dialog.findViewById(R.id.tvUserCoinValue)).setTextColor(getResources().getColor(R.color.coincolorgreen));
        } else {
            ((TextView) dialog.findViewById(R.id.tvUserCoinValue)).setTextColor(getResources().getColor(R.color.coincolorred));
        }

        dialog.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gameSound.buttonClick();
                GamePreferences.getInstance().showInterstitial(getApplicationContext(), false);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btnFreeCoins).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gameSound.buttonClick();
                onLoadVideoClick();
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btnOfferWall).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gameSound.buttonClick();
                // When offline the popup stays open and the connection message opens on top of it.
                if (GamePreferences.getInstance().isNetworkAvailable(getApplicationContext())) {
                    dialog.dismiss();
                    IronSource.showOfferwall();

                } else {
                    openMessagePopup(getString(R.string._TextCONNECTION), getString(R.string._TextCrosscheckConnectivity));
                }

            }
        });

        dialog.findViewById(R.id.btnStore).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gameSound.buttonClick();
                dialog.dismiss();
                Intent i = new Intent(Dashboard.this, CoinMarket.class);
                startActivity(i);
                overridePendingTransition(R.anim.outfromleft, 0);
            }
        });


        if (!isFinishing() && !dialog.isShowing()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            overridePendingTransition(R.anim.outfromleft, 0);
        }


    }

    /**
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * entry, and then nothing happens.
     */
    protected void launchApp(String pkg) {
        Intent mIntent = getPackageManager().getLaunchIntentForPackage(pkg);

        if (mIntent != null) {
            try {
                startActivity(mIntent);
            } catch (ActivityNotFoundException err) {
                Toast.makeText(this, "ActivityNotFoundException", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * The same store-then-web fallback as the rate button, but for any package and with an https
     * web link; offline shows the connection message.
     */
    private void GoToPlayStore(String pkg) {

        if (GamePreferences.getInstance().isNetworkAvailable(getApplicationContext())) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + pkg)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
            }

        } else {
            openMessagePopup("CONNECTION", "Cross check your internet connectivity\nand try again");
        }
    }


    /**
     * Returns the same result as isPackageInstalled, but asks this activity's own package manager.
     */
    private boolean appInstalledOrNot(String pkg) {
        boolean app_installed = false;
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
