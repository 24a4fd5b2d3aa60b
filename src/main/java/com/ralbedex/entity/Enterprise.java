/*
 * Models an enterprise registration: contact details, legal-person identity, photo references,
 * audit outcome and an owning user id, plus five status codes. parse turns JSON into an instance
 * with Gson and reports both empty input and malformed JSON as null, so callers must null-check.
 * All times are kept as the strings received, with no normalization.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

public class Enterprise {

    @Expose
    public long enterpriseid;

    /**
     * contactsnumber, contacts and the legal-person fields are free strings with no format check
     * in this class.
     */
    @Expose
    public String contactsnumber;
    @Expose
    public String legalpersonidcardphoto;

    @Expose
    public String contacts;
    @Expose
    public String businesslicensephoto;
    @Expose
    public String enterprisename;
    /**
     * Like audittime, this is kept as the raw JSON string; nothing here parses or reformats it.
     */
    @Expose
    public String registertime;
    @Expose
    public String auditreason;
    @Expose
    public String legalpersonidcard;
    /**
     * Holds one of the STATUS_ codes 0 to 4. JSON without status reads as 0, which is
     * STATUS_DISABLED.
     */
    @Expose
    public int status;
    @Expose
    public String legalpersonname;
    @Expose
    public long userid;
    @Expose
    public String address;
    @Expose
    public String audittime;
    @Expose
    public String location;

    public Enterprise() {
    }

    public static final int STATUS_DISABLED = 0;
    public static final int STATUS_ENABLED = 1;
    public static final int STATUS_DRAFT	= 2;
    public static final int STATUS_AUDIT	= 3;
    public static final int STATUS_REJECT	= 4;

    /**
     * Null or empty input returns null before Gson runs. If Gson throws, for instance on malformed
     * JSON, the stack trace is printed and null is returned, so a null result does not tell which
     * case happened.
     */
    public static Enterprise parse(String jsonString) throws Exception {
        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }
        Enterprise obj = null;
        try {
            obj = new Gson().fromJson(jsonString, Enterprise.class);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return obj;
    }

    /**
     * These two codes, 0 and 1, are separate from the status codes but reuse the values of
     * STATUS_DISABLED and STATUS_ENABLED. A bare 0 or 1 alone therefore does not tell which set it
     * belongs to.
     */
    public static final int businesslicense_type = 0;
    public static final int legalpersonidcard_type = 1;

    public String getAddress() {
        return address;
    }

    public String getAuditreason() {
        return auditreason;
    }

    public String getAudittime() {
        return audittime;
    }

    public String getBusinesslicensephoto() {
        return businesslicensephoto;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactsnumber() {
        return contactsnumber;
    }

    public long getEnterpriseid() {
        return enterpriseid;
    }

    public String getEnterprisename() {
        return enterprisename;
    }

    public String getLegalpersonidcard() {
        return legalpersonidcard;
    }

    public String getLegalpersonidcardphoto() {
        return legalpersonidcardphoto;
    }

    public String getLegalpersonname() {
        return legalpersonname;
    }

    public String getLocation() {
        return location;
    }

    public String getRegistertime() {
        return registertime;
    }

    public int getStatus() {
        return status;
    }

    public long getUserid() {
        return userid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuditreason(String auditreason) {
        this.auditreason = auditreason;
    }

    public void setAudittime(String audittime) {
        this.audittime = audittime;
    }

    public void setBusinesslicensephoto(String businesslicensephoto) {
        this.businesslicensephoto = businesslicensephoto;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContactsnumber(String contactsnumber) {
        this.contactsnumber = contactsnumber;
    }

    public void setEnterpriseid(long enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public void setEnterprisename(String enterprisename) {
        this.enterprisename = enterprisename;
    }

    public void setLegalpersonidcard(String legalpersonidcard) {
        this.legalpersonidcard = legalpersonidcard;
    }

    public void setLegalpersonidcardphoto(String legalpersonidcardphoto) {
        this.legalpersonidcardphoto = legalpersonidcardphoto;
    }

    public void setLegalpersonname(String legalpersonname) {
        this.legalpersonname = legalpersonname;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRegistertime(String registertime) {
        this.registertime = registertime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }
}
