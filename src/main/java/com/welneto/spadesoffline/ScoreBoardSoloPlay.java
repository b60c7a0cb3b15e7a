/*
 * Shows the solo-play score card as a full-screen, immersive activity. It has one swipeable page
 * per entry in PlayingActivity's scoreCardArraySoloplay list, a row of dots that marks the current
 * page, and the four seats' avatars and names above. onCreate applies a theme, then runs screen(),
 * defineIds() and setUpLayout() in that order; setUpLayout relies on the button fields that
 * defineIds assigns. Every size comes from a 640 by 384 design grid scaled to GameData's game
 * width and height. The buttons finish the activity, and the Exit path sets closeplaying so that
 * onStop tells PlayingActivity to exit to the dashboard.
 */
package com.welneto.spadesoffline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
 * Owns every view on the card. The per-round TextView fields below are reassigned each time the
 * pager builds a page, so they point at the page built most recently, not necessarily the one on
 * screen.
 */
public class ScoreBoardSoloPlay extends Activity implements View.OnClickListener {
	/**
	 * defineIds sets the starting states: Close visible and clickable, Continue and Exit
	 * invisible. setUpLayout is the only later place that changes them.
	 */
	Button btnCloseSoloPlay;
	Button btnContinueGame;
	Button btnExitGame;
	
	/**
	 * The bottom seat shows the user's own picture from GamePreferences. The other three seats
	 * take theirs from UserImages through PlayingActivity.RANDOM_FOR_USER.
	 */
	RoundedImageView ivUserProfileBottomSoloPlay;
	RoundedImageView ivUserProfileRight;
	RoundedImageView ivUserProfileLeft;
	RoundedImageView ivUserProfileTop;
	
	
	/**
	 * Top, left and right names use the same RANDOM_FOR_USER slot as their images, so each seat's
	 * name and picture come from one matching index.
	 */
	TextView tvUserNameTop;
	TextView tvUserNameLeft;
	TextView tvUserNameRight;
	TextView tvUserNameBottom;
	
	
	/**
	 * Cells of a score page: a label column (the ...TextSoloPlay fields) and one column per seat,
	 * eight rows each. setLayout reassigns all of them on every page it builds.
	 */
	TextView tvBidTextSoloPlay,tvMadeTextSoloPlay,tvRoundBagsTextSoloPlay,
	tvBonusesTextSoloPlay, tvRoundPointsTextSoloPlay, tvFiveBagPenaltyTextSoloPlay, tvTotalBagTextSoloPlay, tvTotalPointsTextSoloPlay,
	
	tvBidBottomUserSoloPlay, tvMadeBottomUserSoloPlay, tvRoundBagsBottomUserSoloPlay, tvBonusesBottomUserSoloPlay,
	tvRoundPointsBottomUserSoloPlay, tvFiveBagPenaltyBottomUserSoloPlay, tvTotalBagBottomUserSoloPlay, tvTotalPointsBottomUserSoloPlay,
	
	tvBidLeftUserSoloPlay, tvMadeLeftUserSoloPlay, tvRoundBagsLeftUserSoloPlay, tvBonusesLeftUserSoloPlay,
	tvRoundPointsLeftUserSoloPlay, tvFiveBagPenaltyLeftUserSoloPlay, tvTotalBagLeftUserSoloPlay, tvTotalPointsLeftUserSoloPlay,
	
	tvBidTopUserSoloPlay, tvMadeTopUserSoloPlay, tvRoundBagsTopUserSoloPlay, tvBonusesTopUserSoloPlay,
	tvRoundPointsTopUserSoloPlay, tvFiveBagPenaltyTopUserSoloPlay, tvTotalBagTopUserSoloPlay, tvTotalPointsTopUserSoloPlay,
	
	tvBidRightUserSoloPlay, tvMadeRightUserSoloPlay, tvRoundBagsRightUserSoloPlay, tvBonusesRightUserSoloPlay,
	tvRoundPointsRightUserSoloPlay, tvFiveBagPenaltyRightUserSoloPlay, tvTotalBagRightUserSoloPlay, tvTotalPointsRightUserSoloPlay;
	
	ViewPager viewPager;
	/**
	 * Both faces are loaded in defineIds before setAdapter, so they exist by the time the pager
	 * calls setLayout to build its first page.
	 */
	Typeface fontNormal;
	Typeface fontBold;
	
	/**
	 * Recolours the dots when the selected page changes; it is installed in defineIds.
	 */
	PageChangeListener pageChangeListener;
	
	/**
	 * Set in screen(). Until then it is 0, which keeps onWindowFocusChanged from touching the
	 * system UI flags.
	 */
	private int currentApiVersion;
	
	Handler handler;
	
	
	/**
	 * Read from the launching Intent in onCreate, false when the extra is absent. When true, Close
	 * skips the interstitial and onStop never messages PlayingActivity.
	 */
	boolean isopenFromButtonClickSoloPlay=false;

	/**
	 * Read from the GameData singleton when the activity object is constructed, before onCreate
	 * runs. Every getScreen_ call scales against these two values.
	 */
	int width =  GameData.getInstance().gameWidth;
	int height = GameData.getInstance().gameHeight;
	
	
	/**
	 * Avatar pool for the three opponent seats, indexed by RANDOM_FOR_USER values. Those values
	 * must lie from 0 to 24, or the lookup throws ArrayIndexOutOfBoundsException.
	 */
	private int[] UserImages = { 
			R.drawable.u1,
			R.drawable.u2,
			R.drawable.u3,
			R.drawable.u4,
			R.drawable.u5,
			R.drawable.u6,
			R.drawable.u7,
			R.drawable.u8,
			R.drawable.u9,
			R.drawable.u10,
			R.drawable.u11,
			R.drawable.u12,
			R.drawable.u13,
			R.drawable.u14,
			R.drawable.u15,
			R.drawable.u16,
			R.drawable.u17,
			R.drawable.u18,
			R.drawable.u19,
			R.drawable.u20,
			R.drawable.u21,
			R.drawable.u22,
			R.drawable.u23,
			R.drawable.u24,
			R.drawable.u25
	};
	
	
	/**
	 * Names parallel to UserImages: one index selects both a seat's picture and its name. Both
	 * arrays must keep 25 entries in matching order.
	 */
	private String[] UserName = {
			"James","Robert","Michel","William","David","Richard","Joseph","Donald",
			"Steven","Matthew","Joy","Larry","Jacky","Scott","Stephen","Gregory","Philip","Sean","Alan",
			"Victor","Howard","Randy","Jeremy","Dennis","Jerry"
	};
	
