/*
 * Holds one person's identity-card data, contact details, photos, status codes and three nested
 * verification records (card, fingerprint, face match), and builds such objects from JSON. JSON
 * enters through parse or parseArray, which deserialize with Gson and then call normalize on each
 * non-null result. Parsed objects therefore come out trimmed, with 8-character dates passed
 * through DateTimeUtil, and with card and fingerprint records that are never null. copy and the
 * set methods for nested records store fresh nested instances rather than the caller's objects.
 * The plain getters and setters do no normalizing of their own.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.DateTimeUtil;
import com.ralbedex.tools.StringUtil;

public class Person {

    /**
     * The two string values for the ismodifyhead field; the class stores that field without
     * checking it against them.
     */
    public static final String ismodifyhead_yes = "Y";
    public static final String ismodifyhead_no = "N";

    /**
     * Codes for the status field: -1 blocked, 0 disabled, 1 enabled, with the last two paired with
     * display names below.
     */
    public static final int STATUS_BLOCKED = -1;

    public static final String STATUS_DISABLED_NAME = "异常";
    public static final int STATUS_DISABLED = 0;
    public static final String STATUS_ENABLED_NAME = "正常";
    public static final int STATUS_ENABLED = 1;

    public static final int OfflineUserStartingNo = 90000000;

    // 0:锁贴信息产生
    // 1:通过身份证产生（设备扫描使用）
    // 2:通过政府接口认证
    @Expose
    public PersonCardCertification personCardCertification;
    /**
     * Fingerprint record; while it is null, getMaxFingerPrints falls back to 2 and
     * clearFingerPrint does nothing, and normalize replaces null with an empty record.
     */
    @Expose
    public PersonFingerPrintCertification personFingerPrintCertification;

    /**
     * Face-match record; unlike the other two, normalize leaves it null when the JSON lacks it, so
     * readers must check for null.
     */
    @Expose
    public PersonFaceMatchResult personFaceMatchResult;

    /**
     * Gson builds the object through the no-arg constructor, so a JSON object without personid
     * keeps this -1.
     */
    @Expose
    public long personid = -1;

    /**
     * Takes the value PersonCardType.defaultType has when the object is built; normalize
     * overwrites it with PersonCardType.other when the ID number is empty.
     */
    @Expose
    public int personCardType = PersonCardType.defaultType;

    @Expose
    public String personCardIDNo;
    @Expose
    public String personCardStartDate;
    @Expose
    public String personCardExpiration;

    /**
     * Defaults to a space character, which also survives parsing when the JSON omits sex.
     */
    @Expose
    public char sex = ' ';
    @Expose
    public String birthday;
    @Expose
    public String national;
    @Expose
    public String issueauthority;

    @Expose
    public String name;
    @Expose
    public String alias;
    @Expose
    public String address;
    @Expose
    public String customizedaddress;
    @Expose
    public String email;
    @Expose
    public String idcardphoto;

    @Expose
    public String photo; //---- 单独上传和显示
    @Expose
    public String scannedphoto; //---- 扫描上传

    @Expose
    public String primaryPhone;
    @Expose
    public String secondaryPhone;

    @Expose
    public String wechatid;

    @Expose
    public int personCardConfirmed;

    @Expose
    public String updateTime;
    @Expose
    public String insertTime;

    @Expose
    public int status;
    @Expose
    public String ismodifyhead;

    @Expose
    public int senttolockcloud;

    @Expose
    public int personCardGeneration;

    /**
     * Builds a new Person field by field from from; the strings are shared, which is harmless
     * because they are immutable. A null from throws NullPointerException.
     */
    public static Person copy(Person from) {
        Person to = new Person();
        to.personid = from.personid;
        to.personCardType = from.personCardType;
        to.personCardStartDate = from.personCardStartDate;
        to.personCardExpiration = from.personCardExpiration;
        to.personCardIDNo = from.personCardIDNo;

        to.sex = from.sex;
        to.birthday = from.birthday;
        to.national = from.national;
        to.issueauthority = from.issueauthority;

        to.name = from.name;
        to.alias = from.alias;
        to.address = from.address;
        to.customizedaddress = from.customizedaddress;
        to.email = from.email;

        to.photo = from.photo;
        to.scannedphoto = from.scannedphoto;

        to.primaryPhone = from.primaryPhone;
        to.secondaryPhone = from.secondaryPhone;
        to.wechatid = from.wechatid;

        to.status = from.status;
        to.senttolockcloud = from.senttolockcloud;
        to.personCardGeneration = from.personCardGeneration;

        to.updateTime = from.updateTime;
        to.insertTime = from.insertTime;

        // Each non-null nested record is copied into a new instance instead of being assigned, so
        // edits to the copy's records never reach the source; a null record stays null.
        if (from.personCardCertification != null) {
            to.personCardCertification = new PersonCardCertification();
            to.personCardCertification.copy(from.personCardCertification);
        }

        if (from.personFingerPrintCertification != null) {
            to.personFingerPrintCertification = new PersonFingerPrintCertification();
            to.personFingerPrintCertification.copy(from.personFingerPrintCertification);
        }

        if (from.personFaceMatchResult != null) {
            to.personFaceMatchResult = new PersonFaceMatchResult();
            to.personFaceMatchResult.copy(from.personFaceMatchResult);
        }

        return to;
    }

    /**
     * Deserializes one JSON object with a plain Gson instance and normalizes it; null input comes
     * back as null. Malformed JSON is not caught here, so Gson's JsonSyntaxException reaches the
     * caller, unlike in parseArray.
     */
    public static Person parse(String json) {
        Gson gson = new Gson();
        Person person = gson.fromJson(json, Person.class);
        if (person != null)
            person.normalize();

        return person;
    }

    /**
     * Deserializes a JSON array and normalizes each non-null element, leaving null entries in
     * place. An empty JSON array comes back as an empty array, not null. Any exception, from Gson
     * or from normalize, is printed and turned into null, so null means either no input or a
     * failure.
     */
    public static Person[] parseArray(String json) {
        try {
            Gson gson = new Gson();
            Person[] persons = gson.fromJson(json, Person[].class);
            if (persons == null || persons.length < 1)
                return persons;

            for (Person p : persons) {
                if (p != null)
                    p.normalize();
            }
            return persons;
        }catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Gson calls this constructor, so the nested records stay null unless the JSON carries them or
     * normalize fills in the card and fingerprint ones.
     */
    public Person() {
        personCardCertification = null;
        personFingerPrintCertification = null;
        personFaceMatchResult = null;
    }

    /**
     * Drops the stored templates through the nested record; a person without a fingerprint record
     * is left unchanged.
     */
    public void clearFingerPrint() {
        if (personFingerPrintCertification != null) {
            personFingerPrintCertification.clearFingerPrint();
        }
    }

    /**
     * Replaces the card record with a new copy of certification; a null argument keeps the current
     * record rather than clearing it.
     */
    public void duplicatePersonCardCertification(PersonCardCertification certification) {
        if (certification != null) {
            personCardCertification = new PersonCardCertification();
            personCardCertification.copy(certification);
        }
    }

    /**
     * Unlike the card version, this reuses an existing fingerprint record and overwrites its
     * fields in place, so anyone holding that record object sees the new values; a new record is
     * made only when none exists, and null does nothing.
     */
    public void duplicatePersonFingerPrintCertification(PersonFingerPrintCertification certification) {
        if (certification != null) {
            if (personFingerPrintCertification == null) {
                personFingerPrintCertification = new PersonFingerPrintCertification();
            }
            personFingerPrintCertification.copy(certification);
        }
    }

    public String getAddress() {
        return address;
    }

    public String getAlias() {
        return alias;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCustomizedaddress() {
        return customizedaddress;
    }

    public String getEmail() {
        return email;
    }

    public String getIdcardphoto() {
        return idcardphoto;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getIsmodifyhead() {
        return ismodifyhead;
    }

    public String getIssueauthority() {
        return issueauthority;
    }

    /**
     * The fallback 2 matches the default that the fingerprint record's constructor and normalize
     * set.
     */
    public int getMaxFingerPrints() {
        if (personFingerPrintCertification != null) {
            return personFingerPrintCertification.getMaxFingerPrints();
        }
        return 2;
    }

    public String getName() {
        return name;
    }

    public String getNational() {
        return national;
    }

    /**
     * Returns the held record itself, not a copy, so changes made through it alter this person;
     * the face and fingerprint getters below behave the same way.
     */
    public PersonCardCertification getPersonCardCertification() {
        return personCardCertification;
    }

    public int getPersonCardConfirmed() {
        return personCardConfirmed;
    }

    public String getPersonCardExpiration() {
        return personCardExpiration;
    }

    public int getPersonCardGeneration() {
        return personCardGeneration;
    }

    public String getPersonCardIDNo() {
        return personCardIDNo;
    }

    public String getPersonCardStartDate() {
        return personCardStartDate;
    }

    public int getPersonCardType() {
        return personCardType;
    }

    public PersonFaceMatchResult getPersonFaceMatchResult() {
        return personFaceMatchResult;
    }

    public PersonFingerPrintCertification getPersonFingerPrintCertification() {
        return personFingerPrintCertification;
    }

    public long getPersonid() {
        return personid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrimaryPhone() {
        return primaryPhone;
    }

    public String getScannedphoto() {
        return scannedphoto;
    }

    public String getSecondaryPhone() {
        return secondaryPhone;
    }

    public int getSenttolockcloud() {
        return senttolockcloud;
    }

    public char getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWechatid() {
        return wechatid;
    }

    /**
     * Cleans fields in place: name and alias go through removeUnnecessaryCharacters and then trim,
     * several other strings are only trimmed, and three date strings are reformatted when exactly
     * 8 characters long. It then defaults the card type and makes sure the card and fingerprint
     * records exist; the face-match record and the nested records' own normalize methods are not
     * touched.
     */
    public void normalize(){
        name = StringUtil.removeUnnecessaryCharacters(name, true);
        name = StringUtil.trim(name);
        alias = StringUtil.removeUnnecessaryCharacters(alias, true);
        alias = StringUtil.trim(alias);
        address = StringUtil.trim(address);
        email = StringUtil.trim(email);
        primaryPhone = StringUtil.trim(primaryPhone);
        secondaryPhone = StringUtil.trim(secondaryPhone);
        // Expiration is trimmed before its length test, so only an 8-character value is converted;
        // values of any other length, such as a 10-character string, are kept as they are.
        personCardExpiration = StringUtil.trim(personCardExpiration);
        if(StringUtil.isNotEmpty(personCardExpiration)) {
            if(personCardExpiration.length()==8) {
                personCardExpiration = DateTimeUtil.parseYearMonthDay(StringUtil.trim(personCardExpiration));
            }
        }

        // Same 8-character rule for the start date and, below, the birthday; null or empty values
        // skip the conversion.
        if(StringUtil.isNotEmpty(personCardStartDate)) {
            if(personCardStartDate.length()==8) {
                personCardStartDate = DateTimeUtil.parseYearMonthDay(StringUtil.trim(personCardStartDate));
            }
        }

        if(StringUtil.isNotEmpty(birthday)) {
            if(birthday.length()==8) {
                birthday = DateTimeUtil.parseYearMonthDay(StringUtil.trim(birthday));
            }
        }

        wechatid = StringUtil.trim(wechatid);

        updateTime = StringUtil.trim(updateTime);
        insertTime = StringUtil.trim(insertTime);

        issueauthority = StringUtil.trim(issueauthority);
        personCardIDNo = StringUtil.trim(personCardIDNo);

        // An empty or missing ID number forces the type to PersonCardType.other, which is 98
        // unless that static is reassigned, overriding any type the JSON gave.
        if(StringUtil.isNullOrEmpty(personCardIDNo)) {
            personCardType = PersonCardType.other;
        }

        // Empty records are created where absent, so code can read them after parsing without null
        // checks; the new fingerprint record reports 2 as its maximum.
        if(personCardCertification==null) {
            personCardCertification = new PersonCardCertification();
        }

        if(personFingerPrintCertification==null) {
            personFingerPrintCertification = new PersonFingerPrintCertification();
        }

    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCustomizedaddress(String customizedaddress) {
        this.customizedaddress = customizedaddress;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdcardphoto(String idcardphoto) {
        this.idcardphoto = idcardphoto;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setIsmodifyhead(String ismodifyhead) {
        this.ismodifyhead = ismodifyhead;
    }

    public void setIssueauthority(String issueauthority) {
        this.issueauthority = issueauthority;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNational(String national) {
        this.national = national;
    }

    /**
     * Stores a fresh copy, not the caller's object; null is ignored and the old record kept.
     */
    public void setPersonCardCertification(PersonCardCertification personCardCertification) {
        if(personCardCertification==null) return;
        this.personCardCertification = new PersonCardCertification();
        this.personCardCertification.copy(personCardCertification);
    }

    public void setPersonCardConfirmed(int personCardConfirmed) {
        this.personCardConfirmed = personCardConfirmed;
    }

    /**
     * Stored as given; date reformatting happens only in normalize.
     */
    public void setPersonCardExpiration(String personCardExpiration) {
        this.personCardExpiration = personCardExpiration;
    }

    public void setPersonCardGeneration(int personCardGeneration) {
        this.personCardGeneration = personCardGeneration;
    }

    public void setPersonCardIDNo(String personCardIDNo) {
        this.personCardIDNo = personCardIDNo;
    }

    public void setPersonCardStartDate(String personCardStartDate) {
        this.personCardStartDate = personCardStartDate;
    }

    public void setPersonCardType(int personCardType) {
        this.personCardType = personCardType;
    }

    /**
     * Same copy-on-set rule as for the card record; null keeps the current result.
     */
    public void setPersonFaceMatchResult(PersonFaceMatchResult personFaceMatchResult) {
        if(personFaceMatchResult!=null) {
            this.personFaceMatchResult = new PersonFaceMatchResult();
            this.personFaceMatchResult.copy(personFaceMatchResult);
        }
    }

    /**
     * Always replaces the record with a new copy, unlike duplicatePersonFingerPrintCertification,
     * which fills an existing one; null is ignored.
     */
    public void setPersonFingerPrintCertificationn(PersonFingerPrintCertification certification) {
        if(certification==null)
            return;
        this.personFingerPrintCertification = new PersonFingerPrintCertification();
        this.personFingerPrintCertification.copy(certification);
    }

    public void setPersonId(long personid) {
        this.personid = personid;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrimaryPhone(String primaryPhone) {
        this.primaryPhone = primaryPhone;
    }

    public void setScannedphoto(String scannedphoto) {
        this.scannedphoto = scannedphoto;
    }

    public void setSecondaryPhone(String secondaryPhone) {
        this.secondaryPhone = secondaryPhone;
    }

    public void setSenttolockcloud(int senttolockcloud) {
        this.senttolockcloud = senttolockcloud;
    }

    public void setSex(char sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWechatid(String wechatid) {
        this.wechatid = wechatid;
    }
}
