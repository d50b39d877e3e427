/*
 * Binds five views of the withdrawal screen to the activity's fields after the base class has done
 * its own binding, and sets them back to null on unbind. Each lookup is required, so a layout that
 * lacks one of these ids fails while binding, and the quoted field name is what that failure
 * reports.
 */
package weChat.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lihsk.hbzs.R;

import weChat.ui.base.BaseWeChatActivity$$ViewBinder;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> extends BaseWeChatActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithdrawalsActivity> extends BaseWeChatActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);
      target.etInput = finder.findRequiredViewAsType(source, R.id.et_amount, "field 'etInput'", EditText.class);
      target.stvCommit = finder.findRequiredViewAsType(source, R.id.tv_recharge, "field 'stvCommit'", TextView.class);
      target.showBalance = finder.findRequiredViewAsType(source, R.id.tv_show_balance, "field 'showBalance'", TextView.class);
      target.allBalance = finder.findRequiredViewAsType(source, R.id.tv_all_balance, "field 'allBalance'", TextView.class);
      target.yinhangka = finder.findRequiredViewAsType(source, R.id.tv_yinhangka, "field 'yinhangka'", TextView.class);
    }

    @Override public void unbind() {
      // The target is kept in a local first, so these fields can still be cleared after
      // super.unbind() has run.
      T target = this.target;
      super.unbind();

      target.etInput = null;
      target.stvCommit = null;
      target.showBalance = null;
      target.allBalance = null;
      target.yinhangka = null;
    }
  }
}
