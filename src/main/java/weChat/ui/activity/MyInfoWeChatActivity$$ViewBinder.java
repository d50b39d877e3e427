/*
 * Binds the avatar image and two option rows of the personal-info screen to MyInfoWeChatActivity
 * and gives each a click handler, then undoes both in unbind. bind creates an InnerUnbinder whose
 * constructor lets the base binder handle the shared views first. It then finds each view, casts
 * it into the target field, keeps it in a private field and sets a debouncing listener. unbind
 * clears the target fields and removes the listeners through those kept references.
 */
package weChat.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lihsk.hbzs.R;
import com.lqr.optionitemview.OptionItemView;

import weChat.ui.base.BaseWeChatActivity$$ViewBinder;

public class MyInfoWeChatActivity$$ViewBinder<T extends MyInfoWeChatActivity> extends BaseWeChatActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyInfoWeChatActivity> extends BaseWeChatActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Each view is kept here so unbind can still remove its listener after the matching target
     * field has been set to null.
     */
    private View view2131756145;
    private View view2131756260;
    private View view2131756261;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // findRequiredView fails with this description if the layout lacks the id, so the layout
      // must contain all three ids.
      view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader' and method 'onViewClicked'");
      target.ivHeader = finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
      view2131756145 = view;
      // The header calls the no-argument onViewClicked, while both option rows call the View
      // overload, which tells them apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.oivName, "field 'oivName' and method 'onViewClicked'");
      target.oivName = finder.castView(view, R.id.oivName, "field 'oivName'");
      view2131756260 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.oivAccount, "field 'oivAccount' and method 'onViewClicked'");
      target.oivAccount = finder.castView(view, R.id.oivAccount, "field 'oivAccount'");
      view2131756261 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      // Read into a local before super.unbind so this method still has the target for the clearing
      // below.
      T target = this.target;
      super.unbind();

      target.ivHeader = null;
      target.oivName = null;
      target.oivAccount = null;

      view2131756145.setOnClickListener(null);
      view2131756145 = null;
      view2131756260.setOnClickListener(null);
      view2131756260 = null;
      view2131756261.setOnClickListener(null);
      view2131756261 = null;
    }
  }
}
