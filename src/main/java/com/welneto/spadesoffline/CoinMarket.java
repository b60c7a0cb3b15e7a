/*
 * Shows a full-screen store of chip packs built from a JSON asset list, and hands the chosen pack
 * to a purchase helper. onCreate applies a version-specific theme, hides the system bars, inflates
 * the layout and creates the purchase helper. It then sizes the fixed views and fills the
 * scrollable list with one card per JSON entry. Every pixel size is scaled from a 1280 by 720
 * design against the game width and height read from GameData, so defineIds must run before
 * setUpCoinStore or the popup. Purchase results come back through onActivityResult to the same
 * helper, which is released in onDestroy.
 */
package com.welneto.spadesoffline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmenex.HandlePurchaseActivity;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;

import utility.GameData;
import utility.GamePreferences;
import utility.GameSound;

public class CoinMarket extends Activity implements View.OnClickListener {
	/**
	 * SDK level recorded by screen(); onWindowFocusChanged reads it to decide whether to reapply
	 * the immersive flags.
	 */
	private int currentApiVersion;
	LinearLayout llCoinList;
	Typeface fontNormal, fontBold;
	GameSound gameSound;
	/**
	 * Parsed store entries: each object supplies "coinstackimage", "chips" and "price", and the
	 * last entry is treated as the ad-removal item.
	 */
	JSONArray coinArray;
	TextView tvRemoveAds;
	Button Close;
	/**
	 * Game size in pixels, copied from GameData in defineIds; all layout math multiplies by a
	 * design value and divides by 1280 (width) or 720 (height).
	 */
	int width, height;
	Handler handler;

