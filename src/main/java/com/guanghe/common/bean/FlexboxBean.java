package com.guanghe.common.bean;

/**
 * One label: its text and its style code.
 */
public class FlexboxBean {
    private String lablestyle;
    private String labletext;

    public void setLablestyle(String lablestyle) {
        this.lablestyle = lablestyle;
    }

    public String getLabletext() {
        return labletext;
    }

    public void setLabletext(String labletext) {
        this.labletext = labletext;
    }
}
