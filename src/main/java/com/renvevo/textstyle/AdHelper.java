/*
 * Delays ads on the UI thread: loadBanner and loadInterstitial post timed tasks to one shared
 * main-looper Handler, and release removes every task still waiting on it, so both kinds are
 * cancelled together. The nested clock counts days and shares no state with the ads.
 */
package com.renvevo.textstyle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.interstitial.Interstitial;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class AdHelper {

	private final Handler handler = new Handler(Looper.getMainLooper());

	/** After that many seconds, shows a banner in the layout in place of any earlier one. */
	public void loadBanner(final LinearLayout layout, int seconds, final Activity activity) {
		if (layout == null)
			return;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Clearing first keeps the layout at a single banner when this task runs again, as
				// after a repeated call.
				layout.removeAllViews();
				layout.addView(new Banner(activity), LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
			}
		}, TimeUnit.SECONDS.toMillis(seconds));
	}

	public void loadInterstitial(int seconds, final Activity activity) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Interstitial.show(activity);
			}
		}, TimeUnit.SECONDS.toMillis(seconds));
	}

	/** Cancels the ads still pending. */
	public void release() {
		handler.removeCallbacksAndMessages(null);
	}

	public static class AdHelperClock {

		/** Whole days from 1 January 2015 to the device's current date. */
		public static long getTime() {
			Calendar today = Calendar.getInstance();
			Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			day.clear();
			day.set(2015, Calendar.JANUARY, 1);
			long start = day.getTimeInMillis();
			// Today's year, month and day come from the local calendar, but the arithmetic uses
			// cleared UTC midnights, which have no daylight-saving shift, so a date one week past
			// the start gives 7 × 86,400,000 ms and toDays returns exactly 7.
			day.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
			return TimeUnit.MILLISECONDS.toDays(day.getTimeInMillis() - start);
		}
	}
}
