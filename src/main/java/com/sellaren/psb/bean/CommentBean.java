/*
 * Holds the rider's review data as strings: count and score, and a list of DatalistBean reviews
 * each with buyer name, point, content and time.
 */
package com.sellaren.psb.bean;

import java.util.List;

/**
 * The rider's reviews: how many, the average score and the reviews themselves.
 */
public class CommentBean {
    private String count;
    private String score;
    private List<DatalistBean> datalist;

    public String getCount() {
        return count;
    }

    public String getScore() {
        return score;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    /**
     * This nested DatalistBean is separate from the top-level order DatalistBean of the same
     * package.
     */
    public static class DatalistBean {
        private String buyername;
        private String point;
        private String content;
        private String addtime;

        public String getBuyername() {
            return buyername;
        }

        public String getPoint() {
            return point;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
