package com.GaldeMex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/**
 * Main-looper handler that holds its work while the screen is paused. Work added while paused is
 * kept in order and replayed, with its delay, when resume() is called; a runnable that comes due
 * while paused waits for resume() too.
 */
public class PauseHandler extends Handler {

    protected final String tag;
    protected boolean paused;
    private final ArrayList<Runnable> runnables = new ArrayList<>();
    private final ArrayList<Long> delays = new ArrayList<>();
    private final ArrayList<Message> messages = new ArrayList<>();

    public PauseHandler(String tag) {
        super(Looper.getMainLooper());
        this.tag = tag;
    }

    // Keeps a runnable (with its delay) or a message, whichever is given, until resume().
    protected final void addMessage(Runnable r, long delayMillis, Message msg) {
        runnables.add(r);
        delays.add(delayMillis);
        messages.add(msg == null ? null : Message.obtain(msg));
    }

    public void SendMessageClass(Message msg) {
        if (paused)
            addMessage(null, 0, msg);
        else
            sendMessage(msg);
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (paused && msg.getCallback() != null)
            addMessage(msg.getCallback(), 0, null);
        else
            super.dispatchMessage(msg);
    }

    public final void pause() {
        paused = true;
    }

    public final void resume() {
        paused = false;
        for (int i = 0; i < runnables.size(); i++) {
            if (runnables.get(i) != null)
                postDelayed(runnables.get(i), delays.get(i));
            else
                sendMessage(messages.get(i));
        }
        runnables.clear();
        delays.clear();
        messages.clear();
    }
}
