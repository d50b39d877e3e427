/*
 * Binds the balance text view to OivAlbumActivity.balance after the base binder has handled the
 * shared views, and clears that field on unbind. No click listener is set here; the activity finds
 * its other views itself.
 */
package weChat.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lihsk.hbzs.R;

import weChat.ui.base.BaseWeChatActivity$$ViewBinder;

public class OivAlbumActivity$$ViewBinder<T extends OivAlbumActivity> extends BaseWeChatActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OivAlbumActivity> extends BaseWeChatActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // Fails with this description if tv_balance is missing or is not a TextView.
      target.balance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'balance'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      super.unbind();

      target.balance = null;
    }
  }
}
