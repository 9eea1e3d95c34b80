/*
 * Answers a dialog button by opening the system settings page where the user lets this app draw
 * over other apps, and waits for the result there.
 */
package app.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.SecondSplashActivity;

public class OverlayPermissionListener implements MaterialDialog.SingleButtonCallback {

	public final SecondSplashActivity activity;

	public OverlayPermissionListener(SecondSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction action) {
		Intent intent = null;
		// ACTION_MANAGE_OVERLAY_PERMISSION exists from API 23 (M) onward. The package: URI built
		// from getPackageName opens that page for this app directly instead of listing every app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					Uri.parse("package:" + activity.getPackageName()));
		}
		// REQUEST_OVERLAY identifies this result in the activity's onActivityResult.
		activity.startActivityForResult(intent, SecondSplashActivity.REQUEST_OVERLAY);
	}

}
