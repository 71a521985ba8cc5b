/*
 * Read-only holder of the rider's user name, phone and des text; it has getters only, no setters.
 */
package com.sellaren.psb.bean;

/**
 * The rider's profile from personal_info.
 */
public class InfoBean {
    private String username;
    private String phone;
    private String des;

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getDes() {
        return des;
    }
}
