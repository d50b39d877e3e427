/*
 * Holds one feed post as read-only data: the poster, the text, either an image map or a video with
 * its cover, an isTop value and a release time. The class has no setters and no constructor
 * arguments, so its private fields can only be filled by reflection, as a JSON parser does.
 */
package com.seltanix.photomanager.bean;

import java.util.Map;

/**
 * One post of a team's material feed. Image and video paths are relative to imgbaseurl.
 */
public class TeamPasterMobile {
    private String id;
    private String memberId;
    private String memberName;
    private String memberImgUrl;
    private String title;
    private String content;
    //postType 0: pasterImages; 2: video, with url its cover
    private int postType;
    private Map<String, String> pasterImages;
    private String video;
    private String url;
    private int isTop;
    private long releaseTime;

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberImgUrl() {
        return memberImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Decides whether pasterImages or video and url apply, using the codes noted above the field.
     */
    public int getPostType() {
        return postType;
    }

    public Map<String, String> getPasterImages() {
        return pasterImages;
    }

    public String getVideo() {
        return video;
    }

    public String getUrl() {
        return url;
    }

    public int getIsTop() {
        return isTop;
    }

    public long getReleaseTime() {
        return releaseTime;
    }
}
