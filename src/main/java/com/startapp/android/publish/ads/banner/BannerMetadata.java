/*
 * Keeps one process-wide banner settings holder, read from storage under a fixed key by load and
 * written back by save, which also replaces the shared holder. Callers get the current holder
 * through getInstance, then either its live BannerOptions or a new one built from it.
 */
package com.startapp.android.publish.ads.banner;

import android.content.Context;

import com.startapp.android.publish.common.serialization.SerializedField;
import com.startapp.android.publish.common.storage.StorageUtils;

import java.io.Serializable;

public class BannerMetadata implements Serializable {
    private static transient Object LOCK = new Object();
    /**
     * Starts as a default holder, so getInstance returns non-null even before load runs.
     */
    private static transient BannerMetadata instance = new BannerMetadata();
    @SerializedField(complex = true)
    private BannerOptions metadata = new BannerOptions();

    public static void load(Context context) {
        BannerMetadata stored = StorageUtils.readObject(context, "StartappBannerMetadata", BannerMetadata.class);
        // When nothing is stored, load falls back to a fresh default holder rather than keeping
        // the current one.
        if (stored != null) {
            instance = stored;
        } else {
            instance = new BannerMetadata();
        }
    }

    public static void save(Context context, BannerMetadata metadata) {
        // Other saves wait on LOCK, so each save swaps the holder and writes it before the next
        // save begins.
        synchronized (LOCK) {
            instance = metadata;
            StorageUtils.writeObject(context, "StartappBannerMetadata", metadata);
        }
    }

    public static BannerMetadata getInstance() {
        return instance;
    }

    public BannerOptions getMetadata() {
        return this.metadata;
    }

    public BannerOptions getMetadataCopy() {
        return new BannerOptions(this.metadata);
    }
}
