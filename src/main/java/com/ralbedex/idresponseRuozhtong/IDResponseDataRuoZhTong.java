/*
 * Three exposed string fields with getters; score is kept as text, so a caller that compares it as
 * a number has to parse it and handle bad text itself.
 */
package com.ralbedex.idresponseRuozhtong;

import com.google.gson.annotations.Expose;

/**
 * The data block of a RuoZhTong identity check: the check's code, its description and the face
 * match score. All three arrive as strings.
 */
public class IDResponseDataRuoZhTong {
	@Expose
	public String code;
	@Expose
	public String desc;
	@Expose
	public String score;

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	public String getScore() {
		return score;
	}
}
