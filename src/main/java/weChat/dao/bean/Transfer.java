/*
 * Holds one money transfer as plain fields with getters and setters; TransferDao reads and writes
 * it one column at a time. It is Serializable and has a fixed serialVersionUID.
 */
package weChat.dao.bean;

import java.io.Serializable;

public class Transfer implements Serializable {
    /**
     * The value stays fixed, so objects serialized by one build can still be read by another as
     * long as the fields remain compatible; changing it makes older serialized forms fail to load.
     */
    static final long serialVersionUID = 42L;
    /**
     * A null id means no key yet; TransferDao fills it in from the row id after an insert.
     */
    private Long id;
    private String sendTime;
    private String openTime;
    /**
     * The amount is kept as text, not a number, and is stored unchanged in a TEXT column.
     */
    private String amount;
    private String content;
    /**
     * These are primitive booleans, so unlike the text fields they are never null; the table
     * stores them as NOT NULL 0 or 1.
     */
    private boolean open;
    private boolean isSend;

    /**
     * The argument order matches the column order that TransferDao.readEntity reads in.
     */
    public Transfer(Long id, String sendTime, String openTime, String amount, String content, boolean open, boolean isSend) {
        this.id = id;
        this.sendTime = sendTime;
        this.openTime = openTime;
        this.amount = amount;
        this.content = content;
        this.open = open;
        this.isSend = isSend;
    }

    public Transfer() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSendTime() {
        return this.sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getOpenTime() {
        return this.openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getOpen() {
        return this.open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean getIsSend() {
        return this.isSend;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }

}
