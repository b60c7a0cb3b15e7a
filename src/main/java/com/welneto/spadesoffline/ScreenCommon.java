/*
 * Sizes and wires the chrome that several screens share. Each size is the screen size times a
 * value from a 1280x720 design, over 1280 or 720, using GameData's gameWidth and gameHeight, so
 * those must be set before any call. setUpFrame turns on full screen first, then resizes the
 * background, title and close button. startGame stores the game settings before launching
 * PlayingActivity, so that activity finds them already set. Both popups go through one builder
 * that inflates customdialog, resizes it, picks its buttons and shows it only if the activity is
 * not finishing.
 */
package com.welneto.spadesoffline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import utility.GameData;
import utility.GamePreferences;
import utility.GameSound;

/**
 * What UserProfile, SelectRoom and CreateCustomTable share: immersive full screen, starting a new
 * game the way Dashboard.donPlayingButtonClicked does, and the customdialog popups sized like
 * Dashboard's from the 1280x720 design (a one-button message, and the lack-of-coins popup whose
 * BUY COINS opens the coin market).
 */
class ScreenCommon {

    /**
     * Hides both the status and navigation bars and lays content out beneath them; sticky mode
     * lets a swipe show the bars for a moment without clearing these bits.
     */
    static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    /**
     * Sticky immersive mode, put back whenever the status bar comes back.
     */
    static void fullScreen(Activity activity) {
        // The window flag hides the status bar on its own, apart from the decor view's visibility
        // bits set next.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(IMMERSIVE_FLAGS);
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // The flags are put back only when the status-bar bit has been cleared, so the
                // change this call causes does not trigger another call.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
                    decorView.setSystemUiVisibility(IMMERSIVE_FLAGS);
            }
        });
    }

    /**
     * Full screen and the frame the three screens share, sized from the 1280x720 design: the
     * background panel (frameHeight of 720 tall), the title (titleTop below the top) and the close
     * button.
     */
    static void setUpFrame(final Activity activity, Typeface fontBold, int frameHeight, int titleTop) {
        fullScreen(activity);
        // Example on 1920x1080: the background is 1920*1220/1280 = 1830 wide, and a frameHeight of
        // 600 gives 1080*600/720 = 900 tall; integer division drops any fraction.
        int width = GameData.getInstance().gameWidth, height = GameData.getInstance().gameHeight;
        FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams) activity.findViewById(R.id.MainBackground).getLayoutParams();
        frm.width = width * 1220 / 1280;
        frm.height = height * frameHeight / 720;

        TextView title = (TextView) activity.findViewById(R.id.TitleText);
        // The size is in pixels, not sp, so text follows the screen width and ignores the user's
        // font scale: 72 px at 1920 wide.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 48 / 1280);
        title.setTypeface(fontBold);
        ((LinearLayout.LayoutParams) title.getLayoutParams()).topMargin = height * titleTop / 720;

        Button close = (Button) activity.findViewById(R.id.btnClose);
        FrameLayout.LayoutParams frm1 = (FrameLayout.LayoutParams) close.getLayoutParams();
        // The close button is square, sized from the width alone: 120 px at 1920 wide.
        frm1.width = frm1.height = width * 80 / 1280;
        frm1.rightMargin = width * 30 / 1280;
        frm1.topMargin = height * 20 / 720;
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameSound.getInstance(activity).buttonClick();
                activity.finish();
                // Given after finish, this slides the closing screen out with intoright and uses
                // no enter animation.
                activity.overridePendingTransition(0, R.anim.intoright);
            }
        });
    }

    /**
     * A new game as Dashboard.donPlayingButtonClicked starts one: boot value, mode and point range
     * are stored, then PlayingActivity opens with RESUME=false.
     */
    static void startGame(Activity activity, int gameType, long bootValue, int minPoints, int maxPoints) {
        // All four values are written before startActivity, so they are in place when
        // PlayingActivity starts.
        GameData.getInstance().BootValuE = bootValue;
        GamePreferences.getInstance().setGameType(gameType);
        GamePreferences.getInstance().setMinGamPoints(minPoints);
        GamePreferences.getInstance().setMaxGamPoints(maxPoints);
        Intent i = new Intent(activity, PlayingActivity.class);
        i.putExtra("RESUME", false);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.outfromleft, 0);
    }

    /**
     * Passing false hides the right button, and the left one reads Ok.
     */
    static Dialog openMessagePopup(Activity activity, String title, String message) {
        return open(activity, title, message, false);
    }

    static Dialog openLackOfChipsPopup(Activity activity) {
        return open(activity, "Lack Of Coins?", "YOU DON'T HAVE ENOUGH\nCOINS, LETS PURCHASE AND\nCONTINUE", true);
    }

    private static Dialog open(final Activity activity, String title, String message, boolean lackOfChips) {
        int width = GameData.getInstance().gameWidth, height = GameData.getInstance().gameHeight;
        // The font is loaded from assets on every popup; createFromAsset throws a RuntimeException
        // if the file is missing.
        Typeface fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");
        final Dialog dialog = new Dialog(activity, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdialog);
        // With cancelling off, back and outside touches do nothing, so only the buttons close the
        // popup.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;

        // The 780x600 design box becomes 1170x900 on 1920x1080, and h is reused so the title
        // margin follows the dialog height: 900*36/600 = 54.
        int w = width * 780 / 1280, h = height * 600 / 720;
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        frame.width = w;
        frame.height = h;

        FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogTitle).getLayoutParams();
        frame2.topMargin = h * 36 / 600;
        TextView DialogTitle = (TextView) dialog.findViewById(R.id.DialogTitle);
        DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 48 / 1280);
        DialogTitle.setTypeface(fontBold);
        DialogTitle.setText(title);

        FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
        frame3.width = width * 600 / 1280;
        frame3.height = height * 300 / 720;
        TextView DialogtMessage = (TextView) dialog.findViewById(R.id.DialogtMessage);
        DialogtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 40 / 1280);
        DialogtMessage.setTypeface(fontBold);
        DialogtMessage.setText(message);

        // w and h are reused for both buttons: 450x135 on 1920x1080.
        w = width * 300 / 1280;
        h = height * 90 / 720;
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnLeft).getLayoutParams();
        linear.width = w;
        linear.height = h;
        linear.rightMargin = width * 20 / 1280;

        LinearLayout.LayoutParams linear1 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnRight).getLayoutParams();
        linear1.width = w;
        linear1.height = h;

        // INVISIBLE hides the dialog's close button but keeps its space in the layout.
        dialog.findViewById(R.id.btnClose).setVisibility(View.INVISIBLE);

        Button buttonLeft = (Button) dialog.findViewById(R.id.btnLeft);
        buttonLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 36 / 1280);
        buttonLeft.setTypeface(fontBold);
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameSound.getInstance(activity).buttonClick();
                // In the lack-of-coins popup this same button is CANCEL, so either way it only
                // dismisses.
                dialog.dismiss();
            }
        });

        Button buttonRight = (Button) dialog.findViewById(R.id.btnRight);
        buttonRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 36 / 1280);
        buttonRight.setTypeface(fontBold);
        if (lackOfChips) {
            buttonLeft.setBackgroundResource(R.drawable.cancel_button);
            buttonLeft.setText("CANCEL");
            buttonRight.setText("BUY COINS");
            buttonRight.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    GameSound.getInstance(activity).buttonClick();
                    // The popup is dismissed before the market opens, so it is gone when the
                    // player comes back.
                    dialog.dismiss();
                    activity.startActivity(new Intent(activity, CoinMarket.class));
                    activity.overridePendingTransition(R.anim.outfromleft, 0);
                }
            });
        } else {
            buttonLeft.setText(R.string.Ok_Text);
            // GONE takes the right button out of the layout, so the left one stands alone, still
            // with its right margin.
            buttonRight.setVisibility(View.GONE);
        }

        // No popup is shown over a finishing activity, but the dialog is still returned.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            // Not focusable while it appears, the dialog cannot take focus and bring the bars
            // back. The activity's visibility bits are then copied onto its decor view, and focus
            // is given back so it can take key input.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        return dialog;
    }
}
