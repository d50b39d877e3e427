/*
 * Screen that builds a Firend from text fields and a chosen avatar and hands it to
 * AddFirendPresenter. The avatar starts as the bundled default. A tap on it opens the picture
 * picker, and a cropped result replaces it through onPictureCropResult. save checks only the
 * nickname, then passes the entity on and closes the screen.
 */
package alipay.mvp.view.activity;

import alipay.helper.utils.GlideUtils;
import alipay.helper.utils.PictureSelectUtils;
import alipay.mvp.contract.AddFirendContrat;
import alipay.mvp.moudel.AddFirendMoudel;
import alipay.mvp.moudel.bean.Firend;
import alipay.mvp.presenter.AddFirendPresenter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.lihsk.hbzs.R;

import weChat.utils.AvatarUtils;

/**
 * Adds a friend (name, real name, avatar, account); the model also opens a conversation with it.
 */
public class AliAddFirendActivity extends BaseCommAliPayActivity<AddFirendContrat.AddFirendMoudel, AddFirendContrat.AddFirendView, AddFirendPresenter>
        implements AddFirendContrat.AddFirendView {
    private EditText etName;
    private EditText etRealName;
    private EditText etAccount;
    private ImageView ivAvatar;
    /**
     * URI string of the image shown in ivAvatar; showAvatar sets both together, so the saved
     * avatar is the one on screen.
     */
    private String avatar;

    @Override
    protected void intBar() {
        alipayActionbar.setBackgroundBarColor(getResources().getColor(R.color.colorPrimary_light)).setCenterText("添加朋友").build();
    }

    @Override
    protected int getSubView() {
        return R.layout.activity_alipay_add_firend;
    }

    @Override
    protected void init() {
        etName = findViewById(R.id.et_name);
        etRealName = findViewById(R.id.et_real_name);
        etAccount = findViewById(R.id.et_account);
        ivAvatar = findViewById(R.id.iv_avatar);
        // Sets a default before any pick, so save has an avatar even if the user never taps the
        // image.
        showAvatar(AvatarUtils.getAsseAvatarPath());
        ivAvatar.setOnClickListener(v -> PictureSelectUtils.startMatisse(this));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void showAvatar(String uri) {
        avatar = uri;
        GlideUtils.loadImageViewUri(this, Uri.parse(uri), ivAvatar);
    }

    @Override
    public void onPictureCropResult(Uri resultUri) {
        showAvatar(resultUri.toString());
    }

    private void save() {
        // Trimmed first, so a name of only spaces counts as empty and is refused.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入昵称");
            return;
        }
        Firend firend = new Firend();
        firend.setName(name);
        // Real name and account are optional and are stored as empty strings, not null, when left
        // blank; the id stays unset here.
        firend.setRealName(etRealName.getText().toString().trim());
        firend.setAccountNumber(etAccount.getText().toString().trim());
        firend.setAvatar(avatar);
        mPretener.saveFirend(firend);
        // Closes right after the presenter call returns, without waiting for any result.
        finish();
    }

    @Override
    protected AddFirendContrat.AddFirendMoudel getMoudel() {
        return new AddFirendMoudel();
    }

    @Override
    public AddFirendPresenter getPresenter() {
        return new AddFirendPresenter();
    }
}
