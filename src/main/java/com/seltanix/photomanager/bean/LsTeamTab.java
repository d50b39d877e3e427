package com.seltanix.photomanager.bean;

import java.io.Serializable;

/**
 * One tab of a team's page: its title and the postType of the posts it lists (0 images, 2 video).
 */
public class LsTeamTab implements Serializable {
    private String name;
    private String postType;

    public String getName() {
        return name;
    }

    public String getPostType() {
        return postType;
    }
}
