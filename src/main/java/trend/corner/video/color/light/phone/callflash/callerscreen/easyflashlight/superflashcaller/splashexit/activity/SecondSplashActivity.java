/*
 * Second splash screen: it shows the splash app list kept in AppConfig and, on Android 6.0 and
 * later, asks for the draw-over-other-apps permission when it is missing. Each onResume builds a
 * new interstitial, starts loading it and registers a SplashDataReceiver, which onPause
 * unregisters. The start button opens ThirdSplashActivity and then shows the interstitial if it
 * has loaded, leaving this screen on the back stack. Back goes through an OnBackPressedCallback to
 * ExitActivity and finishes this screen.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.splash.InterstitialAdListener;
import app.splash.OverlayPermissionListener;
import app.splash2.SplashDataReceiver;
import app.splashmodel.AppInfo;
import app.splashutil.AppConfig;
import app.splashutil.AppGridAdapter;
import app.splashutil.AppListLoader;
import app.splashutil.CryptoUtils;

import c3.AdRequest;
import c3.InterstitialAd;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

/**
 * Shows the cross-promotion list and asks for the overlay permission. Start leads to
 * ThirdSplashActivity; back opens ExitActivity.
 */
public class SecondSplashActivity extends AppCompatActivity implements AppListLoader.AppListScreen {

    /**
     * Request code onActivityResult looks for; results carrying any other code are not checked.
     */
    public static final int REQUEST_OVERLAY = 1;

    public InterstitialAd interstitialAd;
    public AppListLoader dataLoader = new AppListLoader();
    public SplashDataReceiver connectivityReceiver;
    public ImageView adImage;
    public ImageView noDataImage;
    public GridView appGrid;
    /**
     * Set only when the permission was missing at creation; OverlayPermissionListener receives
     * this activity for the positive button.
     */
    public MaterialDialog overlayDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_splash);
        adImage = findViewById(R.id.ad_image);
        noDataImage = findViewById(R.id.no_data_image);
        appGrid = findViewById(R.id.app_grid);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SecondSplashActivity.this, ThirdSplashActivity.class));
                // The next screen is started first and the ad is shown second; when no ad has
                // loaded, only the navigation happens.
                showInterstitialAd();
            }
        });
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(SecondSplashActivity.this, ExitActivity.class));
                finish();
            }
        });
        // The list already in memory shows at once; SplashDataReceiver refreshes it.
        showApps(AppConfig.splashAppList);

        // Settings.canDrawOverlays exists from API 23; below that the version check short-circuits
        // and no dialog is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            overlayDialog = new MaterialDialog.Builder(this)
                    .title(R.string.overlay_title)
                    .content(R.string.overlay_content)
                    .positiveText(R.string.overlay_allow)
                    .negativeText(R.string.overlay_later)
                    .onPositive(new OverlayPermissionListener(this))
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rechecks the permission on return: coming back without granting it gives a long toast,
        // and a grant shows nothing.
        if (requestCode == REQUEST_OVERLAY && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            Toast.makeText(this, R.string.overlay_denied, Toast.LENGTH_LONG).show();
        }
    }

    /** Loads the splash list, or with exit the exit list that ExitActivity shows later. */
    public void loadApps(boolean exit) {
        // The exit flag decides which of the two encrypted constants CryptoUtils.decrypt turns
        // into the address, and the same flag is handed on to the loader.
        String url = exit ? CryptoUtils.decrypt("077F29A3B66071B8092316DD1FE62C69936521F0D241B81B37EEC308AEBB284F")
                : CryptoUtils.decrypt("077F29A3B66071B8092316DD1FE62C691AF0336F308992F8D46EEBF5E321FFCB");
        dataLoader.loadApps(this, url, exit);
    }

    @Override
    public void showApps(ArrayList<AppInfo> apps) {
        AppGridAdapter adapter = new AppGridAdapter(this, apps);
        appGrid.setAdapter(adapter);
        appGrid.setOnItemClickListener(adapter);
        // Exactly one of the two images is visible: with 5 apps the ad image shows and noDataImage
        // is gone, with 0 it is the reverse.
        adImage.setVisibility(apps.size() > 0 ? View.VISIBLE : View.GONE);
        noDataImage.setVisibility(apps.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public final void showInterstitialAd() {
        // Null before the first onResume and not loaded while its request is pending, so a tap in
        // that time just skips the ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new ad object on every resume, so coming back from the next screen loads a fresh
        // interstitial instead of reusing one that was already shown.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        // Registered here and unregistered in onPause, as in ll_MainActivity.
        connectivityReceiver = new SplashDataReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }
}
