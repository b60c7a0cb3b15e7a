/*
 * Shows a full-screen, round-by-round scorecard for a four-seat partnership game, taking every
 * value from the scoreCardArrayDoublePlayer list held by the running PlayingActivity instance.
 * onCreate applies a theme, turns on immersive mode in screen(), and then runs defineIds(), which
 * loads fonts, the screen size, avatars, names and one indicator dot per round. setUpLayout() runs
 * after it, scaling containers and picking which buttons to show; the order matters because
 * setUpLayout() uses button fields that defineIds() assigns. A ViewPager, whose adapter inflates
 * one page per list entry, lets the player swipe between rounds, and PageChangeListener keeps the
 * dots and the round label in step with it. Sizes set in code come from a 640 by 360 reference
 * frame scaled to the game's width and height, and the screen closes through its three buttons or
 * through onStop, since the back key is ignored.
 */
package com.welneto.spadesoffline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import utility.EventCodes;
import utility.GameData;
import utility.GamePreferences;

/**
 * Handles its own button clicks through onClick. Its header views are bound once in defineIds(),
 * while the per-round table views are bound again each time the pager builds a page.
 */
public class ScoreBoardPartnerPlay extends Activity implements View.OnClickListener{


	
/**
 * Avatars for the four seats: the bottom one shows the player's own avatar, and the other three
 * are chosen from UserImages by seat.
 */
RoundedImageView ivUserProfileBottomSC,ivUserProfileRight,ivUserProfileLeft,ivUserProfileTop ;
	 /**
	  * Game area size in pixels, copied from GameData in defineIds(). The scaling helpers divide
	  * these against 640 and 360, so both must be set before any getScreen_Width or
	  * getScreen_Height call.
	  */
	 int height, width;
	
	 /**
	  * The header labels are assigned once in defineIds(). The row labels, team values and
	  * per-seat bid, hand and bonus views are reassigned by the adapter's setLayout() for every
	  * page it builds, so after swiping they point at whichever page was inflated last.
	  */
	 TextView tvUserNameBottom,tvUserNameRight,tvUserNameLeft,tvUserNameTop, tvScoreLevelTextSC,
	tvBidTextSC,tvMadeTextSC, tvRoundBagsTextSC,tvBonusesTextSC,tvRoundPointsTextSC,tvTenBagPenaltyTextSC,tvTotalBagTextSC,
	tvTotalPointsTextSC,tvBidValueUserTeamSC,tvMadeValueUserTeamSC,tvRoundBagsValueUserTeamSC,tvBonusesValueUserTeamSC,
	tvRoundPointsValueUserTeamSC,tvTenBagPenaltyValueUserTeamSC,tvTotalBagValueUserTeamSC,tvTotalPointsValueUserTeamSC,
	tvBidValueOppoTeamSC,tvMadeValueOppoTeamSC,tvRoundBagsValueOppoTeamSC,tvBonusesValueOppoTeamSC,tvRoundPointsValueOppoTeamSC,
	tvTenBagPenaltyValueOppoTeamSC,tvTotalBagValueOppoTeamSC,tvTotalPointsValueOppoTeamSC,tvBottomBidSC,tvTopBidSC,tvBottomHandSC,
	tvTopHandSC,tvBottomBonuseSC,tvTopBonuseSC,tvLeftBidSC,tvRightBidSC,tvLeftHandSC,tvRightHandSC,tvLeftBonuseSC,tvRightBonuseSC;;
	/**
	 * Close is visible while a game is running. Continue and Exit start invisible, and
	 * setUpLayout() swaps them in for Close once a winner is declared.
	 */
	Button btnCloseSC,btnContinueGame,btnExitGame;
	
	   Handler handler;
	
	 ViewPager viewPager;
	    /**
	     * Attached after the pager's first setCurrentItem, so it only reacts to later page
	     * changes.
	     */
	    PageChangeListener pageChangeListener ;
	
	/**
	 * Both are loaded from assets in defineIds(). fontBold styles headers, names, buttons and the
	 * total-points row, and fontNormal styles the rest of the table.
	 */
	Typeface fontNormal,fontBold;


	/**
	 * Index into PlayingActivity's RANDOM_FOR_USER array for each seat, used to pick that seat's
	 * avatar and name. The bottom seat's entry is never read here, because the bottom seat shows
	 * the player's own profile.
	 */
	public int bottomSeatIndex=0, rightSeatIndex=3 , topSeatIndex = 2, leftSeatIndex = 1;

	
	/**
	 * Page indicator dots, one per round in page order, so dot i belongs to pager position i.
	 */
	ArrayList<ImageView> ArrayImageDots= new ArrayList<ImageView>();
    /**
     * Set by the Exit button. onStop reads it to decide whether to send a message to
     * PlayingActivity.
     */
    boolean closeplaying=false;
	
    
    /**
     * Assigned in screen() during onCreate and read in onWindowFocusChanged(); it stays zero until
     * screen() runs.
     */
    private int currentApiVersion;
    /**
     * Read from the launching intent's openFromButtonClick extra, and false when the extra is
     * absent. When it is true, onStop neither messages PlayingActivity nor finishes, and Close
     * shows no interstitial.
     */
    boolean isOpenFromButtonClick=false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Theme overlays go before super.onCreate() and setContentView() so the window and views
    	// are built with them. Only API 26 and the two KitKat codes get an overlay; every other
    	// version keeps the theme the activity already has.
    	if( android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O ){
	       	getTheme().applyStyle(R.style.Transparen11, true);	    	
	       	}else if( android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH ){
	       		getTheme().applyStyle(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, true);
	       	}
    	    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newscorecard);
        isOpenFromButtonClick = getIntent().getBooleanExtra("openFromButtonClick", false);
        
        // screen() runs first so the immersive flags and currentApiVersion are in place.
        // defineIds() must come before setUpLayout(), because setUpLayout() changes the visibility
        // of buttons that defineIds() looks up and would hit null fields otherwise.
        screen();
        defineIds();
        setUpLayout();
        // Called on the GamePreferences singleton with the application context each time the
        // screen is created. showInterstitial() on the same singleton is called later from the
        // Close and Continue handlers.
        GamePreferences.getInstance().loadAd(getApplicationContext());
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sets the same immersive flags again each time the window regains focus, and does nothing
        // when focus is lost. Because screen() already ran in onCreate, currentApiVersion holds
        // the real API level by the time any focus change arrives.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }	
    
    

    /**
     * Avatar drawables for the three computer seats, indexed by a RANDOM_FOR_USER entry. This
     * array and UserName each hold 25 items, so every entry read here must lie in 0 to 24, or the
     * lookup throws ArrayIndexOutOfBoundsException.
     */
    private int UserImages[] = {R.drawable.u1,R.drawable.u2,R.drawable.u3,R.drawable.u4,R.drawable.u5
    		,R.drawable.u6,R.drawable.u7,R.drawable.u8,R.drawable.u9,R.drawable.u10,R.drawable.u11,
    		R.drawable.u12,R.drawable.u13,R.drawable.u14,R.drawable.u15,R.drawable.u16,R.drawable.u17,
    		R.drawable.u18,R.drawable.u19,R.drawable.u20,R.drawable.u21,R.drawable.u22,R.drawable.u23,
    		R.drawable.u24,R.drawable.u25}; 

    /**
     * Display names paired by index with UserImages, so one RANDOM_FOR_USER entry gives a seat
     * both a matching avatar and a name.
     */
    static String[] UserName = {"James","Robert","Michel","William","David","Richard","Joseph","Donald"
    		,"Steven","Matthew","Joy","Larry","Jacky","Scott","Stephen","Gregory","Philip","Sean","Alan","Victor"
    		,"Howard","Randy","Jeremy","Dennis","Jerry"};   
    
