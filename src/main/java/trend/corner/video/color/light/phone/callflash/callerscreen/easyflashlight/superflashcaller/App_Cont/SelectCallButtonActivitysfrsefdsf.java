/*
 * Lets the user pick a pair of call answer and reject button images from the app's assets, and
 * shows an adaptive banner ad. onCreate sets the default font, inflates the layout, posts the
 * banner setup, wires the grid click and then starts AssetListLoader. The loader fills
 * answerImages and rejectImages off the main thread and only then installs the ImageGridAdapter. A
 * tap saves the matching asset URLs under "answer" and "reject" in the "sp" preferences, so the
 * click handler depends on both lists having been filled by the loader.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import c3.AdRequest;
import c3.AdSize;
import c3.AdView;

import androidx.appcompat.app.AppCompatActivity;

import h3.InitializationStatus;
import h3.OnInitializationCompleteListener;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import a6.ImageGridAdapter;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

import u0.AdUtils;

public class SelectCallButtonActivitysfrsefdsf extends AppCompatActivity {
    /**
     * Runs in three phases: onPreExecute and onPostExecute run on the main thread, and
     * doInBackground lists the asset folders between them.
     */
    public class AssetListLoader extends AsyncTask<Void, String, Void> {
        public AssetListLoader() {
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The lists are emptied on the main thread before the background listing starts.
            SelectCallButtonActivitysfrsefdsf.this.answerImages.clear();
            SelectCallButtonActivitysfrsefdsf.this.rejectImages.clear();
        }

        @Override
        public final Void doInBackground(Void[] params) {
            SelectCallButtonActivitysfrsefdsf activity = SelectCallButtonActivitysfrsefdsf.this;
            ArrayList<String> answers = new ArrayList<>();
            try {
                // AssetManager.list gives bare names inside "answer_image", so the click handler
                // must prefix the folder URL to each name.
                String[] names = activity.getAssets().list("answer_image");
                if (names.length > 0) {
                    for (String name : names) {
                        answers.add(name);
                    }
                }
            } catch (Exception e) {
                // An unreadable asset folder leaves the list empty
            }
            // A fresh list is assigned instead of adding to the old one, and the adapter that
            // reads it is only built in onPostExecute.
            activity.answerImages = answers;
            ArrayList<String> rejects = new ArrayList<>();
            try {
                String[] names = activity.getAssets().list("reject_image");
                if (names.length > 0) {
                    for (String name : names) {
                        rejects.add(name);
                    }
                }
            } catch (Exception e) {
                // An unreadable asset folder leaves the list empty
            }
            activity.rejectImages = rejects;
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The nth answer image is paired with the nth reject image in listing order, because
            // clicks index both lists with the same position.
            SelectCallButtonActivitysfrsefdsf.this.adapter = new ImageGridAdapter(SelectCallButtonActivitysfrsefdsf.this, SelectCallButtonActivitysfrsefdsf.this.answerImages, SelectCallButtonActivitysfrsefdsf.this.rejectImages);
            SelectCallButtonActivitysfrsefdsf.this.gridView.setAdapter(SelectCallButtonActivitysfrsefdsf.this.adapter);
        }
    }

    public GridView gridView;
    /**
     * Asset file names relative to "answer_image", indexed by grid position.
     */
    public ArrayList<String> answerImages = new ArrayList<>();
    public FrameLayout adContainer;
    /**
     * Null until setupBannerAd runs, which is why onPause, onResume and onDestroy check it first.
     */
    public AdView adBanner;

    public ImageGridAdapter adapter;

    public ArrayList<String> rejectImages = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The font is configured before the layout is inflated, so its text gets that font.
        CalligraphyConfig.Builder builder = new CalligraphyConfig.Builder();
        builder.setDefaultFontPath("fonts/Montserrat-Regular.otf");
        CalligraphyConfig.initDefault(builder.build());
        setContentView(R.layout.colorcall_led_activity_select_call_button);
        // The completion callback does nothing, so the banner request does not wait for
        // initialization.
        AdUtils.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // post delays the banner setup to a later main-thread pass, when the container has usually
        // been laid out and has a width.
        this.adContainer.post(new Runnable() {
            @Override
            public void run() {
                SelectCallButtonActivitysfrsefdsf.setupBannerAd(SelectCallButtonActivitysfrsefdsf.this);
            }
        });

        this.gridView = (GridView) findViewById(R.id.callScreenGrid);

        // The tapped position indexes both lists. rejectImages must have more entries than that, or
        // get throws IndexOutOfBoundsException.
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                SharedPreferences.Editor editor = getSharedPreferences("sp", MODE_PRIVATE).edit();
                editor.putString("answer", "file:///android_asset/answer_image/" + SelectCallButtonActivitysfrsefdsf.this.answerImages.get(position));
                editor.commit();
                SharedPreferences.Editor editor2 = getSharedPreferences("sp", MODE_PRIVATE).edit();
                editor2.putString("reject", "file:///android_asset/reject_image/" + SelectCallButtonActivitysfrsefdsf.this.rejectImages.get(position));
                editor2.commit();
                // The grid rebinds its cells after the preferences change.
                SelectCallButtonActivitysfrsefdsf.this.adapter.notifyDataSetChanged();
            }
        });
        // The loader starts only after the click listener is set; until it finishes the grid has
        // no adapter.
        new AssetListLoader().execute();

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Calligraphy's inflater applies the configured default font to the inflated text views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onPause() {
        if (this.adBanner != null) {
            this.adBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adBanner != null) {
            this.adBanner.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (this.adBanner != null) {
            this.adBanner.destroy();
        }
        super.onDestroy();
    }

    /**
     * Expects adContainer to be set already; onCreate assigns it before posting this call.
     */
    public static void setupBannerAd(SelectCallButtonActivitysfrsefdsf activity) {
        activity.adBanner = new AdView(activity);
        activity.adBanner.setAdUnitId(activity.getString(R.string.Admob_Banner));
        // Clearing the container first means a repeated call leaves only the newest banner in it.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adBanner);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float width = activity.adContainer.getWidth();
        // The container has no width before layout, so fall back to the screen width
        if (width == 0.0f) {
            width = displayMetrics.widthPixels;
        }
        // The adaptive size needs dp, so the pixel width is divided by density: 1080 px at density
        // 2.625 gives 411.43, which is cast to 411.
        activity.adBanner.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / density)));
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        activity.adBanner.loadAd(builder.build());
    }
}
