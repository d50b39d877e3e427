/*
 * Shows and edits the one stored personal-info record: avatar, name and account number. initData
 * loads that MyInfo row and fills the views. Tapping the header goes through the permission
 * dispatcher to a one-image picker, and onActivityResult is reached twice: first to start a square
 * crop, then to show the cropped image and save its URI. Tapping the name or account row opens an
 * input dialog whose text updates the view and the row. Every handler writes back through the
 * myInfo and myInfoDao fields, so initData must run before any of them.
 */
package weChat.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lihsk.hbzs.R;
import com.lqr.optionitemview.OptionItemView;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import weChat.dao.DBManager;
import weChat.dao.bean.MyInfo;
import weChat.dao.bean.MyInfoDao;
import weChat.ui.base.BaseMyWechatActivity;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.presenter.MyInfoAtPresenter;
import weChat.ui.view.IMyInfoAtView;
import weChat.utils.OtherUtils;

//微信设置-个人信息页面
@RuntimePermissions
public class MyInfoWeChatActivity extends BaseWeChatActivity<IMyInfoAtView, MyInfoAtPresenter> implements IMyInfoAtView {

	@BindView(R.id.ivHeader) ImageView ivHeader;
	@BindView(R.id.oivName) OptionItemView oivName;
	@BindView(R.id.oivAccount) OptionItemView oivAccount;
	/**
	 * Set once in initData; every save below calls update on this dao with the same myInfo object.
	 */
	MyInfoDao myInfoDao;
	MyInfo myInfo;

	@Override
	protected MyInfoAtPresenter createPresenter() {
		return new MyInfoAtPresenter(this);
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.weixin_activity_my_info;
	}

	@Override
	public void initData() {
		myInfoDao = DBManager.getInstance(this).getDaoSession().getMyInfoDao();
		// unique returns the single MyInfo row, and the whole screen reads and writes this one
		// object, so the table is expected to hold exactly one row.
		myInfo = myInfoDao.queryBuilder().unique();
		// The avatar is stored as a URI string, such as the crop output saved in onActivityResult,
		// so it is parsed back into a Uri here.
		Glide.with(this).load(Uri.parse(myInfo.getAvatar())).crossFade().into(ivHeader);
		oivName.setRightText(myInfo.getName());
		oivAccount.setRightText(myInfo.getWeChatNumber());
	}

	@OnClick(R.id.ivHeader)
	public void onViewClicked() {
		// Going through the dispatcher means the picker opens only once write-storage access is
		// granted.
		MyInfoWeChatActivityPermissionsDispatcher.startPhotoWithPermissionCheck(this);
	}

	//权限管理回调
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Passing the result on lets the dispatcher match its own request code and then open the
		// picker or show a denial toast.
		MyInfoWeChatActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	@NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
	public void startPhoto(){
		// Limits the picker to a single JPEG or PNG in portrait; its result comes back to
		// onActivityResult under REQUEST_CODE_CHOOSE.
		Matisse.from(this)
				.choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
				.theme(R.style.Matisse_Dracula)
				.countable(false)
				.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				.maxSelectable(1)
				.imageEngine(new GlideEngine())
				.forResult(BaseMyWechatActivity.REQUEST_CODE_CHOOSE);
	}

	@OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
	public void OnPermissionDenied(){
		ToastUtils.showShort("权限被拒绝");
	}

	@OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
	public void OnNeverAskAgain(){
		ToastUtils.showShort("权限被拒绝");
	}

	@Override
	public void onActivityResult(int requestCode, List<Uri> mSelected, Uri resultUri) {
		if (requestCode == BaseMyWechatActivity.REQUEST_CODE_CHOOSE && mSelected != null && mSelected.size() == 1) {
			//裁剪
			startCropActivity(this, mSelected.get(0));
		} else if (requestCode == UCrop.REQUEST_CROP && resultUri != null) {
			Glide.with(this).load(resultUri).into(ivHeader);
			// Saving the URI string lets initData load the cropped image again the next time the
			// screen opens.
			myInfo.setAvatar(resultUri.toString());
			myInfoDao.update(myInfo);
		}
	}

	/**
	 * 裁剪界面展示
	 *
	 * @param context   Context
	 * @param sourceUri 需要裁剪的图片URI
	 */

	private void startCropActivity(Context context, Uri sourceUri) {
		// UCrop writes the cropped image to this destination URI.
		Uri mDestinationUri = OtherUtils.buildUri();
		UCrop uCrop = UCrop.of(sourceUri, mDestinationUri);
		// A fixed 1:1 ratio with a circular dimmed layer previews the crop as a round avatar.
		uCrop.withAspectRatio(1, 1);
		UCrop.Options options = new UCrop.Options();
		options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
		options.setCircleDimmedLayer(true);
		// Hiding the bottom controls leaves only the crop frame and the toolbar on screen.
		options.setHideBottomControls(true);
		options.setToolbarColor(ContextCompat.getColor(context, R.color.dracula_primary));
		options.setStatusBarColor(ContextCompat.getColor(context, R.color.dracula_primary));
		uCrop.withOptions(options);
		uCrop.start(this);
	}

	@OnClick({R.id.oivName, R.id.oivAccount})
	public void onViewClicked(View view) {
		// Both option rows share this handler and are told apart by view id.
		switch (view.getId()) {
			case R.id.oivName:
				(new MaterialDialog.Builder(this)
						.title("输入昵称")
						.inputType(InputType.TYPE_CLASS_TEXT)
						.inputRange(1, 12)
						.positiveText("确定")
						.negativeText("取消")
						.positiveColor(Color.RED)
						.negativeColor(Color.LTGRAY)
						.input("输入昵称", null, new MaterialDialog.InputCallback() {
							@Override
							public void onInput(MaterialDialog dialog, CharSequence input) {
								// The view, the in-memory row and the database are updated
								// together so the screen matches the stored record.
								oivName.setRightText(input.toString());
								myInfo.setName(input.toString());
								myInfoDao.update(myInfo);
							}
						}))
						.show();
				break;
			case R.id.oivAccount:
				(new MaterialDialog.Builder(this)
						.title("输入微信号")
						.inputType(InputType.TYPE_CLASS_TEXT)
						.inputRange(1, 11)
						.positiveText("确定")
						.negativeText("取消")
						.negativeColor(Color.LTGRAY)
						.positiveColor(Color.RED)
						.input("输入微信号", null, new MaterialDialog.InputCallback() {
							@Override
							public void onInput(MaterialDialog dialog, CharSequence input) {
								// Same three-step update as the name, applied to the account
								// number.
								oivAccount.setRightText(input.toString());
								myInfo.setWeChatNumber(input.toString());
								myInfoDao.update(myInfo);
							}
						}))
						.show();
				break;
		}
	}
}
