/*
 * Finds the toolbar views in the screen's layout and writes them into BaseWeChatActivity's
 * protected fields. The back arrow gets a debounced click listener. Every lookup is optional, so a
 * layout without one of these views leaves that field null instead of failing. unbind clears the
 * fields and the arrow's listener, and it can run only once.
 */
package weChat.ui.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lihsk.hbzs.R;

/**
 * Binds the toolbar of a weChat screen, where its layout has one: the title, the centre title, the
 * "more" button, and the back arrow, which leaves through onBackPressed().
 */
public class BaseWeChatActivity$$ViewBinder<T extends BaseWeChatActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BaseWeChatActivity> implements Unbinder {
    protected T target;

    private View viewNavigation;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mToolbarTitle = finder.findOptionalViewAsType(source, R.id.tvToolbarTitle, "field 'mToolbarTitle'", TextView.class);
      target.mToolbarCenterTitle = finder.findOptionalView(source, R.id.tvToolbarCenterTitle);
      target.ibToolbarMore = finder.findOptionalViewAsType(source, R.id.ibToolbarMore, "field 'ibToolbarMore'", ImageButton.class);
      viewNavigation = finder.findOptionalView(source, R.id.ivToolbarNavigation);
      // Only a layout that has the arrow gets a listener, and only then does unbind have a
      // listener to clear.
      if (viewNavigation != null) {
        viewNavigation.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onBackPressed();
          }
        });
      }
    }

    @Override public void unbind() {
      // A second unbind fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbarTitle = null;
      target.mToolbarCenterTitle = null;
      target.ibToolbarMore = null;
      if (viewNavigation != null) {
        viewNavigation.setOnClickListener(null);
        viewNavigation = null;
      }

      target = null;
    }
  }
}
