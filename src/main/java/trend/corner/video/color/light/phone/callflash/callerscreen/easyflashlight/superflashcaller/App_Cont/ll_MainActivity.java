/*
 * Main menu screen. onCreate loads a native ad into native_ad_container through a chain of builder
 * calls. It also copies a bundled default video to external storage and selects that copy when no
 * video has been chosen yet. Each menu button opens another screen and then shows the interstitial
 * if one has loaded. onResume creates that interstitial and registers a connectivity receiver,
 * which onPause unregisters. onActivityResult stores a picked video path or checks the overlay
 * permission, and the static bindNativeAdView fills a native ad view from a loaded ad.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import b4.AdListenerAdapter;
import b4.AdLoaderBuilder;
import b4.AdLoaderBuilderTask;
import b4.AdapterCreator;
import b4.AdsProvider;
import b4.AdsService;
import b4.ImageHolder;
import b4.NativeAdImpl;
import b4.NativeAdOptionsParcel;
import b4.NativeLoadedListenerAdapter;

import c3.AdLoader;
import c3.AdRequest;
import c3.InterstitialAd;
import c3.VideoController;
import c3.VideoOptions;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import androidx.appcompat.app.AppCompatActivity;

import e3.NativeAdOptions;
import e3.UnifiedNativeAd;

import app.splash2.SplashDataReceiver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.Ringtone.Harry_Fullscreen_Id_Music_List;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.led.LED;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

import u0.AdUtils;

import u5.InterstitialListener;
import u5.NativeAdListener;
import u5.NativeAdLoadedListener;
import u5.VideoCallback;

public class ll_MainActivity extends AppCompatActivity {
    /**
     * Set only on API 22 and lower in onCreate; it is static, so every instance of this activity
     * shares it.
     */
    public static String saveFolderPath;
    public SplashDataReceiver connectivityReceiver;
    public InterstitialAd interstitialAd;

    public AssetManager assetManager;
    /**
     * Starts at 1, is incremented in onCreate on old APIs, and is reset to 1 after the overlay
     * permission result.
     */
    public int launchCount = 1;
    public ImageView selectVideoIcon;
    public LinearLayout layoutbg;
    /**
     * Request codes that onActivityResult compares against to tell the two results apart.
     */
    public int overlayRequestCode = 26;
    public int videoPickRequestCode = 13;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        // Any result code other than RESULT_OK is ignored for video picking. The overlay settings screen
        // always reports cancelled, so its permission is checked whatever the result code.
        if (resultCode != RESULT_OK && requestCode != overlayRequestCode) {
            return;
        }
        if (requestCode == videoPickRequestCode) {
            // The "_data" column gives a file path. If the cursor is null or empty, or lacks that
            // column, path stays null and null is stored as selectedVideo.
            Cursor cursor = managedQuery(data.getData(), new String[]{"_data"}, null, null, null);
            if (cursor != null && cursor.getColumnIndex("_data") >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex("_data"));
            }
            SharedPreferences.Editor editor = getSharedPreferences("sp", MODE_PRIVATE).edit();
            editor.putString("selectedVideo", path);
            editor.commit();
        }
        if (requestCode == overlayRequestCode) {
            // On API 23 and above, a missing overlay permission makes finishAffinity close this
            // activity and those below it in the task. Older APIs skip the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                finishAffinity();
            }
            launchCount = 1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.colorcall_led_activity_main);
        layoutbg = (LinearLayout) findViewById(R.id.layoutbg);

        LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);

        String nativeAdUnitId = getString(R.string.admob_native);
        AdUtils.checkNotNull(this, "context cannot be null");
        AdsProvider adsProvider = AdsService.instance.provider;
        AdapterCreator adapterCreator = new AdapterCreator();
        // Each setter below can throw RemoteException, which is only logged, so a failed step does
        // not stop the remaining ones.
        AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderTask(adsProvider, this, nativeAdUnitId, adapterCreator).execute(this, false);
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this, nativeAdContainer);
        try {
            loaderBuilder.setUnifiedNativeAdLoadedListener(new NativeLoadedListenerAdapter(loadedListener));
        } catch (RemoteException e) {
            AdUtils.logWarning("Failed to add google native ad listener", e);
        }

        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(adOptions));
        } catch (RemoteException e) {
            AdUtils.logWarning("Failed to specify native ad options", e);
        }

        NativeAdListener adListener = new NativeAdListener(this);
        try {
            loaderBuilder.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
            AdUtils.logWarning("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // If build fails, adLoader stays null and no request is made.
            adLoader = new AdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            AdUtils.logError("Failed to build AdLoader.", e);
            adLoader = null;
        }

        // Without a loader the native slot simply stays empty.
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }


        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon goes through the dispatcher, so any registered back callbacks run
                // before the activity finishes.
                ll_MainActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });


        // Old-API branch: the folder is "<external storage>/_" plus the app label, so a label X
        // gives "<external storage>/_X". mkdir creates only that last level, and its result is not
        // checked.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.launchCount++;
            StringBuilder pathBuilder = new StringBuilder().append(Environment.getExternalStorageDirectory()).append("/_");
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = packageManager.getApplicationInfo(getApplicationInfo().packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // The label falls back to "Unknown"
            }
            // When the package lookup fails, applicationInfo stays null and "Unknown" is used as
            // the label.
            saveFolderPath = pathBuilder.append(applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "Unknown").toString();
            File file = new File(saveFolderPath);
            if (!file.exists()) {
                file.mkdir();
            }

            System.out.println("24_09_Jc " + this.launchCount);
        }

        assetManager = this.getAssets();
        this.selectVideoIcon = (ImageView) findViewById(R.id.selectVideoIcon);

        this.previewIcon = (ImageView) findViewById(R.id.previewIcon);
        this.ringtoneIcon = (ImageView) findViewById(R.id.ringtoneIcon);


        // Runs on every onCreate. It overwrites defaultv.mp4 under "<external storage>/<app_name>"
        // and selects that copy only while no video has been selected, so a pick is kept.
        InputStream in = getResources().openRawResource(R.raw.defaultv);
        String pathHeader = Environment.getExternalStorageDirectory().toString();
        File appFolder = new File(pathHeader, getResources().getString(R.string.app_name));
        if (!appFolder.exists()) {
            appFolder.mkdir();
        }
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates any existing defaultv.mp4, so each run writes a full
            // fresh copy.
            out = new FileOutputStream(new File(appFolder, "defaultv.mp4"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // A copy that cannot be written fails like any other IOException below.
            if (out == null) {
                throw new FileNotFoundException(new File(appFolder, "defaultv.mp4").getAbsolutePath());
            }
            // Copies in 1024-byte chunks; read returns -1 at end of stream, and the check treats
            // any value of 0 or less as the end.
            byte[] buff = new byte[1024];
            while (true) {
                int read = in.read(buff);
                if (read <= 0) {
                    break;
                }
                out.write(buff, 0, read);
            }
            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("sp", MODE_PRIVATE).edit();
            // contains is true even for a stored null, so a video pick that found no path still
            // stops the default from being selected.
            if (!getApplicationContext().getSharedPreferences("sp", MODE_PRIVATE).contains("selectedVideo")) {
                editor.putString("selectedVideo", new File(appFolder, "defaultv.mp4").getAbsolutePath());
            }
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here whether the copy succeeded or not; the raw input was
            // opened before the try, so it always needs closing.
            try {
                in.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public ImageView previewIcon;
    public ImageView ringtoneIcon;

    /**
     * Registers video lifecycle callbacks tied to this activity, then does the shared binding.
     */
    public static void populateNativeAdView(ll_MainActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new VideoCallback(activity));
        bindNativeAdView(nativeAd, adView);
    }

    /**
     * The part of populateNativeAdView that any screen's native ad view shares (layout
     * ad_unit_admob_med).
     */
    public static void bindNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Chooses the media slot: video content goes to the MediaView; otherwise the first image
        // goes to the ImageView if there is one, and if there are no images the MediaView is used.
        VideoController vc = nativeAd.getVideoController();

        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);

        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            // The cast requires the ad's concrete type to be NativeAdImpl; any other type throws
            // ClassCastException.
            NativeAdImpl nativeAdImpl = (NativeAdImpl) nativeAd;
            if (nativeAdImpl.images.size() != 0) {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);
                mainImageView.setImageDrawable(((ImageHolder) nativeAdImpl.images.get(0)).drawable);
            } else {
                adView.setMediaView(mediaView);
            }
        }

        // Registering each asset view tells the native ad view which child shows which asset, so
        // clicks and impressions are tracked on them.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Set the icon, if available
        NativeAdImpl iconSource = (NativeAdImpl) nativeAd;
        // A missing icon uses GONE so it frees its space, while missing price, store, rating and
        // advertiser below use INVISIBLE and keep their space.
        if (iconSource.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(iconSource.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }


        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }



    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial is created and loaded on every resume, replacing the previous one.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new InterstitialListener(this));
        this.connectivityReceiver = new SplashDataReceiver(this);
        // Registered here so that the unregister in onPause always has a matching registration;
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));


    }

    public final void showInterstitialAd() {
        // When the ad has not loaded yet, nothing is shown and the navigation goes ahead without
        // it.
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    public void onClickAddVideo(View view) {
        // The next screen is started first, and the interstitial, if it is ready, is shown over
        // it.
        startActivity(new Intent(getApplicationContext(), SelectActivityewrwrgf.class));
        showInterstitialAd();
    }

    public void onClickPreview(View view) {
        startActivity(new Intent(this, SelectCallButtonActivitysfrsefdsf.class));
        showInterstitialAd();
    }

    public void onClickRingtone(View view) {
        startActivity(new Intent(this, Harry_Fullscreen_Id_Music_List.class));
        showInterstitialAd();
    }

    public void onClickled(View view) {
        try {
            Runtime.getRuntime().exec("adb shell input keyevent 5");
        } catch (IOException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, LED.class));
        showInterstitialAd();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume for each resume and pause cycle.
        unregisterReceiver(this.connectivityReceiver);
    }
}
