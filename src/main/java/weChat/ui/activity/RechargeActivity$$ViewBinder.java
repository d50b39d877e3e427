/*
 * Binds a RechargeActivity's amount input, commit label and yinhangka label to views found by
 * resource id, after the base binder has bound its own fields. The returned unbinder nulls these
 * three fields once the base unbind has run.
 */
package weChat.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lihsk.hbzs.R;

import weChat.ui.base.BaseWeChatActivity$$ViewBinder;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> extends BaseWeChatActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new RechargeActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RechargeActivity> extends BaseWeChatActivity$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each lookup is required, so a layout missing one of these ids makes binding fail, with the
      // quoted field name in the error.
      target.etInput = finder.findRequiredViewAsType(source, R.id.et_amount, "field 'etInput'", EditText.class);
      target.stvCommit = finder.findRequiredViewAsType(source, R.id.tv_recharge, "field 'stvCommit'", TextView.class);
      target.yinhangka = finder.findRequiredViewAsType(source, R.id.tv_yinhangka, "field 'yinhangka'", TextView.class);
    }

    @Override
    public void unbind() {
      // The target is read into a local first, so these fields can still be nulled whatever the
      // base unbind does to the stored target.
      T target = this.target;

      super.unbind();

      target.etInput = null;
      target.stvCommit = null;
      target.yinhangka = null;
    }
  }
}
