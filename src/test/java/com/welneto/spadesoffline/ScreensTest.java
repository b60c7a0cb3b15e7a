/*
 * Robolectric tests drive three screens reached from the Dashboard: the profile editor, the room
 * list and the custom-table form. Each test builds activities on a 640 by 360dp landscape xhdpi
 * screen and clicks their views. It then checks the next started intent, the latest dialog's text,
 * and the values left in the GamePreferences and GameData singletons. The helpers share these
 * checks, so a renamed extra, dialog view id or stored preference breaks several tests at once.
 * Each test expects default preferences at its start, such as the username "Guest" and zero saved
 * points to win.
 */
package com.welneto.spadesoffline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welneto.spadesoffline.host.PlayStoreHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import utility.GameData;
import utility.GamePreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * UserProfile, SelectRoom, CreateCustomTable: each opened from Dashboard's own button,
 * then what each screen shows and does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class ScreensTest {

    /**
     * Fetched in setUp for every test; tests set up state through it and read back what the
     * screens saved.
     */
    private GamePreferences prefs;

    @Before
    public void setUp() {
        // 1280 by 720 is the pixel size of the configured screen: 640dp by 360dp at the xhdpi
        // factor of 2.
        GameData.getInstance().gameWidth = 1280;
        GameData.getInstance().gameHeight = 720;
        PlayStoreHost.registerBilling();
        prefs = GamePreferences.getInstance();
    }

    /** Clicks a view of a freshly set-up Dashboard and returns the intent it started. */
    private Intent openFromDashboard(int viewId) {
        // setup() takes the activity through create, start and resume, so its views exist and
        // respond to performClick.
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        dashboard.findViewById(viewId).performClick();
        // getNextStartedActivity removes and returns the oldest intent the activity started, or
        // null when it started none.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /**
     * Returns the message of the most recently created dialog after asserting it is still showing;
     * with no dialog created the call fails with a NullPointerException, and the message view must
     * be a TextView with id DialogtMessage.
     */
    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.DialogtMessage)).getText().toString();
    }

    /**
     * Checks that the next started activity is PlayingActivity as a new game, and that mode, boot
     * and point limits were stored first; minPoints comes before maxPoints, so 300 to win and -200
     * to lose is checked as (-200, 300).
     */
    private static Intent assertGameStarted(Activity activity, int gameType, long boot, int minPoints, int maxPoints) {
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayingActivity.class.getName(), game.getComponent().getClassName());
        // The default is true, so an intent without the RESUME extra fails here; only an explicit
        // false passes.
        assertFalse(game.getBooleanExtra("RESUME", true));
        assertEquals(gameType, GamePreferences.getInstance().getGameType());
        assertEquals(boot, GameData.getInstance().BootValuE);
        assertEquals(minPoints, GamePreferences.getInstance().getMinGamPoints());
        assertEquals(maxPoints, GamePreferences.getInstance().getMaxGamPoints());
        return game;
    }

    // UserProfile
    @Test
    public void profileFromDashboardSavesNameAndAvatarShownOnResume() {
        // The controller is kept, not just the activity, so the same Dashboard can be paused and
        // resumed later to check the shown name.
        ActivityController<Dashboard> dashboard = Robolectric.buildActivity(Dashboard.class).setup();
        dashboard.get().findViewById(R.id.UserProfile).performClick();
        Intent intent = shadowOf(dashboard.get()).getNextStartedActivity();
        assertEquals(UserProfile.class.getName(), intent.getComponent().getClassName());
        // Passing this intent on below lets UserProfile see the extra the Dashboard's button put.
        assertTrue(intent.getBooleanExtra("openFromDashboard", false));

        UserProfile profile = Robolectric.buildActivity(UserProfile.class, intent).setup().get();
        ((EditText) profile.findViewById(R.id.etUserName)).setText("Ann Lee");
        profile.findViewById(R.id.btnSaveName).performClick();
        ((LinearLayout) profile.findViewById(R.id.llAvatarList)).getChildAt(4).performClick();
        // Child 4 of the avatar list is the fifth built-in avatar, stored as "avt5"; avatar type
        // true marks a built-in avatar, while the gallery test below expects false for a picked
        // picture.
        assertEquals("Ann Lee", prefs.getUsername());
        assertEquals("avt5", prefs.getUserAvatar());
        assertTrue(prefs.getAvatarType());

        // The Dashboard is checked only after a pause and resume, so its resume must show the name
        // saved on the other screen, shortened from "Ann Lee" to "Ann L." by the rule tested in
        // RulesTest.
        dashboard.pause().resume();
        assertEquals("Ann L.", ((TextView) dashboard.get().findViewById(R.id.textUsername)).getText().toString());
    }

    @Test
    public void profileRefusesEmptyName() {
        UserProfile profile = Robolectric.buildActivity(UserProfile.class).setup().get();
        ((EditText) profile.findViewById(R.id.etUserName)).setText("   ");
        profile.findViewById(R.id.btnSaveName).performClick();
        // A name of only spaces counts as empty: the stored name stays the default "Guest" and a
        // dialog asks for a name.
        assertEquals("Guest", prefs.getUsername());
        assertEquals("Please enter your name.", latestDialogMessage());
    }

    @Test
    public void profileGalleryPictureBecomesAvatarAndIsKept() throws Exception {
        UserProfile profile = Robolectric.buildActivity(UserProfile.class).setup().get();
        profile.findViewById(R.id.btnGallery).performClick();
        // The returned object also holds the request code that receiveResult needs below to reach
        // the right result handler.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver answers reads of this uri with these bytes, so the copied
        // picture must contain exactly "picture".
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream("picture".getBytes()));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        // With no gallery avatar saved before, the picked picture is expected as file spadePlus0
        // in the app's files directory.
        File file = new File(profile.getFilesDir(), "spadePlus0");
        assertEquals("picture", new String(Files.readAllBytes(file.toPath())));
        // false marks an avatar stored as a file path rather than a built-in name like "avt5".
        assertFalse(prefs.getAvatarType());
        assertEquals(file.getAbsolutePath(), prefs.getUserAvatar());
        assertEquals(file.getAbsolutePath(), prefs.loadCameraGallaryAvatar(UserProfile.GALLERY_AVATARS, profile).get(0));
        // The avatar list grows by one row: the AVATAR_COUNT built-in avatars plus the saved
        // picture.
        assertEquals(UserProfile.AVATAR_COUNT + 1, ((LinearLayout) profile.findViewById(R.id.llAvatarList)).getChildCount());
    }

    // SelectRoom
    @Test
    public void selectRoomFromDashboardStartsClassicGameWithRoomBoot() {
        Intent intent = openFromDashboard(R.id.btnSelectRoom);
        assertEquals(SelectRoom.class.getName(), intent.getComponent().getClassName());

        SelectRoom room = Robolectric.buildActivity(SelectRoom.class, intent).setup().get();
        LinearLayout rooms = (LinearLayout) room.findViewById(R.id.llRoomList);
        // One row per boot value in ROOM_BOOTS.
        assertEquals(SelectRoom.ROOM_BOOTS.length, rooms.getChildCount());
        rooms.getChildAt(1).findViewById(R.id.btnJoin).performClick();
        // Joining the second row stores ROOM_BOOTS[1] as the boot, classic mode and GameData's
        // default point limits.
        assertGameStarted(room, GameData.ClassicPlay, SelectRoom.ROOM_BOOTS[1], GameData.MIN_POINT, GameData.MAX_POINT);
    }

    @Test
    public void selectRoomTooDearShowsLackOfCoinsLeadingToCoinMarket() {
        // The fourth room is expected to cost more than the starting chips, so its Join click is
        // refused.
        SelectRoom room = Robolectric.buildActivity(SelectRoom.class).setup().get();
        ((LinearLayout) room.findViewById(R.id.llRoomList)).getChildAt(3).findViewById(R.id.btnJoin).performClick();
        assertNull(shadowOf(room).getNextStartedActivity());
        assertTrue(latestDialogMessage().startsWith("YOU DON'T HAVE ENOUGH"));

        // The dialog's right button is expected to open the CoinMarket.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
        assertEquals(CoinMarket.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    // CreateCustomTable
    @Test
    public void customTableFromDashboardStartsChosenModeWithChosenPoints() {
        // Rating unlocks the form; without it the table stays hidden, as
        // customTableLockedUntilRated checks.
        prefs.setIsAppRated(true);
        Intent intent = openFromDashboard(R.id.btnCustomTable);
        assertEquals(CreateCustomTable.class.getName(), intent.getComponent().getClassName());

        CreateCustomTable table = Robolectric.buildActivity(CreateCustomTable.class, intent).setup().get();
        ((LinearLayout) table.findViewById(R.id.llModes)).getChildAt(GameData.WhizPlay).performClick();
        ((EditText) table.findViewById(R.id.etPointsWin)).setText("300");
        ((EditText) table.findViewById(R.id.etPointsLose)).setText("-200");
        // Mode rows are indexed by the mode constants, so child WhizPlay above is the Whiz row;
        // both point fields were filled before Play.
        table.findViewById(R.id.btnPlay).performClick();
        // The boot is compared with chooseBootValue() called after the game started, so that call
        // must give the same value for the state the click left.
        assertGameStarted(table, GameData.WhizPlay, GameData.getInstance().chooseBootValue(), -200, 300);
        // The entered limits are also kept as the saved custom-table values.
        assertEquals(300, prefs.getMaxPointsloc());
        assertEquals(-200, prefs.getMinPointloc());
    }

    @Test
    public void customTableLockedUntilRated() {
        CreateCustomTable table = Robolectric.buildActivity(CreateCustomTable.class).setup().get();
        // Without the rated flag the locked notice shows and the form is removed from layout.
        assertEquals(View.VISIBLE, table.findViewById(R.id.textLocked).getVisibility());
        assertEquals(View.GONE, table.findViewById(R.id.llTable).getVisibility());
    }

    @Test
    public void customTableRefusesPointsToWinNotAboveZero() {
        prefs.setIsAppRated(true);
        CreateCustomTable table = Robolectric.buildActivity(CreateCustomTable.class).setup().get();
        ((EditText) table.findViewById(R.id.etPointsWin)).setText("0");
        table.findViewById(R.id.btnPlay).performClick();
        assertNull(shadowOf(table).getNextStartedActivity());
        assertTrue(latestDialogMessage().startsWith("Points to win must be above 0"));
        // A refused Play saves nothing: the saved points to win stay at the default 0.
        assertEquals(0, prefs.getMaxPointsloc());
    }

    @Test
    public void customTableUnder100ChipsShowsLackOfCoins() {
        prefs.setIsAppRated(true);
        // With 50 chips and the form's default values, Play is expected to be refused for lack of
        // coins.
        prefs.setChips(50);
        CreateCustomTable table = Robolectric.buildActivity(CreateCustomTable.class).setup().get();
        table.findViewById(R.id.btnPlay).performClick();
        assertNull(shadowOf(table).getNextStartedActivity());
        assertTrue(latestDialogMessage().startsWith("YOU DON'T HAVE ENOUGH"));
    }
}
