package com.welneto.spadesoffline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import utility.GameData;

/**
 * Launcher screen. It records the screen size for every later layout (the longer side is the
 * width, as the game is played in landscape), shows briefly and hands over to Dashboard.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        GameData.getInstance().gameWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
        GameData.getInstance().gameHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
        setContentView(R.layout.splash);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, Dashboard.class));
                finish();
            }
        }, 1500);
    }
}
