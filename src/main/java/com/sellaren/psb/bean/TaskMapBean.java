/*
 * Holds the rider's coordinates and a list of current orders. Each order carries its state and the
 * shop and buyer names and coordinates. All coordinates and the state are strings, so a caller
 * parses them before placing anything on a map.
 */
package com.sellaren.psb.bean;

import java.util.List;

/**
 * The rider's position and current orders (accepted or picked up) with their shop and buyer
 * positions.
 */
public class TaskMapBean {
    /**
     * clerklat and clerklng read null when absent, and so does orderlist.
     */
    private String clerklat;
    private String clerklng;
    private List<OrderlistBean> orderlist;

    public String getClerklat() {
        return clerklat;
    }

    public String getClerklng() {
        return clerklng;
    }

    public List<OrderlistBean> getOrderlist() {
        return orderlist;
    }

    public static class OrderlistBean {
        /**
         * state is kept as the string given. Nothing here maps it to accepted or picked up.
         */
        private String state;
        private String shopname;
        private String shoplat;
        private String shoplng;
        private String buyername;
        private String buyerlat;
        private String buyerlng;

        public String getState() {
            return state;
        }

        public String getShopname() {
            return shopname;
        }

        public String getShoplat() {
            return shoplat;
        }

        public String getShoplng() {
            return shoplng;
        }

        public String getBuyername() {
            return buyername;
        }

        public String getBuyerlat() {
            return buyerlat;
        }

        public String getBuyerlng() {
            return buyerlng;
        }
    }
}
