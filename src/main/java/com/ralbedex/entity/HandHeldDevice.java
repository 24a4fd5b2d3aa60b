/*
 * Two Gson-exposed strings with no logic; each stays null when it is absent from the JSON.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

/**
 * The handheld device (phone) an app runs on, identified as the app reports it at login: its
 * device id and device version.
 */
public class HandHeldDevice {
	@Expose
	public String deviceId;
	@Expose
	public String deviceVersion;
}
