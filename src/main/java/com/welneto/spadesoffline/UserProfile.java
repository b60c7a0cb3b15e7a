/*
 * Lets the player edit the name, pick an avatar and read the statistics, with every size scaled
 * from a 1280x720 design. The avatar is stored in GamePreferences as a value plus a type flag:
 * true for a drawable name such as avt5, false for a file path; showAvatar reads that pair back
 * into the large picture after every change. A gallery pick returns through onActivityResult, is
 * copied into app storage, becomes the avatar and is appended to a saved path list, after which
 * setUpAvatars rebuilds the strip so the new picture can be chosen again.
 */
package com.welneto.spadesoffline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import utility.GameData;
import utility.GamePreferences;
import utility.GameSound;

/**
 * The player's name, avatar (premade avt1..avt22 or a picture from the gallery) and the statistics
 * GamePreferences keeps. Dashboard shows the new name and avatar in its onResume.
 */
public class UserProfile extends Activity {

    /**
     * The premade avatars are looked up by the names avt1 through avt22.
     */
    static final int AVATAR_COUNT = 22;
    /**
     * Lets onActivityResult tell the gallery result apart from any other.
     */
    static final int GALLERY_REQUEST = 101;
    /**
     * Array name under which the paths of the gallery pictures are kept.
     */
    static final String GALLERY_AVATARS = "CameraGallaryAvatar";

