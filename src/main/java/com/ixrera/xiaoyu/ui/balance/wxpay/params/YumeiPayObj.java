/*
 * Fixed description of one payment option: the type code that YumeiPayItem.getPayType returns, a
 * drawable resource id for the logo, a name, a description and the starting checked state.
 */
package com.ixrera.xiaoyu.ui.balance.wxpay.params;

public class YumeiPayObj {

    private int payType;
    private int logoId;
    private String name;
    private String modeDesc;
    /**
     * Only the starting state; YumeiPayItem never writes later checkbox changes back here.
     */
    private boolean checkStatu;

    public YumeiPayObj(int payType, int logoId, String name, String modeDesc, boolean checkStatu) {
        this.payType = payType;
        this.logoId = logoId;
        this.name = name;
        this.modeDesc = modeDesc;
        this.checkStatu = checkStatu;
    }

    public int getPayType() {
        return payType;
    }

    public int getLogoId() {
        return logoId;
    }

    public String getName() {
        return name;
    }

    public String getModeDesc() {
        return modeDesc;
    }

    public boolean isCheckStatu() {
        return checkStatu;
    }
}
