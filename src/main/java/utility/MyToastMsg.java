/*
 * Shows in-game banners one after another. The constructor takes strings shaped "type-text",
 * builds a view and a drop-in/lift-out animator for each one, and hands the animators to
 * PerformAnimationinSeq. That queue attaches each view to frmTemp, starts its animator and removes
 * the view when the animator ends, and only then starts the next. A null or empty list shows
 * nothing. Sizes scale from GameData.gameWidth on a 640-unit base, and the activity must contain
 * frmTemp.
 */
package utility;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welneto.spadesoffline.R;

import java.util.ArrayList;

public class MyToastMsg {
    private ArrayList<String> listNotification = null;
    private Activity mActivity = null;

    /**
     * The work runs from the constructor, so it must be called once the activity's layout with
     * frmTemp is set.
     */
    public MyToastMsg(Activity ac, ArrayList<String> iNotification) {
        if (iNotification != null && iNotification.size() > 0) {
            this.mActivity = ac;
            listNotification = iNotification;
            showToast();
        }
    }

    private void showToast() {
        // Both fonts are loaded from assets on every call; a missing asset makes createFromAsset
        // throw.
        Typeface fontNormal = Typeface.createFromAsset(mActivity.getAssets(), "fonts/Shaky Hand Some Comic.otf");
        Typeface fontBold = Typeface.createFromAsset(mActivity.getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");
        // A 330×60 banner on the 640 base: at a width of 1280, w is 660 and h is 120.
        int  w = getScreenWidth(330);
        int h = w*60 / 330;
        LayoutInflater inflater = mActivity.getLayoutInflater();
        ArrayList<ObjectAnimator> animatorArrayList = new ArrayList<>();
        for (String aContent : listNotification) {
            // "a-First win" gives the title "ACHIEVEMENT UNLOCKED" and the text "FIRST WIN"; other
            // prefixes are shown as the title as is. Text after a second '-' is dropped, and an
            // entry with no '-' throws at txt[1].
            String[] txt = aContent.split("-");
            if(txt[0].contentEquals("a"))
                txt[0] = "ACHIEVEMENT UNLOCKED";
            else if(txt[0].contentEquals("q"))
                txt[0] = "QUEST UNLOCKED";
            // Each banner is a new view, laid out for toast_layout_root but not attached to it, so
            // that two banners in one call keep their own texts; it is shown in frmTemp.
            View layout = inflater.inflate(R.layout.toast_layout, (ViewGroup) mActivity.findViewById(R.id.toast_layout_root), false);
            LinearLayout llNotification = ((LinearLayout) layout.findViewById(R.id.llNotification));

            // The cast assumes llNotification sits directly in a FrameLayout in toast_layout.
            FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams) llNotification.getLayoutParams();
            frm.width = w;
            frm.height = h;

            // Leaves 70 units of left padding, 140 px at a width of 1280.
            llNotification.setPadding(getScreenWidth(70), 0, 0, 0);
            TextView tvNotificationTitle = (TextView) layout.findViewById(R.id.tvNotificationTitle);
            tvNotificationTitle.setText(txt[0]);
            tvNotificationTitle.setSingleLine(true);
            tvNotificationTitle.setTypeface(fontBold);
            tvNotificationTitle.setTextColor(mActivity.getResources().getColor(R.color.white));
            tvNotificationTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(21));
            TextView tvNotificationContent = (TextView) layout.findViewById(R.id.tvNotificationContent);
            tvNotificationContent.setText(txt[1].toUpperCase());
            tvNotificationContent.setTypeface(fontNormal);
            tvNotificationContent.setSingleLine(true);
            tvNotificationContent.setTextColor(mActivity.getResources().getColor(R.color.white));
            tvNotificationContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(17));
            // Seven evenly spaced keyframes over 5000 ms: the banner drops from above the screen
            // to y=10 in about the first sixth, holds, and lifts out in about the last sixth; the
            // easing applies to the whole run.
            ObjectAnimator animator = ObjectAnimator.ofFloat(layout, View.Y, new float[]{-h, 10, 10, 10, 10, 10, -h});
            animator.setDuration(5000);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorArrayList.add(animator);

        }
        // The final listener is empty because nothing follows the last banner.
        new PerformAnimationinSeq(mActivity, animatorArrayList, new ActionListerner() {
            @Override
            public void onEnd() {

            }
        });
    }



    /**
     * Scales a length on the 640 base to pixels: 21 at a width of 1280 gives 42.
     */
    private int getScreenWidth(int w) {
        return (w * GameData.getInstance().gameWidth / 640);
    }

    /**
     * Works as a queue of animators; the constructor starts the first by calling onEnd, and each
     * animator's end calls onEnd again.
     */
    class PerformAnimationinSeq implements ActionListerner {
        private ArrayList<ObjectAnimator> mAnimatorArrayList;
        private ActionListerner listerner;
        private Activity mActivity;

        PerformAnimationinSeq(Activity activity, ArrayList<ObjectAnimator> animatorArrayList, ActionListerner listerner) {
            this.mAnimatorArrayList = animatorArrayList;
            this.listerner = listerner;
            this.mActivity = activity;
            onEnd();
        }

        @Override
        public void onEnd() {
            //If animationArrayList size > 0 than perform animation
            // And remove animation from array list
            if (mAnimatorArrayList.size() > 0) {
                // remove(0) empties the list that showToast built, one item per banner.
                final ObjectAnimator animator = mAnimatorArrayList.remove(0);
                final View target = (View) animator.getTarget();
                if (target != null) {
                    //Add view if and only if view does not have parent
                    if (target.getParent() == null) {
                        FrameLayout frmTemp = (FrameLayout) mActivity.findViewById(R.id.frmTemp);
                        frmTemp.addView(target);
                    }
                    // The view is removed and onEnd is called on end, so the next banner starts
                    // only after this one finishes and banners never overlap.
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            target.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            //When animation end than view remove from parent
                            if (target.getParent() != null) {
                                ((ViewGroup) target.getParent()).removeView(target);
                            }
                            //and call itself for recursion
                            onEnd();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }
                    });
                    // start() is posted to the UI thread because animators start on a Looper
                    // thread and change views.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //Start animation on UI Thread
                            animator.start();
                        }
                    });
                }
            } else {
                // Reached once the queue is empty; it runs the final listener.
                listerner.onEnd();
            }
        }
    }

    //Call when animation end
    public interface ActionListerner {
        void onEnd();
    }
}
