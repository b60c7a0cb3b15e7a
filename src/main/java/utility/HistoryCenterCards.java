/*
 * Records one trick: the seat that led, the seat that won, the played cards in insertion order
 * under integer keys, and a four-int array. Both seat fields start at -1, which means not set yet.
 */
package utility;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class HistoryCenterCards {
    private int winnerSeatIndex = -1;
    private int[] hands = new int[4];
    private int firstTurn;
    private Map<Integer, CardImage> Cards;

    public HistoryCenterCards() {
        winnerSeatIndex = -1;
        firstTurn = -1;
        Cards = new LinkedHashMap<>();
        hands = new int[4];
    }

    public int getFirstTurn() {
        return firstTurn;
    }

    public void SetFirstTurn(int FirstTurn) {
        this.firstTurn = FirstTurn;
    }

    public int getWinnerSeatIndex() {
        return winnerSeatIndex;
    }

    public void SetWinnerSeatIndex(int winnerSeatIndex) {
        this.winnerSeatIndex = winnerSeatIndex;
    }

    /**
     * Returns the live map, so changes made by callers change this record.
     */
    public Map<Integer, CardImage> getCards() {
        return Cards;
    }

    /**
     * Copies the entries into a new LinkedHashMap, so later changes to val do not show here, and
     * iteration follows val's order. A null val throws from putAll.
     */
    public void SetCards(Map<Integer, CardImage> val) {
        Cards = new LinkedHashMap<>();
        Cards.putAll(val);
    }

    public int[] getHands() {
        return hands;
    }

    /**
     * Stores the array itself, so the caller's later writes show here; its length is not checked.
     */
    public void setHands(int[] hands) {
        this.hands = hands;
    }

    @Override
    public String toString() {
        return "HistoryCenterCards{" +
                "winnerSeatIndex=" + winnerSeatIndex +
                ", FirstTu=" + firstTurn +
                ", Cards=" + Cards +
                ", hands=" + Arrays.toString(hands) +
                '}';
    }
}
