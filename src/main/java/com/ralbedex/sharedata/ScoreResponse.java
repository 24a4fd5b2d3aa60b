package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;

public class ScoreResponse {
	public @a_2 long ret;
	public @a_2 int score;
	public @a_2 String message;
	/**
	 * Shared threshold score of 75; being static and not final, it can be changed at runtime for
	 * all users of the class.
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
	 * Empty input returns null; anything else is parsed by f_2.a without catching failures.
	 */
	public static ScoreResponse parse(String response){
		if(StringUtil.isNotEmpty(response)){
			f_2 gson = new f_2();
			return gson.a(response, ScoreResponse.class);
		}
		return null;
	}
	public static String serialize(ScoreResponse response){
		return ObjectSerialize.serialize(response);
	}
}
