/*
 * Plays short sound effects through one SoundPool that loads ten clips when the shared instance is
 * built. Each call to getInstance re-reads the ringer mode into a static silent flag. Every play
 * method plays its clip only when the sound preference is on and the flag is false.
 */
package utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.welneto.spadesoffline.R;

public class GameSound {
    /**
     * Static fields are shared by all callers; isSilent changes only inside getInstance, so a
     * ringer change is seen only on the next getInstance call.
     */
    private static AudioManager myAudioManager;
    private static GameSound gameSound;
    private static boolean isSilent = false;
    Context context;
    private SoundPool soundPool;
    private int cardDistribute;
    private int cardPickThrow;
    private int magicChestFull;
    private int CoinCollection;
    private int HandWinner;
    private int buttonClick;
    private int notification;
    private int winner;
    private int UserTurn;
    private int spadebroken;


    /**
     * Not synchronized. The first caller's context is kept by the instance; later contexts are
     * used only to read the ringer mode.
     */
    public static GameSound getInstance(Context context) {
        myAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        isSilent = myAudioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT;
        if (gameSound == null)
            gameSound = new GameSound(context);
        return gameSound;
    }


    @SuppressLint("NewApi")
    public GameSound(Context context) {
        // At most 10 sounds play at once; beyond that, SoundPool stops a lower-priority stream to
        // start the new one.
        final int MAX_STREAM = 10;
        // SoundPool.Builder exists from API 21; older devices use the legacy constructor on the
        // music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
             soundPool = new SoundPool.Builder()
                    .setAudioAttributes(attributes)
                    .setMaxStreams(MAX_STREAM)
                    .build();
        } else {
             soundPool = new SoundPool(MAX_STREAM, AudioManager.STREAM_MUSIC, 1);
        }

        this.context = context;
        // load() is asynchronous and returns an id at once; a play call made before loading
        // finishes produces no sound.
        cardDistribute = soundPool.load(context, R.raw.carddistribute, 1);
        cardPickThrow = soundPool.load(context, R.raw.cardthrow, 1);
        magicChestFull = soundPool.load(context, R.raw.magicboxfull, 1);
        CoinCollection = soundPool.load(context, R.raw.coincollection, 1);

        HandWinner = soundPool.load(context, R.raw.handwinner, 1);
        buttonClick = soundPool.load(context, R.raw.buttonclick, 1);
        notification = soundPool.load(context, R.raw.notification, 1);
        winner = soundPool.load(context, R.raw.winner, 1);

        UserTurn = soundPool.load(context, R.raw.turn, 1);
        spadebroken = soundPool.load(context, R.raw.spadebroken, 1);
    }

    public void cardDistribute() {
        try {
            // The play arguments are full left and right volume, priority 1, loop count 0 (play
            // once) and normal rate 1.
            if (GamePreferences.getInstance().getSound() && !isSilent)
                soundPool.play(cardDistribute, 1, 1, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void winner() {
        try {
            if (GamePreferences.getInstance().getSound() && !isSilent)
                soundPool.play(winner, 1, 1, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void spadebroken() {
        try {
            if (GamePreferences.getInstance().getSound() && !isSilent)
                soundPool.play(spadebroken, 1, 1, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notification() {
        try {
            if (GamePreferences.getInstance().getSound() && !isSilent)
                soundPool.play(notification, 1, 1, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cardPickThrow() {
        try {
            if (GamePreferences.getInstance().getSound() && !isSilent)
                soundPool.play(cardPickThrow, 1, 1, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void magicChestFull() {
        try {
            if (GamePreferences.getInstance().getSound() && !isSilent)
                soundPool.play(magicChestFull, 1, 1, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void CoinCollection() {
        try {
            if (GamePreferences.getInstance().getSound() && !isSilent)
                soundPool.play(CoinCollection, 1, 1, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void HandWinner() {
        try {
            if (GamePreferences.getInstance().getSound() && !isSilent)
                soundPool.play(HandWinner, 1, 1, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void buttonClick() {
        try {
            if (GamePreferences.getInstance().getSound() && !isSilent)
                soundPool.play(buttonClick, 1, 1, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
