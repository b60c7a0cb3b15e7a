/*
 * Builds one card per room from ROOM_NAMES and ROOM_BOOTS, showing the player's coins above them,
 * and sizes every view against a 1280x720 design: widths through getScreenWidth, heights as height
 * * n / 720. Each Join button carries its room index as a tag, so one click path, joinRoom, either
 * starts the game with that boot and closes this screen or leaves the player here with the popup.
 * The width and height fields must be read from GameData before any sizing, as every scaled value
 * is derived from them.
 */
package com.welneto.spadesoffline;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import utility.GameData;
import utility.GamePreferences;
import utility.GameSound;

/**
 * Rooms of rising boot value within the range GameData.chooseBootValue() gives. A room starts a
 * Classic game with its boot; one the chips can't pay opens the lack-of-coins popup.
 */
public class SelectRoom extends Activity {

    /**
     * Parallel to ROOM_BOOTS by index; the loop runs over ROOM_BOOTS.length, so this array needs
     * at least as many entries.
     */
    static final String[] ROOM_NAMES = {"Beginner", "Amateur", "Pro", "Expert", "Master", "Legend"};
    static final long[] ROOM_BOOTS = {100, 1000, 10000, 100000, 500000, 1500000};

    int width, height;
    Typeface fontBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The style is applied before super.onCreate so the window is created with it; only API 26
        // and the two KitKat levels get one.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            getTheme().applyStyle(R.style.Transparen11, true);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
            getTheme().applyStyle(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, true);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_room);

        // SplashActivity stores the longer screen side here, so with both values still 0 every
        // scaled size below would be 0.
        width = GameData.getInstance().gameWidth;
        height = GameData.getInstance().gameHeight;
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");

        ScreenCommon.setUpFrame(this, fontBold, 610, 15);

        TextView textChips = (TextView) findViewById(R.id.textChips);
        textChips.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(32));
        textChips.setTypeface(fontBold);
        textChips.setText("COINS : " + GameData.getInstance().getCoinsFormat(GamePreferences.getInstance().getChips()));

        LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) findViewById(R.id.hsvRooms).getLayoutParams();
        // The room strip takes 1180/1280 of the width, for example 1770 px on a 1920 px screen.
        lin.width = width * 1180 / 1280;
        lin.topMargin = height * 30 / 720;

        setUpRooms();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the immersive flags each time the window regains focus, for example after a
        // popup closes.
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(ScreenCommon.IMMERSIVE_FLAGS);
    }

    private void setUpRooms() {
        LinearLayout llRoomList = (LinearLayout) findViewById(R.id.llRoomList);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int ipos = 0; ipos < ROOM_BOOTS.length; ipos++) {
            // Inflating against llRoomList without attaching gives the item
            // LinearLayout.LayoutParams, which the cast below relies on before addView.
            FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.selectroom_item, llRoomList, false);

            FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) layout.findViewById(R.id.RoomContainer).getLayoutParams();
            frame.width = getScreenWidth(270);
            frame.height = height * 400 / 720;

            TextView name = (TextView) layout.findViewById(R.id.RoomName);
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(44));
            name.setTypeface(fontBold);
            name.setText(ROOM_NAMES[ipos]);

            TextView boot = (TextView) layout.findViewById(R.id.RoomBoot);
            boot.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
            boot.setTypeface(fontBold);
            boot.setText("BOOT\n" + GameData.getInstance().getCoinsFormat(ROOM_BOOTS[ipos]));
            ((LinearLayout.LayoutParams) boot.getLayoutParams()).setMargins(0, height * 30 / 720, 0, height * 30 / 720);

            Button join = (Button) layout.findViewById(R.id.btnJoin);
            join.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(32));
            join.setTypeface(fontBold);
            LinearLayout.LayoutParams linJoin = (LinearLayout.LayoutParams) join.getLayoutParams();
            linJoin.width = getScreenWidth(180);
            linJoin.height = height * 74 / 720;
            // The index travels in the tag so the shared listener body can look up the boot
            // without capturing the loop variable.
            join.setTag(ipos);
            join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameSound.getInstance(SelectRoom.this).buttonClick();
                    joinRoom((Integer) v.getTag());
                }
            });

            LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) layout.getLayoutParams();
            lin.leftMargin = lin.rightMargin = getScreenWidth(10);
            llRoomList.addView(layout, lin);
        }
    }

    private void joinRoom(int index) {
        // Only a strictly smaller balance is refused: 1000 chips can join the 1000-boot room.
        if (GamePreferences.getInstance().getChips() < ROOM_BOOTS[index]) {
            ScreenCommon.openLackOfChipsPopup(this);
        } else {
            ScreenCommon.startGame(this, GameData.ClassicPlay, ROOM_BOOTS[index], GameData.MIN_POINT, GameData.MAX_POINT);
            // Finishing removes the room list, so leaving the game does not come back to it.
            finish();
        }
    }

    /**
     * Scales a length from the 1280-wide design with integer division, for example 270 on a 1920
     * px screen gives 405.
     */
    private int getScreenWidth(int w) {
        return width * w / 1280;
    }
}
