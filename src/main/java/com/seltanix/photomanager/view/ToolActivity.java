/*
 * Main tools screen: a two-column grid of tool entries, a single-image banner, a bottom tab row,
 * and an options-menu item that reads as login or personal center depending on Constants.IS_LOGIN.
 * A grid click opens a tool activity only when both camera and external-storage permissions are
 * already granted. Otherwise a dialog starts the PermissionsDispatcher request flow, whose
 * outcomes come back to the annotated methods near the end. On each resume after the menu exists,
 * a logged-in user is reloaded from the GreenDao store, and an expired VIP rank is lowered to 0
 * both locally and on the server. Pressing back twice within two seconds finishes every activity
 * and ends the process.
 */
package com.seltanix.photomanager.view;

import alipay.mvp.view.activity.AliPayMainActivity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.github.czy1121.view.CornerLabelView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.base.MainBaseActivity;
import com.seltanix.photomanager.bean.DefaultResult;
import com.seltanix.photomanager.bean.ToolBean;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.helper.ActivityStackManager;
import com.seltanix.photomanager.helper.BannerLocalImageLoader;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;
import com.seltanix.photomanager.utils.JudgeUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.youth.banner.Banner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weChat.ui.activity.WeChatMainActivity;

/**
 * Makes the annotation processor generate ToolActivityPermissionsDispatcher; both showTip and
 * onRequestPermissionsResult route through it.
 */
@RuntimePermissions
public class ToolActivity extends MainBaseActivity implements RecyclerArrayAdapter.OnItemClickListener, View.OnClickListener {

    LRecyclerView lRecyclerView;
    Banner banner;
    /**
     * Options-menu entry, null until onCreateOptionsMenu runs. onResume skips both the title
     * update and the VIP check while it is null.
     */
    MenuItem item;
    private TextView tabDeal;
    private TextView tabMore;
    private TextView tabPoi;
    /**
     * Loaded in onResume and then read and changed by judeOverDue and questUpdateRank.
     */
    User user;
    @Override
    protected void init() {
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        lRecyclerView = findViewById(R.id.list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        lRecyclerView.setLayoutManager(layoutManager);
        mToolListAdapter adapter = new mToolListAdapter(this);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        adapter.setOnItemClickListener(this);
        // Each entry pairs a display name with a mipmap icon. The name is also what ToolViewHolder
        // tests to decide whether the corner label is shown.
        List<ToolBean> list = new ArrayList<>();
        list.add(new ToolBean("微商工具", R.mipmap.main_wechat_ai_liaotian));
        list.add(new ToolBean("阿宝工具", R.mipmap.main_alipay_ai_zhifu));
        list.add(new ToolBean("帮助", R.mipmap.main_icon_help));
        list.add(new ToolBean("二维码", R.mipmap.main_icon_qrcode));
        list.add(new ToolBean("九宫格", R.mipmap.main_icon_ninecut));
        list.add(new ToolBean("网页截图", R.mipmap.main_icon_screenshot));
        list.add(new ToolBean("团队", R.mipmap.main_icon_team));
        adapter.addAll(list);
        // Items go into the inner adapter, so the wrapping LRecyclerViewAdapter is notified
        // separately to redraw with them.
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // The list is fixed, so pull-to-refresh and load-more are both turned off.
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);
        banner = findViewById(R.id.banner);
        Integer []integers = {R.mipmap.main_top_banner};
        banner.setImages(Arrays.asList(integers));
        //设置图片加载器并启动banner
        banner.setImageLoader(new BannerLocalImageLoader()).start();
        tabDeal = findViewById(R.id.txt_deal);
        tabPoi = findViewById(R.id.txt_poi);
        tabMore = findViewById(R.id.txt_more);
        tabDeal.setOnClickListener(this);
        tabMore.setOnClickListener(this);
        tabPoi.setOnClickListener(this);
    }

