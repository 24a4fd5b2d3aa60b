package com.ralbedex.tools;

import java.math.BigDecimal;
import java.math.MathContext;

public class CommonUtil {

	/**
	 * 提供（相对）精确的加法运算。
	 * 
	 * @param v1
	 *            被加数
	 * @param v2
	 *            加数
	 * @return 两个参数的和
	 */
	public static float add(float v1, float v2) {
		// Going through Float.toString keeps the short decimal form, e.g. 0.1f becomes 0.1 rather
		// than its binary expansion.
		BigDecimal b1 = new BigDecimal(Float.toString(v1));
		// Each operand is rounded half-up to two places before the sum, e.g. 1.005 becomes 1.01.
		b1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP);
		BigDecimal b2 = new BigDecimal(Float.toString(v2));
		b2 = b2.setScale(2, BigDecimal.ROUND_HALF_UP);
		return b1.add(b2).floatValue();
	}

	/**
	 * 提供（相对）精确的除法运算
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @return 两个参数的商
	 */
	public static float divide(float v1, float v2) {
		BigDecimal b1 = new BigDecimal(Float.toString(v1));
		b1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP);
		BigDecimal b2 = new BigDecimal(Float.toString(v2));
		b2 = b2.setScale(2, BigDecimal.ROUND_HALF_UP);
		// The quotient is rounded to 16 significant digits, so a non-terminating quotient such as
		// 1/3 is returned; divide still throws ArithmeticException on a zero divisor.
		return b1.divide(b2, MathContext.DECIMAL64).floatValue();

	}

	/**
	 * 提供（相对）精确的乘法运算
	 * 
	 * @param v1
	 *            被乘数
	 * @param v2
	 *            乘数
	 * @return 两个参数的积
	 */
	public static float multiply(float v1, float v2) {
		BigDecimal b1 = new BigDecimal(Float.toString(v1));
		b1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP);
		BigDecimal b2 = new BigDecimal(Float.toString(v2));
		b2 = b2.setScale(2, BigDecimal.ROUND_HALF_UP);
		// Both factors are rounded to two places first, so 0.125 * 8 uses 0.13 and yields 1.04.
		return b1.multiply(b2).floatValue();
	}

	/**
	 * 提供精确的减法运算。
	 * 
	 * @param v1
	 *            被减数
	 * @param v2
	 *            减数
	 * @return 两个参数的差
	 */
	public static float subtract(float v1, float v2) {
		BigDecimal b1 = new BigDecimal(Float.toString(v1));
		b1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP);
		BigDecimal b2 = new BigDecimal(Float.toString(v2));
		b2 = b2.setScale(2, BigDecimal.ROUND_HALF_UP);
		return b1.subtract(b2).floatValue();
	}
}
