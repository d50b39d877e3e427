/*
 * Carries one team's details as a Serializable data object: identity, images, text fields, numeric
 * switches such as the audit and watermark settings, creation and deletion times, a list of
 * LsTeamTab entries and a share url. Every field has an object type, so each starts null after the
 * no-argument constructor, and null marks a value that was never set. Most setters return this so
 * calls can be chained, and toString builds a one-line dump of most fields.
 */
package com.seltanix.photomanager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 创建或加入团队存在真实关系类 同时增加名称
 */
public class LsPostsTeamMobile implements Serializable {

    //主键ID
    private String id;

    //头像
    private String imgurl;

    //名称
    private String name;

    //公告
    private String notic;

    /**
     * No code here limits which values this Integer may hold.
     */
    private Integer display;

    //证书编号
    private String number;

    //背景图
    private String background_wall;

    //邀请码
    private String invitation_code;

    //联系电话
    private String phone;

    //简介
    private String introduce;

    //状态 0正常 -1 解散
    private Integer state;

    //是否置顶 0不置顶 1置顶
    private Integer isTop;

    //入会审核 0:无需 1:要审核
    private Integer joinaudit;

    //指定管理员 0:所有 1:指定
    private Integer chataithadmin;

    //水印开关 0:关闭 1:开启
    private Integer isWatermark;

    //水印位置 0:上左 1:上右 2:下左 3:下右
    private Integer watermark_location;

    //水印
    private String watermark;

    //图片水印
    private String imgWatermark;

    //宣传图片1
    private String propaganda_img1;

    //宣传图片2
    private String propaganda_img2;

    //宣传图片3
    private String propaganda_img3;

    //团队创建人-关联会员ID
    private String member_id;

    //团队创建人-会员名
    private String memberName;

    //创建时间
    private Long releaseTime;

    //删除/解散时间
    private Long deleteTime;

    //导航栏
    private List<LsTeamTab> tabList;

    //群人数
    private String memberCount;

    //邀请/分享url
    private String url;

    //是否审核 0：是 1：否
    private Integer isAudit;

    /**
     * Leaves every field null; values arrive through the setters or through deserialization.
     */
    public LsPostsTeamMobile() {
    }

    /**
     * Returns null until setIsAudit has been called.
     */
    public Integer getIsAudit() {
        return isAudit;
    }

