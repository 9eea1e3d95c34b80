/*
 * First screen: it sets up the ads SDK, starts loading an interstitial and, after SPLASH_DELAY_MS,
 * runs HideViewsRunnable on a main-thread handler. The start button's FirstSplashClickListener is
 * given this activity, so it reaches the ad and the views through the public fields.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.splash.FirstSplashClickListener;
import app.splash.HideViewsRunnable;

import c3.AdRequest;
import c3.InterstitialAd;

import h3.InitializationStatus;
import h3.OnInitializationCompleteListener;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

import u0.AdUtils;

/**
 * Launcher. It shows a loading view and an indicator, then HideViewsRunnable swaps them for the
 * start button, which leads to SecondSplashActivity.
 */
public class FirstSplashActivity extends AppCompatActivity {

    /**
     * Two seconds between onCreate and the switch to the start button.
     */
    public static final long SPLASH_DELAY_MS = 2000;

    public InterstitialAd interstitialAd;
    public View loadingView;
    public ProgressBar loadingIndicator;
    public View startView;
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_splash);
        loadingView = findViewById(R.id.loading_view);
        loadingIndicator = findViewById(R.id.loading_indicator);
        startView = findViewById(R.id.start);
        startView.setOnClickListener(new FirstSplashClickListener(this));

        // The completion callback is empty, so nothing waits for initialization; the interstitial
        // request below is issued straight after.
        AdUtils.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        // FirstSplashClickListener shows it only if it has loaded by the time start is pressed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        handler.postDelayed(new HideViewsRunnable(this), SPLASH_DELAY_MS);
    }

    @Override
    public void onDestroy() {
        // Dropping every pending message means HideViewsRunnable never runs against a destroyed
        // activity if the screen closes within the two seconds.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
