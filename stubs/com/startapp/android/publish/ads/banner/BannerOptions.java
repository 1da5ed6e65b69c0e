// Stand-in for the ad service's banner options: nothing to set here.
package com.startapp.android.publish.ads.banner;

import java.io.Serializable;

public class BannerOptions implements Serializable {

	public BannerOptions() {
	}

	public BannerOptions(BannerOptions other) {
	}
}
