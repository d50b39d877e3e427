/*
 * A settings entity: flags for whether dialogs and guides show, the chat-screen background and
 * time display options, the stored phone and password, a text size and isopen. The all-fields
 * constructor follows greenDAO's pattern of building an entity from a row, and the no-arg one
 * serves new rows. Each field is reached through a get/set pair.
 */
package com.seltanix.photomanager.bean;

/**
 * Entity mapped to table "CONFIG". The app keeps a single row with id 1, created with defaults by
 * DateUtils.init().
 */
public class Config {

    /**
     * A Long, so it can be null before insert; greenDAO assigns a key on insert when it is null.
     */
    private Long id;
    private boolean isUploadShowDialog;
    private boolean isImageDetailShareShowDialog;
    private boolean isShowGuide;
    private boolean isImageDetailShowGuide;
    private String weChatBg;
    private boolean weChatBgIsDrak;
    private boolean weChatTimeIsBlack;
    private boolean weChatTimeIsHH;
    private String phone;
    private String passWord;
    private int textSize;
    private int isopen;

    /**
     * The parameters follow field order, so a call with arguments in the wrong order silently
     * swaps values of the same type, such as the four leading booleans or the two final ints.
     */
    public Config(Long id, boolean isUploadShowDialog, boolean isImageDetailShareShowDialog, boolean isShowGuide, boolean isImageDetailShowGuide, String weChatBg, boolean weChatBgIsDrak, boolean weChatTimeIsBlack, boolean weChatTimeIsHH, String phone, String passWord, int textSize, int isopen) {
        this.id = id;
        this.isUploadShowDialog = isUploadShowDialog;
        this.isImageDetailShareShowDialog = isImageDetailShareShowDialog;
        this.isShowGuide = isShowGuide;
        this.isImageDetailShowGuide = isImageDetailShowGuide;
        this.weChatBg = weChatBg;
        this.weChatBgIsDrak = weChatBgIsDrak;
        this.weChatTimeIsBlack = weChatTimeIsBlack;
        this.weChatTimeIsHH = weChatTimeIsHH;
        this.phone = phone;
        this.passWord = passWord;
        this.textSize = textSize;
        this.isopen = isopen;
    }

    /**
     * Used for a new row that is then filled through the setters.
     */
    public Config() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Boolean fields named isX get accessors named getIsX and setIsX, which keep the whole field
     * name.
     */
    public boolean getIsUploadShowDialog() {
        return this.isUploadShowDialog;
    }

    public void setIsUploadShowDialog(boolean isUploadShowDialog) {
        this.isUploadShowDialog = isUploadShowDialog;
    }

    public boolean getIsImageDetailShareShowDialog() {
        return this.isImageDetailShareShowDialog;
    }

    public void setIsImageDetailShareShowDialog(boolean isImageDetailShareShowDialog) {
        this.isImageDetailShareShowDialog = isImageDetailShareShowDialog;
    }

    public boolean getIsShowGuide() {
        return this.isShowGuide;
    }

    public void setIsShowGuide(boolean isShowGuide) {
        this.isShowGuide = isShowGuide;
    }

    public boolean getIsImageDetailShowGuide() {
        return this.isImageDetailShowGuide;
    }

    public void setIsImageDetailShowGuide(boolean isImageDetailShowGuide) {
        this.isImageDetailShowGuide = isImageDetailShowGuide;
    }

    public String getWeChatBg() {
        return this.weChatBg;
    }

    public void setWeChatBg(String weChatBg) {
        this.weChatBg = weChatBg;
    }

    public boolean getWeChatBgIsDrak() {
        return this.weChatBgIsDrak;
    }

    public void setWeChatBgIsDrak(boolean weChatBgIsDrak) {
        this.weChatBgIsDrak = weChatBgIsDrak;
    }

    public boolean getWeChatTimeIsBlack() {
        return this.weChatTimeIsBlack;
    }

    public void setWeChatTimeIsBlack(boolean weChatTimeIsBlack) {
        this.weChatTimeIsBlack = weChatTimeIsBlack;
    }

    public boolean getWeChatTimeIsHH() {
        return this.weChatTimeIsHH;
    }

    /**
     * Same value as {@link #getWeChatTimeIsHH()}: ConfigDao uses the get form, the weChat screens
     * use this one. True means 24-hour time.
     */
    public boolean isWeChatTimeIsHH() {
        return this.weChatTimeIsHH;
    }

    /**
     * This one setter backs both getWeChatTimeIsHH and isWeChatTimeIsHH.
     */
    public void setWeChatTimeIsHH(boolean weChatTimeIsHH) {
        this.weChatTimeIsHH = weChatTimeIsHH;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassWord() {
        return this.passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Returns the stored int as it is; the value is not turned into a boolean.
     */
    public int getIsopen() {
        return this.isopen;
    }

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }

}
