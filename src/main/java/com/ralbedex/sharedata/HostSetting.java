/*
 * Server connection entry with a name, host URL, certificate and public key. parse reads it from
 * JSON and trims three of those fields. generateCertificate writes the whole entry back out
 * through ObjectSerialize. sameCertificate matches two entries on name and certificate only.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;

public class HostSetting {
	@Expose
	public String name = null;
	@Expose
	public String hosturl = null;
	@Expose
	public String certificate = null;
	@Expose
	public String pubkey = null;

	public HostSetting() {

	}

	public HostSetting(String _name, String _hosturl, String _certificate, String _pubkey) {
		this.name = _name;
		this.hosturl = _hosturl;
		this.certificate = _certificate;
		this.pubkey = _pubkey;
	}

	/**
	 * pubkey is not trimmed, so leading or trailing spaces in it survive parse.
	 */
	private void normalize() {
		name = StringUtil.trim(name);
		hosturl = StringUtil.trim(hosturl);
		certificate = StringUtil.trim(certificate);
	}

	/**
	 * Null or empty input returns null before Gson runs, and any parse exception also yields null.
	 */
	public static HostSetting parse(String str) {
		if (StringUtil.isNullOrEmpty(str)) {
			return null;
		} else {
			try {
				Gson gson = new Gson();
				HostSetting entity = gson.fromJson(str, HostSetting.class);
				if (entity != null) {
					entity.normalize();
				}
				return entity;
			}
			catch (Exception ex) {
				return null;
			}
		}
	}

	public String generateCertificate() {
		return ObjectSerialize.serialize(this);
	}

	public String getCertificate() {
		return certificate;
	}

	public String getHosturl() {
		return hosturl;
	}

	public String getName() {
		return name;
	}

	public String getPubkey() {
		return pubkey;
	}

	/**
	 * hosturl and pubkey play no part in the match, and a null argument gives false. The two
	 * StringUtil.equal calls pass different flags: true for the name and false for the
	 * certificate.
	 */
	public boolean sameCertificate(HostSetting entity) {
		return (entity != null
				&& StringUtil.equal(name, entity.getName(), true)
				&& StringUtil.equal(certificate, entity.certificate, false));
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public void setHosturl(String hosturl) {
		this.hosturl = hosturl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPubkey(String pubkey) {
		this.pubkey = pubkey;
	}
}
