/*
 * A handler that decides, on each post, whether to run a runnable through the normal handler queue
 * or hand it to the parent's addMessage. The choice depends on the inherited paused flag at the
 * time of the call.
 */
package com.GaldeMex;

import android.app.Activity;

public class GameHandlerClass extends PauseHandler {

    protected Activity activity;

    public GameHandlerClass(Activity activity, String tag) {
        super(tag);
        this.activity = activity;
    }

    /**
     * Package-private and final, so only code in this package can swap the activity after
     * construction.
     */
    final void setActivity(Activity activity) {
        this.activity = activity;
    }

    // Queues the runnable while paused, otherwise posts it right away.
    public void postDelayedClass(Runnable r, long delayMillis) {
        if (paused)
            addMessage(r, delayMillis, null);
        else
            super.postDelayed(r, delayMillis);
    }

    /**
     * Same routing as postDelayedClass, but with zero delay.
     */
    public void postClass(Runnable r) {
        if (paused)
            addMessage(r, 0, null);
        else
            super.post(r);
    }


}
