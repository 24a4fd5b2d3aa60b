/*
 * Bundles a lock with its activation state as two nested objects for Gson; either may be null when
 * missing from the JSON.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

public class LockActivationMessage {
	@Expose
	public SmartLock lock;
	@Expose
	public LockActivationTemp temp;

	public SmartLock getLock() {
		return lock;
	}

	public LockActivationTemp getTemp() {
		return temp;
	}

	public void setLock(SmartLock lock) {
		this.lock = lock;
	}

	public void setTemp(LockActivationTemp temp) {
		this.temp = temp;
	}
}
