package com.welneto.spadesoffline;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import utility.GameData;
import utility.GamePreferences;
import utility.GameSound;

/**
 * The private table, locked until the app is rated. Unlocked, the player picks a mode and the
 * points to win and to lose, and starts the game as Dashboard does.
 */
public class CreateCustomTable extends Activity {

    int width, height;
    Typeface fontBold;
    Button[] modeButtons = new Button[Dashboard.GameName.length];
    int selectedMode = GameData.ClassicPlay;
    EditText etPointsWin, etPointsLose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            getTheme().applyStyle(R.style.Transparen11, true);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
            getTheme().applyStyle(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, true);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_custom_table);

        width = GameData.getInstance().gameWidth;
        height = GameData.getInstance().gameHeight;
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");

        ScreenCommon.setUpFrame(this, fontBold, 610, 15);

        TextView textLocked = (TextView) findViewById(R.id.textLocked);
        textLocked.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
        textLocked.setTypeface(fontBold);
        ((LinearLayout.LayoutParams) textLocked.getLayoutParams()).topMargin = height * 120 / 720;

        // The rate prompt's RATE US, then a return to Dashboard, sets the flag; until then only the way to
        // unlock is shown.
        if (GamePreferences.getInstance().getIsAppRated()) {
            textLocked.setVisibility(View.GONE);
            setUpTable();
        } else {
            findViewById(R.id.llTable).setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(ScreenCommon.IMMERSIVE_FLAGS);
    }

    private void setUpTable() {
        ((LinearLayout.LayoutParams) findViewById(R.id.llTable).getLayoutParams()).topMargin = height * 30 / 720;

        // One button per mode, in the order of the game type numbers.
        LinearLayout llModes = (LinearLayout) findViewById(R.id.llModes);
        for (int i = 0; i < modeButtons.length; i++) {
            Button mode = new Button(this);
            mode.setText(Dashboard.GameName[i].toUpperCase());
            mode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(32));
            mode.setTypeface(fontBold);
            mode.setPadding(0, 0, 0, 0);
            mode.setTag(i);
            mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameSound.getInstance(CreateCustomTable.this).buttonClick();
                    selectMode((Integer) v.getTag());
                }
            });
            LinearLayout.LayoutParams lin = new LinearLayout.LayoutParams(getScreenWidth(200), height * 80 / 720);
            lin.leftMargin = lin.rightMargin = getScreenWidth(10);
            llModes.addView(mode, lin);
            modeButtons[i] = mode;
        }
        selectMode(selectedMode);

        int[] labelIds = {R.id.textPointsWin, R.id.textPointsLose};
        for (int id : labelIds) {
            TextView label = (TextView) findViewById(id);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
            label.setTypeface(fontBold);
            label.setSingleLine(true);
            ((LinearLayout.LayoutParams) label.getLayoutParams()).width = getScreenWidth(380);
            ((LinearLayout.LayoutParams) ((View) label.getParent()).getLayoutParams()).topMargin = height * 30 / 720;
        }

        // Prefilled with the points remembered from the last private table. Nothing stored yet
        // (0) shows the standard limits.
        int maxPoints = GamePreferences.getInstance().getMaxPointsloc();
        int minPoints = GamePreferences.getInstance().getMinPointloc();
        etPointsWin = (EditText) findViewById(R.id.etPointsWin);
        etPointsWin.setText(String.valueOf(maxPoints == 0 ? GameData.MAX_POINT : maxPoints));
        etPointsLose = (EditText) findViewById(R.id.etPointsLose);
        etPointsLose.setText(String.valueOf(minPoints == 0 ? GameData.MIN_POINT : minPoints));
        for (EditText et : new EditText[]{etPointsWin, etPointsLose}) {
            et.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
            et.setTypeface(fontBold);
            LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) et.getLayoutParams();
            lin.width = getScreenWidth(200);
            lin.height = height * 70 / 720;
        }

        Button play = (Button) findViewById(R.id.btnPlay);
        play.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        play.setTypeface(fontBold);
        LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) play.getLayoutParams();
        lin.width = getScreenWidth(240);
        lin.height = height * 80 / 720;
        lin.topMargin = height * 40 / 720;
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameSound.getInstance(CreateCustomTable.this).buttonClick();
                playClicked();
            }
        });
    }

    private void selectMode(int mode) {
        selectedMode = mode;
        for (int i = 0; i < modeButtons.length; i++) {
            modeButtons[i].setBackgroundColor(i == mode ? Color.parseColor("#F9A825") : Color.parseColor("#1E3A5F"));
            modeButtons[i].setTextColor(i == mode ? Color.parseColor("#1B1B1B") : Color.WHITE);
        }
    }

    private void playClicked() {
        int maxPoints, minPoints;
        try {
            maxPoints = Integer.parseInt(etPointsWin.getText().toString().trim());
            minPoints = Integer.parseInt(etPointsLose.getText().toString().trim());
        } catch (NumberFormatException e) {
            maxPoints = minPoints = 0;
        }
        if (maxPoints <= 0 || minPoints >= 0) {
            ScreenCommon.openMessagePopup(this, "Points", "Points to win must be above 0\nand points to lose below 0.");
            return;
        }
        GamePreferences.getInstance().setMaxPointsloc(maxPoints);
        GamePreferences.getInstance().setMinPointsloc(minPoints);
        // The same threshold as Dashboard: a new game needs at least 100 chips.
        if (GamePreferences.getInstance().getChips() < 100) {
            ScreenCommon.openLackOfChipsPopup(this);
        } else {
            ScreenCommon.startGame(this, selectedMode, GameData.getInstance().chooseBootValue(), minPoints, maxPoints);
            finish();
        }
    }

    private int getScreenWidth(int w) {
        return width * w / 1280;
    }
}
