/*
 * Holds a ret code with a password, user name, phone, Person and User, read from a JSON string by
 * parse. The class declares no constructor, so Gson fills an instance made through the implicit
 * no-arg one, and any key missing from the JSON leaves its field null or 0.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.User;

public class WebLoginData {
    public @Expose String password;
    public @Expose Person person;
    public @Expose User user;
    public @Expose String userName;
    public @Expose String phone;
    public @Expose int ret;

    /**
     * Null or empty input returns null, and any exception from Gson is caught, printed and also
     * turned into null, so callers cannot tell malformed JSON from missing input by the result.
     */
    public static WebLoginData parse(String userdata) throws Exception {
        // Checks for null and isEmpty directly rather than through StringUtil as the other parse
        // methods do, so a string of only spaces still goes to Gson.
        if (userdata != null && !userdata.isEmpty()) {
            try{
                Gson gson = new Gson();
                WebLoginData loginData = gson.fromJson(userdata,WebLoginData.class);
                return loginData;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getPassword() {
        return password;
    }

    public Person getPerson() {
        return person;
    }

    public String getPhone() {
        return phone;
    }

    public int getRet() {
        return ret;
    }

    public User getUser() {
        return user;
    }

    public String getUserName() {
        return userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


}
