/*
 * Shows a full-screen page with two tabs backed by a ViewPager, a header and back button scaled to
 * the screen, and an adaptive banner ad. onCreate builds the views, links the TabLayout and the
 * pager in both directions, and replaces the shared static MediaPlayer. Back and pause reset or
 * pause that player. The banner is loaded by loadBannerAd only after the container is posted, so
 * the container's measured width can size it. The lifecycle methods then pause, resume and destroy
 * that same AdView.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.Ringtone;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import c3.AdRequest;
import c3.AdSize;
import c3.AdView;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import h3.InitializationStatus;
import h3.OnInitializationCompleteListener;

import app.ringtone.RingtoneState;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

import u0.AdUtils;

public class Harry_Fullscreen_Id_Music_List extends AppCompatActivity {

    /**
     * This field is static, so all instances share one player. Each onCreate releases and replaces
     * it, and onBackPressed and onPause act on whichever player was created last.
     */
    public static MediaPlayer mediaPlayer;
    public ViewPager viewPager;
    public RingtoneState pagerAdapter;
    public TextView externalTab, systemTab;
    public TabLayout tabLayout;
    public LinearLayout headLayout;
    public ImageView backButton;
    public TextView titleView;

    /**
     * Set only inside loadBannerAd, so it stays null until the posted runnable runs; each
     * lifecycle method checks for that.
     */
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onBackPressed() {
        // reset leaves the player object usable; it is released only when a later onCreate
        // replaces it.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Set before setContentView so the first layout pass already uses the full-screen window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.harry__fullscreen__id__music__list);

        // The completion callback is empty, so the banner load below does not wait for
        // initialization to finish.
        AdUtils.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        adContainer = findViewById(R.id.ad_view_container);
        // The post runs after the first layout pass, so adContainer.getWidth() in loadBannerAd
        // normally returns the real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd(Harry_Fullscreen_Id_Music_List.this);
            }
        });


        // The player of an earlier instance (a recreated or reopened screen) is released before
        // it is replaced, so it neither plays on nor holds its native resources.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        externalTab = findViewById(R.id.tv_external);
        systemTab = findViewById(R.id.tv_system);
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new RingtoneState(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tablayout);
        // setupWithViewPager creates one tab per adapter page, so the loop below runs once for
        // each page of RingtoneState.
        tabLayout.setupWithViewPager(viewPager);
        headLayout = findViewById(R.id.head_lay2);
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);

        // register the tab layout as a page change listener of the pager
        TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Each tab gets an inflated custom TextView at 18sp. Only positions 0 and 1 get text here;
        // any further tab keeps the layout's own text.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // inflate view
            TextView view = (TextView) LayoutInflater.from(this)
                    .inflate(R.layout.harry_fullscreen_id_custom_tab, null);
            view.setTextSize(18);
            if (i == 0) {
                view.setText("system");
            }
            if (i == 1) {
                view.setText("external");
            }
            // set custom view
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(view);
        }
        // The tab for the chosen page gets the #4B15C2 tint and the other gets #6025E0. Position 0
        // tints systemTab and any other position tints externalTab, and onClick repeats the same
        // pairs.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabReselected(TabLayout.Tab tab) {
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    systemTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4B15C2")));
                    externalTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#6025E0")));
                } else {
                    systemTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#6025E0")));
                    externalTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4B15C2")));
                }
            }
        });

        backButton.setOnClickListener(view -> {
            onBackPressed();
        });

        // Height scales from a 1920-pixel reference screen with integer division: at heightPixels
        // 2400, 2400*175/1920 = 218 px.
        LinearLayout.LayoutParams layoutParamHead = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDisplayMetrics().heightPixels * 175 / 1920);
        headLayout.setLayoutParams(layoutParamHead);

        // Multiplying before dividing keeps int precision. On a 1080x1920 screen the button is
        // 100x100 px with a 30 px left margin, and on 1440x2560 it is 133x133 with a 40 px margin.
        RelativeLayout.LayoutParams layoutParamBack = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 100 / 1080,
                getResources().getDisplayMetrics().heightPixels * 100 / 1920);
        layoutParamBack.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParamBack.setMargins(getResources().getDisplayMetrics().widthPixels * 30 / 1080, 0, 0, 0);
        backButton.setLayoutParams(layoutParamBack);

    }

    /**
     * Does the same work as onTabSelected for the two header TextViews: it moves the pager and
     * swaps the tints. Any other view id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_system:
                viewPager.setCurrentItem(0);
                systemTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4B15C2")));
                externalTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#6025E0")));
                break;

            case R.id.tv_external:
                viewPager.setCurrentItem(1);
                systemTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#6025E0")));
                externalTab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4B15C2")));

                break;
        }
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy, while the activity is still valid; null when the
        // posted load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // pause keeps the current track and position, unlike the reset done on back.
        if (mediaPlayer != null) {

            mediaPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }

    /**
     * Loads banner ad.
     *
     */
    public static void loadBannerAd(Harry_Fullscreen_Id_Music_List activity) {
        // Each call builds a fresh AdView and swaps it in as the container's only child, so the
        // lifecycle methods act on the newest one.
        activity.adView = new AdView(activity);
        activity.adView.setAdUnitId(activity.getString(R.string.Admob_Banner));

        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);


        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = activity.adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are converted to dp and truncated: a 1080 px container at density 2.75 gives 392
        // dp.
        int adWidth = (int) (adWidthPixels / density);
        // The anchored adaptive size is computed for the current orientation, so a rotation needs
        // a new load to change it.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        activity.adView.setAdSize(adSize);

        // Register a test device on the request.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();
        activity.adView.loadAd(adRequest);
    }
}
