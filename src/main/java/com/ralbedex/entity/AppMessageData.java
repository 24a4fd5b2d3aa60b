/*
 * Holds eight string settings that generate builds from a key/value map, read back and changed
 * through plain getters and setters. generate copies each value by looking up a key spelled
 * exactly like its field, so renaming either a field or a map key breaks the link silently. A
 * missing key leaves that field null. The @Expose marks let Gson include these fields when it is
 * set to serialize only exposed fields.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

import java.util.HashMap;

public class AppMessageData {
	@Expose
	public String Message_app_id;
	@Expose
	public String Message_m_app_id;
	@Expose
	public String Message_m_app_key;
	@Expose
	public String Message_mpush_app_id;
	@Expose
	public String Message_mpush_public_key;
	@Expose
	public String Message_mpush_url;
	@Expose
	public String Message_o_app_key;
	@Expose
	public String Message_o_app_secret;

	/**
	 * The map is only read, not kept; a map holding just Message_app_id yields an object with that
	 * one field set and the other seven null.
	 */
	public static AppMessageData generate(HashMap<String, String> map) {
		AppMessageData set = new AppMessageData();

		set.setMessage_app_id(map.get("Message_app_id"));
		set.setMessage_mpush_app_id(map.get("Message_mpush_app_id"));
		set.setMessage_mpush_public_key(map.get("Message_mpush_public_key"));
		set.setMessage_mpush_url(map.get("Message_mpush_url"));
		set.setMessage_m_app_id(map.get("Message_m_app_id"));
		set.setMessage_m_app_key(map.get("Message_m_app_key"));
		set.setMessage_o_app_key(map.get("Message_o_app_key"));
		set.setMessage_o_app_secret(map.get("Message_o_app_secret"));

		return set;

	}

	public String getMessage_app_id() {
		return Message_app_id;
	}

	public String getMessage_m_app_id() {
		return Message_m_app_id;
	}

	public String getMessage_m_app_key() {
		return Message_m_app_key;
	}

	public String getMessage_mpush_app_id() {
		return Message_mpush_app_id;
	}

	public String getMessage_mpush_public_key() {
		return Message_mpush_public_key;
	}

	public String getMessage_mpush_url() {
		return Message_mpush_url;
	}

	public String getMessage_o_app_key() {
		return Message_o_app_key;
	}

	public String getMessage_o_app_secret() {
		return Message_o_app_secret;
	}

	public void setMessage_app_id(String message_app_id) {
		Message_app_id = message_app_id;
	}

	public void setMessage_m_app_id(String message_m_app_id) {
		Message_m_app_id = message_m_app_id;
	}

	public void setMessage_m_app_key(String message_m_app_key) {
		Message_m_app_key = message_m_app_key;
	}

	public void setMessage_mpush_app_id(String message_mpush_app_id) {
		Message_mpush_app_id = message_mpush_app_id;
	}

	public void setMessage_mpush_public_key(String message_mpush_public_key) {
		Message_mpush_public_key = message_mpush_public_key;
	}

	public void setMessage_mpush_url(String message_mpush_url) {
		Message_mpush_url = message_mpush_url;
	}

	public void setMessage_o_app_key(String message_o_app_key) {
		Message_o_app_key = message_o_app_key;
	}

	public void setMessage_o_app_secret(String message_o_app_secret) {
		Message_o_app_secret = message_o_app_secret;
	}

}
