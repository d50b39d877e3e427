/*
 * Plain data holder for one transfer row, read and written by TransferMoneyDao and filled in by
 * AliTransferAccountActivity.
 */
package alipay.mvp.moudel.bean;

import java.io.Serializable;

/**
 * Entity mapped to table "TRANSFER_MONEY": one transfer shown in a chat. account is the amount as
 * display text (e.g. "100.00"); instruction is the remark and must not be null. Serializable because
 * it is passed in intent extras.
 */
public class TransferMoney implements Serializable {
    /**
     * A fixed value keeps the serialized form readable when the object is read back from an intent
     * extra, as long as field changes stay compatible.
     */
    static final long serialVersionUID = 42L;
    private Long id;
    private String instruction;
    private String account;
    /**
     * Primitive, so never null, matching the NOT NULL IS_SEND column. The transfer screen pairs
     * true with the SEND_TRANSFERMONEY message type and false with RECEIVE_TRANSFERMONEY.
     */
    private boolean isSend;
    private String payType;
    private String classification;
    /**
     * Kept as text, not a date type; the transfer screen writes it in the pattern "yyyy-MM-dd
     * HH:mm".
     */
    private String time;

    public TransferMoney(Long id, String instruction, String account, boolean isSend, String payType, String classification, String time) {
        this.id = id;
        this.instruction = instruction;
        this.account = account;
        this.isSend = isSend;
        this.payType = payType;
        this.classification = classification;
        this.time = time;
    }

    public TransferMoney() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInstruction() {
        return this.instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Named getIsSend rather than isSend; TransferMoneyDao calls it by this name.
     */
    public boolean getIsSend() {
        return this.isSend;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }

    public String getPayType() {
        return this.payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getClassification() {
        return this.classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
