/*
 * Holds one conversation row: id, name, avatar, last content, time text, unread count and the top
 * and show flags. It also holds a lazily loaded list of the conversation's SessionBean rows.
 * ConversDao fills the column fields from a cursor and, on attach, gives the entity its
 * DaoSession. getSessionBeen needs that session and queries the SessionBean DAO with this row's id
 * on its first call. It keeps the list until resetSessionBeen clears it.
 */
package weChat.dao.bean;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import alipay.mvp.moudel.bean.DaoSession;

public class Convers implements Serializable {
    static final long serialVersionUID = 42L;
    private Long id;
    private String name;
    private String avatar;
    private String content;
    private String time;
    private int unread;
    private boolean isTop;
    private boolean isShow;
    /**
     * Cached result of getSessionBeen. Null means the list has not been loaded yet, or it was
     * reset.
     */
    private List<SessionBean> sessionBeen;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private transient ConversDao myDao;

    public Convers(Long id, String name, String avatar, String content, String time, int unread, boolean isTop, boolean isShow) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.content = content;
        this.time = time;
        this.unread = unread;
        this.isTop = isTop;
        this.isShow = isShow;
    }

    public Convers() {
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

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public int getUnread() {
        return this.unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public boolean getIsTop() {
        return this.isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean getIsShow() {
        return this.isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<SessionBean> getSessionBeen() {
        if (sessionBeen == null) {
            final DaoSession daoSession = this.daoSession;
            // An entity made with new, or never attached through a DAO, has no session. The lazy
            // load cannot run, so it fails here rather than returning an empty list.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SessionBeanDao targetDao = daoSession.getSessionBeanDao();
            // The query runs outside the lock, so two threads may both query. Only the first to
            // take the lock stores its list, and both then return that stored list.
            List<SessionBean> sessionBeenNew = targetDao._queryConvers_SessionBeen(id);
            synchronized (this) {
                if (sessionBeen == null) {
                    sessionBeen = sessionBeenNew;
                }
            }
        }
        return sessionBeen;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSessionBeen() {
        // Only clears the cache. The next getSessionBeen call queries again, and a detached entity
        // throws at that point.
        sessionBeen = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity by clearing both the session and the entity's own DAO.
        myDao = daoSession != null ? daoSession.getConversDao() : null;
    }

}