    /**
     * Like most setters here it returns this, so several can be chained in one expression, as in
     * new LsPostsTeamMobile().setId(a).setName(b).
     */
    public LsPostsTeamMobile setIsAudit(Integer isAudit) {
        this.isAudit = isAudit;
        return this;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<LsTeamTab> getTabList() {
        return tabList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible here.
     */
    public LsPostsTeamMobile setTabList(List<LsTeamTab> tabList) {
        this.tabList = tabList;
        return this;
    }

    public String getId() {
        return id;
    }

    public LsPostsTeamMobile setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * The member count is a String, so it must be parsed before any arithmetic.
     */
    public String getMemberCount() {
        return memberCount;
    }

    /**
     * Unlike the other setters this one returns void, so it ends any chain of setter calls.
     */
    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getImgurl() {
        return imgurl;
    }

    public LsPostsTeamMobile setImgurl(String imgurl) {
        this.imgurl = imgurl;
        return this;
    }

    public String getName() {
        return name;
    }

    public LsPostsTeamMobile setName(String name) {
        this.name = name;
        return this;
    }

    public String getNotic() {
        return notic;
    }

    public LsPostsTeamMobile setNotic(String notic) {
        this.notic = notic;
        return this;
    }

    public Integer getDisplay() {
        return display;
    }

    public LsPostsTeamMobile setDisplay(Integer display) {
        this.display = display;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public LsPostsTeamMobile setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getBackground_wall() {
        return background_wall;
    }

    public LsPostsTeamMobile setBackground_wall(String background_wall) {
        this.background_wall = background_wall;
        return this;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public LsPostsTeamMobile setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public LsPostsTeamMobile setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getIntroduce() {
        return introduce;
    }

    public LsPostsTeamMobile setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public Integer getState() {
        return state;
    }

    /**
     * No setter checks its argument; any Integer, including null or a code other than those listed
     * on the fields, is stored as given.
     */
    public LsPostsTeamMobile setState(Integer state) {
        this.state = state;
        return this;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public LsPostsTeamMobile setIsTop(Integer isTop) {
        this.isTop = isTop;
        return this;
    }

    public Integer getJoinaudit() {
        return joinaudit;
    }

    public LsPostsTeamMobile setJoinaudit(Integer joinaudit) {
        this.joinaudit = joinaudit;
        return this;
    }

    public Integer getChataithadmin() {
        return chataithadmin;
    }

    public LsPostsTeamMobile setChataithadmin(Integer chataithadmin) {
        this.chataithadmin = chataithadmin;
        return this;
    }

    /**
     * Returns the raw Integer; compare it with equals, or unbox it only after a null check,
     * because unboxing null throws NullPointerException.
     */
    public Integer getIsWatermark() {
        return isWatermark;
    }

    public LsPostsTeamMobile setIsWatermark(Integer isWatermark) {
        this.isWatermark = isWatermark;
        return this;
    }

    /**
     * Returns the position code exactly as stored; nothing in this class maps it to a corner.
     */
    public Integer getWatermark_location() {
        return watermark_location;
    }

    public LsPostsTeamMobile setWatermark_location(Integer watermark_location) {
        this.watermark_location = watermark_location;
        return this;
    }

    public String getWatermark() {
        return watermark;
    }

    public LsPostsTeamMobile setWatermark(String watermark) {
        this.watermark = watermark;
        return this;
    }

    public String getImgWatermark() {
        return imgWatermark;
    }

    public LsPostsTeamMobile setImgWatermark(String imgWatermark) {
        this.imgWatermark = imgWatermark;
        return this;
    }

    public String getPropaganda_img1() {
        return propaganda_img1;
    }

    public LsPostsTeamMobile setPropaganda_img1(String propaganda_img1) {
        this.propaganda_img1 = propaganda_img1;
        return this;
    }

    public String getPropaganda_img2() {
        return propaganda_img2;
    }

    public LsPostsTeamMobile setPropaganda_img2(String propaganda_img2) {
        this.propaganda_img2 = propaganda_img2;
        return this;
    }

    public String getPropaganda_img3() {
        return propaganda_img3;
    }

    public LsPostsTeamMobile setPropaganda_img3(String propaganda_img3) {
        this.propaganda_img3 = propaganda_img3;
        return this;
    }

    public String getMember_id() {
        return member_id;
    }

    public LsPostsTeamMobile setMember_id(String member_id) {
        this.member_id = member_id;
        return this;
    }

    public String getMemberName() {
        return memberName;
    }

    public LsPostsTeamMobile setMemberName(String memberName) {
        this.memberName = memberName;
        return this;
    }

    /**
     * A Long wrapper, so null tells an unset time apart from 0; the time unit is not fixed by this
     * class.
     */
    public Long getReleaseTime() {
        return releaseTime;
    }

    public LsPostsTeamMobile setReleaseTime(Long releaseTime) {
        this.releaseTime = releaseTime;
        return this;
    }

    public Long getDeleteTime() {
        return deleteTime;
    }

    public LsPostsTeamMobile setDeleteTime(Long deleteTime) {
        this.deleteTime = deleteTime;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public LsPostsTeamMobile setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public String toString() {
        // Joins the fields in declaration order but leaves out tabList and memberCount. String
        // fields are wrapped in single quotes, so an unset name prints as name='null', while an
        // unset state prints as state=null.
        return "LsPostsTeamMobile{" +
                "id='" + id + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", name='" + name + '\'' +
                ", notic='" + notic + '\'' +
                ", display=" + display +
                ", number='" + number + '\'' +
                ", background_wall='" + background_wall + '\'' +
                ", invitation_code='" + invitation_code + '\'' +
                ", phone='" + phone + '\'' +
                ", introduce='" + introduce + '\'' +
                ", state=" + state +
                ", isTop=" + isTop +
                ", joinaudit=" + joinaudit +
                ", chataithadmin=" + chataithadmin +
                ", isWatermark=" + isWatermark +
                ", watermark_location=" + watermark_location +
                ", watermark='" + watermark + '\'' +
                ", imgWatermark='" + imgWatermark + '\'' +
                ", propaganda_img1='" + propaganda_img1 + '\'' +
                ", propaganda_img2='" + propaganda_img2 + '\'' +
                ", propaganda_img3='" + propaganda_img3 + '\'' +
                ", member_id='" + member_id + '\'' +
                ", memberName='" + memberName + '\'' +
                ", releaseTime=" + releaseTime +
                ", deleteTime=" + deleteTime +
                ", url='" + url + '\'' +
                ", isAudit=" + isAudit +
                '}';
    }
}
