/*
 * Wraps a list of submitted images, each an id with an image string. The getters return the stored
 * list and values unchanged, or null when absent.
 */
package com.sellaren.psb.bean;

import java.util.List;

/**
 * The qualification images submitted.
 */
public class QualificationBean {
    private List<ImglistBean> imglist;

    public List<ImglistBean> getImglist() {
        return imglist;
    }

    public static class ImglistBean {
        private String id;
        private String img;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }
    }
}
