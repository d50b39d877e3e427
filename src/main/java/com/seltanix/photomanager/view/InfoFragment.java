/*
 * Shows the personal center's account panel: a membership tier label, the stored mobile number and
 * the membership end date, plus rows for sharing, more options, contact and logout. onCreateView
 * builds a presenter with this fragment as its view and asks it for data; the presenter answers
 * through the IInfoDataActivity callbacks, and only backDataSuccess and backUpdateDataSuccess act
 * on them. All four rows share onClick, and logout clears the stored user and the login values in
 * Constants before handing control back to the host.
 */
package com.seltanix.photomanager.view;

import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.AppBus;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.base.Flag;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.Config;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.bean.UserDao;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.interfaces.IInfoDataActivity;
import com.seltanix.photomanager.prestener.InfoDataActivityPrestener;
import com.seltanix.photomanager.utils.JudgeUtils;

import org.ayo.view.status.StatusUIManager;

/**
 * <p> 个人中心的基本信息
 * <p>
 */
public class InfoFragment extends Fragment implements View.OnClickListener, IInfoDataActivity {


    private FrameLayout exit;
    private InfoDataActivityPrestener infoDataActivityPrestener;
    /**
     * Holds the tier label, chosen by JudgeUtils.isVip() rather than by the user record.
     */
    private TextView tv_name;
    /**
     * Holds the end date text, or 永久 for ranks 0 and 3.
     */
    private TextView tv_sex;
    /**
     * Despite its type, holds the user's mobile number text.
     */
    private TextView avatarIv;
    private RelativeLayout birthday;
    private RelativeLayout rl_signature;
    private StatusUIManager statusUIManager;
    private String title;
    private RelativeLayout rl_qqn;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_exit:
                exit();
                break;

            case R.id.rl_birthday:
                startActivity(new Intent(getActivity(), ShareWithVipActivity.class));

                break;
            case R.id.rl_signature://更多
                // The host cast ties this fragment to MainIndexActivity; the click is passed on as
                // if the host's txt_more control were pressed.
                MainIndexActivity host =(MainIndexActivity)getActivity();
                host.conClick(R.id.txt_more);
                break;
            case R.id.rl_qqn://与我联系
                // 判断qq存在
                boolean exist = checkApkExist(getActivity(), "com.tencent.mobileqq");
                // With QQ installed, the chat URI is opened through ACTION_VIEW. Otherwise the
                // number is copied and the toast says so.
                if (exist) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setText("123456789");
                    ToastUtils.showLong("本机未安装QQ应用,QQ号码已复制到剪切板");
                }
                break;
        }

    }
    //调用该函数判断qq
    public boolean checkApkExist(Context context, String packageName) {
        // A null or empty name returns false without asking the package manager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // Only whether the lookup succeeds matters; a missing package throws
            // NameNotFoundException, which becomes false. GET_UNINSTALLED_PACKAGES also matches
            // apps removed but with their data kept.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public InfoFragment() {
    }

    public InfoFragment(String title) {
        this.title = title;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment_info_data, container, false);
        // The presenter is created before data is requested, and its callbacks write into the
        // views looked up below.
        infoDataActivityPrestener = new InfoDataActivityPrestener(this);
        infoDataActivityPrestener.requestData();

        birthday = view.findViewById(R.id.rl_birthday);
        tv_sex = view.findViewById(R.id.tv_sex);
        tv_name = view.findViewById(R.id.tv_name);
        avatarIv = view.findViewById(R.id.avatarIv);
        rl_signature = view.findViewById(R.id.rl_signature);
        rl_qqn = view.findViewById(R.id.rl_qqn);
        exit = view.findViewById(R.id.ll_exit);
        exit.setOnClickListener(this);
        birthday.setOnClickListener(this);
        rl_signature.setOnClickListener(this);
        rl_qqn.setOnClickListener(this);

        return view;
    }

    private void exit() {

        Config config = GreenDaoHelper.getDaoSession().getConfigDao().queryBuilder().unique();

        if (config.getIsopen() == 1) {
        }
        // Only the positive 注销 button does anything; the negative button just closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .content("你确定退出么？")
                .positiveText("注销")
                .negativeText("不退出")
                .negativeColor(Color.LTGRAY)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        UserDao mUserDao = GreenDaoHelper.getDaoSession().getUserDao();
                        User mUser = mUserDao.queryBuilder().unique();
                        // With no stored user, confirming does nothing. Otherwise the user row is
                        // deleted and each login value in Constants is reset, so code reading them
                        // sees a logged-out state.
                        if (mUser != null) {
                            mUserDao.deleteAll();
                            Constants.MID = null;
                            Constants.IS_LOGIN =false;
                            Constants.IMG_URL = null;
                            Constants.NAME = null;
                            Constants.AUTO_GRAPH = null;
                            Constants.RONGCLOUD_TOKEN = null;
                            Constants.USER_TYPE = 0;
                            // Subscribers are told to refresh their classification data before the
                            // host handles txt_poi as if it were clicked.
                            AppBus.getInstance().post(Flag.REFRESH_CLASSIFICATION);
                            MyApplication.toastor.showToast("退出成功");
                            MainIndexActivity host =(MainIndexActivity)getActivity();
                            host.conClick(R.id.txt_poi);
                        }

                    }
                })
                .show();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void backHeadSuccess() {

    }

    @Override
    public void backUpdateDataSuccess() {
        // After an update succeeds, data is requested again so the shown values can be refreshed.
        infoDataActivityPrestener.requestData();
    }

    @Override
    public void backDataSuccess(final User mUser) {
        if (JudgeUtils.isVip()) {
            tv_name.setText("至尊VIP");
        } else {
            tv_name.setText("普通会员");
        }
        avatarIv.setText(mUser.getMobile());
        // Ranks 0 and 3 are treated as permanent: rank 3 shows 永久, while rank 1 shows whatever
        // getEndTime() returns.
        if (mUser.getRank() == 0 || mUser.getRank() == 3) {
            tv_sex.setText("永久");
        } else {
            tv_sex.setText(mUser.getEndTime());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs both when the fragment is hidden and when it is shown. Besides asking the
        // presenter, it fills the labels at once from the locally stored user. When no user is
        // stored, only the tier label changes and the number and date keep their previous text.
        infoDataActivityPrestener.requestData();
        UserDao mUserDao = GreenDaoHelper.getDaoSession().getUserDao();
        User mUser = mUserDao.queryBuilder().unique();
        if (JudgeUtils.isVip()) {
            tv_name.setText("至尊VIP");
        } else {
            tv_name.setText("普通会员");
        }
        if (mUser != null) {
            avatarIv.setText(mUser.getMobile());
            if (mUser.getRank() == 0 || mUser.getRank() == 3) {
                tv_sex.setText("永久");
            } else {
                tv_sex.setText(mUser.getEndTime());
            }
        }
    }

}
