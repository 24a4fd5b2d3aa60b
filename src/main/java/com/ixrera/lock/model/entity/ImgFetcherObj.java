/*
 * Set once through the constructor and read through getters; the fields are public and not final,
 * so nothing stops a caller from changing them later.
 */
package com.ixrera.lock.model.entity;

/**
 * An image to fetch: its url, and the key that identifies the picture behind it (the loader uses
 * the key as the cache signature, so a new key fetches the url again).
 */
public class ImgFetcherObj {

    public String url;

    public String key;

    public ImgFetcherObj(String url, String key) {
        this.url = url;
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }
}
