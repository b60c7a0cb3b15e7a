/*
 * Tests the coin market screen and its billing flow by binding Store, a subclass of
 * UnpaidBillingService, to the billing bind intent. Store records the SKUs the app asks to buy and
 * the tokens it consumes, and getPurchases returns whatever Bundle a test sets in owned. A test
 * opens the market from Dashboard, clicks a row's purchase button, and then feeds a result back
 * through storeReturns. It then checks the chip balance, the remove-ads flag, the dialogs and the
 * tokens consumed.
 */
package com.welneto.spadesoffline;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.android.vending.billing.UnpaidBillingService;
import com.solmenex.CoinMarketData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentSenderRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utility.AQKeys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Coin market and billing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class CoinMarketTest extends AppTest {

    /** The billing stand-in, noting the items the app buys and consumes, and owning what a test gives it. */
    class Store extends UnpaidBillingService {
        /**
         * Both lists keep call order; consumed also receives tokens from purchases found when the
         * market opens.
         */
        final List<String> bought = new ArrayList<>(), consumed = new ArrayList<>();
        /**
         * While null, getPurchases falls back to the superclass Bundle.
         */
        Bundle owned;

        Store() {
            super(app);
        }

        @Override
        public Bundle getBuyIntent(int api, String pkg, String sku, String type, String payload) {
            bought.add(sku);
            return super.getBuyIntent(api, pkg, sku, type, payload);
        }

        @Override
        public Bundle getPurchases(int api, String pkg, String type, String token) {
            return owned != null ? owned : super.getPurchases(api, pkg, type, token);
        }

        @Override
        public int consumePurchase(int api, String pkg, String token) {
            consumed.add(token);
            // Every consume is answered with 0, the billing API's OK response, and the token is
            // recorded.
            return 0;
        }
    }

    private Store store;

    @Before
    public void registerStore() {
        // A new Store for each test; JUnit runs AppTest's @Before first, so app is already set.
        store = new Store();
        // Any bindService call with this package-restricted intent receives store as its binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), store);
    }

    private static CoinMarket openFromDashboard() {
        Dashboard d = dashboard();
        d.findViewById(R.id.ChipsStore).performClick();
        return follow(d, CoinMarket.class);
    }

    /**
     * item is the row index in llCoinList: row 3 requests spadesofflinecoinspack1 and row 4
     * requests spadesremoveads.
     */
    private static void buy(CoinMarket market, int item) {
        ((LinearLayout) market.findViewById(R.id.llCoinList)).getChildAt(item).findViewById(R.id.btnPurchase).performClick();
    }

    /** The store's purchase screen closes. */
    private static void storeReturns(CoinMarket market, int resultCode, Intent data) {
        // The last IntentSender the market launched is the purchase flow, and its request code
        // must match CoinMarketData.RC_CODE for the result to be routed back to it.
        IntentSenderRequest purchase = shadowOf(market).getLastIntentSenderRequest();
        assertEquals(CoinMarketData.RC_CODE, purchase.requestCode);
        shadowOf(market).callOnActivityResult(purchase.requestCode, resultCode, data);
    }

    private static Intent paid(String sku, String token) {
        // Builds purchase data containing only productId and purchaseToken.
        return new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}");
    }

    @Test
    public void marketListsTheJsonItemsAndBackingOutOfAPurchaseIsUnable() {
        CoinMarket market = openFromDashboard();
        LinearLayout list = market.findViewById(R.id.llCoinList);
        // Rows 0 to 3 are coin packs, with row 0 at 1,500,000 for $19.99, and row 4 is the
        // remove-ads item.
        assertEquals(5, list.getChildCount());
        assertEquals("1,500,000", text(list.getChildAt(0), R.id.CoinQty));
        assertEquals("$19.99", text(list.getChildAt(0), R.id.Price));
        assertEquals("NO ADS", text(list.getChildAt(4), R.id.CoinQty));

        // Two buy requests are made before any result arrives, so both SKUs are recorded while
        // only one canceled result is delivered.
        buy(market, 3);
        buy(market, 4);
        assertEquals(Arrays.asList("spadesofflinecoinspack1", "spadesremoveads"), store.bought);
        storeReturns(market, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        assertEquals(market.getString(R.string._TextUnableToPurchase), dialogText(R.id.DialogtMessage));
        // After the failed purchase the balance stays at the 15000 start and the ads flag stays
        // false.
        assertEquals(15000, prefs.getChips());
        assertFalse(prefs.getIsPurchase());
    }

    // The store takes payment only in these two tests.
    @Test
    public void paidCoinPackIsCreditedAndConsumedAndPaidRemoveAdsIsKept() {
        CoinMarket market = openFromDashboard();
        buy(market, 2);
        storeReturns(market, Activity.RESULT_OK, paid(CoinMarketData.Skus[2], "pack"));
        // Skus[2] credits 250000 chips on top of the 15000 start.
        assertEquals(15000 + 250000, prefs.getChips());
        assertEquals(market.getString(R.string._TextSUCCESS), dialogText(R.id.DialogTitle));

        buy(market, 4);
        // A paid remove-ads purchase sets isPurchase, sets the remove-ads achievement counter to
        // 1, and changes the notification text.
        storeReturns(market, Activity.RESULT_OK, paid("spadesremoveads", "ads"));
        assertTrue(prefs.getIsPurchase());
        assertEquals(1, prefs.getAchievementData(AQKeys.getInstance().A_RemoveAds));
        assertEquals(market.getString(R.string._TextAddRemovedsuccessfully), dialogText(R.id.DialogtMessage));
        assertEquals("REMOVE ADS", text(market, R.id.tvNotificationContent));
        // Consumption is checked only after idle(0) runs posted tasks; only "pack" appears, so the
        // remove-ads token "ads" is kept.
        idle(0);
        assertEquals(Arrays.asList("pack"), store.consumed);
    }

    @Test
    public void ownedCoinPacksAreConsumedOnOpeningAndRemoveAdsIsNot() {
        // owned is filled from the superclass Bundle while owned is still null, and its lists are
        // then replaced; item and data lists line up by index.
        store.owned = store.getPurchases(3, null, null, null);
        store.owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(Arrays.asList(CoinMarketData.Skus[1], "spadesremoveads")));
        store.owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList("{\"purchaseToken\":\"p1\"}", "{\"purchaseToken\":\"ads\"}")));
        openFromDashboard();
        // Opening consumes only p1, the token of the owned coin pack.
        assertEquals(Arrays.asList("p1"), store.consumed);
    }
}
