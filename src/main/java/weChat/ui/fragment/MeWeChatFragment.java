/*
 * Shows the single MyInfo row on the Me tab and sends three rows to other screens. initView looks
 * up the header views and makes this fragment the click listener of the three rows. onResume reads
 * the row again every time, so edits made in the profile screen appear when the user returns.
 * onClick picks the activity to start by view id.
 */
package weChat.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lihsk.hbzs.R;

import weChat.dao.DBManager;
import weChat.dao.bean.MyInfo;
import weChat.ui.activity.MyInfoWeChatActivity;
import weChat.ui.activity.OivAlbumActivity;
import weChat.ui.activity.SettingActivity;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.base.BaseWeChatFragment;
import weChat.ui.presenter.MeFgPresenter;
import weChat.ui.view.IMeFgView;

/**
 * Me tab: my avatar, name and number (read again on each resume), and the way to my profile,
 * wallet and settings.
 */
public class MeWeChatFragment extends BaseWeChatFragment<IMeFgView, MeFgPresenter> implements IMeFgView, View.OnClickListener {
    private ImageView ivHeader;
    private TextView tvName, tvAccount;

    @Override
    protected MeFgPresenter createPresenter() {
        return new MeFgPresenter((BaseWeChatActivity) getActivity());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView(View rootView) {
        ivHeader = rootView.findViewById(R.id.ivHeader);
        tvName = rootView.findViewById(R.id.tvName);
        tvAccount = rootView.findViewById(R.id.tvAccount);
        rootView.findViewById(R.id.llMyInfo).setOnClickListener(this);
        rootView.findViewById(R.id.llWallet).setOnClickListener(this);
        rootView.findViewById(R.id.llSetting).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // unique() gives the one row or null. WeChatMainActivity.initData inserts the row on first
        // start, and the null check covers a table that is still empty.
        MyInfo myInfo = DBManager.getInstance(getContext()).getDaoSession().getMyInfoDao().queryBuilder().unique();
        if (myInfo != null) {
            tvName.setText(myInfo.getName());
            tvAccount.setText("微信号：" + myInfo.getWeChatNumber());
            // The stored avatar string is parsed as a Uri before loading. dontAnimate skips the
            // fade-in on each resume.
            Glide.with(this).load(Uri.parse(myInfo.getAvatar())).dontAnimate().into(ivHeader);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three rows registered in initView send clicks here, and any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.llMyInfo:
                startActivity(new Intent(getActivity(), MyInfoWeChatActivity.class));
                break;
            case R.id.llWallet:
                startActivity(new Intent(getActivity(), OivAlbumActivity.class));
                break;
            case R.id.llSetting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }
}
