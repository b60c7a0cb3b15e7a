package com.solmenex;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.welneto.spadesoffline.Dashboard;
import com.welneto.spadesoffline.Spinner;

import org.json.JSONObject;

import utility.AdsPlacement;
import utility.EventCodes;
import utility.GamePreferences;

public class MyIronSource {

    private static final String TAG = "MyIronSource";

    public static void init(Context mContext, Activity mActivity) {
        String mUserId = "spades";

        // Retrieving Advertiser ID
        String advertiserId = IronSource.getAdvertiserId(mActivity);
        if (advertiserId != null && !advertiserId.contentEquals("")) {
            mUserId = advertiserId;
        }

        // Set client side callbacks
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

        // IronSource SDK initialization
        IronSource.setUserId(mUserId);
        IronSource.init(mActivity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.OFFERWALL);

        // RewardedVideo listener
        IronSource.setRewardedVideoListener(mRewardedVideoListener);

        // Offerwall Listener
        IronSource.setOfferwallListener(mOfferWallListerner);

        // Request the current offerwall credits
        IronSource.getOfferwallCredits();
        IntegrationHelper.validateIntegration(mActivity);
    }

    private static boolean isAdComplete = false;

    private static Placement MyPlacement;

    // Rewarded Video listener
    private static RewardedVideoListener mRewardedVideoListener = new RewardedVideoListener() {
        @Override
        public void onRewardedVideoAvailabilityChanged(boolean available) {
            Log.d(TAG, "onRewardedVideoAvailabilityChanged: ");
        }

        @Override
        public void onRewardedVideoAdOpened() {
            Log.d(TAG, "onRewardedVideoAdOpened: ");
            isAdComplete = false;
        }

        @Override
        public void onRewardedVideoAdClosed() {
            Log.d(TAG, "onRewardedVideoAdClosed: ");

            if (isAdComplete) {

                int rewardAmount = MyPlacement.getRewardAmount();
                if (MyPlacement.getPlacementName().equals(AdsPlacement.DEFAULT_VIDEO)) {

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("ra", rewardAmount);
                        jsonObject.put("msg", EventCodes.BONUS_VIDEOAD);
                        Message message = new Message();
                        message.obj = jsonObject;
                        message.what = EventCodes.BONUS_VIDEOAD;
                        Dashboard.dashboardHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (MyPlacement.getPlacementName().equals(AdsPlacement.SPINNER_VIDEO)) {

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("sm", Spinner.RUN_SPINNER);

                        Message messagespin = new Message();
                        messagespin.obj = jsonObject;
                        Spinner.SpinHandler.SendMessageClass(messagespin);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        }

        @Override
        public void onRewardedVideoAdStarted() {
            Log.d(TAG, "onRewardedVideoAdStarted: ");
        }

        @Override
        public void onRewardedVideoAdEnded() {
            Log.d(TAG, "onRewardedVideoAdEnded: ");
        }

        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
            Log.d(TAG, "onRewardedVideoAdShowFailed: " + ironSourceError.getErrorMessage());
            isAdComplete = false;
        }

        @Override
        public void onRewardedVideoAdClicked(Placement placement) {

        }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            Log.d(TAG, "onRewardedVideoAdRewarded: " + placement.toString());
            MyPlacement = placement;
            isAdComplete = true;
        }
    };

    // OfferWall Listener
    private static OfferwallListener mOfferWallListerner = new OfferwallListener() {
        @Override
        public void onOfferwallOpened() {
            Log.d(TAG, "onOfferwallOpened: ");
        }

        @Override
        public void onOfferwallShowFailed(IronSourceError ironSourceError) {
            Log.d(TAG, "onOfferwallShowFailed: " + ironSourceError.getErrorMessage());
        }

        @Override
        public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
            if (totalCreditsFlag)
                Log.d(TAG, "onOfferwallAdCredited: totalCredits is given instead of credits");
            else
                Log.d(TAG, "onOfferwallAdCredited: totalCredits is given");

            // Add the new credits to the stored offerwall balance and to the coins. With the flag
            // set, credits is the total, so only what it holds beyond the stored balance is new.
            long newCredits = totalCreditsFlag ? totalCredits - GamePreferences.getInstance().getOfferWallCredits() : credits;
            GamePreferences.getInstance().setOfferWallCredits(GamePreferences.getInstance().getOfferWallCredits() + newCredits);
            GamePreferences.getInstance().setChips(GamePreferences.getInstance().getChips() + newCredits);

            Log.d(TAG, "onOfferwallAdCredited: \ncredits = " + credits + "\ntotalCredits = " + totalCredits + "\ntotalCreditsFlag = " + totalCreditsFlag);
            return true;
        }

        @Override
        public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
            Log.d(TAG, "onGetOfferwallCreditsFailed: " + ironSourceError.getErrorMessage());
        }

        @Override
        public void onOfferwallAvailable(boolean isAvailable) {
            Log.d(TAG, "onOfferwallAvailable: isAvailable = " + isAvailable);
        }

        @Override
        public void onOfferwallClosed() {
            Log.d(TAG, "onOfferwallClosed: ");
        }
    };
}
