/*
 * Drives PlayingActivity from the Dashboard through whole Spades games in each mode by answering
 * the bid popup and clicking the user's cards until the table asks for a score board. The helpers
 * share the dash, play and boardController controllers and the current playing activity, so
 * playUntil and clickBid always act on whichever table was built last. The before-method shrinks
 * point limits and delays so a winner comes within a few rounds, and the after-method sets them to
 * fixed larger values. Score boards are built by hand from the captured intent while the table is
 * paused, and clickAndReturn replays their closing. Leave-and-resume tests compare the saved and
 * restored game field by field.
 */
package com.welneto.spadesoffline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import utility.GameData;
import utility.GamePreferences;
import utility.SpadesRules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test runs on a landscape screen of 640 by 360 dp at xhdpi density.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class PlayingActivityTest extends AppTest {

    /**
     * Kept across helpers so that leaveAndReturn and the exit test can restart the same Dashboard
     * after the table closes.
     */
    private ActivityController<Dashboard> dash;
    private ActivityController<PlayingActivity> play;
    private PlayingActivity playing;
    /**
     * Holds whichever board openScoreBoard built last, solo or partner. clickAndReturn and the
     * tests tear it down through this field.
     */
    private ActivityController<? extends Activity> boardController;
    /**
     * One-shot flag. playUntil clicks Blind Nil once, the first time the blind choice is visible,
     * and clears it, so later biddings see their cards as usual.
     */
    private boolean bidBlindNil;

    @Before
    public void shortGames() {
        // Short games with quick seats.
        GameData.MIN_POINT = -100;
        GameData.MAX_POINT = 100;
        // With delays of 10 each idle() step in playUntil covers many AI, trick and deal timers,
        // so a round needs few loop steps.
        PlayingActivity.AI_DELAY = 10;
        PlayingActivity.TRICK_DELAY = 10;
        PlayingActivity.DEAL_DELAY = 10;
    }

    @After
    public void tearDown() {
        // These are statics and outlive each test, so they are set to fixed larger values here to
        // keep one test's short settings from leaking into the next.
        GameData.MIN_POINT = -250;
        GameData.MAX_POINT = 500;
        PlayingActivity.AI_DELAY = 400;
        PlayingActivity.TRICK_DELAY = 700;
        PlayingActivity.DEAL_DELAY = 500;
    }

    private static void idle() {
        idle(50);
    }

    // From Dashboard's tile to the table.
    private void startFromDashboard(int tileId) {
        dash = launchDashboard();
        // Under Robolectric the tile click only records the intent; the table is built explicitly
        // from that intent below.
        dash.get().findViewById(tileId).performClick();
        Intent i = shadowOf(dash.get()).getNextStartedActivity();
        assertEquals(PlayingActivity.class.getName(), i.getComponent().getClassName());
        // The dashboard is left stopped, as when another activity covers it, so later code can
        // bring it back with restart().resume().
        dash.pause().stop();
        play = Robolectric.buildActivity(PlayingActivity.class, i).setup();
        playing = play.get();
    }

    /**
     * Plays on through the screen (the bid popup and the cards of the player's hand) until a
     * score board is started; returns its intent.
     */
    private Intent playRound() {
        // With no stop condition only a started activity ends the loop.
        return playUntil(null);
    }

    // The same, stopping early (null returned) once stop holds.
    private Intent playUntil(BooleanSupplier stop) {
        // Each step idles, then returns any started activity, then checks stop, then answers the
        // bid popup or plays a card. Because the started activity is checked first, a board
        // reached before the stop condition is returned, not null. The loop is capped at 20000
        // steps.
        for (int step = 0; step < 20000; step++) {
            idle();
            Intent next = shadowOf(playing).getNextStartedActivity();
            // Any started activity ends the loop, not only a board; callers check its class
            // themselves.
            if (next != null)
                return next;
            if (stop != null && stop.getAsBoolean())
                return null;
            // The latest dialog may be some other popup, so the bid popup is recognised by
            // containing the first bid row.
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.llBidRow1) != null) {
                // continue skips the rest of the step, so the next step idles before the popup is
                // read again.
                if (d.findViewById(R.id.llBlindChoice).getVisibility() == View.VISIBLE && bidBlindNil) {
                    bidBlindNil = false;
                    d.findViewById(R.id.btnBlindNil).performClick();
                    continue;
                }
                // Otherwise See Cards is clicked first, so the bid is chosen with the hand shown.
                if (d.findViewById(R.id.llBlindChoice).getVisibility() == View.VISIBLE)
                    d.findViewById(R.id.btnSeeCards).performClick();
                clickBid(d);
            } else if (playing.userTurn) {
                FrameLayout hand = (FrameLayout) playing.findViewById(R.id.frmUserCards);
                // The children are copied first because clicks may change the layout's children
                // while it is walked.
                ArrayList<View> cards = new ArrayList<>();
                for (int c = 0; c < hand.getChildCount(); c++)
                    cards.add(hand.getChildAt(c));
                // Cards are clicked in order only while it is still the user's turn, so cards the
                // table refuses are passed over until one is accepted; the assertion requires some
                // card in the hand to be playable.
                for (View card : cards)
                    if (playing.userTurn)
                        card.performClick();
                assertFalse(playing.userTurn);
            }
        }
        // fail throws, so the return below is never reached; it exists only for the method's
        // return type.
        fail("no score board");
        return null;
    }

    // The enabled bid nearest the hand's count.
    private void clickBid(Dialog d) {
        // Each bid button carries its bid as an Integer tag. Among enabled buttons in both rows
        // the one nearest the hand's trick count wins, and with the strict < a tie keeps the
        // button met first. Example: want 3, enabled tags 2 then 4 both lie 1 away, so 2 is
        // clicked. At least one enabled button is needed.
        int want = SpadesRules.countTricks(playing.hands[0]);
        View best = null;
        for (int row : new int[]{R.id.llBidRow1, R.id.llBidRow2}) {
            LinearLayout l = (LinearLayout) d.findViewById(row);
            for (int c = 0; c < l.getChildCount(); c++) {
                View b = l.getChildAt(c);
                if (b.isEnabled() && (best == null || Math.abs((Integer) b.getTag() - want) < Math.abs((Integer) best.getTag() - want)))
                    best = b;
            }
        }
        best.performClick();
    }

    // Opens the score board the table started; the table waits behind it.
    private Activity openScoreBoard(Intent i) {
        // The table is paused first, as when the board comes to the front over it.
        play.pause();
        // A solo-board intent builds ScoreBoardSoloPlay; any other class builds
        // ScoreBoardPartnerPlay.
        if (i.getComponent().getClassName().equals(ScoreBoardSoloPlay.class.getName()))
            boardController = Robolectric.buildActivity(ScoreBoardSoloPlay.class, i).setup();
        else
            boardController = Robolectric.buildActivity(ScoreBoardPartnerPlay.class, i).setup();
        // Lets the board's posted work finish before callers read its views.
        idle();
        return boardController.get();
    }

    // The board's button, then the lifecycle of a finishing top activity.
    private void clickAndReturn(Activity board, int buttonId) {
        board.findViewById(buttonId).performClick();
        // The board is paused before the table resumes and is stopped only afterwards, so the
        // table's resume work runs while the board still exists.
        boardController.pause();
        play.resume();
        boardController.stop().destroy();
        idle();
    }

    /**
     * Plays whole rounds, closing each score board, until one declares a winner; returns that
     * board with Continue and Exit shown.
     */
    private Activity playToWinner(int tileId, Class<?> boardClass) {
        startFromDashboard(tileId);
        return playOnToWinner(boardClass);
    }

    /**
     * Each of at most 60 rounds must start boardClass. The winner flag is read after the board is
     * set up; a board without a winner is closed with its mode's close button, btnCloseSoloPlay
     * for solo and btnCloseSC for every partner mode.
     */
    private Activity playOnToWinner(Class<?> boardClass) {
        for (int round = 0; round < 60; round++) {
            Intent i = playRound();
            assertEquals(boardClass.getName(), i.getComponent().getClassName());
            Activity board = openScoreBoard(i);
            if (GamePreferences.getInstance().getWinnerIsDeclared()) {
                assertEquals(View.VISIBLE, board.findViewById(R.id.btnContinueGame).getVisibility());
                assertEquals(View.VISIBLE, board.findViewById(R.id.btnExitGame).getVisibility());
                return board;
            }
            clickAndReturn(board, boardClass == ScoreBoardSoloPlay.class ? R.id.btnCloseSoloPlay : R.id.btnCloseSC);
        }
        fail("no winner");
        return null;
    }

    /**
     * Index 0 is the user team and 1 the opponents. One total must have reached the ±100 limit set
     * in shortGames, and the last partner score card's user-team total must equal the stored float
     * total cut to an int.
     */
    private void assertPartnerWinner() {
        float[] t = GameData.getInstance().totalScore;
        assertTrue(t[0] >= 100 || t[1] >= 100 || t[0] <= -100 || t[1] <= -100);
        assertEquals(playing.scoreCardArrayDoublePlayer.get(playing.scoreCardArrayDoublePlayer.size() - 1).getTotalPointsValueUserTeam(), (int) t[0]);
    }

    @Test
    public void classicGameToWinner() {
        playToWinner(R.id.btnClassic, ScoreBoardPartnerPlay.class);
        assertEquals(GameData.ClassicPlay, playing.gameType);
        assertPartnerWinner();
    }

    @Test
    public void soloGameToWinner() {
        // The first bidding takes Blind Nil, so round one's card must show a bonus of 200 or -200
        // for the bottom user.
        bidBlindNil = true;
        playToWinner(R.id.btnSolo, ScoreBoardSoloPlay.class);
        assertEquals(200, Math.abs(playing.scoreCardArraySoloplay.get(0).getBottomUserBonuses()));
        assertEquals(GameData.SoloPlay, playing.gameType);
        // The prize must be exactly four boots.
        assertEquals(GameData.getInstance().BootValuE * 4, GameData.getInstance().PrizeValuE);
        float[] t = GameData.getInstance().totalScoresoloplay;
        // The last solo card's bottom-user total must match the stored total of seat 0.
        assertEquals(playing.scoreCardArraySoloplay.get(playing.scoreCardArraySoloplay.size() - 1).getBottomUserTotalPoints(), (int) t[0]);
    }

    @Test
    public void suicideGameToWinner() {
        playToWinner(R.id.btnSuicide, ScoreBoardPartnerPlay.class);
        // In each partnership one partner bid Nil, the other at least 4.
        assertTrue((playing.bids[0] == 0) != (playing.bids[2] == 0));
        assertTrue((playing.bids[1] == 0) != (playing.bids[3] == 0));
        assertTrue(playing.bids[0] + playing.bids[2] >= 4);
        assertPartnerWinner();
    }

    @Test
    public void whizGameToWinner() {
        playToWinner(R.id.btnWhiz, ScoreBoardPartnerPlay.class);
        assertEquals(GameData.WhizPlay, playing.gameType);
        assertPartnerWinner();
    }

    @Test
    public void mirrorGameToWinner() {
        playToWinner(R.id.btnMirror, ScoreBoardPartnerPlay.class);
        assertEquals(GameData.MirrorPlay, playing.gameType);
        assertPartnerWinner();
    }

    @Test
    public void scoreBoardsShowTheRoundFigures() {
        // Limits no single round can reach keep this board an ordinary round board rather than a
        // winner's board.
        GameData.MIN_POINT = -250;
        GameData.MAX_POINT = 500;
        startFromDashboard(R.id.btnClassic);
        Activity board = openScoreBoard(playRound());
        int[] b = playing.bids, h = playing.handsWon;
        // Seats 0 and 2 form the user team; its bid and tricks are the sums of both seats, and
        // each seat's nil bonus is added.
        int bid = b[0] + b[2], made = h[0] + h[2];
        int bonus = SpadesRules.nilBonus(b[0], false, h[0]) + SpadesRules.nilBonus(b[2], false, h[2]);
        // A made contract scores 10 per bid trick plus 1 per overtrick, a set one loses 10 per bid
        // trick. Example: bid 5, made 7 gives 50 + 2 = 52; bid 5, made 4 gives -50. After round
        // one the total equals the round's points.
        int points = (made >= bid ? bid * 10 + made - bid : -bid * 10) + bonus;
        assertEquals("Round 1", ((TextView) board.findViewById(R.id.tvScoreLevelTextSC)).getText().toString());
        assertEquals("" + bid, ((TextView) board.findViewById(R.id.tvBidValueUserTeamSC)).getText().toString());
        assertEquals("" + made, ((TextView) board.findViewById(R.id.tvMadeValueUserTeamSC)).getText().toString());
        // The left-hand box shows seat 1's tricks.
        assertEquals("" + h[1], ((TextView) board.findViewById(R.id.tvLeftHandSC)).getText().toString());
        assertEquals("" + points, ((TextView) board.findViewById(R.id.tvRoundPointsValueUserTeamSC)).getText().toString());
        assertEquals("" + points, ((TextView) board.findViewById(R.id.tvTotalPointsValueUserTeamSC)).getText().toString());
        clickAndReturn(board, R.id.btnCloseSC);
        // The close (through the interstitial) deals the next round.
        assertEquals(13, playing.hands[0].size() + playing.historyCenterCards.size());
        assertEquals(0, playing.historyCenterCards.size());

        // Solo: each player's own line.
        play.pause();
        // With game type solo and a boot of 100 set, a table built with RESUME false starts a new
        // solo game.
        GamePreferences.getInstance().setGameType(GameData.SoloPlay);
        GameData.getInstance().BootValuE = 100;
        play = Robolectric.buildActivity(PlayingActivity.class, new Intent().putExtra("RESUME", false)).setup();
        playing = play.get();
        board = openScoreBoard(playRound());
        // The same scoring, per seat, for seat 3, which the board shows as the right user.
        int solo = (playing.handsWon[3] >= playing.bids[3] ? playing.bids[3] * 10 + playing.handsWon[3] - playing.bids[3] : -playing.bids[3] * 10)
                + SpadesRules.nilBonus(playing.bids[3], false, playing.handsWon[3]);
        assertEquals("" + playing.bids[3], ((TextView) board.findViewById(R.id.tvBidRightUserSoloPlay)).getText().toString());
        assertEquals("" + solo, ((TextView) board.findViewById(R.id.tvRoundPointsRightUserSoloPlay)).getText().toString());
    }

    // The score button in the pause before the last trick is taken: the round waits behind the board.
    @Test
    public void scoreButtonBeforeTheLastTrickIsTakenHoldsTheRound() {
        // A long trick delay keeps the full fourth trick card on the table while the score button
        // is pressed.
        PlayingActivity.TRICK_DELAY = 1000;
        int[][] modes = {{R.id.btnClassic, R.id.btnCloseSC, R.id.tvTotalPointsValueUserTeamSC},
                {R.id.btnSolo, R.id.btnCloseSoloPlay, R.id.tvTotalPointsBottomUserSoloPlay}};
        for (int[] mode : modes) {
            startFromDashboard(mode[0]);
            // Stops with 12 tricks taken and all four cards of the last trick on the table.
            playUntil(() -> playing.historyCenterCards.size() == 12 && playing.centerCards.size() == 4);
            playing.findViewById(R.id.btnScoreCard).performClick();
            Activity board = openScoreBoard(shadowOf(playing).getNextStartedActivity());
            // While the board is open the round is held: after a long idle the last trick is still
            // untaken and no round board has started.
            idle(3000);
            assertEquals(12, playing.historyCenterCards.size());
            assertNull(shadowOf(playing).getNextStartedActivity());
            clickAndReturn(board, mode[1]);
            // After the board closes, the held trick completes and the round's own board starts.
            idle(1000);
            board = openScoreBoard(shadowOf(playing).getNextStartedActivity());
            assertEquals(13, playing.historyCenterCards.size());
            // The board must show the stored total of seat 0 or of the user team, cut to an int.
            float total = mode[0] == R.id.btnSolo ? GameData.getInstance().totalScoresoloplay[0] : GameData.getInstance().totalScore[0];
            assertEquals("" + (int) total, ((TextView) board.findViewById(mode[2])).getText().toString());
            boardController.pause().stop().destroy();
            play.pause().stop().destroy();
            // Clears the saved game so the next mode's tile starts a game directly, as
            // startFromDashboard expects, instead of through the Resume or New game dialog that
            // leaveAndReturn answers.
            prefs.save_GameSaved(false);
        }
    }

    @Test
    public void scoreCardButtonOpensTheModesBoard() {
        startFromDashboard(R.id.btnSolo);
        idle();
        playing.findViewById(R.id.btnScoreCard).performClick();
        Intent i = shadowOf(playing).getNextStartedActivity();
        assertEquals(ScoreBoardSoloPlay.class.getName(), i.getComponent().getClassName());
        // The intent flags that the board was opened from the table's button.
        assertTrue(i.getBooleanExtra("openFromButtonClickSoloPlay", false));
    }

    @Test
    public void continueStartsANewGameWithANewBoot() {
        // Continue must clear the winner flag and the score cards, take one more boot from the
        // chips, and keep the table open.
        Activity board = playToWinner(R.id.btnWhiz, ScoreBoardPartnerPlay.class);
        long chips = GamePreferences.getInstance().getChips();
        clickAndReturn(board, R.id.btnContinueGame);
        assertFalse(GamePreferences.getInstance().getWinnerIsDeclared());
        assertEquals(0, playing.scoreCardArrayDoublePlayer.size());
        assertEquals(chips - GameData.getInstance().BootValuE, GamePreferences.getInstance().getChips());
        assertFalse(playing.isFinishing());
    }

    @Test
    public void continueWithoutChipsGoesBackToDashboard() {
        Activity board = playToWinner(R.id.btnMirror, ScoreBoardPartnerPlay.class);
        // 50 chips, so Continue sets isOutOfChips and finishes the table.
        GamePreferences.getInstance().setChips(50);
        clickAndReturn(board, R.id.btnContinueGame);
        assertTrue(GameData.getInstance().isOutOfChips);
        assertTrue(playing.isFinishing());
    }

    @Test
    public void exitShowsTheResultOnDashboard() {
        // The balance before the game. Once the winner is declared it has moved by prize minus
        // boot if the user team leads, otherwise by minus one boot, and one multiplayer game is
        // counted as played and, if won, as won.
        long before = GamePreferences.getInstance().getChips();
        Activity board = playToWinner(R.id.btnClassic, ScoreBoardPartnerPlay.class);
        long prize = GameData.getInstance().PrizeValuE, boot = GameData.getInstance().BootValuE;
        boolean won = GameData.getInstance().totalScore[0] > GameData.getInstance().totalScore[1];
        assertEquals(before + (won ? prize - boot : -boot), GamePreferences.getInstance().getChips());
        assertEquals(won ? 1 : 0, GamePreferences.getInstance().getGameWonMulti());
        assertEquals(1, GamePreferences.getInstance().getGamePlayedMulti());

        board.findViewById(R.id.btnExitGame).performClick();
        // Exit starts the Dashboard and finishes the table.
        Intent i = shadowOf(board).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), i.getComponent().getClassName());
        boardController.pause().stop();
        idle();
        assertTrue(playing.isFinishing());

        // Bringing the dashboard back must show the result dialog with the outcome and the same
        // coin change formatted.
        dash.restart().resume();
        idle();
        Dialog result = ShadowDialog.getLatestDialog();
        assertNotNull(result);
        assertEquals(won ? "You won" : "You lost", ((TextView) result.findViewById(R.id.DialogMessage)).getText().toString());
        assertEquals(GameData.getInstance().getCoinsFormat(won ? prize - boot : -boot),
                ((TextView) result.findViewById(R.id.tvUserCoinValue)).getText().toString());
    }

    @Test
    public void leaveKeepsTheGameAndSkipsTheResult() {
        startFromDashboard(R.id.btnSuicide);
        idle();
        playing.findViewById(R.id.btnLeave).performClick();
        // The static flag tells the Dashboard that this exit kept the game.
        assertTrue(Dashboard.IsSaveExit);
        assertTrue(playing.isFinishing());
    }

    private boolean bidPopupShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.llBidRow1) != null;
    }

    /**
     * Entries are turned into strings so tables of two different activity instances can be
     * compared.
     */
    private ArrayList<String> table() {
        ArrayList<String> cards = new ArrayList<>();
        for (Object c : playing.centerCards.entrySet())
            cards.add(c.toString());
        return cards;
    }

    // The table's leave button, then a mode tile on Dashboard and Resume or New game.
    private void leaveAndReturn(boolean resume, int tileId) {
        // The tile clicked need not match the saved game's mode; leftGamesResumeFromDashboard
        // picks Solo and still gets the Classic game back.
        playing.findViewById(R.id.btnLeave).performClick();
        play.pause().stop().destroy();
        dash.restart().resume();
        idle();
        dash.get().findViewById(tileId).performClick();
        // btnLeft is Resume and btnRight New game in the dialog a tile shows when a game is saved.
        ShadowDialog.getLatestDialog().findViewById(resume ? R.id.btnLeft : R.id.btnRight).performClick();
        Intent i = shadowOf(dash.get()).getNextStartedActivity();
        // The default is the opposite of resume, so a missing extra fails the check.
        assertEquals(resume, i.getBooleanExtra("RESUME", !resume));
        dash.pause().stop();
        play = Robolectric.buildActivity(PlayingActivity.class, i).setup();
        playing = play.get();
    }

    @Test
    public void leftGamesResumeFromDashboard() {
        startFromDashboard(R.id.btnClassic);
        // Left in the middle of the bidding.
        playUntil(this::bidPopupShowing);
        int[] bids = playing.bids.clone();
        ArrayList<String> hand = new ArrayList<>(playing.hands[0]);
        leaveAndReturn(true, R.id.btnSolo);
        playUntil(this::bidPopupShowing);
        assertEquals(GameData.ClassicPlay, playing.gameType);
        assertEquals(hand, playing.hands[0]);
        assertArrayEquals(bids, playing.bids);
        // Left in the middle of a trick.
        playUntil(() -> playing.userTurn && !playing.centerCards.isEmpty());
        ArrayList<String> table = table();
        hand = new ArrayList<>(playing.hands[0]);
        leaveAndReturn(true, R.id.btnClassic);
        playUntil(() -> playing.userTurn);
        assertEquals(table, table());
        assertEquals(hand, playing.hands[0]);
        // And on to the end.
        playOnToWinner(ScoreBoardPartnerPlay.class);
    }

    @Test
    public void newGameInsteadStartsAfresh() {
        startFromDashboard(R.id.btnClassic);
        // Two tricks are played before a new game is chosen, so empty history proves the old round
        // was dropped.
        playUntil(() -> playing.historyCenterCards.size() == 2);
        leaveAndReturn(false, R.id.btnSolo);
        idle();
        assertEquals(GameData.SoloPlay, playing.gameType);
        assertEquals(GameData.SoloPlay, GamePreferences.getInstance().load_GameType());
        assertEquals(0, playing.historyCenterCards.size());
        assertEquals(0, playing.scoreCardArraySoloplay.size());
    }

    /**
     * Plays the first round and into the second, leaves with cards on the table at the player's
     * turn and opens the game again with RESUME=true. Returns the screen that was left.
     */
    private PlayingActivity leaveInSecondRoundAndResume(int tileId, int closeId) {
        // Limits no single round can reach.
        GameData.MIN_POINT = -250;
        GameData.MAX_POINT = 500;
        startFromDashboard(tileId);
        // Round one is played and its board closed; the flag makes round two's bidding take Blind
        // Nil.
        clickAndReturn(openScoreBoard(playRound()), closeId);
        bidBlindNil = true;
        // A null return proves the stop condition held before any board started: the user's turn,
        // with cards on the table and at least one trick taken.
        assertEquals(null, playUntil(() -> playing.userTurn && !playing.centerCards.isEmpty() && !playing.historyCenterCards.isEmpty()));
        PlayingActivity left = playing;
        left.findViewById(R.id.btnLeave).performClick();
        play.pause().stop().destroy();
        // Zeroing these globals means the values checked after resuming must come from the saved
        // game, not from memory left by the first table.
        GameData.getInstance().BootValuE = 0;
        GameData.getInstance().totalScore = new float[2];
        GameData.getInstance().totalScoresoloplay = new float[4];
        Dashboard.CoinsWhenStarted = 0;
        play = Robolectric.buildActivity(PlayingActivity.class, new Intent().putExtra("RESUME", true)).setup();
        playing = play.get();
        idle();
        return left;
    }

    // Every figure of two score cards.
    private static void assertSameCard(Object a, Object b) throws Exception {
        // Compares every public no-argument getter returning int, using the getter's name as the
        // failure message; other getters are ignored.
        for (Method m : a.getClass().getMethods())
            if (m.getName().startsWith("get") && m.getParameterTypes().length == 0 && m.getReturnType() == int.class)
                assertEquals(m.getName(), m.invoke(a), m.invoke(b));
    }

    @Test
    public void roundTripOfTheGame() throws Exception {
        long chips = GamePreferences.getInstance().getChips();
        PlayingActivity left = leaveInSecondRoundAndResume(R.id.btnSolo, R.id.btnCloseSoloPlay);
        assertEquals(GameData.SoloPlay, playing.gameType);
        // The limits set before the game must come back with it.
        assertEquals(-250, playing.minPoints);
        assertEquals(500, playing.maxPoints);
        assertEquals(GamePreferences.getInstance().receive_bootValue().longValue(), GameData.getInstance().BootValuE);
        // CoinsWhenStarted was zeroed before resuming, so the chips at the game's start must be
        // restored.
        assertEquals(chips, Dashboard.CoinsWhenStarted);
        assertArrayEquals(left.RANDOM_FOR_USER, playing.RANDOM_FOR_USER);
        assertEquals(left.dealer, playing.dealer);
        assertEquals(1, playing.scoreCardArraySoloplay.size());
        assertSameCard(left.scoreCardArraySoloplay.get(0), playing.scoreCardArraySoloplay.get(0));
        // Seat 3's total, like every total, was zeroed before resuming and must be rebuilt from
        // the saved card.
        assertEquals(left.scoreCardArraySoloplay.get(0).getRightUserTotalPoints(), (int) GameData.getInstance().totalScoresoloplay[3]);
    }

    @Test
    public void roundTripOfTheRound() throws Exception {
        PlayingActivity left = leaveInSecondRoundAndResume(R.id.btnClassic, R.id.btnCloseSC);
        assertSameCard(left.scoreCardArrayDoublePlayer.get(0), playing.scoreCardArrayDoublePlayer.get(0));
        assertEquals(left.scoreCardArrayDoublePlayer.get(0).getTotalPointsValueOppoTeam(), (int) GameData.getInstance().totalScore[1]);
        for (int seat = 0; seat < 4; seat++)
            assertEquals(left.hands[seat], playing.hands[seat]);
        assertArrayEquals(left.bids, playing.bids);
        assertEquals(left.bidSequence, playing.bidSequence);
        assertArrayEquals(left.declared, playing.declared);
        // Round two's bidding took Blind Nil, so both the blind-nil and the see-cards flags must
        // come back true.
        assertTrue(playing.blindNilBottom);
        assertTrue(playing.isSeeCardClicked);
        assertEquals(left.spadesBroken, playing.spadesBroken);
        assertEquals(left.currentBidder, playing.currentBidder);
        // All four bids were placed before the game was left.
        assertEquals(4, playing.nextBidCount);
    }

    @Test
    public void roundTripOfThePlay() {
        PlayingActivity left = leaveInSecondRoundAndResume(R.id.btnClassic, R.id.btnCloseSC);
        ArrayList<String> before = new ArrayList<>();
        for (Object c : left.centerCards.entrySet())
            before.add(c.toString());
        assertEquals(before, table());
        assertEquals(left.historyCenterCards.size(), playing.historyCenterCards.size());
        for (int t = 0; t < left.historyCenterCards.size(); t++) {
            assertEquals(left.historyCenterCards.get(t).getWinnerSeatIndex(), playing.historyCenterCards.get(t).getWinnerSeatIndex());
            assertEquals(left.historyCenterCards.get(t).getCards().toString(), playing.historyCenterCards.get(t).getCards().toString());
        }
        assertArrayEquals(left.handsWon, playing.handsWon);
        // Seat 0 is the user's; the game was left on the user's turn.
        assertEquals(0, playing.turn);
        assertEquals(left.firstTurn, playing.firstTurn);
        assertTrue(playing.userTurn);
    }

    @Test
    public void roundTripOfADeclaredWinner() {
        playToWinner(R.id.btnWhiz, ScoreBoardPartnerPlay.class);
        long difference = Dashboard.coinDifference;
        // As after a restart of the app with the winner's board open.
        boardController.pause().stop().destroy();
        play.pause().stop().destroy();
        GamePreferences.getInstance().setWinnerIsDeclared(false);
        Dashboard.coinDifference = 0;
        play = Robolectric.buildActivity(PlayingActivity.class, new Intent().putExtra("RESUME", true)).setup();
        playing = play.get();
        idle();
        // The resumed table must start the winner's board straight away, set the flag again and
        // recompute the same coin difference.
        Intent i = shadowOf(playing).getNextStartedActivity();
        assertEquals(ScoreBoardPartnerPlay.class.getName(), i.getComponent().getClassName());
        assertTrue(GamePreferences.getInstance().getWinnerIsDeclared());
        assertEquals(difference, Dashboard.coinDifference);
        assertEquals(View.VISIBLE, openScoreBoard(i).findViewById(R.id.btnContinueGame).getVisibility());
    }
}
