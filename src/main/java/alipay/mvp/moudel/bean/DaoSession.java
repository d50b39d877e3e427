/*
 * Builds one greenDAO session over the fifteen DAO classes the master registers. For each one, it
 * clones the master's DaoConfig, gives the clone its own identity scope of the requested type, and
 * constructs the DAO over that clone with this session. It then registers the DAO under its entity
 * class so the base session's generic operations can find it. Because configs are cloned, each
 * session has its own identity cache, not shared with other sessions from the same master.
 * Entities such as ConversDetail reach sibling DAOs through the typed getters, and clear empties
 * every cache at once.
 */
package alipay.mvp.moudel.bean;

import com.seltanix.photomanager.bean.Config;
import com.seltanix.photomanager.bean.ConfigDao;
import com.seltanix.photomanager.bean.Galleryclass;
import com.seltanix.photomanager.bean.GalleryclassDao;
import com.seltanix.photomanager.bean.SearchHistory;
import com.seltanix.photomanager.bean.SearchHistoryDao;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.bean.UserDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import weChat.dao.bean.Convers;
import weChat.dao.bean.ConversDao;
import weChat.dao.bean.MyInfo;
import weChat.dao.bean.MyInfoDao;
import weChat.dao.bean.NewFirend;
import weChat.dao.bean.NewFirendDao;
import weChat.dao.bean.RedPacket;
import weChat.dao.bean.RedPacketDao;
import weChat.dao.bean.SessionBean;
import weChat.dao.bean.SessionBeanDao;
import weChat.dao.bean.Transfer;
import weChat.dao.bean.TransferDao;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the master's configs. Each one owns this session's identity scope for
     * its table.
     */
    private final DaoConfig aliConversDaoConfig;
    private final DaoConfig conversDetailDaoConfig;
    private final DaoConfig firendDaoConfig;
    private final DaoConfig mineInfoDaoConfig;
    private final DaoConfig transferMoneyDaoConfig;
    private final DaoConfig configDaoConfig;
    private final DaoConfig galleryclassDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig conversDaoConfig;
    private final DaoConfig myInfoDaoConfig;
    private final DaoConfig newFirendDaoConfig;
    private final DaoConfig redPacketDaoConfig;
    private final DaoConfig sessionBeanDaoConfig;
    private final DaoConfig transferDaoConfig;

    /**
     * Built once in the constructor and final, so each getter returns the same DAO instance for
     * the session's whole life.
     */
    private final AliConversDao aliConversDao;
    private final ConversDetailDao conversDetailDao;
    private final FirendDao firendDao;
    private final MineInfoDao mineInfoDao;
    private final TransferMoneyDao transferMoneyDao;
    private final ConfigDao configDao;
    private final GalleryclassDao galleryclassDao;
    private final SearchHistoryDao searchHistoryDao;
    private final UserDao userDao;
    private final ConversDao conversDao;
    private final MyInfoDao myInfoDao;
    private final NewFirendDao newFirendDao;
    private final RedPacketDao redPacketDao;
    private final SessionBeanDao sessionBeanDao;
    private final TransferDao transferDao;

    /**
     * The map must hold an entry for every DAO class listed below. A missing one makes get return
     * null, and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned before initIdentityScope so the master's shared config stays
        // unchanged and every new session starts with an empty scope of its chosen type.
        aliConversDaoConfig = daoConfigMap.get(AliConversDao.class).clone();
        aliConversDaoConfig.initIdentityScope(type);

        conversDetailDaoConfig = daoConfigMap.get(ConversDetailDao.class).clone();
        conversDetailDaoConfig.initIdentityScope(type);

        firendDaoConfig = daoConfigMap.get(FirendDao.class).clone();
        firendDaoConfig.initIdentityScope(type);

        mineInfoDaoConfig = daoConfigMap.get(MineInfoDao.class).clone();
        mineInfoDaoConfig.initIdentityScope(type);

        transferMoneyDaoConfig = daoConfigMap.get(TransferMoneyDao.class).clone();
        transferMoneyDaoConfig.initIdentityScope(type);

        configDaoConfig = daoConfigMap.get(ConfigDao.class).clone();
        configDaoConfig.initIdentityScope(type);

        galleryclassDaoConfig = daoConfigMap.get(GalleryclassDao.class).clone();
        galleryclassDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        conversDaoConfig = daoConfigMap.get(ConversDao.class).clone();
        conversDaoConfig.initIdentityScope(type);

        myInfoDaoConfig = daoConfigMap.get(MyInfoDao.class).clone();
        myInfoDaoConfig.initIdentityScope(type);

        newFirendDaoConfig = daoConfigMap.get(NewFirendDao.class).clone();
        newFirendDaoConfig.initIdentityScope(type);

        redPacketDaoConfig = daoConfigMap.get(RedPacketDao.class).clone();
        redPacketDaoConfig.initIdentityScope(type);

        sessionBeanDaoConfig = daoConfigMap.get(SessionBeanDao.class).clone();
        sessionBeanDaoConfig.initIdentityScope(type);

        transferDaoConfig = daoConfigMap.get(TransferDao.class).clone();
        transferDaoConfig.initIdentityScope(type);

        // The DAOs are created only after all configs have their scopes. Each DAO receives its own
        // cloned config and this session.
        aliConversDao = new AliConversDao(aliConversDaoConfig, this);
        conversDetailDao = new ConversDetailDao(conversDetailDaoConfig, this);
        firendDao = new FirendDao(firendDaoConfig, this);
        mineInfoDao = new MineInfoDao(mineInfoDaoConfig, this);
        transferMoneyDao = new TransferMoneyDao(transferMoneyDaoConfig, this);
        configDao = new ConfigDao(configDaoConfig, this);
        galleryclassDao = new GalleryclassDao(galleryclassDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        conversDao = new ConversDao(conversDaoConfig, this);
        myInfoDao = new MyInfoDao(myInfoDaoConfig, this);
        newFirendDao = new NewFirendDao(newFirendDaoConfig, this);
        redPacketDao = new RedPacketDao(redPacketDaoConfig, this);
        sessionBeanDao = new SessionBeanDao(sessionBeanDaoConfig, this);
        transferDao = new TransferDao(transferDaoConfig, this);

        // Maps each entity class to its DAO. Generic base-session calls that take an entity pick
        // the DAO by the entity's class, and an unlisted class has no DAO to dispatch to.
        registerDao(AliConvers.class, aliConversDao);
        registerDao(ConversDetail.class, conversDetailDao);
        registerDao(Firend.class, firendDao);
        registerDao(MineInfo.class, mineInfoDao);
        registerDao(TransferMoney.class, transferMoneyDao);
        registerDao(Config.class, configDao);
        registerDao(Galleryclass.class, galleryclassDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(User.class, userDao);
        registerDao(Convers.class, conversDao);
        registerDao(MyInfo.class, myInfoDao);
        registerDao(NewFirend.class, newFirendDao);
        registerDao(RedPacket.class, redPacketDao);
        registerDao(SessionBean.class, sessionBeanDao);
        registerDao(Transfer.class, transferDao);
    }

    /**
     * Empties the identity cache of every DAO and touches no rows. Entity instances already handed
     * out keep their fields and resolved relations. The next load of the same key builds a fresh
     * instance instead of returning the cached one.
     */
    public void clear() {
        aliConversDaoConfig.clearIdentityScope();
        conversDetailDaoConfig.clearIdentityScope();
        firendDaoConfig.clearIdentityScope();
        mineInfoDaoConfig.clearIdentityScope();
        transferMoneyDaoConfig.clearIdentityScope();
        configDaoConfig.clearIdentityScope();
        galleryclassDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        conversDaoConfig.clearIdentityScope();
        myInfoDaoConfig.clearIdentityScope();
        newFirendDaoConfig.clearIdentityScope();
        redPacketDaoConfig.clearIdentityScope();
        sessionBeanDaoConfig.clearIdentityScope();
        transferDaoConfig.clearIdentityScope();
    }

    /**
     * ConversDetail.getAliConvers calls this to load its related row.
     */
    public AliConversDao getAliConversDao() {
        return aliConversDao;
    }

    /**
     * ConversDetail.__setDaoSession takes its own DAO from here, so delete, refresh and update on
     * that entity run against this instance.
     */
    public ConversDetailDao getConversDetailDao() {
        return conversDetailDao;
    }

    public FirendDao getFirendDao() {
        return firendDao;
    }

    public MineInfoDao getMineInfoDao() {
        return mineInfoDao;
    }

    /**
     * ConversDetail.getTransferMoney loads its related row through this DAO.
     */
    public TransferMoneyDao getTransferMoneyDao() {
        return transferMoneyDao;
    }

    public ConfigDao getConfigDao() {
        return configDao;
    }

    public GalleryclassDao getGalleryclassDao() {
        return galleryclassDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public ConversDao getConversDao() {
        return conversDao;
    }

    public MyInfoDao getMyInfoDao() {
        return myInfoDao;
    }

    public NewFirendDao getNewFirendDao() {
        return newFirendDao;
    }

    public RedPacketDao getRedPacketDao() {
        return redPacketDao;
    }

    public SessionBeanDao getSessionBeanDao() {
        return sessionBeanDao;
    }

    /**
     * Like every getter here, this returns the same final instance built in the constructor, so
     * callers can keep it for the session's lifetime.
     */
    public TransferDao getTransferDao() {
        return transferDao;
    }

}
