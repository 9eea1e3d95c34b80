/*
 * Exit screen: it shows the exit app list held in AppConfig, a rate button that pulses before
 * RateAnimationListener takes over, and an exit button that opens ThankYouActivity and finishes
 * this screen. While AppConfig reports "Rate_Dialog" as false, each onCreate also builds and shows
 * a rate dialog whose two buttons get listeners bound to that dialog. Between onResume and onPause
 * a SplashDataReceiver listens for connectivity changes. The receiver is given this activity,
 * which as an AppListScreen offers showApps for a new list.
 */
package trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import app.splash.DismissDialogClickListener;
import app.splash.RateAnimationListener;
import app.splash.RateDialogClickListener;
import app.splash2.SplashDataReceiver;
import app.splashmodel.AppInfo;
import app.splashutil.AppConfig;
import app.splashutil.AppGridAdapter;
import app.splashutil.AppListLoader;

import java.util.ArrayList;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

/**
 * Exit screen: the exit list, a rate button, and the rate dialog while "Rate_Dialog" is unset.
 * Exit leads to ThankYouActivity.
 */
public class ExitActivity extends AppCompatActivity implements AppListLoader.AppListScreen {

    public AppListLoader dataLoader = new AppListLoader();
    /**
     * Created anew in every onResume and unregistered in onPause, so it is registered only while
     * the screen is in the foreground.
     */
    public SplashDataReceiver connectivityReceiver;
    public FrameLayout adLayout;
    public GridView appGrid;
    public View rateView;
    /**
     * Null unless the rate flag was unset in onCreate; onDestroy checks for that before
     * dismissing.
     */
    public Dialog rateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        adLayout = findViewById(R.id.ad_layout);
        appGrid = findViewById(R.id.app_grid);
        rateView = findViewById(R.id.rate_view);
        rateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RateAnimationListener opens the store when the pulse starts.
                Animation pulse = new ScaleAnimation(1f, 1.15f, 1f, 1.15f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Grows the button by 15 percent about its own centre (both pivots at half its
                // size) over 300 ms.
                pulse.setDuration(300);
                pulse.setAnimationListener(new RateAnimationListener(ExitActivity.this));
                rateView.startAnimation(pulse);
            }
        });
        findViewById(R.id.exit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ExitActivity.this, ThankYouActivity.class));
                // Finishing here keeps the exit screen out of the back stack, so back from
                // ThankYouActivity does not return to it.
                finish();
            }
        });
        showApps(AppConfig.exitAppList);

        // The flag is read on every creation, so the dialog comes back on each visit until true is
        // stored under that key.
        if (!AppConfig.getBoolean(this, "Rate_Dialog")) {
            rateDialog = new Dialog(this);
            rateDialog.setContentView(R.layout.dialog_rate);
            rateDialog.findViewById(R.id.rate_now).setOnClickListener(new RateDialogClickListener(this, rateDialog));
            rateDialog.findViewById(R.id.rate_later).setOnClickListener(new DismissDialogClickListener(this, rateDialog));
            rateDialog.show();
        }
    }

    @Override
    public void showApps(ArrayList<AppInfo> apps) {
        AppGridAdapter adapter = new AppGridAdapter(this, apps);
        appGrid.setAdapter(adapter);
        appGrid.setOnItemClickListener(adapter);
        // Zero apps selects ad_exit_no_data as the background; any non-empty list, say 3 apps,
        // selects ad_third_splash.
        adLayout.setBackgroundResource(apps.size() > 0 ? R.drawable.ad_third_splash : R.drawable.ad_exit_no_data);
    }

    @Override
    public void onResume() {
        super.onResume();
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
        if (rateDialog != null) {
            // Dismissing before super.onDestroy keeps the dialog's window from outliving the
            // activity.
            rateDialog.dismiss();
        }
        super.onDestroy();
    }
}
