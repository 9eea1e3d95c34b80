/*
 * Third splash screen: it shows the splash list from AppConfig, requests a native ad whose
 * listeners fill native_ad_container and update the card, and posts a DialogTask for the notice
 * dialog. Like the second screen, each onResume makes a new interstitial and registers a
 * SplashDataReceiver that onPause unregisters. Start opens ll_MainActivity and shows the
 * interstitial on top when loaded, without finishing this screen. onDestroy cancels pending
 * handler work and dismisses the dialog if there is one.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.splash.ThirdSplashAdCallback;
import app.splash.ThirdSplashCardAdListener;
import app.splash.ThirdSplashDismissListener;
import app.splash.ThirdSplashInterstitialListener;
import app.splash.ThirdSplashNativeAdListener;
import app.splash2.SplashDataReceiver;
import app.splashmodel.AppInfo;
import app.splashutil.AppConfig;
import app.splashutil.AppGridAdapter;
import app.splashutil.AppListLoader;

import c3.AdLoader;
import c3.AdRequest;
import c3.InterstitialAd;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import e3.UnifiedNativeAd;

import java.util.ArrayList;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.ll_MainActivity;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

/**
 * Shows the list on adLayout and a native-ad card (adPlaceholderView while there is none), and once
 * the notice dialog. Start leads to the main menu.
 */
public class ThirdSplashActivity extends AppCompatActivity implements AppListLoader.AppListScreen {

    /** "1" once the notice dialog was closed; it is then not shown again. */
    public static String dialogResult = "0";

    public InterstitialAd interstitialAd;
    public AppListLoader dataLoader = new AppListLoader();
    public SplashDataReceiver connectivityReceiver;
    public LinearLayout adLayout;
    public GridView appGrid;
    public View adPlaceholderView;
    public CardView nativeAdCard;
    /**
     * Holds the notice dialog once DialogTask has built it; stays null when the task returned
     * early.
     */
    public Dialog dialog;
    /**
     * Bound to the main looper so DialogTask runs on the UI thread; onDestroy clears it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_splash);
        adLayout = findViewById(R.id.ad_layout);
        appGrid = findViewById(R.id.app_grid);
        adPlaceholderView = findViewById(R.id.ad_placeholder);
        nativeAdCard = findViewById(R.id.native_ad_card);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ThirdSplashActivity.this, ll_MainActivity.class));
                // Checked at tap time: a null or still-loading ad means the menu opens without
                // one.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
        showApps(AppConfig.splashAppList);

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.admob_native))
                .forUnifiedNativeAd(new ThirdSplashNativeAdListener(this, (LinearLayout) findViewById(R.id.native_ad_container)))
                .withAdListener(new ThirdSplashCardAdListener(this, nativeAdCard))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());

        // Posting instead of calling directly runs the dialog after the current onCreate pass, and
        // keeps it in the queue where onDestroy can still cancel it.
        handler.post(new DialogTask());
    }

    /**
     * Same steps as ThankYouActivity's version: attach ThirdSplashAdCallback to the ad's video
     * controller, then let ll_MainActivity bind the view.
     */
    public static void populateNativeAdView(ThirdSplashActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new ThirdSplashAdCallback(activity));
        ll_MainActivity.bindNativeAdView(nativeAd, adView);
    }

    @Override
    public void showApps(ArrayList<AppInfo> apps) {
        AppGridAdapter adapter = new AppGridAdapter(this, apps);
        appGrid.setAdapter(adapter);
        appGrid.setOnItemClickListener(adapter);
        // Resource 0 removes any background, so the no-data drawable shows only for an empty list
        // and goes away once a list with, say, 4 apps arrives.
        adLayout.setBackgroundResource(apps.size() > 0 ? 0 : R.drawable.ad_third_no_data);
    }

    @Override
    public void onResume() {
        super.onResume();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new ThirdSplashInterstitialListener(this));
        connectivityReceiver = new SplashDataReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onDestroy() {
        // Removing queued messages first stops a DialogTask that has not run from building a
        // dialog for this dying activity; a dialog already open is then dismissed.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /** Shows the notice dialog with the privacy link, unless it was closed before. */
    public class DialogTask implements Runnable {

        @Override
        public void run() {
            // Skips when the flag is "1" or the activity is finishing, so the dialog never opens
            // over a closing screen. dialogResult is a static field that is not saved anywhere, so
            // a new process starts it at "0" again.
            if ("1".equals(dialogResult) || isFinishing()) {
                return;
            }
            dialog = new Dialog(ThirdSplashActivity.this);
            dialog.setContentView(R.layout.dialog_third_splash);
            // The privacy link comes with the list, so it is missing until a list was read.
            String text = getString(R.string.notice_text);
            if (!TextUtils.isEmpty(AppConfig.privacyLink)) {
                // With a link, the text is the notice string, a line break, then the link;
                // TextUtils.isEmpty treats null like empty, so then only the notice shows.
                text += "\n" + AppConfig.privacyLink;
            }
            ((TextView) dialog.findViewById(R.id.dialog_text)).setText(text);
            // The listener gets the DialogTask itself (this inside the inner class) and the
            // dialog, not the activity.
            dialog.findViewById(R.id.dialog_close).setOnClickListener(new ThirdSplashDismissListener(this, dialog));
            dialog.show();
        }
    }
}
