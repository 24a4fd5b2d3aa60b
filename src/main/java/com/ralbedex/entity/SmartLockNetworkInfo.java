/*
 * Holds one network status report for a lock, mostly radio and SIM readings such as ICCID, IMSI,
 * signal values and cell and tracking area ids, plus the time it was taken and an error message.
 * Only lockid and network are numbers; every reading is kept as a string, so no unit or range is
 * enforced here.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

public class SmartLockNetworkInfo {
    /**
     * lockid is a primitive long, so a report without it reads as 0.
     */
    @Expose
    public long lockid;//所属的门锁id
    /**
     * network is 0 when unset, which cannot be told apart from a reported 0.
     */
    @Expose
    public int network;//网络状态
    @Expose
    public String iccid;//卡串号，SIM卡的对应串号
    /**
     * rssi and csq are both signal readings and are stored separately; nothing here derives one
     * from the other.
     */
    @Expose
    public String rssi;//网络信号
    @Expose
    public String snr;//窄带信号质量
    @Expose
    public String pci;//服务小区PCI
    @Expose
    public String tx_pwr;//发射信号功率
    @Expose
    public String rsrp;//信号接收功率的RSRP
    @Expose
    public String tac;//跟踪区号
    @Expose
    public String cellid;//小区编号
    @Expose
    public String imsi;//国际移动台识别码
    @Expose
    public String csq;//网络信号
    /**
     * eventTime is kept as text and is not parsed or compared here.
     */
    @Expose
    public String eventTime;//信号获取时间
    /**
     * errInfo stays null when no error text was set.
     */
    @Expose
    public String errInfo;//错误信息

    public String getCellid() {
        return cellid;
    }

    public String getCsq() {
        return csq;
    }

    public String getErrorInfo() {
        return errInfo;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getIccid() {
        return iccid;
    }

    public String getImsi() {
        return imsi;
    }

    public long getLockid() {
        return lockid;
    }

    public int getNetwork() {
        return network;
    }

    public String getPci() {
        return pci;
    }

    public String getRsrp() {
        return rsrp;
    }

    public String getRssi() {
        return rssi;
    }

    public String getSnr() {
        return snr;
    }

    public String getTac() {
        return tac;
    }

    public String getTx_pwr() {
        return tx_pwr;
    }

    public void setCellid(String cellid) {
        this.cellid = cellid;
    }

    public void setCsq(String csq) {
        this.csq = csq;
    }

    public void setErrInfo(String errInfo) {
        this.errInfo = errInfo;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setLockid(long lockid) {
        this.lockid = lockid;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public void setPci(String pci) {
        this.pci = pci;
    }

    public void setRsrp(String rsrp) {
        this.rsrp = rsrp;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setSnr(String snr) {
        this.snr = snr;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }

    public void setTx_pwr(String tx_pwr) {
        this.tx_pwr = tx_pwr;
    }
}
