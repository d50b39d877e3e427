/*
 * Plain data holder for the profile row that MineInfoDao reads and writes, with getters and
 * setters only.
 */
package alipay.mvp.moudel.bean;

/**
 * Entity mapped to table "MINE_INFO": the user's own Alipay profile. A single row is expected.
 * memberLevel is 0 to 3 (primary, golden, platinum, diamond); avatar is a URI string.
 */
public class MineInfo {

    private Long id;
    private String name;
    private String accountNumber;
    private String avatar;
    /**
     * Integer, so a level can be absent and is then stored as NULL.
     */
    private Integer memberLevel;
    /**
     * A primitive double, so it is never null and starts at 0.0; this matches the NOT NULL BALANCE
     * column, which MineInfoDao always binds.
     */
    private double balance;

    /**
     * MineInfoDao.readEntity calls this constructor, passing the columns in this parameter order.
     */
    public MineInfo(Long id, String name, String accountNumber, String avatar, Integer memberLevel, double balance) {
        this.id = id;
        this.name = name;
        this.accountNumber = accountNumber;
        this.avatar = avatar;
        this.memberLevel = memberLevel;
        this.balance = balance;
    }

    public MineInfo() {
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

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getMemberLevel() {
        return this.memberLevel;
    }

    public void setMemberLevel(Integer memberLevel) {
        this.memberLevel = memberLevel;
    }

    public double getBalance() {
        return this.balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

}
