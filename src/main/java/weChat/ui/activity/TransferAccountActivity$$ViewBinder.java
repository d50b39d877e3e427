/*
 * Connects TransferAccountActivity's annotated fields and its onViewClicked handler to the
 * inflated layout through ButterKnife's Finder. bind returns an InnerUnbinder. Its constructor
 * first lets the base binder bind the inherited fields. It then looks up each view by id, assigns
 * it to the activity and, for clickable views, installs a listener that forwards to onViewClicked.
 * The unbinder keeps its own reference to every view that got a listener, so unbind can detach the
 * listeners after the activity's fields are cleared.
 */
package weChat.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.allen.library.SuperTextView;
import com.lihsk.hbzs.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import weChat.ui.base.BaseWeChatActivity$$ViewBinder;

public class TransferAccountActivity$$ViewBinder<T extends TransferAccountActivity> extends BaseWeChatActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens inside the InnerUnbinder constructor, and the returned object is the
    // only handle that can undo it.
    return new TransferAccountActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the views that received click listeners, separate from the activity's fields: the
   * navigation view has no field, and the fields are nulled before the listeners are removed.
   */
  protected static class InnerUnbinder<T extends TransferAccountActivity> extends BaseWeChatActivity$$ViewBinder.InnerUnbinder<T> {
    private View etAmountView;

    private View llAmountLayoutView;

    private View stSendTimeView;

    private View stOpenTimeView;

    private View etPeakMessageView;

    private View btnPutinView;

    /**
     * ivToolbarNavigsations is bound only for its click, so this reference is the only handle used
     * to remove its listener.
     */
    private View navigationView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // The base binder runs first, so the inherited fields are set before this class's lookups
      // begin.
      super(target, finder, source);

      View view;
      // Every lookup is required: in ButterKnife a missing id throws an IllegalStateException
      // naming the quoted field, so the layout must contain each of these views, the toolbar ones
      // included.
      target.ibAddMenu = finder.findRequiredViewAsType(source, R.id.ibAddMenu, "field 'ibAddMenu'", ImageButton.class);
      target.tvToolbarAddFriend = finder.findRequiredViewAsType(source, R.id.tvToolbarAddFriend, "field 'tvToolbarAddFriend'", TextView.class);
      target.llToolbarAddFriend = finder.findRequiredViewAsType(source, R.id.llToolbarAddFriend, "field 'llToolbarAddFriend'", AutoLinearLayout.class);
      target.etSearchContent = finder.findRequiredViewAsType(source, R.id.etSearchContent, "field 'etSearchContent'", EditText.class);
      target.llToolbarSearch = finder.findRequiredViewAsType(source, R.id.llToolbarSearch, "field 'llToolbarSearch'", AutoLinearLayout.class);
      target.btnToolbarSend = finder.findRequiredViewAsType(source, R.id.btnToolbarSend, "field 'btnToolbarSend'", Button.class);
      target.flToolbar = finder.findRequiredViewAsType(source, R.id.flToolbar, "field 'flToolbar'", AutoFrameLayout.class);
      target.appBar = finder.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
      target.tvPrompt = finder.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
      // Views that have a click handler are first found as plain Views and then cast into the
      // field, so the same View object can be kept for removing its listener later.
      view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount' and method 'onViewClicked'");
      target.etAmount = (EditText) finder.castView(view, R.id.et_amount, "field 'etAmount'");
      etAmountView = view;
      // DebouncingOnClickListener ignores a further click that arrives before its reset runs on
      // the main thread, so a quick second tap, for example on btn_putin, does not reach
      // onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_amount_layout, "field 'llAmountLayout' and method 'onViewClicked'");
      target.llAmountLayout = (LinearLayout) finder.castView(view, R.id.ll_amount_layout, "field 'llAmountLayout'");
      llAmountLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.st_send_time, "field 'stSendTime' and method 'onViewClicked'");
      target.stSendTime = (SuperTextView) finder.castView(view, R.id.st_send_time, "field 'stSendTime'");
      stSendTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.st_open_time, "field 'stOpenTime' and method 'onViewClicked'");
      target.stOpenTime = (SuperTextView) finder.castView(view, R.id.st_open_time, "field 'stOpenTime'");
      stOpenTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.et_peak_message, "field 'etPeakMessage' and method 'onViewClicked'");
      target.etPeakMessage = (EditText) finder.castView(view, R.id.et_peak_message, "field 'etPeakMessage'");
      etPeakMessageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_putin, "field 'btnPutin' and method 'onViewClicked'");
      target.btnPutin = (Button) finder.castView(view, R.id.btn_putin, "field 'btnPutin'");
      btnPutinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The navigation button has no field on the activity; only its click is wired, to the same
      // onViewClicked switch.
      view = finder.findRequiredView(source, R.id.ivToolbarNavigsations, "method 'onViewClicked'");
      navigationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Undoes the constructor in order: base unbind first, then this class's fields, then the
     * listeners.
     */
    @Override public void unbind() {
      // target is held in a local before super.unbind(), so the nulling below does not depend on
      // this.target afterwards.
      T target = this.target;

      super.unbind();

      // Clearing the fields drops the activity's references to the view tree; after unbind, any
      // use of them finds null.
      target.ibAddMenu = null;
      target.tvToolbarAddFriend = null;
      target.llToolbarAddFriend = null;
      target.etSearchContent = null;
      target.llToolbarSearch = null;
      target.btnToolbarSend = null;
      target.flToolbar = null;
      target.appBar = null;
      target.tvPrompt = null;
      target.etAmount = null;
      target.llAmountLayout = null;
      target.stSendTime = null;
      target.stOpenTime = null;
      target.etPeakMessage = null;
      target.btnPutin = null;

      // Listeners are detached through the saved views because the matching activity fields have
      // just been nulled; each saved reference is then cleared as well.
      etAmountView.setOnClickListener(null);
      etAmountView = null;
      llAmountLayoutView.setOnClickListener(null);
      llAmountLayoutView = null;
      stSendTimeView.setOnClickListener(null);
      stSendTimeView = null;
      stOpenTimeView.setOnClickListener(null);
      stOpenTimeView = null;
      etPeakMessageView.setOnClickListener(null);
      etPeakMessageView = null;
      btnPutinView.setOnClickListener(null);
      btnPutinView = null;
      navigationView.setOnClickListener(null);
      navigationView = null;
    }
  }
}
