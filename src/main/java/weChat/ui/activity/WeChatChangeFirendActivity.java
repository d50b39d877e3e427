/*
 * Lets the user edit one stored conversation's name and avatar, plus the Config display settings:
 * chat background, time-label colour, voice-bubble colour and 12/24-hour clock. init loads the
 * Convers row from the "id" extra before initView fills the rows from it and from config. Name and
 * avatar edits change only the in-memory convers until the menu action writes it. Config changes
 * are written with insertOrReplace as soon as each choice is made. Images go through Matisse
 * (request 2), then UCrop via startCropActivity, and come back to onActivityResult, where isBg
 * decides whether the crop becomes the background or the avatar.
 */
package weChat.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lihsk.hbzs.R;
import com.seltanix.photomanager.bean.Config;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.utils.cmmon.DateUtils;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.List;

import weChat.dao.DBManager;
import weChat.dao.bean.Convers;
import weChat.dao.bean.ConversDao;
import weChat.ui.base.BaseMyWechatActivity;
import weChat.utils.ColorUtils;
import weChat.utils.OtherUtils;

public class WeChatChangeFirendActivity extends BaseMyWechatActivity implements SuperTextView.OnSuperTextViewClickListener {


    SuperTextView stImg;
    SuperTextView stName;
    SuperTextView stbg;
    SuperTextView tiembg;
    SuperTextView voicebg;
    SuperTextView timeType;

    Convers convers;
    ConversDao conversDao;
    Config config;

    /**
     * Set just before a picker opens: false from the avatar row, true from the custom-background
     * choice. It is never reset, so the crop ratio in startCropActivity and the branch in
     * onActivityResult both follow the last picker opened.
     */
    boolean isBg;

    @Override
    protected void init() {
        // A missing extra gives 0. unique() then finds no row, so the caller must pass an existing
        // id, because initView reads convers without a check.
        long id = getIntent().getLongExtra("id", 0);
        conversDao = DBManager.getInstance(this).getDaoSession().getConversDao();
        convers = conversDao.queryBuilder().where(ConversDao.Properties.Id.eq(id)).unique();
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_change_pengyou;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.change_firend_title;
    }

