// Stand-in for the store's in-app billing library (obfuscated names): there is no store here, so it
// answers unpaid. A product is owned only after a purchase result is handed to a(int, int, Intent),
// which only a test's own call does.
package com.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class c {
	/** The request code of a purchase, and the extra that names the bought product in its result. */
	public static final int PURCHASE_REQUEST = 32459;
	public static final String PRODUCT_ID = "productId";
	static final int BILLING_UNAVAILABLE = 3;

	public interface a {
		/** A product was bought. */
		void a(String productId, f details);

		/** Purchase history restored. */
		void b();

		/** Billing ready. */
		void a();

		void a(int errorCode, Throwable error);
	}

	private final SharedPreferences owned;
	private final a handler;

	public c(Context context, String publicKey, String developerPayload, a handler) {
		this.owned = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
		this.handler = handler;
		handler.a();
	}

	/** Whether the device has a store billing service. */
	public static boolean a(Context context) {
		Intent service = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		service.setPackage("com.android.vending");
		return !context.getPackageManager().queryIntentServices(service, 0).isEmpty();
	}

	/** Whether the product is owned. */
	public boolean a(String productId) {
		return owned.getBoolean(productId, false);
	}

	/** Buy: there is no store to buy from. */
	public boolean a(Activity activity, String productId) {
		handler.a(BILLING_UNAVAILABLE, new IllegalStateException("No billing service"));
		return false;
	}

	/** The store's answer to a purchase; false when the result is not this library's. */
	public boolean a(int requestCode, int resultCode, Intent data) {
		if (requestCode != PURCHASE_REQUEST)
			return false;
		String productId = data == null ? null : data.getStringExtra(PRODUCT_ID);
		if (resultCode == Activity.RESULT_OK && productId != null) {
			owned.edit().putBoolean(productId, true).apply();
			handler.a(productId, new f(productId));
		}
		return true;
	}

	/** Consume: forgets an owned product. */
	public boolean c(String productId) {
		if (!a(productId))
			return false;
		owned.edit().remove(productId).apply();
		return true;
	}
}
