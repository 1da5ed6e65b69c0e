/*
 * Checks that BannerMetadata.load replaces the shared instance with a new object on each call,
 * that save makes the given object the instance and writes it under its storage key, and that
 * getMetadataCopy returns a different object from getMetadata.
 */
package com.startapp.android.publish.ads.banner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.startapp.android.publish.common.storage.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerMetadataTest {

	@Test
	public void saveThenLoadBringsItBack() {
		Context app = RuntimeEnvironment.getApplication();
		BannerMetadata before = BannerMetadata.getInstance();
		BannerMetadata.load(app);
		assertNotSame(before, BannerMetadata.getInstance());
		// Nothing is stored yet, so readObject returns null, which it does whenever the file can't
		// be opened.
		assertNull(StorageUtils.readObject(app, "StartappBannerMetadata", BannerMetadata.class));

		BannerMetadata saved = new BannerMetadata();
		BannerMetadata.save(app, saved);
		assertSame(saved, BannerMetadata.getInstance());
		BannerMetadata.load(app);
		// Even after a save, load installs an object other than the one saved, and the stored copy
		// can now be read back.
		assertNotSame(saved, BannerMetadata.getInstance());
		assertNotNull(StorageUtils.readObject(app, "StartappBannerMetadata", BannerMetadata.class));
		assertNotSame(saved.getMetadata(), saved.getMetadataCopy());
	}
}
