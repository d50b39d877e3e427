package com.seltanix.photomanager.bean;

/**
 * Entity mapped to table "GALLERYCLASS". Only the id is stored.
 */
public class Galleryclass {

    private Long id;

    public Galleryclass(Long id) {
        this.id = id;
    }

    public Galleryclass() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
