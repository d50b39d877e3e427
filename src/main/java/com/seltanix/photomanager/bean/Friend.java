/*
 * A plain holder for a member's id, name, avatar URL and letters. The three-argument constructor
 * leaves letters null until setLetters is called.
 */
package com.seltanix.photomanager.bean;

/**
 * A team member as the member lists show it; letters is the section it is filed under.
 */
public class Friend {
    private String member_id;
    private String memberName;
    private String imgUrl;
    private String letters;

    /**
     * An empty instance that the setters fill one field at a time.
     */
    public Friend() {
    }

    /**
     * Sets id, name and image URL only; letters is left unset here.
     */
    public Friend(String member_id, String memberName, String imgUrl) {
        this.member_id = member_id;
        this.memberName = memberName;
        this.imgUrl = imgUrl;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
