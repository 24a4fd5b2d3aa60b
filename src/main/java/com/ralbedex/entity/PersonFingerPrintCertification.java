/*
 * Holds up to two fingerprint templates for a person, together with a presence flag, a maximum
 * count, a trust-source code, a source comment and a certification time. New objects start with no
 * prints, a maximum of 2 and trust source -1. copy takes all seven fields, clearFingerPrint drops
 * only the templates, and normalize trims the texts and resets the maximum to 2.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

import com.ralbedex.tools.StringUtil;

public class PersonFingerPrintCertification {
    /**
     * Codes for trustableFingerPrints; -1 means no source has been set and is what the constructor
     * assigns.
     */
    public static final int TrustableFingerPrints_Lock = 0;
    public static final int TrustableFingerPrints_PersonCard = 1;
    public static final int TrustableFingerPrints_Device = 2;
    public static final int TrustableFingerPrints_Default = -1;

    @Expose
    public int hasFingerPrint;
    @Expose
    public int maxFingerPrints;
    @Expose
    public int trustableFingerPrints; // 0 - 通过锁具授权得到的指纹, 1 - 通过身份识别设备得到的指纹
    @Expose
    public String fingerPrint0;
    @Expose
    public String fingerPrint1;
    @Expose
    public String fingerpPintSourceComments;

    @Expose
    public String fingerPrintCertTime;

    public PersonFingerPrintCertification() {
        this.hasFingerPrint = 0;
        this.maxFingerPrints = 2;
        this.trustableFingerPrints = TrustableFingerPrints_Default;
        this.fingerPrint0 = null;
        this.fingerPrint1 = null;
        this.fingerpPintSourceComments = null;
        this.fingerPrintCertTime = null;
    }

    /**
     * Nulls only the two templates; hasFingerPrint and the other fields keep their values and are
     * left for the caller to change.
     */
    public void clearFingerPrint() {
        fingerPrint0 = null;
        fingerPrint1 = null;
    }

    /**
     * Copies field by field; a null src throws NullPointerException.
     */
    public void copy(PersonFingerPrintCertification src) {
        this.hasFingerPrint = src.hasFingerPrint;
        this.maxFingerPrints = src.maxFingerPrints;
        this.trustableFingerPrints = src.trustableFingerPrints;
        this.fingerPrint0 = src.fingerPrint0;
        this.fingerPrint1 = src.fingerPrint1;
        this.fingerpPintSourceComments = src.fingerpPintSourceComments;
        this.fingerPrintCertTime = src.fingerPrintCertTime;
    }

    public String getFingerPrint0() {
        return fingerPrint0;
    }

    public String getFingerPrint1() {
        return fingerPrint1;
    }

    public String getFingerPrintCertTime() {
        return fingerPrintCertTime;
    }

    public String getFingerpPintSourceComments() {
        return fingerpPintSourceComments;
    }

    public int getHasFingerPrint() {
        return hasFingerPrint;
    }

    public int getMaxFingerPrints() {
        return maxFingerPrints;
    }

    public int getTrustableFingerPrints() {
        return trustableFingerPrints;
    }

    /**
     * Forces maxFingerPrints back to 2 whatever was parsed or set, so a stored 5 becomes 2. The
     * comment text is trimmed before StringUtil.truncate with 255 is applied.
     */
    public void normalize() {
        this.fingerpPintSourceComments = StringUtil.trim(this.fingerpPintSourceComments);
        this.fingerpPintSourceComments = StringUtil.truncate(this.fingerpPintSourceComments,255);
        this.fingerPrintCertTime = StringUtil.trim(this.fingerPrintCertTime);
        this.maxFingerPrints = 2;
    }

    public void setFingerPrint0(String fingerPrint0) {
        this.fingerPrint0 = fingerPrint0;
    }

    public void setFingerPrint1(String fingerPrint1) {
        this.fingerPrint1 = fingerPrint1;
    }

    public void setFingerPrintCertTime(String fingerPrintCertTime) {
        this.fingerPrintCertTime = fingerPrintCertTime;
    }

    public void setFingerpPintSourceComments(String fingerpPintSourceComments) {
        this.fingerpPintSourceComments = fingerpPintSourceComments;
    }

    public void setHasFingerPrint(int hasFingerPrint) {
        this.hasFingerPrint = hasFingerPrint;
    }

    public void setMaxFingerPrints(int maxFingerPrints) {
        this.maxFingerPrints = maxFingerPrints;
    }

    public void setTrustableFingerPrints(int trustableFingerPrints) {
        this.trustableFingerPrints = trustableFingerPrints;
    }
}
