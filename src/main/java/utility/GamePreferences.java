/*
 * Keeps the app-wide state of a Spades card game in the default SharedPreferences and drives
 * interstitial ads from Google Mobile Ads and IronSource. As the application class, onCreate fills
 * the static preference handle, the single shared editor and the Google interstitial, then
 * publishes the instance that getInstance returns, so every other method needs onCreate to have
 * run first. Most getter and setter pairs write one key and commit at once. List-shaped data is
 * spread over a "_size" key plus one key per index, and the resume snapshot of a hand (cards,
 * bids, turn, scores) is built from many such pairs. Showing an ad ends by posting
 * NEW_ROUND_BEGINS to the playing screen's handler, and raising the chip record posts a
 * leaderboard update to the dashboard handler.
 */
package utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.welneto.spadesoffline.Dashboard;
import com.welneto.spadesoffline.PlayingActivity;
import com.welneto.spadesoffline.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import pojo.ScoreCardDataNew;
import pojo.ScorecardDataSoloPlay;

public class GamePreferences extends MultiDexApplication {

    /**
     * One editor shared by every method. A commit through it writes every change staged on it so
     * far, including the ones save_CenterCards and save_History_CenterCards leave uncommitted.
     */
    static SharedPreferences.Editor editor;
    /**
     * Default preferences of the application context, read by every getter; it is null until
     * onCreate runs.
     */
    static SharedPreferences sharedPref;
    /**
     * A single Google interstitial is reused for every load and show, and showInterstitial
     * attaches a new listener to it each time it shows the ad.
     */
    static InterstitialAd mInterstitialAd;
    /**
     * Set at the end of onCreate, so getInstance returns null before then.
     */
    private static GamePreferences instance;

    public static GamePreferences getInstance() {
        return instance;
    }

    /**
     * The editor opened here stays open for the whole app lifetime and is committed by the
     * setters, not by this method.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate() {
        super.onCreate();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPref.edit();
        // The ad unit id comes from a string resource, and this one object is then loaded and
        // shown repeatedly through loadAd and showInterstitial.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_full_screen));
        // Assigned last, so anything that reaches the instance through getInstance after onCreate
        // finds the static fields already filled.
        instance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext, before onCreate, so classes in secondary dex
        // files can be loaded by the time onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Starts a load on each ad network only when that network has no ad ready, so calling it
     * repeatedly does not throw away an ad that is already loaded. The context argument is not
     * used, and any exception from either SDK is printed and swallowed, so a failed load never
     * reaches the caller.
     */
    public void loadAd(final Context context) {
        /** Load Google Ad*/
        try {
            if (!mInterstitialAd.isLoaded()) {

                AdRequest ad = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(ad);

            }
            /** Load IroSource Ad*/
            if (!IronSource.isInterstitialReady()) {

                IronSource.loadInterstitial();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses between three outcomes. With no network, the round starts at once. With a network, a
     * loaded Google ad and no purchase, the Google ad is shown and the round starts when it
     * closes. Otherwise the IronSource path decides what happens, and a Google load is requested
     * for the next call.
     */
    public void showInterstitial(final Context context, final boolean IsFromScoreCard) {
        /** Show Google Or IroSource Ad*/
        try {
            if (isNetworkAvailable(context)) {
                // The purchase flag is checked only on this branch. For a purchased user, control
                // goes to showInterstitial_New, which sees the purchase again and just posts the
                // new round, so no ad is shown.
                if (mInterstitialAd.isLoaded() && getIsPurchase() == false) {
                    mInterstitialAd.show();
                    Log.d("A-Google Ads-->", "Show");
                    // The listener is attached after show(). Its onAdClosed both reloads the next
                    // ad and resumes play, so this is the only place a new round is posted after a
                    // Google ad closes.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int i) {
                            // A failed Google load starts an IronSource load, so the fallback
                            // branch can find an IronSource ad ready on a later call.
                            if (!IronSource.isInterstitialReady()) {

                                IronSource.loadInterstitial();
                            }
                            Log.d("A-Google Ads-->", "Failed To Load");
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            loadAd(context);
                            new_round(IsFromScoreCard);
                        }
                    });
                } else {
                    // Reached when the Google ad is not loaded or the user has purchased.
                    // IronSource is tried first, and a Google load is requested afterwards.
                    Log.d("A-Google Ads-->", "Not Loaded Irosorce called");
                    showInterstitial_New(context, IsFromScoreCard);
                    loadAd(context);
                }
            } else {

                // Offline, no ad is attempted, and play resumes straight away.
                new_round(IsFromScoreCard);
            }
        } catch (Exception e) {
            // An exception from either SDK, or from new_round when no playing screen exists, is
            // printed here, and this call then posts no new round.
            e.printStackTrace();

        }

    }

