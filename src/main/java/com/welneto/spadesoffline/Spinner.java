/*
 * Shows a coin wheel that the player spins for a reward, with all sizes scaled from a 640 by 360
 * design grid. The spin button does not rotate the wheel itself: it sends a JSON message through
 * the static SpinHandler, and the handler checks the network and asks IronSource to play a
 * rewarded video. A RUN_SPINNER message starts Run, which picks a target rotation and animates the
 * wheel toward it. When the animation ends, the final angle is mapped to a coin amount, added to
 * the stored chips and shown in a popup. A SPINNER_COMPLETE message shows the same popup after one
 * second, using the amount it carries under "ra".
 */
package com.welneto.spadesoffline;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.GaldeMex.GameHandlerClass;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import utility.AQKeys;
import utility.AdsPlacement;
import utility.GameData;
import utility.GamePreferences;
import utility.GameSound;
import utility.MyToastMsg;

public class Spinner extends Activity {

	/**
	 * Static entry point for spinner messages; each message's obj is a JSON object whose "sm"
	 * field holds one of the codes below.
	 */
	public static GameHandlerClass SpinHandler;
	/**
	 * Kept so onDestroy can tell whether the static handler still belongs to this instance.
	 */
	private GameHandlerClass ownHandler;
	/**
	 * Values for the "sm" field that handleMessage dispatches on.
	 */
	public static int SHOW_REWARDED_VIDEO=1,RUN_SPINNER=2,
	           SPINNER_COMPLETE=3;
	Button LetsSpin;
	RoundedImageView wheel;
	int width, height;

