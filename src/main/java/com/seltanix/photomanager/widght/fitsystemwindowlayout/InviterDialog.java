/*
 * Bottom-sheet dialog that shows the user's invite count and invitation code, with three share
 * options and a tappable count for claiming VIP. setUer must be called before the view is bound,
 * because bindView and every click read the user field. Tapping the count checks a threshold of
 * five invites and the local VIP flag, then posts a VIP request. On success, a non-cancelable
 * prompt lets the user clear the stored account and the global session fields and finish the host
 * activity.
 */
package com.seltanix.photomanager.widght.fitsystemwindowlayout;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.bean.DefaultResult;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.bean.UserDao;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;
import com.seltanix.photomanager.utils.DialogUtils;
import com.seltanix.photomanager.utils.JudgeUtils;
import com.seltanix.photomanager.utils.ShareUtils;
import com.seltanix.photomanager.utils.SnackbarUtil;
import com.trycatch.mysnackbar.Prompt;

import java.util.HashMap;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviterDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * bindView reads this directly, so it must be set through setUer before the dialog builds its
     * view.
     */
    User user;

    public void setUer(User user) {
        this.user = user;
    }

    /**
     * Base share message; each share action appends the invitation code to it on a new line.
     */
    String shareText = "一款非常流行的对话制作生成神器，从微信到支付宝，无所不能，只需要输入对话内容，便能自动生产聊天记录的图片， 轻松而便捷。现在分享还能得至尊VIP，嘿嘿\nhttp://www.app.example/android/pasterteam/getAndroidSqtIndex.html";

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_inviter;
    }

    @Override
    public void bindView(View v) {
        TextView tv_inviter = v.findViewById(R.id.tv_inviter);
        TextView tv_code = v.findViewById(R.id.tv_code);

        LinearLayout ll_wechat_firend = v.findViewById(R.id.ll_wechat_firend);
        LinearLayout ll_wechat_circle = v.findViewById(R.id.ll_wechat_circle);
        LinearLayout ll_more = v.findViewById(R.id.ll_more);


        ll_more.setOnClickListener(this);
        ll_wechat_circle.setOnClickListener(this);
        ll_wechat_firend.setOnClickListener(this);

        // getTimes yields a string, which is concatenated here and parsed as an integer when the
        // count is tapped.
        tv_inviter.setText("已邀请"+user.getTimes()+"人");
        tv_code.setText("邀请码："+user.getInvitationCode());

        tv_inviter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat_firend:
                // Each share option dismisses the sheet first and then sends the same text plus
                // the code.
                dismiss();
                //微信好友
                ShareUtils.getInstance().shareString(getActivity(), shareText + "\n别忘了填写我的邀请码哦:" + user.getInvitationCode());
                break;

            case R.id.ll_wechat_circle:
                dismiss();
                //朋友圈
                ShareUtils.getInstance().shareString(getActivity(), shareText + "\n别忘了填写我的邀请码哦:" + user.getInvitationCode());
                break;

            case R.id.ll_more:
                dismiss();
                //更多
                Intent textIntent = new Intent(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                textIntent.putExtra(Intent.EXTRA_TEXT, shareText + "\n别忘了填写我的邀请码哦:" + user.getInvitationCode());
                startActivity(Intent.createChooser(textIntent, "分享"));
                break;

            case R.id.tv_inviter:
                // At least five invites are required: a count of "4" only shows the toast, while
                // "5" goes on to requestVip.
                if(Integer.parseInt(user.getTimes())<5){
                    ToastUtils.showLong("已邀请"+user.getTimes()+"人，尚未达标！");
                }else{
                    requestVip();
                }
                break;
        }
    }

    /**
     * 判断是否是VIP用户
     */
    private void requestVip() {
        //如果没有vip，则进入申请界面
        if (JudgeUtils.isVip()) {//是vip
            // Users already flagged as VIP get only this toast, and no request is sent.
            ToastUtils.showShort("您已经是VIP用户，无需再次申请！续费请到期再来申请即可");
        } else {//不是vip,进入提交申请界面
            requestVipIntent();
        }
    }

    /**
     * 进入vip申请
     */
    public void requestVipIntent() {

        // The loading overlay stays up until one of the callback branches below hides it.
        DialogUtils.showLoading("请求中...", getActivity());

        // The request body carries the global member id from Constants, with rank and rankType
        // both fixed to 1.
        Map<String, String> map = new HashMap<>();
        map.put("id", Constants.MID);
        map.put("rank", "1");
        map.put("rankType", "1");

        // enqueue runs the call asynchronously, and on Android Retrofit delivers these callbacks
        // on the main thread, so the toasts and dialogs are created there.
        RetrofitApi.init().requestVip(map).enqueue(new Callback<DefaultResult>() {
            @Override
            public void onResponse(Call<DefaultResult> call, Response<DefaultResult> response) {
                // An HTTP 200 alone is not success; the body's successful flag decides whether the
                // tip dialog appears.
                if (response.code() == 200) {

                    if (response.body().getSuccessful()) {//成功
                        showTip();
                    } else {//失败
                        ToastUtils.showShort("提交失败，失败多次请查看帮助或联系客服" + response.code());
                    }
                } else {
                    ToastUtils.showShort("提交失败，失败多次请查看帮助或联系客服" + response.code());
                }
                // This runs after either branch, so the loading dialog closes whether or not the
                // claim succeeded.
                DialogUtils.hideLoading();
            }

            @Override
            public void onFailure(Call<DefaultResult> call, Throwable t) {
                // Network-level failures land here, as opposed to non-200 responses, which
                // onResponse reports with their code.
                ToastUtils.showShort("网络错误");
                DialogUtils.hideLoading();
            }
        });
    }

    /**
     * 获取VIP成功提示，确定后注销账户
     */
    private void showTip() {
        // The dialog is non-cancelable, so the user must pick a button, and only the positive one
        // does anything.
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示：")
                .content("你已经成功获取VIP，重新登录即可享受特权，点击确定注销账户！")
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getActivity().getResources().getColor(R.color.line_cc))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        //删除数据库中的用户
                        UserDao userDao = GreenDaoHelper.getDaoSession().getUserDao();
                        // unique returns the single stored user or null; a null result leads to
                        // the error Snackbar below.
                        User user = userDao.queryBuilder().unique();//获取用户信息
                        if (user != null) {
                            // Deleting all user rows and clearing the static session fields in
                            // Constants together log the user out locally, with USER_TYPE reset to
                            // 0.
                            userDao.deleteAll();//全部删除
                            Constants.MID = null;
                            Constants.IS_LOGIN = false;
                            Constants.IMG_URL = null;
                            Constants.NAME = null;
                            Constants.AUTO_GRAPH = null;
                            Constants.RONGCLOUD_TOKEN = null;

                            Constants.USER_TYPE = 0;
                            if (JudgeUtils.isLogin(getActivity())) {

                            }
                            // Finishing the host activity ends the screen once the local session
                            // has been cleared.
                            getActivity().finish();
                        } else {
                            SnackbarUtil.showPrompt(getActivity().getWindow().getDecorView(), "退出账号失败", Prompt.ERROR);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .show();
    }

}
