package alipay.mvp.moudel.bean;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "ALI_CONVERS": one Alipay conversation with a Firend (firend_id) and its
 * messages (ConversDetail.aliconvers_id = id, in id order). Serializable because it is passed in
 * intent extras; after deserializing, __setDaoSession must be called before the relation getters.
 */
public class AliConvers implements Serializable {
    static final long serialVersionUID = 42L;
    private Long id;
    private Long firend_id;
    private String time;
    private Integer notRead;
    private String subTitle;
    private Firend firend;
    private List<ConversDetail> conversDetails;
    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient AliConversDao myDao;
    private transient Long firend__resolvedKey;

    public AliConvers(Long id, Long firend_id, String time, Integer notRead, String subTitle) {
        this.id = id;
        this.firend_id = firend_id;
        this.time = time;
        this.notRead = notRead;
        this.subTitle = subTitle;
    }

    public AliConvers() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFirend_id() {
        return this.firend_id;
    }

    public void setFirend_id(Long firend_id) {
        this.firend_id = firend_id;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Integer getNotRead() {
        return this.notRead;
    }

    public void setNotRead(Integer notRead) {
        this.notRead = notRead;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /** To-one relationship, resolved on first access. */
    public Firend getFirend() {
        Long __key = this.firend_id;
        if (firend__resolvedKey == null || !firend__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FirendDao targetDao = daoSession.getFirendDao();
            Firend firendNew = targetDao.load(__key);
            synchronized (this) {
                firend = firendNew;
                firend__resolvedKey = __key;
            }
        }
        return firend;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ConversDetail> getConversDetails() {
        if (conversDetails == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ConversDetailDao targetDao = daoSession.getConversDetailDao();
            List<ConversDetail> conversDetailsNew = targetDao._queryAliConvers_ConversDetails(id);
            synchronized (this) {
                if (conversDetails == null) {
                    conversDetails = conversDetailsNew;
                }
            }
        }
        return conversDetails;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetConversDetails() {
        conversDetails = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAliConversDao() : null;
    }

}
