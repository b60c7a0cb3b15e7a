/*
 * Picks out the ranks of one fixed suit from a list of cards and returns them as strings.
 */
package utility;

import java.util.ArrayList;

public class RemainingList {


    private String suit;

    /**
     * The same list is cleared and refilled on every call, so a list returned earlier changes when
     * getAvailableCards runs again.
     */
    private ArrayList<String> AvailableCardsString;

    public RemainingList(String suit) {
        this.suit = suit;
        this.AvailableCardsString = new ArrayList<>();
    }

    private ArrayList<String> UPDateList(ArrayList<CardImage> list) {
        AvailableCardsString.clear();

        for (CardImage card :
               list) {
            // Suits must match exactly, including case. A matching card's rank becomes a string
            // through concatenation, so a rank of 7 gives "7".
            if (card.getSuit().contentEquals(this.suit))
                AvailableCardsString.add(card.getRank() + "");
        }
        return AvailableCardsString;
    }

    public ArrayList<String> getAvailableCards(ArrayList<CardImage> list){
        return UPDateList(list);
    }
}
