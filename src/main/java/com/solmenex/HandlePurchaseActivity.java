/*
 * Binds to the Play Store billing service on construction, and work only starts once the
 * connection callback fires. On connection it loads product details into
 * CoinMarketData.mPurchseJsonObjects, then consumes any coin packs that are still owned.
 * PurchaseItem asks for a buy intent and launches it; the host activity must pass its results to
 * onActivityResult. That method either credits coins and consumes the purchase, or records ad
 * removal. Every outcome is reported through a popup sized from the game dimensions, and Destroy
 * unbinds from the service.
 */
package com.solmenex;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.welneto.spadesoffline.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import utility.AQKeys;
import utility.GameData;
import utility.GamePreferences;
import utility.GameSound;
import utility.MyToastMsg;

public class HandlePurchaseActivity {

    /**
     * Used to bind to the service, start the purchase flow, resolve strings and host the popup.
     */
    private Activity activity;
    /**
     * Null until onServiceConnected runs and reset to null on disconnect, so every method that
     * calls it depends on the binding being live.
     */
    private IInAppBillingService mService;

    /**
     * Compared against the RESPONSE_CODE value in the bundles the billing service returns.
     */
    final int BILLING_RESPONSE_RESULT_OK = 0;
    final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;

    /**
     * Read once at construction; all popup sizes scale these against a 1280x720 layout.
     */
    private int width;
    private int height;

    public HandlePurchaseActivity(Activity activity) {
        width = GameData.getInstance().gameWidth;
        height = GameData.getInstance().gameHeight;

        this.activity = activity;
        init();
    }

