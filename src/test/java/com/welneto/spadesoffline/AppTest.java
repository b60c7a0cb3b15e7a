/*
 * Base class for the Robolectric screen tests. Before each test, openApp resets the shared
 * GameData and Dashboard statics, registers billing, and stores today's date as the last date.
 * Subclasses then use the helpers to launch Dashboard, follow the activity it starts, advance the
 * main looper, read TextViews in activities and dialogs, and collect banners. The app and prefs
 * fields are shared with subclasses, and prefs is set only once openApp has run.
 */
package com.welneto.spadesoffline;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welneto.spadesoffline.host.PlayStoreHost;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import utility.GameData;
import utility.GamePreferences;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start of the screen tests: the 1280x720 game size, the Play Store's billing service, no game just
 * played, and today's daily reward already taken.
 */
public abstract class AppTest {

    final Application app = RuntimeEnvironment.getApplication();
    GamePreferences prefs;

    @Before
    public void openApp() {
        // 1280x720 matches the pixel size of the subclasses' landscape xhdpi qualifiers: 640dp
        // times 2 by 360dp times 2.
        GameData.getInstance().gameWidth = 1280;
        GameData.getInstance().gameHeight = 720;
        GameData.getInstance().isOutOfChips = false;
        // These static flags outlive a single test, so they are cleared here to keep a result
        // popup or saved-exit path from an earlier test out of the next one.
        Dashboard.isGamePlayed = Dashboard.IsPopUpFirstTimes = Dashboard.IsSaveExit = false;
        PlayStoreHost.registerBilling();
        prefs = GamePreferences.getInstance();
        Calendar now = Calendar.getInstance();
        // The month is stored zero-based, as Calendar gives it, so a test that calls storeLastDate
        // must pass values in the same form.
        storeLastDate(now.get(Calendar.DATE), now.get(Calendar.MONTH), now.get(Calendar.YEAR));
    }

    void storeLastDate(int date, int month, int year) {
        prefs.set_date(date);
        prefs.set_month(month);
        prefs.set_year(year);
    }

    void offline() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
    }

    static ActivityController<Dashboard> launchDashboard() {
        // setup() takes the activity through create, start and resume; the controller is returned
        // so that tests can pause, stop and restart it later.
        return Robolectric.buildActivity(Dashboard.class).setup();
    }

    static Dashboard dashboard() {
        return launchDashboard().get();
    }

    /** Opens the screen that from started last, which must be type. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so a second follow for the
        // same start fails; if nothing was started the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The started intent is passed on unchanged, so its extras reach the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle(long millis) {
        // Runs every task scheduled within the window and moves the clock forward; idle(0) runs
        // only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(View root, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Collects the banners (MyToastMsg) as they leave the screen's frmTemp after sliding through. */
    static List<View> bannersOf(Activity activity) {
        // Only removals are recorded, so a banner counts once it leaves frmTemp; the returned list
        // is live and fills as the looper advances.
        final List<View> shown = new ArrayList<>();
        ((ViewGroup) activity.findViewById(R.id.frmTemp)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                shown.add(child);
            }
        });
        return shown;
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText(int id) {
        return text(latestDialog().getWindow().getDecorView(), id);
    }
}
