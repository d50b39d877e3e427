package com.seltanix.photomanager.model;

/**
 * One cell of a titled grid: its text, its type (0 free, other VIP only), the id and order list
 * its screen opens with.
 */
public class GridItem {
    private String text;
    private int type;
    private String pid;
    private String orderList;

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getPid() {
        return pid;
    }

    public String getOrderList() {
        return orderList;
    }
}
