package com.seltanix.photomanager.bean;

/**
 * One tile of a tool grid: its name and icon.
 */
public class ToolBean {
    private String name;
    private int img;

    public ToolBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
