package utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rules of the game on plain card strings ("suit-rank" as in CardImage.cardString, ace 14,
 * spades "k"): legal cards, trick winner, legal bids per mode, the other seats' bids and cards,
 * round scoring and the end of a game. Seats are 0 bottom, 1 left, 2 top, 3 right.
 */
public class SpadesRules {

    public static final String SPADE = "k";

    public static String suit(String card) {
        return card.split("-")[0];
    }

    public static int rank(String card) {
        return Integer.valueOf(card.split("-")[1]);
    }

    /**
     * Cards of the led suit if the hand has any, else any card. Leading (ledSuit null), spades
     * are kept back until broken unless the hand holds only spades.
     */
    public static ArrayList<String> legalCards(List<String> hand, String ledSuit, boolean spadesBroken) {
        ArrayList<String> legal = new ArrayList<>();
        for (String c : hand) {
            if (ledSuit == null) {
                if (spadesBroken || !suit(c).equals(SPADE))
                    legal.add(c);
            } else if (suit(c).equals(ledSuit))
                legal.add(c);
        }
        if (legal.isEmpty())
            legal.addAll(hand);
        return legal;
    }

    /**
     * The trick in play order (first entry led): the highest spade wins, else the highest card of
     * the led suit. Returns the winning seat, -1 for an empty trick.
     */
    public static int trickWinner(Map<Integer, String> trick) {
        int winner = -1;
        String best = null;
        for (Map.Entry<Integer, String> e : trick.entrySet()) {
            if (best == null || beats(e.getValue(), best, suit(trick.values().iterator().next()))) {
                best = e.getValue();
                winner = e.getKey();
            }
        }
        return winner;
    }

    static boolean beats(String card, String best, String ledSuit) {
        return power(card, ledSuit) > power(best, ledSuit);
    }

    private static int power(String card, String ledSuit) {
        if (suit(card).equals(SPADE))
            return 100 + rank(card);
        return suit(card).equals(ledSuit) ? rank(card) : 0;
    }

    public static int countSpades(List<String> hand) {
        int n = 0;
        for (String c : hand)
            if (suit(c).equals(SPADE))
                n++;
        return n;
    }

    /**
     * Bids 0..13, 0 being Nil. Classic and Solo: any. Suicide: one partner Nil and the other at
     * least 4 (partnerBid -1 when the partner has not bid yet). Whiz: the spades held or Nil.
     * Mirror: the spades held.
     */
    public static ArrayList<Integer> legalBids(int gameType, List<String> hand, int partnerBid) {
        ArrayList<Integer> bids = new ArrayList<>();
        int spades = countSpades(hand);
        if (gameType == GameData.SuicidePlay) {
            if (partnerBid != 0)
                bids.add(0);
            if (partnerBid <= 0)
                for (int i = 4; i <= 13; i++)
                    bids.add(i);
        } else if (gameType == GameData.WhizPlay) {
            bids.add(0);
            if (spades > 0)
                bids.add(spades);
        } else if (gameType == GameData.MirrorPlay) {
            bids.add(spades);
        } else {
            for (int i = 0; i <= 13; i++)
                bids.add(i);
        }
        return bids;
    }

    public static boolean offersBlindNil(int gameType) {
        return gameType == GameData.ClassicPlay || gameType == GameData.SoloPlay;
    }

    /**
     * A simple count of sure tricks: aces, kings with a guard, high spades and spades past three.
     */
    public static int countTricks(List<String> hand) {
        int count = 0;
        int spades = countSpades(hand);
        for (String c : hand) {
            int r = rank(c);
            int inSuit = 0;
            for (String o : hand)
                if (suit(o).equals(suit(c)))
                    inSuit++;
            if (r == 14 || (r == 13 && inSuit >= 2) || (suit(c).equals(SPADE) && r == 12 && inSuit >= 3))
                count++;
        }
        if (spades > 3)
            count += spades - 3;
        return Math.min(count, 13);
    }

    /**
     * The other seats' bid: the count of the hand, moved to a legal bid of the mode.
     */
    public static int autoBid(int gameType, List<String> hand, int partnerBid) {
        int count = countTricks(hand);
        ArrayList<Integer> legal = legalBids(gameType, hand, partnerBid);
        int want;
        if (gameType == GameData.SuicidePlay || gameType == GameData.WhizPlay)
            want = count <= 2 ? 0 : count;
        else
            want = count == 0 && countSpades(hand) <= 2 ? 0 : Math.max(1, count);
        int best = legal.get(0);
        for (int b : legal)
            if (Math.abs(b - want) < Math.abs(best - want))
                best = b;
        return best;
    }

