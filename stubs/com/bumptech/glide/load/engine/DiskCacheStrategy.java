/**
 * Stand-in for Glide 4's DiskCacheStrategy (not served here): what a request keeps in the disk
 * cache. This stand-in keeps no disk cache, so the strategy is only carried.
 */
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy("ALL");
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy("NONE");
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy("DATA");
    public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy("RESOURCE");
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy("AUTOMATIC");

    /**
     * This stub keeps only a name, whereas Glide's strategies also decide whether data and decoded
     * resources are cached.
     */
    private final String name;

    private DiskCacheStrategy(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "DiskCacheStrategy." + name;
    }
}
