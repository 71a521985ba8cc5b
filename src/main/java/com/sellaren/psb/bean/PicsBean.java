package com.sellaren.psb.bean;

/**
 * One tile of the photo grid: type 1 is the add tile, any other type a photo at url.
 */
public class PicsBean {
    private int type;
    private String url;

    public PicsBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
