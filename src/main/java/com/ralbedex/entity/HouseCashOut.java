/*
 * Pairs a withdrawable balance with a list of withdrawal entries; neither field has @Expose, so an
 * expose-only Gson skips both.
 */
package com.ralbedex.entity;

import java.util.List;

public class HouseCashOut {
	/**** 可提取余额 */
	public float withdrawable;
	/**** 提现列表 */
	public List<HouseCashWithdrawal> cashout_list;

	public List<HouseCashWithdrawal> getCashout_list() {
		return cashout_list;
	}

	public float getWithdrawable() {
		return withdrawable;
	}

	public void setCashout_list(List<HouseCashWithdrawal> cashout_list) {
		this.cashout_list = cashout_list;
	}

	public void setWithdrawable(float withdrawable) {
		this.withdrawable = withdrawable;
	}

}