    /**
     * IronSource fallback. When an ad is ready and nothing was purchased, it shows the ad and
     * registers a listener whose close and show-failure callbacks reload and post the new round.
     * Otherwise it requests a load and posts the new round immediately.
     */
    public void showInterstitial_New(final Context context, final boolean IsFromScoreCard) {

        if (IronSource.isInterstitialReady() && getIsPurchase() == false) {
            IronSource.showInterstitial();
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {

                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    // A load failure only requests another load. It does not post the new round;
                    // that is left to the close and show-failure callbacks.
                    IronSource.loadInterstitial();
                    Log.d("A-Ironsrs -->", "Load Failed");
                }

                @Override
                public void onInterstitialAdOpened() {
                    Log.d("A-Ironsrs -->", "Show");

                }

                @Override
                public void onInterstitialAdClosed() {
                    // Reloading before posting gives the next call a chance to find an IronSource
                    // ad ready.
                    IronSource.loadInterstitial();
                    new_round(IsFromScoreCard);
                }

                @Override
                public void onInterstitialAdShowSucceeded() {

                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                    // A failed show still posts the new round, so play does not wait on an ad that
                    // never appeared.
                    IronSource.loadInterstitial();
                    new_round(IsFromScoreCard);
                    Log.d("A-Ironsrs -->", "Show Failed");
                }

                @Override
                public void onInterstitialAdClicked() {

                }
            });

        } else {

            IronSource.loadInterstitial();
            new_round(IsFromScoreCard);

        }


    }

    /**
     * Posts EventCodes.NEW_ROUND_BEGINS to the playing screen's handler only when the ad came from
     * the score card and that handler exists; other callers get no message. Because of the
     * short-circuit, PlayingActivity.getInstance() is consulted only when IsFromScoreCard is true,
     * and it must then return an instance.
     */
    public void new_round(boolean IsFromScoreCard) {
        if (IsFromScoreCard && PlayingActivity.getInstance().playingHandler != null) {

            Message m = new Message();
            m.what = EventCodes.NEW_ROUND_BEGINS;
            PlayingActivity.getInstance().playingHandler.sendMessage(m);
        }
    }


    /**
     * Returns a name built from the current counter, then stores the counter plus one, so each
     * call gives a new name. With no counter saved, the first call returns "spadePlus0" and stores
     * 1, and the next call returns "spadePlus1".
     */
    public String getPhotoName() {
        String name = "spadePlus" + getPhotoCounter();
        editor.putInt("photoCounter", getPhotoCounter() + 1);
        editor.commit();
        return name;
    }

    public int getPhotoCounter() {
        return sharedPref.getInt("photoCounter", 0);
    }

    /**
     * Stores the list as "<arrayName>_size" plus one int key per index, "<arrayName>_0" upward.
     * Saving a shorter list later leaves the higher index keys in place, but loadArray reads only
     * up to the stored size, so they are ignored. The context argument is not used.
     */
    public boolean saveArray(ArrayList<Integer> sKey, String arrayName, Context mContext) {
        editor.putInt(arrayName + "_size", sKey.size());
        for (int i = 0; i < sKey.size(); i++) {
            editor.putInt(arrayName + "_" + i, sKey.get(i));

        }
        return editor.commit();
    }

    /**
     * Reads up to the saved size; a missing index key comes back as 0.
     */
    public ArrayList<Integer> loadArray(String arrayName, Context mContext) {
        int size = sharedPref.getInt(arrayName + "_size", 0);
        ArrayList<Integer> array = new ArrayList<Integer>();
        for (int i = 0; i < size; i++) {
            array.add(sharedPref.getInt(arrayName + "_" + i, 0));
        }

        // Nothing saved yet: fall back to the single default entry 22
        if (array.size() == 0)
            array.add(22);

        return array;
    }

    /**
     * Uses the same key layout as saveArray but stores strings. The same arrayName must not be
     * used with both methods: the index keys would then hold strings, and reading one back with
     * getInt throws ClassCastException.
     */
    public boolean saveCameraGallaryAvatar(ArrayList<String> sKey, String arrayName, Context mContext) {
        editor.putInt(arrayName + "_size", sKey.size());
        for (int i = 0; i < sKey.size(); i++) {
            editor.putString(arrayName + "_" + i, sKey.get(i));
        }
        return editor.commit();
    }

    /**
     * Unlike loadArray, there is no fallback entry. Nothing saved gives an empty list, and a
     * missing index key becomes a null element.
     */
    public ArrayList<String> loadCameraGallaryAvatar(String arrayName, Context mContext) {
        int size = sharedPref.getInt(arrayName + "_size", 0);
        ArrayList<String> array = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            array.add(sharedPref.getString(arrayName + "_" + i, null));
        }
        return array;
    }

    /**
     * Writes the id and its kind together so that getUserAvatar and getAvatarType stay paired.
     * With nothing saved, they return "avt22" and true.
     */
    public void setUserAvatar(String avatarId, boolean isResId_or_isAvatar) {
        editor.putBoolean("isAvatar", isResId_or_isAvatar);
        editor.putString("avatar", avatarId);
        editor.commit();
    }

    public boolean getAvatarType() {
        return sharedPref.getBoolean("isAvatar", true);
    }

    public String getUserAvatar() {
        return sharedPref.getString("avatar", "avt22");
    }

    public void setUsername(String username) {
        editor.putString("un", username);
        editor.commit();
    }

    public String getUsername() {
        return sharedPref.getString("un", "Guest");
    }

    public void setTable(String table) {
        editor.putString("t", table);
        editor.commit();
    }

    public String getTable() {
        return sharedPref.getString("t", "green");
    }

    /**
     * After storing the record, it posts UPDATE_SCORE_IN_GOOGLE_LEADERBOARD to the dashboard
     * handler when one is set. With no dashboard handler, the record is only stored.
     */
    public void setHighestChipsLevel(long chips) {
        editor.putLong("hcl", chips);
        editor.commit();
        Log.d("INFO. ", "Handler in DASHBOARD 11");
        if (Dashboard.dashboardHandler != null) {
            Log.d("INFO. ", "Handler in DASHBOARD 12");
            Message mLeaderboard = new Message();
            mLeaderboard.what = EventCodes.UPDATE_SCORE_IN_GOOGLE_LEADERBOARD;
            Dashboard.dashboardHandler.sendMessage(mLeaderboard);
        }
    }

    public long getHighestChipsLevel() {
        // The default of 15000 matches the default of getChips, so on a fresh install the record
        // equals the starting balance.
        return sharedPref.getLong("hcl", 15000L);
    }

    public void setHighestHandWonMulti(long hands) {
        editor.putLong("hhwm", hands);
        editor.commit();
    }

    public long getHighestHandWonMulti() {
        return sharedPref.getLong("hhwm", 0);
    }

    public void setHighestHandWonSolo(long hands) {
        editor.putLong("hhws", hands);
        editor.commit();
    }

    public long getHighestHandWonSolo() {
        return sharedPref.getLong("hhws", 0);
    }

    /**
     * Stores the balance, then raises the record when the new balance beats it, which also posts
     * the leaderboard message. Example: with the default record of 15000, setChips(20000) stores
     * 20000 and calls setHighestChipsLevel(20000). A later setChips(12000) leaves the record at
     * 20000.
     */
    public void setChips(long chips) {
        editor.putLong("chips", chips);
        editor.commit();
        if (chips > GamePreferences.getInstance().getHighestChipsLevel())
            GamePreferences.getInstance().setHighestChipsLevel(chips);
    }

    public long getChips() {
        return sharedPref.getLong("chips", 15000L);
    }

    public void setLevel(float level) {
        editor.putFloat("level", level);
        editor.commit();
    }

    public float getLevel() {
        return sharedPref.getFloat("level", 1);
    }

    public void setFirstTimeLogin(boolean firstTimeLogin) {
        editor.putBoolean("fl", firstTimeLogin);
        editor.commit();
    }

    public boolean getFirstTimeLogin() {
        return sharedPref.getBoolean("fl", true);
    }

    public void setGamePlayedMulti(int gamePlayed) {
        editor.putInt("gpm", gamePlayed);
        editor.commit();
    }

    public int getGamePlayedMulti() {
        return sharedPref.getInt("gpm", 0);
    }

    public void setGamePlayedSolo(int gamePlayed) {
        editor.putInt("gps", gamePlayed);
        editor.commit();
    }

    public int getGamePlayedSolo() {
        return sharedPref.getInt("gps", 0);
    }

    /**
     * Read by both ad paths. When it is true, no interstitial is shown and play continues straight
     * to the new round.
     */
    public boolean getIsPurchase() {
        return sharedPref.getBoolean("Pur", false);
    }

    public void setIsPurchase(boolean isPurchase) {
        editor.putBoolean("Pur", isPurchase);
        editor.commit();
    }

    public void setGameWonMulti(int gameWon) {
        editor.putInt("gwm", gameWon);
        editor.commit();
    }

    public int getGameWonMulti() {
        return sharedPref.getInt("gwm", 0);
    }

    public void setGameWonSolo(int gameWon) {
        editor.putInt("gws", gameWon);
        editor.commit();
    }

    public int getGameWonSolo() {
        return sharedPref.getInt("gws", 0);
    }

    public void setGameType(int GAmeType) {
        editor.putInt("gt", GAmeType);
        editor.commit();
    }

    public int getGameType() {
        return sharedPref.getInt("gt", 0);
    }

    public void setSound(boolean isSound) {
        editor.putBoolean("so", isSound);
        editor.commit();
    }

    public boolean getSound() {
        return sharedPref.getBoolean("so", true);
    }

    public void setNotification(boolean isNotification) {
        editor.putBoolean("no", isNotification);
        editor.commit();
    }

    public boolean getNotification() {
        return sharedPref.getBoolean("no", true);
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is in the CONNECTED
     * state. With no connectivity service, no network list or no connected entry, it returns
     * false.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean bReturn = false;
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }

            }
        }
        return bReturn;
    }

    /**
     * Day, month and year are three separate keys, each committed on its own, and each reads 0
     * until it is first saved.
     */
    public void set_date(int date) {
        editor.putInt("d", date);
        editor.commit();
    }

    public void set_month(int month) {
        editor.putInt("m", month);
        editor.commit();
    }

    public void set_year(int year) {
        editor.putInt("y", year);
        editor.commit();
    }

    public int get_date() {
        return sharedPref.getInt("d", 0);
    }

    public int get_month() {
        return sharedPref.getInt("m", 0);
    }

    public int get_year() {
        return sharedPref.getInt("y", 0);
    }

    public boolean getIsAppRated() {
        return sharedPref.getBoolean("Rat", false);
    }

    public void setIsAppRated(boolean isAppRated) {
        editor.putBoolean("Rat", isAppRated);
        editor.commit();
    }

    public void setMinGamPoints(int MinPoints) {
        editor.putInt("minp", MinPoints);
        editor.commit();
    }

    public int getMinGamPoints() {
        return sharedPref.getInt("minp", 0);
    }

    public void setMaxGamPoints(int MaxPoints) {
        editor.putInt("maxp", MaxPoints);
        editor.commit();
    }

    public int getMaxGamPoints() {
        return sharedPref.getInt("maxp", 0);
    }


    public boolean getWinnerIsDeclared() {
        return sharedPref.getBoolean("dec", false);
    }

    public void setWinnerIsDeclared(boolean isDeclared) {
        editor.putBoolean("dec", isDeclared);
        editor.commit();
    }

    public boolean getWinnerIsDeclared_resume() {
        return sharedPref.getBoolean("setWinnerIsDeclared_resume", false);
    }

    public void setWinnerIsDeclared_resume(boolean isDeclared) {
        editor.putBoolean("setWinnerIsDeclared_resume", isDeclared);
        editor.commit();
    }

    public void setMaxPointsloc(int Maxps) {
        editor.putInt("Maxps", Maxps);
        editor.commit();
    }

    public int getMaxPointsloc() {
        return sharedPref.getInt("Maxps", 0);
    }

    public void setMinPointsloc(int Minps) {
        editor.putInt("Minps", Minps);
        editor.commit();
    }

    public int getMinPointloc() {
        return sharedPref.getInt("Minps", 0);
    }

    public void setGamePhase(String val) {
        editor.putString("setGamePhase", val);
        editor.commit();
    }

    public String getGamePhase() {
        return sharedPref.getString("setGamePhase", "");
    }

    /**
     * Rebuilds the cards written by save_CenterCards in index order. Each entry becomes a new
     * CardImage initialised from "<suit>-<rank>" and is keyed by its saved seat key. The
     * LinkedHashMap keeps the saved order, and if two entries carry the same key, the later one
     * replaces the earlier. A saved count of 0 gives an empty map.
     */
    public Map<Integer, CardImage> receive_CenterCards(Context mContext) {
        Map<Integer, CardImage> centerFour = new LinkedHashMap<>();
        int centerCards = sharedPref.getInt("save_CenterCards", 0);
        for (int i = 0; i < sharedPref.getInt("save_CenterCards", 0); i++) {
            CardImage m = new CardImage(mContext);
            int rank = sharedPref.getInt("Seat_" + i + "Rank", 0);
            String Suit = sharedPref.getString("Seat_" + i + "Suit", "");
            m.initiateCard(Suit + "-" + rank);
            centerFour.put(sharedPref.getInt("Seat_" + i + "key", 0), m);
        }
        return centerFour;
    }

    /**
     * For each entry, in the map's iteration order, writes its key, rank and suit under
     * "Seat_<i>key", "Seat_<i>Rank" and "Seat_<i>Suit", next to the count. Nothing is committed
     * here; these values reach storage with the next commit made through the shared editor.
     */
    public void save_CenterCards(Map<Integer, CardImage> centerFour) {

        editor.putInt("save_CenterCards", centerFour.size());
        int i = 0;
        Set<Integer> key = centerFour.keySet();
        for (Integer Ikey : key) {
            editor.putInt("Seat_" + i + "key", Ikey);
            editor.putInt("Seat_" + i + "Rank", centerFour.get(Ikey).getRank());
            editor.putString("Seat_" + i + "Suit", centerFour.get(Ikey).getSuit());
            i++;
        }
    }

    /**
     * Uses the same "<name>_size" plus "<name>_<i>" layout as the other list savers. When reading
     * back, loadSavedCards gives an empty list if nothing was saved.
     */
    public boolean saveCards(ArrayList<String> tempCards, String arrayName)//save user Cards
    {
        editor.putInt(arrayName + "_size", tempCards.size());
        for (int i = 0; i < tempCards.size(); i++)
            editor.putString(arrayName + "_" + i, tempCards.get(i));
        return editor.commit();
    }

    public ArrayList<String> loadSavedCards(String arrayName) {
        int size = sharedPref.getInt(arrayName + "_size", 0);
        ArrayList<String> array = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            array.add(sharedPref.getString(arrayName + "_" + i, ""));
        }
        return array;
    }

    /**
     * Takes a boxed Long, which is unboxed for putLong, so a null argument throws
     * NullPointerException.
     */
    public void save_bootValue(Long bootValue) {
        editor.putLong("save_bootValue", bootValue);
        editor.commit();
    }

    public Long receive_bootValue() {
        return sharedPref.getLong("save_bootValue", 0);
    }

    public void save_coinDifference(Long save_coinDifference) {
        editor.putLong("save_coinDifference", save_coinDifference);
        editor.commit();
    }

    public Long load_coinDifference() {
        return sharedPref.getLong("save_coinDifference", 0);
    }

    /**
     * The player name is the key prefix, so each player's list is kept separate. A USER value must
     * not equal a name used with the other list savers, because they share the "_size" and "_<i>"
     * suffixes.
     */
    public boolean save_points(ArrayList<String> TotalPointsArraY, String USER) {
        editor.putInt(USER + "_size", TotalPointsArraY.size());
        for (int i = 0; i < TotalPointsArraY.size(); i++)
            editor.putString(USER + "_" + i, TotalPointsArraY.get(i));

        return editor.commit();
    }

    public ArrayList<String> receive_Points(String USER) {
        int size = sharedPref.getInt(USER + "_size", 0);
        ArrayList<String> TotalPointsArraY = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            TotalPointsArraY.add(sharedPref.getString(USER + "_" + i, ""));
        }
        return TotalPointsArraY;
    }

    /**
     * Each round takes 33 keys, "<key>__<i>__0" to "__32". The field-to-index mapping must match
     * loadScoreBoard_soloplay exactly.
     */
    public void saveScoreBoard_soloplay(ArrayList<ScorecardDataSoloPlay> array, String key) {

        // Round i, field f is stored at "<key>__<i>__<f>"; for example, round 2's TopUserBid is
        // "<key>__2__8". The count uses the same "<key>_size" form as the list savers, so this key
        // name must not be shared with them.
        editor.putInt(key + "_size", array.size());
        for (int i = 0; i < array.size(); i++) {
            editor.putInt(key + "__" + i + "__" + 0, array.get(i).getBottomUserBid());
            editor.putInt(key + "__" + i + "__" + 1, array.get(i).getBottomUserHand());
            editor.putInt(key + "__" + i + "__" + 2, array.get(i).getBottomUserBonuses());
            editor.putInt(key + "__" + i + "__" + 3, array.get(i).getBottomUserRoundBags());
            editor.putInt(key + "__" + i + "__" + 4, array.get(i).getBottomUserRoundPoints());
            editor.putInt(key + "__" + i + "__" + 5, array.get(i).getBottomUser5BagPenalty());
            editor.putInt(key + "__" + i + "__" + 6, array.get(i).getBottomUserTotalBags());
            editor.putInt(key + "__" + i + "__" + 7, array.get(i).getBottomUserTotalPoints());
            editor.putInt(key + "__" + i + "__" + 8, array.get(i).getTopUserBid());
            editor.putInt(key + "__" + i + "__" + 9, array.get(i).getTopUserHand());
            editor.putInt(key + "__" + i + "__" + 10, array.get(i).getTopUserBonuses());
            editor.putInt(key + "__" + i + "__" + 11, array.get(i).getTopUserRoundBags());
            editor.putInt(key + "__" + i + "__" + 12, array.get(i).getTopUserRoundPoints());
            editor.putInt(key + "__" + i + "__" + 13, array.get(i).getTopUser5BagPenalty());
            editor.putInt(key + "__" + i + "__" + 14, array.get(i).getTopUserTotalBags());
            editor.putInt(key + "__" + i + "__" + 15, array.get(i).getTopUserTotalPoints());
            editor.putInt(key + "__" + i + "__" + 16, array.get(i).getLeftUserBid());
            editor.putInt(key + "__" + i + "__" + 17, array.get(i).getLeftUserHand());
            editor.putInt(key + "__" + i + "__" + 18, array.get(i).getLeftUserBonuses());
            editor.putInt(key + "__" + i + "__" + 19, array.get(i).getLeftUserRoundBags());
            editor.putInt(key + "__" + i + "__" + 20, array.get(i).getLeftUserRoundPoints());
            editor.putInt(key + "__" + i + "__" + 21, array.get(i).getLeftUser5BagPenalty());
            editor.putInt(key + "__" + i + "__" + 22, array.get(i).getLeftUserTotalBags());
            editor.putInt(key + "__" + i + "__" + 23, array.get(i).getLeftUserTotalPoints());
            editor.putInt(key + "__" + i + "__" + 24, array.get(i).getRightUserBid());
            editor.putInt(key + "__" + i + "__" + 25, array.get(i).getRightUserHand());
            editor.putInt(key + "__" + i + "__" + 26, array.get(i).getRightUserBonuses());
            editor.putInt(key + "__" + i + "__" + 27, array.get(i).getRightUserRoundBags());
            editor.putInt(key + "__" + i + "__" + 28, array.get(i).getRightUserRoundPoints());
            editor.putInt(key + "__" + i + "__" + 29, array.get(i).getRightUser5BagPenalty());
            editor.putInt(key + "__" + i + "__" + 30, array.get(i).getRightUserTotalBags());
            editor.putInt(key + "__" + i + "__" + 31, array.get(i).getRightUserTotalPoints());
            editor.putInt(key + "__" + i + "__" + 32, array.get(i).getRoundNo());
        }
        editor.commit();
    }

    /**
     * Rebuilds one ScorecardDataSoloPlay per saved round. Any missing field reads as 0, and a
     * missing size gives an empty list.
     */
    public ArrayList<ScorecardDataSoloPlay> loadScoreBoard_soloplay(String key) {
        int size = sharedPref.getInt(key + "_size", 0);
        ArrayList<ScorecardDataSoloPlay> array = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ScorecardDataSoloPlay a = new ScorecardDataSoloPlay();
            a.setBottomUserBid(sharedPref.getInt(key + "__" + i + "__" + 0, 0));
            a.setBottomUserHand(sharedPref.getInt(key + "__" + i + "__" + 1, 0));
            a.setBottomUserBonuses(sharedPref.getInt(key + "__" + i + "__" + 2, 0));
            a.setBottomUserRoundBags(sharedPref.getInt(key + "__" + i + "__" + 3, 0));
            a.setBottomUserRoundPoints(sharedPref.getInt(key + "__" + i + "__" + 4, 0));
            a.setBottomUser5BagPenalty(sharedPref.getInt(key + "__" + i + "__" + 5, 0));
            a.setBottomUserTotalBags(sharedPref.getInt(key + "__" + i + "__" + 6, 0));
            a.setBottomUserTotalPoints(sharedPref.getInt(key + "__" + i + "__" + 7, 0));
            a.setTopUserBid(sharedPref.getInt(key + "__" + i + "__" + 8, 0));
            a.setTopUserHand(sharedPref.getInt(key + "__" + i + "__" + 9, 0));
            a.setTopUserBonuses(sharedPref.getInt(key + "__" + i + "__" + 10, 0));
            a.setTopUserRoundBags(sharedPref.getInt(key + "__" + i + "__" + 11, 0));
            a.setTopUserRoundPoints(sharedPref.getInt(key + "__" + i + "__" + 12, 0));
            a.setTopUser5BagPenalty(sharedPref.getInt(key + "__" + i + "__" + 13, 0));
            a.setTopUserTotalBags(sharedPref.getInt(key + "__" + i + "__" + 14, 0));
            a.setTopUserTotalPoints(sharedPref.getInt(key + "__" + i + "__" + 15, 0));
            a.setLeftUserBid(sharedPref.getInt(key + "__" + i + "__" + 16, 0));
            a.setLeftUserHand(sharedPref.getInt(key + "__" + i + "__" + 17, 0));
            a.setLeftUserBonuses(sharedPref.getInt(key + "__" + i + "__" + 18, 0));
            a.setLeftUserRoundBags(sharedPref.getInt(key + "__" + i + "__" + 19, 0));
            a.setLeftUserRoundPoints(sharedPref.getInt(key + "__" + i + "__" + 20, 0));
            a.setLeftUser5BagPenalty(sharedPref.getInt(key + "__" + i + "__" + 21, 0));
            a.setLeftUserTotalBags(sharedPref.getInt(key + "__" + i + "__" + 22, 0));
            a.setLeftUserTotalPoints(sharedPref.getInt(key + "__" + i + "__" + 23, 0));
            a.setRightUserBid(sharedPref.getInt(key + "__" + i + "__" + 24, 0));
            a.setRightUserHand(sharedPref.getInt(key + "__" + i + "__" + 25, 0));
            a.setRightUserBonuses(sharedPref.getInt(key + "__" + i + "__" + 26, 0));
            a.setRightUserRoundBags(sharedPref.getInt(key + "__" + i + "__" + 27, 0));
            a.setRightUserRoundPoints(sharedPref.getInt(key + "__" + i + "__" + 28, 0));
            a.setRightUser5BagPenalty(sharedPref.getInt(key + "__" + i + "__" + 29, 0));
            a.setRightUserTotalBags(sharedPref.getInt(key + "__" + i + "__" + 30, 0));
            a.setRightUserTotalPoints(sharedPref.getInt(key + "__" + i + "__" + 31, 0));
            a.setRoundNo(sharedPref.getInt(key + "__" + i + "__" + 32, 0));
            array.add(a);

        }
        return array;
    }

    /**
     * Each round takes 29 keys, "<key>_<i>_0" to "_28". The order is not grouped by seat, so
     * loadScoreBoard_multiplayer must keep this same mapping.
     */
    public void saveScoreBoard_multiplayer(ArrayList<ScoreCardDataNew> array, String key) {
        // For example, round 0's RightUserBonuses is stored under "<key>_0_16". Single underscores
        // keep these field keys apart from the solo layout, but both boards store their count as
        // "<key>_size", so one key name cannot serve both.
        editor.putInt(key + "_size", array.size());
        for (int i = 0; i < array.size(); i++) {
            editor.putInt(key + "_" + i + "_" + 0, array.get(i).getRoundNo());
            editor.putInt(key + "_" + i + "_" + 1, array.get(i).getBottomUserBid());
            editor.putInt(key + "_" + i + "_" + 2, array.get(i).getTopUserBid());
            editor.putInt(key + "_" + i + "_" + 3, array.get(i).getBottomUserHand());
            editor.putInt(key + "_" + i + "_" + 4, array.get(i).getTopUserHand());
            editor.putInt(key + "_" + i + "_" + 5, array.get(i).getBottomUserBonuses());
            editor.putInt(key + "_" + i + "_" + 6, array.get(i).getTopUserBonuses());
            editor.putInt(key + "_" + i + "_" + 7, array.get(i).getRightUserBid());
            editor.putInt(key + "_" + i + "_" + 8, array.get(i).getLeftUserBid());
            editor.putInt(key + "_" + i + "_" + 9, array.get(i).getRightUserHand());
            editor.putInt(key + "_" + i + "_" + 10, array.get(i).getLeftUserHand());
            editor.putInt(key + "_" + i + "_" + 11, array.get(i).getLeftUserBonuses());
            editor.putInt(key + "_" + i + "_" + 12, array.get(i).getTotalPointsValueOppoTeam());
            editor.putInt(key + "_" + i + "_" + 13, array.get(i).getTotalBagValueOppoTeam());
            editor.putInt(key + "_" + i + "_" + 14, array.get(i).getTenBagPenaltyValueOppoTeam());
            editor.putInt(key + "_" + i + "_" + 15, array.get(i).getRoundPointsValueOppoTeam());
            editor.putInt(key + "_" + i + "_" + 16, array.get(i).getRightUserBonuses());
            editor.putInt(key + "_" + i + "_" + 17, array.get(i).getBonusesValueUserTeam());
            editor.putInt(key + "_" + i + "_" + 18, array.get(i).getBidValueUserTeam());
            editor.putInt(key + "_" + i + "_" + 19, array.get(i).getRoundPointsValueUserTeam());
            editor.putInt(key + "_" + i + "_" + 20, array.get(i).getTenBagPenaltyValueUserTeam());
            editor.putInt(key + "_" + i + "_" + 21, array.get(i).getTotalBagValueUserTeam());
            editor.putInt(key + "_" + i + "_" + 22, array.get(i).getHandValueOppoTeam());
            editor.putInt(key + "_" + i + "_" + 23, array.get(i).getBonusesValueOppoTeam());
            editor.putInt(key + "_" + i + "_" + 24, array.get(i).getRoundBagsValueOppoTeam());
            editor.putInt(key + "_" + i + "_" + 25, array.get(i).getBidValueOppoTeam());
            editor.putInt(key + "_" + i + "_" + 26, array.get(i).getTotalPointsValueUserTeam());
            editor.putInt(key + "_" + i + "_" + 27, array.get(i).getRoundBagsValueUserTeam());
            editor.putInt(key + "_" + i + "_" + 28, array.get(i).getHandValueUserTeam());
        }
        editor.commit();
    }

    /**
     * Reads the fields back at the same indices saveScoreBoard_multiplayer used. Missing fields
     * read as 0, and a missing size gives an empty list.
     */
    public ArrayList<ScoreCardDataNew> loadScoreBoard_multiplayer(String key) {
        int size = sharedPref.getInt(key + "_size", 0);
        ArrayList<ScoreCardDataNew> array = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ScoreCardDataNew a = new ScoreCardDataNew();
            a.setRoundNo(sharedPref.getInt(key + "_" + i + "_" + 0, 0));
            a.setBottomUserBid(sharedPref.getInt(key + "_" + i + "_" + 1, 0));
            a.setTopUserBid(sharedPref.getInt(key + "_" + i + "_" + 2, 0));
            a.setBottomUserHand(sharedPref.getInt(key + "_" + i + "_" + 3, 0));
            a.setTopUserHand(sharedPref.getInt(key + "_" + i + "_" + 4, 0));
            a.setBottomUserBonuses(sharedPref.getInt(key + "_" + i + "_" + 5, 0));
            a.setTopUserBonuses(sharedPref.getInt(key + "_" + i + "_" + 6, 0));
            a.setRightUserBid(sharedPref.getInt(key + "_" + i + "_" + 7, 0));
            a.setLeftUserBid(sharedPref.getInt(key + "_" + i + "_" + 8, 0));
            a.setRightUserHand(sharedPref.getInt(key + "_" + i + "_" + 9, 0));
            a.setLeftUserHand(sharedPref.getInt(key + "_" + i + "_" + 10, 0));
            a.setLeftUserBonuses(sharedPref.getInt(key + "_" + i + "_" + 11, 0));
            a.setTotalPointsValueOppoTeam(sharedPref.getInt(key + "_" + i + "_" + 12, 0));
            a.setTotalBagValueOppoTeam(sharedPref.getInt(key + "_" + i + "_" + 13, 0));
            a.setTenBagPenaltyValueOppoTeam(sharedPref.getInt(key + "_" + i + "_" + 14, 0));
            a.setRoundPointsValueOppoTeam(sharedPref.getInt(key + "_" + i + "_" + 15, 0));
            a.setRightUserBonuses(sharedPref.getInt(key + "_" + i + "_" + 16, 0));
            a.setBonusesValueUserTeam(sharedPref.getInt(key + "_" + i + "_" + 17, 0));
            a.setBidValueUserTeam(sharedPref.getInt(key + "_" + i + "_" + 18, 0));
            a.setRoundPointsValueUserTeam(sharedPref.getInt(key + "_" + i + "_" + 19, 0));
            a.setTenBagPenaltyValueUserTeam(sharedPref.getInt(key + "_" + i + "_" + 20, 0));
            a.setTotalBagValueUserTeam(sharedPref.getInt(key + "_" + i + "_" + 21, 0));
            a.setHandValueOppoTeam(sharedPref.getInt(key + "_" + i + "_" + 22, 0));
            a.setBonusesValueOppoTeam(sharedPref.getInt(key + "_" + i + "_" + 23, 0));
            a.setRoundBagsValueOppoTeam(sharedPref.getInt(key + "_" + i + "_" + 24, 0));
            a.setBidValueOppoTeam(sharedPref.getInt(key + "_" + i + "_" + 25, 0));
            a.setTotalPointsValueUserTeam(sharedPref.getInt(key + "_" + i + "_" + 26, 0));
            a.setRoundBagsValueUserTeam(sharedPref.getInt(key + "_" + i + "_" + 27, 0));
            a.setHandValueUserTeam(sharedPref.getInt(key + "_" + i + "_" + 28, 0));

            array.add(a);

        }
        return array;
    }

    public void save_Turn(String Turn_current) {
        editor.putString("save_Turn", Turn_current);
        editor.commit();
    }

    public String receive_Turn() {
        return sharedPref.getString("save_Turn", "4-4");
    }

    /**
     * Stores one int per player under "<USER>_User"; receive_User gives 0 for a player never
     * saved.
     */
    public void save_User(String USER, int Random) {
        editor.putInt(USER + "_User", Random);
        editor.commit();
    }

    public int receive_User(String USER) {
        return sharedPref.getInt(USER + "_User", 0);
    }

    public void save_Dealer(int Dealer) {
        editor.putInt("save_Dealer", Dealer);
        editor.commit();
    }

    public int receive_Dealer() {
        return sharedPref.getInt("save_Dealer", 0);
    }

    /**
     * The key "<USER>_User_Coins" is distinct from the "<USER>_User" key of save_User, so one
     * player can hold both values.
     */
    public void save_Coins(String USER, Long coins) {
        editor.putLong(USER + "_User_Coins", coins);
        editor.commit();
    }

    public Long receive_Coins(String USER) {
        return sharedPref.getLong(USER + "_User_Coins", 0);
    }

    public void save_nextBidCount(int _nextBidCount) {
        editor.putInt("save_nextBidCount", _nextBidCount);
        editor.commit();
    }

    public int receive_nextBidCount() {
        return sharedPref.getInt("save_nextBidCount", 0);
    }

    public void save_currentbid(int _currentbid) {
        editor.putInt("save_currentbid", _currentbid);
        editor.commit();
    }

    public int receive_currentbid() {
        return sharedPref.getInt("save_currentbid", 0);
    }

    /**
     * Flattens each past trick. Card keys are "History_Center_" followed by the trick index and
     * the card index written back to back, so trick 1, card 2 gives "History_Center_12Rank". The
     * winner seat goes under "History_Seat_<i>Winner". As with save_CenterCards, nothing is
     * committed here.
     */
    public void save_History_CenterCards(ArrayList<HistoryCenterCards> centerListHistory) {
        editor.putInt("HISTORY_CENTER_size", centerListHistory.size());
        for (int i = 0; i < centerListHistory.size(); i++) {
            Map<Integer, CardImage> centerCard = centerListHistory.get(i).getCards();
            Set<Integer> key = centerCard.keySet();
            int indexCard = 0;
            for (Integer Ikey : key) {
                editor.putInt("History_Center_" + i + indexCard + "key", Ikey);
                editor.putInt("History_Center_" + i + indexCard + "Rank", centerCard.get(Ikey).getRank());
                editor.putString("History_Center_" + i + indexCard + "Suit", centerCard.get(Ikey).getSuit());
                indexCard++;
            }
            editor.putInt("History_Seat_" + i + "Winner", centerListHistory.get(i).getWinnerSeatIndex());
        }
    }

    /**
     * Reads exactly four cards per trick, indices 0 to 3, whatever number of cards the saved map
     * held. A card never written comes back with rank 0 and key 0. Cards with equal keys collapse
     * into one map entry.
     */
    public ArrayList<HistoryCenterCards> receive_History_CenterCards(Context mContext) {
        int Size = sharedPref.getInt("HISTORY_CENTER_size", 0);
        ArrayList<HistoryCenterCards> HistoryCenterCardsList = new ArrayList<>();
        for (int i = 0; i < Size; i++) {
            HistoryCenterCards History = new HistoryCenterCards();
            Map<Integer, CardImage> centerCards = new LinkedHashMap<>();
            for (int ic = 0; ic < 4; ic++) {
                CardImage m = new CardImage(mContext);
                int Rank = sharedPref.getInt("History_Center_" + i + ic + "Rank", 0);
                String Suit = sharedPref.getString("History_Center_" + i + ic + "Suit", "");
                m.initiateCard(Suit + "-" + Rank);
                centerCards.put(sharedPref.getInt("History_Center_" + i + ic + "key", 0), m);
            }
            int WinnerSeatIndex = sharedPref.getInt("History_Seat_" + i + "Winner", 0);
            History.SetCards(centerCards);
            History.SetWinnerSeatIndex(WinnerSeatIndex);
            HistoryCenterCardsList.add(History);
        }
        return HistoryCenterCardsList;
    }

    public void save_GameSaved(boolean GameSaved) {
        editor.putBoolean("save_GameSaved", GameSaved);
        editor.commit();
    }

    public boolean receive_GameSaved() {
        return sharedPref.getBoolean("save_GameSaved", false);
    }

    public boolean receive_Played_ONE_TIME() {
        return sharedPref.getBoolean("save_Played_ONE_TIME", false);
    }

    public void save_Played_ONE_TIME(boolean PLAYED_ONE_TIME) {
        editor.putBoolean("save_Played_ONE_TIME", PLAYED_ONE_TIME);
        editor.commit();
    }

    public void save_GameType(int GAmeType) {
        editor.putInt("save_GameType", GAmeType);
        editor.commit();
    }

    public int load_GameType() {
        return sharedPref.getInt("save_GameType", 0);
    }

    public void save_MinGamePoints(int MinPoints) {
        editor.putInt("save_MinGamPoints", MinPoints);
        editor.commit();
    }

    public int load_MinGamePoints() {
        return sharedPref.getInt("save_MinGamPoints", 0);
    }

    public void save_MaxGamePoints(int MaxPoints) {
        editor.putInt("save_MaxGamPoints", MaxPoints);
        editor.commit();
    }

    public int load_MaxGamePoints() {
        return sharedPref.getInt("save_MaxGamPoints", 0);
    }

    public void save_IsSeeCardClicked(boolean IsSeeCardClicked) {
        editor.putBoolean("save_IsSeeCardClicked", IsSeeCardClicked);
        editor.commit();
    }

    public boolean load_IsSeeCardClicked() {
        return sharedPref.getBoolean("save_IsSeeCardClicked", false);
    }

    public void save_ISBlindNilBidBottom(boolean ISBlindNilBidBottom) {
        editor.putBoolean("save_ISBlindNilBidBottom", ISBlindNilBidBottom);
        editor.commit();
    }

    public boolean load_ISBlindNilBidBottom() {
        return sharedPref.getBoolean("save_ISBlindNilBidBottom", false);
    }

    public void save_IsBlindNilBid(int IsBlindNilBid) {
        editor.putInt("save_IsBlindNilBid", IsBlindNilBid);
        editor.commit();
    }

    public int load_IsBlindNilBid() {
        return sharedPref.getInt("save_IsBlindNilBid", 4);
    }

    public void save_IsNilBid(int IsNilBid) {
        editor.putInt("save_IsNilBid", IsNilBid);
        editor.commit();
    }

    public int load_IsNilBid() {
        return sharedPref.getInt("save_IsNilBid", 4);
    }

    public void save_IsSpadeBroken(boolean IsSpadeBroken) {
        editor.putBoolean("save_IsSpadeBroken", IsSpadeBroken);
        editor.commit();
    }

    public boolean load_IsSpadeBroken() {
        return sharedPref.getBoolean("save_IsSpadeBroken", false);
    }

    public void save_cSpades(int _cSpades) {
        editor.putInt("save_cSpades", _cSpades);
        editor.commit();
    }

    public int load_cSpades() {
        return sharedPref.getInt("save_cSpades", 0);
    }

    public void save_IsBottomDecBid(boolean isBottomDeclaredBid) {
        editor.putBoolean("save_IsBottomDecBid", isBottomDeclaredBid);
        editor.commit();
    }

    public boolean load_IsBottomDecBid() {
        return sharedPref.getBoolean("save_IsBottomDecBid", false);
    }

    public void save_IsLeftDecBid(boolean IsLeftDecBid) {
        editor.putBoolean("save_IsLeftDecBid", IsLeftDecBid);
        editor.commit();
    }

    public boolean load_IsLeftDecBid() {
        return sharedPref.getBoolean("save_IsLeftDecBid", false);
    }

    public void save_IsRightDecBid(boolean IsRightDecBid) {
        editor.putBoolean("save_IsRightDecBid", IsRightDecBid);
        editor.commit();
    }

    public boolean load_IsRightDecBid() {
        return sharedPref.getBoolean("save_IsRightDecBid", false);
    }

    public void save_IsTopDecBid(boolean IsTopDecBid) {
        editor.putBoolean("save_IsTopDecBid", IsTopDecBid);
        editor.commit();
    }

    public boolean load_IsTopDecBid() {
        return sharedPref.getBoolean("save_IsTopDecBid", false);
    }

    public void save_BidCompleted(boolean BIdComplete) {
        editor.putBoolean("save_BidCompleted", BIdComplete);
        editor.commit();
    }

    public boolean receive_BidCompleted() {
        return sharedPref.getBoolean("save_BidCompleted", false);
    }

    /**
     * Uses the same list layout as the other savers. load_bidsequence returns an empty list when
     * nothing was saved and 0 for a missing index.
     */
    public boolean save_bidsequence(ArrayList<Integer> DeclarationSeqArray, String key) {
        editor.putInt(key + "_size", DeclarationSeqArray.size());
        for (int i = 0; i < DeclarationSeqArray.size(); i++)
            editor.putInt(key + "_" + i, DeclarationSeqArray.get(i));
        return editor.commit();
    }

    public ArrayList<Integer> load_bidsequence(String key) {

        int size = sharedPref.getInt(key + "_size", 0);
        ArrayList<Integer> DeclarationSeqArray = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            DeclarationSeqArray.add(sharedPref.getInt(key + "_" + i, 0));
        }
        return DeclarationSeqArray;
    }

    public int GetCountForRateUs() {
        return sharedPref.getInt("GetCountForRateUs", 0);
    }

    public void setCountForRateUs(int CountForRateUs) {
        editor.putInt("GetCountForRateUs", CountForRateUs);
        editor.commit();
    }

    public void save_ISNilBidRight(boolean IsNilBid) {
        editor.putBoolean("save_ISNilBidRight", IsNilBid);
        editor.commit();
    }

    public boolean load_ISNilBidRight() {
        return sharedPref.getBoolean("save_ISNilBidRight", false);
    }

    public void save_ISNilBidTop(boolean IsNilBid) {
        editor.putBoolean("save_ISNilBidTop", IsNilBid);
        editor.commit();
    }

    public boolean load_ISNilBidTop() {
        return sharedPref.getBoolean("save_ISNilBidTop", false);
    }

    public void save_ISNilBidLeft(boolean IsNilBid) {
        editor.putBoolean("save_ISNilBidLeft", IsNilBid);
        editor.commit();
    }

    public boolean load_ISNilBidLeft() {
        return sharedPref.getBoolean("save_ISNilBidLeft", false);
    }

    public void save_ISNilBidBottom(boolean IsNilBid) {
        editor.putBoolean("save_ISNilBidBottom", IsNilBid);
        editor.commit();
    }

    public boolean load_ISNilBidBottom() {
        return sharedPref.getBoolean("save_ISNilBidBottom", false);
    }

    public void save_BidCompleted_resume(boolean BIdComplete) {
        editor.putBoolean("save_BidCompleted_resume", BIdComplete);
        editor.commit();
    }

    public boolean receive_BidCompleted_resume() {
        return sharedPref.getBoolean("save_BidCompleted_resume", false);
    }

    public void save_PLACE_BID_CALLED(boolean PlaceBidCalled) {
        editor.putBoolean("save_PLACE_BID_CALLED", PlaceBidCalled);
        editor.commit();
    }

    public boolean receive_PLACE_BID_CALLED() {
        return sharedPref.getBoolean("save_PLACE_BID_CALLED", false);
    }

    //Achievement Data

    public boolean setAchievementData(String key, int val) {
        // The key must be present in achievementKeysArray; otherwise indexOf returns -1 and the
        // array access throws. A value above the target is not stored, so progress saved through
        // this method never exceeds the target.
        int pos = Arrays.asList(AQKeys.getInstance().achievementKeysArray).indexOf(key);
        if (val <= AQKeys.getInstance().achievementTargetValuesArray[pos]) {
            editor.putInt(AQKeys.getInstance().achievementKeysArray[pos], val);
            editor.commit();
        }

        // True only the first time the value equals the target while the achievement is neither
        // claimed nor shown; marking it shown makes later calls return false. Example: with target
        // 10, val 10 returns true once, a second val 10 returns false, and val 11 is neither
        // stored nor reported.
        boolean showMsg = val == AQKeys.getInstance().achievementTargetValuesArray[pos] && !getAchievementClaim(key) && !getAchievementShown(key);
        if (showMsg)
            setAchievementShown(key);
        return showMsg;
    }

    public int getAchievementData(String key) {
        int pos = Arrays.asList(AQKeys.getInstance().achievementKeysArray).indexOf(key);
        // The stored progress key is the achievement key itself, found and read back through
        // achievementKeysArray. Missing progress reads 0, and an unknown key throws on the -1
        // index.
        return sharedPref.getInt(AQKeys.getInstance().achievementKeysArray[pos], 0);
    }

    public boolean getAchievementClaim(String key) {
        int pos = Arrays.asList(AQKeys.getInstance().achievementKeysArray).indexOf(key);
        return sharedPref.getBoolean(AQKeys.getInstance().achievementClaimArray[pos], false);
    }

    /**
     * Reads a raw preference name without any AQKeys lookup. It is the counterpart of
     * setAchievementClaimJson when given the same name.
     */
    public boolean getAchievementClaimData(String key) {
        return sharedPref.getBoolean(key, false);
    }

    /**
     * Takes an index into achievementClaimArray directly, so pos must lie within that array's
     * bounds. This method only ever sets the flag to true.
     */
    public void setAchievementClaim(int pos) {
        editor.putBoolean(AQKeys.getInstance().achievementClaimArray[pos], true);
        editor.commit();
        editor.apply();
    }

    public boolean getAchievementShown(String key) {
        int pos = Arrays.asList(AQKeys.getInstance().achievementKeysArray).indexOf(key);
        return sharedPref.getBoolean(AQKeys.getInstance().achievementShownArray[pos], false);
    }

    public boolean getAchievementShownData(String key) {
        return sharedPref.getBoolean(key, false);
    }

    public void setAchievementShown(String key) {
        int pos = Arrays.asList(AQKeys.getInstance().achievementKeysArray).indexOf(key);
        editor.putBoolean(AQKeys.getInstance().achievementShownArray[pos], true);
        editor.commit();
        editor.apply();
    }

    //Quest Data

    public boolean setQuestData(String key, int val) {
        // Mirrors setAchievementData for quests. The key must be in questKeysArray, and a value
        // above the quest target is not stored.
        int pos = Arrays.asList(AQKeys.getInstance().questKeysArray).indexOf(key);
        if (val <= AQKeys.getInstance().questTargetValuesArray[pos]) {
            editor.putInt(AQKeys.getInstance().questKeysArray[pos], val);
            editor.commit();
        }
        // Same first-time rule as for achievements: true once, when val equals the quest target
        // and the quest is neither claimed nor shown.
        boolean showMsg = val == AQKeys.getInstance().questTargetValuesArray[pos] && !getQuestClaim(key) && !getQuestShown(key);
        if (showMsg)
            setQuestShown(key, true);
        return showMsg;
    }

    public int getQuestData(String key) {
        int pos = Arrays.asList(AQKeys.getInstance().questKeysArray).indexOf(key);
        return sharedPref.getInt(AQKeys.getInstance().questKeysArray[pos], 0);
    }

    public boolean getQuestClaim(String key) {
        int pos = Arrays.asList(AQKeys.getInstance().questKeysArray).indexOf(key);
        return sharedPref.getBoolean(AQKeys.getInstance().questClaimArray[pos], false);
    }

    public boolean getQuestClaimData(String key) {
        return sharedPref.getBoolean(key, false);
    }

    /**
     * Unlike the int overload, this one can clear a claim when passed false. It also looks up the
     * position by quest key instead of taking an index.
     */
    public void setQuestClaim(String key, boolean val) {
        int pos = Arrays.asList(AQKeys.getInstance().questKeysArray).indexOf(key);
        editor.putBoolean(AQKeys.getInstance().questClaimArray[pos], val);
        editor.commit();
        editor.apply();
    }

    public void setQuestClaim(int pos) {
        editor.putBoolean(AQKeys.getInstance().questClaimArray[pos], true);
        editor.commit();
        editor.apply();
    }

    public boolean getQuestShown(String key) {
        int pos = Arrays.asList(AQKeys.getInstance().questKeysArray).indexOf(key);
        return sharedPref.getBoolean(AQKeys.getInstance().questShownArray[pos], false);
    }

    public boolean getQuestShownData(String key) {
        return sharedPref.getBoolean(key, false);
    }

    public void setQuestShown(String key, boolean val) {
        int pos = Arrays.asList(AQKeys.getInstance().questKeysArray).indexOf(key);
        editor.putBoolean(AQKeys.getInstance().questShownArray[pos], val);
        editor.commit();
        editor.apply();
    }

    //Achievement Data Json

    public void setAchievementDataJson(String key, int val) {
        // These setters write under the literal name passed in, without checking it against the
        // AQKeys arrays, so the caller supplies the exact stored key. Values are not capped at any
        // target.
        editor.putInt(key, val);
        editor.commit();
        editor.apply();
    }

    public void setAchievementClaimJson(String key, boolean val) {
        editor.putBoolean(key, val);
        editor.commit();
        editor.apply();
    }

    public void setAchievementShownJson(String key, boolean val) {
        editor.putBoolean(key, val);
        editor.commit();
        editor.apply();
    }

    //Quest Data Json

    public void setQuestDataJson(String key, int val) {
        editor.putInt(key, val);
        editor.commit();
        editor.apply();
    }

    public void setQuestClaimJson(String key, boolean val) {
        editor.putBoolean(key, val);
        editor.commit();
        editor.apply();
    }

    public void setQuestShownJson(String key, boolean val) {
        editor.putBoolean(key, val);
        editor.commit();
        editor.apply();
    }

    /**
     * Clears the progress, shown and claimed flags for every quest index, so each quest can again
     * reach its target and be reported by setQuestData. It commits once per quest.
     */
    public void setQuestDataOnDateChange() {
        int length = AQKeys.getInstance().questKeysArray.length;
        for (int i = 0; i < length; i++) {
            editor.putInt(AQKeys.getInstance().questKeysArray[i], 0);
            editor.putBoolean(AQKeys.getInstance().questShownArray[i], false);
            editor.putBoolean(AQKeys.getInstance().questClaimArray[i], false);
            editor.commit();
        }
    }

    public void setOfferWallCredits(long chips) {
        editor.putLong("K_setOfferWallCredits", chips);
        editor.commit();
    }

    public long getOfferWallCredits() {
        return sharedPref.getLong("K_setOfferWallCredits", 0);
    }

}
