/*
 * Binds 18 views of the red-packet screen into the activity: the header image, the avatar, the
 * name, the blessing, the amount row and the count text, plus a set of toolbar widgets. It nulls
 * the same 18 fields on unbind, after the base binder's own unbind. bind() only creates an
 * InnerUnbinder. Its constructor calls the base first and then resolves each view by id with a
 * required, type-checked lookup, so a layout that lacks any of these ids fails at bind time rather
 * than later.
 */
package weChat.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lihsk.hbzs.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import weChat.ui.base.BaseWeChatActivity$$ViewBinder;

public class RedPeakActivity$$ViewBinder<T extends RedPeakActivity> extends BaseWeChatActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new RedPeakActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RedPeakActivity> extends BaseWeChatActivity$$ViewBinder.InnerUnbinder<T> {

    /**
     * The base constructor runs first, so inherited fields are bound before the ones below.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.ivTop = finder.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
      // The requested class must match what the layout inflates, here RoundedImageView, or the
      // lookup fails.
      target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
      target.tvUsername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
      target.tvBless = finder.findRequiredViewAsType(source, R.id.tv_bless, "field 'tvBless'", TextView.class);
      target.tvRecAmount = finder.findRequiredViewAsType(source, R.id.tv_rec_amount, "field 'tvRecAmount'", TextView.class);
      target.llRecAmount = finder.findRequiredViewAsType(source, R.id.ll_rec_amount, "field 'llRecAmount'", LinearLayout.class);
      // Bound under its odd name sss as it stands, to a TextView with the same id.
      target.sss = finder.findRequiredViewAsType(source, R.id.sss, "field 'sss'", TextView.class);
      target.tvRpNum = finder.findRequiredViewAsType(source, R.id.tv_rp_num, "field 'tvRpNum'", TextView.class);
      // From here down to appBar, the toolbar widgets are looked up in the same source as the
      // screen's own views, so the activity's layout must contain every one of them.
      target.tvToolbarTitle = finder.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
      target.ibAddMenu = finder.findRequiredViewAsType(source, R.id.ibAddMenu, "field 'ibAddMenu'", ImageButton.class);
      target.tvToolbarAddFriend = finder.findRequiredViewAsType(source, R.id.tvToolbarAddFriend, "field 'tvToolbarAddFriend'", TextView.class);
      // The AutoLinearLayout and AutoFrameLayout types must match the inflated classes, just as
      // the plain widget types must.
      target.llToolbarAddFriend = finder.findRequiredViewAsType(source, R.id.llToolbarAddFriend, "field 'llToolbarAddFriend'", AutoLinearLayout.class);
      target.etSearchContent = finder.findRequiredViewAsType(source, R.id.etSearchContent, "field 'etSearchContent'", EditText.class);
      target.llToolbarSearch = finder.findRequiredViewAsType(source, R.id.llToolbarSearch, "field 'llToolbarSearch'", AutoLinearLayout.class);
      target.btnToolbarSend = finder.findRequiredViewAsType(source, R.id.btnToolbarSend, "field 'btnToolbarSend'", Button.class);
      target.ibToolbarMore = finder.findRequiredViewAsType(source, R.id.ibToolbarMore, "field 'ibToolbarMore'", ImageButton.class);
      target.flToolbar = finder.findRequiredViewAsType(source, R.id.flToolbar, "field 'flToolbar'", AutoFrameLayout.class);
      target.appBar = finder.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
      // Kept in a local before the base unbind runs, so every field below is cleared on the same
      // target.
      T target = this.target;

      super.unbind();

      // The 18 fields are nulled in the order they were bound, so no view reference outlives the
      // unbinding.
      target.ivTop = null;
      target.ivAvatar = null;
      target.tvUsername = null;
      target.tvBless = null;
      target.tvRecAmount = null;
      target.llRecAmount = null;
      target.sss = null;
      target.tvRpNum = null;
      target.tvToolbarTitle = null;
      target.ibAddMenu = null;
      target.tvToolbarAddFriend = null;
      target.llToolbarAddFriend = null;
      target.etSearchContent = null;
      target.llToolbarSearch = null;
      target.btnToolbarSend = null;
      target.ibToolbarMore = null;
      target.flToolbar = null;
      target.appBar = null;
    }
  }
}
