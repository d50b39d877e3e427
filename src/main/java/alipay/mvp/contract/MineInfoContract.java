/*
 * Contract for editing the user's profile: the model saves one field per call and reports which
 * one through OnSaveListener, which the view itself implements.
 */
package alipay.mvp.contract;

import alipay.baseMvp.contract.BaseContract;

/**
 * 描述：我的信息契约类
 */
public interface MineInfoContract {
    interface MineInfoView extends BaseContract.IBaseView, MineInfoMoudel.OnSaveListener {
    }

    interface MineInfoMoudel extends BaseContract.IBaseMoudel {
        void saveMineInfo(String name, String accountNumber, String avatar, Integer level, OnSaveListener onSaveListener);

        interface OnSaveListener {

            /**
             * Called when saveMineInfo is given no field to save.
             */
            void onFaild();

            void onSaveAccountSuccess(String account);

            void onSaveAvatarSuccess(String avatarPath);

            void onSaveLevelSuccess(Integer levelPosition);

            void onSaveNameSuccess(String nickName);
        }
    }
}
