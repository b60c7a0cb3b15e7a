/*
 * Shows a scrollable list of either achievements or daily quests, picked by the boolean intent
 * extra "isAchievements". onCreate applies a theme, loads the layout, hides the system bars, loads
 * two fonts and sets the title. It sizes the fixed views, then 150 ms later builds one row per
 * entry. Rows read parallel arrays from AQKeys and per-key claim flags from GamePreferences,
 * matched by index. A row's claim button adds its reward to the chips, records the claim and opens
 * a popup. Every size is scaled from a 640-unit design width through getScreenWidth.
 */
package com.welneto.spadesoffline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import utility.AQKeys;
import utility.GameData;
import utility.GamePreferences;
import utility.GameSound;

public class AchievementClass extends Activity {
    int height, width;
    /**
     * Both fonts are loaded in onCreate before SetLayout and the delayed row build run, so
     * setItemLayout and openMessagePopup can use them without a null check.
     */
    Typeface fontBold, fontNormal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it is in place before the window is built.
        // Only API 26 and the two KitKat levels get a style here; every other level keeps the
        // manifest theme.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            getTheme().applyStyle(R.style.Transparen11, true);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
            getTheme().applyStyle(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, true);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_achivements);


        // Runs after setContentView, so the immersive flags are set on the decor view of the
        // inflated layout.
        screen();

        height = GameData.getInstance().gameHeight;
        width = GameData.getInstance().gameWidth;
        fontNormal = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic.otf");
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");
        TextView textView = (TextView) findViewById(R.id.TitleText);
        textView.setTypeface(fontBold);
        // Defaults to true, so an intent without the extra opens the achievements list.
        final boolean isAchievements = getIntent().getBooleanExtra("isAchievements", true);
        if (isAchievements) {
            textView.setText("Achievements".toUpperCase());
        } else {
            textView.setText("Daily Quests".toUpperCase());
        }
        SetLayout();
        // The Handler is created on the main thread, so the row build runs there, after onCreate
        // returns and the first layout pass has been queued.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setItemLayout(isAchievements);
            }
        }, 150);
    }

    @SuppressLint("WrongViewCast")
    private void SetLayout() {
        int w, h;
        w = getScreenWidth(620);
        // Keeps the 620x322 design ratio. For example, gameWidth 1280 gives w = 1280*620/640 =
        // 1240 and h = 1240*322/620 = 644.
        h = w * 322 / 620;
        FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams) findViewById(R.id.MainBackground).getLayoutParams();
        frm.width = w;
        frm.height = h;

        LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) findViewById(R.id.TitleText).getLayoutParams();
        // Uses 570 as the divisor even though w is the 620-unit width. With w = 1240 the title is
        // 1240*60/570 = 130 px tall.
        lin.height = w * 60 / 570;

        w = getScreenWidth(580);
        h = w * 240 / 580;
        FrameLayout.LayoutParams frm1 = (FrameLayout.LayoutParams) findViewById(R.id.mScrollView).getLayoutParams();
        frm1.width = w;
        frm1.height = h;
        // With gameWidth 1280, w = 1160, h = 480 and topMargin = 1160*10/580 = 20.
        frm1.topMargin = w * 10 / 580;

        w = getScreenWidth(42);
        int margin = getScreenWidth(12);
        FrameLayout.LayoutParams frm2 = (FrameLayout.LayoutParams) findViewById(R.id.btnClose).getLayoutParams();
        frm2.height = w;
        frm2.width = w;
        // Square close button with the same margin on all four sides.
        frm2.setMargins(margin, margin, margin, margin);

        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameSound.getInstance(AchievementClass.this).buttonClick();
                finish();
                // Called after finish() so the exit animation replaces the default one for this
                // close.
                overridePendingTransition(0, R.anim.intoright);
            }
        });
    }

    /**
     * Builds the rows from parallel arrays that must stay aligned by index. The loop runs over
     * titleArray.length, so the description, reward, progress and claim arrays must each hold at
     * least that many entries or indexing throws. The claim flags are read key by key in the order
     * of the key arrays, which ties each flag to the title at the same position.
     */
    private void setItemLayout(boolean isAchievements) {
        String[] titleArray, descriptionArray;
        long[] coinValueArray;
        float[] progressArray;
        Boolean[] claimedArray;
        if (isAchievements) {
            titleArray = AQKeys.getInstance().achievementTitleArray;
            descriptionArray = AQKeys.getInstance().getAchievementDescriptionArray();
            coinValueArray = AQKeys.getInstance().achievementRewardValuesArray;
            progressArray = AQKeys.getInstance().getAchievementProgressValuesArray();
            ArrayList<Boolean> achievementClaims = new ArrayList<>();
            for (String key : AQKeys.getInstance().achievementKeysArray) {
                achievementClaims.add(GamePreferences.getInstance().getAchievementClaim(key));
            }

            claimedArray = new Boolean[achievementClaims.size()];
            achievementClaims.toArray(claimedArray);
        } else {
            titleArray = AQKeys.getInstance().questTitleArray;
            descriptionArray = AQKeys.getInstance().getQuestDescriptionArray();
            coinValueArray = AQKeys.getInstance().questRewardValuesArray;
            progressArray = AQKeys.getInstance().getQuestProgressValuesArray();

            ArrayList<Boolean> questClaims = new ArrayList<>();
            for (String key : AQKeys.getInstance().questKeysArray) {
                questClaims.add(GamePreferences.getInstance().getQuestClaim(key));
            }

            claimedArray = new Boolean[questClaims.size()];
            questClaims.toArray(claimedArray);
        }


        LinearLayout parentLayout = findViewById(R.id.llScrollView);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int index = 0; index < titleArray.length; index++) {
            // A new row is inflated for each entry; its child views are sized below, before
            // addView attaches it.
            LinearLayout itemToAdd = (LinearLayout) inflater.inflate(R.layout.item_achivements, null, false);

            final Button btnClaim = itemToAdd.findViewById(R.id.btnClaim);
            final ProgressBar progressBar = itemToAdd.findViewById(R.id.progressBar);

            int w, h;

            w = getScreenWidth(560);
            LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) itemToAdd.findViewById(R.id.mainOuterFrame).getLayoutParams();
            lin.width = w;
            // The top and bottom margins are equal. At gameWidth 1280, w = 1120 and each margin is
            // 6 px.
            lin.bottomMargin = lin.topMargin = w * 3 / 560;

            w = getScreenWidth(41);
            LinearLayout.LayoutParams lin1 = (LinearLayout.LayoutParams) itemToAdd.findViewById(R.id.ivCup).getLayoutParams();
            lin1.height = w;
            lin1.width = w;
            // Left margin is 5/41 of the cup size, for example 82*5/41 = 10 px at gameWidth 1280.
            lin1.leftMargin = w * 5 / 41;

            w = getScreenWidth(320);
            LinearLayout.LayoutParams lin2 = (LinearLayout.LayoutParams) itemToAdd.findViewById(R.id.llCenter).getLayoutParams();
            lin2.width = w;

            // lin2 is reused for the progress bar while w still holds the 320-unit center width,
            // so the bar height is 10/320 of that width.
            lin2 = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
            lin2.height = w * 10 / 320;
            lin2.topMargin = w * 3 / 320;

            w = getScreenWidth(70);
            LinearLayout.LayoutParams lin5 = (LinearLayout.LayoutParams) itemToAdd.findViewById(R.id.llLayoutCoin).getLayoutParams();
            lin5.width = w;

            w = getScreenWidth(18);
            LinearLayout.LayoutParams lin6 = (LinearLayout.LayoutParams) itemToAdd.findViewById(R.id.imgCoin).getLayoutParams();
            lin6.height = w;
            lin6.width = w;

            w = getScreenWidth(89);
            h = w * 25 / 89;
            LinearLayout.LayoutParams lin3 = (LinearLayout.LayoutParams) btnClaim.getLayoutParams();
            lin3.width = w;
            lin3.height = h;
            lin3.leftMargin = w * 5 / 89;

            TextView tvTitle = itemToAdd.findViewById(R.id.tvTitle);
            tvTitle.setTypeface(fontBold);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(15));
            tvTitle.setText(titleArray[index].toUpperCase());

            TextView tvDescription = itemToAdd.findViewById(R.id.tvDescription);
            tvDescription.setTypeface(fontNormal);
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(12));
            tvDescription.setText(descriptionArray[index]);

            float progressValue = progressArray[index];
            // The cast drops the fraction, so 99.9 draws as 99. The enable check below uses the
            // float itself, so 99.9 also stays locked.
            progressBar.setProgress((int) progressValue);

            TextView tvCoinValue = itemToAdd.findViewById(R.id.tvCoinValue);
            tvCoinValue.setTypeface(fontNormal);
            tvCoinValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(15));
            tvCoinValue.setText(GameData.getInstance().getCoinsFormat(coinValueArray[index]));

            // The tag carries the row index into the shared-style click listener, which reads the
            // reward and claim slot from it.
            btnClaim.setTag(index);
            // Three states. Already claimed shows the claimed art. Unclaimed with progress at or
            // above 100 is enabled. Anything else is disabled.
            if (claimedArray[index]) {
                btnClaim.setClickable(false);
                btnClaim.setEnabled(false);
                btnClaim.setBackgroundResource(R.drawable.ach_btn_claimed);
            } else {

                if (progressValue >= 100) {
                    btnClaim.setEnabled(true);
                    btnClaim.setClickable(true);
                    btnClaim.setBackgroundResource(R.drawable.drawable_ach_btn_claim_enabled);
                } else {
                    btnClaim.setEnabled(false);
                    btnClaim.setClickable(false);
                    btnClaim.setBackgroundResource(R.drawable.ach_btn_claim_disable);
                }
            }

            btnClaim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order of steps: credit the chips, persist the claim, then disable this
                    // button. The disabled button stops a second tap from paying the same reward
                    // again while the screen stays open.
                    final int tag = (int) v.getTag();
                    GameSound.getInstance(AchievementClass.this).CoinCollection();
                    // Adds the row's reward to the current chip total read from preferences, so
                    // each claim increases it by coinValueArray[tag].
                    GamePreferences.getInstance().setChips(GamePreferences.getInstance().getChips() + coinValueArray[tag]);
                    setClaimedData(isAchievements, tag);
                    btnClaim.setClickable(false);
                    btnClaim.setEnabled(false);
                    btnClaim.setBackgroundResource(R.drawable.ach_btn_claimed);
                    // The message is the formatted reward followed by a localized suffix string.
                    openMessagePopup(getString(R.string._TextCongratulations), GameData.getInstance().getCoinsFormat(coinValueArray[tag]) + getString(R.string._TextCoinsAddedto));
                }
            });
            parentLayout.addView(itemToAdd);
        }
    }

    /**
     * Stores the claim by row index, not by key. This relies on the row index matching the
     * position in the key arrays that setItemLayout read the flags from.
     */
    private void setClaimedData(boolean isAchievements, int index) {
        if (isAchievements)
            GamePreferences.getInstance().setAchievementClaim(index);
        else
            GamePreferences.getInstance().setQuestClaim(index);
    }

    /**
     * Scales a length from the 640-unit design width to the game width, multiplying before
     * dividing so integer division truncates only once. For example, gameWidth 1080 and w = 560
     * give 1080*560/640 = 945.
     */
    private int getScreenWidth(int w) {
        return (GameData.getInstance().gameWidth * w / 640);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the immersive flags each time the window regains focus, for example after the
        // claim popup closes. Focus changes can bring the bars back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (hasFocus) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    // Keeps the activity in immersive fullscreen mode
    private void screen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // The listener re-applies the same flags whenever the fullscreen bit is cleared, such
            // as when a swipe reveals the bars, so they hide again.
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Acts only when the fullscreen bit is off. This avoids re-setting flags on
                    // changes that keep the bars hidden.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                }
            });
        }
    }

    /**
     * Reuses the shared dialog layout as a single-button notice. The right and close buttons are
     * hidden, and setCancelable(false) makes OK the only way to dismiss it.
     */
    private void openMessagePopup(String title, String message) {
        final Dialog dialog = new Dialog(AchievementClass.this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdialog);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
        int w, h;
        w = getScreenWidth(390);
        // Keeps the 390x300 design ratio. At gameWidth 1280, w = 780 and h = 600.
        h = w * 300 / 390;
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        frame.width = w;
        frame.height = h;

        w = getScreenWidth(40);
        FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.btnClose).getLayoutParams();
        frame1.width = w;
        frame1.height = w;
        // Close-button margins scale with its own size: 15/40 and 12/40 of w, which is 30 and 24
        // px at gameWidth 1280 (w = 80).
        frame1.rightMargin = w * 15 / 40;
        frame1.topMargin = w * 12 / 40;

        w = getScreenWidth(390);
        FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogTitle).getLayoutParams();
        frame2.topMargin = w * 18 / 390;
        TextView DialogTitle = (TextView) dialog.findViewById(R.id.DialogTitle);
        DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(24));
        DialogTitle.setText(title);
        DialogTitle.setTypeface(fontBold);

        w = getScreenWidth(300);
        h = w * 150 / 300;
        FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
        frame3.width = w;
        frame3.height = h;

        TextView DialogtMessage = (TextView) dialog.findViewById(R.id.DialogtMessage);
        DialogtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(23));
        DialogtMessage.setTypeface(fontBold);
        DialogtMessage.setText(message);

        w = getScreenWidth(150);
        h = w * 45 / 150;
        // btnLeft gets a right margin of 10/150 of its width. btnRight is sized the same, then
        // hidden.
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnLeft).getLayoutParams();
        linear.width = w;
        linear.height = h;
        linear.rightMargin = w * 10 / 150;

        linear = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnRight).getLayoutParams();
        linear.width = w;
        linear.height = h;
        ((Button) dialog.findViewById(R.id.btnRight)).setVisibility(View.GONE);
        ((Button) dialog.findViewById(R.id.btnClose)).setVisibility(View.GONE);

        Button btnLeft = (Button) dialog.findViewById(R.id.btnLeft);
        btnLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(23));
        btnLeft.setTypeface(fontBold);
        btnLeft.setText(R.string.Ok_Text);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameSound.getInstance(AchievementClass.this).buttonClick();
                dialog.dismiss();
            }
        });


        // Showing a dialog for a finishing activity can fail with a bad window token, so the popup
        // is skipped then.
        if (!isFinishing()) {
            if (!dialog.isShowing()) {
                // The dialog is shown while not focusable so that taking focus does not bring the
                // system bars back. Next, the activity's visibility flags are copied onto the
                // dialog's decor view. Last, the flag is cleared so the dialog can take taps.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.show();
                dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                overridePendingTransition(R.anim.outfromleft, 0);
            }
        }
    }
}