/**
 * On KitKat and later, switches the window to sticky immersive full screen and installs a listener
 * that restores it when the system bars reappear. On older versions it only records the API level.
 */
private void screen(){
	
	currentApiVersion = android.os.Build.VERSION.SDK_INT;
    if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Declared final so the anonymous listener below can capture it.
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener  (new
                View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange (int visibility){
                        // Re-apply immersive mode once the system bars come back
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                        }
                    }



                });
    }
	
}
    
    /**
     * Unless the screen was opened from a button, it closes itself whenever it stops, including
     * when the app goes to the background. The EXIT_TO_DESHBOARD message reaches PlayingActivity only
     * after the exit button set closeplaying. The finish() in the exit handler brings the activity
     * here, so that path sends the message too.
     */
    @Override
    protected void onStop() {
    	super.onStop();
    	if(!isOpenFromButtonClick){
	    	
	    	if(closeplaying){
		    	// A plain Message carrying only its what code. This step expects
		    	// PlayingActivity.getInstance() to return a live instance with playingHandler set
		    	// at the moment this screen stops.
		    	Message message = new Message();    			
				message.what=EventCodes.EXIT_TO_DESHBOARD;
				PlayingActivity.getInstance().playingHandler.sendMessage(message);
				Log.d("finished playi111ng", "scorecard_closed");												
			}

			// overridePendingTransition(0, R.anim.intoright) gives the screen underneath no enter
			// animation and plays intoright as this one leaves. The same pair follows every
			// finish() in this class.
			finish();
	    	overridePendingTransition(0, R.anim.intoright);
    	}
	}

    /**
     * Maps a width on the 640-unit reference to pixels with int arithmetic that truncates toward
     * zero. For example, with width 1000, 15 becomes 15000/640 = 23 and -2 becomes -2000/640 = -3.
     */
    private int getScreen_Width(int widthReal) {
   		return (width * widthReal) / 640;
   	}
    /**
     * Creates a bare ImageView for one page dot. Its look comes from the slider background
     * resource set later in defineIds() and onPageSelected().
     */
    public ImageView GenerateDots(){
    	return new ImageView(this);
    }
   	/**
   	 * Height version of getScreen_Width, using a 360-unit reference. With height 720,
   	 * getScreen_Height(180) gives 360 and getScreen_Height(14) gives 28.
   	 */
   	private int getScreen_Height(int heightReal) {
   		return (height * heightReal) / 360;
   	}
    
    /**
     * Binds the header views, loads fonts and the screen size, fills in avatars and names, builds
     * one dot per recorded round, and attaches the pager with its listener. The dot states are set
     * by hand at the end because the listener misses the initial page.
     */
    @SuppressLint("WrongViewCast")
	private void defineIds() {
		// The font names are looked up under the assets/fonts folder and must match the packaged
		// file names exactly, spaces included.
		fontNormal = Typeface.createFromAsset(getAssets(),"fonts/Shaky Hand Some Comic.otf");
		fontBold = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");
		// These two must be set before the dot sizes below or any other scaled size; at zero,
		// every scaled size would also be zero.
		width = GameData.getInstance().gameWidth;
		height = GameData.getInstance().gameHeight;
		ivUserProfileBottomSC=(RoundedImageView) findViewById(R.id.ivUserProfileBottomSC);
		try {
			if (GamePreferences.getInstance().getAvatarType()) {	// Premade Avatar
				// getIdentifier returns 0 when no drawable has the stored name. getDrawable(0)
				// then throws, and the catch keeps whatever image the layout gave the bottom
				// avatar.
				Drawable drawable = getResources().getDrawable(getResources().getIdentifier(GamePreferences.getInstance().getUserAvatar(), "drawable",getPackageName()));
				ivUserProfileBottomSC.setImageDrawable(drawable);
			} else {												// Avatar from file path
				// createFromPath returns null when the file cannot be decoded, and
				// setImageDrawable(null) then leaves the bottom avatar empty.
				Drawable d = Drawable.createFromPath(GamePreferences.getInstance().getUserAvatar());
				ivUserProfileBottomSC.setImageDrawable(d);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		ivUserProfileRight=(RoundedImageView) findViewById(R.id.ivUserProfileRight);
		ivUserProfileLeft=(RoundedImageView) findViewById(R.id.ivUserProfileLeft);
		ivUserProfileTop=(RoundedImageView) findViewById(R.id.ivUserProfileTop);
		
		// Each computer seat's avatar comes from UserImages at the RANDOM_FOR_USER entry for that
		// seat, using the seat indices declared above.
		ivUserProfileRight.setImageResource(UserImages[PlayingActivity.getInstance().RANDOM_FOR_USER[rightSeatIndex]]);
		ivUserProfileLeft.setImageResource(UserImages[PlayingActivity.getInstance().RANDOM_FOR_USER[leftSeatIndex]]);
		ivUserProfileTop.setImageResource(UserImages[PlayingActivity.getInstance().RANDOM_FOR_USER[topSeatIndex]]);
	
		// Adds one dot per entry in scoreCardArrayDoublePlayer, so an empty list adds none. Each
		// dot is a square sized on the width scale in both directions, and only the dots after the
		// first get a 5-unit left gap. With width 1280, three dots span 30+10+30+10+30 = 110
		// pixels.
		for(int i=0;i<PlayingActivity.getInstance().scoreCardArrayDoublePlayer.size();i++){
			ImageView img = GenerateDots();
			ArrayImageDots.add(img);
			LinearLayout.LayoutParams LP =new LinearLayout.LayoutParams(getScreen_Width(15), getScreen_Width(15));
			if(i>0){
			
				LP.leftMargin = getScreen_Width(5);
			} 
			img.setLayoutParams(LP);
			LinearLayout LineOFDots = (LinearLayout) findViewById(R.id.llDotsSC);
			LineOFDots.addView(img,LP);
		}
	
		// These casts rely on frmViewPager sitting in a LinearLayout and viewpagerSC in a
		// FrameLayout in newscorecard; a different parent type throws ClassCastException. The
		// params are edited in place, which takes effect because the first layout pass has not run
		// during onCreate.
		LinearLayout.LayoutParams linear =(LinearLayout.LayoutParams) findViewById(R.id.frmViewPager).getLayoutParams();
		linear.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		FrameLayout.LayoutParams frame =(FrameLayout.LayoutParams) findViewById(R.id.viewpagerSC).getLayoutParams();
		// 555 by 180 units, which is 1110 by 360 pixels for a 1280 by 720 game. Each page's
		// frmMainBackground21 gets the same size in setLayout(), so a page fills the pager.
		frame.width = getScreen_Width(555);
		frame.height = getScreen_Height(180);
		TextView tvScorecardTextSC=(TextView) findViewById(R.id.tvScorecardTextSC);
		tvScorecardTextSC.setTypeface(fontBold);
		tvScorecardTextSC.setGravity(Gravity.CENTER_HORIZONTAL);
		// Text sizes use COMPLEX_UNIT_PX with the scaled value, so text grows with the game area
		// rather than with screen density. For example, 24 units at height 720 is 48 pixels.
		tvScorecardTextSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(24));
		tvUserNameBottom=(TextView) findViewById(R.id.tvUserNameBottom);
		tvUserNameBottom.setTypeface(fontBold);
		tvUserNameBottom.setGravity(Gravity.CENTER_HORIZONTAL);
		// The player's stored username passes through GameData.getUserName() before display, while
		// the other three seats take their names from UserName by seat.
		tvUserNameBottom.setText(GameData.getInstance().getUserName(GamePreferences.getInstance().getUsername()));
		tvUserNameBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(14));

		tvUserNameTop=(TextView) findViewById(R.id.tvUserNameTop);
		tvUserNameTop.setTypeface(fontBold);
		tvUserNameTop.setGravity(Gravity.CENTER_HORIZONTAL);
		// The top seat reads UserName at the same RANDOM_FOR_USER entry that chose its avatar, so
		// the name and picture stay paired.
		tvUserNameTop.setText(UserName[PlayingActivity.getInstance().RANDOM_FOR_USER[topSeatIndex]]);
		tvUserNameTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(14));
		tvUserNameLeft=(TextView) findViewById(R.id.tvUserNameLeft);
		tvUserNameLeft.setTypeface(fontBold);
		tvUserNameLeft.setText(UserName[PlayingActivity.getInstance().RANDOM_FOR_USER[leftSeatIndex]]);
		tvUserNameLeft.setGravity(Gravity.CENTER_HORIZONTAL);
		tvUserNameLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(14));
		tvUserNameRight=(TextView) findViewById(R.id.tvUserNameRight);
		tvUserNameRight.setText(UserName[PlayingActivity.getInstance().RANDOM_FOR_USER[rightSeatIndex]]);
		tvUserNameRight.setTypeface(fontBold);
		tvUserNameRight.setGravity(Gravity.CENTER_HORIZONTAL);
		tvUserNameRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(14));
		TextView tvTextOppoTeam=(TextView) findViewById(R.id.tvTextOppoTeam);
		tvTextOppoTeam.setTypeface(fontBold);
		tvTextOppoTeam.setGravity(Gravity.CENTER);
		tvTextOppoTeam.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(14));
		TextView tvTextYourTeam=(TextView) findViewById(R.id.tvTextYourTeam);
		tvTextYourTeam.setTypeface(fontBold);
		tvTextYourTeam.setGravity(Gravity.CENTER);
		tvTextYourTeam.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(14));
		tvScoreLevelTextSC=(TextView) findViewById(R.id.tvScoreLevelTextSC);
		tvScoreLevelTextSC.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(14));
		tvScoreLevelTextSC.setTypeface(fontBold);
		// Starts at the round count, matching the last page the pager opens on below. An empty
		// list shows Round 0.
		tvScoreLevelTextSC.setText("Round "+ PlayingActivity.getInstance().scoreCardArrayDoublePlayer.size());	
		LinearLayout.LayoutParams linear1 =(LinearLayout.LayoutParams) findViewById(R.id.llDotsSC).getLayoutParams();
		linear1.width = getScreen_Width(556);
		linear1.height = getScreen_Height(23);
		btnContinueGame=(Button) findViewById(R.id.btnContinueGame);
		// Button text scales with the width, unlike the labels above, which scale with the height.
		btnContinueGame.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Width(16));
		// Continue and Exit are hidden here and shown in setUpLayout() only when a winner is
		// declared, which depends on setUpLayout() running after this method.
		btnContinueGame.setVisibility(View.INVISIBLE);
		btnContinueGame.setOnClickListener(this);
		btnContinueGame.setTypeface(fontBold);
		btnExitGame=(Button) findViewById(R.id.btnExitGame);
		btnExitGame.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Width(16));
		btnExitGame.setVisibility(View.INVISIBLE);
		btnExitGame.setOnClickListener(this);
		btnExitGame.setTypeface(fontBold);
		btnCloseSC =(Button) findViewById(R.id.btnCloseSC);
		btnCloseSC.setVisibility(View.VISIBLE);
		btnCloseSC.setClickable(true);
		btnCloseSC.setOnClickListener(this);
		 viewPager = (ViewPager) findViewById(R.id.viewpagerSC);
		    // The adapter reads the round list directly from PlayingActivity rather than taking a
		    // copy through its constructor.
		    viewPager.setAdapter(new CustomPagerAdapter(this));

		    // setCurrentItem receives the list size, one past the last index. ViewPager clamps it
		    // to getCount() - 1, so the pager opens on the newest round.
		    viewPager.setCurrentItem(PlayingActivity.getInstance().scoreCardArrayDoublePlayer.size());
		    pageChangeListener = new PageChangeListener();
           // Attached after the setCurrentItem call above, so that initial selection never reaches
           // onPageSelected, and the loop below sets the first dot states by hand.
           viewPager.setOnPageChangeListener(pageChangeListener); 
           
           for (int pos = 0; pos < ArrayImageDots.size(); pos++) {

               // Marks dot size-1 as active, the same page setCurrentItem landed on, and gives
               // every other dot the inactive image.
               if (pos == PlayingActivity.getInstance().scoreCardArrayDoublePlayer.size()-1) {
                   ArrayImageDots.get(pos).setBackgroundResource(R.drawable.slider_active);
               } else {
                   ArrayImageDots.get(pos).setBackgroundResource( R.drawable.slider_inactive);
               }
           }
	} 
	
	
	
    /**
     * Keeps the dots and the round label matched to the page shown. Positions are zero-based, so
     * page 0 reads Round 1 and page 4 reads Round 5.
     */
    private class PageChangeListener extends  ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            for (int pos = 0; pos < ArrayImageDots.size(); pos++) {

                // Exactly one dot becomes active per call, because positions run from 0 to count-1
                // and ArrayImageDots holds one dot per page.
                if (pos == position ) {
                    ArrayImageDots.get(pos).setBackgroundResource(
                            R.drawable.slider_active);
                   tvScoreLevelTextSC.setText("Round "+ (pos+1));
                } else {
                    ArrayImageDots.get(pos).setBackgroundResource( R.drawable.slider_inactive);
                }
            }
        }
    }
	 /**
	  * The back key does nothing here, so the screen is closed by its buttons or by onStop.
	  */
	 @Override
	    public void onBackPressed() {
	          
	        }
	    
	 
	/**
	 * Scales the outer frame, header row, seat containers, avatars and the two end-of-game buttons
	 * to the 640 by 360 reference, then picks the button set. It reads btnContinueGame,
	 * btnExitGame and btnCloseSC, so defineIds() must run first.
	 */
	@SuppressLint("WrongViewCast")
	private void setUpLayout() {
		
		Log.d("H/W ", height + " " + width);

		// 570 by 320 units for the main card, which is 1140 by 640 pixels for a 1280 by 720 game.
		FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams) findViewById(R.id.frmMainBackgroundSC).getLayoutParams();
				frm.width = getScreen_Width(570);
				frm.height = getScreen_Height(320);
				LinearLayout.LayoutParams lin10 = (LinearLayout.LayoutParams) findViewById(R.id.lltopll).getLayoutParams();
				lin10.width = getScreen_Width(570);
				lin10.height = getScreen_Height(50);
				lin10.topMargin = getScreen_Height(10);
				LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) findViewById(R.id.tvScorecardTextSC).getLayoutParams();
				lin.leftMargin = getScreen_Width(220);
				LinearLayout.LayoutParams lin1 = (LinearLayout.LayoutParams) findViewById(R.id.btnCloseSC).getLayoutParams();
				lin1.width = getScreen_Width(40);
				lin1.height = getScreen_Height(40);
				lin1.leftMargin = getScreen_Width(180);
				LinearLayout.LayoutParams lin2 = (LinearLayout.LayoutParams) findViewById(R.id.llUserInfoHeader).getLayoutParams();
				lin2.width = getScreen_Width(556);
				lin2.height = getScreen_Height(60);
				
				// Each of the four seat containers is 90 units wide, and the bottom one alone also
				// gets a 2-unit left margin.
				LinearLayout.LayoutParams lin3 = (LinearLayout.LayoutParams) findViewById(R.id.llUserBottomContainer).getLayoutParams();
				lin3.width = getScreen_Width(90);
				lin3.leftMargin = getScreen_Width(2);
				lin3.topMargin= getScreen_Height(3);
				// Each avatar frame is 40 units square and the RoundedImageView inside it is 35,
				// leaving 5 units between image and frame; the same sizes repeat for all four
				// seats.
				LinearLayout.LayoutParams lin4 = (LinearLayout.LayoutParams) findViewById(R.id.FrameProfileBackGroundBottom).getLayoutParams();
				lin4.width = getScreen_Width(40);
				lin4.height = getScreen_Height(40);
				FrameLayout.LayoutParams frm1 = (FrameLayout.LayoutParams) findViewById(R.id.ivUserProfileBottomSC).getLayoutParams();
				frm1.width = getScreen_Width(35);
				frm1.height = getScreen_Height(35);
				LinearLayout.LayoutParams linear =(LinearLayout.LayoutParams) findViewById(R.id.tvUserNameBottom).getLayoutParams();
				LinearLayout.LayoutParams lin5 = (LinearLayout.LayoutParams) findViewById(R.id.llUserTopContainer).getLayoutParams();
				lin5.width = getScreen_Width(90);
				lin5.topMargin = getScreen_Height(3);
				LinearLayout.LayoutParams lin6 = (LinearLayout.LayoutParams) findViewById(R.id.FrameProfileBackGroundTop).getLayoutParams();
				lin6.width = getScreen_Width(40);
				lin6.height = getScreen_Height(40);
				FrameLayout.LayoutParams frm2 = (FrameLayout.LayoutParams) findViewById(R.id.ivUserProfileTop).getLayoutParams();
				frm2.width = getScreen_Width(35);
				frm2.height = getScreen_Height(35);
				LinearLayout.LayoutParams linear2 =(LinearLayout.LayoutParams) findViewById(R.id.tvUserNameTop).getLayoutParams();
				LinearLayout.LayoutParams lin7 = (LinearLayout.LayoutParams) findViewById(R.id.llUserLeftContainer).getLayoutParams();
				lin7.width = getScreen_Width(90);
				lin7.topMargin = getScreen_Height(3);
				LinearLayout.LayoutParams lin8 = (LinearLayout.LayoutParams) findViewById(R.id.FrameProfileBackGroundLeft).getLayoutParams();
				lin8.width = getScreen_Width(40);
				lin8.height = getScreen_Height(40);
				FrameLayout.LayoutParams frm3 = (FrameLayout.LayoutParams) findViewById(R.id.ivUserProfileLeft).getLayoutParams();
				frm3.width = getScreen_Width(35);
				frm3.height = getScreen_Height(35);
				LinearLayout.LayoutParams linear3 =(LinearLayout.LayoutParams) findViewById(R.id.tvUserNameLeft).getLayoutParams();
				LinearLayout.LayoutParams lin9 = (LinearLayout.LayoutParams) findViewById(R.id.llUserRightContainer).getLayoutParams();
				lin9.width = getScreen_Width(90);
				lin9.topMargin = getScreen_Height(3);
				LinearLayout.LayoutParams lin11 = (LinearLayout.LayoutParams) findViewById(R.id.FrameProfileBackGroundRight).getLayoutParams();
				lin11.width = getScreen_Width(40);
				lin11.height = getScreen_Height(40);
				FrameLayout.LayoutParams frm4 = (FrameLayout.LayoutParams) findViewById(R.id.ivUserProfileRight).getLayoutParams();
				frm4.width = getScreen_Width(35);
				frm4.height = getScreen_Height(35);
				LinearLayout.LayoutParams linear4 =(LinearLayout.LayoutParams) findViewById(R.id.tvUserNameRight).getLayoutParams();
				// These header widths of 55, 83 and 55 sit close to the column widths setLayout()
				// gives each page: 54, 83 and 55.
				LinearLayout.LayoutParams linear5 =(LinearLayout.LayoutParams) findViewById(R.id.tvTextYourTeam).getLayoutParams();
				linear5.width = getScreen_Width(55);
				LinearLayout.LayoutParams linear6 =(LinearLayout.LayoutParams) findViewById(R.id.tvScoreLevelTextSC).getLayoutParams();
				linear6.width = getScreen_Width(83);
				LinearLayout.LayoutParams linear7 =(LinearLayout.LayoutParams) findViewById(R.id.tvTextOppoTeam).getLayoutParams();
				linear7.width = getScreen_Width(55);
				FrameLayout.LayoutParams layoutParams =(FrameLayout.LayoutParams) findViewById(R.id.twoButtonsLinear).getLayoutParams();
				LinearLayout.LayoutParams linear9 =(LinearLayout.LayoutParams) findViewById(R.id.btnExitGame).getLayoutParams();
				linear9.width = getScreen_Width(120);
				linear9.height = getScreen_Height(40);
				linear9.rightMargin  = getScreen_Width(20);
				LinearLayout.LayoutParams linear10 =(LinearLayout.LayoutParams) findViewById(R.id.btnContinueGame).getLayoutParams();
				linear10.width = getScreen_Width(110);
				linear10.height = getScreen_Height(35);
				
				// Once a winner is declared, Close is hidden and made unclickable, which leaves
				// Continue and Exit as the way out. Otherwise Close stays and the other two remain
				// invisible from defineIds().
				if(GamePreferences.getInstance().getWinnerIsDeclared()){
					btnContinueGame.setVisibility(View.VISIBLE);
					btnExitGame.setVisibility(View.VISIBLE);
					btnCloseSC.setVisibility(View.INVISIBLE);
					btnCloseSC.setClickable(false);
				}
    }
    

	    @Override
		protected void onDestroy() {
			super.onDestroy();
		}

	/**
	 * Compares the clicked view by identity against the three buttons; a click on any other view
	 * does nothing.
	 */
	@Override
	public void onClick(View v) {
		
		if(v==btnCloseSC){
			// When the screen was launched from a button, no interstitial is shown. In both cases
			// the card then finishes, returning to the activity beneath it in the task.
			if(!isOpenFromButtonClick){
				GamePreferences.getInstance().showInterstitial(getApplicationContext(),true);
				
			}
			finish();
	    	overridePendingTransition(0, R.anim.intoright);
		}else if(v==btnContinueGame){
			// Passes false to save_GameSaved before leaving, then shows an interstitial in every
			// case, unlike Close.
			GamePreferences.getInstance().save_GameSaved(false);
			GamePreferences.getInstance().showInterstitial(getApplicationContext(),true);
			finish();
			overridePendingTransition(0, R.anim.intoright);
		}
		else if(v== btnExitGame){
			// Set before finish() so the onStop that follows sees it.
			closeplaying=true;
			
			// These are static fields on Dashboard, set before startActivity so they already hold
			// these values when Dashboard runs.
			Dashboard.isGamePlayed=true;
			Dashboard.isSaveGame=false;
			Intent i=new Intent(ScoreBoardPartnerPlay.this, Dashboard.class);
			// With FLAG_ACTIVITY_CLEAR_TOP, the activities above an existing Dashboard in the task
			// are finished, instead of a new Dashboard being stacked on top.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			overridePendingTransition(0, R.anim.intoright);
		}
		
	}
	/**
	 * Supplies one scorecard page per entry of scoreCardArrayDoublePlayer. It builds each page's
	 * view tree on demand and fills it from that round's entry.
	 */
	private class CustomPagerAdapter extends PagerAdapter {
	    private Context mContext;

	    CustomPagerAdapter(Context context) {
	        mContext = context;
	    }

	    @Override
	    public Object instantiateItem(ViewGroup collection, int position) {
	        int resId = R.layout.newscorecarditem;

	        LayoutInflater inflater = LayoutInflater.from(mContext);
	        ViewGroup layout = (ViewGroup) inflater.inflate(resId, collection, false);
	        collection.addView(layout);
	        setLayout(position,layout);
	        return layout;
	    }

	    @Override
	    public void destroyItem(ViewGroup collection, int position, Object view) {
	        // The object passed in is the view returned by instantiateItem, so it can be removed
	        // directly.
	        collection.removeView((View) view);
	    }

	    @Override
	    public int getCount() {
	        // Read live from PlayingActivity on each call, so the page count follows the list's
	        // current size.
	        return PlayingActivity.getInstance().scoreCardArrayDoublePlayer.size();
	    }

	    @Override
	    public boolean isViewFromObject(View view, Object object) {
	        // Identity test, which works because instantiateItem returns the view itself as the
	        // key.
	        return view == object;
	    }
	    
	    /**
	     * Looks up every table view inside one inflated page, sizes it, and writes the values for
	     * round position into it, reassigning the activity's table fields to these views along the
	     * way. Labels use 14 units, team values 15 and per-seat numbers 17, all on the height
	     * scale.
	     */
	    private void setLayout(int position,ViewGroup view){
	    	int centertextsize=14;
	    	tvBidTextSC=  (TextView)view.findViewById(R.id.tvBidTextSC);
	    	tvBidTextSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(centertextsize));
	    	tvBidTextSC.setTypeface(fontNormal);
	    	
	    	tvMadeTextSC= (TextView)view.findViewById(R.id.tvMadeTextSC);
	    	tvMadeTextSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(centertextsize));
	    	tvMadeTextSC.setTypeface(fontNormal);
	    	
	    	tvRoundBagsTextSC= (TextView)view.findViewById(R.id.tvRoundBagsTextSC);
	    	tvRoundBagsTextSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(centertextsize));
	    	tvRoundBagsTextSC.setTypeface(fontNormal);
	    	
	    	tvBonusesTextSC= (TextView)view.findViewById(R.id.tvBonusesTextSC);
	    	tvBonusesTextSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(centertextsize));
	    	tvBonusesTextSC.setTypeface(fontNormal);
	    	
	    	tvRoundPointsTextSC= (TextView)view.findViewById(R.id.tvRoundPointsTextSC);
	    	tvRoundPointsTextSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(centertextsize));
	    	tvRoundPointsTextSC.setTypeface(fontNormal);
	    	
	    	tvTenBagPenaltyTextSC= (TextView)view.findViewById(R.id.tvTenBagPenaltyTextSC);
			tvTenBagPenaltyTextSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(centertextsize));
			tvTenBagPenaltyTextSC.setTypeface(fontNormal);
			
	    	tvTotalBagTextSC= (TextView)view.findViewById(R.id.tvTotalBagTextSC);
	    	tvTotalBagTextSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(centertextsize));
	    	tvTotalBagTextSC.setTypeface(fontNormal);
	    	
	    	tvTotalPointsTextSC= (TextView)view.findViewById(R.id.tvTotalPointsTextSC);
	    	tvTotalPointsTextSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(centertextsize));
	    	tvTotalPointsTextSC.setTypeface(fontBold);
	    	
	    	
	    	tvBidValueUserTeamSC= (TextView)view.findViewById(R.id.tvBidValueUserTeamSC);
	    	tvBidValueUserTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
	    	tvBidValueUserTeamSC.setTypeface(fontNormal);
	    	
	    	tvMadeValueUserTeamSC= (TextView)view.findViewById(R.id.tvMadeValueUserTeamSC);
	    	tvMadeValueUserTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
	    	tvMadeValueUserTeamSC.setTypeface(fontNormal);
	    	
	    	tvRoundBagsValueUserTeamSC= (TextView)view.findViewById(R.id.tvRoundBagsValueUserTeamSC);
	    	tvRoundBagsValueUserTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
	    	tvRoundBagsValueUserTeamSC.setTypeface(fontNormal);
	    	
	    	tvBonusesValueUserTeamSC= (TextView)view.findViewById(R.id.tvBonusesValueUserTeamSC);
			tvBonusesValueUserTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
			tvBonusesValueUserTeamSC.setTypeface(fontNormal);
			
	    	tvRoundPointsValueUserTeamSC= (TextView)view.findViewById(R.id.tvRoundPointsValueUserTeamSC);
	    	tvRoundPointsValueUserTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
	    	tvRoundPointsValueUserTeamSC.setTypeface(fontNormal);
	    	
	    	tvTenBagPenaltyValueUserTeamSC= (TextView)view.findViewById(R.id.tvTenBagPenaltyValueUserTeamSC);
	    	tvTenBagPenaltyValueUserTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
	    	tvTenBagPenaltyValueUserTeamSC.setTypeface(fontNormal);
	    	
	    	tvTotalBagValueUserTeamSC= (TextView)view.findViewById(R.id.tvTotalBagValueUserTeamSC);
	    	tvTotalBagValueUserTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
	    	tvTotalBagValueUserTeamSC.setTypeface(fontNormal);
	    	
	    	tvTotalPointsValueUserTeamSC= (TextView)view.findViewById(R.id.tvTotalPointsValueUserTeamSC);
	    	tvTotalPointsValueUserTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
	    	tvTotalPointsValueUserTeamSC.setTypeface(fontBold);
	    	
	    	
	    	tvBidValueOppoTeamSC= (TextView)view.findViewById(R.id.tvBidValueOppoTeamSC);
	    	tvBidValueOppoTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
	    	tvBidValueOppoTeamSC.setTypeface(fontNormal);
	    	
	    	tvMadeValueOppoTeamSC= (TextView)view.findViewById(R.id.tvMadeValueOppoTeamSC);
	    	tvMadeValueOppoTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
	    	tvMadeValueOppoTeamSC.setTypeface(fontNormal);
	    	
	    	tvRoundBagsValueOppoTeamSC= (TextView)view.findViewById(R.id.tvRoundBagsValueOppoTeamSC);
	    	tvRoundBagsValueOppoTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
	    	tvRoundBagsValueOppoTeamSC.setTypeface(fontNormal);
	    	
	    	tvBonusesValueOppoTeamSC= (TextView)view.findViewById(R.id.tvBonusesValueOppoTeamSC);
			tvBonusesValueOppoTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
			tvBonusesValueOppoTeamSC.setTypeface(fontNormal);
			
	    	tvRoundPointsValueOppoTeamSC= (TextView)view.findViewById(R.id.tvRoundPointsValueOppoTeamSC);
	    	tvRoundPointsValueOppoTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
	    	tvRoundPointsValueOppoTeamSC.setTypeface(fontNormal);
	    	
	    	tvTenBagPenaltyValueOppoTeamSC= (TextView)view.findViewById(R.id.tvTenBagPenaltyValueOppoTeamSC);
	    	tvTenBagPenaltyValueOppoTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
	    	tvTenBagPenaltyValueOppoTeamSC.setTypeface(fontNormal);
	    	
	    	tvTotalBagValueOppoTeamSC= (TextView)view.findViewById(R.id.tvTotalBagValueOppoTeamSC);
	    	tvTotalBagValueOppoTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
	    	tvTotalBagValueOppoTeamSC.setTypeface(fontNormal);
	    	
	    	tvTotalPointsValueOppoTeamSC= (TextView)view.findViewById(R.id.tvTotalPointsValueOppoTeamSC);
	    	tvTotalPointsValueOppoTeamSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(15));
	    	tvTotalPointsValueOppoTeamSC.setTypeface(fontBold);
	    	
	    	
	    	
	    	tvBottomBidSC= (TextView)view.findViewById(R.id.tvBottomBidSC);
	    	tvBottomBidSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(17));
	    	tvBottomBidSC.setTypeface(fontNormal);
	    	
	    	tvTopBidSC= (TextView)view.findViewById(R.id.tvTopBidSC);
	    	tvTopBidSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(17));
	    	tvTopBidSC.setTypeface(fontNormal);
	    	
	    	
	    	tvBottomHandSC= (TextView)view.findViewById(R.id.tvBottomHandSC);
	    	tvBottomHandSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(17));
	    	tvBottomHandSC.setTypeface(fontNormal);
	    	
	    	tvTopHandSC= (TextView)view.findViewById(R.id.tvTopHandSC);
	    	tvTopHandSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(17));
	    	tvTopHandSC.setTypeface(fontNormal);
	    	
	    	tvBottomBonuseSC= (TextView)view.findViewById(R.id.tvBottomBonuseSC);
			tvBottomBonuseSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(17));
			tvBottomBonuseSC.setTypeface(fontNormal);
	    	
			tvTopBonuseSC= (TextView)view.findViewById(R.id.tvTopBonuseSC);
			tvTopBonuseSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(17));
			tvTopBonuseSC.setTypeface(fontNormal);
	    	
			tvLeftBidSC= (TextView)view.findViewById(R.id.tvLeftBidSC);
			tvLeftBidSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(17));
			tvLeftBidSC.setTypeface(fontNormal);
	    	
			tvRightBidSC= (TextView)view.findViewById(R.id.tvRightBidSC);
			tvRightBidSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(17));
			tvRightBidSC.setTypeface(fontNormal);
	    	
			tvLeftHandSC= (TextView)view.findViewById(R.id.tvLeftHandSC);
			tvLeftHandSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(17));
			tvLeftHandSC.setTypeface(fontNormal);
			
			tvRightHandSC= (TextView)view.findViewById(R.id.tvRightHandSC);
			tvRightHandSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(17));
			tvRightHandSC.setTypeface(fontNormal);
			
			tvLeftBonuseSC= (TextView)view.findViewById(R.id.tvLeftBonuseSC);
			tvLeftBonuseSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(17));
			tvLeftBonuseSC.setTypeface(fontNormal);
			
			tvRightBonuseSC= (TextView)view.findViewById(R.id.tvRightBonuseSC);
			tvRightBonuseSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(17));
			tvRightBonuseSC.setTypeface(fontNormal);
			
			// The page body is 555 by 180 units, the same size defineIds() gives viewpagerSC.
			LinearLayout.LayoutParams lin21= (LinearLayout.LayoutParams) view.findViewById(R.id.frmMainBackground21).getLayoutParams();
			lin21.height = getScreen_Height(180);
			lin21.width= getScreen_Width(555);
			
			// The left and right seat blocks are each 183 units wide, which is 366 pixels at width
			// 1280. The negative margins shift a block slightly to the left; for example, -2 units
			// becomes -4 pixels at that width.
			LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) view.findViewById(R.id.llBidInfoLeftTopSC).getLayoutParams();
			lin.width = getScreen_Width(183);
			lin.gravity= Gravity.LEFT;
			
			lin.leftMargin = getScreen_Width(-2);
			LinearLayout.LayoutParams lin8 = (LinearLayout.LayoutParams) view.findViewById(R.id.llBidInfoLeft1SC).getLayoutParams();
			lin8.height = getScreen_Height(21);
			lin8.gravity= Gravity.CENTER_HORIZONTAL;
			lin8.topMargin = getScreen_Height(2);
			// Each per-seat cell is 89 units wide with two per row, so a row uses 178 of its
			// block's 183 units.
			LinearLayout.LayoutParams lin3 = (LinearLayout.LayoutParams) tvBottomBidSC.getLayoutParams();
			lin3.width = getScreen_Width(89);
			LinearLayout.LayoutParams lin4 = (LinearLayout.LayoutParams) tvTopBidSC.getLayoutParams();
			lin4.width = getScreen_Width(89);
			
			LinearLayout.LayoutParams lin1 = (LinearLayout.LayoutParams) view.findViewById(R.id.llBidInfoLeft2SC).getLayoutParams();
			lin1.height = getScreen_Height(21);
			lin1.gravity= Gravity.CENTER_HORIZONTAL;
			
			LinearLayout.LayoutParams lin5 = (LinearLayout.LayoutParams) tvBottomHandSC.getLayoutParams();
			lin5.width = getScreen_Width(89);
			LinearLayout.LayoutParams lin6 = (LinearLayout.LayoutParams) tvTopHandSC.getLayoutParams();
			lin6.width = getScreen_Width(89);
			
			// The third row sits 21 units below the second, while the first row has only a 2-unit
			// top margin; the right block uses 22 units for the same gap.
			LinearLayout.LayoutParams lin2 = (LinearLayout.LayoutParams) view.findViewById(R.id.llBidInfoLeft3SC).getLayoutParams();
			lin2.height = getScreen_Height(21);
			lin2.gravity= Gravity.CENTER_HORIZONTAL;
			lin2.topMargin = getScreen_Height(21);
			
			LinearLayout.LayoutParams lin22 = (LinearLayout.LayoutParams) tvBottomBonuseSC.getLayoutParams();
			lin22.width = getScreen_Width(89);
			LinearLayout.LayoutParams lin23 = (LinearLayout.LayoutParams) tvTopBonuseSC.getLayoutParams();
			lin23.width = getScreen_Width(89);
			
			// In the left value column the bid row is 23 units, the total-points row 28, and the
			// rest 21 or 22. The left column and the label column each total 178 units, and the
			// right value column totals 179.
			LinearLayout.LayoutParams lin11 = (LinearLayout.LayoutParams) view.findViewById(R.id.llCenterValueFieldLeft).getLayoutParams();
			lin11.width = getScreen_Width(54);
			lin11.gravity= Gravity.TOP ;
			LinearLayout.LayoutParams lin12 = (LinearLayout.LayoutParams) tvBidValueUserTeamSC.getLayoutParams();
			lin12.height = getScreen_Height(23);
			LinearLayout.LayoutParams lin13 = (LinearLayout.LayoutParams) tvMadeValueUserTeamSC.getLayoutParams();
			lin13.height = getScreen_Height(21);
			LinearLayout.LayoutParams lin14 = (LinearLayout.LayoutParams) tvRoundBagsValueUserTeamSC.getLayoutParams();
			lin14.height = getScreen_Height(21);
			LinearLayout.LayoutParams lin24 = (LinearLayout.LayoutParams) tvBonusesValueUserTeamSC.getLayoutParams();
			lin24.height = getScreen_Height(21);
			LinearLayout.LayoutParams lin15 = (LinearLayout.LayoutParams) tvRoundPointsValueUserTeamSC.getLayoutParams();
			lin15.height = getScreen_Height(21);
			LinearLayout.LayoutParams lin16 = (LinearLayout.LayoutParams) tvTenBagPenaltyValueUserTeamSC.getLayoutParams();
			lin16.height = getScreen_Height(21);
			LinearLayout.LayoutParams lin17 = (LinearLayout.LayoutParams) tvTotalBagValueUserTeamSC.getLayoutParams();
			lin17.height = getScreen_Height(22);
			LinearLayout.LayoutParams lin18 = (LinearLayout.LayoutParams) tvTotalPointsValueUserTeamSC.getLayoutParams();
			lin18.height = getScreen_Height(28);
			
			LinearLayout.LayoutParams lin36 = (LinearLayout.LayoutParams) view.findViewById(R.id.llCenterTextField).getLayoutParams();
			lin36.width = getScreen_Width(83);
			lin36.gravity= Gravity.TOP;
			lin36.leftMargin = getScreen_Width(-3);
			LinearLayout.LayoutParams linear22 = (LinearLayout.LayoutParams)tvBidTextSC.getLayoutParams();
			linear22.height = getScreen_Height(23);
			LinearLayout.LayoutParams linear23 = (LinearLayout.LayoutParams)tvMadeTextSC.getLayoutParams();
			linear23.height = getScreen_Height(21);
			LinearLayout.LayoutParams linear24 = (LinearLayout.LayoutParams)tvRoundBagsTextSC.getLayoutParams();
			linear24.height = getScreen_Height(21);
			LinearLayout.LayoutParams linear25 = (LinearLayout.LayoutParams)tvBonusesTextSC.getLayoutParams();
			linear25.height = getScreen_Height(21);
			LinearLayout.LayoutParams linear26 = (LinearLayout.LayoutParams)tvRoundPointsTextSC.getLayoutParams();
			linear26.height = getScreen_Height(22);
			LinearLayout.LayoutParams linear27 = (LinearLayout.LayoutParams)tvTenBagPenaltyTextSC.getLayoutParams();
			linear27.height = getScreen_Height(21);
			LinearLayout.LayoutParams linear28 = (LinearLayout.LayoutParams)tvTotalBagTextSC.getLayoutParams();
			linear28.height = getScreen_Height(21);
			LinearLayout.LayoutParams linear29 = (LinearLayout.LayoutParams)tvTotalPointsTextSC.getLayoutParams();
			linear29.height = getScreen_Height(28);
			
			// The right value column is 55 units wide with a -2 margin, one unit wider than the
			// left column's 54.
			LinearLayout.LayoutParams lin31 = (LinearLayout.LayoutParams) view.findViewById(R.id.llCenterValueFieldRight).getLayoutParams();
			lin31.width = getScreen_Width(55);
			lin31.gravity= Gravity.TOP ;
			lin31.leftMargin = getScreen_Width(-2);
			LinearLayout.LayoutParams lin32 = (LinearLayout.LayoutParams) tvBidValueOppoTeamSC.getLayoutParams();
			lin32.height = getScreen_Height(23);
			LinearLayout.LayoutParams lin33 = (LinearLayout.LayoutParams) tvMadeValueOppoTeamSC.getLayoutParams();
			lin33.height = getScreen_Height(22);
			LinearLayout.LayoutParams lin34 = (LinearLayout.LayoutParams) tvRoundBagsValueOppoTeamSC.getLayoutParams();
			lin34.height = getScreen_Height(21);
			LinearLayout.LayoutParams lin35 = (LinearLayout.LayoutParams) tvBonusesValueOppoTeamSC.getLayoutParams();
			lin35.height = getScreen_Height(21);
			LinearLayout.LayoutParams lin37 = (LinearLayout.LayoutParams) tvRoundPointsValueOppoTeamSC.getLayoutParams();
			lin37.height = getScreen_Height(21);
			LinearLayout.LayoutParams lin38 = (LinearLayout.LayoutParams) tvTenBagPenaltyValueOppoTeamSC.getLayoutParams();
			lin38.height = getScreen_Height(21);
			LinearLayout.LayoutParams lin39 = (LinearLayout.LayoutParams) tvTotalBagValueOppoTeamSC.getLayoutParams();
			lin39.height = getScreen_Height(22);
			LinearLayout.LayoutParams lin40 = (LinearLayout.LayoutParams) tvTotalPointsValueOppoTeamSC.getLayoutParams();
			lin40.height = getScreen_Height(28);
			
			LinearLayout.LayoutParams lin19 = (LinearLayout.LayoutParams) view.findViewById(R.id.llBidInfoRightTopSC).getLayoutParams();
			lin19.width = getScreen_Width(183);

			LinearLayout.LayoutParams lin29 = (LinearLayout.LayoutParams) view.findViewById(R.id.llBidInfoRight1SC).getLayoutParams();
			lin29.height = getScreen_Height(21);
			lin29.gravity= Gravity.CENTER_HORIZONTAL;
			lin29.topMargin = getScreen_Height(2);
			LinearLayout.LayoutParams lin30 = (LinearLayout.LayoutParams) tvLeftBidSC.getLayoutParams();
			lin30.width = getScreen_Width(89);
			LinearLayout.LayoutParams lin25 = (LinearLayout.LayoutParams) tvRightBidSC.getLayoutParams();
			lin25.width = getScreen_Width(89);
			
			LinearLayout.LayoutParams lin26 = (LinearLayout.LayoutParams) view.findViewById(R.id.llBidInfoRight2SC).getLayoutParams();
			lin26.height = getScreen_Height(21);
			lin26.gravity= Gravity.CENTER_HORIZONTAL;
			
			LinearLayout.LayoutParams lin27 = (LinearLayout.LayoutParams) tvLeftHandSC.getLayoutParams();
			lin27.width = getScreen_Width(89);
			LinearLayout.LayoutParams lin28 = (LinearLayout.LayoutParams) tvRightHandSC.getLayoutParams();
			lin28.width = getScreen_Width(89);
			
			LinearLayout.LayoutParams lin20 = (LinearLayout.LayoutParams) view.findViewById(R.id.llBidInfoRight3SC).getLayoutParams();
			lin20.height = getScreen_Height(21);
			lin20.gravity= Gravity.CENTER_HORIZONTAL;
			lin20.topMargin = getScreen_Height(22);
			
			LinearLayout.LayoutParams lin41 = (LinearLayout.LayoutParams) tvLeftBonuseSC.getLayoutParams();
			lin41.width = getScreen_Width(89);
			LinearLayout.LayoutParams lin42 = (LinearLayout.LayoutParams) tvRightBonuseSC.getLayoutParams();
			lin42.width = getScreen_Width(89);
			
			
			// Each text is the getter's value turned into a string by concatenating it with an
			// empty string. position is the pager index, so page 0 shows the first recorded round,
			// and every field here is read from the list element at that index when the page is
			// built.
			tvBidValueUserTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getBidValueUserTeam());
			tvMadeValueUserTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getHandValueUserTeam());
			tvRoundBagsValueUserTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getRoundBagsValueUserTeam());
			tvBonusesValueUserTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getBonusesValueUserTeam());
			tvRoundPointsValueUserTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getRoundPointsValueUserTeam());
			tvTenBagPenaltyValueUserTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getTenBagPenaltyValueUserTeam());
			tvTotalBagValueUserTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getTotalBagValueUserTeam());
			tvTotalPointsValueUserTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getTotalPointsValueUserTeam());
			
			tvBidValueOppoTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getBidValueOppoTeam());
			tvMadeValueOppoTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getHandValueOppoTeam());
			tvRoundBagsValueOppoTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getRoundBagsValueOppoTeam());
			tvBonusesValueOppoTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getBonusesValueOppoTeam());
			tvRoundPointsValueOppoTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getRoundPointsValueOppoTeam());
			tvTenBagPenaltyValueOppoTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getTenBagPenaltyValueOppoTeam());
			tvTotalBagValueOppoTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getTotalBagValueOppoTeam());
			tvTotalPointsValueOppoTeamSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getTotalPointsValueOppoTeam());
			
			// Per-seat bid, hand and bonus values for the bottom, top, left and right seats,
			// written into the cells sized above.
			tvBottomBidSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getBottomUserBid());
			tvTopBidSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getTopUserBid());
			tvBottomHandSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getBottomUserHand());
			tvTopHandSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getTopUserHand());
			tvBottomBonuseSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getBottomUserBonuses());
			tvTopBonuseSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getTopUserBonuses());
			tvLeftBidSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getLeftUserBid());
			tvRightBidSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getRightUserBid());
			tvLeftHandSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getLeftUserHand());
			tvRightHandSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getRightUserHand());
			tvLeftBonuseSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getLeftUserBonuses());
			tvRightBonuseSC.setText(""+PlayingActivity.getInstance().scoreCardArrayDoublePlayer.get(position).getRightUserBonuses());
			
	    }
	}
	
}
