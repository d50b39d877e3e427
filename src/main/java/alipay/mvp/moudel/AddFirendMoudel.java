/*
 * Stores a new friend and opens its first conversation in the same call, linking the two by one
 * shared timestamp id.
 */
package alipay.mvp.moudel;

import alipay.helper.dao.AliPayDBManager;
import alipay.helper.utils.TimeUtils;
import alipay.mvp.contract.AddFirendContrat;
import alipay.mvp.moudel.bean.AliConvers;
import alipay.mvp.moudel.bean.AliConversDao;
import alipay.mvp.moudel.bean.Firend;
import alipay.mvp.moudel.bean.FirendDao;

import java.util.Date;

/**
 * 描述：添加好友Moudel
 */
public class AddFirendMoudel implements AddFirendContrat.AddFirendMoudel {
    FirendDao firendDao;
    AliConversDao aliConversDao;

    public AddFirendMoudel() {
        firendDao = AliPayDBManager.getInstance().getDaoSession().getFirendDao();
        aliConversDao = AliPayDBManager.getInstance().getDaoSession().getAliConversDao();
    }

    @Override
    public void saveFirend(Firend firend) {
        // The current time in milliseconds becomes the friend's id and is copied into the
        // conversation's firend_id, so the conversation refers to this friend.
        long time = new Date().getTime();
        firend.setId(time);
        firendDao.insert(firend);
        //第一次加好友，创建会话
        AliConvers aliConvers = new AliConvers();
        aliConvers.setFirend_id(time);
        aliConvers.setTime(TimeUtils.getCurrentDate());
        // The new conversation starts with one unread message, 你好 as its preview line and the
        // current HH:mm time.
        aliConvers.setNotRead(1);
        aliConvers.setSubTitle("你好");
        aliConversDao.insert(aliConvers);
    }
}