	GameSound gameSound;
	Typeface fontBold=null;
	/**
	 * Coins for each of the 12 wheel segments, indexed by the absolute final angle divided by 30.
	 */
	int[] CoinsAmount=new int[]{800,950, 750,400,250,1000,650,500,700,200,350,100};
	/**
	 * Spin animation duration in milliseconds.
	 */
	int TIME=5000;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	    // The theme style is applied before super.onCreate and setContentView, so the inflated
	    // views pick it up; this happens only on API 26 or on API 19 and 20.
	    if(Build.VERSION.SDK_INT==Build.VERSION_CODES.O)
	    {
	        getTheme().applyStyle( R.style.Transparen11, true);
	    }    
	    else if (Build.VERSION.SDK_INT==Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT==Build.VERSION_CODES.KITKAT_WATCH) 
	    {
	        getTheme().applyStyle( android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, true);
	    }
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spinner);

		// Must run first: it sets width, height and wheel, which the scaling helpers and the
		// rotation below rely on.
		setUpLayOut();
		
		InitializingOfSpinner();

		// The starting angle is random in 0..359, and Run compares its candidates against five
		// times the current rotation.
		wheel.setRotation(new Random().nextInt(360));
		OuterLighting();
		
				gameSound=GameSound.getInstance(getApplicationContext());


		screen();

	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void screen() {
		// Immersive mode exists only from KitKat on, so older devices keep their system bars.
		if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

			final View decorView = getWindow().getDecorView();
			// Re-apply immersive flags whenever the system bars come back
			decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
				@Override
				public void onSystemUiVisibilityChange(int visibility) {
					// A clear fullscreen bit means the bars came back, so the same flags are set
					// again.
					if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
						decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_FULLSCREEN
								| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
					}
				}
			});
		}
	}

	private void setUpLayOut() {

		// The bold font is also used by every popup.
		fontBold=Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");

		// Screen size in pixels, which getScreenWidth and getScreenHeight scale design units
		// against.
		width=GameData.getInstance().gameWidth;
		height=GameData.getInstance().gameHeight;

		FrameLayout.LayoutParams frm=(FrameLayout.LayoutParams) findViewById(R.id.spinner_main).getLayoutParams();
		// The wheel container is a square 350 design units wide, which is 700 px on a screen 1280
		// px wide.
		frm.width=frm.height=getScreenWidth(350);

		LetsSpin=(Button) findViewById(R.id.btn_spin);
		LetsSpin.setBackgroundResource(R.drawable.btn_spin);
		
		wheel=(RoundedImageView) findViewById(R.id.roundspinner);
		wheel.setPadding(getScreenWidth(10), getScreenHeight(10), getScreenWidth(10),getScreenHeight(10));

		findViewById(R.id.rndouter_main).
		setPadding(getScreenWidth(6), getScreenHeight(6), getScreenWidth(6),getScreenHeight(6));

		FrameLayout.LayoutParams frm1=(FrameLayout.LayoutParams) findViewById(R.id.btn_spin).getLayoutParams();
		frm1.width=frm1.height=getScreenWidth(90);

		FrameLayout.LayoutParams frm2=(FrameLayout.LayoutParams) findViewById(R.id.close).getLayoutParams();
		frm2.width=frm2.height=getScreenWidth(45);
		frm2.topMargin=getScreenHeight(10);
		frm2.rightMargin=getScreenWidth(10);

		FrameLayout.LayoutParams frm3=(FrameLayout.LayoutParams) findViewById(R.id.imgbkgcoin).getLayoutParams();
		frm3.height=getScreenHeight(76);
		frm3.gravity=Gravity.BOTTOM;
		
		LetsSpin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d("spinner", "true");
				// The click only requests a rewarded video through the handler; nothing spins
				// here.
				SendMessageToSpinner(SHOW_REWARDED_VIDEO);
			}
		});
		
		findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Spinner.this.finish();
			}
		});

	}
	
	/**
	 * Reduces the wheel's rotation to a single turn and returns the coins for the segment it
	 * stopped on.
	 */
	private int SetCoinFromRotation(float rotation)
	{
		// Java's % keeps the sign, so angle lies in (-360, 360) and the absolute value below keeps the
		// index in 0..11. For example, 1270 gives angle = 190, index 6, 650 coins; -45 gives index 1,
		// 950 coins.
		float angle=(rotation%360);
		// Setting the reduced angle keeps the same visual position and keeps later rotations
		// small, since Run compares against five times this value.
		wheel.setRotation(angle);
		wheel.invalidate();
		Log.d("tag", "final rotation "+angle);
		// Each of the 12 wheel segments spans 30 degrees
		return CoinsAmount[(int) (((angle<0)?-angle:angle)/30)];
	}

	@SuppressLint("HandlerLeak")
	private void InitializingOfSpinner() 
	{

		// The static handler is replaced on every onCreate, so messages reach the most recently
		// created Spinner. onDestroy drops it, unless a newer Spinner has replaced it.
		SpinHandler=ownHandler=new GameHandlerClass(this,"SpinHandler")
		{
			@Override
			public void handleMessage(Message msg) 
			{
				JSONObject jsonObject=null;
				try 
				{
					// The obj is turned back into text and parsed again. SendMessageToSpinner
					// stores a JSONObject, whose toString gives JSON text, and malformed text ends
					// in the JSONException catch below.
					jsonObject=new JSONObject(msg.obj.toString());

					int message = jsonObject.getInt("sm");
					if(message==SHOW_REWARDED_VIDEO)
					{
						if(GamePreferences.getInstance().isNetworkAvailable(getApplicationContext()))
						{
							onLoadVideoClick();
						}else
						{
							openMessagePopup(getString(R.string._TextCONNECTION), getString(R.string._TextCrosscheckConnectivity));
						}

					}else if(message==RUN_SPINNER)
					{
						Run();
					}
					else if(message==SPINNER_COMPLETE)
					{
						// A message with no "ra" field throws JSONException, so no popup is shown.
						final Long reward_amt=jsonObject.getLong("ra");

						// The popup is shown 1000 ms later, on the same handler.
						SpinHandler.postDelayed(new Runnable() {

							@Override
							public void run() {
								openMessagePopup("REWARD", "Congratulations! "+String.valueOf(reward_amt)+" Coins Added in\nyour account");
							}
						}, 1000);

					}



				} catch (JSONException e) 
				{
					e.printStackTrace();
				}

			}
		};

	}

	@SuppressWarnings("deprecation")
	public void openMessagePopup(String title,String message) {

		final Dialog dialog = new Dialog(this, R.style.Theme_Transparent);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);
		dialog.setCancelable(false);

		dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;

		int w=getScreenWidth(390);
		FrameLayout.LayoutParams frame=(FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
		frame.width=w;
		// The height keeps a 390:300 ratio; on a screen 1280 px wide, w is 780 and the height is
		// 600.
		frame.height=w*300/390;

		w=getScreenWidth(40);
		FrameLayout.LayoutParams frame1=(FrameLayout.LayoutParams) dialog.findViewById(R.id.btnClose).getLayoutParams();
		frame1.height=w;
		frame1.width=w;

		// The margins scale with the button. At 640 px wide w is 40, giving a right margin of 15
		// and a top margin of 12.
		frame1.rightMargin=w*15/40;
		frame1.topMargin=w*12/40;

		FrameLayout.LayoutParams frame2=(FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogTitle).getLayoutParams();
		frame2.topMargin=getScreenHeight(18);

		TextView DialogTitle=(TextView) dialog.findViewById(R.id.DialogTitle);
		DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(24));
		DialogTitle.setText(title);
		DialogTitle.setTypeface(fontBold);

		w=getScreenWidth(300);
		FrameLayout.LayoutParams frame3=(FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
		frame3.width=w;
		frame3.height=w*150/300;

		TextView DialogtMessage=(TextView) dialog.findViewById(R.id.DialogtMessage);
		DialogtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(20));
		DialogtMessage.setTypeface(fontBold);
		DialogtMessage.setText(message);

		w=getScreenWidth(150);
		LinearLayout.LayoutParams linear=(LinearLayout.LayoutParams) dialog.findViewById(R.id.btnLeft).getLayoutParams();
		linear.width=w;
		linear.height=w*45/150;
		linear.rightMargin=w*10/150;

		linear=(LinearLayout.LayoutParams) dialog.findViewById(R.id.btnRight).getLayoutParams();
		linear.width=w;
		linear.height=w*45/150;

		Button btnOk=(Button) dialog.findViewById(R.id.btnRight);
		btnOk.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(18));
		btnOk.setTypeface(fontBold);
		btnOk.setText("Ok");

		Button closeBtn = (Button) dialog.findViewById(R.id.btnClose);
		closeBtn.setVisibility(View.GONE);

		Button btnLeft = (Button) dialog.findViewById(R.id.btnLeft);
		btnLeft.setVisibility(View.GONE);

		btnOk.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{  
				gameSound.buttonClick();
				
				dialog.dismiss();
			}
		});

		// The dialog is made non-focusable while it is shown and takes the activity's system UI
		// flags, so showing it keeps immersive mode. The flag is then cleared so that its buttons
		// take input.
		if (dialog != null && !isFinishing() && !dialog.isShowing()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            overridePendingTransition(R.anim.outfromleft, 0);
        }
	}

	public void onLoadVideoClick() 
	{
	// Only starts the video; no coins are given in this method.
	if (com.ironsource.mediationsdk.IronSource.isRewardedVideoAvailable()) 
		{
			com.ironsource.mediationsdk.IronSource.showRewardedVideo(AdsPlacement.SPINNER_VIDEO);
		} 
		else 
		{
			openMessagePopup(getString(R.string._TextALERT), getString(R.string._TextVideonotavsavailable));
		}
	}

	private boolean isSpinTrue(long val)
	{
		// Candidates from Run are non-negative, so the value here is 0..359. The starting value of
		// -10 gives -10, which matches no angle.
		int value=(int)(val%360);
		Log.d("tag", "isSpinTrue: "+value);

		// True when the value is within 4 degrees of a multiple of 30, which is a segment edge
		// under the divide-by-30 mapping. For example, 86 maps to index 2 and 94 to index 3.
		return isNear(value,0) || isNear(value,30) || isNear(value,60) || isNear(value,90) || isNear(value,120) || isNear(value,150) ||
				isNear(value,180) || isNear(value,210) ||isNear(value,240) ||isNear(value,270) ||isNear(value,300) ||
				isNear(value,330) || isNear(value,360);

	}
	private boolean isNear(int  value,int angle)
	{
		// Integer test that is true for angle-4..angle+4; 5 degrees either side is excluded.
		return value<angle+5 && value>angle-5;
	}

	private void OuterLighting()
	{
		ImageView OuterImg=(ImageView) findViewById(R.id.rndouter_main);
		OuterImg.setVisibility(View.VISIBLE);
		OuterImg.setBackgroundResource(R.drawable.outerring);

		AnimationDrawable SweepAnim=(AnimationDrawable) OuterImg.getBackground();
		SweepAnim.setVisible(true,false);
		SweepAnim.start();
	}

	private void Run()
	{
		Log.d("tag", "spiner rotation at start: "+wheel.getRotation());
		long spinnerfinalrotation;
		int RandomRotation=new Random().nextInt(360);

		for(spinnerfinalrotation=-10;;)
		{

			if(spinnerfinalrotation>=wheel.getRotation()*5)
			{
				break;
			}
			if(isSpinTrue(spinnerfinalrotation))
			{
				break;
			}
			// Every candidate is k*360 + 70 + RandomRotation with k in 0..49 and a new
			// RandomRotation, so each pass can land on another angle. The loop ends at a listed
			// angle or once a k pushes the value to five times the current rotation. For example,
			// RandomRotation 20 lands at 90 and stops on the first candidate.
			RandomRotation=new Random().nextInt(360);
			spinnerfinalrotation=Math.abs((new Random().nextInt(50) * 360)+70+RandomRotation);
		}
		Log.d("tag", "Run: "+spinnerfinalrotation);
		// With a single value, the animator starts from the wheel's current rotation and
		// decelerates to the chosen target.
		ObjectAnimator rotateAnimator=ObjectAnimator.ofFloat(wheel, "rotation",spinnerfinalrotation).setDuration(TIME);
		rotateAnimator.setDuration(TIME);
		rotateAnimator.setInterpolator(new DecelerateInterpolator());
		rotateAnimator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				// Both buttons ignore clicks while the wheel turns, so no second spin or close can
				// start mid-animation.
				LetsSpin.setClickable(false);
				findViewById(R.id.close).setClickable(false);
				LetsSpin.setBackgroundResource(R.drawable.btn_spinblank);

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				Log.d("tag", "spiner rotation at end: "+wheel.getRotation());
				// The animation ends on the target value, so this uses the same angle modulo 360
				// that isSpinTrue tested.
				int coin=SetCoinFromRotation(wheel.getRotation());
				Log.d("tag", "onAnimationEnd: "+coin);

				// The coins are added to the chip total in GamePreferences before the popup opens.
				GamePreferences.getInstance().setChips(GamePreferences.getInstance().getChips()+coin);
				openMessagePopup("REWARD", "Congratulations! "+coin+" Coins Added in\nyour account");
				LetsSpin.setClickable(true);
				LetsSpin.setBackgroundResource(R.drawable.btn_spinagain);
				findViewById(R.id.close).setClickable(true);

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
		rotateAnimator.start();		
		
		// Adds one to the spin quest counter; the quest toast appears only when setQuestData
		// returns true.
		if(GamePreferences.getInstance().setQuestData(AQKeys.getInstance().Q_Spinner, GamePreferences.getInstance().getQuestData(AQKeys.getInstance().Q_Spinner)+1))
			new MyToastMsg(Spinner.this, new ArrayList<String>(){{add("q-Spin the wheel");}});
		}

	/**
	 * Back presses are ignored, so the close button, which is disabled during a spin, is the only
	 * way out.
	 */
	@Override
	public void onBackPressed() {
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static handler only if a newer Spinner has not already replaced it.
		if(SpinHandler==ownHandler)
			SpinHandler=null;
	}

	/**
	 * Wraps the code under "sm" so that handleMessage can parse it. Any exception, including one
	 * from a null static handler, is only printed.
	 */
	private void SendMessageToSpinner(int message)
	{
		JSONObject jsonObject=new JSONObject();
		try
		{
			jsonObject.put("sm", message);

			Message messagespin=new Message();
			messagespin.obj=jsonObject;

			SpinHandler.SendMessageClass(messagespin);

		} 
		catch (Exception e) 
		{
			e.printStackTrace();	
		}
		
	}

	/**
	 * Scales a width in 640-unit design space with integer math; on a screen 1920 px wide, 90
	 * gives 270.
	 */
	public int getScreenWidth(int w)
	{
		return width*w/640;
	}

	/**
	 * Scales a height in 360-unit design space; on a screen 1080 px tall, 10 gives 30.
	 */
	public int getScreenHeight(int h)
	{
		return height*h/360;
	}
	
}
