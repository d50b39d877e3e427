/*
 * Loads and caches the single Config row and the single User row from the GreenDao database, and
 * copies user fields into Constants. init seeds a default Config row when the table is empty and
 * fills the Constants globals from the stored user. getConfigBean and getUserBean query only while
 * their cache is null, while the New variants always query again and overwrite the cache.
 * setConfigBeanNew writes through insertOrReplace and leaves the cached field as it is.
 */
package com.seltanix.photomanager.utils.cmmon;

import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.bean.Config;
import com.seltanix.photomanager.bean.ConfigDao;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.dao.GreenDaoHelper;

public class DateUtils {
    private static DateUtils instance;
    private Config configBean;
    private User userBean;

    private DateUtils() {

    }

    public static DateUtils getInstance() {
        if (instance == null) {
            synchronized (DateUtils.class) {
                if (instance == null) {
                    instance = new DateUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 数据默认初始化
     */
    public void init() {

        // unique() with no conditions expects at most one row in the table, matching the
        // single-row design with id 1.
        Config config = GreenDaoHelper.getDaoSession().getConfigDao().queryBuilder().unique();
        // When the default row is inserted, configBean stays null, so the first getConfigBean
        // reads that row back from the database.
        if (config == null) {
            config = new Config();
            config.setId(1L);
            config.setIsUploadShowDialog(true);  //上传时 是否 弹出 确认框
            config.setIsImageDetailShareShowDialog(true); //保存分享框是否出现
            config.setIsShowGuide(true);//是否出现滑动 删除
            config.setIsImageDetailShowGuide(true);//是否出现导航
            config.setWeChatBg("");
            config.setWeChatBgIsDrak(false);
            config.setWeChatTimeIsBlack(false);
            config.setPhone("");
            config.setPassWord("");
            config.setIsopen(0);
            config.setWeChatTimeIsHH(false);
            config.setTextSize(16);
            GreenDaoHelper.getDaoSession().getConfigDao().insert(config);
        } else {
            configBean = config;
        }


        // The Constants fields are written only when a user row exists; otherwise they keep
        // whatever values they already held.
        User user = GreenDaoHelper.getDaoSession().getUserDao().queryBuilder().unique();
        if (user != null) {
            Constants.MID = user.getMid();
            Constants.IS_LOGIN = user.getIsLogin();
            Constants.IMG_URL = user.getImgUrl();
            Constants.NAME = user.getName();
            Constants.AUTO_GRAPH = user.getAutograph();
            Constants.USER_TYPE = user.getUserType();
            Constants.RONGCLOUD_TOKEN = user.getRongyunToken();
            userBean = user;
        }
    }

    public Config getConfigBean() {
        if (configBean == null) {
            configBean = GreenDaoHelper.getDaoSession().getConfigDao().queryBuilder().unique();
        }
        return configBean;
    }

    public User getUserBean() {
        if (userBean == null) {
            userBean = GreenDaoHelper.getDaoSession().getUserDao().queryBuilder().unique();
        }
        return userBean;
    }

    public Config getConfigBeanNew() {
        configBean = GreenDaoHelper.getDaoSession().getConfigDao().queryBuilder().unique();
        return configBean;
    }

    /**
     * insertOrReplace keys on the id, so a config with id 1 overwrites the seeded row instead of
     * adding a second one.
     */
    public void setConfigBeanNew(Config config) {
        ConfigDao configDao = GreenDaoHelper.getDaoSession().getConfigDao();
        configDao.insertOrReplace(config);
    }


    public User getUserBeanNew() {
        userBean = GreenDaoHelper.getDaoSession().getUserDao().queryBuilder().unique();
        return userBean;
    }


}