	static final String TAG = "TrivialDrive";
	/**
	 * Created in onCreate and shared by the purchase buttons, onActivityResult and onDestroy.
	 */
	HandlePurchaseActivity PurchaseHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme overlays are applied before super.onCreate and setContentView, while the
		// window is not yet built; only API 26 and API 19/20 get one.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
			getTheme().applyStyle(R.style.Transparen11, true);
		else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH)
			getTheme().applyStyle(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, true);
		super.onCreate(savedInstanceState);
		screen();

		setContentView(R.layout.coinmarket);
		// Created before setUpCoinStore, because the purchase buttons wired there call it.
		PurchaseHandler = new HandlePurchaseActivity(CoinMarket.this);

		gameSound = GameSound.getInstance(getApplicationContext());
		Log.d("HeightWidth", width + " " + height);
		GamePreferences.getInstance().loadAd(getApplicationContext());
		// Must precede setUpCoinStore: it fills width, height, the fonts and llCoinList, which
		// every store card uses.
		defineIds();
		setUpCoinStore();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Reapplies the immersive flags each time the window regains focus, so the bars are hidden
		// again after another window has had focus.
		if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
			if (hasFocus) {
				getWindow().getDecorView()
						.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_FULLSCREEN
								| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			}
		}
	}

	private void screen() {
		currentApiVersion = Build.VERSION.SDK_INT;
		if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			final View decorView = getWindow().getDecorView();
			decorView
					.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

						@Override
						public void onSystemUiVisibilityChange(int visibility) {
							// Whenever the fullscreen bit is cleared, for example when the user
							// swipes the bars in, the full flag set is put back.
							if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
								decorView
										.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any exception thrown while the helper handles the result is caught and shown as a toast,
		// so the activity keeps running.
		try {
			// Pass on the activity result to the helper for handling
			if (PurchaseHandler != null)
				PurchaseHandler.onActivityResult(requestCode, resultCode, data);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(CoinMarket.this, "Something want Wrong", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PurchaseHandler.Destroy();
		System.gc();
	}

	@SuppressLint("WrongViewCast")
	private void defineIds() {
		width = GameData.getInstance().gameWidth;
		height = GameData.getInstance().gameHeight;
		fontNormal = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic.otf");
		fontBold = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");

		llCoinList = (LinearLayout) findViewById(R.id.llCoinList);

		// Container sized from a 1220 by 610 design; on a 1920 by 1080 game, w = 1920*1220/1280 =
		// 1830 and h = 1080*610/720 = 915. Multiplying before dividing keeps integer precision.
		int w = width * 1220 / 1280;
		int h = height * 610 / 720;
		FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams) findViewById(R.id.CoinMarketContainer).getLayoutParams();
		frm.width = w;
		frm.height = h;

		TextView Title = (TextView) findViewById(R.id.Title);
		Title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(48));
		Title.setTypeface(fontBold);
		tvRemoveAds = (TextView) findViewById(R.id.tvRemoveAds);
		tvRemoveAds.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(24));
		tvRemoveAds.setTypeface(fontBold);
		LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) Title.getLayoutParams();
		// Inner margins scale with the container height against its 610 design value: with h =
		// 915, 915*15/610 = 22 after integer division.
		lin.topMargin = h * 15 / 610;

		LinearLayout.LayoutParams lin1 = (LinearLayout.LayoutParams) findViewById(R.id.hsvCoinScroll).getLayoutParams();
		lin1.width = width * 1180 / 1280;
		lin1.topMargin = h * 30 / 610;

		Close = (Button) findViewById(R.id.btnClose);
		// Square close button whose side follows the width only: 1920*80/1280 = 120 px.
		int w1 = width * 80 / 1280;
		FrameLayout.LayoutParams frm1 = (FrameLayout.LayoutParams) Close.getLayoutParams();
		frm1.width = w1;
		frm1.height = w1;
		frm1.rightMargin = width * 30 / 1280;
		frm1.topMargin = height * 20 / 720;
		Close.setOnClickListener(this);

	}

	private void setUpCoinStore() {
		try {
			// Reads assets/json/coinmarket.json through loadJSONFromAsset.
			coinArray = new JSONArray(loadJSONFromAsset("coinmarket.json"));
			Log.d("coinArray", coinArray.toString());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// Cleared first so that building the store again does not duplicate cards.
		llCoinList.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		// One params object with 10 px side margins is shared by every card added below.
		LinearLayout.LayoutParams lin = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lin.leftMargin = 10;
		lin.rightMargin = 10;
		for (int ipos = 0; ipos < coinArray.length(); ipos++) {

			try {
				// With a null parent the card root's XML layout params are not kept; addView
				// supplies lin instead.
				FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.coinmarketitem, null, false);
				String filename = coinArray.getJSONObject(ipos).getString("coinstackimage");
				// The image is looked up by resource name in this package's drawables, using the
				// "coinstackimage" string from the JSON entry.
				Drawable drawable = getResources().getDrawable(getResources().getIdentifier(filename, "drawable", getPackageName()));

				// Card size from a 270 by 440 design; the margins below divide by 440 so they
				// scale with this card height.
				int w = width * 270 / 1280;
				int h = height * 440 / 720;
				FrameLayout.LayoutParams frameCoin = (FrameLayout.LayoutParams) layout.findViewById(R.id.MainContainer).getLayoutParams();
				frameCoin.width = w;
				frameCoin.height = h;

				FrameLayout.LayoutParams frameCoin1 = (FrameLayout.LayoutParams) layout.findViewById(R.id.chipsContainer).getLayoutParams();
				frameCoin1.topMargin = h * 14 / 440;

				LinearLayout.LayoutParams linearCoin = (LinearLayout.LayoutParams) layout.findViewById(R.id.CoinImage).getLayoutParams();
				linearCoin.height = linearCoin.width = width * 50 / 1280;

				// The last entry, the ad-removal card, gets a square 120/1280 image; the others
				// get 140 by 115 design units.
				if (ipos == coinArray.length() - 1) {
					FrameLayout.LayoutParams frameCoin2 = (FrameLayout.LayoutParams) layout.findViewById(R.id.CoinDeck).getLayoutParams();
					frameCoin2.height = frameCoin2.width = width * 120 / 1280;
					frameCoin2.bottomMargin = h * 40 / 440;
				} else {
					FrameLayout.LayoutParams frameCoin2 = (FrameLayout.LayoutParams) layout.findViewById(R.id.CoinDeck).getLayoutParams();
					frameCoin2.width = width * 140 / 1280;
					frameCoin2.height = height * 115 / 720;
					frameCoin2.bottomMargin = h * 40 / 440;
				}

				FrameLayout.LayoutParams frameCoin2 = (FrameLayout.LayoutParams) layout.findViewById(R.id.Price).getLayoutParams();
				frameCoin2.topMargin = h * 74 / 440;

				FrameLayout.LayoutParams frameCoin3 = (FrameLayout.LayoutParams) layout.findViewById(R.id.btnPurchase).getLayoutParams();
				frameCoin3.width = width * 180 / 1280;
				frameCoin3.height = height * 74 / 720;
				frameCoin3.bottomMargin = height * 10 / 720;

				TextView CoinQty = (TextView) layout.findViewById(R.id.CoinQty);
				CoinQty.setTypeface(fontBold);
				CoinQty.setPadding(getScreenWidth(4), 0, getScreenWidth(4), 0);
				CoinQty.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
				CoinQty.setText(String.valueOf(coinArray.getJSONObject(ipos).getString("chips")));

				((ImageView) layout.findViewById(R.id.CoinDeck)).setBackgroundDrawable(drawable);
				TextView Price = (TextView) layout.findViewById(R.id.Price);
				Price.setTypeface(fontBold);
				Price.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
				Price.setPadding(getScreenWidth(4), 0, getScreenWidth(4), 0);
				Price.setText(coinArray.getJSONObject(ipos).getString("price"));

				Button btnPurchase = (Button) layout.findViewById(R.id.btnPurchase);
				btnPurchase.setTypeface(fontBold);
				btnPurchase.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(28));
				// The position is stored as the tag so the shared listener body can read it back
				// from the clicked view.
				btnPurchase.setTag(ipos);

				btnPurchase.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						gameSound.buttonClick();
						int index = (Integer) v.getTag();
						// Purchases start only with a network connection; otherwise a one-button
						// message popup explains the problem.
						if (GamePreferences.getInstance().isNetworkAvailable(CoinMarket.this)) {
							try {
								GameSound.getInstance(CoinMarket.this).buttonClick();
								// The last store item is the ad removal purchase
								if (index == (coinArray.length() - 1)) {
									Log.d(TAG, "onClick: ADREMOVE");
									// The helper receives -1 for this item; other positions pass
									// through as their list index, so with five entries index 4
									// sends -1 and indexes 0 to 3 are sent unchanged.
									PurchaseHandler.PurchaseItem(-1);
								} else {
									Log.d(TAG, "onClick: " + index);
									PurchaseHandler.PurchaseItem(index);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							openMessagePopup(getString(R.string._TextCONNECTION), getString(R.string._TextCrosscheckConnectivity));
						}
					}
				});

				llCoinList.addView(layout, lin);

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Scales a design pixel size by the game width: getScreenWidth(48) on a 1920-wide game returns
	 * 1920*48/1280 = 72.
	 */
	private int getScreenWidth(int w) {
		return width * w / 1280;
	}

	private void openMessagePopup(String title, String message) {
		// Builds a one-button notice dialog sized from the same 1280 by 720 design, with text
		// sizes taken from getScreenWidth.
		final Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
		// The no-title feature must be requested before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);
		dialog.setCancelable(false);
		WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
		wmlp.windowAnimations = R.style.SlideAnimation;
		int w = width * 780 / 1280;
		int h = height * 600 / 720;
		FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
		frame.width = w;
		frame.height = h;
		FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.btnClose).getLayoutParams();
		frame1.width = width * 80 / 1280;
		frame1.height = width * 80 / 1280;
		// Close margins scale with the dialog's own 780 by 600 design size rather than with the
		// screen.
		frame1.rightMargin = w * 30 / 780;
		frame1.topMargin = h * 24 / 600;
		FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogTitle).getLayoutParams();
		frame2.topMargin = h * 36 / 600;
		TextView DialogTitle = (TextView) dialog.findViewById(R.id.DialogTitle);
		DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(48));
		DialogTitle.setText(title);
		DialogTitle.setTypeface(fontBold);
		FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
		frame3.width = width * 600 / 1280;
		frame3.height = height * 300 / 720;
		TextView DialogtMessage = (TextView) dialog.findViewById(R.id.DialogtMessage);
		DialogtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
		DialogtMessage.setTypeface(fontBold);
		DialogtMessage.setText(message);

		w = width * 300 / 1280;
		h = height * 90 / 720;
		LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnLeft).getLayoutParams();
		linear.width = w;
		linear.height = h;
		linear.rightMargin = width * 20 / 1280;

		LinearLayout.LayoutParams linear1 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.btnRight).getLayoutParams();
		linear1.width = w;
		linear1.height = h;

		Button btnLeft = (Button) dialog.findViewById(R.id.btnLeft);
		btnLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
		btnLeft.setTypeface(fontBold);
		btnLeft.setText(R.string.Ok_Text);
		Button btnRight = (Button) dialog.findViewById(R.id.btnRight);
		btnRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
		btnRight.setTypeface(fontBold);
		// Only the left OK button stays visible; the right button is removed and the close button
		// is hidden below, so OK is the one way to dismiss the dialog, since it cannot be
		// cancelled.
		btnRight.setVisibility(View.GONE);
		Button close = (Button) dialog.findViewById(R.id.btnClose);

		close.setVisibility(View.INVISIBLE);
		close.setOnClickListener(new OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				gameSound.buttonClick();
				dialog.cancel();
				overridePendingTransition(0, android.R.anim.bounce_interpolator);
			}
		});
		btnLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				gameSound.buttonClick();
				dialog.dismiss();

			}
		});
		btnRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gameSound.buttonClick();
				dialog.dismiss();
			}
		});

		// Showing is skipped while the activity is finishing, because a dialog cannot be attached
		// to a window that is going away.
		if (!isFinishing()) {
			if (!dialog.isShowing()) {
				// Showing the window as unfocusable, copying the activity's system UI flags onto
				// it and only then making it focusable keeps the bars hidden while the dialog
				// appears.
				dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				dialog.show();
				dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				overridePendingTransition(R.anim.outfromleft, 0);
			}
		}
	}

	/**
	 * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; returns
	 * null when opening or reading fails.
	 */
	public String loadJSONFromAsset(String filename) {
		String json = null;
		try {
			InputStream is = getAssets().open("json/" + filename);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer, "UTF-8");

		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// Only the Close button is registered with this listener; it plays the click sound, closes
		// the store and runs the exit animation.
		if (v == Close) {
			gameSound.buttonClick();
			finish();
			// Called right after finish() so the closing transition uses the slide-out animation.
			overridePendingTransition(0, R.anim.intoright);
		}
	}
}
