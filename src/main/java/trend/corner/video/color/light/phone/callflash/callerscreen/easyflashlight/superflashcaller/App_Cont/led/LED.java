/*
 * Runs a flashlight page with two modes that exclude each other, a steady torch and a repeating
 * SOS blink, plus a button that opens ScreenLightActivity and may show an interstitial. The blink
 * runs on the main-thread Handler: FlashTask opens the flash and starts a runnable that re-posts
 * itself every flashDelay ms and calls toggleFlash. toggleFlash counts each turn-off in
 * flashCount, so a burst ends after maxFlashes offs and is followed by a longer gap. The click
 * handler, the runnable and stopFlashing share sosIdle, flashOff and flashRunnable, and
 * stopFlashing removes the current runnable and releases the flash.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.led;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import ads.InterstitialListener;

import c3.AdRequest;
import c3.AdSize;
import c3.AdView;
import c3.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import flash.FlashController;

import h3.InitializationStatus;
import h3.OnInitializationCompleteListener;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

import u0.AdUtils;

public class LED extends AppCompatActivity implements View.OnClickListener {

    public FlashController sosFlash;
    public ImageView sosView;
    public ImageView torchView;
    /**
     * Counts turn-offs in the current burst; FlashTask and the end-of-burst branch reset it to 0.
     */
    public int flashCount = 0;

    public Handler handler = new Handler();
    /**
     * Holds whichever runnable is currently scheduled, so stopFlashing can remove it. Being
     * static, it is shared by every LED instance.
     */
    public static Runnable flashRunnable;
    /**
     * True while no blink is running; the tick runnable reads it each time it fires and stops
     * itself when it finds it true.
     */
    public boolean sosIdle = true;
    /**
     * With flashDelay 200, each counted off takes two toggles, so a burst of 6 offs lasts about 12
     * ticks of 200 ms, then waits flashDelay + 200 = 400 ms before the next burst.
     */
    public static int maxFlashes = 6;
    public static int flashDelay = 200;
    public FlashController torchFlash;

    /**
     * True while the torch is unlit; the torch button flips it on each press.
     */
    public boolean torchOff = true;
    public boolean flashOff;
    public AdView bannerAd;
    public FrameLayout adContainer;
    public InterstitialAd interstitialAd;

    /**
     * flashOff true means the light was last turned on, so this call turns it off and counts it;
     * otherwise it turns the light on. Controller failures are only logged, so the state flips and
     * the count advances even if the hardware call failed.
     */
    public static void toggleFlash(LED led) {
        if (led.flashOff) {

            try {
                led.sosFlash.turnOff();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            led.flashCount++;
            led.flashOff = false;
        } else {
            try {
                led.sosFlash.turnOn();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            led.flashOff = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_led);

        AdUtils.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        adContainer = findViewById(R.id.ad_view_container);
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd(LED.this);
            }
        });

        final View backBtn = this.findViewById(R.id.back);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });


        Thread.currentThread().interrupt();
        // Gives stopFlashing a runnable to remove even before SOS is first started.
        flashRunnable = new FlashTask();


        // Reopened by every FlashTask run and released by stopFlashing, so one reference serves
        // repeated start/stop cycles.
        this.sosFlash = FlashController.getInstance(this);

        this.sosView = this.findViewById(R.id.sos);
        findViewById(R.id.screen_light).setOnClickListener(this);
        torchView = findViewById(R.id.torch);
        torchView.setOnClickListener(this);
        sosView.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.screen_light) {
            // The new activity starts first; the interstitial shows on top only if the one loaded
            // in onResume is ready.
            startActivity(new Intent(this, ScreenLightActivity.class));
            if (interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        } else if (id == R.id.sos) {
            // Starting SOS disables the torch button and starting the torch disables SOS, so only
            // one mode drives the flash at a time.
            if (sosIdle) {
                sosIdle = false;
                sosView.setImageResource(R.drawable.stopsos);

                torchView.setEnabled(false);
                // Each start runs a fresh FlashTask, which opens the flash and begins a new burst;
                // the field may still hold the step runnable of the previous run.
                LED.flashRunnable = new FlashTask();
                handler.post(LED.flashRunnable);

            } else {
                sosIdle = true;
                sosView.setImageResource(R.drawable.mysospresss);
                torchView.setEnabled(true);
                stopFlashing();
            }
        } else if (id == R.id.torch) {
            if (torchOff) {
                torchOff = false;
                torchView.setImageResource(R.drawable.stoptorch);
                sosView.setEnabled(false);
                // Obtained on every torch start and then opened before turnOn. Failures are only
                // logged, so the button state still flips.
                torchFlash = FlashController.getInstance(this);
                try {
                    torchFlash.open();
                    torchFlash.turnOn();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            } else {
                torchOff = true;
                torchView.setImageResource(R.drawable.mytorchpress);
                sosView.setEnabled(true);
                try {
                    torchFlash.turnOff();
                    torchFlash.release();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The outer catch lets the banner be destroyed and super.onDestroy run even if stopping
        // the flash throws.
        try {
            flashOff = true;
            stopFlashing();
            try {
                torchFlash.turnOff();
                torchFlash.release();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial is requested on every resume, so the one onClick checks belongs to
        // the current visit.
        interstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));


        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialListener(this));
        if (bannerAd != null) {
            bannerAd.resume();
        }

    }

    public void stopFlashing() {
        // Removes only the runnable now in flashRunnable; the tick loop keeps that field pointing
        // at itself.
        handler.removeCallbacks(flashRunnable);
        flashOff = true;
        try {
            sosFlash.turnOff();
            sosFlash.release();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads banner ad.
     *
     */
    public static void loadBannerAd(LED led) {
        led.bannerAd = new AdView(led);
        led.bannerAd.setAdUnitId(led.getString(R.string.Admob_Banner));

        led.adContainer.removeAllViews();
        led.adContainer.addView(led.bannerAd);


        Display display = led.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = led.adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are converted to dp and truncated: 1440 px at density 3.5 gives 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(led, adWidth);
        led.bannerAd.setAdSize(adSize);

        // Register a test device on the request.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();
        led.bannerAd.loadAd(adRequest);
    }

    public class FlashTask implements Runnable {

        @Override
        @SuppressLint("WrongConstant")
        public void run() {
            // Each run starts a burst count from zero, whatever the previous run left behind.
            flashCount = 0;
            try {
                // If opening or turning on throws, nothing is posted and the outer catch shows the
                // toast instead.
                sosFlash.open();
                sosFlash.turnOn();
                // This first toggle acts on the flashOff value left by the previous run or by
                // stopFlashing.
                toggleFlash(LED.this);
                LED.this.handler.postDelayed(new Runnable() {
                    // Toggles the flash until a burst is complete, then pauses before the next burst.
                    public void run() {
                        // When a burst ends, a stopped SOS is cleaned up; otherwise the next tick
                        // is posted after the longer gap. This tick makes no toggle and clears the
                        // count.
                        if (LED.this.flashCount >= maxFlashes) {
                            if (LED.this.sosIdle) {
                                LED.flashRunnable = this;
                                LED.this.stopFlashing();
                                LED.this.handler.removeCallbacks(this);
                            } else {
                                LED.flashRunnable = this;
                                LED.this.handler.postDelayed(this, LED.flashDelay + 200);
                            }
                            flashCount = 0;
                            return;
                        }
                        // The stop check runs on every tick. While running, the next tick is
                        // posted before toggling, so flashRunnable always names the pending one.
                        if (LED.this.sosIdle) {
                            LED.this.stopFlashing();
                            LED.flashRunnable = this;
                            LED.this.handler.removeCallbacks(this);
                        } else {

                            LED.this.handler.postDelayed(this, LED.flashDelay);
                            LED.flashRunnable = this;
                        }
                        try {
                            LED.toggleFlash(LED.this);
                        } catch (Exception e) {
                            // An exception out of toggleFlash removes the tick just posted, which
                            // ends the blink.
                            LED.this.handler.removeCallbacks(this);
                        }
                    }
                }, flashDelay);
            } catch (Throwable e) {
                try {
                    e.printStackTrace();
                    // Shown on the UI thread, since FlashTask runs through the main-thread
                    // handler.
                    Toast.makeText(LED.this, "Flash on Call and SMS did not work because camera is being used by other app.", Toast.LENGTH_LONG).show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

}
