/*
 * Model for the conversation list. getConversList queries all conversations, highest id first, and
 * keeps the result in a field; setRedNumber and getConver then index into that kept list. The
 * other methods pass single entities straight to the conversation or friend DAO.
 */
package alipay.mvp.moudel;

import alipay.helper.dao.AliPayDBManager;
import alipay.mvp.contract.FriendContrat;
import alipay.mvp.moudel.bean.AliConvers;
import alipay.mvp.moudel.bean.AliConversDao;
import alipay.mvp.moudel.bean.DaoSession;
import alipay.mvp.moudel.bean.Firend;
import alipay.mvp.moudel.bean.FirendDao;

import java.util.List;

/**
 * 描述：FriendFragment的MVP设计模式的model
 */
public class FriendMoudel implements FriendContrat.FriendMoudel {
    /**
     * Snapshot from the last getConversList call; it is null until that call runs, so getConver
     * and setRedNumber need it first.
     */
    List<AliConvers> list;
    DaoSession daoSession;
    AliConversDao aliConversDao;
    FirendDao firendDao;

    public FriendMoudel() {
        daoSession = AliPayDBManager.getInstance().getDaoSession();
        aliConversDao = daoSession.getAliConversDao();
        firendDao = daoSession.getFirendDao();
    }


    /**
     * 查询所有会话
     *
     * @return 所有会话
     */
    @Override
    public List<AliConvers> getConversList() {
        // Descending id order puts the conversation with the highest id at index 0.
        list = aliConversDao.queryBuilder().orderDesc(AliConversDao.Properties.Id).list();
        return list;
    }

    /**
     * 删除一个会话
     *
     * @param aliConvers 会话
     */
    @Override
    public void deleteConver(AliConvers aliConvers) {
        aliConversDao.delete(aliConvers);
    }

    /**
     * 更改红点
     *
     * @param index  会话位置
     * @param number 未读消息数
     */

    @Override
    public void setRedNumber(int index, int number) {
        // The entity from the kept list is changed in place and written back, and getConversList
        // returned this same list, so the caller's copy shows the new unread count too.
        AliConvers aliConvers = list.get(index);
        aliConvers.setNotRead(number);
        aliConversDao.update(aliConvers);
    }

    /**
     * 根据位置获取会话
     *
     * @param position 位置
     */
    @Override
    public AliConvers getConver(int position) {
        return list.get(position);
    }

    /**
     * 更新会话
     *
     * @param aliConvers 会话
     */
    @Override
    public void updateAliConvers(AliConvers aliConvers) {
        aliConversDao.update(aliConvers);
    }

    /**
     * @param firend 存储好友信息
     */
    @Override
    public void insertFirend(Firend firend) {
        firendDao.insert(firend);
    }

    /**
     * 插入会话
     *
     * @param aliConvers 会话
     */
    @Override
    public void insertConvers(AliConvers aliConvers) {
        aliConversDao.insert(aliConvers);
    }
}
