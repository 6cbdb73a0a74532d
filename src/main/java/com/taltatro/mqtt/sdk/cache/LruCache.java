/*
 * Bounded key-value cache whose methods all lock the instance. The access-ordered LinkedHashMap
 * reorders itself even on get, so reads need the lock too.
 */
package com.taltatro.mqtt.sdk.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A synchronized cache that drops the least recently used entry beyond maxSize.
 */
public class LruCache<K, V> {
    private final Map<K, V> map;

    public LruCache(final int maxSize) {
        // Access order plus a size > maxSize check after each put: with maxSize 2, putting a and
        // b, getting a, then putting c drops b.
        map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    public synchronized void evictAll() {
        map.clear();
    }
}
