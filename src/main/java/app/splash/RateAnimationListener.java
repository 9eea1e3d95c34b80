/*
 * Opens this app's store listing when the animation it listens to starts, not when it ends. It
 * also records under Rate_Dialog that rating was offered, and the end and repeat callbacks do
 * nothing.
 */
package app.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;
import android.widget.Toast;

import app.splashutil.AppConfig;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ExitActivity;

public class RateAnimationListener implements Animation.AnimationListener {

	public final ExitActivity activity;

	public RateAnimationListener(ExitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {
		// The flag is saved before the launch, so it is set even if no store app opens.
		AppConfig.putBoolean(activity, "Rate_Dialog", true);
		// A market: URI needs an installed app that handles it. With none, startActivity throws
		// ActivityNotFoundException and the catch shows a long toast instead.
		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity.getApplicationContext(),
					"You don't have Google Play installed",
					Toast.LENGTH_LONG).show();
		}
	}

}
