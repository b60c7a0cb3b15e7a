// Stand-in for the IronSource mediation SDK: the static entry point the app calls. No network, no
// real ads: a rewarded video is available after init, an interstitial is ready after
// loadInterstitial, and every show reports to the registered listener through the main looper, so
// callbacks arrive after the calling method has returned.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {

    private static final String TAG = "IronSource(stand-in)";

    /** Coins a rewarded video gives; the same for every placement. */
    private static final int REWARD_AMOUNT = 500;
    /** Credits one offer-wall visit earns. */
    private static final int OFFERWALL_CREDITS = 100;

    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO, OFFERWALL }

    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static OfferwallListener offerwallListener;

    private static boolean rewardedVideoAvailable;
    private static boolean interstitialReady;
    private static int totalOfferwallCredits;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static String getAdvertiserId(Activity activity) {
        // Always null in this stub, where the real SDK returns the device's advertising id.
        return null;
    }

    public static void setUserId(String userId) {
        Log.d(TAG, "setUserId " + userId);
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.d(TAG, "init " + appKey);
        rewardedVideoAvailable = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoListener != null)
                    rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
                if (offerwallListener != null)
                    offerwallListener.onOfferwallAvailable(true);
            }
        });
    }

    /**
     * onResume and onPause do nothing in this stub, while the real SDK uses them to follow the
     * activity's lifecycle.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo(final String placementName) {
        final boolean available = rewardedVideoAvailable;
        post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoListener l = rewardedVideoListener;
                if (l == null)
                    return;
                if (!available) {
                    l.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads to show"));
                    return;
                }
                l.onRewardedVideoAdOpened();
                l.onRewardedVideoAdStarted();
                l.onRewardedVideoAdEnded();
                // The reward is always named "Coins" here, where the real SDK takes the reward's
                // name and amount from the placement's settings.
                l.onRewardedVideoAdRewarded(new Placement(placementName, "Coins", REWARD_AMOUNT));
                l.onRewardedVideoAdClosed();
            }
        });
    }

    public static void loadInterstitial() {
        interstitialReady = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener != null)
                    interstitialListener.onInterstitialAdReady();
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        final boolean ready = interstitialReady;
        interstitialReady = false;
        post(new Runnable() {
            @Override
            public void run() {
                InterstitialListener l = interstitialListener;
                if (l == null)
                    return;
                if (!ready) {
                    l.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
                    return;
                }
                l.onInterstitialAdOpened();
                l.onInterstitialAdShowSucceeded();
                l.onInterstitialAdClosed();
            }
        });
    }

    public static void getOfferwallCredits() {
        post(new Runnable() {
            @Override
            public void run() {
                if (offerwallListener != null)
                    offerwallListener.onOfferwallAdCredited(0, totalOfferwallCredits, false);
            }
        });
    }

    public static void showOfferwall() {
        post(new Runnable() {
            @Override
            public void run() {
                OfferwallListener l = offerwallListener;
                if (l == null)
                    return;
                l.onOfferwallOpened();
                totalOfferwallCredits += OFFERWALL_CREDITS;
                l.onOfferwallAdCredited(OFFERWALL_CREDITS, totalOfferwallCredits, false);
                l.onOfferwallClosed();
            }
        });
    }
}
