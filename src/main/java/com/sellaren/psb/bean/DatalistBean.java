package com.sellaren.psb.bean;

import java.util.List;

/**
 * One order of the list: shop, buyer, distance and time left, and the buttons (btnarr) the rider
 * may use on it. type is not sent by the server; the list tab sets it to its state.
 */
public class DatalistBean {
    private String orderid;
    private String daycode;
    private String ordertype;
    private String ordertypename;
    private String pttype;
    private String shopname;
    private String shopphone;
    private String shopaddress;
    private String shoplat;
    private String shoplng;
    private String buyername;
    private String buyerphone;
    private String buyeraddress;
    private String buyerlat;
    private String buyerlng;
    private String psyincome;
    private String juli;
    private String juli_dw;
    private String surplus_before;
    private String surplus_after;
    private String surplus_min;
    private String finishcode;
    private String neworder_type;
    private ZhuanInfoBean zhuan_info;
    private List<BtnarrBean> btnarr;
    private String type;

    public String getOrderid() {
        return orderid;
    }

    public String getDaycode() {
        return daycode;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public String getOrdertypename() {
        return ordertypename;
    }

    public String getPttype() {
        return pttype;
    }

    public String getShopname() {
        return shopname;
    }

    public String getShopphone() {
        return shopphone;
    }

    public String getShopaddress() {
        return shopaddress;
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

    public String getBuyerphone() {
        return buyerphone;
    }

    public String getBuyeraddress() {
        return buyeraddress;
    }

    public String getBuyerlat() {
        return buyerlat;
    }

    public String getBuyerlng() {
        return buyerlng;
    }

    public String getPsyincome() {
        return psyincome;
    }

    public String getJuli() {
        return juli;
    }

    public String getJuli_dw() {
        return juli_dw;
    }

    public String getSurplus_before() {
        return surplus_before;
    }

    public String getSurplus_after() {
        return surplus_after;
    }

    public String getSurplus_min() {
        return surplus_min;
    }

    public String getFinishcode() {
        return finishcode;
    }

    public String getNeworder_type() {
        return neworder_type;
    }

    public ZhuanInfoBean getZhuan_info() {
        return zhuan_info;
    }

    public List<BtnarrBean> getBtnarr() {
        return btnarr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** A button of the row: its text, what it does (dotype) and, if timed, the seconds left. */
    public static class BtnarrBean {
        private String text;
        private String dotype;
        private String show_time;

        public String getText() {
            return text;
        }

        public String getDotype() {
            return dotype;
        }

        public String getShow_time() {
            return show_time;
        }
    }

    /** The transfer of the order: zhuan_status "1" while one is waiting for an answer. */
    public static class ZhuanInfoBean {
        private String zhuan_status;

        public String getZhuan_status() {
            return zhuan_status;
        }
    }
}
