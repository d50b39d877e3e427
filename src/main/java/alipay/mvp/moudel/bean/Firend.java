package alipay.mvp.moudel.bean;

import java.io.Serializable;

/**
 * Entity mapped to table "FIREND": an Alipay contact. The id is set by the caller (the current time
 * in milliseconds) and is also the firend_id of the contact's AliConvers. avatar is a URI string.
 * Serializable because it is passed in intent extras.
 */
public class Firend implements Serializable {
    static final long serialVersionUID = 42L;
    private Long id;
    private String name;
    private String realName;
    private String avatar;
    private String accountNumber;

    public Firend(Long id, String name, String realName, String avatar, String accountNumber) {
        this.id = id;
        this.name = name;
        this.realName = realName;
        this.avatar = avatar;
        this.accountNumber = accountNumber;
    }

    public Firend() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealName() {
        return this.realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

}
