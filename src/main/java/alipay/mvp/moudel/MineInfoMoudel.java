/*
 * Saves one profile field per call into the single MineInfo row and tells the listener which field
 * was saved.
 */
package alipay.mvp.moudel;

import alipay.helper.dao.AliPayDBManager;
import alipay.mvp.contract.MineInfoContract;
import alipay.mvp.moudel.bean.MineInfo;
import alipay.mvp.moudel.bean.MineInfoDao;

import com.blankj.utilcode.util.StringUtils;

/**
 * 描述：我的信息页面的mvpModel
 */
public class MineInfoMoudel implements MineInfoContract.MineInfoMoudel {
    MineInfoDao mineInfoDao;

    public MineInfoMoudel() {
        mineInfoDao = AliPayDBManager.getInstance().getDaoSession().getMineInfoDao();
    }

    @Override
    public void saveMineInfo(String name, String accountNumber, String avatar, Integer level, OnSaveListener onSaveListener) {

        // Expects exactly one MineInfo row; it is loaded, changed in memory and written back
        // whole.
        MineInfo mineInfo = mineInfoDao.queryBuilder().unique();
        //每次只保存这四个属性中的第一个非空值
        if (!StringUtils.isEmpty(name)) {
            mineInfo.setName(name);
            onSaveListener.onSaveNameSuccess(name);
        } else if (!StringUtils.isEmpty(accountNumber)) {
            mineInfo.setAccountNumber(accountNumber);
            onSaveListener.onSaveAccountSuccess(accountNumber);
        } else if (!StringUtils.isEmpty(avatar)) {//存储头像的地址
            mineInfo.setAvatar(avatar);
            onSaveListener.onSaveAvatarSuccess(avatar);
        } else if (level != null) {
            mineInfo.setMemberLevel(level);
            onSaveListener.onSaveLevelSuccess(level);
        } else {
            // No field was given; the row below is still written back, unchanged.
            onSaveListener.onFaild();
        }
        // The listener has already been called before this update runs, so it hears of success
        // before the row is stored.
        mineInfoDao.update(mineInfo);
    }
}
