/*
 * Gives each screen a fixed start-up order in onCreate and a fixed teardown in onDestroy. Picker
 * and crop results are turned into a single callback. Subclasses supply the layout id and the
 * presenter, and they override the init hooks and onActivityResult(requestCode, selected,
 * croppedUri).
 */
package weChat.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seltanix.photomanager.base.MyApplication;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * Base of the weChat screens: layout, ButterKnife binding (the toolbar fields through
 * BaseWeChatActivity$$ViewBinder), the presenter attached to this screen when there is one, then
 * initView, initData and initListener. Picker (request 2) and crop results reach
 * onActivityResult(requestCode, selected, croppedUri).
 */
public abstract class BaseWeChatActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {

    protected T mPresenter;
    protected TextView mToolbarTitle;
    protected View mToolbarCenterTitle;
    protected ImageButton ibToolbarMore;
    private Unbinder mUnbinder;
    private List<Uri> mSelected;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, so ButterKnife.bind and the init hooks can find their views.
        setContentView(provideContentViewId());
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // This cast is unchecked, so the subclass itself must implement V, as
            // WeChatMainActivity implements IMainAtView.
            mPresenter.attachView((V) this);
        }
        initView();
        initData();
        initListener();
    }

    /** May return null: the screen then has no presenter. */
    protected abstract T createPresenter();

    protected abstract int provideContentViewId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void jumpToActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void jumpToActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        // Cleared on every result, so a cancelled or unrelated result passes null instead of an
        // earlier selection.
        mSelected = null;
        if (requestCode == BaseMyWechatActivity.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            uri = UCrop.getOutput(data);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            MyApplication.toastor.showToast("剪裁出错");
        }
        // Runs for every result, including cancels, so overrides must check requestCode and treat
        // null arguments as nothing chosen.
        onActivityResult(requestCode, mSelected, uri);
    }

    public void onActivityResult(int requestCode, List<Uri> mSelected, Uri uri) {
    }

    @Override
    protected void onDestroy() {
        // The view is detached before unbind, so from then on the presenter's getView returns
        // null.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
        super.onDestroy();
    }
}
