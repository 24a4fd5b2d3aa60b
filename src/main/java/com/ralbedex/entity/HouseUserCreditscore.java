package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

/**
 * Holds one credit score; the rules above are not checked in this class.
 */
public class HouseUserCreditscore {
	// 获得信用分白名单  钥匙出租方 信誉分60以上
	// 没有信誉分 门锁的信誉分 50
	// 有信誉分 门锁信誉分 0不允许使用 1 允许使用
    @Expose
    public int creditscore;

    public int getCreditscore() {
        return creditscore;
    }

    public void setCreditscore(int creditscore) {
        this.creditscore = creditscore;
    }
}
