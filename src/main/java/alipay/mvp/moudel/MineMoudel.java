/*
 * Reads the user's single MineInfo row through a query builder made once in the constructor and
 * reused on every getMineInfo call; unique gives null when no row exists.
 */
package alipay.mvp.moudel;

import alipay.helper.dao.AliPayDBManager;
import alipay.mvp.contract.MineContract;
import alipay.mvp.moudel.bean.MineInfo;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 描述：MineMoudel
 */
public class MineMoudel implements MineContract.MineMoudel {
    QueryBuilder<MineInfo> mineInfoQueryBuilder;

    public MineMoudel() {
        mineInfoQueryBuilder = AliPayDBManager.getInstance().getDaoSession().getMineInfoDao().queryBuilder();
    }

    @Override
    public MineInfo getMineInfo() {
        return mineInfoQueryBuilder.unique();
    }
}
