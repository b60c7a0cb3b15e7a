/*
 * Handles a broadcast by showing a toast and building a reminder that opens the splash screen when
 * tapped and is removed after the tap. The text is one of three messages picked at random. Only
 * when the notification preference is on does it play the coin sound and post the reminder; the
 * toast shows either way.
 */
package utility;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.welneto.spadesoffline.R;
import com.welneto.spadesoffline.SplashActivity;

import java.util.Random;

public class LocalNotification extends BroadcastReceiver {

    private static final String CHANNEL_ID = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Notification", Toast.LENGTH_LONG).show();
        String[] messages =
                {
                        "Improve your Judgement skills by playing Spades Game!",
                        "Feel lonely? Have fun by playing Spades anytime anywhere!",
                        "World’s number 1 Spades Game is waiting for you! Play Spades Now!"
                };
        Random ran = new Random();
        // nextInt(3) yields 0, 1 or 2, one for each message; the bound must change if the array
        // does.
        int random = ran.nextInt(3);
        // Creating the sound instance here loads the clips even when notifications are off.
        GameSound gs = GameSound.getInstance(context);


        Intent splashIntent = new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with the same intent resolves to the same pending intent on each
        // broadcast. FLAG_IMMUTABLE is required for pending intents on Android 12 and later.
        PendingIntent pending = PendingIntent.getActivity(context, 0, splashIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder;
        // API 21 and above use the channel builder and the spade icon; older devices use the
        // launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder =
                    new NotificationCompat.Builder(context, CHANNEL_ID)
                            .setSmallIcon(R.drawable.spade)
                            .setContentTitle("Spades offline")
                            .setContentText(messages[random])
                            .setContentIntent(pending)
                            .setAutoCancel(true);
        } else {
            mBuilder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle("Spades offline")
                            .setContentText(messages[random])
                            .setContentIntent(pending)
                            .setAutoCancel(true);
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(GamePreferences.getInstance().getNotification()){
            gs.CoinCollection();
            // From API 26 a notification shows only on a channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT));
            // A fixed id of 0 makes each new reminder replace the previous one instead of
            // stacking.
            manager.notify(0, mBuilder.build());
        }

    }
}
