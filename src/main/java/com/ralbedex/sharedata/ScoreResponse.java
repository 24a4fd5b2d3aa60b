/*
 * Carries a long ret code, an int score and a text message; parse reads them from JSON, and
 * serialize passes the object to ObjectSerialize.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;

public class ScoreResponse {
	public @Expose long ret;
	public @Expose int score;
	public @Expose String message;
	/**
	 * Static, so Gson leaves it out of both parsing and output by default; it is one value of 75
	 * shared by the whole class, not part of any response.
	 */
	public static int lowScore = 75;
	public ScoreResponse()
	{
		
	}
	public long getRet() {
		return ret;
	}
	
	public int getScore() {
		return score;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getMessage() {
		return message;
	}
	public void setScore(int score) {
		this.score = score;
	}
	
	public void setRet(long ret) {
		this.ret = ret;
	}
	
	/**
	 * Empty input returns null; anything else is parsed by Gson.fromJson without catching failures.
	 */
	public static ScoreResponse parse(String response){
		if(StringUtil.isNotEmpty(response)){
			Gson gson = new Gson();
			return gson.fromJson(response, ScoreResponse.class);
		}
		return null;
	}
	public static String serialize(ScoreResponse response){
		return ObjectSerialize.serialize(response);
	}
}
