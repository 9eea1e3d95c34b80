package app.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.SecondSplashActivity;

public class OverlayPermissionListener implements y0.g_2.i_2 {

	public final SecondSplashActivity activity;

	public OverlayPermissionListener(SecondSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(y0.g_2 dialog, y0.b_2 action) {
		Intent activity1 = null;
		if (Build.VERSION.SDK_INT >= 23) {
			// ACTION_MANAGE_OVERLAY_PERMISSION exists from API 23. The package URI points the
			// setting at this app.
			activity1 = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					Uri.parse(new StringBuilder("package:").append(activity.getPackageName())
							.toString()));
		}
		// Request code 1 identifies this result in the activity's onActivityResult.
		activity.startActivityForResult(activity1, 1);
	}

}
