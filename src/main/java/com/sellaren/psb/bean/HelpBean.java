/*
 * Holds the help entries as a list of title and content pairs; the nested DatalistBean is
 * unrelated to the order DatalistBean.
 */
package com.sellaren.psb.bean;

import java.util.List;

/**
 * The help centre's entries.
 */
public class HelpBean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
