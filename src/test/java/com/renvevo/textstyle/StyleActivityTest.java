/*
 * Tests StyleActivity under Robolectric: the style conversions, the live output, clearing, the
 * share popup's copy, share and app buttons, and the timed banner and interstitial together with
 * their cancellation and the purchase that turns them off. Each activity is built with the same
 * "posisi" extra that MainActivity sends. Ad timing is driven with MainActivityTest.idle, and a
 * billing result is injected through onActivityResult.
 */
package com.renvevo.textstyle;

import static com.renvevo.textstyle.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.b.a.a.a.c;
import com.renvevo.textstyles.R;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StyleActivityTest {

	final Context app = RuntimeEnvironment.getApplication();

	/** Started as MainActivity starts it, then given the text. */
	StyleActivity start(int position, String text) {
		StyleActivity activity = Robolectric.buildActivity(StyleActivity.class,
				new Intent(app, StyleActivity.class).putExtra("posisi", position)).setup().get();
		// The output view is expected to follow the input at once, so setting the text here is
		// enough to produce styled output.
		activity.inputText.setText(text);
		return activity;
	}

	String output(StyleActivity activity) {
		return ((TextView) activity.findViewById(R.id.txt_dua)).getText().toString();
	}

	/** Opens the share popup and clicks one of its buttons. */
	PopupWindow share(StyleActivity activity, int button) {
		activity.findViewById(R.id.copier_new).performClick();
		// The popup is read back from the application shadow, which records the latest PopupWindow
		// shown.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(button).performClick();
		return popup;
	}

	@Test
	public void stylesMapLettersDigitsAndSurrogates() {
		// There is one expected string per style index for the input "aB9 hZ!", which covers both
		// cases, a digit and punctuation. Index 0 is the upside-down style, reversed as a whole.
		// In index 12, case alternates from upper, so a→A→4 and B→b, and the digit does not flip
		// the alternation.
		String[] expected = { "!Zɥ 9qɐ", "ａＢ９ ｈＺ!", "ⓐⒷ⑨ ⓗⓏ!", "🄰🄱9 🄷🅉!", "a̶B̶9̶ h̶Z̶!", "ค๒9 ђչ!",
				"ΛB9 HZ!", "𝔞𝔅9 𝔥ℨ!", "𝓪𝓑9 𝓱𝓩!", "卂乃9 卄乙!", "𝐚𝐁𝟗 𝐡𝐙!", "ᴀʙ9 ʜᴢ!", "4b9 Hz!" };
		StyleActivity styles = new StyleActivity();
		for (int i = 0; i < expected.length; i++) {
			assertEquals("style " + i, expected[i], styles.applyStyle(i, "aB9 hZ!"));
			// An empty input must give an empty output in every style, including the reversed one.
			assertEquals("", styles.applyStyle(i, ""));
		}
		// Spaces do not flip the case: h a p p y → H a P p Y, then a→4, and later e→3 and A→4,
		// which gives "H4PpY n3w Y34r".
		assertEquals("H4PpY n3w Y34r", styles.applyStyle(12, "happy new year"));
	}

	@Test
	public void typingShowsTheStyledText() {
		StyleActivity activity = start(10, "Hi 7");
		// Style 10 maps digits as well, so '7' changes too, and the output view must carry the
		// bold typeface.
		assertEquals("𝐇𝐢 𝟕", output(activity));
		assertNotNull(activity.boldTypeface);
		assertSame(activity.boldTypeface, activity.outputText.getTypeface());
	}

	@Test
	public void clearEmptiesInputAndOutput() {
		StyleActivity activity = start(1, "abc");
		// Clearing the input also empties the output, because the output follows the input.
		activity.findViewById(R.id.cleans).performClick();
		assertEquals("", activity.inputText.getText().toString());
		assertEquals("", output(activity));
	}

	@Test
	public void copyPutsTheOutputOnTheClipboard() {
		StyleActivity activity = start(2, "ok");
		PopupWindow popup = share(activity, R.id.to_copy);
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard must hold the styled output, not the typed text: "ok" in style 2 gives
		// circled letters.
		assertEquals("ⓞⓚ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
		// Each popup button is expected to close the popup after it acts.
		assertFalse(popup.isShowing());
	}

	@Test
	public void shareSendsTheOutputAsPlainText() {
		StyleActivity activity = start(2, "ok");
		PopupWindow popup = share(activity, R.id.to_share);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals("ⓞⓚ", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(popup.isShowing());
	}

	@Test
	public void appButtonsSendToTheAppOrSayNotFound() throws Exception {
		StyleActivity activity = start(2, "ok");
		PopupWindow popup = share(activity, R.id.to_bbm);
		// With no app installed for that button, a toast appears and no activity starts.
		assertEquals("Application not Found!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(popup.isShowing());

		ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Share");
		// Registers a package that accepts plain-text ACTION_SEND, so the app button finds a
		// target; the sent intent must name exactly that component.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("text/plain");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsApp);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
		share(activity, R.id.to_wa);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(whatsApp, sent.getComponent());
		assertEquals("ⓞⓚ", sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void unpaidShowsBannerThenInterstitialAndReloadsOnRotation() {
		StyleActivity activity = start(1, "");
		LinearLayout ads = (LinearLayout) activity.findViewById(R.id.IKLAN);
		// After two seconds the banner fills the slot but no interstitial has shown yet; three
		// more seconds bring up the interstitial's "Ad" dialog.
		idle(2);
		View banner = ads.getChildAt(0);
		assertTrue(banner instanceof Banner);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		idle(3);
		assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The configuration change reloads the banner: two seconds later the slot holds exactly
		// one new view, because the banner task removes the old one first.
		activity.onConfigurationChanged(new Configuration());
		idle(2);
		assertEquals(1, ads.getChildCount());
		assertNotSame(banner, ads.getChildAt(0));
	}

	@Test
	public void finishingCancelsPendingAds() {
		StyleActivity activity = start(1, "");
		// finish is expected to cancel the pending ad tasks, so after five seconds neither the
		// banner nor the interstitial has appeared.
		activity.finish();
		idle(5);
		assertEquals(0, ((LinearLayout) activity.findViewById(R.id.IKLAN)).getChildCount());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void purchaseHidesAds() {
		StyleActivity activity = start(1, "");
		activity.onActivityResult(c.PURCHASE_REQUEST, Activity.RESULT_OK,
				new Intent().putExtra(c.PRODUCT_ID, "com.renvevo.textstyles.satu"));
		// Here a purchase hides the slot as INVISIBLE. Ownership persists in preferences, so the
		// next activity starts hidden and shows no interstitial within five seconds.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.IKLAN).getVisibility());
		activity.finish();
		activity = start(1, "");
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.IKLAN).getVisibility());
		idle(5);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
