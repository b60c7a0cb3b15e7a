package com.welneto.spadesoffline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.GaldeMex.GameHandlerClass;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pojo.ScoreCardDataNew;
import pojo.ScorecardDataSoloPlay;
import utility.AQKeys;
import utility.CardImage;
import utility.EventCodes;
import utility.GameData;
import utility.GameLoader;
import utility.GamePhases;
import utility.GamePreferences;
import utility.GameSound;
import utility.HistoryCenterCards;
import utility.MyToastMsg;
import utility.SpadesRules;

/**
 * The table: one game of Spades in the mode Dashboard chose, round after round until a winner is
 * declared. Seat 0 is the player (bottom), then 1 left, 2 top, 3 right, clockwise.
 */
public class PlayingActivity extends Activity implements View.OnClickListener {

    private static PlayingActivity instance;

    /**
     * Pauses with the screen; the game's timed steps go through postDelayedClass so they wait.
     */
    public GameHandlerClass playingHandler;
    /**
     * Seats 1..3 hold distinct indexes 0..24 into the opponents' names and pictures.
     */
    public int[] RANDOM_FOR_USER = new int[4];
    public ArrayList<ScoreCardDataNew> scoreCardArrayDoublePlayer = new ArrayList<>();
    public ArrayList<ScorecardDataSoloPlay> scoreCardArraySoloplay = new ArrayList<>();

    // Pauses of the other seats and of the table, in ms.
    static int AI_DELAY = 400;
    static int TRICK_DELAY = 700;
    static int DEAL_DELAY = 500;


    int width, height;
    private GameSound gameSound;
    private GameLoader gameLoader;
    private FrameLayout frmUserCards, frmCenterCards;
    private RoundedImageView[] ivSeat = new RoundedImageView[4];
    private TextView[] tvSeatName = new TextView[4], tvSeatBid = new TextView[4], tvDealer = new TextView[4];
    private TextView tvBootPrize;
    private Dialog bidDialog;

    // Game and round state (each part has its GamePreferences save_/load_ pair for resume).
    int gameType, minPoints, maxPoints;
    int dealer;
    @SuppressWarnings("unchecked")
    ArrayList<String>[] hands = new ArrayList[4];
    ArrayList<CardImage> userCards = new ArrayList<>();
    int[] bids = new int[4];
    boolean[] declared = new boolean[4];
    boolean blindNilBottom, isSeeCardClicked, spadesBroken;
    ArrayList<Integer> bidSequence = new ArrayList<>();
    int currentBidder, nextBidCount;
    int[] handsWon = new int[4];
    Map<Integer, CardImage> centerCards = new LinkedHashMap<>();
    ArrayList<HistoryCenterCards> historyCenterCards = new ArrayList<>();
    int turn, firstTurn;
    boolean userTurn;
    private ArrayList<String> legalForUser = new ArrayList<>();

