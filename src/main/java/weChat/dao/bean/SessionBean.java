/*
 * Holds one item of a chat: a type code used as the list adapter's item type, content, time, text
 * and notic strings, and keys for a conversation, a Transfer and a RedPacket. The Transfer and
 * RedPacket are loaded lazily through the DaoSession set by __setDaoSession. Each is cached
 * together with the key it was loaded for, so changing transferid or red_packetid makes the next
 * getter call reload. Both getters throw DaoException while the entity has no session.
 */
package weChat.dao.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

import alipay.mvp.moudel.bean.DaoSession;

public class SessionBean implements MultiItemEntity, Serializable {
    static final long serialVersionUID = 42L;
    private Long id;
    private Integer type;
    private String content;
    private String time;
    private String text;
    private String notic;
    private Long convers_id;
    private Long transferid;
    /**
     * Cached result of getTransfer. It is valid only while transfer__resolvedKey equals
     * transferid.
     */
    private Transfer transfer;
    private Long red_packetid;
    /**
     * Cached result of getRedPacket. It is valid only while redPacket__resolvedKey equals
     * red_packetid.
     */
    private RedPacket redPacket;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private transient SessionBeanDao myDao;
    /**
     * The transferid that the cached transfer was loaded for. Null means nothing has been resolved
     * yet.
     */
    private transient Long transfer__resolvedKey;
    private transient Long redPacket__resolvedKey;

    @Override
    public int getItemType() {
        // The adapter's item type is the stored type value. Unboxing a null type throws
        // NullPointerException.
        return type;
    }

    /**
     * Only the keys are set here. The Transfer and RedPacket objects stay unresolved until their
     * getters are first called.
     */
    public SessionBean(Long id, Integer type, String content, String time, String text, String notic, Long convers_id, Long transferid, Long red_packetid) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.time = time;
        this.text = text;
        this.notic = notic;
        this.convers_id = convers_id;
        this.transferid = transferid;
        this.red_packetid = red_packetid;
    }

    public SessionBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getNotic() {
        return this.notic;
    }

    public void setNotic(String notic) {
        this.notic = notic;
    }

    public Long getConvers_id() {
        return this.convers_id;
    }

    public void setConvers_id(Long convers_id) {
        this.convers_id = convers_id;
    }

    public Long getTransferid() {
        return this.transferid;
    }

    public void setTransferid(Long transferid) {
        this.transferid = transferid;
    }

    public Long getRed_packetid() {
        return this.red_packetid;
    }

    public void setRed_packetid(Long red_packetid) {
        this.red_packetid = red_packetid;
    }

    /** To-one relationship, resolved on first access. */
    public Transfer getTransfer() {
        Long __key = this.transferid;
        // Reloads when nothing is cached or the key has changed. For example, a transfer resolved
        // for 5 is loaded again after transferid is set to 7. While transferid is null the
        // resolved key also stays null, so each call goes back to the DAO.
        if (transfer__resolvedKey == null || !transfer__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // A detached entity cannot load the relation, so this throws instead of returning
            // null.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TransferDao targetDao = daoSession.getTransferDao();
            Transfer transferNew = targetDao.load(__key);
            synchronized (this) {
                transfer = transferNew;
                transfer__resolvedKey = __key;
            }
        }
        return transfer;
    }

    /** To-one relationship, resolved on first access. */
    public RedPacket getRedPacket() {
        Long __key = this.red_packetid;
        // Uses the same reload rule as getTransfer, keyed by red_packetid. A null red_packetid
        // sends every call back to the DAO.
        if (redPacket__resolvedKey == null || !redPacket__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RedPacketDao targetDao = daoSession.getRedPacketDao();
            RedPacket redPacketNew = targetDao.load(__key);
            synchronized (this) {
                redPacket = redPacketNew;
                redPacket__resolvedKey = __key;
            }
        }
        return redPacket;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, and both getters then throw the next time they need
        // to load.
        myDao = daoSession != null ? daoSession.getSessionBeanDao() : null;
    }

}
