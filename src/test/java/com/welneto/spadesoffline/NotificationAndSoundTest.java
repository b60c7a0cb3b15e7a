/*
 * Tests the daily reminder alarm and the sound player. The reminder test launches Dashboard twice
 * and checks that there is one daily repeating alarm at 21:00. It fires the alarm with
 * notifications off and then on, and follows the notification's content intent to SplashActivity.
 * The sound test reads GameSound's private soundPool by reflection and checks that buttonClick
 * plays only when the sound pref is on and the ringer is not silent.
 */
package com.welneto.spadesoffline;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.media.AudioManager;
import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;

import utility.GameSound;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Daily reminder, sounds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class NotificationAndSoundTest extends AppTest {

    @Test
    public void dailyReminderAtNinePmIsPostedOnlyWhenNotificationsAreOnAndOpensSplash() throws Exception {
        dashboard();
        // A second launch still leaves a single alarm, so scheduling again does not add another.
        dashboard();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        long now = Calendar.getInstance().getTimeInMillis();
        // The trigger is at most a minute in the past and at most a day ahead, so it is the next
        // 21:00: at 22:30 it must fall on the following day.
        assertTrue(alarm.getTriggerAtMs() > now - 60000 && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));

        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        prefs.setNotification(false);
        // With notifications off, firing the alarm shows a "Notification" toast and posts nothing.
        alarms.fireAlarm(alarm);
        idle(0);
        assertEquals("Notification", ShadowToast.getTextOfLatestToast());
        assertTrue(notifications.getAllNotifications().isEmpty());

        prefs.setNotification(true);
        // The alarm is read again from the scheduled list before it is fired a second time.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        idle(0);
        Notification reminder = notifications.getAllNotifications().get(0);
        assertEquals("Spades offline", shadowOf(reminder).getContentTitle());
        assertTrue(shadowOf(reminder).getContentText().toString().contains("Spades"));
        // Sending the content intent starts SplashActivity, the app's launch screen.
        reminder.contentIntent.send();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void soundsPlayOnlyWithSoundOnAndTheRingerNotSilent() throws Exception {
        GameSound sound = GameSound.getInstance(app);
        // Reading soundPool by name through reflection ties this test to that private field.
        Field pool = GameSound.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        ShadowSoundPool played = shadowOf((SoundPool) pool.get(sound));
        AudioManager audio = app.getSystemService(AudioManager.class);

        played.clearPlayed();
        sound.buttonClick();
        assertTrue(played.wasResourcePlayed(R.raw.buttonclick));

        played.clearPlayed();
        prefs.setSound(false);
        sound.buttonClick();
        assertFalse(played.wasResourcePlayed(R.raw.buttonclick));

        prefs.setSound(true);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // getInstance is called again here; the asserts assume it plays through the same soundPool
        // that was captured above.
        GameSound.getInstance(app).buttonClick();
        assertFalse(played.wasResourcePlayed(R.raw.buttonclick));

        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        GameSound.getInstance(app).buttonClick();
        assertTrue(played.wasResourcePlayed(R.raw.buttonclick));
    }
}
