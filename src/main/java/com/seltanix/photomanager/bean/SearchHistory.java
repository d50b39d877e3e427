package com.seltanix.photomanager.bean;

/**
 * Entity mapped to table "SEARCH_HISTORY". Only the id is stored.
 */
public class SearchHistory {

    private Long id;

    public SearchHistory(Long id) {
        this.id = id;
    }

    public SearchHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
