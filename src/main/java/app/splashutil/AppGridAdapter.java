/*
 * Each cell is filled from apps in getView, reusing convertView when the grid offers one. The same
 * object also handles taps, sending the tapped app's link to openLink. openLink is static, so it
 * can open a link without an adapter.
 */
package app.splashutil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.splashmodel.AppInfo;

import com.bumptech.glide.Glide;

import java.util.List;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;

/**
 * Grid of a cross-promotion list: each cell shows the app's icon and name, and a tap opens its
 * link.
 */
public class AppGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	public final Activity activity;

	public final List<AppInfo> apps;

	public AppGridAdapter(Activity activity, List<AppInfo> apps) {
		this.activity = activity;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public AppInfo getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with attachToRoot false lets the grid add the cell itself while the parent's
		// layout params still apply.
		View view = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.item_splash_app, parent, false);
		AppInfo app = apps.get(position);
		((TextView) view.findViewById(R.id.app_name)).setText(app.name);
		ImageView icon = view.findViewById(R.id.app_icon);
		// Glide shows the placeholder until the icon arrives, and a new load into a reused cell
		// replaces that view's earlier request.
		Glide.with(activity).load(app.iconUrl).placeholder(R.drawable.app_icon_placeholder).into(icon);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		openLink(activity, apps.get(position).link);
	}

	/** Opens url in a browser or store; a toast tells when there is no link or no app for it. */
	public static void openLink(Activity activity, String url) {
		// isEmpty treats both null and "" as no link.
		if (TextUtils.isEmpty(url)) {
			Toast.makeText(activity, R.string.splash_no_link, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			// ACTION_VIEW lets the system choose the handler for the link's scheme.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			// Only a missing handler is caught; other launch failures still propagate.
			Toast.makeText(activity, R.string.splash_no_app_for_link, Toast.LENGTH_SHORT).show();
		}
	}
}