    int width, height;
    Typeface fontBold;
    /**
     * The large current avatar; showAvatar refreshes it whenever the choice changes.
     */
    RoundedImageView ImageProfile;
    EditText etUserName;
    /**
     * Emptied and refilled by every setUpAvatars call.
     */
    LinearLayout llAvatarList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The style is applied before super.onCreate so the window is created with it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            getTheme().applyStyle(R.style.Transparen11, true);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
            getTheme().applyStyle(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, true);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);

        // Read first, since every getScreenWidth call below depends on width.
        width = GameData.getInstance().gameWidth;
        height = GameData.getInstance().gameHeight;
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");

        ScreenCommon.setUpFrame(this, fontBold, 660, 10);

        ImageProfile = (RoundedImageView) findViewById(R.id.ImageProfile);
        ImageProfile.setCornerRadius(getScreenWidth(20));
        LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) ImageProfile.getLayoutParams();
        lin.width = lin.height = getScreenWidth(150);
        lin.topMargin = height * 10 / 720;
        // Needs ImageProfile assigned above, as showAvatar draws into it.
        showAvatar();

        etUserName = (EditText) findViewById(R.id.etUserName);
        etUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        etUserName.setTypeface(fontBold);
        etUserName.setText(GamePreferences.getInstance().getUsername());
        LinearLayout.LayoutParams lin1 = (LinearLayout.LayoutParams) etUserName.getLayoutParams();
        lin1.width = getScreenWidth(400);
        lin1.height = height * 70 / 720;
        lin1.topMargin = height * 20 / 720;

        Button save = (Button) findViewById(R.id.btnSaveName);
        Button gallery = (Button) findViewById(R.id.btnGallery);
        // Both buttons get the same font, size and margins.
        for (Button b : new Button[]{save, gallery}) {
            b.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(32));
            b.setTypeface(fontBold);
            LinearLayout.LayoutParams lin2 = (LinearLayout.LayoutParams) b.getLayoutParams();
            lin2.width = getScreenWidth(190);
            lin2.height = height * 70 / 720;
            lin2.topMargin = height * 20 / 720;
            lin2.leftMargin = lin2.rightMargin = getScreenWidth(10);
        }
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameSound.getInstance(UserProfile.this).buttonClick();
                saveName();
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameSound.getInstance(UserProfile.this).buttonClick();
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("image/*");
                startActivityForResult(i, GALLERY_REQUEST);
            }
        });

        setUpStatistics();

        LinearLayout.LayoutParams lin3 = (LinearLayout.LayoutParams) findViewById(R.id.hsvAvatars).getLayoutParams();
        lin3.width = width * 1160 / 1280;
        lin3.topMargin = height * 10 / 720;
        // Assigned before setUpAvatars, which adds to this field.
        llAvatarList = (LinearLayout) findViewById(R.id.llAvatarList);
        setUpAvatars();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(ScreenCommon.IMMERSIVE_FLAGS);
    }

    private void saveName() {
        // Trimming makes a name of only spaces count as empty, so it shows the popup and nothing
        // is saved.
        String name = etUserName.getText().toString().trim();
        if (name.length() == 0) {
            ScreenCommon.openMessagePopup(this, "Name", "Please enter your name.");
            return;
        }
        GamePreferences.getInstance().setUsername(name);
        // Writing the trimmed text back makes the field match what was stored.
        etUserName.setText(name);
        // Clearing focus and hiding the soft keyboard end editing once the name is saved.
        etUserName.clearFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etUserName.getWindowToken(), 0);
    }

    /**
     * The same lookup as Dashboard: a drawable name when the avatar type is true, a file path
     * otherwise.
     */
    private void showAvatar() {
        // Any failure in the lookup is printed and the picture stays as it was.
        try {
            if (GamePreferences.getInstance().getAvatarType()) {
                // getIdentifier turns the stored name into a drawable id of this package.
                ImageProfile.setImageResource(getResources().getIdentifier(GamePreferences.getInstance().getUserAvatar(), "drawable", getPackageName()));
            } else {
                ImageProfile.setImageDrawable(Drawable.createFromPath(GamePreferences.getInstance().getUserAvatar()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpStatistics() {
        GamePreferences prefs = GamePreferences.getInstance();
        // The level is floored for display, for example 3.7 shows as "Level : 3".
        String[] stats = {
                "Level : " + (int) Math.floor(prefs.getLevel()),
                "Chips : " + GameData.getInstance().getCoinsFormat(prefs.getChips()),
                "Highest Chips : " + GameData.getInstance().getCoinsFormat(prefs.getHighestChipsLevel()),
                "Partner Games Played : " + prefs.getGamePlayedMulti(),
                "Partner Games Won : " + prefs.getGameWonMulti(),
                "Solo Games Played : " + prefs.getGamePlayedSolo(),
                "Solo Games Won : " + prefs.getGameWonSolo(),
                "Most Tricks In A Round (Partner) : " + prefs.getHighestHandWonMulti(),
                "Most Tricks In A Round (Solo) : " + prefs.getHighestHandWonSolo()};
        LinearLayout llStats = (LinearLayout) findViewById(R.id.llStats);
        ((LinearLayout.LayoutParams) llStats.getLayoutParams()).topMargin = height * 10 / 720;
        // Each statistic becomes its own white TextView appended to llStats in array order.
        for (String stat : stats) {
            TextView text = new TextView(this);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(28));
            text.setTypeface(fontBold);
            text.setText(stat);
            llStats.addView(text);
        }
    }

    /**
     * Premade avatars first, then the pictures picked from the gallery before.
     */
    private void setUpAvatars() {
        // Clearing first keeps the rebuild after a gallery pick from doubling the list.
        llAvatarList.removeAllViews();
        for (int i = 1; i <= AVATAR_COUNT; i++) {
            // Final so the click listener can capture it; it is saved with type true.
            final String name = "avt" + i;
            addAvatarItem(getResources().getDrawable(getResources().getIdentifier(name, "drawable", getPackageName())), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameSound.getInstance(UserProfile.this).buttonClick();
                    GamePreferences.getInstance().setUserAvatar(name, true);
                    showAvatar();
                }
            });
        }
        // Gallery pictures follow the premade ones in saved order, each saved with type false.
        for (final String path : GamePreferences.getInstance().loadCameraGallaryAvatar(GALLERY_AVATARS, this)) {
            addAvatarItem(Drawable.createFromPath(path), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameSound.getInstance(UserProfile.this).buttonClick();
                    GamePreferences.getInstance().setUserAvatar(path, false);
                    showAvatar();
                }
            });
        }
    }

    /**
     * Each item is a square of 100 design pixels with 8 on both sides, for example 150 px wide on
     * a 1920 px screen.
     */
    private void addAvatarItem(Drawable drawable, View.OnClickListener listener) {
        RoundedImageView avatar = new RoundedImageView(this);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatar.setCornerRadius(getScreenWidth(16));
        avatar.setImageDrawable(drawable);
        avatar.setOnClickListener(listener);
        LinearLayout.LayoutParams lin = new LinearLayout.LayoutParams(getScreenWidth(100), getScreenWidth(100));
        lin.leftMargin = lin.rightMargin = getScreenWidth(8);
        llAvatarList.addView(avatar, lin);
    }

    /**
     * The picked picture is copied to a file of its own, becomes the avatar, and is added to the
     * kept list so it can be picked again later.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns on any other request code, a cancel, or a result without a picture Uri.
        if (requestCode != GALLERY_REQUEST || resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        // The copy goes into the app's own files directory under the name getPhotoName gives.
        File file = new File(getFilesDir(), GamePreferences.getInstance().getPhotoName());
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(file);
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a copy error nothing is stored and the avatar is unchanged.
            return;
        }
        GamePreferences.getInstance().setUserAvatar(file.getAbsolutePath(), false);
        // The saved list is loaded, extended with the new path and saved back, so earlier picks
        // are kept.
        ArrayList<String> pictures = GamePreferences.getInstance().loadCameraGallaryAvatar(GALLERY_AVATARS, this);
        pictures.add(file.getAbsolutePath());
        GamePreferences.getInstance().saveCameraGallaryAvatar(pictures, GALLERY_AVATARS, this);
        showAvatar();
        // Rebuilding puts the new picture at the end of the avatar strip.
        setUpAvatars();
    }

    /**
     * Same 1280-wide scaling as the other screens, truncated by integer division.
     */
    private int getScreenWidth(int w) {
        return width * w / 1280;
    }
}