    @Override
    public void initView() {
        super.initView();
        stImg = findViewById(R.id.st_img);
        stName = findViewById(R.id.st_name);
        stbg = findViewById(R.id.st_bg);
        tiembg = findViewById(R.id.time_bg);
        voicebg = findViewById(R.id.voice_bg);
        timeType = findViewById(R.id.time_type);
        stName.setOnSuperTextViewClickListener(this);
        stbg.setOnSuperTextViewClickListener(this);
        stImg.setOnSuperTextViewClickListener(this);
        tiembg.setOnSuperTextViewClickListener(this);
        voicebg.setOnSuperTextViewClickListener(this);
        timeType.setOnSuperTextViewClickListener(this);
        stName.setRightString(convers.getName());


        // The avatar is stored as a URI string. Glide loads it asynchronously, so the image lands
        // on the row only once loading finishes.
        Glide.with(this).load(Uri.parse(convers.getAvatar())).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                stImg.setRightTvDrawableRight(resource);
            }
        });
        config = DateUtils.getInstance().getConfigBeanNew();
        tiembg.setRightString(config.getWeChatTimeIsBlack() ? "黑色" : "白色");
        // The voice row shares the WeChatBgIsDrak flag with the background. True shows "白色", and
        // the background flow also sets this flag, from the image's darkness or to false on reset.
        voicebg.setRightString(config.getWeChatBgIsDrak() ? "白色" : "灰色");
        timeType.setRightString(config.isWeChatTimeIsHH() ? "24小时制" : "12小时制");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_text, menu);
        // Only this single text action is added; its id comes from the emoji library's R class,
        // and the same id is matched in onOptionsItemSelected.
        menu.findItem(R.id.action_text).setTitle("完成");
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_text) {
            // This is the only place convers is persisted. Name and avatar changes are lost if the
            // screen is left any other way, while config changes have already been saved.
            conversDao.update(convers);
            // The result is set before finish so the caller gets RESULT_OK and can reload the
            // edited conversation.
            setResult(Activity.RESULT_OK);
            finish();
            ToastUtils.showShort("修改成功");
        }
        // Other items, such as toolbar navigation, still reach the base handling.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClickListener(SuperTextView superTextView) {
        switch (superTextView.getId()) {
            case R.id.st_img:
                isBg = false;
                // Request code 2 and maxSelectable(1) match the check in onActivityResult, which
                // only crops when exactly one picture comes back.
                Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG)).theme(R.style.Matisse_Dracula).countable(false).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).maxSelectable(1).imageEngine(new GlideEngine()).forResult(REQUEST_CODE_CHOOSE);
                break;
            case R.id.st_name:
                // The dialog accepts between 1 and 8 characters. The new name is shown at once but
                // is stored only in convers until the done action.
                new MaterialDialog.Builder(context)
                        .title("输入昵称").inputType(InputType.TYPE_CLASS_TEXT)
                        .inputRange(1, 8).positiveText("确定")
                        .negativeText("取消")
                        .negativeColor(Color.LTGRAY)
                        .input("输入昵称", null, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                stName.setRightString(input);
                                convers.setName(input.toString());
                            }
                        }).show();
                break;
            case R.id.st_bg:
                new MaterialDialog.Builder(context).items("恢复默认背景", "自定义背景").itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Position 0 restores the default background by storing an empty path and
                        // clearing the dark flag, saved immediately.
                        if (position == 0) {
                            config.setWeChatBg("");
                            config.setWeChatBgIsDrak(false);
                            GreenDaoHelper.getDaoSession().getConfigDao().insertOrReplace(config);
                        } else {
                            // The flag is raised before the picker opens so the crop uses the 9:14
                            // ratio and the result goes into config.
                            isBg = true;
                            Matisse.from(WeChatChangeFirendActivity.this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG)).theme(R.style.Matisse_Dracula).countable(false).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).maxSelectable(1).imageEngine(new GlideEngine()).forResult(REQUEST_CODE_CHOOSE);
                        }

                    }
                }).show();
                break;
            case R.id.time_bg:
                new MaterialDialog.Builder(context).items("白色", "黑色").itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Item order maps directly: position 0 "白色" stores false, position 1 "黑色"
                        // stores true. The label is then re-derived from the flag.
                        if (position == 0) {
                            config.setWeChatTimeIsBlack(false);
                        } else {
                            config.setWeChatTimeIsBlack(true);
                        }
                        tiembg.setRightString(config.getWeChatTimeIsBlack() ? "黑色" : "白色");
                        GreenDaoHelper.getDaoSession().getConfigDao().insertOrReplace(config);
                    }
                }).show();
                break;
            case R.id.voice_bg:
                new MaterialDialog.Builder(context).items("灰色", "白色").itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Position 0 "灰色" stores false and position 1 "白色" stores true, which
                        // matches the label mapping used in initView.
                        if (position == 0) {
                            config.setWeChatBgIsDrak(false);
                        } else {
                            config.setWeChatBgIsDrak(true);
                        }
                        voicebg.setRightString(config.getWeChatBgIsDrak() ? "白色" : "灰色");
                        GreenDaoHelper.getDaoSession().getConfigDao().insertOrReplace(config);
                    }
                }).show();
                break;
            case R.id.time_type:
                new MaterialDialog.Builder(context).items("12小时制", "24小时制").itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Position 0 selects the 12-hour clock (false) and position 1 the 24-hour
                        // clock (true), saved at once.
                        if (position == 0) {
                            config.setWeChatTimeIsHH(false);
                        } else {
                            config.setWeChatTimeIsHH(true);
                        }
                        timeType.setRightString(config.isWeChatTimeIsHH() ? "24小时制" : "12小时制");
                        GreenDaoHelper.getDaoSession().getConfigDao().insertOrReplace(config);
                    }
                }).show();
                break;
        }

    }


    /**
     * Runs in two stages: a single picked image under request 2 is sent on to cropping, and a crop
     * result under UCrop.REQUEST_CROP is loaded and applied. Anything else, including a cancelled
     * pick or a missing crop URI, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, List<Uri> mSelected,Uri resultUri) {
        if (requestCode == REQUEST_CODE_CHOOSE && mSelected != null && mSelected.size() == 1) {
            startCropActivity(this, mSelected.get(0));
        } else if (requestCode == UCrop.REQUEST_CROP && resultUri != null) {
            Glide.with(this).load(resultUri).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // For a background, the path and a darkness flag from ColorUtils.isShen on the
                    // cropped bitmap are saved to config immediately. For an avatar, only convers
                    // changes, and it waits for the done action.
                    if (isBg) {
                        stbg.setRightTvDrawableRight(resource);
                        config.setWeChatBg(resultUri.toString());
                        boolean isDrak = ColorUtils.isShen(ConvertUtils.drawable2Bitmap(resource));
                        config.setWeChatBgIsDrak(isDrak);
                        GreenDaoHelper.getDaoSession().getConfigDao().insertOrReplace(config);
                    } else {
                        stImg.setRightTvDrawableRight(resource);
                        convers.setAvatar(resultUri.toString());
                    }

                }
            });
        }
    }

    private void startCropActivity(@NonNull Context context, @NonNull Uri uri) {
        // The cropped output is written to the Uri from OtherUtils.buildUri.
        Uri mDestinationUri = OtherUtils.buildUri();
        UCrop uCrop = UCrop.of(uri, mDestinationUri);
        // The background is cropped at 9:14 and the avatar is square at 1:1. For example, a
        // 900-pixel-wide background crop is 1400 pixels tall.
        if (isBg) {
            uCrop.withAspectRatio(9f, 14f);                       //设置比例
        } else {
            uCrop.withAspectRatio(1f, 1f);
        }

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);               //设置输出图片格式
        if (isBg) {
            // The circular dimmed overlay is shown only for the square avatar crop.
            options.setCircleDimmedLayer(false);// 是否显示圆形裁剪框
        } else {
            options.setCircleDimmedLayer(true);// 是否显示圆形裁剪框
        }
        // Hiding the bottom controls also hides the ratio picker, so the user cannot change the
        // aspect ratio set above.
        options.setHideBottomControls(true);
        options.setToolbarColor(ContextCompat.getColor(context, R.color.dracula_primary));
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.dracula_primary));
        uCrop.withOptions(options);
        // Starting from this Activity uses UCrop's own REQUEST_CROP code, which onActivityResult
        // checks for the second stage.
        uCrop.start(this);
    }

}
