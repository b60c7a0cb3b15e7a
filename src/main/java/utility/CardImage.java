/*
 * Image view for one playing card, identified by a suit letter and a rank written as suit-rank,
 * for example k-14. initiateCard or setDatafromJson sets the suit, numeric suit and rank. setImage
 * then looks that string up in cardString and shows the drawable at the same index in
 * defaultCards. Cards sort by numeric suit and then by rank through compareTo, and getJsonObject
 * and setDatafromJson convert a card to a small JSONObject and back. Card sizes scale from a
 * 640-pixel-wide layout using the game width held by GameData.
 */
package utility;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.widget.FrameLayout;

import com.welneto.spadesoffline.R;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class CardImage extends AppCompatImageView implements Comparable<CardImage> {
    private static final String TAG = "Card";

    /**
     * Height divided by width, used to derive BottomCardsHeight.
     */
    public static final float CardHeightWidthRatio = 1.3586f;

    /**
     * Drawables in the same 52-slot order as cardString: four suit groups of 13, each starting
     * with rank 14 followed by 2 to 13. The two arrays must stay aligned index for index.
     */
    public static int[] defaultCards = {R.drawable.k14, R.drawable.k2, R.drawable.k3, R.drawable.k4, R.drawable.k5, R.drawable.k6, R.drawable.k7,
            R.drawable.k8, R.drawable.k9, R.drawable.k10, R.drawable.k11, R.drawable.k12, R.drawable.k13,
            R.drawable.l14, R.drawable.l2, R.drawable.l3, R.drawable.l4, R.drawable.l5, R.drawable.l6, R.drawable.l7,
            R.drawable.l8, R.drawable.l9, R.drawable.l10, R.drawable.l11, R.drawable.l12, R.drawable.l13,
            R.drawable.f14, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7,
            R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12, R.drawable.f13,
            R.drawable.c14, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5, R.drawable.c6, R.drawable.c7,
            R.drawable.c8, R.drawable.c9, R.drawable.c10, R.drawable.c11, R.drawable.c12, R.drawable.c13};

    public static String[] cardString = {"k-14", "k-2", "k-3", "k-4", "k-5", "k-6", "k-7",
            "k-8", "k-9", "k-10", "k-11", "k-12", "k-13",
            "l-14", "l-2", "l-3", "l-4", "l-5", "l-6", "l-7",
            "l-8", "l-9", "l-10", "l-11", "l-12", "l-13",
            "f-14", "f-2", "f-3", "f-4", "f-5", "f-6", "f-7",
            "f-8", "f-9", "f-10", "f-11", "f-12", "f-13",
            "c-14", "c-2", "c-3", "c-4", "c-5", "c-6", "c-7",
            "c-8", "c-9", "c-10", "c-11", "c-12", "c-13"};


    /**
     * Thirteen rows, where row i holds i+1 values that mirror about the middle; cardBottomMargin
     * has the same shape.
     */
    public static int[][] cardAngle =
            {
                    {0},
                    {-2, 2},
                    {-3, 0, 3},
                    {-3, -2, 2, 3},
                    {-4, -2, 0, 2, 4},
                    {-4, -3, -1, 1, 3, 4},
                    {-5, -4, -3, 0, 3, 4, 5},
                    {-5, -4, -3, -1, 1, 3, 4, 5},
                    {-5, -4, -3, -1, 0, 1, 3, 4, 5},
                    {-6, -5, -4, -2, -1, 1, 2, 4, 5, 6},
                    {-7, -6, -5, -4, -3, 0, 3, 4, 5, 6, 7},
                    {-7, -6, -5, -4, -3, -1, 1, 3, 4, 5, 6, 7},
                    {-8, -7, -6, -5, -4, -3, 0, 3, 4, 5, 6, 7, 8}
            };

    public static int[][] cardBottomMargin =
            {
                    {-23},
                    {-23, -23},
                    {-25, -23, -25},
                    {-25, -23, -23, -25},
                    {-29, -25, -23, -25, -29},
                    {-29, -25, -23, -23, -25, -29},
                    {-34, -29, -25, -23, -25, -29, -34},
                    {-34, -29, -25, -23, -23, -25, -29, -34},
                    {-39, -34, -29, -25, -23, -25, -29, -34, -39},
                    {-39, -34, -29, -25, -23, -23, -25, -29, -34, -39},
                    {-47, -39, -34, -29, -25, -23, -25, -29, -34, -39, -47},
                    {-47, -39, -34, -29, -25, -23, -23, -25, -29, -34, -39, -47},
                    {-56, -47, -39, -34, -29, -25, -23, -25, -29, -34, -39, -47, -56}
            };


    /**
     * Numeric suits used for sorting: LAAL 0, FULLI 1, CHARCAT 2, KALLI 3, so compareTo orders the
     * l, f, c and k groups in that order.
     */
    public static int KALLI_INT = 3;
    public static int LAAL_INT = 0;
    public static int FULLI_INT = 1;
    public static int CHARCAT_INT = 2;
    public static int RANK_WISE = 0;
    public static int COLOR_WISE = 1;
    public final int RANK_KAALI = 3;
    public final int RANK_CHARCAT = 2;
    public final int RANK_FULLI = 1;
    public final int RANK_LAAL = 0;
    /**
     * Computed once at class initialisation from GameData's gameWidth, so that width must be set
     * before CardImage is first used. With a width of 1280 this gives 1280*65/640 = 130, and the
     * height below is 130*1.3586 = 176.6, truncated to 176.
     */
    public static final int BottomCardsWidth = getScreenWidth(65);
    public static final int BottomCardsHeight = (int) (BottomCardsWidth * CardHeightWidthRatio);
    private int Rank = -1; // 1,2,3.......
    private int SuitInt = -1; // KALLI ,CHARCAT ,FULLI ,LAAL
    private String Suit = ""; // k,f,c,l


    public CardImage(Context context) {
        super(context);
    }

    /**
     * Scales a size laid out for a 640-wide screen using integer arithmetic; multiplying before
     * dividing keeps precision.
     */
    public static int getScreenWidth(int w) {
        return GameData.getInstance().gameWidth * w / 640;
    }

    /**
     * Expects suit-rank, such as f-9; a string without a dash, or with a non-numeric rank, throws
     * from the array index or from Integer.valueOf.
     */
    public void initiateCard(String s) {

        String[] parts = s.split("-");
        setSuit(parts[0]);
        setSuitInt(parts[0]);
        int rank = Integer.valueOf(parts[1]);
        setRank(rank);

        setScaleX(1f);
        setScaleY(1f);
        setLayoutParams(new FrameLayout.LayoutParams(BottomCardsWidth, BottomCardsHeight));
        setImage();
    }

    public int getRank() {
        return Rank;
    }

    private void setRank(int Rank) {
        this.Rank = Rank;
    }

    public String getSuit() {
        return Suit;
    }

    public void setSuit(String suit) {
        this.Suit = suit;
    }

    public int getSuitInt() {
        return SuitInt;
    }

    public void setSuitInt(int SuitInt) {
        this.SuitInt = SuitInt;
    }

    /**
     * An unknown letter matches no branch and leaves SuitInt unchanged, which is -1 for a fresh
     * card.
     */
    public void setSuitInt(String s) {
        if (s.contentEquals("c"))
            setSuitInt(CHARCAT_INT);
        else if (s.contentEquals("f"))
            setSuitInt(FULLI_INT);
        else if (s.contentEquals("l"))
            setSuitInt(LAAL_INT);
        else if (s.contentEquals("k"))
            setSuitInt(KALLI_INT);
    }

    public String getCardParams() {
        return getSuit() + "-" + getRank();
    }

    @Override
    public String toString() {
        return getSuit() + "-" + getRank();
    }

    public void setImage() {

        // Looks up the position of suit-rank in cardString; a card whose string is not found keeps
        // its current image.
        int id = Arrays.asList(cardString).indexOf(getCardParams());

        if (id != -1) {
            setImageResource(defaultCards[id]);
        }
    }

    public void setBlindImage() {
        setImageResource(R.drawable.blindcard);
    }


    @Override
    public int compareTo(@NonNull CardImage another) {
        // Orders by SuitInt, then by rank ascending within a suit. It never returns 0: equal cards
        // and any card that is not smaller give 1. For example, suit 2 rank 5 against suit 2 rank
        // 9 gives -1, and the reverse gives 1.
        int result = 1;
        if (getSuitInt() <= another.getSuitInt())
            if (getSuitInt() < another.getSuitInt())
                result = -1;
            else if (getRank() < another.getRank())
                result = -1;
        return result;
    }


    /**
     * Equality by rank and numeric suit only; a null card gives false.
     */
    public boolean Compare(CardImage Card) {
        return Card != null && getRank() == Card.getRank() && getSuitInt() == Card.getSuitInt();
    }

    //put rank suit in jsonObject
    public JSONObject getJsonObject() {
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("Rank", Rank);
            mainObj.put("SuitInt", SuitInt);
            mainObj.put("Suit", Suit);
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get null, not a partly filled object, when a put fails.
            mainObj = null;
        }
        return mainObj;
    }

    //set rank suit from jsonObject
    public void setDatafromJson(JSONObject datafromJson) {

        try {
            // Writes the fields directly, bypassing the setters, then resizes and redraws. A
            // missing key throws, leaving any fields read before it already changed.
            Rank = datafromJson.getInt("Rank");
            SuitInt = datafromJson.getInt("SuitInt");
            Suit = datafromJson.getString("Suit");
            setLayoutParams(new FrameLayout.LayoutParams(BottomCardsWidth, BottomCardsHeight));

            setImage();
            invalidate();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
