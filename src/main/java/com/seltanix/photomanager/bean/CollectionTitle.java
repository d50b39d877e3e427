/*
 * Holds one collection heading as a Serializable object with five String fields (id, image, linked
 * member id, count and type name), each read and written through plain accessors.
 */
package com.seltanix.photomanager.bean;

import java.io.Serializable;

/**
 * 收藏 标题栏bean
 */
public class CollectionTitle implements Serializable {
    private String id;//ID

    private String image;//图片

    private String lsmemberId;//关联人

    private String number;//数量

    private String preTypeName;//类型名称


    /**
     * Leaves every field null until the setters fill them.
     */
    public CollectionTitle() {
    }

    public String getPreTypeName() {
        return preTypeName;
    }

    public void setPreTypeName(String preTypeName) {
        this.preTypeName = preTypeName;
    }

    /**
     * The count is kept as a String, so callers must parse it before using it as a number.
     */
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLsmemberId() {
        return lsmemberId;
    }

    public void setLsmemberId(String lsmemberId) {
        this.lsmemberId = lsmemberId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
