package u5;

import android.util.Log;
import android.view.View;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.ll_MainActivity;

public class NativeAdListener extends c3.AdListener {

	public final ll_MainActivity activity;

	public NativeAdListener(ll_MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// A failed load (no fill included) hides the native slot and frees its space.
		activity.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
		Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
	}

	@Override
	public void onAdLoaded() {
		// The slot appears again only from this callback.
		activity.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
	}

}
