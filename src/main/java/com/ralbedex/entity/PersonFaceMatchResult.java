/*
 * Holds the outcome of face matching against a government check and against the card photo, as
 * codes, scores, messages, times and a full result text. The constructor sets the defaults: code
 * Message.ok, government result -1, other numbers 0, and text fields null. copy takes all eleven
 * fields from another instance, and normalize trims the text fields and caps the longer ones.
 * Person copies it into fresh instances and, unlike its other two records, leaves it null when
 * absent.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;

public class PersonFaceMatchResult {

    @Expose
    public int faceMatchGovCode;

    @Expose
    public int faceMatchGovApiResult;
    /**
     * Kept as a string, unlike the integer card-photo score, and normalize leaves it untouched.
     */
    @Expose
    public String faceMatchGovApiScore;
    @Expose
    public String faceMatchGovApiMessage;
    @Expose
    public String faceMatchGovApiDesc;

    @Expose
    public String faceMatchGovApiTime;
    @Expose
    public String faceMatchGovApiFullResult;
    @Expose
    public int faceMatchApiRet;

    @Expose
    public int faceMatchPersonCardScore;
    @Expose
    public String faceMatchPersonCardMessage;
    @Expose
    public String faceMatchPersonCardtTime;

    /**
     * The government result starts at -1, which keeps an unset result apart from 0, the default
     * used by faceMatchApiRet and the card-photo score.
     */
    public PersonFaceMatchResult() {
        faceMatchGovCode = Message.ok;

        faceMatchGovApiFullResult=null;
        faceMatchGovApiResult=-1;
        faceMatchGovApiScore=null;
        faceMatchGovApiMessage=null;
        faceMatchGovApiDesc=null;
        faceMatchGovApiTime=null;
        faceMatchApiRet=0;

        faceMatchPersonCardScore=0;
        faceMatchPersonCardMessage=null;
        faceMatchPersonCardtTime=null;
    }

    /**
     * Copies field by field, sharing the immutable strings; a null src throws
     * NullPointerException.
     */
    public void copy(PersonFaceMatchResult src) {
        this.faceMatchGovCode=src.faceMatchGovCode;

        this.faceMatchGovApiFullResult=src.faceMatchGovApiFullResult;
        this.faceMatchGovApiResult=src.faceMatchGovApiResult;
        this.faceMatchGovApiScore=src.faceMatchGovApiScore;
        this.faceMatchGovApiMessage=src.faceMatchGovApiMessage;
        this.faceMatchGovApiDesc=src.faceMatchGovApiDesc;
        this.faceMatchGovApiTime=src.faceMatchGovApiTime;
        this.faceMatchApiRet=src.faceMatchApiRet;

        this.faceMatchPersonCardScore=src.faceMatchPersonCardScore;
        this.faceMatchPersonCardMessage=src.faceMatchPersonCardMessage;
        this.faceMatchPersonCardtTime=src.faceMatchPersonCardtTime;
    }

    public int getFaceMatchApiRet() {
        return faceMatchApiRet;
    }

    public String getFaceMatchGovApiDesc() {
        return faceMatchGovApiDesc;
    }

    public String getFaceMatchGovApiFullResult() {
        return faceMatchGovApiFullResult;
    }

    public String getFaceMatchGovApiMessage() {
        return faceMatchGovApiMessage;
    }

    public int getFaceMatchGovApiResult() {
        return faceMatchGovApiResult;
    }

    public String getFaceMatchGovApiScore() {
        return faceMatchGovApiScore;
    }

    public String getFaceMatchGovApiTime() {
        return faceMatchGovApiTime;
    }

    public int getFaceMatchGovCode() {
        return faceMatchGovCode;
    }

    public String getFaceMatchPersonCardMessage() {
        return faceMatchPersonCardMessage;
    }

    public int getFaceMatchPersonCardScore() {
        return faceMatchPersonCardScore;
    }

    public String getFaceMatchPersonCardtTime() {
        return faceMatchPersonCardtTime;
    }

    /**
     * Trims the four message-like texts and then passes each to StringUtil.truncate with 255, so
     * the limit applies to the trimmed text; for example, leading spaces are removed before they
     * can count toward the 255. The two time strings are only trimmed, and the score string and
     * the integer codes are left as they are. Person.normalize does not call this method.
     */
    public void normalize(){
        this.faceMatchGovApiFullResult = StringUtil.trim(this.faceMatchGovApiFullResult);
        this.faceMatchGovApiFullResult = StringUtil.truncate(this.faceMatchGovApiFullResult, 255);

        this.faceMatchGovApiMessage = StringUtil.trim(this.faceMatchGovApiMessage);
        this.faceMatchGovApiMessage = StringUtil.truncate(this.faceMatchGovApiMessage, 255);

        this.faceMatchGovApiDesc = StringUtil.trim(this.faceMatchGovApiDesc);
        this.faceMatchGovApiDesc = StringUtil.truncate(this.faceMatchGovApiDesc, 255);

        this.faceMatchPersonCardMessage = StringUtil.trim(this.faceMatchPersonCardMessage);
        this.faceMatchPersonCardMessage = StringUtil.truncate(this.faceMatchPersonCardMessage, 255);

        this.faceMatchGovApiTime = StringUtil.trim(this.faceMatchGovApiTime);
        this.faceMatchPersonCardtTime = StringUtil.trim(this.faceMatchPersonCardtTime);
    }

    public void setFaceMatchApiRet(int faceMatchApiRet) {
        this.faceMatchApiRet = faceMatchApiRet;
    }

    public void setFaceMatchGovApiDesc(String faceMatchGovApiDesc) {
        this.faceMatchGovApiDesc = faceMatchGovApiDesc;
    }

    public void setFaceMatchGovApiFullResult(String faceMatchGovApiFullResult) {
        this.faceMatchGovApiFullResult = faceMatchGovApiFullResult;
    }

    public void setFaceMatchGovApiMessage(String faceMatchGovApiMessage) {
        this.faceMatchGovApiMessage = faceMatchGovApiMessage;
    }

    public void setFaceMatchGovApiResult(int faceMatchGovApiResult) {
        this.faceMatchGovApiResult = faceMatchGovApiResult;
    }

    public void setFaceMatchGovApiScore(String faceMatchGovApiScore) {
        this.faceMatchGovApiScore = faceMatchGovApiScore;
    }

    public void setFaceMatchGovApiTime(String faceMatchGovApiTime) {
        this.faceMatchGovApiTime = faceMatchGovApiTime;
    }

    public void setFaceMatchGovCode(int faceMatchGovCode) {
        this.faceMatchGovCode = faceMatchGovCode;
    }

    public void setFaceMatchPersonCardMessage(String faceMatchPersonCardMessage) {
        this.faceMatchPersonCardMessage = faceMatchPersonCardMessage;
    }

    public void setFaceMatchPersonCardScore(int faceMatchPersonCardScore) {
        this.faceMatchPersonCardScore = faceMatchPersonCardScore;
    }

    public void setFaceMatchPersonCardtTime(String faceMatchPersonCardtTime) {
        this.faceMatchPersonCardtTime = faceMatchPersonCardtTime;
    }
}
