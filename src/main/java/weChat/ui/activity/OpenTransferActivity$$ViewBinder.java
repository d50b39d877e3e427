/*
 * Binds the five text views of the transfer-details screen into the activity's fields and clears
 * them again on unbind. bind() only creates an InnerUnbinder, whose constructor lets the base
 * binder bind the inherited views first and then looks up each view of this screen by id; unbind()
 * runs the base unbind before nulling these fields.
 */
package weChat.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lihsk.hbzs.R;

import weChat.ui.base.BaseWeChatActivity$$ViewBinder;

public class OpenTransferActivity$$ViewBinder<T extends OpenTransferActivity> extends BaseWeChatActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new OpenTransferActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OpenTransferActivity> extends BaseWeChatActivity$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // A required, type-checked lookup fails when the layout lacks the id or the view is not a
      // TextView; the quoted string names the field in that failure.
      target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
      target.tvSendTime = finder.findRequiredViewAsType(source, R.id.tv_sendTime, "field 'tvSendTime'", TextView.class);
      target.tvOpenTime = finder.findRequiredViewAsType(source, R.id.tv_openTime, "field 'tvOpenTime'", TextView.class);
      target.tvSaveHint = finder.findRequiredViewAsType(source, R.id.tv_save_hint, "field 'tvSaveHint'", TextView.class);
    }

    @Override
    public void unbind() {
      // Copied to a local first, so the nulling below works on the same target whatever the base
      // unbind does with its own reference.
      T target = this.target;

      super.unbind();

      // Dropping the references keeps the activity from holding views of a hierarchy that is being
      // torn down.
      target.tvHint = null;
      target.tvMoney = null;
      target.tvSendTime = null;
      target.tvOpenTime = null;
      target.tvSaveHint = null;
    }
  }
}