    /**
     * The other seats' card. The trick so far in play order, the cards already played (memory)
     * and the seat's aim: a Nil bidder ducks, a seat short of its bid tries to win, a seat whose
     * bid is made ducks to avoid bags, and a seat whose partner bid Nil covers the partner.
     */
    public static String chooseCard(List<String> hand, Map<Integer, String> trick, boolean spadesBroken,
                                    List<String> played, int partner, boolean selfNil, boolean partnerNil,
                                    boolean wantTricks) {
        String led = trick.isEmpty() ? null : suit(trick.values().iterator().next());
        ArrayList<String> legal = legalCards(hand, led, spadesBroken);
        if (led == null) {
            if (partnerNil || (wantTricks && !selfNil)) {
                for (String c : legal)
                    if (!suit(c).equals(SPADE) && isTopRemaining(c, hand, played))
                        return c;
                for (String c : legal)
                    if (isTopRemaining(c, hand, played))
                        return c;
                return partnerNil ? highest(legal) : lowest(legal);
            }
            return lowest(legal);
        }
        int winSeat = trickWinner(trick);
        String winCard = trick.get(winSeat);
        ArrayList<String> winners = new ArrayList<>();
        ArrayList<String> losers = new ArrayList<>();
        for (String c : legal) {
            if (beats(c, winCard, led))
                winners.add(c);
            else
                losers.add(c);
        }
        if (selfNil) {
            if (!losers.isEmpty())
                return highest(losers);
            return lowest(winners);
        }
        if (partnerNil && winSeat == partner) {
            if (!winners.isEmpty())
                return trick.size() == 3 ? lowest(winners) : highest(winners);
            return lowest(legal);
        }
        if (wantTricks) {
            if (winSeat == partner && partner >= 0)
                return lowest(legal);
            if (!winners.isEmpty())
                return lowest(winners);
            return lowest(legal);
        }
        if (!losers.isEmpty())
            return highest(losers);
        return lowest(winners);
    }

    /**
     * True when every higher card of the suit is in the hand or already played.
     */
    static boolean isTopRemaining(String card, List<String> hand, List<String> played) {
        for (int r = rank(card) + 1; r <= 14; r++) {
            String c = suit(card) + "-" + r;
            if (!hand.contains(c) && !played.contains(c))
                return false;
        }
        return true;
    }

    // Lowest rank, a non-spade before a spade.
    private static String lowest(List<String> cards) {
        String low = null;
        for (String c : cards) {
            if (low == null || weight(c) < weight(low))
                low = c;
        }
        return low;
    }

    private static String highest(List<String> cards) {
        String high = null;
        for (String c : cards) {
            if (high == null || weight(c) > weight(high))
                high = c;
        }
        return high;
    }

    private static int weight(String card) {
        return (suit(card).equals(SPADE) ? 100 : 0) + rank(card);
    }

    /**
     * Nil scores 100 when its bidder takes no trick, else loses 100; Blind Nil 200.
     */
    public static int nilBonus(int bid, boolean blind, int tricks) {
        if (bid != 0)
            return 0;
        int value = blind ? 200 : 100;
        return tricks == 0 ? value : -value;
    }

    /**
     * One side's round (a team, or a player in Solo): at least the bid scores 10 a bid trick and
     * 1 a bag, else the side loses 10 a bid trick; the Nil bonuses are added. Every bagLimit bags
     * cost bagPenalty and bagLimit bags (10 and 100 for teams, 5 and 50 in Solo).
     * Returns {roundBags, roundPoints, penalty (negative or 0), totalBags}.
     */
    public static int[] scoreSide(int bid, int made, int bonuses, int previousBags, int bagLimit, int bagPenalty) {
        int roundBags = made >= bid ? made - bid : 0;
        int roundPoints = (made >= bid ? bid * 10 + roundBags : -bid * 10) + bonuses;
        int totalBags = previousBags + roundBags;
        int penalty = 0;
        while (totalBags >= bagLimit) {
            totalBags -= bagLimit;
            penalty -= bagPenalty;
        }
        return new int[]{roundBags, roundPoints, penalty, totalBags};
    }

    /**
     * After a round: once a side has reached maxPoints or fallen to minPoints, the side with the
     * higher total wins. -1 while the game goes on (also on a tie for the lead).
     */
    public static int gameWinner(float[] totals, int minPoints, int maxPoints) {
        boolean over = false;
        int best = 0;
        for (int i = 0; i < totals.length; i++) {
            if (totals[i] >= maxPoints || totals[i] <= minPoints)
                over = true;
            if (totals[i] > totals[best])
                best = i;
        }
        if (!over)
            return -1;
        for (int i = 0; i < totals.length; i++)
            if (i != best && totals[i] == totals[best])
                return -1;
        return best;
    }
}
