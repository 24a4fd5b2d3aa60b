/*
 * Holds a single Gson-exposed field, url, which is read back through getUrl.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

/**
 * The bluetooth setting the backend answers for a lock: the address the app opens for its
 * bluetooth functions.
 */
public class BloothSetting {
	@Expose
	public String url;

	public String getUrl() {
		return url;
	}
}
