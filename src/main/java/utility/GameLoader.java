/*
 * Shows a busy indicator: a non-cancelable, transparent, untitled dialog with a looping frame
 * animation and a caption, sized from the screen size in GameData. ShowLoader shows the dialog and
 * restarts the animation, and FinishLoader stops it and dismisses the dialog. DestroyLoader
 * dismisses the dialog and drops every reference. After DestroyLoader the dialog is null, so later
 * ShowLoader and FinishLoader calls do nothing.
 */
package utility;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welneto.spadesoffline.R;

import java.util.Timer;

public class GameLoader {
	public Activity activity;
	private ImageView image, rLayout;
	private AnimationDrawable frameAnimation;
	private Timer timer;
	private String PreloadText;
	private Dialog dialog;
	private TextView tv;

	/**
	 * Every failure, OutOfMemoryError included, is caught and printed, which can leave later
	 * fields null; ShowLoader checks only that dialog is non-null.
	 */
	public GameLoader(Activity activity) {
		try {
			this.activity = activity;
			System.gc();
			dialog = new Dialog(activity,R.style.Theme_Transparent);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.loaderlayout);
			tv = (TextView) dialog.findViewById(R.id.progress_text);
			tv.setTextColor(Color.WHITE);
			// Text height is 40 px per 1280 px of width in integer math, so a width of 1920 gives
			// 60 px.
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameData.getInstance().gameWidth
					* 40 / 1280);
			tv.setVisibility(View.GONE);
			LinearLayout.LayoutParams frm = (LinearLayout.LayoutParams) dialog
					.findViewById(R.id.progress_text).getLayoutParams();
			frm.topMargin = GameData.getInstance().gameHeight * 10 / 720;
			image = rLayout = (ImageView) dialog.findViewById(R.id.progressContainer);
			rLayout.setBackgroundResource(R.drawable.loaderanimation);

			LinearLayout.LayoutParams frm1 = (LinearLayout.LayoutParams) dialog
					.findViewById(R.id.progressContainer).getLayoutParams();
			// The animation box is a square, 276/1280 of the screen width: 276 px at 1280 and 414
			// px at 1920.
			frm1.height = GameData.getInstance().gameWidth * 276/ 1280;
			frm1.width = GameData.getInstance().gameWidth * 276/ 1280;
			frameAnimation = (AnimationDrawable) rLayout.getBackground();
			dialog.setCancelable(false);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void ShowLoader(final String text) {
		try {
			PreloadText = text;
			if (dialog != null) {
				if (!dialog.isShowing()) {
					// show() must run on the UI thread, so it is posted there; the animation and
					// text updates below run on the calling thread.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							dialog.show();
						}
					});
				}
				// A missing animation is only fetched here and not started; it starts on the next
				// call. Stopping a running animation before start() makes it replay from the first
				// frame.
				if (frameAnimation == null) {
					frameAnimation = (AnimationDrawable) rLayout.getBackground();
				} else {
					if (frameAnimation.isRunning()) {
						frameAnimation.stop();
					}
					frameAnimation.start();
				}
				// The caption was set GONE in the constructor and is never made visible, so this
				// text stays hidden.
				tv.setText(PreloadText);
				tv.invalidate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void FinishLoader() {
		try {
			if (timer != null)
				timer.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (dialog != null && dialog.isShowing()) {
				try {
					if (frameAnimation != null)
						if (frameAnimation.isRunning())
							frameAnimation.stop();
				} catch (Exception e) {
					e.printStackTrace();
				}
				dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.gc();
	}

	/**
	 * Exceptions from dismiss and from the image cleanup are swallowed without printing.
	 */
	public void DestroyLoader() {
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (Exception e) {
		}
		try {
			if (timer != null)
				timer.cancel();
			timer = null;
			tv = null;
			try {
				if (image.getAnimation() != null)
					image.clearAnimation();
				// Setting resource 0 removes the background, so the image no longer holds the
				// animation drawable.
				image.setBackgroundResource(0);
			} catch (Exception e) {
			}
			image = null;
			frameAnimation = null;
			dialog = null;
			PreloadText = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.gc();
	}
}
