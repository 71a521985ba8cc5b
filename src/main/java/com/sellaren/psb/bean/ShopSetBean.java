/*
 * Wraps one Shopset object that holds the switches. getShopset returns null when that object is
 * absent, so callers check it before reading any switch.
 */
package com.sellaren.psb.bean;

/**
 * The rider's message settings: switches hold 1 (on) or 2 (off).
 */
public class ShopSetBean {
    private Shopset shopset;

    public Shopset getShopset() {
        return shopset;
    }

    public static class Shopset {
        /**
         * The switches are ints, so an absent one reads 0, which is neither 1 nor 2.
         * open_ordercontent is the only string here.
         */
        private int open_overorder;
        private String open_ordercontent;
        private int open_txtime;
        private int open_txtime120;
        private int open_txtime600;

        public int getOpen_overorder() {
            return open_overorder;
        }

        public String getOpen_ordercontent() {
            return open_ordercontent;
        }

        public int getOpen_txtime() {
            return open_txtime;
        }

        public int getOpen_txtime120() {
            return open_txtime120;
        }

        public int getOpen_txtime600() {
            return open_txtime600;
        }
    }
}
