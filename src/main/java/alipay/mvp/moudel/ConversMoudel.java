/*
 * Model for the chat detail screen, working on the shared DaoSession: it inserts and deletes
 * single chat records, reads the one MineInfo row and can empty the session's entity cache.
 */
package alipay.mvp.moudel;

import alipay.helper.dao.AliPayDBManager;
import alipay.mvp.contract.ConversContrat;
import alipay.mvp.moudel.bean.ConversDetail;
import alipay.mvp.moudel.bean.ConversDetailDao;
import alipay.mvp.moudel.bean.DaoSession;
import alipay.mvp.moudel.bean.MineInfo;
import alipay.mvp.moudel.bean.MineInfoDao;

/**
 * 描述：ConversMoudel
 */
public class ConversMoudel implements ConversContrat.ConversMoudel {
    DaoSession daoSession;
    ConversDetailDao conversDetailDao;
    MineInfoDao mineInfoDao;

    public ConversMoudel() {
        daoSession = AliPayDBManager.getInstance().getDaoSession();
        conversDetailDao = daoSession.getConversDetailDao();
        mineInfoDao = daoSession.getMineInfoDao();
    }

    /**
     * 添加一条聊天记录
     */
    @Override
    public void addConversDetail(ConversDetail conversDetail) {
        conversDetailDao.insert(conversDetail);
    }

    @Override
    public MineInfo getMineInfo() {
        // unique returns null when no MineInfo row exists.
        return mineInfoDao.queryBuilder().unique();
    }

    @Override
    public void updateClean() {
        // Empties the identity cache of every DAO in the shared session, so later queries anywhere
        // in the app reread rows instead of reusing cached objects.
        daoSession.clear();
    }

    @Override
    public void deleteConvers(Long id) {
        conversDetailDao.deleteByKey(id);
    }
}
