package com.seltanix.photomanager.bean;

/**
 * A group chat of a team, with its member count.
 */
public class LsTeamGroup {
    private String id;
    private String groupName;
    private String count;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCount() {
        return count;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
