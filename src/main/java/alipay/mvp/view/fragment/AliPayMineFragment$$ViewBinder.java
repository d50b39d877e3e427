/*
 * Connects the profile tab's view fields to their layout views and wires the header click to the
 * fragment's llHeadClick. The header view is kept in the unbinder so unbind can remove its
 * listener while nulling the six fields.
 */
package alipay.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.allen.library.SuperTextView;
import com.lihsk.hbzs.R;

public class AliPayMineFragment$$ViewBinder<T extends AliPayMineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AliPayMineFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can still reach the header view to detach its listener after the target's
     * fields are cleared.
     */
    private View llHeadView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.stvBalance = finder.findRequiredViewAsType(source, R.id.stv_balance, "field 'stvBalance'", SuperTextView.class);
      View view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'llHeadClick'");
      target.llHead = (LinearLayout) finder.castView(view, R.id.ll_head, "field 'llHead'");
      llHeadView = view;
      // The debouncing listener filters out repeated clicks that arrive back to back, so rapid
      // taps on the header run llHeadClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.llHeadClick();
        }
      });
      target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      // The tvAmount field is bound to the tv_account view.
      target.tvAmount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAmount'", TextView.class);
      target.memberLevel = finder.findRequiredViewAsType(source, R.id.iv_member_level, "field 'memberLevel'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.stvBalance = null;
      target.llHead = null;
      target.ivAvatar = null;
      target.tvName = null;
      target.tvAmount = null;
      target.memberLevel = null;

      // Removing the listener drops the anonymous class's reference to the fragment, which would
      // otherwise stay reachable through the view.
      llHeadView.setOnClickListener(null);
      llHeadView = null;
      this.target = null;
    }
  }
}
