/*
 * Holds one order as a tree of plain values. The top level carries the order, shop, buyer,
 * distance, timing and refund fields. Nested types carry the goods lines, the income lines, the
 * time line, the buttons, the transfer state and the chat page. There are no setters and no
 * constructors, so values reach it only by setting the private fields directly, and other code
 * reads them through getters. Each getter returns its field as stored, so a returned list is the
 * object's own list, and a missing value reads as null, 0 or false depending on the field type.
 */
package com.sellaren.psb.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One order as clerk_orderdet returns it: the order, its shop and buyer, the cost lines, the
 * time line and the buttons the rider may use on it.
 */
public class OrderDetail {
    /**
     * Most values here, numbers and flags included, are kept as strings. A caller must parse them
     * itself and must handle null when a value is missing.
     */
    private String orderid;
    private String dno;
    private String daycode;
    private String ordertype;
    private String ordertypename;
    private String pttype;
    private String is_pai;
    private String is_near;
    private String near_radius;
    /**
     * is_third is the only int among the top-level flags. It reads 0 when absent, while the String
     * flags beside it read null.
     */
    private int is_third;
    private String is_bookorder;
    private String shopname;
    private String shopphone;
    private String shopaddress;
    /**
     * The coordinates are strings and must be parsed before use. Parsing null or an empty string
     * with Double.parseDouble throws.
     */
    private String shoplat;
    private String shoplng;
    private String buyername;
    private String buyerphone;
    private String buyeraddress;
    private String buyerlat;
    private String buyerlng;
    private String mapAddress;
    private String remark;
    private String juli;
    private String juli_dw;
    private String psyincome;
    private String hope_arrive;
    private String demand_arrive;
    private String time_qu;
    private String pttimelong;
    private String surplus_before;
    private String surplus_after;
    private String surplus_min;
    private String refund_status;
    private String refund_text;
    private String finishcode;
    private String ptgoodscost;
    private String ptgoodsinfo;
    private String ptgoodstandw;
    /**
     * imgs is declared as ArrayList rather than List, so getImgs hands back that concrete list
     * itself.
     */
    private ArrayList<String> imgs;
    /**
     * These nested lists and objects are null when the value is absent, so callers check them
     * before iterating or reaching into them.
     */
    private List<Goodsinfo> goodsinfo;
    private List<Pscost_info> pscost_info;
    private List<Bottom_time> bottom_time;
    private Btnarr btnarr;
    private Zhuan_info zhuan_info;
    private Imset imset;

    public String getOrderid() {
        return orderid;
    }

    public String getDno() {
        return dno;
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

    public String getIs_pai() {
        return is_pai;
    }

    public String getIs_near() {
        return is_near;
    }

    public String getNear_radius() {
        return near_radius;
    }

    public int getIs_third() {
        return is_third;
    }

    public String getIs_bookorder() {
        return is_bookorder;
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

    public String getMapAddress() {
        return mapAddress;
    }

    public String getRemark() {
        return remark;
    }

    public String getJuli() {
        return juli;
    }

    public String getJuli_dw() {
        return juli_dw;
    }

    public String getPsyincome() {
        return psyincome;
    }

    public String getHope_arrive() {
        return hope_arrive;
    }

    public String getDemand_arrive() {
        return demand_arrive;
    }

    public String getTime_qu() {
        return time_qu;
    }

    public String getPttimelong() {
        return pttimelong;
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

    public String getRefund_status() {
        return refund_status;
    }

    public String getRefund_text() {
        return refund_text;
    }

    public String getFinishcode() {
        return finishcode;
    }

    public String getPtgoodscost() {
        return ptgoodscost;
    }

    public String getPtgoodsinfo() {
        return ptgoodsinfo;
    }

    public String getPtgoodstandw() {
        return ptgoodstandw;
    }

    public ArrayList<String> getImgs() {
        return imgs;
    }

    public List<Goodsinfo> getGoodsinfo() {
        return goodsinfo;
    }

    public List<Pscost_info> getPscost_info() {
        return pscost_info;
    }

    public List<Bottom_time> getBottom_time() {
        return bottom_time;
    }

    /**
     * Returns null when no button object was filled in. Callers must check that before calling
     * getNormalbtnarr or getIconbtnarr.
     */
    public Btnarr getBtnarr() {
        return btnarr;
    }

    public Zhuan_info getZhuan_info() {
        return zhuan_info;
    }

    public Imset getImset() {
        return imset;
    }

    /** One line of the goods list. */
    public static class Goodsinfo {
        private String name;
        private String count;
        private String cost;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getCost() {
            return cost;
        }
    }

    /** One line of the delivery income; the last one is the total. */
    public static class Pscost_info {
        private String name;
        private String cost;

        public String getName() {
            return name;
        }

        public String getCost() {
            return cost;
        }
    }

    /** One step of the time line (ordered, accepted, picked up, delivered); time is empty until reached. */
    public static class Bottom_time {
        private String name;
        private String time;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }
    }

    /** The buttons offered: normal buttons at the bottom, icon flags, and the service line. */
    public static class Btnarr {
        /**
         * show_kefu is an int, so it reads 0 when absent. kefu_phone reads null.
         */
        private int show_kefu;
        private String kefu_phone;
        private List<Normalbtnarr> normalbtnarr;
        private Iconbtnarr iconbtnarr;

        public int getShow_kefu() {
            return show_kefu;
        }

        public String getKefu_phone() {
            return kefu_phone;
        }

        public List<Normalbtnarr> getNormalbtnarr() {
            return normalbtnarr;
        }

        public Iconbtnarr getIconbtnarr() {
            return iconbtnarr;
        }
    }

    /** A bottom button: its text, the operation it stands for and, if timed, the seconds left. */
    public static class Normalbtnarr {
        private String text;
        /**
         * dotype is kept as a string. Nothing here maps it to an operation; the caller compares it
         * against the values it knows.
         */
        private String dotype;
        /**
         * show_time holds the seconds as a string, so a countdown must parse it and handle null or
         * an empty value.
         */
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

    /** 1 where the action is offered: contact, transfer, arrive at the shop. */
    public static class Iconbtnarr {
        /**
         * These ints read 0 when absent. Since only 1 means offered, an absent flag reads as not
         * offered.
         */
        private int contact;
        private int zhuan;
        private int arriveshop;

        public int getContact() {
            return contact;
        }

        public int getZhuan() {
            return zhuan;
        }

        public int getArriveshop() {
            return arriveshop;
        }
    }

    /** The transfer under way, if any, with its countdown in seconds. */
    public static class Zhuan_info {
        /**
         * is_show is an int and reads 0 when absent. daojishi and open_daojishi are strings that
         * must be parsed before counting down.
         */
        private int is_show;
        private String statusname;
        private String zhuan_status;
        private String daojishi;
        private String open_daojishi;

        public int getIs_show() {
            return is_show;
        }

        public String getStatusname() {
            return statusname;
        }

        public String getZhuan_status() {
            return zhuan_status;
        }

        public String getDaojishi() {
            return daojishi;
        }

        public String getOpen_daojishi() {
            return open_daojishi;
        }
    }

    /** The chat page offered for the order. */
    public static class Imset {
        /**
         * canshow is a boolean, so it reads false when absent. url reads null.
         */
        private boolean canshow;
        private String url;

        public boolean isCanshow() {
            return canshow;
        }

        public String getUrl() {
            return url;
        }
    }
}
