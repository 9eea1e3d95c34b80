/*
 * Reacts to broadcasts by refreshing whichever screen the receiver was built with, choosing its
 * branch from the runtime type of the stored context. Online, the splash and exit screens show app
 * lists already held in AppConfig or ask their loaders to fetch them. Offline, they rebuild the
 * list from JSON saved under "splash_json" or "exit_json", update the shared acLink and
 * privacyLink, and pick a background or image by whether any apps were found. The two remaining
 * screens only toggle a no-internet icon, and one of them also starts its grid loader. AppConfig's
 * static lists and links are shared by all branches.
 */
package app.splash2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.splashutil.AppConfig;
import app.splashutil.CryptoUtils;

import app.splashmodel.AppInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.COLORCALL_LED_CallActivitysefsdfs;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.App_Cont.SelectActivityewrwrgf;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.R;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ExitActivity;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.SecondSplashActivity;
import trend.corner.video.color.light.phone.callflash.callerscreen.easyflashlight.superflashcaller.splashexit.activity.ThirdSplashActivity;

public class SplashDataReceiver extends android.content.BroadcastReceiver {

  /**
   * The activity whose type picks the branch in onReceive; the context passed to onReceive is not
   * used for that choice.
   */
  public Context context;

  public SplashDataReceiver(Context context) {
    this.context = context;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Branches are tested in order and only the first matching type runs, so a context matching
    // none of them makes onReceive do nothing.
    if (this.context instanceof ThirdSplashActivity) {

      ThirdSplashActivity splashActivity = (ThirdSplashActivity)this.context;

      if (AppConfig.isNetworkAvailable(splashActivity)) {
        // With a connection, a load is requested and then splashAppList is checked: a non-empty
        // list is shown at once, while an empty one triggers another load request with the same
        // source.
        splashActivity.dataLoader.loadApps(splashActivity, CryptoUtils.decrypt("077F29A3B66071B8092316DD1FE62C691AF0336F308992F8D46EEBF5E321FFCB"), false);
        if(AppConfig.splashAppList.size() > 0)
        {
          splashActivity.showApps(AppConfig.splashAppList);
        } else {
          splashActivity.dataLoader.loadApps(splashActivity, CryptoUtils.decrypt("077F29A3B66071B8092316DD1FE62C691AF0336F308992F8D46EEBF5E321FFCB"), false);
        }
      }
      else {
        // No connection: read the stored JSON instead.
        String data = AppConfig.getSavedString(splashActivity, "splash_json");
        // An empty or absent cache skips parsing, but the background step after this block still
        // runs using whatever splashAppList already holds.
        if (!TextUtils.isEmpty(data)) {
          JSONObject jObject;
          JSONArray arr = null;
          try {
            jObject = new JSONObject(data);
            // optString yields an empty string for a missing key, so the shared link is replaced
            // only by a non-empty value and otherwise keeps its previous one.
            if (jObject.optString("ac_link") != null && !TextUtils.isEmpty(jObject.optString("ac_link"))) {
              AppConfig.acLink = jObject.optString("ac_link");
            }
            if (jObject.optString("privacy_link") != null && !TextUtils.isEmpty(jObject.optString("privacy_link"))) {
              AppConfig.privacyLink = jObject.optString("privacy_link");
            }
            // getJSONArray throws when "data" is missing or not an array; the catch then leaves
            // splashAppList unchanged and showApps is not called, though the links above may
            // already have been updated.
            arr = jObject.getJSONArray("data");
            ArrayList<AppInfo> list = new ArrayList<>();
            // An empty "data" array keeps the new empty list, so the stored splash list is cleared
            // and showApps receives zero apps.
            if (arr.length() != 0)
            {
              list = splashActivity.dataLoader.parseApps(arr);
            }
            AppConfig.splashAppList = list;
            splashActivity.showApps(AppConfig.splashAppList);

          }
          catch (
              JSONException e) {
            e.printStackTrace();
          }
        }
        // For example, two cached apps clear the background (resource 0), while zero apps set the
        // no-data drawable.
        if(AppConfig.splashAppList.size() > 0)
        {
          splashActivity.adLayout.setBackgroundResource(0);
        } else {
          splashActivity.adLayout.setBackgroundResource(R.drawable.ad_third_no_data);
        }
      }
    }
    else if(this.context instanceof ExitActivity)
    {

        ExitActivity exitActivity = (ExitActivity)this.context;

        if (AppConfig.isNetworkAvailable(exitActivity)) {
          // An exit list already in memory is reused; only an empty one makes the loader fetch
          // with the exit source and the true flag.
          if (AppConfig.exitAppList.size() > 0) {
            exitActivity.showApps(AppConfig.exitAppList);
          } else {
            exitActivity.dataLoader.loadApps(exitActivity, CryptoUtils.decrypt("077F29A3B66071B8092316DD1FE62C69936521F0D241B81B37EEC308AEBB284F"), true);
          }
        } else {
          String data = AppConfig.getSavedString(exitActivity, "exit_json");
          if (!TextUtils.isEmpty(data)) {
            JSONObject jObject;
            JSONArray arr = null;
            try {
              jObject = new JSONObject(data);
              if (jObject.optString("ac_link") != null && !TextUtils.isEmpty(jObject.optString("ac_link"))) {
                AppConfig.acLink = jObject.optString("ac_link");
              }
              if (jObject.optString("privacy_link") != null && !TextUtils.isEmpty(jObject.optString("privacy_link"))) {
                AppConfig.privacyLink = jObject.optString("privacy_link");
              }
              arr = jObject.getJSONArray("data");
              ArrayList<AppInfo> list = new ArrayList<>();
              if (arr.length() != 0) {
                list = exitActivity.dataLoader.parseApps(arr);
              }
              AppConfig.exitAppList = list;
              exitActivity.showApps(AppConfig.exitAppList);
            } catch (
              JSONException e) {
              e.printStackTrace();
            }
          }
          // Unlike the splash branch, a non-empty exit list sets a drawable rather than clearing
          // the background.
          if (AppConfig.exitAppList.size() > 0) {
            exitActivity.adLayout.setBackgroundResource(R.drawable.ad_third_splash);
          } else {
            exitActivity.adLayout.setBackgroundResource(R.drawable.ad_exit_no_data);
          }
        }
      }
    else if (this.context instanceof SecondSplashActivity) {
      SecondSplashActivity secondSplashActivity =(SecondSplashActivity) this.context;
      if (AppConfig.isNetworkAvailable(secondSplashActivity)) {
        // The false flag loads the splash list; the true flag below loads the exit list.
        secondSplashActivity.loadApps(false);
        if (AppConfig.splashAppList.size() > 0) {
          secondSplashActivity.showApps(AppConfig.splashAppList);
        } else {
          secondSplashActivity.loadApps(false);
        }

        // The exit list is requested only while empty, so a list already held is kept.
        if (AppConfig.exitAppList.size() <= 0) {
          secondSplashActivity.loadApps(true);
        }

      } else {
        String data = AppConfig.getSavedString(secondSplashActivity, "splash_json");
        if (!TextUtils.isEmpty(data)) {
          JSONObject jObject;
          JSONArray arr = null;
          try {
            jObject = new JSONObject(data);
            if (jObject.optString("ac_link") != null && !TextUtils.isEmpty(jObject.optString("ac_link"))) {
              AppConfig.acLink = jObject.optString("ac_link");
            }
            if (jObject.optString("privacy_link") != null && !TextUtils.isEmpty(jObject.optString("privacy_link"))) {
              AppConfig.privacyLink = jObject.optString("privacy_link");
            }
            arr = jObject.getJSONArray("data");
            ArrayList<AppInfo> list = new ArrayList<>();
            if (arr.length() != 0) {
              list = secondSplashActivity.dataLoader.parseApps(arr);
            }
            AppConfig.splashAppList = list;
            secondSplashActivity.showApps(AppConfig.splashAppList);
          } catch (
              JSONException e) {
            e.printStackTrace();
          }
        }

        // Exactly one of adImage and noDataImage is visible, chosen by whether the offline splash
        // list has any apps.
        if (AppConfig.splashAppList.size() > 0) {
          secondSplashActivity.adImage.setVisibility(View.VISIBLE);
          secondSplashActivity.noDataImage.setVisibility(View.GONE);
        } else {
          secondSplashActivity.adImage.setVisibility(View.GONE);
          secondSplashActivity.noDataImage.setVisibility(View.VISIBLE);
        }
      }
    } else if (this.context instanceof SelectActivityewrwrgf) {
      SelectActivityewrwrgf selectActivity = (SelectActivityewrwrgf) this.context;

      if (AppConfig.isNetworkAvailable(selectActivity)) {
        // A new GridLoadTask starts on each broadcast that finds a connection, and the grid is
        // shown in place of the icon.
        selectActivity.new GridLoadTask().execute();
        selectActivity.noInternetIcon.setVisibility(View.GONE);
        selectActivity.gridView.setVisibility(View.VISIBLE);
      } else {
        selectActivity.noInternetIcon.setVisibility(View.VISIBLE);
        selectActivity.gridView.setVisibility(View.GONE);
      }
    }else if (this.context instanceof COLORCALL_LED_CallActivitysefsdfs) {
      COLORCALL_LED_CallActivitysefsdfs colorCallActivity = (COLORCALL_LED_CallActivitysefsdfs) this.context;

      // While the static pickedFromGallery flag is set, the icon keeps whatever visibility it had.
      if (!SelectActivityewrwrgf.pickedFromGallery) {
        if (AppConfig.isNetworkAvailable(colorCallActivity)) {
          colorCallActivity.noInternetIcon.setVisibility(View.GONE);
        } else {
          colorCallActivity.noInternetIcon.setVisibility(View.VISIBLE);
        }
      }
    }
  }
}
