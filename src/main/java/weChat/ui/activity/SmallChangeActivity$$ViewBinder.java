/*
 * Binds SmallChangeActivity's views after the base screen's views. Four fields are looked up and
 * cast by type, and the recharge and withdrawal views get debounced listeners that both call
 * click. unbind clears the four fields, then detaches and drops both listeners using the view
 * references kept here.
 */
package weChat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lihsk.hbzs.R;

import weChat.ui.base.BaseWeChatActivity$$ViewBinder;

public class SmallChangeActivity$$ViewBinder<T extends SmallChangeActivity> extends BaseWeChatActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SmallChangeActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SmallChangeActivity> extends BaseWeChatActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * These keep the two views that have listeners but no field in the activity, so unbind can
     * remove their listeners.
     */
    private View view2131756269;

    private View view2131756284;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // Each lookup fails at bind time if the view is missing from the layout or has another type.
      target.tvToolbarAddFriend = finder.findRequiredViewAsType(source, R.id.tvToolbarAddFriend, "field 'tvToolbarAddFriend'", TextView.class);
      target.llToolbarAddFriend = finder.findRequiredViewAsType(source, R.id.llToolbarAddFriend, "field 'llToolbarAddFriend'", LinearLayout.class);
      target.icon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
      target.balance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'balance'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_recharge, "method 'click'");
      view2131756269 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_withdrawals, "method 'click'");
      view2131756284 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    }

    @Override public void unbind() {
      // The target is taken before the base unbind runs, because the clearing below still needs
      // it.
      T target = this.target;

      super.unbind();

      target.tvToolbarAddFriend = null;
      target.llToolbarAddFriend = null;
      target.icon = null;
      target.balance = null;

      // Detaching the listeners stops these views from calling click on the released activity.
      view2131756269.setOnClickListener(null);
      view2131756269 = null;
      view2131756284.setOnClickListener(null);
      view2131756284 = null;
    }
  }
}
