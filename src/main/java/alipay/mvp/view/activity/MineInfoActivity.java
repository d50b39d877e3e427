/*
 * Shows and edits a profile screen with four rows: avatar, nickname, account number and member
 * level. init registers the activity as click listener for each row and fills them from the stored
 * MineInfo row. A click opens a MaterialDialog, and the chosen or typed value goes to the
 * presenter (mPretener). The MineInfoView callbacks onSave*Success update the rows, and onFaild
 * shows a toast. initDate reuses those callbacks to show stored data, so loading and saving share
 * one display path.
 */
package alipay.mvp.view.activity;

import alipay.helper.dao.AliPayDBManager;
import alipay.helper.utils.GlideUtils;
import alipay.helper.utils.PictureSelectUtils;
import alipay.mvp.contract.MineInfoContract;
import alipay.mvp.moudel.MineInfoMoudel;
import alipay.mvp.moudel.bean.MineInfo;
import alipay.mvp.presenter.MineInfoPresenter;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lihsk.hbzs.R;

public class MineInfoActivity extends BaseCommAliPayActivity<MineInfoContract.MineInfoMoudel, MineInfoContract.MineInfoView, MineInfoPresenter> implements SuperTextView.OnSuperTextViewClickListener, MineInfoContract.MineInfoView {
    @BindView(R.id.stv_account_number)
    SuperTextView stvAccountNumber;
    @BindView(R.id.stv_head_avatar)
    SuperTextView stvHeadAvatar;
    @BindView(R.id.stv_member_level)
    SuperTextView stvMemberLevel;
    @BindView(R.id.stv_name)
    SuperTextView stvName;
    /**
     * Level labels indexed 0 to 3; the dialog position is saved as the level, and
     * onSaveLevelSuccess reads the label back by the same index.
     */
    String[] memberLevel = {"大众会员", "黄金会员", "铂金会员", "钻石会员"};

    @Override
    protected void intBar() {
        this.alipayActionbar.setBackgroundBarColor(getResources().getColor(R.color.colorPrimary_light)).setCenterText("个人信息").build();
    }

    @Override
    protected int getSubView() {
        return R.layout.activity_zhifubao_mine_info;
    }

    @Override
    protected void init() {
        this.stvHeadAvatar.setOnSuperTextViewClickListener(this);
        this.stvName.setOnSuperTextViewClickListener(this);
        this.stvAccountNumber.setOnSuperTextViewClickListener(this);
        this.stvMemberLevel.setOnSuperTextViewClickListener(this);
        initDate();
    }

    private void initDate() {
        // greenDAO's unique() gives the single stored row, or null when the table is empty; it
        // throws if more than one row matches.
        MineInfo mineInfo = AliPayDBManager.getInstance().getDaoSession().getMineInfoDao().queryBuilder().unique();
        // With no stored row the views keep their layout defaults; otherwise each stored value is
        // shown through the same callback used after a save.
        if (EmptyUtils.isNotEmpty(mineInfo)) {
            onSaveNameSuccess(mineInfo.getName());
            onSaveAccountSuccess(mineInfo.getAccountNumber());
            onSaveAvatarSuccess(mineInfo.getAvatar());
            onSaveLevelSuccess(mineInfo.getMemberLevel());
        }
    }

    @Override
    protected MineInfoContract.MineInfoMoudel getMoudel() {
        return new MineInfoMoudel();
    }

    @Override
    public MineInfoPresenter getPresenter() {
        return new MineInfoPresenter();
    }

    @Override
    public void onClickListener(SuperTextView superTextView) {
        // Each row's view id selects its dialog, and unknown ids are ignored.
        switch (superTextView.getId()) {
            case R.id.stv_account_number:
                inputAccount();
                return;
            case R.id.stv_head_avatar:
                selectAvatar();
                return;
            case R.id.stv_member_level:
                chooseMemberLevel();
                return;
            case R.id.stv_name:
                inputName();
                return;
            default:
                return;
        }
    }

