/*
 * Mutable row state for the star filter; this class does not keep the other items unchecked when
 * one is checked, which is left to the code that holds the list.
 */
package com.ixrera.lock.model.entity;

/**
 * One star level option of the hotel filter: its index in the star_level array, its title and
 * whether it is the checked one.
 */
public class StarLevelItem {

    public int id;

    public String name;

    public boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
