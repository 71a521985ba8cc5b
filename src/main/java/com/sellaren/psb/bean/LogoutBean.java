/*
 * Read-only holder for the cancellation screen: phonex and xieyi as strings, and web_text holding
 * a list of Conlist sections, each a title with its lines of text.
 */
package com.sellaren.psb.bean;

import java.util.List;

/**
 * What the cancellation screen shows: the masked phone number, the agreement and the notes.
 */
public class LogoutBean {
    private String phonex;
    private String xieyi;
    private Web_text web_text;

    public String getPhonex() {
        return phonex;
    }

    public String getXieyi() {
        return xieyi;
    }

    public Web_text getWeb_text() {
        return web_text;
    }

    public static class Web_text {
        private List<Conlist> conlist;

        public List<Conlist> getConlist() {
            return conlist;
        }
    }

    /**
     * Conlist is a static nested class of LogoutBean, not of Web_text, and is reached through
     * Web_text.getConlist.
     */
    public static class Conlist {
        private String title;
        private List<String> list;

        public String getTitle() {
            return title;
        }

        public List<String> getList() {
            return list;
        }
    }
}