    private void judeOverDue(){
        // Only ranks 1 and 2 are checked. endTime must match "yyyy-MM-dd HH:mm:ss" in the default
        // time zone. For example, "2020-01-01 00:00:00" lies before now, so the user is
        // downgraded. A string that does not parse only prints the ParseException and leaves the
        // rank unchanged.
        if(Constants.IS_LOGIN && (user.getRank() ==1 || user.getRank() ==2)){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date EndTime=sdf.parse(user.getEndTime());
                Date NowTime=new Date();
                Log.e("Ss",EndTime.toString()+"___"+NowTime.toString());
                if(EndTime.before(NowTime)){
                    ToastUtils.showLong("您的VIP已到期，你已降至普通会员，请及时续费！");
                    questUpdateRank();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private void questUpdateRank(){
        // The request body carries the member id from Constants.MID and the new rank "0".
        Map<String, String> map = new HashMap<>();
        map.put("id", Constants.MID);
        map.put("rank","0");
        // The call is queued asynchronously and both callbacks are empty, so the server's answer
        // is ignored. The local downgrade below runs immediately, whatever the outcome.
        RetrofitApi.init().requestVipLs(map).enqueue(new Callback<DefaultResult>() {
            @Override
            public void onResponse(Call<DefaultResult> call, Response<DefaultResult> response) {

            }
            @Override
            public void onFailure(Call<DefaultResult> call, Throwable t) {

            }
        });
        // Saving rank 0 locally means the next resume no longer matches ranks 1 or 2, so the
        // expiry toast and request are not repeated.
        user.setRank(0);
        GreenDaoHelper.getDaoSession().getUserDao().update(user);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_text, menu);
        item =  menu.findItem(R.id.action_text);
        if(!Constants.IS_LOGIN){
            item.setTitle(
                    "登录");}
        else{
            item.setTitle("个人中心");
        }
        // Returning true makes the menu visible.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (item!=null) {
            if(!Constants.IS_LOGIN){
                item.setTitle(
                        "登录");}
            else{
                item.setTitle("个人中心");
                // Reloaded on every resume so that a rank or end time saved elsewhere is picked up
                // before the expiry check.
                user = GreenDaoHelper.getDaoSession().getUserDao().queryBuilder().unique();
                judeOverDue();
            }
        }
        // Asks the Bugly Beta module for an upgrade on every resume, with both flags false.
        Beta.checkUpgrade(false,false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_text:
                if(JudgeUtils.isLogin(this)) {
                    readyGo(InfoDataActivity.class);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected int getContentViewID() {
        return R.layout.activity_tool;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.app_name;
    }

    @Override
    protected void onStart() {
        // Autoplay is tied to onStart and onStop so the banner only turns while the activity is
        // visible.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onItemClick(int position) {
        // Both permissions must already be granted. Otherwise the click only opens the tip dialog,
        // and the chosen tool is not opened afterwards, even once access is granted.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            switch (position) {
                case 1://微商
                    if(JudgeUtils.isLogin(this)) {
                        // A logged-in user without VIP is pointed to customer service. The chat
                        // app is opened through its mqqwpa URI when its package is installed;
                        // otherwise the number is copied to the clipboard.
                        if (JudgeUtils.isVip()) {
                            Intent intent = new Intent(this, WeChatMainActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort("请联系客服QQ");
                            if (checkApkExist(this, "com.tencent.mobileqq")) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "123456789" + "&version=1")));
                            } else {
                                fuzhi("123456789");
                                ToastUtils.showLong("本机未安装QQ应用,QQ号码已复制到剪切板");
                            }
                        }
                    }

                    break;
                case 2://阿宝
                    // This intent is declared inside the switch, so later cases reuse the same
                    // variable and assign it before use.
                    Intent intent = new Intent(this, AliPayMainActivity.class);
                    startActivity(intent);
                    break;
                case 3://帮助
                    intent = new Intent(this, HelperActivity.class);
                    startActivity(intent);
                    break;
                case 4:
                    intent = new Intent(this, ChoseQcCodeActivity.class);
                    startActivity(intent);
                    break;
                case 5:
                    intent = new Intent(this, ChoseNineCutActivity.class);
                    startActivity(intent);
                    break;
                case 6:
                    intent = new Intent(this, ToolInputScreenshot.class);
                    startActivity(intent);
                    break;
                case 7:
                    intent = new Intent(this, SwitchTeamActivity.class);
                    startActivity(intent);
                    break;
            }
        }else{
            showTip();
        }

    }

    //检测手机上是否安装了指定的软件
    public boolean checkApkExist(Context context, String packageName) {
        // A null or empty package name returns false at once. GET_UNINSTALLED_PACKAGES also
        // matches packages that were removed with their data kept.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * 复制到剪贴板
     */
    private void fuzhi(String text) {
        // Replaces whatever text is currently on the system clipboard.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(text);
    }

    private void showTip(){
        // Has only a confirm button and can be cancelled, so closing it without confirming starts
        // no request.
        new MaterialDialog.Builder(this)
                .content("第一次使用需要申请摄像头和储存卡的权限，请点击确定开始!")
                .positiveText("确定")
                .cancelable(true)
                .negativeColor(Color.LTGRAY)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // starWithPermissionCheck is generated from star(). It shows the
                        // rationale, asks the system, or calls star directly, depending on the
                        // current grant state.
                        ToolActivityPermissionsDispatcher.starWithPermissionCheck(ToolActivity.this);
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the generated dispatcher, which calls star, showDeniedForCamera or
        // showNeverAskForCamera.
        ToolActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void star() {
        // Runs once both permissions are granted. It only shows a toast, because the grid click
        // that led here is not replayed.
        ToastUtils.showShort("权限获取成功，请重新操作");

    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void showRationaleForCamera(final PermissionRequest request) {
        new MaterialDialog.Builder(this)
                .content("需要使用摄像头和储存卡的权限")
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(Color.LTGRAY)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // proceed() asks the system for the permissions again; cancel() below
                        // sends the flow to the denied handler.
                        request.proceed();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        request.cancel();
                    }
                })
                .show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void showDeniedForCamera() {
        Toast.makeText(this, "用户权限拒绝", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void showNeverAskForCamera() {
        // With "never ask again" set the system dialog no longer appears, so the user is sent to
        // the app settings instead.
        AskForPermission();
    }

    public void AskForPermission(){
        new MaterialDialog.Builder(this)
                .content("当前应用缺少权限,请前往设置界面开启")
                .positiveText(R.string.setting)
                .negativeText(R.string.disagree)
                .negativeColor(Color.LTGRAY)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI opens the details page of this app rather than the
                        // general settings list.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * is always more than 2000 ms later.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // For example, a press at 10,000 ms shows the toast and stores that time. Another
            // press at 11,500 ms is 1,500 ms later and exits, while one at 12,500 ms shows the
            // toast again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) { //System.currentTimeMillis()无论何时调用，肯定大于2000
                Toast.makeText(ToolActivity.this, "再按一次退出", Toast.LENGTH_SHORT)
                        .show();
                exitTime = System.currentTimeMillis();
            } else {
                ActivityStackManager.getInstance().finishAllActivity();
                // Every activity is finished before the process is ended.
                System.exit(0);
            }
            // Consumes the back key, so the default handling that would finish only this activity
            // does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Non-static inner adapter that creates one ToolViewHolder per grid cell.
     */
    class mToolListAdapter extends RecyclerArrayAdapter<ToolBean> {

        public mToolListAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ToolViewHolder(parent);
        }
    }

    private class ToolViewHolder extends BaseViewHolder<ToolBean> {
        private TextView name;
        private ImageView img;
        private CornerLabelView mark;

        public ToolViewHolder(ViewGroup parent) {
            // Inflates xiangmu_tool_layout, and $ looks up the child views inside that item view.
            super(parent, R.layout.xiangmu_tool_layout);
            name = $(R.id.tv_name);
            img = $(R.id.iv_img);
           mark = $(R.id.clv_mark);
        }

        @Override
        public void setData(ToolBean data) {
            super.setData(data);
            name.setText(data.getName());
            img.setImageResource(data.getImg());
            // Holders are recycled, so the label's visibility is set both ways on every bind.
            // Otherwise a reused cell could keep a stale label.
            if(data.getName().equals("团队")){
                mark.setVisibility(View.VISIBLE);
            }else
                mark.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab first clears the selection of all three tabs and then marks itself. The
        // personal tab opens InfoDataActivity when JudgeUtils.isLogin passes and LoginActivity
        // otherwise.
        switch (view.getId()) {
            case R.id.txt_deal:
                selected();
                tabDeal.setSelected(true);
                // Starts another ToolActivity on top of the current one.
                Intent intent = new Intent(this, ToolActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_poi:
                selected();
                tabPoi.setSelected(true);
                if(JudgeUtils.isLogin(this)) {
                    intent = new Intent(this, InfoDataActivity.class);
                    startActivity(intent);
                }else{
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.txt_more:
                selected();
                tabMore.setSelected(true);
                intent = new Intent(this, HelperActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Clears the selected state of all three tabs, so that afterwards only the tab marked by the
     * caller stays selected.
     */
    public void selected() {
        tabDeal.setSelected(false);
        tabMore.setSelected(false);
        tabPoi.setSelected(false);
    }
}
