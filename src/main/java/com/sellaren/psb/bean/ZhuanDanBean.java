/*
 * Holds the riders an order can go to, each with uid, username, phone and juli as strings.
 */
package com.sellaren.psb.bean;

import java.util.List;

/**
 * The riders an order can be transferred to (clerk_transfer_available).
 */
public class ZhuanDanBean {
    private List<Clerk> clerklist;

    public List<Clerk> getClerklist() {
        return clerklist;
    }

    public static class Clerk {
        private String uid;
        private String username;
        private String phone;
        /**
         * juli is kept as a string, so a caller sorting or comparing riders by it must parse it
         * first.
         */
        private String juli;

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getJuli() {
            return juli;
        }
    }
}