    private void chooseMemberLevel() {
        // The list position, 0 to 3, is passed straight to savaLevel; for example, picking the
        // third label saves 2.
        new MaterialDialog.Builder(this).title("会员等级").items(this.memberLevel).itemsCallback(new MaterialDialog.ListCallback() {
            @Override // com.afollestad.materialdialogs.MaterialDialog.ListCallback
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                MineInfoActivity.this.mPretener.savaLevel(position);
            }
        }).show();
    }

    private void inputAccount() {
        // The text must be 1 to 20 characters and is prefilled with the current account. The
        // per-keystroke callback does nothing: the value is read from the edit text only on the
        // positive button, so cancelling saves nothing.
        new MaterialDialog.Builder(this).title("输入账号").inputRange(1, 20).inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS).input("输入账号", this.stvAccountNumber.getRightString(), new MaterialDialog.InputCallback() {
            @Override // com.afollestad.materialdialogs.MaterialDialog.InputCallback
            public void onInput(@NonNull MaterialDialog materialDialog, CharSequence charSequence) {
            }
        }).positiveText(R.string.agree).negativeText(R.string.disagree).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                MineInfoActivity.this.mPretener.savaAccount(materialDialog.getInputEditText().getText().toString());
            }
        }).show();
    }

    private void inputName() {
        // Same pattern as inputAccount, but for nicknames of 1 to 8 characters as plain text.
        new MaterialDialog.Builder(this).title("输入昵称").inputRange(1, 8).inputType(InputType.TYPE_CLASS_TEXT).input("输入昵称", this.stvName.getRightString(), new MaterialDialog.InputCallback() {
            @Override // com.afollestad.materialdialogs.MaterialDialog.InputCallback
            public void onInput(@NonNull MaterialDialog materialDialog, CharSequence charSequence) {
            }
        }).positiveText(R.string.agree).negativeText(R.string.disagree).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                MineInfoActivity.this.mPretener.savaName(materialDialog.getInputEditText().getText().toString());
            }
        }).show();
    }

    private void selectAvatar() {
        new MaterialDialog.Builder(this).title("选择头像").items("拍照", "系统相册").itemsCallback(new MaterialDialog.ListCallback() {
            @Override // com.afollestad.materialdialogs.MaterialDialog.ListCallback
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // Item 0 is the camera; any other position, here only the album item, opens the
                // picker via PictureSelectUtils.
                if (position == 0) {
                    MineInfoActivity.this.requestCamera(0);
                } else {
                    PictureSelectUtils.startMatisse(MineInfoActivity.this);
                }
            }
        }).show();
    }

    @Override
    public void onPictureCropResult(Uri resultUri) {
        // The cropped image Uri is saved as a string, the form that onSaveAvatarSuccess parses
        // back with Uri.parse.
        this.mPretener.savaAvatar(resultUri.toString());
    }

    @Override // alipay.mvp.contract.MineInfoContract.MineInfoView
    public void onSaveNameSuccess(String name) {
        this.stvName.setRightString(name);
    }

    @Override // alipay.mvp.contract.MineInfoContract.MineInfoView
    public void onSaveAccountSuccess(String account) {
        this.stvAccountNumber.setRightString(account);
    }

    @Override // alipay.mvp.contract.MineInfoContract.MineInfoView
    public void onSaveAvatarSuccess(String avatar) {
        // The image loads asynchronously, and the drawable is set on the avatar row only once the
        // load is ready.
        GlideUtils.loadImageViewDrawable(this, Uri.parse(avatar), new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                MineInfoActivity.this.stvHeadAvatar.setRightTvDrawableRight(resource);
            }
        });
    }

    @Override // alipay.mvp.contract.MineInfoContract.MineInfoView
    public void onSaveLevelSuccess(Integer pos) {
        // pos must be 0 to 3; another value or null throws here instead of showing a label.
        this.stvMemberLevel.setRightString(this.memberLevel[pos.intValue()]);
    }

    @Override // alipay.mvp.contract.MineInfoContract.MineInfoView
    public void onFaild() {
        ToastUtils.showShort("保存失败");
    }
}
