/*
 * Offers a fixed grid of remote theme videos plus a gallery picker, and opens the call preview for
 * whichever the user chooses. The choice is handed over through the static fields
 * selectedVideoPath and pickedFromGallery, which the preview reads in its onCreate; grid taps also
 * pass the grid position as the "POS" extra. A banner ad is built after the ad container has been
 * laid out and is paused, resumed and destroyed along with the activity. onActivityResult handles
 * both the gallery pick and the overlay-permission settings screen, and closes the whole task if
 * the overlay permission is still missing. A connectivity receiver is registered on each resume
 * and unregistered on each pause.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont;

import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import adapter.VideoGridAdapter;

import c3.AdRequest;
import c3.AdSize;
import c3.AdView;

import common.VideoItem;

import app.splashutil.CryptoUtils;

import androidx.appcompat.app.AppCompatActivity;

import h3.OnInitializationCompleteListener;

import java.util.ArrayList;

import app.splash2.SplashDataReceiver;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

import u0.AdUtils;

public class SelectActivityewrwrgf extends AppCompatActivity
{
    /**
     * Static so the preview can read it; gallery picks set it true and grid taps reset it to false
     * before the preview starts.
     */
    public static boolean pickedFromGallery = false;
    /**
     * Written just before the preview is started: a gallery file path, or a grid item's URL.
     */
    public static String selectedVideoPath;
    public AdView bannerAd;
    public FrameLayout adContainer;
    public GridView gridView;
    public ImageView backIcon;
    public TextView choosePickerButton;
    public ImageView noInternetIcon;
    public VideoGridAdapter videoAdapter;
    public ArrayList<VideoItem> videoItems = new ArrayList<>();
    /**
     * This code and videoPickRequestCode tell apart the two kinds of result handled in
     * onActivityResult.
     */
    public int overlayRequestCode = 26;
    public SplashDataReceiver networkReceiver;
    public int videoPickRequestCode = 13;

    /**
     * Runs through adContainer.post in onCreate, so the container usually has its laid-out width
     * by then.
     */
    public static void loadBannerAd(SelectActivityewrwrgf themeSelectionActivity) {
        themeSelectionActivity.bannerAd = new AdView(themeSelectionActivity);
        themeSelectionActivity.bannerAd.setAdUnitId(themeSelectionActivity.getString(R.string.Admob_Banner));
        // Clearing the container first keeps a single banner if this runs more than once.
        themeSelectionActivity.adContainer.removeAllViews();
        themeSelectionActivity.adContainer.addView(themeSelectionActivity.bannerAd);
        Display defaultDisplay = themeSelectionActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // Adaptive banner width: the container's width, or the screen width before layout.
        float containerWidth = themeSelectionActivity.adContainer.getWidth();
        // The width is converted from pixels to dp and truncated: a 1080-pixel container at
        // density 2.75 gives 1080 / 2.75 = 392.7, so a 392 dp adaptive banner is requested.
        themeSelectionActivity.bannerAd.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(themeSelectionActivity, (int) ((containerWidth == 0.0f ? displayMetrics.widthPixels : containerWidth) / density)));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
        themeSelectionActivity.bannerAd.loadAd(requestBuilder.build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored. The overlay settings screen always reports
        // cancelled, so its permission is checked whatever the result code.
        if (resultCode != RESULT_OK && requestCode != overlayRequestCode) {
            return;
        }
        if (requestCode == videoPickRequestCode) {
            // The "_data" column yields a file-system path. A null or empty cursor, or one without
            // that column, leaves selectedVideoPath null, and a toast is shown instead of opening
            // the preview.
            Cursor cursor = managedQuery(data.getData(), new String[]{"_data"}, null, null, null);
            if (cursor == null) {
                selectedVideoPath = null;
            } else {
                int columnIndex = cursor.getColumnIndex("_data");
                // moveToFirst is false on an empty cursor, which also leaves the path null.
                selectedVideoPath = columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
            }
            if (selectedVideoPath != null) {
                // The flag is set before the preview starts, so its onPrepared skips the download
                // and its apply button stores this path as it is.
                pickedFromGallery = true;
                startActivity(new Intent(this, COLORCALL_LED_CallActivitysefsdfs.class));
            } else {
                Toast.makeText(this, "Video Not Supported !", Toast.LENGTH_SHORT).show();
            }
        }
        // A video-pick result falls through to here and returns; canDrawOverlays exists only from
        // API 23, so older devices skip the check.
        if (requestCode != overlayRequestCode || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (!Settings.canDrawOverlays(this)) {
            // finishAffinity closes this activity and every activity below it in the same task.
            finishAffinity();
        }
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        // Finishing here also closes the screen when a registered back callback consumed the
        // event.
        finish();
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.colorcall_led_activity_select_activity);
        AdUtils.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(h3.InitializationStatus status) {
            }
        });
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // Posting defers the banner until after layout, when adContainer has a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                SelectActivityewrwrgf.loadBannerAd(SelectActivityewrwrgf.this);
            }
        });
        this.backIcon = (ImageView) findViewById(R.id.backIcon);
        this.choosePickerButton = (TextView) findViewById(R.id.Choose);
        this.noInternetIcon = (ImageView) findViewById(R.id.iv_nointernet);
        this.gridView = (GridView) findViewById(R.id.callScreenGrid);
        this.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectActivityewrwrgf.this.onBackPressed();
            }
        });
        this.choosePickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");
                SelectActivityewrwrgf.this.startActivityForResult(intent, SelectActivityewrwrgf.this.videoPickRequestCode);
            }
        });
        this.videoItems.clear();
        // Fourteen items, each URL being the decrypted base prefix followed by a file name; list
        // order is the grid position later sent as "POS".
        this.videoItems.add(new VideoItem(CryptoUtils.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D735239E5C2926ABF8C5F36A2123E6CCF38977F2F155B47411DFE14F30E35705789") + "them2.mp4"));
        this.videoItems.add(new VideoItem(CryptoUtils.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D735239E5C2926ABF8C5F36A2123E6CCF38977F2F155B47411DFE14F30E35705789") + "v13.mp4"));
        this.videoItems.add(new VideoItem(CryptoUtils.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D735239E5C2926ABF8C5F36A2123E6CCF38977F2F155B47411DFE14F30E35705789") + "video_008.mp4"));
        this.videoItems.add(new VideoItem(CryptoUtils.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D735239E5C2926ABF8C5F36A2123E6CCF38977F2F155B47411DFE14F30E35705789") + "video_006.mp4"));
        this.videoItems.add(new VideoItem(CryptoUtils.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D735239E5C2926ABF8C5F36A2123E6CCF38977F2F155B47411DFE14F30E35705789") + "them1.mp4"));
        this.videoItems.add(new VideoItem(CryptoUtils.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D735239E5C2926ABF8C5F36A2123E6CCF38977F2F155B47411DFE14F30E35705789") + "video_007.mp4"));
        this.videoItems.add(new VideoItem(CryptoUtils.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D735239E5C2926ABF8C5F36A2123E6CCF38977F2F155B47411DFE14F30E35705789") + "video_003.mp4"));
        this.videoItems.add(new VideoItem(CryptoUtils.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D735239E5C2926ABF8C5F36A2123E6CCF38977F2F155B47411DFE14F30E35705789") + "v04.mp4"));
        this.videoItems.add(new VideoItem(CryptoUtils.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D735239E5C2926ABF8C5F36A2123E6CCF38977F2F155B47411DFE14F30E35705789") + "video_005.mp4"));
        this.videoItems.add(new VideoItem(CryptoUtils.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D735239E5C2926ABF8C5F36A2123E6CCF38977F2F155B47411DFE14F30E35705789") + "v05.mp4"));
        this.videoItems.add(new VideoItem(CryptoUtils.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D735239E5C2926ABF8C5F36A2123E6CCF38977F2F155B47411DFE14F30E35705789") + "them5.mp4"));
        this.videoItems.add(new VideoItem(CryptoUtils.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D735239E5C2926ABF8C5F36A2123E6CCF38977F2F155B47411DFE14F30E35705789") + "v08.mp4"));
        this.videoItems.add(new VideoItem(CryptoUtils.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D735239E5C2926ABF8C5F36A2123E6CCF38977F2F155B47411DFE14F30E35705789") + "video_004.mp4"));
        this.videoItems.add(new VideoItem(CryptoUtils.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D735239E5C2926ABF8C5F36A2123E6CCF38977F2F155B47411DFE14F30E35705789") + "video_002.mp4"));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reset because the static flag may still be true from an earlier gallery pick.
                pickedFromGallery = false;
                Intent intent = new Intent(SelectActivityewrwrgf.this, COLORCALL_LED_CallActivitysefsdfs.class);
                // String concatenation turns the item's url into a String; a null url would become
                // the text "null".
                selectedVideoPath = "" + SelectActivityewrwrgf.this.videoItems.get(position).url;
                // The grid position travels as "POS", which the preview reads back with a default
                // of -1.
                intent.putExtra("POS", position);
                SelectActivityewrwrgf.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // bannerAd stays null until the posted loadBannerAd has run, hence the checks here and in
        // onPause and onResume.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.bannerAd != null) {
            this.bannerAd.pause();
        }
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        // Redraws the grid on return from the preview, where applying a theme may have changed
        // VideoGridAdapter.selectedPosition.
        if (this.videoAdapter != null) {
            this.videoAdapter.notifyDataSetChanged();
        }
        super.onResume();
        if (this.bannerAd != null) {
            this.bannerAd.resume();
        }
        // A new receiver is made on each resume so that onPause always unregisters the one
        // registered here.
        networkReceiver = new SplashDataReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * doInBackground has no work, so this task's whole effect is in onPostExecute, which runs on
     * the main thread and binds videoItems to the grid through a new VideoGridAdapter.
     */
    public class GridLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The adapter is stored in videoAdapter so onResume can refresh it later.
            SelectActivityewrwrgf.this.videoAdapter = new VideoGridAdapter(SelectActivityewrwrgf.this, SelectActivityewrwrgf.this.videoItems);
            SelectActivityewrwrgf.this.gridView.setAdapter(SelectActivityewrwrgf.this.videoAdapter);
        }
    }
}
