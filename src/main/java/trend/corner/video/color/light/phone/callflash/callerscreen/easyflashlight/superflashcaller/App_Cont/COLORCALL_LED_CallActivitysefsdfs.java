/*
 * Shows a full-screen mock incoming call that plays the chosen video silently on a loop behind
 * answer and reject buttons, and lets the user apply that video as the call theme. The video comes
 * from SelectActivityewrwrgf's static selectedVideoPath and pickedFromGallery, which must be set
 * before this screen starts. For a grid pick, a VideoLoadTask starts once the player is prepared,
 * copies the video to external storage, and shows the apply button only after that succeeds.
 * Applying writes a path under "selectedVideo" in the "sp" preferences and copies the grid
 * position into VideoGridAdapter.selectedPosition. A connectivity receiver is registered on each
 * resume and unregistered on each pause.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import adapter.VideoGridAdapter;

import common.ViewSizer;

import androidx.appcompat.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.splash2.SplashDataReceiver;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

import com.bumptech.glide.Glide;

public class COLORCALL_LED_CallActivitysefsdfs extends AppCompatActivity
{
    /**
     * These text views are static, so they point at the views of the most recently created screen;
     * they are assigned at the end of onCreate and stay null before that.
     */
    public static TextView callStateText;
    public static Context instance;
    public static TextView callerNameText;
    public static TextView callerNumberText;
    public SplashDataReceiver networkReceiver;
    public ImageView answerButton;
    public ImageView callerImage;
    public ImageView rejectButton;
    public ProgressBar progressBar;
    /**
     * Created in onPrepared, and only for grid picks.
     */
    public VideoLoadTask loadTask;
    public ImageView noInternetIcon;
    public int position;
    public VideoView videoView;
    public String videoUrl;
    public TextView applyButton;
    /**
     * Set in VideoLoadTask.onPostExecute to the target file's absolute path whenever the task got
     * that far, even when the download then failed; stored as the theme for grid picks.
     */
    public String localPath;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The status bar is hidden during the preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This sets the process-wide default font again each time this screen is created.
        CalligraphyConfig.Builder builder = new CalligraphyConfig.Builder();
        builder.setDefaultFontPath("fonts/Montserrat-Regular.otf");
        CalligraphyConfig.initDefault(builder.build());
        // The layout is inflated after the font is configured, so its text gets that font.
        setContentView(R.layout.colorcall_led_call_activity);
        instance = this;
        videoView = (VideoView) findViewById(R.id.callVideo);
        // "POS" defaults to -1 when the extra is absent (a gallery pick), so applying marks no grid
        // theme. It is copied into VideoGridAdapter.selectedPosition when the theme is applied.
        position = getIntent().getIntExtra("POS", -1);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        noInternetIcon = (ImageView) findViewById(R.id.iv_nointernet);
        answerButton = (ImageView) findViewById(R.id.answerButton);
        rejectButton = (ImageView) findViewById(R.id.rejectButton);
        callerImage = (ImageView) findViewById(R.id.cellerImage);
        applyButton = (TextView) findViewById(R.id.applybtn);
        new ViewSizer(this).setViewSize(callerImage, 457, 457, 0, 0, 0, 0, Gravity.CENTER);
        new ViewSizer(this).setButtonSize(answerButton, 225, 225, 0, 0, 0, 0, Gravity.CENTER);
        new ViewSizer(this).setButtonSize(rejectButton, 225, 225, 0, 0, 0, 0, Gravity.CENTER);
        // The button images come from the "answer" and "reject" keys in the "sp" preferences,
        // falling back to bundled asset images; Glide loads either kind of URI.
        String answerImage = getSharedPreferences("sp", MODE_PRIVATE).getString("answer", "file:///android_asset/answer_image/accept_3d.png");
        String rejectImage = getSharedPreferences("sp", MODE_PRIVATE).getString("reject", "file:///android_asset/reject_image/decline_3d.png");
        Glide.with(this).load(answerImage).into(answerButton);
        Glide.with(this).load(rejectImage).into(rejectButton);
        // Both buttons only close the preview; no call is answered or rejected here.
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                COLORCALL_LED_CallActivitysefsdfs.this.finish();
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                COLORCALL_LED_CallActivitysefsdfs.this.finish();
            }
        });
        // Either a remote grid URL or a gallery file path, as set by SelectActivityewrwrgf just
        // before starting this screen.
        videoUrl = SelectActivityewrwrgf.selectedVideoPath;
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping with zero volume on both channels makes the preview silent and endless,
                // like a ringing-screen background.
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0.0f, 0.0f);
                // A gallery video is already on the device, so the apply button appears at once
                // and no download runs.
                if (SelectActivityewrwrgf.pickedFromGallery) {
                    COLORCALL_LED_CallActivitysefsdfs.this.progressBar.setVisibility(View.GONE);
                    COLORCALL_LED_CallActivitysefsdfs.this.applyButton.setVisibility(View.VISIBLE);
                    return;
                }
                // The download starts only after the player prepared the URL, so a URL that never
                // prepares never triggers a download.
                COLORCALL_LED_CallActivitysefsdfs.this.loadTask = new VideoLoadTask();
                COLORCALL_LED_CallActivitysefsdfs.this.loadTask.execute(COLORCALL_LED_CallActivitysefsdfs.this.videoUrl);
            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copied for gallery picks too, where position is -1.
                VideoGridAdapter.selectedPosition = COLORCALL_LED_CallActivitysefsdfs.this.position;
                if (SelectActivityewrwrgf.pickedFromGallery) {
                    // commit writes synchronously, so the stored path is on disk before the toast
                    // appears.
                    SharedPreferences.Editor edit = COLORCALL_LED_CallActivitysefsdfs.this.getApplicationContext().getSharedPreferences("sp", MODE_PRIVATE).edit();
                    edit.putString("selectedVideo", COLORCALL_LED_CallActivitysefsdfs.this.videoUrl);
                    edit.commit();
                    Toast.makeText(COLORCALL_LED_CallActivitysefsdfs.this, "Theme Applied Successful...", Toast.LENGTH_SHORT).show();
                    // A gallery theme leaves the user on the preview, while a grid theme goes back
                    // to the list below.
                    return;
                }
                SharedPreferences.Editor edit = COLORCALL_LED_CallActivitysefsdfs.this.getApplicationContext().getSharedPreferences("sp", MODE_PRIVATE).edit();
                // Stores the downloaded copy rather than the remote URL, so the theme plays from
                // local storage.
                edit.putString("selectedVideo", COLORCALL_LED_CallActivitysefsdfs.this.localPath);
                edit.commit();
                Toast.makeText(COLORCALL_LED_CallActivitysefsdfs.this, "Theme Applied Successful...", Toast.LENGTH_SHORT).show();
                COLORCALL_LED_CallActivitysefsdfs.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
        callerNameText = (TextView) findViewById(R.id.callerName);
        callerNumberText = (TextView) findViewById(R.id.callerNumber);
        callStateText = (TextView) findViewById(R.id.callStae);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Calligraphy's inflater applies the configured default font to the inflated text views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registration in onResume; each pause unregisters the receiver created by the
        // preceding resume.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        networkReceiver = new SplashDataReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    // Downloads the video into the app's folder on external storage unless it is already there.
    public class VideoLoadTask extends AsyncTask<String, Void, String> {
        /**
         * True once the app folder exists or was created; onPostExecute also requires it before
         * showing the apply button.
         */
        public boolean success = false;
        public File file;
        /**
         * Stays empty when the URL has no '/' after its first character.
         */
        public String fileName = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... urls) {
            // urls[0] is the URL to fetch. The file name below is taken from videoUrl, which is
            // the same string.
            try {
                // File name is the part of the URL after the last '/'.
                for (int length = COLORCALL_LED_CallActivitysefsdfs.this.videoUrl.length() - 1; length > 0; length--) {
                    if (COLORCALL_LED_CallActivitysefsdfs.this.videoUrl.charAt(length) == '/') {
                        this.fileName = COLORCALL_LED_CallActivitysefsdfs.this.videoUrl.substring(length + 1);
                        break;
                    }
                }
                // The folder is named by the app_name string resource and sits at the root of
                // external storage.
                File file = new File(Environment.getExternalStorageDirectory().toString(), COLORCALL_LED_CallActivitysefsdfs.this.getResources().getString(R.string.app_name));
                // mkdir creates only this one level, which is enough because the parent is the
                // storage root.
                if (file.exists() || file.mkdir()) {
                    this.success = true;
                }
                if (this.success) {
                    this.file = new File(file, this.fileName);
                    // A file with this name is reused as it is, so each video is fetched once and
                    // later previews skip the network.
                    if (this.file.exists()) {
                        return "yes";
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(urls[0]).openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    // No request body: output would turn the GET into a POST.
                    httpURLConnection.setDoOutput(false);
                    httpURLConnection.connect();
                    // The input stream is opened first: on an HTTP error it throws before the
                    // file exists, so no empty file is left to pass for a download next time.
                    InputStream inputStream = httpURLConnection.getInputStream();
                    FileOutputStream fileOutputStream = new FileOutputStream(new File(file, this.fileName));
                    try {
                        // Copies in 1024-byte chunks until read returns -1 at end of stream; a 0
                        // would also stop the loop.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    } finally {
                        // The finally block closes both streams and disconnects on success as well
                        // as when a read or write throws, before the catch below deletes the file.
                        fileOutputStream.close();
                        inputStream.close();
                        httpURLConnection.disconnect();
                    }
                    return "yes";
                }
            } catch (Exception e) {
                // A download that broke off midway leaves no partial file to pass for a finished
                // one next time. A file that was already there returned "yes" above.
                if (this.file != null) {
                    this.file.delete();
                }
            }
            // Reached when the folder could not be created or any step threw.
            return "no";
        }

        @Override
        public void onPostExecute(String result) {
            // localPath is set from the file even on failure, because file is assigned before the
            // download starts.
            if (this.file != null) {
                COLORCALL_LED_CallActivitysefsdfs.this.localPath = this.file.getAbsolutePath();
            }
            // Both "yes" paths mean the file is present, either reused or freshly written.
            if (result.equals("yes") && this.success && COLORCALL_LED_CallActivitysefsdfs.this.progressBar != null) {
                COLORCALL_LED_CallActivitysefsdfs.this.progressBar.setVisibility(View.GONE);
                COLORCALL_LED_CallActivitysefsdfs.this.applyButton.setVisibility(View.VISIBLE);
            } else if (result.equals("no")) {
                // A failed download stops the spinner and tells the user.
                COLORCALL_LED_CallActivitysefsdfs.this.progressBar.setVisibility(View.GONE);
                Toast.makeText(COLORCALL_LED_CallActivitysefsdfs.this, "Download Failed !", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
