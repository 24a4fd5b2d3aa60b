/*
 * Pairs a card type id with its description and holds the shared type codes Person uses:
 * defaultType for new persons, and other (98) when the ID number is empty. These statics are not
 * final, so assigning them changes every later use.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

public class PersonCardType {

    public static int defaultType;

    public static int other = 98;
    public static int reserve = 99;

    @Expose
    public int cardtypeid; // ----这里是身份
    @Expose
    public String cardtypedescription;

    public PersonCardType() {
    }

    public PersonCardType(int type, String name) {
        cardtypeid = type;
        cardtypedescription = name;
    }

    public String getCardtypedescription() {
        return cardtypedescription;
    }
    public int getCardtypeid() {
        return cardtypeid;
    }

    public void setCardtypedescription(String cardtypedescription) {
        this.cardtypedescription = cardtypedescription;
    }
    public void setCardtypeid(int cardtypeid) {
        this.cardtypeid = cardtypeid;
    }
}
