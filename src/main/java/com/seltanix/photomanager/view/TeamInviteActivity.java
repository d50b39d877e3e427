/*
 * Shows an invite card for the team passed in the launching intent. The card holds the current
 * user's avatar and name from Constants, the team's avatar, name and number, and a QR code for a
 * server redirect URL that ends in the team number. init binds the views and then calls initData,
 * which loads the images with Glide and builds the QR bitmap on an IO thread before setting it on
 * the main thread. Pressing the invite button snapshots the root layout into a bitmap once and
 * passes it to ShareUtils with a fixed title and message.
 */
package com.seltanix.photomanager.view;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.yoojia.qrcode.qrcode.QRCodeEncoder;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonBaseActivity;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.utils.ShareUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TeamInviteActivity extends CommonBaseActivity implements View.OnClickListener {
    private CircleImageView   imageView;
    private CircleImageView   teamImageView;
    private ImageView         qcCode;
    private TextView          name;
    private TextView          teamName;
    private TextView          notice;
    private TextView          teamDis;
    private Button            invite;
    /**
     * The QR payload is the serverbaseurl string resource, then this path, then the team number.
     * For example, team number 1024 gives
     * <serverbaseurl>android/pasterteam/redirectURL.html?number=1024.
     */
    String redirectPath = "android/pasterteam/redirectURL.html?number=";
    LsPostsTeamMobile lsPostsTeamMobile;
    /**
     * Written by the encoding task on an IO thread; apart from that, only onDestroy touches it.
     */
    Bitmap            qrCodeImage;
    private LinearLayout rootView;
    /**
     * Snapshot of rootView, built on the first invite click and reused by every later click, so
     * later changes to the layout do not reach the shared image.
     */
    Bitmap bitmap;
    Subscription subscription;

    @Override
    protected void init () {
        // The caller must put a LsPostsTeamMobile under the key "lsPostsTeamMobile"; initData
        // reads its fields without a null check.
        lsPostsTeamMobile = (LsPostsTeamMobile) getIntent().getSerializableExtra("lsPostsTeamMobile");
        imageView = findViewById(R.id.iv_avatar);
        rootView = findViewById(R.id.ll_root_view);
        teamImageView = findViewById(R.id.iv_team_avatar);
        qcCode= findViewById(R.id.iv_qc_code);
        name = findViewById(R.id.tv_name);
        teamName = findViewById(R.id.tv_team_name);
        notice = findViewById(R.id.tv_notice);
        teamDis = findViewById(R.id.tv_team_dis);
        invite = findViewById(R.id.bt_invite);
        invite.setOnClickListener(this);
        // Called last because initData writes into the views bound above.
        initData();
    }

    private void initData () {
        Glide.with(context).load(Constants.IMG_URL.contains("://")?Constants.IMG_URL:MyApplication.context.getString(R.string.imgbaseurl) + Constants.IMG_URL).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        Glide.with(context).load(MyApplication.context.getString(R.string.imgbaseurl) + lsPostsTeamMobile.getImgurl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(teamImageView);
        name.setText(Constants.NAME);
        teamName.setText(lsPostsTeamMobile.getName());
        teamDis.setText("来自 " + Constants.NAME + " 的邀请");
        // Tells users without the required login type to find the team by its number, which is
        // shown in the text.
        notice.setText("团队邀请码仅限于微信登录用户使用，其他用户请使用团队ID（id:" + lsPostsTeamMobile.getNumber() + "）查找加入团队，谢谢");
        // Encoding runs on the IO scheduler and the result comes back on the main thread, because
        // the ImageView may only be changed from the UI thread. The source emits exactly one
        // bitmap.
        subscription = Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void call (Subscriber<? super Bitmap> subscriber) {
                qrCodeImage = new QRCodeEncoder.Builder().build().encode(getString(R.string.serverbaseurl) + redirectPath+lsPostsTeamMobile.getNumber());
                subscriber.onNext(qrCodeImage);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Bitmap>() {
            @Override
            public void call (Bitmap bitmap) {
                qcCode.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    protected int getContentViewID () {
        return R.layout.activity_invite_team;
    }

    @Override
    protected int getToolBarTitleID () {
        return R.string.invite_title;
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        subscription.unsubscribe();
        if (qrCodeImage != null) {
            qrCodeImage = null;
        }
        if (bitmap != null)
            bitmap = null;
    }

    @Override
    public void onClick (View view) {
        // The layout is measured with UNSPECIFIED specs so it reports its natural content size,
        // and then the drawing cache is built from that size.
        if (bitmap == null){
            rootView.setDrawingCacheEnabled(true);
            // 测量View大小
            rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // 生成绘图缓存
            rootView.buildDrawingCache();
            // 创建Bitmap对象
            bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        }

        // Reached on every click. After the first click it reuses the cached bitmap.
        ShareUtils.getInstance().shareBitmapWithText(this,bitmap,"刷圈兔邀请","亲，来加入我的团队素材圈，可以第一时间查看素材动态，一键转发到朋友圈");
    }
}
