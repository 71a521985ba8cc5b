package com.sellaren.psb.bean;

/**
 * An uploaded image (clerk_uploadimg): its address is siteurl followed by imgurl.
 */
public class IdUpResult {
    private String siteurl;
    private String imgurl;

    public String getSiteurl() {
        return siteurl;
    }

    public String getImgurl() {
        return imgurl;
    }
}
