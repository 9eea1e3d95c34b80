/*
 * Thank-you screen at the end of the exit flow. Four buttons each get a listener object bound to
 * this activity, and an AdLoader requests one unified native ad. NativeAdLoadedListener receives
 * the ad together with native_ad_container, and NativeAdCardListener gets the card for load
 * events. populateNativeAdView attaches video callbacks before handing the view binding to
 * ll_MainActivity.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.splash.CloseClickListener;
import app.splash.ContinueClickListener;
import app.splash.NativeAdCardListener;
import app.splash.NativeAdLoadedListener;
import app.splash.RateClickListener;
import app.splash.ThankYouAdCallback;
import app.splash.ThankYouClickListener;
import app.splashutil.AppConfig;
import app.splashutil.AppGridAdapter;

import c3.AdLoader;
import c3.AdRequest;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import e3.UnifiedNativeAd;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.ll_MainActivity;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

/**
 * Last screen of the exit flow: continue (back to the splash), close, rate, the store link and a
 * native-ad card.
 */
public class ThankYouActivity extends AppCompatActivity {

    /**
     * Passed to NativeAdCardListener, which handles the native ad's load events.
     */
    public CardView nativeAdCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        nativeAdCard = findViewById(R.id.native_ad_card);
        findViewById(R.id.continue_button).setOnClickListener(new ContinueClickListener(this));
        findViewById(R.id.close_button).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.rate_button).setOnClickListener(new RateClickListener(this));
        findViewById(R.id.more_apps_button).setOnClickListener(new ThankYouClickListener(this));

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.admob_native))
                .forUnifiedNativeAd(new NativeAdLoadedListener(this, (LinearLayout) findViewById(R.id.native_ad_container)))
                .withAdListener(new NativeAdCardListener(this, nativeAdCard))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Opens the store link read with the lists (AppConfig.acLink). */
    public static void handleClick(ThankYouActivity activity) {
        // Static and given the activity explicitly, so any object holding the activity can call
        // it; the link used is whatever AppConfig.acLink holds at the moment of the click.
        AppGridAdapter.openLink(activity, AppConfig.acLink);
    }

    public static void populateNativeAdView(ThankYouActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // The callbacks are set before binding, so a video ad already has ThankYouAdCallback
        // attached when the shared binder fills its view.
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new ThankYouAdCallback(activity));
        ll_MainActivity.bindNativeAdView(nativeAd, adView);
    }
}
