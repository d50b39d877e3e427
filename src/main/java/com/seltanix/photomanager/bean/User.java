/*
 * Plain bean for one account, which UserDao persists column by column and which the login calls
 * fill from server answers. UserDao builds instances with the all-arguments constructor when it
 * reads rows, and uses the setters to refresh existing ones. The constructor's parameter order
 * therefore has to stay equal to the column order in UserDao.
 */
package com.seltanix.photomanager.bean;

/**
 * Entity mapped to table "USER": the logged-in account. At most one row is stored; logout deletes
 * it. The server's user JSON is read into this class too, so field names follow the JSON keys.
 * rank: 0 and 3 never expire, 1 and 2 expire at endTime ("yyyy-MM-dd HH:mm:ss"). times is the
 * invite count as text. userType: 0 normal member, 1 senior member.
 */
public class User {

    /**
     * Null until the object is inserted; UserDao then sets it to the SQLite row id.
     */
    private Long id;
    private String mid;
    /**
     * Stored as INTEGER 1 or 0.
     */
    private boolean isLogin;
    private String imgUrl;
    private String name;
    private String autograph;
    private int userType;
    private String rongyunToken;
    /**
     * This is a primitive, so an absent JSON key leaves it at 0, which the class notes count as
     * never expiring.
     */
    private int rank;
    /**
     * Kept as text, so comparing it with a time means first parsing it in the format given above.
     */
    private String endTime;
    private String mobile;
    /**
     * Text, not a number, so any arithmetic on it needs parsing first.
     */
    private String times;
    private String invitationCode;

    /**
     * Parameter order follows the USER columns from _id to INVITATION_CODE, which is the order
     * UserDao.readEntity passes values in.
     */
    public User(Long id, String mid, boolean isLogin, String imgUrl, String name, String autograph, int userType, String rongyunToken, int rank, String endTime, String mobile, String times, String invitationCode) {
        this.id = id;
        this.mid = mid;
        this.isLogin = isLogin;
        this.imgUrl = imgUrl;
        this.name = name;
        this.autograph = autograph;
        this.userType = userType;
        this.rongyunToken = rongyunToken;
        this.rank = rank;
        this.endTime = endTime;
        this.mobile = mobile;
        this.times = times;
        this.invitationCode = invitationCode;
    }

    /**
     * Used for new accounts and by parsers that create the object before setting its fields.
     */
    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public boolean getIsLogin() {
        return this.isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAutograph() {
        return this.autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public int getUserType() {
        return this.userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getRongyunToken() {
        return this.rongyunToken;
    }

    public void setRongyunToken(String rongyunToken) {
        this.rongyunToken = rongyunToken;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTimes() {
        return this.times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getInvitationCode() {
        return this.invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

}
