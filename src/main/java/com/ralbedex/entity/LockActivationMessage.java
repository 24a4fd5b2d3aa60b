package com.ralbedex.entity;

import c.c.b.y.a_2;

/**
 * Pairs a lock with its activation state; either field may be null.
 */
public class LockActivationMessage {
	@a_2
	public SmartLock lock;
	@a_2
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
