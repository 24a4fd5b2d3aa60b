/*
 * Room counts for a house layout: balconies, bedrooms, kitchens, living rooms and toilets, each an
 * int that starts at 0.
 */
package com.ixrera.lock.model.entity;

/**
 * 房型
 */

public class HousePatternVal {

    /**
     * The setters make no range checks and accept any int, negative values included.
     */
    public int balcony;
    public int bedroom;
    public int kitchen;
    public int livingroom;
    public int toilet;

    public int getBalcony() {
        return balcony;
    }

    public int getBedroom() {
        return bedroom;
    }

    public int getKitchen() {
        return kitchen;
    }

    public int getLivingroom() {
        return livingroom;
    }

    public int getToilet() {
        return toilet;
    }

    public void setBalcony(int balcony) {
        this.balcony = balcony;
    }

    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }

    public void setKitchen(int kitchen) {
        this.kitchen = kitchen;
    }

    public void setLivingroom(int livingroom) {
        this.livingroom = livingroom;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }
}
