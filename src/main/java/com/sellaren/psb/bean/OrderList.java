package com.sellaren.psb.bean;

import com.guanghe.base.bean.UserBean;

import java.util.List;

/**
 * One page of the rider's orders for a state (clerk_orderlist), with the rider's account status.
 */
public class OrderList {
    private List<DatalistBean> datalist;
    private UserBean user_status;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public UserBean getUser_status() {
        return user_status;
    }
}