	/**
	 * Set only by the Exit button. onStop reads it to decide whether PlayingActivity is told to
	 * leave for the dashboard.
	 */
	boolean closeplaying = false;
	/**
	 * One dot per page, in page order. They are built in defineIds and recoloured by
	 * PageChangeListener.
	 */
	ArrayList<ImageView> ArrayImageDots= new ArrayList<ImageView>();
	
	/**
	 * Seat slots into RANDOM_FOR_USER: bottom 0, left 1, top 2, right 3. Changing a value changes
	 * which entry of that array names and pictures that seat.
	 */
	public int bottomSeatIndex = 0;
	public int rightSeatIndex = 3;
	public int topSeatIndex = 2;
	public int leftSeatIndex = 1;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The theme overlay is applied before super.onCreate and setContentView, so the inflated
		// views pick up its attributes. Only API 26 and the two KitKat levels get an overlay;
		// every other level keeps the activity's declared theme.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
		{
			
			this.getTheme().applyStyle(R.style.Transparen11, true);

		}
		else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
			this.getTheme().applyStyle(
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
					true);
		} 
		

		super.onCreate(savedInstanceState);
		setContentView(R.layout.scoreboardsoloplay);
		
		isopenFromButtonClickSoloPlay=getIntent().getBooleanExtra("openFromButtonClickSoloPlay",false);
		// screen() runs first so currentApiVersion is set before any focus event arrives.
		// defineIds must come before setUpLayout, whose winner check touches buttons that
		// defineIds assigns.
		screen();
		defineIds();
		setUpLayout();
		
		// Asks the GamePreferences singleton to load an ad, using the application context rather
		// than this activity.
		GamePreferences.getInstance().loadAd(getApplicationContext());
		
		
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Immersive flags can be dropped while the window lacks focus, so the full set is applied
		// again each time focus returns. Before screen() runs, currentApiVersion is 0 and the
		// check fails.
		if ((currentApiVersion >= Build.VERSION_CODES.KITKAT) && hasFocus) {
			getWindow()
					.getDecorView()
					.setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_LAYOUT_STABLE
									| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
									| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
									| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_FULLSCREEN);
		}
	}

	
	/**
	 * Records the API level. On KitKat or later it hides the status and navigation bars in sticky
	 * immersive mode, then installs a listener that restores the same flags when they are lost.
	 */
	private void screen() {
		currentApiVersion = android.os.Build.VERSION.SDK_INT;
		if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
			getWindow()
					.getDecorView()
					.setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_LAYOUT_STABLE
									| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
									| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
									| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_FULLSCREEN);

			final View decorView = getWindow().getDecorView();
			decorView
					.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
						@Override
						public void onSystemUiVisibilityChange(int visibility) {
							// Bit test on the reported visibility. When FULLSCREEN is missing, for
							// example after the bars are swiped in, the full flag set is put back.
							// When it is present nothing is done, so setting the flags does not
							// feed back into this listener.
							if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
								decorView.setSystemUiVisibility(
										View.SYSTEM_UI_FLAG_LAYOUT_STABLE
												| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
												| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
												| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
												| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
												| View.SYSTEM_UI_FLAG_FULLSCREEN);
							}
						}
					});

		}

	}
	
	/**
	 * Leaving the foreground always ends this screen: finish() runs on every stop, so the score
	 * card never survives being backgrounded.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// PlayingActivity gets EXIT_TO_DESHBOARD only when the card was launched without the
		// button-click extra and Exit was pressed. Exit sets closeplaying before starting
		// Dashboard, and the stop that follows sends the message.
		if(!isopenFromButtonClickSoloPlay)
	       {
	    	   if(closeplaying){
	    	       Message message = new Message();
               	   message.what = EventCodes.EXIT_TO_DESHBOARD;
               	   PlayingActivity.getInstance().playingHandler.sendMessage(message);
               	   Log.d("finished playing", "scorecard_closed");
	    	       }
	       }
		finish();
    	// Called right after finish to replace the default exit animation: no enter animation, and
    	// intoright for this screen leaving.
    	overridePendingTransition(0, R.anim.intoright);
		
		
	}
	
	/**
	 * Scales a design-grid x value to pixels as width*w/640. Integer division truncates. Example:
	 * width 1280 and w 15 give 19200/640 = 30; width 1000 gives 15000/640 = 23.
	 */
	private int getScreen_Width(int w)
	{
		return ((width * w)/640);
	}
	
	/**
	 * Same scaling for y against the 384 grid. Example: height 768 and h 14 give 10752/384 = 28;
	 * height 720 gives 10080/384 = 26.
	 */
	private int getScreen_Height(int h)
	{
		return ((height * h)/384);
	}
	/**
	 * Binds the views, fills the seat avatars and names, sets up the pager and its dots, and sizes
	 * the fonts and buttons. It also sets the buttons' starting visibility, which setUpLayout may
	 * then override.
	 */
	@SuppressLint("WrongViewCast") private void defineIds()
	{

		fontNormal = Typeface.createFromAsset(getAssets(),
				"fonts/Shaky Hand Some Comic.otf");
		fontBold = Typeface.createFromAsset(getAssets(),
				"fonts/Shaky Hand Some Comic_bold.otf");
		
		
		ivUserProfileBottomSoloPlay= (RoundedImageView) findViewById(R.id.ivUserProfileBottomSoloPlay);
		// Any failure while loading the user's avatar is caught and printed, and the image keeps
		// whatever the layout gives it.
		try {
			if (GamePreferences.getInstance().getAvatarType()) {
				// set from drawable
				Resources res = getResources();
				// Maps the saved avatar name to a drawable id in this package at run time. An
				// unknown name yields 0, and getDrawable(0) then throws
				// Resources.NotFoundException into the catch below.
				int resId = res.getIdentifier(GamePreferences.getInstance()
						.getUserAvatar(), "drawable", getPackageName());
				Drawable drawable = getResources().getDrawable(resId);
				ivUserProfileBottomSoloPlay.setImageDrawable(drawable);
			} else {
				// from phone
				Drawable d = Drawable.createFromPath(GamePreferences.getInstance().getUserAvatar());
				ivUserProfileBottomSoloPlay.setImageDrawable(d);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		ivUserProfileRight = (RoundedImageView) findViewById(R.id.ivUserProfileRight);
		ivUserProfileLeft = (RoundedImageView) findViewById(R.id.ivUserProfileLeft);
		ivUserProfileTop = (RoundedImageView) findViewById(R.id.ivUserProfileTop);
		
		// Each opponent's image is UserImages at RANDOM_FOR_USER[seat slot]. For example, if
		// RANDOM_FOR_USER[3] is 4, the right seat shows UserImages[4].
		ivUserProfileRight.setImageResource(UserImages[PlayingActivity.getInstance().RANDOM_FOR_USER[rightSeatIndex]]);
		ivUserProfileLeft.setImageResource(UserImages[PlayingActivity.getInstance().RANDOM_FOR_USER[leftSeatIndex]]);
		ivUserProfileTop.setImageResource(UserImages[PlayingActivity.getInstance().RANDOM_FOR_USER[topSeatIndex]]);
		
		
		viewPager = (ViewPager) findViewById(R.id.viewpagerSoloPlay);
		viewPager.setAdapter(new CustomPagerAdapter(this));
		// Asking for item size(), one past the last index, lands on the last page because
		// ViewPager clamps the item to getCount() - 1. With 5 entries the card opens on page 4.
		viewPager.setCurrentItem(PlayingActivity.getInstance().scoreCardArraySoloplay.size());
		
		// Adds one dot per list entry, each 15 by 15 grid units with a 5-unit left margin. On a
		// 1280-wide screen that makes 30 px dots spaced 10 px apart. Both sides use
		// getScreen_Width, so the dot stays square at any aspect ratio.
		for (int i = 0; i < PlayingActivity.getInstance().scoreCardArraySoloplay.size(); i++) {
			ImageView img = GenerateDots();
			ArrayImageDots.add(img);
			LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(getScreen_Width(15),
					getScreen_Width(15));
		LP.leftMargin = getScreen_Width(5);
			img.setLayoutParams(LP);
			// The dot row is looked up again on each pass, and every dot is appended at its end,
			// which keeps the dots in page order.
			LinearLayout LineOFDots = (LinearLayout) findViewById(R.id.llDotsSoloPlay);
			LineOFDots.addView(img, LP);
		}
		// Marks the last dot active to match the page chosen by setCurrentItem above. With an
		// empty list no dots exist and nothing is marked.
		for (int pos = 0; pos < ArrayImageDots.size(); pos++) {
			if (pos == PlayingActivity.getInstance().scoreCardArraySoloplay.size() -1) {
				ArrayImageDots.get(pos).setBackgroundResource(R.drawable.slider_active);
			} else {
				ArrayImageDots.get(pos).setBackgroundResource(R.drawable.slider_inactive);
			}
		}
		
		
		
		// LayoutParams are edited in place without calling setLayoutParams. The change takes
		// effect because this runs in onCreate, before the first layout pass measures the views.
		FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) findViewById(R.id.frmViewPagerSoloPlay)
				.getLayoutParams();
		frame.bottomMargin = getScreen_Height(25);
		frame.gravity=Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
		FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) findViewById(R.id.viewpagerSoloPlay)
				.getLayoutParams();
				// The pager window is 557 by 167 grid units, the same size setLayout gives each
				// page's root, so one page fills it.
				frame1.width= getScreen_Width(557);
				frame1.height= getScreen_Height(167);
		pageChangeListener = new PageChangeListener();
		// setOnPageChangeListener holds a single listener; this one recolours the dots on each
		// page change.
		viewPager.setOnPageChangeListener(pageChangeListener);
		
		FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) findViewById(R.id.tvScorecardTextSoloPlay)
				.getLayoutParams();
		frame2.topMargin = getScreen_Height(16);
		
		TextView tvScorecardTextSoloPlay = (TextView) findViewById(R.id.tvScorecardTextSoloPlay);
		tvScorecardTextSoloPlay.setTypeface(fontBold);
		tvScorecardTextSoloPlay.setGravity(Gravity.CENTER_HORIZONTAL);
		// The title text is 24 grid units tall. At a game height of 768 that is 48 px.
		tvScorecardTextSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getScreen_Height(24));
		
		
		tvUserNameBottom=(TextView)findViewById(R.id.tvUserNameBottom);
		tvUserNameBottom.setTypeface(fontBold);
		tvUserNameBottom.setGravity(Gravity.CENTER_HORIZONTAL);
		// The bottom name comes from the user's saved username passed through
		// GameData.getUserName. The other seats use the UserName table instead.
		tvUserNameBottom.setText(GameData.getInstance().getUserName(GamePreferences.getInstance().getUsername()));
		tvUserNameBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(14));
		
		
		tvUserNameTop=(TextView)findViewById(R.id.tvUserNameTop);
		tvUserNameTop.setTypeface(fontBold);
		tvUserNameTop.setGravity(Gravity.CENTER_HORIZONTAL);
		// Uses the same RANDOM_FOR_USER slot as the top avatar, so the picture and the name refer
		// to one table entry.
		tvUserNameTop.setText(UserName[PlayingActivity.getInstance().RANDOM_FOR_USER[topSeatIndex]]);
		tvUserNameTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(14));
		
		
		tvUserNameLeft=(TextView)findViewById(R.id.tvUserNameLeft);
		tvUserNameLeft.setTypeface(fontBold);
		tvUserNameLeft.setText(UserName[PlayingActivity.getInstance().RANDOM_FOR_USER[leftSeatIndex]]);
		tvUserNameLeft.setGravity(Gravity.CENTER_HORIZONTAL);
		tvUserNameLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(14));
		
		
		tvUserNameRight=(TextView)findViewById(R.id.tvUserNameRight);
		tvUserNameRight.setText(UserName[PlayingActivity.getInstance().RANDOM_FOR_USER[rightSeatIndex]]);
		tvUserNameRight.setTypeface(fontBold);
		tvUserNameRight.setGravity(Gravity.CENTER_HORIZONTAL);
		tvUserNameRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreen_Height(14));
		
		
		// The dot row is centred at the bottom, 7 grid units above the card's lower edge.
		FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) findViewById(R.id.llDotsSoloPlay).getLayoutParams();
		frame3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		frame3.bottomMargin = getScreen_Height( 7);
		
		
		
		btnContinueGame = (Button)findViewById(R.id.btnContinueGame);
		// Button text uses the width scale (16 of 640 units), while labels elsewhere use the
		// height scale.
		btnContinueGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, (getScreen_Width(16)));
		btnContinueGame.setVisibility(View.INVISIBLE);
		btnContinueGame.setOnClickListener(this);
		btnContinueGame.setTypeface(fontBold);


		btnExitGame = (Button)findViewById(R.id.btnExitGame);
		btnExitGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, (getScreen_Width(16)));
		btnExitGame.setVisibility(View.INVISIBLE);
		btnExitGame.setOnClickListener(this);
		btnExitGame.setTypeface(fontBold);
		
		btnCloseSoloPlay = (Button)findViewById(R.id.btnCloseSoloPlay);
		// Close is visible and clickable by default; setUpLayout is the only place that hides it.
		btnCloseSoloPlay.setVisibility(View.VISIBLE);
		btnCloseSoloPlay.setClickable(true);
		btnCloseSoloPlay.setOnClickListener(this);

		
		
	}
	
	/**
	 * Creates a bare ImageView tied to this activity. The dot's look comes entirely from the
	 * background set afterwards, slider_active or slider_inactive.
	 */
	public ImageView GenerateDots() {
		return new ImageView(this);
	}
	
	/**
	 * Sizes the card frame, close button, header and four seat blocks on the 640 by 384 grid, then
	 * applies the winner-declared button state. It must run after defineIds, since its last block
	 * reads button fields that defineIds assigns.
	 */
	@SuppressLint("WrongViewCast") private void setUpLayout()
	{
		// Logs the game height and width that every grid conversion in this activity scales
		// against.
		Log.d("H/W ", height + " " + width);

	

		// The card is 570 by 320 units and centred. On a 1280 by 768 game area that is 1140 by 640
		// px.
		FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) findViewById(R.id.frmMainBackgroundSoloPlay).getLayoutParams();
		frame.width = getScreen_Width(570);
		frame.height = getScreen_Height(320);
		frame.gravity = Gravity.CENTER;
		
		// The close button is a 45-unit square pinned to the right edge, 15 units in and 12 units
		// down.
		FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) findViewById(R.id.btnCloseSoloPlay).getLayoutParams();
		frame1.width = getScreen_Width(45);
		frame1.height = getScreen_Height(45);
		frame1.gravity = Gravity.RIGHT;
		frame1.rightMargin=getScreen_Width(15);
		frame1.topMargin=getScreen_Height(12);
		
		FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) findViewById(R.id.tvScorecardTextSoloPlay).getLayoutParams();
		frame2.gravity = Gravity.CENTER_HORIZONTAL;
		frame2.topMargin = getScreen_Height(16);
		
		// The header holding the four seat blocks is pinned to the end edge, 60 units from the top
		// and 70 units tall.
		FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams) findViewById(R.id.llUserInfoHeader).getLayoutParams();
		frm.gravity = Gravity.END;
		frm.height=getScreen_Height(70);
		frm.topMargin=getScreen_Height(60);
		frm.rightMargin=getScreen_Width(7);
		
		
		// Seat blocks are 80 to 82 units wide, close to the 80- and 81-unit seat columns that
		// setLayout builds on each page.
		LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) findViewById( R.id.llUserBottomContainer).getLayoutParams();
		lin.width=getScreen_Width(81);
		lin.topMargin=getScreen_Height(5);
		
		// Each avatar frame is 45 units with a 40-unit image centred in it, leaving a 2.5-unit
		// ring on each side. The same pattern repeats for all four seats below.
		LinearLayout.LayoutParams lin1 = (LinearLayout.LayoutParams) findViewById( R.id.FrameProfileBackGroundBottom).getLayoutParams();
		lin1.width=getScreen_Width(45);
		lin1.height=getScreen_Height(45);
		lin1.gravity=Gravity.CENTER;
		
		
		FrameLayout.LayoutParams frm1 = (FrameLayout.LayoutParams) findViewById(R.id.ivUserProfileBottomSoloPlay).getLayoutParams();
		frm1.width=getScreen_Width(40);
		frm1.height=getScreen_Height(40);
		frm1.gravity = Gravity.CENTER;
		
		
		LinearLayout.LayoutParams lin2 = (LinearLayout.LayoutParams) findViewById( R.id.tvUserNameBottom).getLayoutParams();
		lin2.gravity = Gravity.CENTER_HORIZONTAL;
		
		
		LinearLayout.LayoutParams lin3 = (LinearLayout.LayoutParams) findViewById( R.id.llUserTopContainer).getLayoutParams();
		lin3.width=getScreen_Width(81);
		lin3.topMargin=getScreen_Height(5);
		
		LinearLayout.LayoutParams lin4 = (LinearLayout.LayoutParams) findViewById( R.id.FrameProfileBackGroundTop).getLayoutParams();
		lin4.width=getScreen_Width(45);
		lin4.height=getScreen_Height(45);
		lin4.gravity=Gravity.CENTER;
		
		
		FrameLayout.LayoutParams frm2 = (FrameLayout.LayoutParams) findViewById(R.id.ivUserProfileTop).getLayoutParams();
		frm2.width=getScreen_Width(40);
		frm2.height=getScreen_Height(40);
		frm2.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams lin5 = (LinearLayout.LayoutParams) findViewById( R.id.tvUserNameTop).getLayoutParams();
		lin5.gravity = Gravity.CENTER_HORIZONTAL;
		
		
		LinearLayout.LayoutParams lin6 = (LinearLayout.LayoutParams) findViewById( R.id.llUserLeftContainer).getLayoutParams();
		lin6.width=getScreen_Width(82);
		lin6.topMargin=getScreen_Height(5);
		
		LinearLayout.LayoutParams lin7 = (LinearLayout.LayoutParams) findViewById( R.id.FrameProfileBackGroundLeft).getLayoutParams();
		lin7.width=getScreen_Width(45);
		lin7.height=getScreen_Height(45);
		lin7.gravity=Gravity.CENTER;
		
		
		FrameLayout.LayoutParams frm3 = (FrameLayout.LayoutParams) findViewById(R.id.ivUserProfileLeft).getLayoutParams();
		frm3.width=getScreen_Width(40);
		frm3.height=getScreen_Height(40);
		frm3.gravity = Gravity.CENTER;
		
		LinearLayout.LayoutParams lin8 = (LinearLayout.LayoutParams) findViewById( R.id.tvUserNameLeft).getLayoutParams();
		lin8.gravity = Gravity.CENTER_HORIZONTAL;
		
		
		LinearLayout.LayoutParams lin9 = (LinearLayout.LayoutParams) findViewById( R.id.llUserRightContainer).getLayoutParams();
		lin9.width=getScreen_Width(80);
		lin9.topMargin=getScreen_Height(5);
		
		
		LinearLayout.LayoutParams lin10 = (LinearLayout.LayoutParams) findViewById( R.id.FrameProfileBackGroundRight).getLayoutParams();
		lin10.width=getScreen_Width(45);
		lin10.height=getScreen_Height(45);
		lin10.gravity=Gravity.CENTER;
		
		
		FrameLayout.LayoutParams frm4 = (FrameLayout.LayoutParams) findViewById(R.id.ivUserProfileRight).getLayoutParams();
		frm4.width=getScreen_Width(40);
		frm4.height=getScreen_Height(40);
		frm4.gravity = Gravity.CENTER;
		
		
		LinearLayout.LayoutParams lin11 = (LinearLayout.LayoutParams) findViewById( R.id.tvUserNameRight).getLayoutParams();
		lin11.gravity = Gravity.CENTER_HORIZONTAL;
		
		
		// Exit is 120 by 40 with a 20-unit gap on its right; Continue is 110 by 35.
		LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) findViewById(R.id.btnExitGame).getLayoutParams();
		linear.width = getScreen_Width(120);
		linear.height = getScreen_Height(40);
		linear.rightMargin = getScreen_Width(20);
		
		LinearLayout.LayoutParams linear1 = (LinearLayout.LayoutParams) findViewById(R.id.btnContinueGame).getLayoutParams();
		linear1.width = getScreen_Width(110);
		linear1.height=getScreen_Height(35);
		
		// After a winner is declared, only Continue and Exit are shown. The close
		// button is made invisible and unclickable. Since Back is
		// ignored, those two buttons are the only way out.
		if(GamePreferences.getInstance().getWinnerIsDeclared()){
				btnContinueGame.setVisibility(View.VISIBLE);
				btnExitGame.setVisibility(View.VISIBLE);
				btnCloseSoloPlay.setVisibility(View.INVISIBLE);
				btnCloseSoloPlay.setClickable(false);
				
			}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
			}


	/**
	 * Matches the clicked view by identity against the three button fields. Every branch finishes
	 * with the same slide-out animation, so onStop runs afterwards and sees the state set here.
	 */
	@Override
	public void onClick(View v) {
		
		if(v==btnCloseSoloPlay)
		{

			// The interstitial is skipped when the card was opened with the button-click extra.
			if(!isopenFromButtonClickSoloPlay)
			GamePreferences.getInstance().showInterstitial(getApplicationContext(), true);
			finish();
			overridePendingTransition(0, R.anim.intoright);
			
		}else if(v==btnContinueGame){
			
			// Stores false through save_GameSaved before leaving. The interstitial is then shown
			// no matter how the card was opened.
			GamePreferences.getInstance().save_GameSaved(false);
			GamePreferences.getInstance().showInterstitial(getApplicationContext(), true);
			finish();
			overridePendingTransition(0, R.anim.intoright);
			
		}else if(v==btnExitGame){
			
			// Must be set before finish(), because onStop reads it afterwards to send
			// EXIT_TO_DESHBOARD.
			closeplaying = true;
			// Sets Dashboard's static isGamePlayed and clears isSaveGame before the Intent starts
			// it.
			Dashboard.isGamePlayed = true;
			Dashboard.isSaveGame = false;
			Intent i = new Intent(ScoreBoardSoloPlay.this, Dashboard.class);
			// With FLAG_ACTIVITY_CLEAR_TOP, if a Dashboard is already in the task, the activities
			// above it are closed rather than a new one being stacked on top.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			overridePendingTransition(0, R.anim.intoright);
			
		}
		
		
	}
	
	
	/**
	 * Highlights the dot whose index equals the selected page and dims the rest. This relies on
	 * one dot per page; both counts come from the same list size as long as that size does not
	 * change while the card is open.
	 */
	private class PageChangeListener
	extends ViewPager.SimpleOnPageChangeListener {

@Override
public void onPageSelected(int position) {
for (int pos = 0; pos < ArrayImageDots.size(); pos++) {
if (pos == position) {
ArrayImageDots.get(pos).setBackgroundResource(R.drawable.slider_active);
} else {
ArrayImageDots.get(pos).setBackgroundResource(R.drawable.slider_inactive);
}
}
}
}
	
	
	
	/**
	 * Builds one page per entry of scoreCardArraySoloplay. getCount reads the list size each time
	 * it is asked, and each page's root view serves as its key.
	 */
	private class CustomPagerAdapter extends PagerAdapter {

		private Context mContext;

		CustomPagerAdapter(Context context) {
			mContext = context;
		}

		@Override
		public Object instantiateItem(ViewGroup collection, int position) {

			// Inflated with attachToRoot false and then added by hand, so destroyItem can later
			// remove the same view object that was returned here.
			ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(
					R.layout.soloplayscoreitem, collection, false);
			collection.addView(layout);
			// Sizes and fills this page's cells from the list entry at the same position.
			setLayout(position,layout);
			return layout;
		}

		@Override
		public void destroyItem(ViewGroup collection, int position, Object view) {
			// Removes exactly the view instantiateItem returned as the key for this position.
			collection.removeView((View) view);
		}

		@Override
		public int getCount() {
			return PlayingActivity.getInstance().scoreCardArraySoloplay.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The identity check works because instantiateItem returns the page view itself as its
			// key.
			return view == object;
		}
		
		
/**
 * Styles, sizes and fills one page: eight rows (bid, made, round bags, bonuses, round points,
 * five-bag penalty, total bags, total points) for the label column and four seat columns, read
 * from the entry at position. Because it writes into activity fields, those fields end up holding
 * the cells of whichever page the pager built last, including pages built off screen.
 */
private void setLayout(int position, ViewGroup view)	
{
	
	// Text is 14 grid units tall, for example 28 px at a game height of 768.
	int TextHeight=14;
	tvBidTextSoloPlay=(TextView)view.findViewById(R.id.tvBidTextSoloPlay);
	tvBidTextSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvBidTextSoloPlay.setTypeface(fontNormal);
	
	tvMadeTextSoloPlay=(TextView)view.findViewById(R.id.tvMadeTextSoloPlay);
	tvMadeTextSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvMadeTextSoloPlay.setTypeface(fontNormal);
	
	tvRoundBagsTextSoloPlay=(TextView)view.findViewById(R.id.tvRoundBagsTextSoloPlay);
	tvRoundBagsTextSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvRoundBagsTextSoloPlay.setTypeface(fontNormal);
	
	tvBonusesTextSoloPlay=(TextView)view.findViewById(R.id.tvBonusesTextSoloPlay);
	tvBonusesTextSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvBonusesTextSoloPlay.setTypeface(fontNormal);
	
	tvRoundPointsTextSoloPlay=(TextView)view.findViewById(R.id.tvRoundPointsTextSoloPlay);
	tvRoundPointsTextSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvRoundPointsTextSoloPlay.setTypeface(fontNormal);
	
	tvFiveBagPenaltyTextSoloPlay=(TextView)view.findViewById(R.id.tvFiveBagPenaltyTextSoloPlay);
	tvFiveBagPenaltyTextSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvFiveBagPenaltyTextSoloPlay.setTypeface(fontNormal);
	
	tvTotalBagTextSoloPlay=(TextView)view.findViewById(R.id.tvTotalBagTextSoloPlay);
	tvTotalBagTextSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvTotalBagTextSoloPlay.setTypeface(fontNormal);
	
	tvTotalPointsTextSoloPlay=(TextView)view.findViewById(R.id.tvTotalPointsTextSoloPlay);
	tvTotalPointsTextSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	// Total points is the only row set in the bold face, in the label column and in every seat
	// column.
	tvTotalPointsTextSoloPlay.setTypeface(fontBold);
	
	
	
	// "BOTTOM" TextViews
	
	tvBidBottomUserSoloPlay=(TextView)view.findViewById(R.id.tvBidBottomUserSoloPlay);
	tvBidBottomUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvBidBottomUserSoloPlay.setTypeface(fontNormal);
	
	tvMadeBottomUserSoloPlay=(TextView)view.findViewById(R.id.tvMadeBottomUserSoloPlay);
	tvMadeBottomUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvMadeBottomUserSoloPlay.setTypeface(fontNormal);
	
	tvRoundBagsBottomUserSoloPlay=(TextView)view.findViewById(R.id.tvRoundBagsBottomUserSoloPlay);
	tvRoundBagsBottomUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvRoundBagsBottomUserSoloPlay.setTypeface(fontNormal);
	
	tvBonusesBottomUserSoloPlay=(TextView)view.findViewById(R.id.tvBonusesBottomUserSoloPlay);
	tvBonusesBottomUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvBonusesBottomUserSoloPlay.setTypeface(fontNormal);
	
	tvRoundPointsBottomUserSoloPlay=(TextView)view.findViewById(R.id.tvRoundPointsBottomUserSoloPlay);
	tvRoundPointsBottomUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvRoundPointsBottomUserSoloPlay.setTypeface(fontNormal);
	
	tvFiveBagPenaltyBottomUserSoloPlay=(TextView)view.findViewById(R.id.tvFiveBagPenaltyBottomUSerSoloPlay);
	tvFiveBagPenaltyBottomUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvFiveBagPenaltyBottomUserSoloPlay.setTypeface(fontNormal);
	
	tvTotalBagBottomUserSoloPlay=(TextView)view.findViewById(R.id.tvTotalBagBottomUserSoloPlay);
	tvTotalBagBottomUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvTotalBagBottomUserSoloPlay.setTypeface(fontNormal);
	
	tvTotalPointsBottomUserSoloPlay=(TextView)view.findViewById(R.id.tvTotalPointsBottomUserSoloPlay);
	tvTotalPointsBottomUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvTotalPointsBottomUserSoloPlay.setTypeface(fontBold);
	
	
	
	//"Left" TextViews
	
	tvBidLeftUserSoloPlay=(TextView)view.findViewById(R.id.tvBidLeftUserSoloPlay);
	tvBidLeftUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvBidLeftUserSoloPlay.setTypeface(fontNormal);
	
	tvMadeLeftUserSoloPlay=(TextView)view.findViewById(R.id.tvMadeLeftUserSoloPlay);
	tvMadeLeftUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvMadeLeftUserSoloPlay.setTypeface(fontNormal);
	
	tvRoundBagsLeftUserSoloPlay=(TextView)view.findViewById(R.id.tvRoundBagsLeftUserSoloPlay);
	tvRoundBagsLeftUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvRoundBagsLeftUserSoloPlay.setTypeface(fontNormal);
	
	tvBonusesLeftUserSoloPlay=(TextView)view.findViewById(R.id.tvBonusesLeftUserSoloPlay);
	tvBonusesLeftUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvBonusesLeftUserSoloPlay.setTypeface(fontNormal);
	
	
	
	tvRoundPointsLeftUserSoloPlay=(TextView)view.findViewById(R.id.tvRoundPointsLeftUserSoloPlay);
	tvRoundPointsLeftUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvRoundPointsLeftUserSoloPlay.setTypeface(fontNormal);
	
	tvFiveBagPenaltyLeftUserSoloPlay=(TextView)view.findViewById(R.id.tvFiveBagPenaltyLeftUSerSoloPlay);
	tvFiveBagPenaltyLeftUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvFiveBagPenaltyLeftUserSoloPlay.setTypeface(fontNormal);
	
	tvTotalBagLeftUserSoloPlay=(TextView)view.findViewById(R.id.tvTotalBagLeftUserSoloPlay);
	tvTotalBagLeftUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvTotalBagLeftUserSoloPlay.setTypeface(fontNormal);
	
	tvTotalPointsLeftUserSoloPlay=(TextView)view.findViewById(R.id.tvTotalPointsLeftUserSoloPlay);
	tvTotalPointsLeftUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvTotalPointsLeftUserSoloPlay.setTypeface(fontBold);
	
	
	
	//Top TextViews
	tvBidTopUserSoloPlay=(TextView)view.findViewById(R.id.tvBidTopUserSoloPlay);
	tvBidTopUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvBidTopUserSoloPlay.setTypeface(fontNormal);
	
	tvMadeTopUserSoloPlay=(TextView)view.findViewById(R.id.tvMadeTopUserSoloPlay);
	tvMadeTopUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvMadeTopUserSoloPlay.setTypeface(fontNormal);
	
	tvRoundBagsTopUserSoloPlay=(TextView)view.findViewById(R.id.tvRoundBagsTopUserSoloPlay);
	tvRoundBagsTopUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvRoundBagsTopUserSoloPlay.setTypeface(fontNormal);
	
	tvBonusesTopUserSoloPlay=(TextView)view.findViewById(R.id.tvBonusesTopUserSoloPlay);
	tvBonusesTopUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvBonusesTopUserSoloPlay.setTypeface(fontNormal);
	
	
	tvRoundPointsTopUserSoloPlay=(TextView)view.findViewById(R.id.tvRoundPointsTopUserSoloPlay);
	tvRoundPointsTopUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvRoundPointsTopUserSoloPlay.setTypeface(fontNormal);
	
	tvFiveBagPenaltyTopUserSoloPlay=(TextView)view.findViewById(R.id.tvFiveBagPenaltyTopUSerSoloPlay);
	tvFiveBagPenaltyTopUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvFiveBagPenaltyTopUserSoloPlay.setTypeface(fontNormal);
	
	tvTotalBagTopUserSoloPlay=(TextView)view.findViewById(R.id.tvTotalBagTopUserSoloPlay);
	tvTotalBagTopUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvTotalBagTopUserSoloPlay.setTypeface(fontNormal);
	
	tvTotalPointsTopUserSoloPlay=(TextView)view.findViewById(R.id.tvTotalPointsTopUserSoloPlay);
	tvTotalPointsTopUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvTotalPointsTopUserSoloPlay.setTypeface(fontBold);
	
	
	
	// Right TextViews
	
	tvBidRightUserSoloPlay=(TextView)view.findViewById(R.id.tvBidRightUserSoloPlay);
	tvBidRightUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvBidRightUserSoloPlay.setTypeface(fontNormal);
	
	tvMadeRightUserSoloPlay=(TextView)view.findViewById(R.id.tvMadeRightUserSoloPlay);
	tvMadeRightUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvMadeRightUserSoloPlay.setTypeface(fontNormal);
	
	tvRoundBagsRightUserSoloPlay=(TextView)view.findViewById(R.id.tvRoundBagsRightUserSoloPlay);
	tvRoundBagsRightUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvRoundBagsRightUserSoloPlay.setTypeface(fontNormal);
	
	tvBonusesRightUserSoloPlay=(TextView)view.findViewById(R.id.tvBonusesRightUserSoloPlay);
	tvBonusesRightUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvBonusesRightUserSoloPlay.setTypeface(fontNormal);
	
	
	tvRoundPointsRightUserSoloPlay=(TextView)view.findViewById(R.id.tvRoundPointsRightUserSoloPlay);
	tvRoundPointsRightUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvRoundPointsRightUserSoloPlay.setTypeface(fontNormal);
	
	tvFiveBagPenaltyRightUserSoloPlay=(TextView)view.findViewById(R.id.tvFiveBagPenaltyRightUSerSoloPlay);
	tvFiveBagPenaltyRightUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvFiveBagPenaltyRightUserSoloPlay.setTypeface(fontNormal);
	
	tvTotalBagRightUserSoloPlay=(TextView)view.findViewById(R.id.tvTotalBagRightUserSoloPlay);
	tvTotalBagRightUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvTotalBagRightUserSoloPlay.setTypeface(fontNormal);
	
	tvTotalPointsRightUserSoloPlay=(TextView)view.findViewById(R.id.tvTotalPointsRightUserSoloPlay);
	tvTotalPointsRightUserSoloPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreen_Height(TextHeight));
	tvTotalPointsRightUserSoloPlay.setTypeface(fontBold);
	
	
	
	 // The page root is 557 by 167 units, the same size defineIds gives the pager.
	 LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) view.findViewById(R.id.frmMainBackgroundSoloPlayitem).getLayoutParams();
	   lin.width=getScreen_Width(557);
	   lin.height=getScreen_Height(167);
	   
	   // The label column is 231 units; with seat columns of 81, 80, 81 and 80 the widths add up
	   // to 553 of the 557-unit page.
	   LinearLayout.LayoutParams lin1 = (LinearLayout.LayoutParams) view.findViewById(R.id.llLeftTextFieldSoloPlay).getLayoutParams();
	    lin1.width=getScreen_Width(231); 
	    
	    // Row heights follow the pattern 20, 22, 20, 21, 22, 20, 21, 23 in every column, which
	    // keeps each row level across the label and seat columns. Change them together.
	    LinearLayout.LayoutParams lin2 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvBidTextSoloPlay).getLayoutParams();
	    lin2.height=getScreen_Height(20); 
	    
	    LinearLayout.LayoutParams lin3 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvMadeTextSoloPlay).getLayoutParams();
	    lin3.height=getScreen_Height(22); 
	    
	    LinearLayout.LayoutParams lin4 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvRoundBagsTextSoloPlay).getLayoutParams();
	    lin4.height=getScreen_Height(20);
	    
	    LinearLayout.LayoutParams lin5 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvBonusesTextSoloPlay).getLayoutParams();
	    lin5.height=getScreen_Height(21); 
	    
	    LinearLayout.LayoutParams lin6 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvRoundPointsTextSoloPlay).getLayoutParams();
	    lin6.height=getScreen_Height(22); 
	    
	    LinearLayout.LayoutParams lin7 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvFiveBagPenaltyTextSoloPlay).getLayoutParams();
	    lin7.height=getScreen_Height(20); 
	    
	    LinearLayout.LayoutParams lin8 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvTotalBagTextSoloPlay).getLayoutParams();
	    lin8.height=getScreen_Height(21); 
	    
	    LinearLayout.LayoutParams lin9 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvTotalPointsTextSoloPlay).getLayoutParams();
	    lin9.height=getScreen_Height(23); 
	    
	    LinearLayout.LayoutParams lin10 = (LinearLayout.LayoutParams) view.findViewById(R.id.llBottomPointsFieldSoloPlay).getLayoutParams();
	    lin10.width=getScreen_Width(81); 
	    
	    LinearLayout.LayoutParams lin11 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvBidBottomUserSoloPlay).getLayoutParams();
	    lin11.height=getScreen_Height(20); 
	    
	    LinearLayout.LayoutParams lin12 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvMadeBottomUserSoloPlay).getLayoutParams();
	    lin12.height=getScreen_Height(22); 
	    
	    LinearLayout.LayoutParams lin13 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvRoundBagsBottomUserSoloPlay).getLayoutParams();
	    lin13.height=getScreen_Height(20); 
	    
	    LinearLayout.LayoutParams lin14 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvBonusesBottomUserSoloPlay).getLayoutParams();
	    lin14.height=getScreen_Height(21);
	    
	    LinearLayout.LayoutParams lin15 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvRoundPointsBottomUserSoloPlay).getLayoutParams();
	    lin15.height=getScreen_Height(22);
	   
	    LinearLayout.LayoutParams lin16 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvFiveBagPenaltyBottomUSerSoloPlay).getLayoutParams();
	    lin16.height=getScreen_Height(20);
	    
	    LinearLayout.LayoutParams lin17 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvTotalBagBottomUserSoloPlay).getLayoutParams();
	    lin17.height=getScreen_Height(21);
	    
	    LinearLayout.LayoutParams lin18 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvTotalPointsBottomUserSoloPlay).getLayoutParams();
	    lin18.height=getScreen_Height(23);
		
	    LinearLayout.LayoutParams lin19 = (LinearLayout.LayoutParams) view.findViewById(R.id.llLeftPointsFieldSoloPlay).getLayoutParams();
	    lin19.width=getScreen_Width(80);
	    
	    LinearLayout.LayoutParams lin20 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvBidLeftUserSoloPlay).getLayoutParams();
	    lin20.height=getScreen_Height(20);
	    
	    LinearLayout.LayoutParams lin21 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvMadeLeftUserSoloPlay).getLayoutParams();
	    lin21.height=getScreen_Height(22);
	    
	    LinearLayout.LayoutParams lin22 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvRoundBagsLeftUserSoloPlay).getLayoutParams();
	    lin22.height=getScreen_Height(20);
	    
	    LinearLayout.LayoutParams lin23 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvBonusesLeftUserSoloPlay).getLayoutParams();
	    lin23.height=getScreen_Height(21);
	    
	    LinearLayout.LayoutParams lin24 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvRoundPointsLeftUserSoloPlay).getLayoutParams();
	    lin24.height=getScreen_Height(22);
	    
	    LinearLayout.LayoutParams lin25 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvFiveBagPenaltyLeftUSerSoloPlay).getLayoutParams();
	    lin25.height=getScreen_Height(20);
	    
	    LinearLayout.LayoutParams lin26 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvTotalBagLeftUserSoloPlay).getLayoutParams();
	    lin26.height=getScreen_Height(21);
	    
	    LinearLayout.LayoutParams lin27 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvTotalPointsLeftUserSoloPlay).getLayoutParams();
	    lin27.height=getScreen_Height(23);
	    
	    LinearLayout.LayoutParams lin28 = (LinearLayout.LayoutParams) view.findViewById(R.id.llTopPointsFieldSoloPlay).getLayoutParams();
	    lin28.width=getScreen_Width(81);
	    
	    LinearLayout.LayoutParams lin29 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvBidTopUserSoloPlay).getLayoutParams();
	    lin29.height=getScreen_Height(20);
	    
	    LinearLayout.LayoutParams lin30 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvMadeTopUserSoloPlay).getLayoutParams();
	    lin30.height=getScreen_Height(22);
	    
	    LinearLayout.LayoutParams lin31 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvRoundBagsTopUserSoloPlay).getLayoutParams();
	    lin31.height=getScreen_Height(20);
	    
	    LinearLayout.LayoutParams lin32 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvBonusesTopUserSoloPlay).getLayoutParams();
	    lin32.height=getScreen_Height(21);
	    
	    LinearLayout.LayoutParams lin33 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvRoundPointsTopUserSoloPlay).getLayoutParams();
	    lin33.height=getScreen_Height(22);
	    
	    LinearLayout.LayoutParams lin34 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvFiveBagPenaltyTopUSerSoloPlay).getLayoutParams();
	    lin34.height=getScreen_Height(20);
	    
	    LinearLayout.LayoutParams lin35 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvTotalBagTopUserSoloPlay).getLayoutParams();
	    lin35.height=getScreen_Height(21);
	    
	    LinearLayout.LayoutParams lin36 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvTotalPointsTopUserSoloPlay).getLayoutParams();
	    lin36.height=getScreen_Height(23);
	    
	    LinearLayout.LayoutParams lin37 = (LinearLayout.LayoutParams) view.findViewById(R.id.llRightPointsFieldSoloPlay).getLayoutParams();
	    lin37.width=getScreen_Width(80);
	    
	    LinearLayout.LayoutParams lin38 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvBidRightUserSoloPlay).getLayoutParams();
	    lin38.height=getScreen_Height(20);
	    
	    LinearLayout.LayoutParams lin39 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvMadeRightUserSoloPlay).getLayoutParams();
	    lin39.height=getScreen_Height(22);
	    
	    LinearLayout.LayoutParams lin40 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvRoundBagsRightUserSoloPlay).getLayoutParams();
	    lin40.height=getScreen_Height(20);
	    
	    LinearLayout.LayoutParams lin41 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvBonusesRightUserSoloPlay).getLayoutParams();
	    lin41.height=getScreen_Height(21);
	    
	    LinearLayout.LayoutParams lin42 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvRoundPointsRightUserSoloPlay).getLayoutParams();
	    lin42.height=getScreen_Height(22);
	    
	    LinearLayout.LayoutParams lin43 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvFiveBagPenaltyRightUSerSoloPlay).getLayoutParams();
	    lin43.height=getScreen_Height(20);
	    
	    LinearLayout.LayoutParams lin44 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvTotalBagRightUserSoloPlay).getLayoutParams();
	    lin44.height=getScreen_Height(21);
	    
	    LinearLayout.LayoutParams lin45 = (LinearLayout.LayoutParams) view.findViewById(R.id.tvTotalPointsRightUserSoloPlay).getLayoutParams();
	    lin45.height=getScreen_Height(23);
		
	    // Each value is turned into a String with +"" because setText(int) would treat a bare int
	    // as a string resource id. get(position) stays in range because getCount is the list size.
	    tvBidBottomUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getBottomUserBid()+"");
	    tvMadeBottomUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getBottomUserHand()+"");
	    tvRoundBagsBottomUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getBottomUserRoundBags()+"");
	    tvBonusesBottomUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getBottomUserBonuses()+"");
	    tvRoundPointsBottomUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getBottomUserRoundPoints()+"");
	    tvFiveBagPenaltyBottomUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getBottomUser5BagPenalty()+"");
	    tvTotalBagBottomUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getBottomUserTotalBags()+"");
	    tvTotalPointsBottomUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getBottomUserTotalPoints()+"");
	    
	    // The left seat's row reads the left-user getters of the same entry.
	    tvBidLeftUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getLeftUserBid()+"");
	    tvMadeLeftUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getLeftUserHand()+"");
	    tvRoundBagsLeftUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getLeftUserRoundBags()+"");
	    tvBonusesLeftUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getLeftUserBonuses()+"");
	    tvRoundPointsLeftUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getLeftUserRoundPoints()+"");
	    tvFiveBagPenaltyLeftUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getLeftUser5BagPenalty()+"");
	    tvTotalBagLeftUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getLeftUserTotalBags()+"");
	    tvTotalPointsLeftUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getLeftUserTotalPoints()+"");
	    
	    // The top seat's row reads the top-user getters of the same entry.
	    tvBidTopUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getTopUserBid()+"");
	    tvMadeTopUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getTopUserHand()+"");
	    tvRoundBagsTopUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getTopUserRoundBags()+"");
	    tvBonusesTopUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getTopUserBonuses()+"");
	    tvRoundPointsTopUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getTopUserRoundPoints()+"");
	    tvFiveBagPenaltyTopUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getTopUser5BagPenalty()+"");
	    tvTotalBagTopUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getTopUserTotalBags()+"");
	    tvTotalPointsTopUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getTopUserTotalPoints()+"");
	    
	    // The right seat's row reads the right-user getters of the same entry.
	    tvBidRightUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getRightUserBid()+"");
	    tvMadeRightUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getRightUserHand()+"");
	    tvRoundBagsRightUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getRightUserRoundBags()+"");
	    tvBonusesRightUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getRightUserBonuses()+"");
	    tvRoundPointsRightUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getRightUserRoundPoints()+"");
	    tvFiveBagPenaltyRightUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getRightUser5BagPenalty()+"");
	    tvTotalBagRightUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getRightUserTotalBags()+"");
	    tvTotalPointsRightUserSoloPlay.setText(PlayingActivity.getInstance().scoreCardArraySoloplay.get(position).getRightUserTotalPoints()+"");
	    
	
}
	}
	
	
	
	 /**
	  * Does not call super, so Back never runs the default finish. The card stays open until one
	  * of its buttons or a stop ends it.
	  */
	 @Override
		public void onBackPressed() {
		 }
	
	
}
