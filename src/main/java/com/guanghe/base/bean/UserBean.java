package com.guanghe.base.bean;

/**
 * The rider's account state: status "0" approved, "1" not verified, "2" waiting for review, "3"
 * refused (describe says why), anything else locked.
 */
public class UserBean {
    private String status;
    private String describe;

    public String getStatus() {
        return status;
    }

    public String getDescribe() {
        return describe;
    }
}
