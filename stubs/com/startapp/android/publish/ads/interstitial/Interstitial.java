// Stand-in for the ad service's interstitial: a plain dialog with the word "Ad" that the user closes.
package com.startapp.android.publish.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;

public class Interstitial {

	public static void show(Activity activity) {
		new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null).show();
	}
}
