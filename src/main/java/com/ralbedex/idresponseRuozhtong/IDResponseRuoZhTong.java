/*
 * Models the reply of an identity check and turns it into the program's own result codes. parse
 * builds an instance from a JSON string with Gson, filling the data, message and result fields.
 * convertErrorCode reduces two numeric codes to either Message.ok or Message.internalError. The
 * int constants list codes the reply can carry; of them, convertErrorCode reads only
 * success_result.
 */
package com.ralbedex.idresponseRuozhtong;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;

/**
 * Response body of the RuoZhTong identity check, filled from JSON by parse; fields marked with the
 * Expose annotation are the ones bound to JSON keys.
 */
public class IDResponseRuoZhTong {
	public static final int success_code = 1;
	public static final int success_result = 1000;

	public static final int success_photo_notExist = 10;
	public static final int success_photo_fail = 3;
	public static final int success_photo_uncertain = 2;
	public static final int success_photo_testFail = 11;

	public static final int idCardDoesNotMatchName = 5;
	public static final int idCardDoesNotExist = 6;
	public static final int photoQualityIsUnqualified = 7;
	public static final int idCardFormatFail = 8;
	public static final int nameFormatFail = 9;

	public static final int maintenance = 1003;
	public static final int merchant_id_wrong = 1101;
	public static final int name_wrong = 1102;
	public static final int id_wrong = 1103;
	public static final int sign_error = 1104;
	public static final int server_error = 1105;
	public static final int not_enough_money = 1106;
	public static final int parameter_error = 1108;
	public static final int account_freeze = 1109;

	public static final int Company_not_exist = -11;
	public static final int internalError = -10;
	public static final int exception = -1;

	@Expose
	public IDResponseDataRuoZhTong data;
	@Expose
	public String message;
	@Expose
	public String result;

	public static int convertErrorCode(int resultCode, int code) {
		int ret = Message.ok;
		// Both arguments must equal success_result (1000) to give Message.ok: (1000, 1000) gives
		// ok, while (1000, 1) or (5, 1000) gives internalError, so a value equal to success_code
		// (1) counts as failure here.
		if (resultCode != success_result || code != success_result) {
			ret = Message.internalError;
		}
		return ret;
	}

	public static IDResponseRuoZhTong parse(String json) {
		// Input that isNotEmpty rejects returns null rather than an object, so callers must check
		// for null; malformed JSON is not caught, and Gson's exception reaches the caller.
		if (StringUtil.isNotEmpty(json)) {
			Gson gson = new Gson();
			IDResponseRuoZhTong data = gson.fromJson(json, IDResponseRuoZhTong.class);
			return data;
		}

		return null;
	}

	public IDResponseDataRuoZhTong getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public String getResult() {
		return result;
	}

	public void setData(IDResponseDataRuoZhTong data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
