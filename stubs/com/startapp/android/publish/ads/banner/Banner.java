// Stand-in for the ad service's banner view: a plain strip with the word "Ad". No ad is fetched.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class Banner extends TextView {
	private final BannerOptions options;

	public Banner(Context context) {
		super(context);
		BannerMetadata.load(context);
		options = BannerMetadata.getInstance().getMetadataCopy();
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFFFD54F);
		setPadding(0, 24, 0, 24);
	}
}
