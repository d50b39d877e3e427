/*
 * Holds one persisted message row for greenDAO: its type, text, image, time, notification and
 * voice length, plus foreign keys to an AliConvers row and a TransferMoney row. The multi-item
 * adapter reads messagetype as the view type. Once __setDaoSession supplies a non-null session,
 * the two to-one getters load their targets through that session's DAOs and cache each one against
 * the key it was loaded for. delete, refresh and update go through the entity's own DAO, and they
 * throw DaoException while the entity has no session.
 */
package alipay.mvp.moudel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

public class ConversDetail implements MultiItemEntity, Serializable {
    /**
     * The serial version is fixed. The session, DAO and resolved-key fields are transient, so a
     * deserialized copy comes back detached with both relation caches unresolved.
     */
    static final long serialVersionUID = 42L;
    private Long id;
    private int messagetype;
    private int voiceTime;
    private String content;
    private String image;
    private String time;
    private String notification;
    /**
     * Foreign key into the AliConvers table. aliConvers below is only a cache of the row loaded
     * for this key.
     */
    private Long aliconvers_id;
    private AliConvers aliConvers;
    /**
     * Foreign key into the TransferMoney table. transferMoney is the cached row for it and is
     * checked against transferMoney__resolvedKey.
     */
    private Long transferMoney_id;
    private TransferMoney transferMoney;
    /**
     * Only __setDaoSession sets these two fields. With a null session, every relation load and
     * every delete, refresh or update call throws.
     */
    private transient DaoSession daoSession;
    private transient ConversDetailDao myDao;
    /**
     * Each field records the foreign-key value its cached object was loaded for. For example,
     * transferMoney_id 7 is loaded and cached as 7; after setTransferMoney_id(9), the next
     * getTransferMoney sees the mismatch and reloads.
     */
    private transient Long transferMoney__resolvedKey;
    private transient Long aliConvers__resolvedKey;

    /**
     * The message type doubles as the adapter's item type.
     */
    @Override
    public int getItemType() {
        return messagetype;
    }

    /**
     * Sets only column values. The related-object caches and session stay null, so the first
     * relation getter must go to a DAO.
     */
    public ConversDetail(Long id, int messagetype, int voiceTime, String content, String image, String time, String notification, Long aliconvers_id, Long transferMoney_id) {
        this.id = id;
        this.messagetype = messagetype;
        this.voiceTime = voiceTime;
        this.content = content;
        this.image = image;
        this.time = time;
        this.notification = notification;
        this.aliconvers_id = aliconvers_id;
        this.transferMoney_id = transferMoney_id;
    }

    /**
     * Used for instances filled in through the setters; it starts detached like the full
     * constructor.
     */
    public ConversDetail() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMessagetype() {
        return this.messagetype;
    }

    public void setMessagetype(int messagetype) {
        this.messagetype = messagetype;
    }

    public int getVoiceTime() {
        return this.voiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNotification() {
        return this.notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public Long getTransferMoney_id() {
        return this.transferMoney_id;
    }

    /**
     * Changes the key without clearing transferMoney. The stale object is replaced only when
     * getTransferMoney next runs and finds the resolved key different.
     */
    public void setTransferMoney_id(Long transferMoney_id) {
        this.transferMoney_id = transferMoney_id;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public TransferMoney getTransferMoney() {
        // The key is read once into a local, so the comparison, the load and the recorded resolved
        // key all use the same value.
        Long __key = this.transferMoney_id;
        // A cached object is returned only when its resolved key equals the current key. With a
        // null key the resolved key also stays null, so every call goes back to the DAO.
        if (transferMoney__resolvedKey == null || !transferMoney__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // The session is needed only when a load is required. A cache hit returns even on a
            // detached entity.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TransferMoneyDao targetDao = daoSession.getTransferMoneyDao();
            TransferMoney transferMoneyNew = targetDao.load(__key);
            // The load runs outside the lock. The lock only makes the object and its resolved key
            // change together.
            synchronized (this) {
                transferMoney = transferMoneyNew;
                transferMoney__resolvedKey = __key;
            }
        }
        return transferMoney;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setTransferMoney(TransferMoney transferMoney) {
        synchronized (this) {
            this.transferMoney = transferMoney;
            // The foreign key is derived from the object so the two stay in step. An object with
            // id 5 sets both the key and the resolved key to 5, so the next get returns it without
            // loading. An object whose getId() is null, or a null object, leaves both null.
            transferMoney_id = transferMoney == null ? null : transferMoney.getId();
            transferMoney__resolvedKey = transferMoney_id;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // The DAO is present only after __setDaoSession received a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public Long getAliconvers_id() {
        return this.aliconvers_id;
    }

    public void setAliconvers_id(Long aliconvers_id) {
        this.aliconvers_id = aliconvers_id;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public AliConvers getAliConvers() {
        // Same lazy scheme as getTransferMoney, keyed on aliconvers_id and checked against
        // aliConvers__resolvedKey.
        Long __key = this.aliconvers_id;
        if (aliConvers__resolvedKey == null || !aliConvers__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AliConversDao targetDao = daoSession.getAliConversDao();
            AliConvers aliConversNew = targetDao.load(__key);
            synchronized (this) {
                aliConvers = aliConversNew;
                aliConvers__resolvedKey = __key;
            }
        }
        return aliConvers;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setAliConvers(AliConvers aliConvers) {
        synchronized (this) {
            this.aliConvers = aliConvers;
            // Keeps aliconvers_id matching the assigned object, and marks it resolved so the next
            // getAliConvers does no load.
            aliconvers_id = aliConvers == null ? null : aliConvers.getId();
            aliConvers__resolvedKey = aliconvers_id;
        }
    }

    @Override
    public String toString() {
        // Reads only the cached fields and triggers no loads. The related objects, session and DAO
        // are printed through their own toString.
        return "ConversDetail{" +
                "id=" + id +
                ", messagetype=" + messagetype +
                ", voiceTime=" + voiceTime +
                ", content='" + content + '\'' +
                ", image='" + image + '\'' +
                ", time='" + time + '\'' +
                ", notification='" + notification + '\'' +
                ", aliconvers_id=" + aliconvers_id +
                ", aliConvers=" + aliConvers +
                ", transferMoney_id=" + transferMoney_id +
                ", transferMoney=" + transferMoney +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", transferMoney__resolvedKey=" + transferMoney__resolvedKey +
                ", aliConvers__resolvedKey=" + aliConvers__resolvedKey +
                '}';
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // The entity's DAO is taken from the given session. Passing null detaches it, and the DAO
        // calls above then throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getConversDetailDao() : null;
    }


}
