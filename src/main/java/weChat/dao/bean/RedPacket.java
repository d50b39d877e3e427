/*
 * Holds one red packet row: id, a time string, an amount string, a content string and the open
 * flag. RedPacketDao stores it, and SessionBean.getRedPacket loads it by key.
 */
package weChat.dao.bean;

import java.io.Serializable;

public class RedPacket implements Serializable {
    static final long serialVersionUID = 42L;
    private Long id;
    private String time;
    /**
     * Kept as text, so whatever string is set is stored unchanged. No numeric check or rounding
     * happens here.
     */
    private String amount;
    private String content;
    /**
     * RedPacketDao stores this as 1 or 0 in a NOT NULL column.
     */
    private boolean open;

    public RedPacket(Long id, String time, String amount, String content, boolean open) {
        this.id = id;
        this.time = time;
        this.amount = amount;
        this.content = content;
        this.open = open;
    }

    public RedPacket() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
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

}