    public static PlayingActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_playing);
        instance = this;
        width = GameData.getInstance().gameWidth;
        height = GameData.getInstance().gameHeight;
        gameSound = GameSound.getInstance(this);
        playingHandler = new GameHandlerClass(this, "PlayingActivity") {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == EventCodes.USER_TURN_START) {
                    giveUserTurn();
                } else if (msg.what == EventCodes.PLACE_BID) {
                    openBidPopup();
                } else if (msg.what == EventCodes.EXIT_TO_DESHBOARD) {
                    GamePreferences.getInstance().save_GameSaved(false);
                    finish();
                } else if (msg.what == EventCodes.NEW_ROUND_BEGINS) {
                    // Comes while a score board is still on top; the deal waits for this screen.
                    postClass(new Runnable() {
                        @Override
                        public void run() {
                            newRoundBegins();
                        }
                    });
                } else if (msg.what == EventCodes.SHOW_INTERSTITIAL_ADD) {
                    GamePreferences.getInstance().showInterstitial(getApplicationContext(), true);
                }
            }
        };
        defineIds();
        gameLoader = new GameLoader(this);
        gameLoader.ShowLoader("");
        final boolean resume = getIntent().getBooleanExtra("RESUME", false);
        playingHandler.postDelayedClass(new Runnable() {
            @Override
            public void run() {
                gameLoader.FinishLoader();
                if (resume)
                    resumeGame();
                else
                    startNewGame();
            }
        }, DEAL_DELAY);
    }

    private void defineIds() {
        int[] ivIds = {R.id.ivSeat0, R.id.ivSeat1, R.id.ivSeat2, R.id.ivSeat3};
        int[] nameIds = {R.id.tvSeatName0, R.id.tvSeatName1, R.id.tvSeatName2, R.id.tvSeatName3};
        int[] bidIds = {R.id.tvSeatBid0, R.id.tvSeatBid1, R.id.tvSeatBid2, R.id.tvSeatBid3};
        int[] dealerIds = {R.id.tvDealer0, R.id.tvDealer1, R.id.tvDealer2, R.id.tvDealer3};
        for (int i = 0; i < 4; i++) {
            ivSeat[i] = (RoundedImageView) findViewById(ivIds[i]);
            tvSeatName[i] = (TextView) findViewById(nameIds[i]);
            tvSeatBid[i] = (TextView) findViewById(bidIds[i]);
            tvDealer[i] = (TextView) findViewById(dealerIds[i]);
        }
        tvBootPrize = (TextView) findViewById(R.id.tvBootPrize);
        frmUserCards = (FrameLayout) findViewById(R.id.frmUserCards);
        frmCenterCards = (FrameLayout) findViewById(R.id.frmCenterCards);
        frmUserCards.getLayoutParams().height = CardImage.BottomCardsHeight;
        frmCenterCards.getLayoutParams().width = CardImage.BottomCardsWidth * 3;
        frmCenterCards.getLayoutParams().height = CardImage.BottomCardsHeight * 17 / 10;
        findViewById(R.id.btnLeave).setOnClickListener(this);
        findViewById(R.id.btnScoreCard).setOnClickListener(this);

        String table = GamePreferences.getInstance().getTable();
        int colour = Color.parseColor("#0B5D1E");
        if (table.equals("blue"))
            colour = Color.parseColor("#0D3B66");
        else if (table.equals("red"))
            colour = Color.parseColor("#6B1010");
        findViewById(R.id.frmPlayingMain).setBackgroundColor(colour);

        // The player's own name and avatar, as Dashboard shows them.
        tvSeatName[0].setText(GameData.getInstance().getUserName(GamePreferences.getInstance().getUsername()));
        try {
            if (GamePreferences.getInstance().getAvatarType()) {
                Drawable drawable = getResources().getDrawable(getResources().getIdentifier(GamePreferences.getInstance().getUserAvatar(), "drawable", getPackageName()));
                ivSeat[0].setImageDrawable(drawable);
            } else {
                ivSeat[0].setImageDrawable(Drawable.createFromPath(GamePreferences.getInstance().getUserAvatar()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        playingHandler.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        playingHandler.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playingHandler.removeCallbacksAndMessages(null);
        if (bidDialog != null)
            bidDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        leaveTable();
    }

    @Override
    public void onClick(View v) {
        gameSound.buttonClick();
        if (v.getId() == R.id.btnLeave) {
            leaveTable();
        } else if (v.getId() == R.id.btnScoreCard) {
            Intent i;
            if (gameType == GameData.SoloPlay) {
                i = new Intent(this, ScoreBoardSoloPlay.class);
                i.putExtra("openFromButtonClickSoloPlay", true);
            } else {
                i = new Intent(this, ScoreBoardPartnerPlay.class);
                i.putExtra("openFromButtonClick", true);
            }
            startActivity(i);
        }
    }

    // Leaving mid-game keeps the game for resume; Dashboard then skips the result popup.
    private void leaveTable() {
        playingHandler.removeCallbacksAndMessages(null);
        Dashboard.IsSaveExit = true;
        finish();
    }

    /**
     * A new game: boot collected, opponents drawn, scores cleared, first deal.
     */
    void startNewGame() {
        GamePreferences prefs = GamePreferences.getInstance();
        gameType = prefs.getGameType();
        minPoints = prefs.getMinGamPoints();
        maxPoints = prefs.getMaxGamPoints();
        prefs.setWinnerIsDeclared(false);
        long boot = GameData.getInstance().BootValuE;
        GameData.getInstance().PrizeValuE = gameType == GameData.SoloPlay ? boot * 4 : boot * 2;

        prefs.setGamePhase(GamePhases.CollectBootValue);
        Dashboard.CoinsWhenStarted = prefs.getChips();
        prefs.setChips(prefs.getChips() - boot);
        gameSound.CoinCollection();
        if (gameType == GameData.SoloPlay)
            prefs.setGamePlayedSolo(prefs.getGamePlayedSolo() + 1);
        else
            prefs.setGamePlayedMulti(prefs.getGamePlayedMulti() + 1);
        tvBootPrize.setText("Boot " + GameData.getInstance().getCoinsFormat(boot) + "   Prize "
                + GameData.getInstance().getCoinsFormat(GameData.getInstance().PrizeValuE));

        ArrayList<Integer> people = new ArrayList<>();
        for (int i = 0; i < ScoreBoardPartnerPlay.UserName.length; i++)
            people.add(i);
        Collections.shuffle(people);
        for (int seat = 1; seat < 4; seat++) {
            RANDOM_FOR_USER[seat] = people.get(seat);
            tvSeatName[seat].setText(ScoreBoardPartnerPlay.UserName[RANDOM_FOR_USER[seat]]);
            ivSeat[seat].setImageResource(getResources().getIdentifier("u" + (RANDOM_FOR_USER[seat] + 1), "drawable", getPackageName()));
        }

        scoreCardArrayDoublePlayer.clear();
        scoreCardArraySoloplay.clear();
        GameData.getInstance().totalScore = new float[2];
        GameData.getInstance().totalScoresoloplay = new float[4];
        dealer = (int) (Math.random() * 4);

        prefs.save_GameType(gameType);
        prefs.save_MinGamePoints(minPoints);
        prefs.save_MaxGamePoints(maxPoints);
        prefs.save_bootValue(boot);
        prefs.save_coinDifference(prefs.getChips() - Dashboard.CoinsWhenStarted);
        for (int seat = 1; seat < 4; seat++)
            prefs.save_User(String.valueOf(seat), RANDOM_FOR_USER[seat]);
        prefs.setWinnerIsDeclared_resume(false);
        saveScoreCards();
        prefs.save_GameSaved(true);
        prefs.save_Played_ONE_TIME(true);
        startNewRound();
    }

    /**
     * Deals 13 cards each; bidding starts left of the dealer.
     */
    void startNewRound() {
        GamePreferences.getInstance().setGamePhase(GamePhases.cardDealingAnimation);
        ArrayList<String> deck = new ArrayList<>();
        Collections.addAll(deck, CardImage.cardString);
        Collections.shuffle(deck);
        for (int seat = 0; seat < 4; seat++) {
            hands[seat] = new ArrayList<>(deck.subList(seat * 13, seat * 13 + 13));
            bids[seat] = 0;
            declared[seat] = false;
            handsWon[seat] = 0;
            tvDealer[seat].setVisibility(seat == dealer ? View.VISIBLE : View.INVISIBLE);
        }
        blindNilBottom = false;
        spadesBroken = false;
        isSeeCardClicked = !SpadesRules.offersBlindNil(gameType);
        bidSequence.clear();
        historyCenterCards.clear();
        centerCards.clear();
        frmCenterCards.removeAllViews();
        userCards.clear();
        for (String s : hands[0]) {
            CardImage card = new CardImage(this);
            card.initiateCard(s);
            card.setOnClickListener(cardClick);
            userCards.add(card);
        }
        Collections.sort(userCards);
        arrangeUserCards();
        for (int seat = 0; seat < 4; seat++)
            updateSeat(seat);
        gameSound.cardDistribute();
        currentBidder = (dealer + 1) % 4;
        nextBidCount = 0;
        GamePreferences prefs = GamePreferences.getInstance();
        prefs.save_Dealer(dealer);
        for (int seat = 0; seat < 4; seat++)
            prefs.saveCards(hands[seat], "Cards" + seat);
        prefs.save_IsSpadeBroken(false);
        prefs.save_ISBlindNilBidBottom(false);
        prefs.save_IsSeeCardClicked(isSeeCardClicked);
        prefs.save_History_CenterCards(historyCenterCards);
        prefs.save_CenterCards(centerCards);
        saveBids();
        playingHandler.postDelayedClass(new Runnable() {
            @Override
            public void run() {
                startNextBid();
            }
        }, DEAL_DELAY);
    }

    // The player's hand as a fan, card backs until the cards are seen.
    private void arrangeUserCards() {
        frmUserCards.removeAllViews();
        int n = userCards.size();
        if (n == 0)
            return;
        int w = CardImage.BottomCardsWidth;
        int step = n > 1 ? Math.min(w * 6 / 10, (width * 65 / 100 - w) / (n - 1)) : 0;
        int start = (width - w - step * (n - 1)) / 2;
        for (int i = 0; i < n; i++) {
            CardImage card = userCards.get(i);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, CardImage.BottomCardsHeight, Gravity.BOTTOM | Gravity.LEFT);
            lp.leftMargin = start + i * step;
            lp.bottomMargin = CardImage.cardBottomMargin[n - 1][i] * height / 720;
            card.setRotation(CardImage.cardAngle[n - 1][i]);
            if (isSeeCardClicked)
                card.setImage();
            else
                card.setBlindImage();
            card.setAlpha(!userTurn || legalForUser.contains(card.toString()) ? 1f : 0.5f);
            frmUserCards.addView(card, lp);
        }
    }

    private void updateSeat(int seat) {
        String bid = "-";
        if (declared[seat])
            bid = seat == 0 && blindNilBottom ? "Blind Nil" : bids[seat] == 0 ? "Nil" : String.valueOf(bids[seat]);
        tvSeatBid[seat].setText("Bid " + bid + "  Won " + handsWon[seat]);
    }

    void startNextBid() {
        GamePreferences.getInstance().setGamePhase(GamePhases.startNextBid);
        if (nextBidCount == 4) {
            startGame();
            return;
        }
        final int seat = currentBidder;
        if (seat == 0) {
            Message m = new Message();
            m.what = EventCodes.PLACE_BID;
            playingHandler.SendMessageClass(m);
        } else {
            playingHandler.postDelayedClass(new Runnable() {
                @Override
                public void run() {
                    placeBid(seat, SpadesRules.autoBid(gameType, hands[seat], partnerBid(seat)));
                }
            }, AI_DELAY);
        }
    }

    // The partner's bid when declared, else -1 (always -1 in Solo).
    private int partnerBid(int seat) {
        int partner = (seat + 2) % 4;
        return gameType != GameData.SoloPlay && declared[partner] ? bids[partner] : -1;
    }

    void placeBid(int seat, int bid) {
        bids[seat] = bid;
        declared[seat] = true;
        bidSequence.add(seat);
        nextBidCount++;
        currentBidder = (seat + 1) % 4;
        updateSeat(seat);
        saveBids();
        startNextBid();
    }

    // The bidding as it stands: bids by seat, order, who has declared, Nil flags, next bidder.
    private void saveBids() {
        GamePreferences prefs = GamePreferences.getInstance();
        ArrayList<Integer> bidValues = new ArrayList<>();
        for (int bid : bids)
            bidValues.add(bid);
        prefs.save_bidsequence(bidValues, "BidValues");
        prefs.save_bidsequence(bidSequence, "BidSequence");
        prefs.save_IsBottomDecBid(declared[0]);
        prefs.save_IsLeftDecBid(declared[1]);
        prefs.save_IsTopDecBid(declared[2]);
        prefs.save_IsRightDecBid(declared[3]);
        prefs.save_ISNilBidBottom(declared[0] && bids[0] == 0);
        prefs.save_ISNilBidLeft(declared[1] && bids[1] == 0);
        prefs.save_ISNilBidTop(declared[2] && bids[2] == 0);
        prefs.save_ISNilBidRight(declared[3] && bids[3] == 0);
        prefs.save_ISBlindNilBidBottom(blindNilBottom);
        prefs.save_currentbid(currentBidder);
        prefs.save_nextBidCount(nextBidCount);
    }

    private void saveScoreCards() {
        GamePreferences.getInstance().saveScoreBoard_multiplayer(scoreCardArrayDoublePlayer, "ScoreCardMulti");
        GamePreferences.getInstance().saveScoreBoard_soloplay(scoreCardArraySoloplay, "ScoreCardSolo");
    }

    /**
     * The player's bid: Blind Nil or See Cards first where the mode offers Blind Nil, then the
     * legal bids of the mode (the others disabled).
     */
    private void openBidPopup() {
        bidDialog = new Dialog(this);
        bidDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bidDialog.setContentView(R.layout.playing_bid_popup);
        bidDialog.setCancelable(false);
        bidDialog.findViewById(R.id.btnBlindNil).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSound.buttonClick();
                blindNilBottom = true;
                seeCards();
                bidDialog.dismiss();
                placeBid(0, 0);
            }
        });
        bidDialog.findViewById(R.id.btnSeeCards).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSound.buttonClick();
                seeCards();
                showBidButtons();
            }
        });
        if (isSeeCardClicked) {
            showBidButtons();
        } else {
            ((TextView) bidDialog.findViewById(R.id.tvBidTitle)).setText("Bid Blind Nil before seeing your cards?");
        }
        bidDialog.show();
    }

    private void seeCards() {
        isSeeCardClicked = true;
        GamePreferences.getInstance().save_IsSeeCardClicked(true);
        arrangeUserCards();
    }

    private void showBidButtons() {
        bidDialog.findViewById(R.id.llBlindChoice).setVisibility(View.GONE);
        ((TextView) bidDialog.findViewById(R.id.tvBidTitle)).setText("Your bid");
        ArrayList<Integer> legal = SpadesRules.legalBids(gameType, hands[0], partnerBid(0));
        LinearLayout row1 = (LinearLayout) bidDialog.findViewById(R.id.llBidRow1);
        LinearLayout row2 = (LinearLayout) bidDialog.findViewById(R.id.llBidRow2);
        int size = width * 40 / 640;
        for (int bid = 0; bid <= 13; bid++) {
            Button b = new Button(this);
            b.setText(bid == 0 ? "Nil" : String.valueOf(bid));
            b.setTag(bid);
            b.setTextColor(Color.WHITE);
            b.setPadding(0, 0, 0, 0);
            b.setAllCaps(false);
            b.setBackgroundColor(Color.parseColor("#37474F"));
            b.setEnabled(legal.contains(bid));
            b.setAlpha(b.isEnabled() ? 1f : 0.3f);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gameSound.buttonClick();
                    bidDialog.dismiss();
                    placeBid(0, (Integer) v.getTag());
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(2, 2, 2, 2);
            (bid < 7 ? row1 : row2).addView(b, lp);
        }
    }

    void startGame() {
        GamePreferences.getInstance().setGamePhase(GamePhases.startGame);
        turn = firstTurn = (dealer + 1) % 4;
        GamePreferences.getInstance().save_Turn(turn + "-" + firstTurn);
        giveTurn();
    }

    private void giveTurn() {
        if (turn == 0) {
            GamePreferences.getInstance().setGamePhase(GamePhases.giveUserTurn);
            Message m = new Message();
            m.what = EventCodes.USER_TURN_START;
            playingHandler.SendMessageClass(m);
        } else {
            final int seat = turn;
            playingHandler.postDelayedClass(new Runnable() {
                @Override
                public void run() {
                    int partner = gameType == GameData.SoloPlay ? -1 : (seat + 2) % 4;
                    boolean partnerNil = partner >= 0 && bids[partner] == 0 && handsWon[partner] == 0;
                    throwCard(seat, SpadesRules.chooseCard(hands[seat], trick(), spadesBroken, playedCards(),
                            partner, bids[seat] == 0, partnerNil, wantsTricks(seat)));
                }
            }, AI_DELAY);
        }
    }

    // Short of the bid: the team's in the partner modes, the seat's own in Solo.
    private boolean wantsTricks(int seat) {
        if (gameType == GameData.SoloPlay)
            return handsWon[seat] < bids[seat];
        int partner = (seat + 2) % 4;
        return handsWon[seat] + handsWon[partner] < bids[seat] + bids[partner];
    }

    private void giveUserTurn() {
        userTurn = true;
        Map<Integer, String> trick = trick();
        legalForUser = SpadesRules.legalCards(hands[0], trick.isEmpty() ? null : SpadesRules.suit(trick.values().iterator().next()), spadesBroken);
        arrangeUserCards();
        gameSound.notification();
    }

    private final View.OnClickListener cardClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String card = v.toString();
            if (!userTurn || !legalForUser.contains(card))
                return;
            userTurn = false;
            throwCard(0, card);
        }
    };

    private Map<Integer, String> trick() {
        Map<Integer, String> trick = new LinkedHashMap<>();
        for (Map.Entry<Integer, CardImage> e : centerCards.entrySet())
            trick.put(e.getKey(), e.getValue().toString());
        return trick;
    }

    // Memory of the round: past tricks and the cards on the table.
    private List<String> playedCards() {
        ArrayList<String> played = new ArrayList<>();
        for (HistoryCenterCards h : historyCenterCards)
            for (CardImage c : h.getCards().values())
                played.add(c.toString());
        played.addAll(trick().values());
        return played;
    }

    void throwCard(int seat, String card) {
        hands[seat].remove(card);
        if (seat == 0) {
            for (int i = 0; i < userCards.size(); i++)
                if (userCards.get(i).toString().equals(card))
                    userCards.remove(i);
            arrangeUserCards();
        }
        if (!spadesBroken && SpadesRules.suit(card).equals(SpadesRules.SPADE)) {
            spadesBroken = true;
            gameSound.spadebroken();
            if (seat == 0) {
                ArrayList<String> banners = new ArrayList<>();
                AQKeys keys = AQKeys.getInstance();
                GamePreferences prefs = GamePreferences.getInstance();
                if (prefs.setAchievementData(keys.A_BrokeSpade, prefs.getAchievementData(keys.A_BrokeSpade) + 1))
                    banners.add("a-Broke Spades");
                if (prefs.setQuestData(keys.Q_BrokeSpade, prefs.getQuestData(keys.Q_BrokeSpade) + 1))
                    banners.add("q-Broke Spades");
                new MyToastMsg(this, banners);
            }
        }
        CardImage c = new CardImage(this);
        c.initiateCard(card);
        int[] gravity = {Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.LEFT | Gravity.CENTER_VERTICAL,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL, Gravity.RIGHT | Gravity.CENTER_VERTICAL};
        frmCenterCards.addView(c, new FrameLayout.LayoutParams(CardImage.BottomCardsWidth * 8 / 10,
                CardImage.BottomCardsHeight * 8 / 10, gravity[seat]));
        centerCards.put(seat, c);
        gameSound.cardPickThrow();
        turn = (seat + 1) % 4;
        GamePreferences prefs = GamePreferences.getInstance();
        prefs.saveCards(hands[seat], "Cards" + seat);
        prefs.save_IsSpadeBroken(spadesBroken);
        prefs.save_CenterCards(centerCards);
        prefs.save_Turn(turn + "-" + firstTurn);
        if (centerCards.size() == 4) {
            playingHandler.postDelayedClass(new Runnable() {
                @Override
                public void run() {
                    chooseWinnerOfHand();
                }
            }, TRICK_DELAY);
        } else {
            giveTurn();
        }
    }

    void chooseWinnerOfHand() {
        GamePreferences.getInstance().setGamePhase(GamePhases.chooseWinnerOfHand);
        int winner = SpadesRules.trickWinner(trick());
        handsWon[winner]++;
        HistoryCenterCards history = new HistoryCenterCards();
        history.SetCards(centerCards);
        history.SetFirstTurn(firstTurn);
        history.SetWinnerSeatIndex(winner);
        history.setHands(handsWon.clone());
        historyCenterCards.add(history);
        centerCards.clear();
        frmCenterCards.removeAllViews();
        gameSound.HandWinner();
        updateSeat(winner);
        turn = firstTurn = winner;
        GamePreferences.getInstance().save_History_CenterCards(historyCenterCards);
        GamePreferences.getInstance().save_CenterCards(centerCards);
        GamePreferences.getInstance().save_Turn(turn + "-" + firstTurn);
        if (historyCenterCards.size() == 13)
            endOfRound();
        else
            giveTurn();
    }

    /**
     * Writes the round into the mode's score card, checks for the end of the game and opens the
     * score board; its close brings NEW_ROUND_BEGINS.
     */
    void endOfRound() {
        GamePreferences prefs = GamePreferences.getInstance();
        int[] bonus = new int[4];
        for (int s = 0; s < 4; s++)
            bonus[s] = SpadesRules.nilBonus(bids[s], s == 0 && blindNilBottom, handsWon[s]);
        if (prefs.getHighestHandWonMulti() < handsWon[0] && gameType != GameData.SoloPlay)
            prefs.setHighestHandWonMulti(handsWon[0]);
        if (prefs.getHighestHandWonSolo() < handsWon[0] && gameType == GameData.SoloPlay)
            prefs.setHighestHandWonSolo(handsWon[0]);
        if (blindNilBottom && handsWon[0] == 0) {
            ArrayList<String> banners = new ArrayList<>();
            AQKeys keys = AQKeys.getInstance();
            if (prefs.setAchievementData(keys.A_BlindNilSuccess, prefs.getAchievementData(keys.A_BlindNilSuccess) + 1))
                banners.add("a-Blind Nil Success");
            if (prefs.setQuestData(keys.Q_BlindNilSuccess, prefs.getQuestData(keys.Q_BlindNilSuccess) + 1))
                banners.add("q-Blind Nil Success");
            new MyToastMsg(this, banners);
        }

        int winner;
        if (gameType == GameData.SoloPlay) {
            prefs.setGamePhase(GamePhases.SetUpScoreCardForSoloPlay);
            ScorecardDataSoloPlay last = scoreCardArraySoloplay.isEmpty() ? new ScorecardDataSoloPlay() : scoreCardArraySoloplay.get(scoreCardArraySoloplay.size() - 1);
            int[] lastBags = {last.getBottomUserTotalBags(), last.getLeftUserTotalBags(), last.getTopUserTotalBags(), last.getRightUserTotalBags()};
            float[] totals = GameData.getInstance().totalScoresoloplay;
            int[][] r = new int[4][];
            for (int s = 0; s < 4; s++) {
                r[s] = SpadesRules.scoreSide(bids[s], handsWon[s], bonus[s], lastBags[s], 5, 50);
                totals[s] += r[s][1] + r[s][2];
            }
            ScorecardDataSoloPlay sc = new ScorecardDataSoloPlay();
            sc.setRoundNo(scoreCardArraySoloplay.size() + 1);
            sc.setBottomUserBid(bids[0]);
            sc.setBottomUserHand(handsWon[0]);
            sc.setBottomUserBonuses(bonus[0]);
            sc.setBottomUserRoundBags(r[0][0]);
            sc.setBottomUserRoundPoints(r[0][1]);
            sc.setBottomUser5BagPenalty(r[0][2]);
            sc.setBottomUserTotalBags(r[0][3]);
            sc.setBottomUserTotalPoints((int) totals[0]);
            sc.setLeftUserBid(bids[1]);
            sc.setLeftUserHand(handsWon[1]);
            sc.setLeftUserBonuses(bonus[1]);
            sc.setLeftUserRoundBags(r[1][0]);
            sc.setLeftUserRoundPoints(r[1][1]);
            sc.setLeftUser5BagPenalty(r[1][2]);
            sc.setLeftUserTotalBags(r[1][3]);
            sc.setLeftUserTotalPoints((int) totals[1]);
            sc.setTopUserBid(bids[2]);
            sc.setTopUserHand(handsWon[2]);
            sc.setTopUserBonuses(bonus[2]);
            sc.setTopUserRoundBags(r[2][0]);
            sc.setTopUserRoundPoints(r[2][1]);
            sc.setTopUser5BagPenalty(r[2][2]);
            sc.setTopUserTotalBags(r[2][3]);
            sc.setTopUserTotalPoints((int) totals[2]);
            sc.setRightUserBid(bids[3]);
            sc.setRightUserHand(handsWon[3]);
            sc.setRightUserBonuses(bonus[3]);
            sc.setRightUserRoundBags(r[3][0]);
            sc.setRightUserRoundPoints(r[3][1]);
            sc.setRightUser5BagPenalty(r[3][2]);
            sc.setRightUserTotalBags(r[3][3]);
            sc.setRightUserTotalPoints((int) totals[3]);
            scoreCardArraySoloplay.add(sc);
            winner = SpadesRules.gameWinner(totals, minPoints, maxPoints);
        } else {
            prefs.setGamePhase(GamePhases.SetUpScoreCardForAllGames);
            ScoreCardDataNew last = scoreCardArrayDoublePlayer.isEmpty() ? new ScoreCardDataNew() : scoreCardArrayDoublePlayer.get(scoreCardArrayDoublePlayer.size() - 1);
            float[] totals = GameData.getInstance().totalScore;
            int[] user = SpadesRules.scoreSide(bids[0] + bids[2], handsWon[0] + handsWon[2], bonus[0] + bonus[2],
                    last.getTotalBagValueUserTeam(), 10, 100);
            int[] oppo = SpadesRules.scoreSide(bids[1] + bids[3], handsWon[1] + handsWon[3], bonus[1] + bonus[3],
                    last.getTotalBagValueOppoTeam(), 10, 100);
            totals[0] += user[1] + user[2];
            totals[1] += oppo[1] + oppo[2];
            ScoreCardDataNew sc = new ScoreCardDataNew();
            sc.setRoundNo(scoreCardArrayDoublePlayer.size() + 1);
            sc.setBottomUserBid(bids[0]);
            sc.setTopUserBid(bids[2]);
            sc.setLeftUserBid(bids[1]);
            sc.setRightUserBid(bids[3]);
            sc.setBottomUserHand(handsWon[0]);
            sc.setTopUserHand(handsWon[2]);
            sc.setLeftUserHand(handsWon[1]);
            sc.setRightUserHand(handsWon[3]);
            sc.setBottomUserBonuses(bonus[0]);
            sc.setTopUserBonuses(bonus[2]);
            sc.setLeftUserBonuses(bonus[1]);
            sc.setRightUserBonuses(bonus[3]);
            sc.setBidValueUserTeam(bids[0] + bids[2]);
            sc.setHandValueUserTeam(handsWon[0] + handsWon[2]);
            sc.setBonusesValueUserTeam(bonus[0] + bonus[2]);
            sc.setRoundBagsValueUserTeam(user[0]);
            sc.setRoundPointsValueUserTeam(user[1]);
            sc.setTenBagPenaltyValueUserTeam(user[2]);
            sc.setTotalBagValueUserTeam(user[3]);
            sc.setTotalPointsValueUserTeam((int) totals[0]);
            sc.setBidValueOppoTeam(bids[1] + bids[3]);
            sc.setHandValueOppoTeam(handsWon[1] + handsWon[3]);
            sc.setBonusesValueOppoTeam(bonus[1] + bonus[3]);
            sc.setRoundBagsValueOppoTeam(oppo[0]);
            sc.setRoundPointsValueOppoTeam(oppo[1]);
            sc.setTenBagPenaltyValueOppoTeam(oppo[2]);
            sc.setTotalBagValueOppoTeam(oppo[3]);
            sc.setTotalPointsValueOppoTeam((int) totals[1]);
            scoreCardArrayDoublePlayer.add(sc);
            winner = SpadesRules.gameWinner(totals, minPoints, maxPoints);
        }
        if (winner != -1)
            endOfGame(winner == 0);
        saveScoreCards();
        openScoreBoard();
    }

    private void openScoreBoard() {
        GamePreferences prefs = GamePreferences.getInstance();
        Intent i;
        if (gameType == GameData.SoloPlay) {
            prefs.setGamePhase(GamePhases.openScoreCardSoloPlay);
            i = new Intent(this, ScoreBoardSoloPlay.class);
        } else {
            prefs.setGamePhase(GamePhases.openScoreCardPartnerPlay);
            i = new Intent(this, ScoreBoardPartnerPlay.class);
        }
        startActivity(i);
    }

    /**
     * Pays the prize on a win and records the game: statistics, level, achievements and quests,
     * and what Dashboard's result popup shows.
     */
    private void endOfGame(boolean won) {
        GamePreferences prefs = GamePreferences.getInstance();
        AQKeys keys = AQKeys.getInstance();
        prefs.setWinnerIsDeclared(true);
        prefs.setWinnerIsDeclared_resume(true);
        ArrayList<String> banners = new ArrayList<>();
        String[] rows = {keys.A_3GameWonInRow, keys.A_5GameWonInRow, keys.A_10GameWonInRow};
        if (won) {
            gameSound.winner();
            prefs.setChips(prefs.getChips() + GameData.getInstance().PrizeValuE);
            if (prefs.setAchievementData(keys.A_WelCome, prefs.getAchievementData(keys.A_WelCome) + 1))
                banners.add("a-Welcome to Spades");
            for (int i = 0; i < rows.length; i++)
                if (prefs.setAchievementData(rows[i], prefs.getAchievementData(rows[i]) + 1))
                    banners.add("a-" + keys.achievementTitleArray[i + 1]);
            if (gameType == GameData.SoloPlay) {
                prefs.setGameWonSolo(prefs.getGameWonSolo() + 1);
                if (prefs.setAchievementData(keys.A_SoloGameWon, prefs.getAchievementData(keys.A_SoloGameWon) + 1))
                    banners.add("a-Solo Games Won");
                if (prefs.setQuestData(keys.Q_SoloGameWon, prefs.getQuestData(keys.Q_SoloGameWon) + 1))
                    banners.add("q-Solo Games Won");
            } else {
                prefs.setGameWonMulti(prefs.getGameWonMulti() + 1);
                if (prefs.setAchievementData(keys.A_PartnerGameWon, prefs.getAchievementData(keys.A_PartnerGameWon) + 1))
                    banners.add("a-Partnership Games Won");
                if (prefs.setQuestData(keys.Q_PartnerGameWon, prefs.getQuestData(keys.Q_PartnerGameWon) + 1))
                    banners.add("q-Partnership Games Won");
            }
        } else {
            // A loss ends a row of wins not yet completed.
            for (int i = 0; i < rows.length; i++)
                if (prefs.getAchievementData(rows[i]) < keys.achievementTargetValuesArray[i + 1])
                    prefs.setAchievementData(rows[i], 0);
        }
        prefs.setLevel(prefs.getLevel() + (won ? 0.2f : 0.1f));
        Dashboard.coinDifference = prefs.getChips() - Dashboard.CoinsWhenStarted;
        Dashboard.IsPopUpFirstTimes = true;
        prefs.save_coinDifference(Dashboard.coinDifference);
        new MyToastMsg(this, banners);
    }

    /**
     * NEW_ROUND_BEGINS: the next deal, or after a declared winner (Continue) a new game with a new
     * boot, or Dashboard when the chips are under 100.
     */
    void newRoundBegins() {
        if (GamePreferences.getInstance().getWinnerIsDeclared()) {
            if (GamePreferences.getInstance().getChips() < 100) {
                GamePreferences.getInstance().save_GameSaved(false);
                GameData.getInstance().isOutOfChips = true;
                Dashboard.isGamePlayed = true;
                finish();
                return;
            }
            GameData.getInstance().BootValuE = GameData.getInstance().chooseBootValue();
            startNewGame();
        } else {
            GamePreferences.getInstance().setGamePhase(GamePhases.startNewRound);
            dealer = (dealer + 1) % 4;
            startNewRound();
        }
    }

    /**
     * RESUME=true: the saved game as it was left, then on from its phase.
     */
    void resumeGame() {
        GamePreferences prefs = GamePreferences.getInstance();
        gameType = prefs.load_GameType();
        minPoints = prefs.load_MinGamePoints();
        maxPoints = prefs.load_MaxGamePoints();
        prefs.setGameType(gameType);
        prefs.setMinGamPoints(minPoints);
        prefs.setMaxGamPoints(maxPoints);
        long boot = prefs.receive_bootValue();
        GameData.getInstance().BootValuE = boot;
        GameData.getInstance().PrizeValuE = gameType == GameData.SoloPlay ? boot * 4 : boot * 2;
        Dashboard.CoinsWhenStarted = prefs.getChips() - prefs.load_coinDifference();
        tvBootPrize.setText("Boot " + GameData.getInstance().getCoinsFormat(boot) + "   Prize "
                + GameData.getInstance().getCoinsFormat(GameData.getInstance().PrizeValuE));
        for (int seat = 1; seat < 4; seat++) {
            RANDOM_FOR_USER[seat] = prefs.receive_User(String.valueOf(seat));
            tvSeatName[seat].setText(ScoreBoardPartnerPlay.UserName[RANDOM_FOR_USER[seat]]);
            ivSeat[seat].setImageResource(getResources().getIdentifier("u" + (RANDOM_FOR_USER[seat] + 1), "drawable", getPackageName()));
        }
        dealer = prefs.receive_Dealer();
        scoreCardArrayDoublePlayer = prefs.loadScoreBoard_multiplayer("ScoreCardMulti");
        scoreCardArraySoloplay = prefs.loadScoreBoard_soloplay("ScoreCardSolo");
        GameData.getInstance().totalScore = new float[2];
        GameData.getInstance().totalScoresoloplay = new float[4];
        if (!scoreCardArrayDoublePlayer.isEmpty()) {
            ScoreCardDataNew last = scoreCardArrayDoublePlayer.get(scoreCardArrayDoublePlayer.size() - 1);
            GameData.getInstance().totalScore = new float[]{last.getTotalPointsValueUserTeam(), last.getTotalPointsValueOppoTeam()};
        }
        if (!scoreCardArraySoloplay.isEmpty()) {
            ScorecardDataSoloPlay last = scoreCardArraySoloplay.get(scoreCardArraySoloplay.size() - 1);
            GameData.getInstance().totalScoresoloplay = new float[]{last.getBottomUserTotalPoints(), last.getLeftUserTotalPoints(),
                    last.getTopUserTotalPoints(), last.getRightUserTotalPoints()};
        }

        ArrayList<Integer> bidValues = prefs.load_bidsequence("BidValues");
        boolean[] saidNil = {prefs.load_ISNilBidBottom(), prefs.load_ISNilBidLeft(), prefs.load_ISNilBidTop(), prefs.load_ISNilBidRight()};
        declared = new boolean[]{prefs.load_IsBottomDecBid(), prefs.load_IsLeftDecBid(), prefs.load_IsTopDecBid(), prefs.load_IsRightDecBid()};
        for (int seat = 0; seat < 4; seat++) {
            hands[seat] = prefs.loadSavedCards("Cards" + seat);
            bids[seat] = saidNil[seat] ? 0 : bidValues.get(seat);
            tvDealer[seat].setVisibility(seat == dealer ? View.VISIBLE : View.INVISIBLE);
        }
        bidSequence = prefs.load_bidsequence("BidSequence");
        blindNilBottom = prefs.load_ISBlindNilBidBottom();
        isSeeCardClicked = prefs.load_IsSeeCardClicked();
        spadesBroken = prefs.load_IsSpadeBroken();
        currentBidder = prefs.receive_currentbid();
        nextBidCount = prefs.receive_nextBidCount();
        historyCenterCards = prefs.receive_History_CenterCards(this);
        handsWon = new int[4];
        for (HistoryCenterCards h : historyCenterCards)
            handsWon[h.getWinnerSeatIndex()]++;
        centerCards = prefs.receive_CenterCards(this);
        int[] gravity = {Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.LEFT | Gravity.CENTER_VERTICAL,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL, Gravity.RIGHT | Gravity.CENTER_VERTICAL};
        frmCenterCards.removeAllViews();
        for (Map.Entry<Integer, CardImage> e : centerCards.entrySet())
            frmCenterCards.addView(e.getValue(), new FrameLayout.LayoutParams(CardImage.BottomCardsWidth * 8 / 10,
                    CardImage.BottomCardsHeight * 8 / 10, gravity[e.getKey()]));
        String[] savedTurn = prefs.receive_Turn().split("-");
        turn = Integer.valueOf(savedTurn[0]);
        firstTurn = Integer.valueOf(savedTurn[1]);
        userCards.clear();
        for (String card : hands[0]) {
            CardImage c = new CardImage(this);
            c.initiateCard(card);
            c.setOnClickListener(cardClick);
            userCards.add(c);
        }
        Collections.sort(userCards);
        arrangeUserCards();
        for (int seat = 0; seat < 4; seat++)
            updateSeat(seat);

        String phase = prefs.getGamePhase();
        if (phase.equals(GamePhases.openScoreCardPartnerPlay) || phase.equals(GamePhases.openScoreCardSoloPlay)) {
            prefs.setWinnerIsDeclared(prefs.getWinnerIsDeclared_resume());
            if (prefs.getWinnerIsDeclared()) {
                Dashboard.coinDifference = prefs.load_coinDifference();
                Dashboard.IsPopUpFirstTimes = true;
            }
            openScoreBoard();
        } else if (historyCenterCards.size() == 13) {
            endOfRound();
        } else if (nextBidCount < 4) {
            startNextBid();
        } else if (centerCards.size() == 4) {
            chooseWinnerOfHand();
        } else {
            giveTurn();
        }
    }
}
