/*
 * Shows the game's rules as a six-page swipeable help screen in a full-screen activity. onCreate
 * applies a theme on a few API levels, hides the system bars through screen(), then defineIds()
 * sizes each fixed view from the game's stored width and height and attaches CustomPagerAdapter
 * and PageChangeListener to the ViewPager. The adapter inflates one layout per CustomPagerEnum
 * entry, and its setLayout styles that page's views as each page is created. The listener swaps
 * the title text and highlights the matching dot whenever the page changes. All sizes come from
 * integer scaling against fixed reference resolutions, so they are only meaningful if GameData
 * holds real dimensions before this activity starts.
 */
package com.welneto.spadesoffline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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

import utility.GameData;
import utility.GamePreferences;

public class Help extends Activity implements View.OnClickListener {
    Button btnClose;
    ViewPager viewPager;
    /**
     * Game area size in pixels, copied from GameData in defineIds; every scaling helper multiplies
     * by these, so they must be set before any size is computed, and a zero here makes every
     * scaled size zero.
     */
    int width, height;
    /**
     * Set from SDK_INT in screen(); onWindowFocusChanged reads it, so while screen() has not run
     * it stays 0 and the re-hide there is skipped.
     */
    private int currentApiVersion;
    Handler handler;
    PageChangeListener pageChangeListener;
    /**
     * One indicator per help page; its length must match the page count and titles, since
     * onPageSelected loops over it and indexes titles with the same position.
     */
    ImageView dots[] = new ImageView[6];
    Typeface fontNormal, fontBold;
    /**
     * Heading per page, indexed by the position the ViewPager reports; entries 3 and 4 are
     * identical, so two consecutive pages share one heading.
     */
    String titles[] = {
            "PLAYERS AND CARDS",
            "THE BIDDING",
            "THE PLAY OF THE HAND",
            "SCORING",
            "SCORING",
            "VERIATION"
    };
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme overlays are applied before super.onCreate so the window is built with them; only
        // API 26 exactly and API 19 or 20 get one, and every other version keeps its default
        // theme.
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            getTheme().applyStyle(R.style.Transparen11, true);
        } else if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
            getTheme().applyStyle(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,true);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        // Hide the status bar and other OS-level chrome
        screen();
        // Must follow setContentView, because each findViewById in defineIds looks up views of the
        // inflated help layout and returns null before it exists.
        defineIds();

        // Passes the application context rather than this activity.
        GamePreferences.getInstance().loadAd(this.getApplicationContext());

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Focus can come back after the bars were revealed, so the same immersive flags are
        // reapplied here; losing focus changes nothing.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav
                            // bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void screen() {
        // Stored so onWindowFocusChanged can repeat the same API check later.
        currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // The immersive-sticky flag exists only from KitKat on, so older versions keep their
        // system bars.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav
                            // bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


            final View decorView = getWindow().getDecorView();
            // Runs whenever the system UI visibility changes, independent of window focus.
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // A cleared FULLSCREEN bit means the status bar is visible again, so all flags
                    // are restored; when the bit is still set nothing is done, so the callback
                    // caused by this reset does not set the flags again.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
                        decorView
                                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            });
        }
    }

    @SuppressLint("WrongViewCast")
    private void defineIds() {
        // The fonts are loaded here, before the adapter can build any page, because setLayout
        // applies fontBold to every page's text.
        fontNormal = Typeface.createFromAsset(getAssets(),
                "fonts/Shaky Hand Some Comic.otf");
        fontBold = Typeface.createFromAsset(getAssets(),
                "fonts/Shaky Hand Some Comic_bold.otf");
        // Reference sizes for all scaling below; at a 1280x720 game area each 640x360-based helper
        // returns twice its argument.
        this.width = GameData.getInstance().gameWidth;
        this.height = GameData.getInstance().gameHeight;

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new CustomPagerAdapter(this));
        // Bases for the margins below, scaled as 1160 of 1280 and 640 of 720; at 1280x720 they are
        // 1160 and 640.
        int nWidth = (this.width * 1160 / 1280);
        int nHeight = (this.height * 640 / 720);
        // These casts require HelpContainer, viewpager, llDots, tv_Title and btnClose to have a
        // FrameLayout parent, otherwise they throw ClassCastException. Params are edited in place,
        // which takes effect because no layout pass has run yet during onCreate.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) (findViewById(R.id.HelpContainer)
                .getLayoutParams());
        // 580x320 in the 640x360 base, for example 1160x640 at 1280x720.
        params.width = getScreen_Width(580);
        params.height = getScreen_Height(320);

        // 450 at a 720 height; it feeds both the pager's top margin and the dots' bottom margin.
        int pagerHeight = (this.height * 450 / 720);
        params = (FrameLayout.LayoutParams) (findViewById(R.id.viewpager)
                .getLayoutParams());
        params.width = getScreen_Width(530);
        params.height = getScreen_Height(225);
        // 450*40/440 is 40.9, truncated by integer division, so the top margin is 40 px at 720
        // high.
        params.topMargin = (pagerHeight * 40 / 440);

        pageChangeListener = new PageChangeListener();
        // onPageSelected fires only on a change of page, so nothing here sets the title text or
        // dot states for the first page.
        viewPager.setOnPageChangeListener(pageChangeListener);

        params = (FrameLayout.LayoutParams) (findViewById(R.id.llDots)
                .getLayoutParams());
        // 450*20/440 is 20.45, giving 20 px at 720 high.
        params.bottomMargin = (pagerHeight * 20 / 440);

        dots[0] = (ImageView) findViewById(R.id.Dot1);
        dots[1] = (ImageView) findViewById(R.id.Dot2);
        dots[2] = (ImageView) findViewById(R.id.Dot3);
        dots[3] = (ImageView) findViewById(R.id.Dot4);
        dots[4] = (ImageView) findViewById(R.id.Dot5);
        dots[5] = (ImageView) findViewById(R.id.Dot6);

        // Square dots of 30/1280 of the width, so 30 px at 1280 wide.
        int dotsSize = (this.width * 30 / 1280);

        for (int i = 0; i < dots.length; i++) {
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) (dots[i]
                    .getLayoutParams());
            params1.width = dotsSize;
            params1.height = dotsSize;
            // Only the first dot gets no left gap, so spacing appears just between dots; at nWidth
            // 1160 it is 11600/1110, truncated to 10 px.
            if (i != 0)
                params1.leftMargin = (nWidth * 10 / 1110);
        }

        tvTitle = (TextView) findViewById(R.id.tv_Title);
        // Size is given in raw pixels so it follows the game width and ignores the user's font
        // scale; 40/1280 of the width is 40 px at 1280 wide.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getScreenWidth(40));
        tvTitle.setTypeface(fontBold);
        params = (FrameLayout.LayoutParams) (findViewById(R.id.tv_Title)
                .getLayoutParams());
        // 640*40/610 is 41.97, truncated to 41 px.
        params.topMargin = (nHeight * 40 / 610);

        btnClose = (Button) findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);
        // dotsSize is reused for the square close button: 80 px at 1280 wide.
        dotsSize = (this.width * 80 / 1280);
        params = (FrameLayout.LayoutParams) (btnClose.getLayoutParams());
        params.height = dotsSize;
        params.width = dotsSize;
        // At 1280x720, 1160*30/1110 gives a 31 px right margin and 640*24/610 a 25 px top margin.
        params.rightMargin = (nWidth * 30 / 1110);
        params.topMargin = (nHeight * 24 / 610);
    }


    /**
     * Maps a length on a 640-wide base to pixels; multiplying before dividing keeps precision, and
     * the result truncates, so 5 becomes 10 at 1280 wide and 3 becomes 6.
     */
    private int getScreen_Width(int s) {
        return this.width * s / 640;
    }

    /**
     * Same mapping on a 360-high base: 20 becomes 40 at 720 high.
     */
    private int getScreen_Height(int s) {
        return this.height * s / 360;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Uses a 1280-wide base, so for the same argument it returns half of getScreen_Width.
     */
    private int getScreenWidth(int size) {
        return this.width * size / 1280;
    }

    @Override
    public void onClick(View v) {
        // Only btnClose is registered with this listener here; the identity check ignores any
        // other view.
        if (v == btnClose) {
            finish();
            // Called right after finish so it sets this transition's animations: the closing
            // screen plays intoright, and 0 gives the screen underneath no enter animation.
            overridePendingTransition(0, R.anim.intoright);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes with the default transition, not the intoright animation used by the close
        // button.
        super.onBackPressed();
    }

    /**
     * Builds one page per CustomPagerEnum entry; the page view itself serves as the key object,
     * which is why isViewFromObject compares by identity.
     */
    public class CustomPagerAdapter extends PagerAdapter {

        /**
         * Used only to inflate pages and resolve page title strings.
         */
        private Context mContext;

        public CustomPagerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            // values()[position] maps the page index to enum declaration order; ViewPager only
            // asks for positions below getCount(), so the index stays in range.
            CustomPagerEnum customPagerEnum = CustomPagerEnum.values()[position];
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflated unattached so the parent's layout params apply, then added by hand; addView
            // must come before setLayout, because setLayout finds the container through the
            // activity, which only sees views already in its hierarchy.
            ViewGroup layout = (ViewGroup) inflater.inflate(
                    customPagerEnum.getLayoutResId(), collection, false);
            collection.addView(layout);
            setLayout(position, layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            // Removes exactly the view that instantiateItem returned for that position.
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            // Six pages, matching the six entries of titles and dots.
            return CustomPagerEnum.values().length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CustomPagerEnum customPagerEnum = CustomPagerEnum.values()[position];
            // Resolves the enum's string resource through the context on every call.
            return mContext.getString(customPagerEnum.getTitleResId());
        }

        /**
         * Styles a freshly added page by position: sets its container's gravity, its padding and a
         * 520x225 base size (1040x450 at 1280x720), then gives each text view 3-unit padding,
         * fontBold and a pixel text size from getScreen_Height. Text heights per page are 20, 15,
         * 15, 18, 17 and 19 base units, so 40, 30, 30, 36, 34 and 38 px at 720 high. Positions
         * outside 0 to 5 match no branch and stay unstyled.
         */
        @SuppressLint("WrongViewCast")
        private void setLayout(int position, ViewGroup view) {
            if (position == 0) {
                // The container is looked up through the activity rather than the page, so it is
                // found only once the page is attached; the text views below are looked up within
                // the page itself.
                LinearLayout container = (LinearLayout) findViewById(R.id.llContainerPlayerandCards);
                container.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                // Left, top and right get 5 base units, 10 px at 1280 wide, and the bottom gets
                // none.
                container.setPadding(getScreen_Width(5), getScreen_Height(5),
                        getScreen_Width(5), 0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (findViewById(
                        R.id.llContainerPlayerandCards).getLayoutParams());
                params.width = getScreen_Width(520);
                params.height = getScreen_Height(225);
                // Each page expects its own fixed ids; a missing id gives null, and the next call
                // on it throws.
                TextView PlayerandCards1 = (TextView) view
                        .findViewById(R.id.PlayerandCards1);
                PlayerandCards1.setPadding(getScreen_Width(3),
                        getScreen_Height(3), getScreen_Width(3),
                        getScreen_Height(3));
                // 20 base units: 40 px at a 720 game height.
                PlayerandCards1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(20));
                PlayerandCards1.setTypeface(fontBold);
                TextView PlayerandCards2 = (TextView) view
                        .findViewById(R.id.PlayerandCards2);
                PlayerandCards2.setPadding(getScreen_Width(3),
                        getScreen_Height(3), getScreen_Width(3),
                        getScreen_Height(3));
                PlayerandCards2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(20));
                PlayerandCards2.setTypeface(fontBold);
                TextView PlayerandCards3 = (TextView) view
                        .findViewById(R.id.PlayerandCards3);
                PlayerandCards3.setPadding(getScreen_Width(3),
                        getScreen_Height(3), getScreen_Width(3),
                        getScreen_Height(3));
                PlayerandCards3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(20));
                PlayerandCards3.setTypeface(fontBold);
                TextView PlayerandCards4 = (TextView) view
                        .findViewById(R.id.PlayerandCards4);
                PlayerandCards4.setPadding(getScreen_Width(3),
                        getScreen_Height(3), getScreen_Width(3),
                        getScreen_Height(3));
                PlayerandCards4.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(20));
                PlayerandCards4.setTypeface(fontBold);
            } else if (position == 1) {
                LinearLayout container = (LinearLayout) findViewById(R.id.llContainerBidding);
                container.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                container.setPadding(getScreen_Width(5), getScreen_Height(5),
                        getScreen_Width(5), 0);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (findViewById(
                        R.id.llContainerBidding).getLayoutParams());
                params.width = getScreen_Width(520);
                params.height = getScreen_Height(225);

                TextView Bidding1 = (TextView) view
                        .findViewById(R.id.Bidding1);
                Bidding1.setPadding(getScreen_Width(3), getScreen_Height(3),
                        getScreen_Width(3), getScreen_Height(3));
                // Pages 1 and 2 use 15 units, the smallest size here, 30 px at 720 high.
                Bidding1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(15));
                Bidding1.setTypeface(fontBold);
                TextView Bidding2 = (TextView) view
                        .findViewById(R.id.Bidding2);
                Bidding2.setPadding(getScreen_Width(3), getScreen_Height(3),
                        getScreen_Width(3), getScreen_Height(3));
                Bidding2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(15));
                Bidding2.setTypeface(fontBold);
                TextView Bidding3 = (TextView) view
                        .findViewById(R.id.Bidding3);
                Bidding3.setPadding(getScreen_Width(3), getScreen_Height(3),
                        getScreen_Width(3), getScreen_Height(3));
                Bidding3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(15));
                Bidding3.setTypeface(fontBold);
                TextView Bidding4 = (TextView) view
                        .findViewById(R.id.Bidding4);
                Bidding4.setPadding(getScreen_Width(3), getScreen_Height(3),
                        getScreen_Width(3), getScreen_Height(3));
                Bidding4.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(15));
                Bidding4.setTypeface(fontBold);
            } else if (position == 2) {
                LinearLayout container = (LinearLayout) findViewById(R.id.llContainerplayandhandfirst);
                container.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                container.setPadding(getScreen_Width(5), getScreen_Height(5),
                        getScreen_Width(5), 0);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (findViewById(
                        R.id.llContainerplayandhandfirst).getLayoutParams());
                params.width = getScreen_Width(520);
                params.height = getScreen_Height(225);

                TextView playandhand1 = (TextView) view
                        .findViewById(R.id.playandhand1);
                playandhand1.setPadding(getScreen_Width(3),
                        getScreen_Height(3), getScreen_Width(3),
                        getScreen_Height(3));
                playandhand1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(15));
                playandhand1.setTypeface(fontBold);
                TextView playandhand2 = (TextView) view
                        .findViewById(R.id.playandhand2);
                playandhand2.setPadding(getScreen_Width(3),
                        getScreen_Height(3), getScreen_Width(3),
                        getScreen_Height(3));
                playandhand2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(15));
                playandhand2.setTypeface(fontBold);
                TextView playandhand3 = (TextView) view
                        .findViewById(R.id.playandhand3);
                playandhand3.setPadding(getScreen_Width(3),
                        getScreen_Height(3), getScreen_Width(3),
                        getScreen_Height(3));
                playandhand3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(15));
                playandhand3.setTypeface(fontBold);
                TextView playandhand4 = (TextView) view
                        .findViewById(R.id.playandhand4);
                playandhand4.setPadding(getScreen_Width(3),
                        getScreen_Height(3), getScreen_Width(3),
                        getScreen_Height(3));
                playandhand4.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(15));
                playandhand4.setTypeface(fontBold);
                TextView playandhand5 = (TextView) view
                        .findViewById(R.id.playandhand5);
                playandhand5.setPadding(getScreen_Width(3),
                        getScreen_Height(3), getScreen_Width(3),
                        getScreen_Height(3));
                playandhand5.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(15));
                playandhand5.setTypeface(fontBold);
            } else if (position == 3) {
                LinearLayout container = (LinearLayout) findViewById(R.id.llContainerScoring);
                container.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                container.setPadding(getScreen_Width(5), getScreen_Height(5),
                        getScreen_Width(5), 0);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (findViewById(
                        R.id.llContainerScoring).getLayoutParams());
                params.width = getScreen_Width(520);
                params.height = getScreen_Height(225);

                TextView Scoring1 = (TextView) view
                        .findViewById(R.id.Scoring1);
                Scoring1.setPadding(getScreen_Width(3), getScreen_Height(3),
                        getScreen_Width(3), getScreen_Height(3));
                // 18 units, 36 px at 720 high.
                Scoring1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(18));
                Scoring1.setTypeface(fontBold);
                TextView Scoring2 = (TextView) view
                        .findViewById(R.id.Scoring2);
                Scoring2.setPadding(getScreen_Width(3), getScreen_Height(3),
                        getScreen_Width(3), getScreen_Height(3));
                Scoring2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(18));
                Scoring2.setTypeface(fontBold);
                TextView Scoring3 = (TextView) view
                        .findViewById(R.id.Scoring3);
                Scoring3.setPadding(getScreen_Width(3), getScreen_Height(3),
                        getScreen_Width(3), getScreen_Height(3));
                Scoring3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(18));
                Scoring3.setTypeface(fontBold);
            } else if (position == 4) {
                LinearLayout container = (LinearLayout) findViewById(R.id.llContainerScoringsecond1);
                container.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                container.setPadding(getScreen_Width(5), getScreen_Height(5),
                        getScreen_Width(5), 0);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (findViewById(
                        R.id.llContainerScoringsecond1).getLayoutParams());
                params.width = getScreen_Width(520);
                params.height = getScreen_Height(225);

                TextView Scoringsecond11 = (TextView) view
                        .findViewById(R.id.Scoringsecond11);
                Scoringsecond11.setPadding(getScreen_Width(3),
                        getScreen_Height(3), getScreen_Width(3),
                        getScreen_Height(3));
                // 17 units, 34 px at 720 high.
                Scoringsecond11.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(17));
                Scoringsecond11.setTypeface(fontBold);
                TextView Scoringsecond12 = (TextView) view
                        .findViewById(R.id.Scoringsecond12);
                Scoringsecond12.setPadding(getScreen_Width(3),
                        getScreen_Height(3), getScreen_Width(3),
                        getScreen_Height(3));
                Scoringsecond12.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(17));
                Scoringsecond12.setTypeface(fontBold);
                TextView Scoringsecond13 = (TextView) view
                        .findViewById(R.id.Scoringsecond13);
                Scoringsecond13.setPadding(getScreen_Width(3),
                        getScreen_Height(3), getScreen_Width(3),
                        getScreen_Height(3));
                Scoringsecond13.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(17));
                Scoringsecond13.setTypeface(fontBold);
            } else if (position == 5) {
                LinearLayout container = (LinearLayout) findViewById(R.id.llContainerGameTypes);
                container.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                container.setPadding(getScreen_Width(5), getScreen_Height(5),
                        getScreen_Width(5), 0);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (findViewById(
                        R.id.llContainerGameTypes).getLayoutParams());
                params.width = getScreen_Width(520);
                params.height = getScreen_Height(225);

                TextView GameType1 = (TextView) view
                        .findViewById(R.id.GameType1);
                GameType1.setPadding(getScreen_Width(3), getScreen_Height(3),
                        getScreen_Width(3), getScreen_Height(3));
                // 19 units, 38 px at 720 high.
                GameType1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(19));
                GameType1.setTypeface(fontBold);
                TextView GameType2 = (TextView) view
                        .findViewById(R.id.GameType2);
                GameType2.setPadding(getScreen_Width(3), getScreen_Height(3),
                        getScreen_Width(3), getScreen_Height(3));
                GameType2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(19));
                GameType2.setTypeface(fontBold);
                TextView GameType3 = (TextView) view
                        .findViewById(R.id.GameType3);
                GameType3.setPadding(getScreen_Width(3), getScreen_Height(3),
                        getScreen_Width(3), getScreen_Height(3));
                GameType3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(19));
                GameType3.setTypeface(fontBold);
                TextView GameType4 = (TextView) view
                        .findViewById(R.id.GameType4);
                GameType4.setPadding(getScreen_Width(3), getScreen_Height(3),
                        getScreen_Width(3), getScreen_Height(3));
                GameType4.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getScreen_Height(19));
                GameType4.setTypeface(fontBold);
            }
        }
    }

    /**
     * Keeps the heading and the dot indicators in step with the page being shown.
     */
    private class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Position must stay below titles.length; with six pages and six titles it does.
            tvTitle.setText(titles[position]);
            // Every dot is reset on each change, so exactly one shows slider_active.
            for (int i = 0; i < dots.length; i++) {
                if (i == position)
                    dots[i].setBackgroundResource(R.drawable.slider_active);
                else
                    dots[i].setBackgroundResource(R.drawable.slider_inactive);
            }
        }
    }

    /**
     * Declaration order is page order; a new entry needs a matching title, dot view and setLayout
     * branch, since onPageSelected would otherwise index past the end of titles and dots.
     */
    public enum CustomPagerEnum {

        HELP1(R.string.help1, R.layout.helpcontainer1), HELP2(R.string.help2,
                R.layout.helpcontainer2), HELP3(R.string.help3,
                R.layout.helpcontainer3), HELP4(R.string.help4,
                R.layout.helpcontainer4),
        HELP5(R.string.help5, R.layout.helpcontainer5),
        HELP6(R.string.help6, R.layout.helpcontainer6);

        /**
         * String resource returned by getPageTitle, and the layout resource that instantiateItem
         * inflates.
         */
        private int mTitleResId;
        private int mLayoutResId;

        CustomPagerEnum(int titleResId, int layoutResId) {
            mTitleResId = titleResId;
            mLayoutResId = layoutResId;
        }

        public int getTitleResId() {
            return mTitleResId;
        }

        public int getLayoutResId() {
            return mLayoutResId;
        }

    }
}
