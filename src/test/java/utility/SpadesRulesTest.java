/*
 * JUnit tests pin the card rules of SpadesRules: playable cards, the trick winner, each mode's
 * bids, a side's round score and the game's end. Cards are written as a suit letter and rank, such
 * as "k-3". The tricks below show "k" beating every other suit and 14 as the highest rank.
 */
package utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class SpadesRulesTest {

    private static List<String> hand(String... cards) {
        return Arrays.asList(cards);
    }

    /**
     * A LinkedHashMap keeps insertion order, so the first seat and card pair is the lead whose
     * suit the others must follow.
     */
    private static Map<Integer, String> trick(Object... seatCard) {
        Map<Integer, String> t = new LinkedHashMap<>();
        for (int i = 0; i < seatCard.length; i += 2)
            t.put((Integer) seatCard[i], (String) seatCard[i + 1]);
        return t;
    }

    @Test
    public void legalCards() {
        List<String> h = hand("l-5", "l-12", "k-3", "c-9");
        // A held lead suit must be followed, and a lead suit not held frees the whole hand.
        // Leading with "k" unbroken leaves the other suits, unless "k" is all that is held.
        assertEquals(hand("l-5", "l-12"), SpadesRules.legalCards(h, "l", false));
        assertEquals(h, SpadesRules.legalCards(h, "f", false));
        assertEquals(hand("l-5", "l-12", "c-9"), SpadesRules.legalCards(h, null, false));
        assertEquals(h, SpadesRules.legalCards(h, null, true));
        assertEquals(hand("k-3", "k-9"), SpadesRules.legalCards(hand("k-3", "k-9"), null, false));
    }

    @Test
    public void trickWinner() {
        // Seat 2's l-14 beats the off-suit f-14; next, seat 0's k-3 beats k-2 and every l card;
        // last, seat 3 leads c-4, which beats c-3 while l-14 and f-14 are off suit.
        assertEquals(2, SpadesRules.trickWinner(trick(1, "l-5", 2, "l-14", 3, "f-14", 0, "l-13")));
        assertEquals(0, SpadesRules.trickWinner(trick(1, "l-5", 2, "l-14", 3, "k-2", 0, "k-3")));
        assertEquals(3, SpadesRules.trickWinner(trick(3, "c-4", 0, "l-14", 1, "f-14", 2, "c-3")));
    }

    @Test
    public void bidRulesOfEachMode() {
        List<String> h = hand("k-2", "k-9", "k-14", "l-3", "c-13");
        // Classic and Solo allow every bid from 0 to 13, 14 in all.
        assertEquals(14, SpadesRules.legalBids(GameData.ClassicPlay, h, -1).size());
        assertEquals(14, SpadesRules.legalBids(GameData.SoloPlay, h, -1).size());
        assertTrue(SpadesRules.offersBlindNil(GameData.ClassicPlay));
        assertTrue(SpadesRules.offersBlindNil(GameData.SoloPlay));
        assertFalse(SpadesRules.offersBlindNil(GameData.SuicidePlay));
        assertFalse(SpadesRules.offersBlindNil(GameData.WhizPlay));
        assertFalse(SpadesRules.offersBlindNil(GameData.MirrorPlay));
        // Suicide: one partner Nil, the other at least 4.
        assertEquals(Arrays.asList(0, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13), SpadesRules.legalBids(GameData.SuicidePlay, h, -1));
        // With -1 the partner has not bid and both choices stay open; a Nil partner forces 4 or
        // more, and a partner bid of 5 forces Nil.
        assertEquals(Arrays.asList(4, 5, 6, 7, 8, 9, 10, 11, 12, 13), SpadesRules.legalBids(GameData.SuicidePlay, h, 0));
        assertEquals(Arrays.asList(0), SpadesRules.legalBids(GameData.SuicidePlay, h, 5));
        // Whiz: the spades held or Nil; Mirror: the spades held.
        assertEquals(Arrays.asList(0, 3), SpadesRules.legalBids(GameData.WhizPlay, h, -1));
        // The hand holds k-2, k-9 and k-14, three spades, so Whiz offers 0 or 3 and Mirror only 3;
        // without spades Mirror can only bid 0.
        assertEquals(Arrays.asList(3), SpadesRules.legalBids(GameData.MirrorPlay, h, -1));
        assertEquals(Arrays.asList(0), SpadesRules.legalBids(GameData.MirrorPlay, hand("l-3", "c-13"), -1));
        // The other seats bid within the same rules.
        int[] modes = {GameData.ClassicPlay, GameData.SoloPlay, GameData.SuicidePlay, GameData.WhizPlay, GameData.MirrorPlay};
        for (int mode : modes)
            assertTrue(SpadesRules.legalBids(mode, h, 0).contains(SpadesRules.autoBid(mode, h, 0)));
    }

    @Test
    public void roundScoring() {
        // Made with 2 bags; set; Nil and Blind Nil won and lost.
        assertEquals(Arrays.toString(new int[]{2, 52, 0, 2}), Arrays.toString(SpadesRules.scoreSide(5, 7, 0, 0, 10, 100)));
        // Result holds overtricks, score, bag penalty and bag total. Bid 5 made 7 gives 2
        // overtricks, 5×10+2 = 52 and bags 0+2. Bid 5 made 3 is set for -50 and keeps 3 bags.
        assertEquals(Arrays.toString(new int[]{0, -50, 0, 3}), Arrays.toString(SpadesRules.scoreSide(5, 3, 0, 3, 10, 100)));
        // Nil pays 100 and Blind Nil 200 at zero tricks, the same amounts are lost at any trick
        // taken, and a non-zero bid gets 0.
        assertEquals(100, SpadesRules.nilBonus(0, false, 0));
        assertEquals(-100, SpadesRules.nilBonus(0, false, 1));
        assertEquals(200, SpadesRules.nilBonus(0, true, 0));
        assertEquals(-200, SpadesRules.nilBonus(0, true, 2));
        assertEquals(0, SpadesRules.nilBonus(4, true, 2));
        // A team's Nil partner: bid 4, made 5, Nil bonus 100.
        assertEquals(141, SpadesRules.scoreSide(4, 5, 100, 0, 10, 100)[1]);
        // Team bags reaching 10 cost 100 and 10 bags; Solo bags reaching 5 cost 50 and 5 bags.
        assertEquals(Arrays.toString(new int[]{3, 33, -100, 1}), Arrays.toString(SpadesRules.scoreSide(3, 6, 0, 8, 10, 100)));
        // Bid 3 made 6: 30+3 = 33, and bags 8+3 = 11 reach 10, costing 100 and leaving 1. Solo bid
        // 2 made 4: 22, and bags 4+2 = 6 reach 5, costing 50 and leaving 1.
        assertEquals(Arrays.toString(new int[]{2, 22, -50, 1}), Arrays.toString(SpadesRules.scoreSide(2, 4, 0, 4, 5, 50)));
    }

    @Test
    public void gameEnd() {
        // Returns the winning index or -1: 420 and 310 reach no 500; 510 beats 490; past 500 the
        // higher 530 wins; a score under -250 ends the game, won by 120 at index 2; tied 500s give
        // no winner.
        assertEquals(-1, SpadesRules.gameWinner(new float[]{420, 310}, -250, 500));
        assertEquals(0, SpadesRules.gameWinner(new float[]{510, 490}, -250, 500));
        assertEquals(1, SpadesRules.gameWinner(new float[]{510, 530}, -250, 500));
        assertEquals(2, SpadesRules.gameWinner(new float[]{-260, 40, 120, 90}, -250, 500));
        assertEquals(-1, SpadesRules.gameWinner(new float[]{500, 500}, -250, 500));
    }
}
