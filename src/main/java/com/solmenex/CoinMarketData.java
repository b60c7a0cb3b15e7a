/*
 * Fixed catalogue for the purchase code: product ids, coin amounts, request codes, and a shared
 * list of parsed product details.
 */
package com.solmenex;

import java.util.ArrayList;

import org.json.JSONObject;

public class CoinMarketData {

    static String skuRemoveAds = "spadesremoveads";
    public static String Skus[] = { "spadesofflinecoinspack4", "spadesofflinecoinspack3", "spadesofflinecoinspack2", "spadesofflinecoinspack1" };
    /**
     * Matched by index with Skus, so Skus[0] grants 1500000 and Skus[3] grants 50000.
     */
    public static long chips[] = { 1500000, 500000, 250000, 50000 };

    public static final int PurchaseWithRemoveAds = 2;
    public static final int PurchaseSpecialOffer = PurchaseWithRemoveAds+2;
    public static final int RC_CODE = 45454;

    /**
     * Cleared and refilled on each successful details query in HandlePurchaseActivity.
     */
    public static ArrayList<JSONObject> mPurchseJsonObjects = new ArrayList<JSONObject>();
}
