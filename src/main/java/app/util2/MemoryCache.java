/*
 * Holds process-wide LRU caches of arbitrary values, one for each size limit, kept in the static
 * instances map under the limit's decimal string. getOrCreate checks the map, then checks again
 * inside a lock on the class before it creates and stores a new cache. Each entry wraps its value
 * with an absolute expiry in milliseconds, or -1 for no expiry. An expired entry stays until a
 * read finds it or LRU eviction drops it.
 */
package app.util2;

import app.contract.ContractMarker;

import java.util.HashMap;
import java.util.Map;

/**
 * RAM 缓存
 */
@SuppressWarnings("JavadocReference")
public final class MemoryCache implements ContractMarker {

    public final String key;
    /**
     * The capacity counts entries, because LruCache's default sizeOf is 1 for each entry.
     */
    public final androidx.collection.LruCache<String, CacheEntry> memoryCache;

    public static final Map<String, MemoryCache> instances = new HashMap<>();

    /**
     * Returns the cache registered for the specified size, creating it if needed.
     *
     * @param sizeLimit The number of cached items.
     * @return MemoryCache
     */
    public static MemoryCache acquire(int sizeLimit) {
        // acquire(100) and getOrCreate("100", 100) return the same cache.
        final String key = String.valueOf(sizeLimit);
        return getOrCreate(key, sizeLimit);
    }

    /**
     * Returns the cache with the default size of 256 items.
     *
     * @return MemoryCache
     */
    public static MemoryCache getDefault() {
        return acquire(256);
    }

    public MemoryCache(String key, androidx.collection.LruCache<String, CacheEntry> cache) {
        this.key = key;
        this.memoryCache = cache;
    }

    @Override
    public String toString() {
        return key + "@" + Integer.toHexString(hashCode());
    }


    /**
     * When the key already exists, the stored cache is returned even if sizeLimit differs, because
     * the limit applies only at creation.
     */
    public static MemoryCache getOrCreate(String key, int sizeLimit) {
        MemoryCache cache = instances.get(key);
        if (cache == null) {
            synchronized (MemoryCache.class) {
                cache = instances.get(key);
                if (cache == null) {
                    cache = new MemoryCache(key, new androidx.collection.LruCache<>(sizeLimit));
                    instances.put(key, cache);
                }
            }
        }
        return cache;
    }

    public void put(String key, Object value) {
        putWithExpiry(key, value, -1);
    }

    /**
     * timeout is in seconds; for example, 30 at time t stores t + 30000. A negative timeout means
     * no expiry. timeout * 1000 is computed as an int, so values above 2147483 overflow before
     * widening. A null value is ignored and leaves any older entry in place.
     */
    public void putWithExpiry(String key, Object value, int timeout) {
        if (value == null) {
            return;
        }
        long expiryTime = timeout < 0 ? -1 : (System.currentTimeMillis() + timeout * 1000);
        CacheEntry entry = new CacheEntry(expiryTime, value);
        memoryCache.put(key, entry);
    }

    public <T> T get(String key) {
        return getWithDefault(key, null);
    }

    /**
     * An entry counts as expired only once its time is strictly before now, and it is then
     * removed. The cast is unchecked, so a wrong T shows up as ClassCastException where the caller
     * uses the result.
     */
    public <T> T getWithDefault(String key, T defaultValue) {
        CacheEntry entry = memoryCache.get(key);
        if (entry == null) {
            return defaultValue;
        }
        if (entry.expireTime != -1 && entry.expireTime < System.currentTimeMillis()) {
            memoryCache.remove(key);
            return defaultValue;
        }
        //noinspection unchecked
        T value = (T) entry.value;
        return value;
    }

    public void clear() {
        memoryCache.evictAll();
    }


    public static final class CacheEntry {
        public long expireTime;
        public Object value;

        public CacheEntry(long expiryTime, Object cacheValue) {
            super();
            this.expireTime = expiryTime;
            this.value = cacheValue;
        }
    }
}
