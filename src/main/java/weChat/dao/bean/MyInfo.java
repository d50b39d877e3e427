/*
 * Holds the user's own profile row: id, avatar, name, weChatNumber and balance. MyInfoDao uses its
 * plain getters and setters to write and read the MY_INFO table.
 */
package weChat.dao.bean;

import java.io.Serializable;

public class MyInfo implements Serializable {
    static final long serialVersionUID = 42L;
    private Long id;
    private String avatar;
    private String name;
    private String weChatNumber;
    /**
     * A primitive double, so an unset balance is 0.0. It matches the NOT NULL REAL BALANCE column
     * declared in MyInfoDao.
     */
    private double balance;

    public MyInfo(Long id, String avatar, String name, String weChatNumber, double balance) {
        this.id = id;
        this.avatar = avatar;
        this.name = name;
        this.weChatNumber = weChatNumber;
        this.balance = balance;
    }

    public MyInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeChatNumber() {
        return this.weChatNumber;
    }

    public void setWeChatNumber(String weChatNumber) {
        this.weChatNumber = weChatNumber;
    }

    public double getBalance() {
        return this.balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

}
