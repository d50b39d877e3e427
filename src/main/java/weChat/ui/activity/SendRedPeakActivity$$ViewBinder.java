/*
 * Looks up SendRedPeakActivity's views after its base screen's views are bound. It stores six of
 * them in the activity's fields and gives six views a debounced click listener, each of which
 * calls onViewClicked. The prompt text is the only bound field with no listener, while the toolbar
 * navigation icon gets a listener but no field. The returned unbinder keeps each view that has a
 * listener, so unbind can clear the activity's fields and then detach and drop every listener.
 */
package weChat.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lihsk.hbzs.R;

import weChat.ui.base.BaseWeChatActivity$$ViewBinder;

public class SendRedPeakActivity$$ViewBinder<T extends SendRedPeakActivity> extends BaseWeChatActivity$$ViewBinder<T> {
  /**
   * All lookups happen in the InnerUnbinder constructor, so binding and the object later used to
   * release the views are created together.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SendRedPeakActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SendRedPeakActivity> extends BaseWeChatActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Each of these view fields holds one view that got a click listener and is kept only so
     * unbind can remove that listener again.
     */
    private View view2131755493;

    private View view2131755492;

    private View view2131755494;

    private View view2131755495;

    private View view2131755496;

    private View view2131755490;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // The base binder runs first, so the base activity's views are in place before this screen's
      // views are looked up.
      super(target, finder, source);

      View view;
      // A view needed both as a field and as a click target is found once and then cast to the
      // field's type; if the view is missing, the lookup fails with the given description.
      view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount' and method 'onViewClicked'");
      target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
      view2131755493 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_amount_layout, "field 'llAmountLayout' and method 'onViewClicked'");
      target.llAmountLayout = finder.castView(view, R.id.ll_amount_layout, "field 'llAmountLayout'");
      view2131755492 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.et_peak_message, "field 'etPeakMessage' and method 'onViewClicked'");
      target.etPeakMessage = finder.castView(view, R.id.et_peak_message, "field 'etPeakMessage'");
      view2131755494 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount' and method 'onViewClicked'");
      target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
      view2131755495 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // This view is bound by type only and has no listener, so no view field keeps it for unbind.
      target.tvPrompt = finder.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_putin, "field 'btnPutin' and method 'onViewClicked'");
      target.btnPutin = finder.castView(view, R.id.btn_putin, "field 'btnPutin'");
      view2131755496 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The navigation icon only needs its click routed, so it gets no field in the activity.
      view = finder.findRequiredView(source, R.id.ivToolbarNavigations, "method 'onViewClicked'");
      view2131755490 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      // The target is read into a local before the base unbind runs, so the clearing below uses
      // that reference.
      T target = this.target;

      super.unbind();

      target.etAmount = null;
      target.llAmountLayout = null;
      target.etPeakMessage = null;
      target.tvAmount = null;
      target.tvPrompt = null;
      target.btnPutin = null;

      // Removing each listener stops the views from calling back into the activity once it has
      // been released.
      view2131755493.setOnClickListener(null);
      view2131755493 = null;
      view2131755492.setOnClickListener(null);
      view2131755492 = null;
      view2131755494.setOnClickListener(null);
      view2131755494 = null;
      view2131755495.setOnClickListener(null);
      view2131755495 = null;
      view2131755496.setOnClickListener(null);
      view2131755496 = null;
      view2131755490.setOnClickListener(null);
      view2131755490 = null;
    }
  }
}