    /**
     * Binding is asynchronous, so nothing is queried here; Query runs later from
     * onServiceConnected.
     */
    private void init() {
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");

        activity.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Product details are loaded first, then owned purchases are checked.
     */
    private void Query() {
        QueryItems();
        CheckIfAllReadyPurchasedRemoveAds();
    }

    /**
     * Only delegates to QueryPurchasedItems, which consumes coin packs; the remove-ads item is not
     * inspected there.
     */
    private void CheckIfAllReadyPurchasedRemoveAds() {
        QueryPurchasedItems();
    }

    private ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            // Query runs on every connection, so a reconnect re-reads product details and consumes
            // leftover coin packs again.
            mService = IInAppBillingService.Stub.asInterface(service);
            Query();

        }
    };

    /**
     * After a disconnect mService is null, so the unbind call is skipped.
     */
    public void Destroy() {
        if (mService != null) {
            activity.unbindService(mServiceConn);
        }
    }

    /**
     * Requests details for all four coin-pack ids using billing API version 3.
     */
    private void QueryItems() {

        Bundle skuDetails = null;

        ArrayList<String> skuList = new ArrayList<String>();
        skuList.addAll(Arrays.asList(CoinMarketData.Skus));
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);

        try {
            skuDetails = mService.getSkuDetails(3,
                    activity.getPackageName(), "inapp", querySkus);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
        // If the remote call threw, skuDetails is still null here; the NullPointerException this
        // causes is caught in HandleQueryResponse.
        HandleQueryResponse(skuDetails);
    }

    /**
     * On an OK code, replaces the shared list with one JSONObject per detail string and skips
     * entries that fail to parse. Any other code leaves the previous contents untouched.
     */
    private void HandleQueryResponse(Bundle responseBundle) {
        try {
            int response = responseBundle.getInt("RESPONSE_CODE");
            if (response == BILLING_RESPONSE_RESULT_OK)
            {
                ArrayList<String> responseList
                        = responseBundle.getStringArrayList("DETAILS_LIST");

                assert responseList != null;
                // Clearing happens before the loop, so a missing DETAILS_LIST leaves the list
                // empty once the loop's exception is caught below.
                CoinMarketData.mPurchseJsonObjects.clear();
                for(String thisResponse : responseList) {
                    JSONObject myObj = null;
                    try {
                        myObj = new JSONObject(thisResponse);
                        CoinMarketData.mPurchseJsonObjects.add(myObj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Position -1 selects the remove-ads item; 0 to 3 index Skus, so 2 buys
     * "spadesofflinecoinspack2". An OK code launches the purchase flow. Code 7 with position -1
     * still grants ad removal through the already-purchased message. Any other result, including
     * code 7 for a coin pack, does nothing.
     */
    public void PurchaseItem(int position) {
        Bundle buyIntentBundle = null;

        try {
            buyIntentBundle = mService.getBuyIntent(3,
                    activity.getPackageName(), position == -1? CoinMarketData.skuRemoveAds : CoinMarketData.Skus[position],
                    "inapp", null);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }

        assert buyIntentBundle != null;
        int response = buyIntentBundle.getInt("RESPONSE_CODE");
        if (response == BILLING_RESPONSE_RESULT_OK)
            StartPurchaseFlow(buyIntentBundle);
        else if (response == BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED)
            if (position == -1)
                OnRemoveAdsSucceed(false);
    }

    /**
     * Launches the BUY_INTENT with RC_CODE as the request code, so the result arrives in the host
     * activity's onActivityResult.
     */
    private void StartPurchaseFlow(@NonNull Bundle buyIntentBundle) {
        PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");

        try {
            assert pendingIntent != null;
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
                    CoinMarketData.RC_CODE, new Intent(),
                    0, 0, 0);
        }
        catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any requestCode other than RC_CODE also sets failed, so forwarding unrelated results shows
     * the unable-to-purchase popup.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean failed = false;
        if (requestCode == CoinMarketData.RC_CODE) {
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");

            if (resultCode == Activity.RESULT_OK) {
                JSONObject jo;

                try {
                    jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    boolean forRemoveAds = true;
                    // The returned productId is matched against the coin packs; a match at index i
                    // credits chips[i], and any productId not in Skus is treated as the remove-ads
                    // purchase.
                    for (int i = 0; i < CoinMarketData.Skus.length; i++) {
                        String itemSku = CoinMarketData.Skus[i];
                        if (itemSku.contentEquals(sku)) {
                            OnPurchaseSucceed(i);
                            forRemoveAds = false;
                            break;
                        }
                    }

                    if (forRemoveAds) {
                        OnRemoveAdsSucceed(true);
                    }
                    else
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ConsumeItem(jo.getString("purchaseToken"));
                                }
                                catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                }
                catch (JSONException e) {
                    // Missing or malformed purchase data, or a missing productId, ends in the
                    // failure popup.
                    failed = true;
                }
            }
            else
                failed = true;
        }
        else
            failed = true;

        if (failed)
            openMessagePopup(activity.getString(R.string._TextALERT),activity. getString(R.string._TextUnableToPurchase));
    }

    /**
     * The service returns two parallel lists, so sku i describes purchase data i.
     */
    private void QueryPurchasedItems() {
        Bundle ownedItems = null;

        try {
            ownedItems = mService.getPurchases(3,
                    activity.getPackageName(), "inapp", null);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }

        assert ownedItems != null;
        int response = ownedItems.getInt("RESPONSE_CODE");
        if (response == BILLING_RESPONSE_RESULT_OK)
        {
            ArrayList<String> ownedSkus =
                    ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String>  purchaseDataList =
                    ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            assert purchaseDataList != null;
            // Each owned coin pack's purchaseToken is consumed; entries whose JSON fails to parse
            // are skipped.
            for (int i = 0; i < purchaseDataList.size(); ++i) {
                String purchaseData = purchaseDataList.get(i);
                assert ownedSkus != null;
                String sku = ownedSkus.get(i);
                // Only coin packs are consumed; the remove-ads item stays owned.
                if (sku.contentEquals(CoinMarketData.Skus[0])
                        || sku.contentEquals(CoinMarketData.Skus[1])
                        || sku.contentEquals(CoinMarketData.Skus[2])
                        || sku.contentEquals(CoinMarketData.Skus[3])) {
                    JSONObject data = null;

                    try {
                        data = new JSONObject(purchaseData);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (data != null) {
                        try {
                            String token = data.getString("purchaseToken");
                            ConsumeItem(token);
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Consuming clears ownership of the coin pack so it can be bought again; the response code
     * from consumePurchase is ignored.
     */
    private void ConsumeItem(String token) {
        {

            try {
                mService.consumePurchase(3,
                        activity.getPackageName(), token);
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds to the stored balance, e.g. position 1 with a balance of 1000 stores 501000, then
     * reports the formatted amount.
     */
    private void OnPurchaseSucceed(int position) {
        long CoinsToAdd = CoinMarketData.chips[position];
        GamePreferences.getInstance().setChips(GamePreferences.getInstance().getChips() + CoinsToAdd);
        openMessagePopup(activity.getString(R.string._TextSUCCESS),activity.getString(R.string._TextCongratulations)+" "+GameData.getInstance().getCoinsFormat(CoinsToAdd)+" "+activity.getString(R.string._TextCoinsAddedto));
    }

    /**
     * Sets the stored purchase flag and bumps the remove-ads achievement counter. A toast with the
     * "a-Remove ads" entry appears only when setAchievementData returns true. FirstTime only
     * chooses between the success and already-purchased messages.
     */
    private void OnRemoveAdsSucceed(boolean FirstTime) {
        GamePreferences.getInstance().setIsPurchase(true);
        if(GamePreferences.getInstance().setAchievementData(AQKeys.getInstance().A_RemoveAds,GamePreferences.getInstance().getAchievementData(AQKeys.getInstance().A_RemoveAds)+1))
        {  ArrayList<String> list=new ArrayList<String>() {{ add("a-"+"Remove ads");
            }};
            new MyToastMsg(activity,list);}

        if (FirstTime) {
            openMessagePopup(activity.getString(R.string._TextENJOY),activity. getString(R.string._TextAddRemovedsuccessfully));

        }
        else {


            openMessagePopup(activity.getString(R.string._TextENJOY),activity. getString(R.string._TextAlreadyPurchased));

        }
    }

    /**
     * Builds a non-cancelable popup whose only working control is the OK button, which plays a
     * click sound and dismisses it. The left and close buttons are hidden.
     */
    private void openMessagePopup(String title, String message) {

        final Dialog dialog = new Dialog(activity, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdialog);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations=R.style.SlideAnimation;
        Typeface fontReg =  Typeface.createFromAsset(activity.getAssets(), "fonts/Shaky Hand Some Comic.otf");
        Typeface fontBold =  Typeface.createFromAsset(activity.getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");

        // The box takes 780x600 of a 1280x720 layout; at 1920x1080 this gives w=1170 and h=900.
        int w=width *780/1280,h=height*600/720;
        FrameLayout.LayoutParams frame =(FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
        frame.width=w;
        frame.height=h;

        frame =(FrameLayout.LayoutParams) dialog.findViewById(R.id.btnClose).getLayoutParams();
        frame.width= width *80/1280;
        frame.height= width *80/1280;
        // The close button's margins scale from the dialog box size, not the screen size.
        frame.rightMargin= w *30/780;
        frame.topMargin= h *24/600;

        frame =(FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogTitle).getLayoutParams();
        frame.topMargin=h*36/600;

        TextView DialogTitle= (TextView) dialog.findViewById(R.id.DialogTitle);
        DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(48));
        DialogTitle.setText(title);
        DialogTitle.setTypeface(fontBold);

        frame =(FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
        frame.width= width *600/1280;
        frame.height= height *300/720;

        TextView DialogtMessage= (TextView) dialog.findViewById(R.id.DialogtMessage);
        DialogtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
        DialogtMessage.setTypeface(fontBold);
        DialogtMessage.setText(message);

        w=width*300/1280;h=height*90/720;
        LinearLayout.LayoutParams linear =(LinearLayout.LayoutParams) dialog.findViewById(R.id.btnLeft).getLayoutParams();
        linear.width=w;
        linear.height=h;
        linear.rightMargin=width*20/1280;

        linear =(LinearLayout.LayoutParams) dialog.findViewById(R.id.btnRight).getLayoutParams();
        linear.width=w;
        linear.height=h;

        Button btnLeft= (Button) dialog.findViewById(R.id.btnLeft);
        btnLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        btnLeft.setTypeface(fontBold);
        btnLeft.setVisibility(View.GONE);

        Button btnRight= (Button) dialog.findViewById(R.id.btnRight);
        btnRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
        btnRight.setTypeface(fontBold);

        Button btnClose= (Button) dialog.findViewById(R.id.btnClose);
        btnClose.setVisibility(View.GONE);

        btnRight.setText("OK");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameSound.getInstance(activity).buttonClick();
                dialog.dismiss();
            }
        });
        // Skipping the show when the activity is finishing avoids attaching a window to an
        // activity that is going away.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            // show unfocusable and copy the activity's system UI flags so the navigation bar stays hidden
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            // The focus block is removed only after show and the UI flags copy, so the dialog can
            // take focus again for the OK button.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            activity.overridePendingTransition(R.anim.outfromleft,0);
        }
    }

    /**
     * Scales a size given for a 1280-wide layout, e.g. 48 at width 1920 gives 72 pixels.
     */
    private int getScreenWidth(int w) {
        return width * w/1280;
    }

}
