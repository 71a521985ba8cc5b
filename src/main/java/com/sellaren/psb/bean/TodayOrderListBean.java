/*
 * Holds a list of today's delivered orders, each with its id, shop, buyer and rider income, all as
 * strings.
 */
package com.sellaren.psb.bean;

import java.util.List;

/**
 * The orders delivered today.
 */
public class TodayOrderListBean {
    /**
     * getDatalist returns the stored list itself, or null when it is absent.
     */
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String orderid;
        private String shopname;
        private String buyername;
        private String psyincome;

        public String getOrderid() {
            return orderid;
        }

        public String getShopname() {
            return shopname;
        }

        public String getBuyername() {
            return buyername;
        }

        public String getPsyincome() {
            return psyincome;
        }
    }
}
