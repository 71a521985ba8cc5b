package com.sellaren.psb.bean;

import java.util.List;

/**
 * A page of messages (datalist), or one text with its title and content (message detail, transfer
 * explanation, insurance terms).
 */
public class MessageBean {
    private List<Datalist> datalist;
    private String title;
    private String content;

    public List<Datalist> getDatalist() {
        return datalist;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public static class Datalist {
        private String id;
        private String title;
        private String addtime;
        private int is_read;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getIs_read() {
            return is_read;
        }
    }
}
