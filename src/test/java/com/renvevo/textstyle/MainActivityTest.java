/*
 * Drives MainActivity under Robolectric through its launch, update dialog, notification, style
 * list, about menu, ads and purchase flow. Each test starts the activity from its launcher entry.
 * Tests that need the list or the ad slot then run the private loadStyles through behindExpiry. Ad
 * delays are played out by advancing the main looper's clock with idle, and a purchase is
 * simulated by handing a result to onActivityResult, which persists ownership in preferences that
 * later activities in the same test read.
 */
package com.renvevo.textstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.b.a.a.a.c;
import com.renvevo.textstyles.R;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * This is the text that every list row is expected to preview; listShowsThe13Styles checks
	 * each row against applyStyle of this string.
	 */
	static final String SAMPLE = "Happy New Year 2018 for the world";
	final Context app = RuntimeEnvironment.getApplication();

	/** Starts the app as Android does, from its launcher entry. */
	MainActivity startFromLauncher() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// The class is resolved from the manifest's launcher entry rather than named directly, so
		// the cast below throws if MainActivity stops being the launcher activity.
		String name = app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
		launcher.setClassName(app, name);
		return (MainActivity) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher)
				.setup().get();
	}

	/** A started MainActivity, then what lies behind the expiry check: its own loadStyles. */
	MainActivity behindExpiry() throws Exception {
		MainActivity activity = startFromLauncher();
		Method loadStyles = MainActivity.class.getDeclaredMethod("loadStyles");
		// The method is private, so invoke would throw IllegalAccessException without this call.
		loadStyles.setAccessible(true);
		loadStyles.invoke(activity);
		return activity;
	}

	static void idle(int seconds) {
		// Advances the main looper's clock by that many seconds, running any task that falls due,
		// such as delayed ad tasks; idle(0) runs only the tasks that are already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void startsFromLauncherAndSendsToNewVersion() throws Exception {
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// This notification is posted before launch so the assertion below can check that starting
		// the app clears it.
		notifications.notify(9, new Notification());
		MainActivity activity = startFromLauncher();
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("New version available.\nPlease, update App to New Version",
				shadowOf(dialog).getMessage().toString());
		// no ad slot on this path: a configuration change has nowhere to show a banner
		activity.onConfigurationChanged(new Configuration());
		// Lets any banner that the configuration change scheduled come due; with no ad slot, the
		// test only requires that this does not throw.
		idle(2);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the click before the toast and the finishing state are checked.
		idle(0);
		assertEquals("Application not Found!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void updateDialogNoFinishes() throws Exception {
		MainActivity activity = startFromLauncher();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void clockCountsDaysFrom2015() {
		// Both sides read the device's local date, so the check holds on any day the test runs.
		assertEquals(ChronoUnit.DAYS.between(LocalDate.of(2015, 1, 1), LocalDate.now()),
				AdHelper.AdHelperClock.getTime());
	}

	@Test
	public void listShowsThe13Styles() throws Exception {
		MainActivity activity = behindExpiry();
		ListAdapter adapter = ((ListView) activity.findViewById(android.R.id.list)).getAdapter();
		// The count is thirteen, one row for each style index that the loop below compares.
		assertEquals(13, adapter.getCount());
		StyleActivity styles = new StyleActivity();
		for (int i = 0; i < 13; i++) {
			// A null convertView makes the adapter inflate a fresh row on each call.
			View row = adapter.getView(i, null, null);
			assertEquals(styles.applyStyle(i, SAMPLE), ((TextView) row.findViewById(R.id.sample)).getText().toString());
		}
		// Row 1 is also checked against literal text, so the test does not rest only on applyStyle
		// agreeing with itself: letters and digits become fullwidth and spaces stay as they are.
		View row = adapter.getView(1, null, null);
		assertEquals("Ｈａｐｐｙ Ｎｅｗ Ｙｅａｒ ２０１８ ｆｏｒ ｔｈｅ ｗｏｒｌｄ", ((TextView) row.findViewById(R.id.sample)).getText().toString());
		assertEquals(":: free text style sample", ((TextView) row.findViewById(R.id.description)).getText().toString());
	}

	@Test
	public void notificationOpensTheApp() throws Exception {
		MainActivity activity = startFromLauncher();
		activity.showNotification();
		Notification notification = shadowOf(activity.notificationManager).getNotification(1);
		assertEquals("Text Styles", shadowOf(notification).getContentTitle().toString());
		assertEquals("Tap to open", shadowOf(notification).getContentText().toString());
		// getSavedIntent reads back the Intent that the PendingIntent wraps, which shows that
		// tapping the notification reopens MainActivity.
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
	}

	@Test
	public void tappingARowStartsItsStyle() throws Exception {
		MainActivity activity = behindExpiry();
		// A click on row 3 must start StyleActivity with 3 in the "posisi" extra, the same extra
		// that StyleActivityTest.start passes.
		shadowOf((ListView) activity.findViewById(android.R.id.list)).performItemClick(3);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(StyleActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(3, started.getIntExtra("posisi", -1));
	}

	@Test
	public void menuOpensAbout() throws Exception {
		MainActivity activity = startFromLauncher();
		// RoboMenu is an in-memory Menu, so onCreateOptionsMenu can inflate items into it and
		// findItem can return them.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Text Styles", shadowOf(about).getTitle().toString());
		assertEquals("BBM PIN: 00000000\nCopyright Example Studio\n2008-2015", shadowOf(about).getMessage().toString());
	}

	@Test
	public void unpaidShowsBannerAndBuyingSaysBillingError() throws Exception {
		MainActivity activity = behindExpiry();
		LinearLayout ads = (LinearLayout) activity.findViewById(R.id.IKLAN);
		// The slot is still empty because the banner is posted with a delay; the two-second idle
		// below lets it appear.
		assertEquals(0, ads.getChildCount());
		idle(2);
		assertTrue(ads.getChildAt(0) instanceof Banner);
		// With no billing service, a buy attempt ends in the billing error callback; the activity
		// is expected to show this toast and keep the ads visible.
		activity.findViewById(R.id.hapus_iklan).performClick();
		assertEquals("Billing Error", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, ads.getVisibility());
	}

	@Test
	public void purchaseRemovesAdsUntilConsumed() throws Exception {
		MainActivity activity = behindExpiry();
		// A successful result with the purchase request code and a product id makes the billing
		// class mark the product owned in its "billing" preferences and report the purchase, which
		// hides both the ads and the remove-ads button.
		activity.onActivityResult(c.PURCHASE_REQUEST, Activity.RESULT_OK,
				new Intent().putExtra(c.PRODUCT_ID, "com.renvevo.textstyles.satu"));
		assertEquals("Thank You...", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.IKLAN).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.hapus_iklan).getVisibility());

		// A new activity reads ownership back from those preferences, so it starts with the ads
		// hidden.
		activity = behindExpiry();
		assertEquals(View.GONE, activity.findViewById(R.id.IKLAN).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.hapus_iklan).getVisibility());
		// Consuming removes the product from the preferences, so the next activity shows ads
		// again.
		activity.findViewById(R.id.btn_consume).performClick();
		assertEquals("Successfully consumed", ShadowToast.getTextOfLatestToast());

		activity = behindExpiry();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.IKLAN).getVisibility());
		// Once nothing is owned, consume returns false and the button is expected to show no
		// toast, so the count must not change.
		int toasts = ShadowToast.shownToastCount();
		activity.findViewById(R.id.btn_consume).performClick();
		assertEquals(toasts, ShadowToast.shownToastCount());
	}
}
