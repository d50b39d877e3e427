/*
 * Contract for the profile tab: the view hands out its name, level, avatar, balance and account
 * widgets and its Activity, so they can be filled from the single MineInfo the model reads.
 */
package alipay.mvp.contract;

import alipay.baseMvp.contract.BaseContract;
import alipay.mvp.moudel.bean.MineInfo;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;

/**
 * 描述：我的界面契约类
 */
public interface MineContract {
    interface MineView extends BaseContract.IBaseView {
        TextView getName();

        ImageView getMemberLevel();

        ImageView getAvatar();

        SuperTextView getBlance();

        TextView getAccount();

        Activity getActivity();
    }

    interface MineMoudel extends BaseContract.IBaseMoudel {
        MineInfo getMineInfo();
    }
}
