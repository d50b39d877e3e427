/*
 * Binds the add-friend toolbar text and its container to NewFirendActivity after the base binder
 * has handled the shared views. Clicks on the text are routed to click(View), and unbind undoes
 * both. Only the text view gets a listener, so its reference is the only one kept for unbind.
 */
package weChat.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lihsk.hbzs.R;

import weChat.ui.base.BaseWeChatActivity$$ViewBinder;

public class NewFirendActivity$$ViewBinder<T extends NewFirendActivity> extends BaseWeChatActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewFirendActivity> extends BaseWeChatActivity$$ViewBinder.InnerUnbinder<T> {
    private View view2131755741;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      view = finder.findRequiredView(source, R.id.tvToolbarAddFriend, "field 'tvToolbarAddFriend' and method 'click'");
      target.tvToolbarAddFriend = finder.castView(view, R.id.tvToolbarAddFriend, "field 'tvToolbarAddFriend'");
      view2131755741 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
      // The container gets no listener; findRequiredViewAsType fails with this description if the
      // id is missing or the view is not a LinearLayout.
      target.llToolbarAddFriend = finder.findRequiredViewAsType(source, R.id.llToolbarAddFriend, "field 'llToolbarAddFriend'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      super.unbind();

      target.tvToolbarAddFriend = null;
      target.llToolbarAddFriend = null;

      // Removing the listener through the kept reference drops the anonymous handler, which holds
      // the activity.
      view2131755741.setOnClickListener(null);
      view2131755741 = null;
    }
  }
}
