/*
 * Binds SessionActivity's views and their click handling on top of what the BaseWeChatActivity
 * binder binds. The InnerUnbinder constructor first lets the base class bind. It then looks up
 * each required view by id and casts it into the matching activity field, and for most of them it
 * attaches a debouncing click listener that calls onViewClicked with the clicked view. Every view
 * given a listener is also kept in a private field, so that unbind can detach the listener later.
 * unbind releases the base bindings, then clears the activity fields and the listeners; it must
 * follow bind and run once.
 */
package weChat.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lihsk.hbzs.R;
import com.lqr.emoji.EmotionLayout;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import weChat.ui.base.BaseWeChatActivity$$ViewBinder;

/**
 * Binder for SessionActivity. Its @OnClick names raw ids, so the click views are looked up by
 * those numbers, which res/values/public.xml pins to the views' names.
 */
public class SessionActivity$$ViewBinder<T extends SessionActivity> extends BaseWeChatActivity$$ViewBinder<T> {
  /**
   * Called once per binding. The returned Unbinder holds the listener views until its unbind is
   * called.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SessionActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Extending the base unbinder makes the base bindings happen first in the constructor and be
   * released first in unbind.
   */
  protected static class InnerUnbinder<T extends SessionActivity> extends BaseWeChatActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Each field keeps the view that received a click listener here, named after the id it was
     * found by, so that unbind can clear that exact listener.
     */
    private View view2131755734;
    private View view2131755732;
    private View view2131755735;
    private View view2131755737;
    private View view2131755738;
    private View view2131755736;
    private View view2131755739;
    private View view2131755741;
    private View view2131755740;
    private View view2131755743;
    private View view2131755742;
    private View view2131755744;
    private View view2131755745;
    private View view2131755489;
    private View view2131755488;
    private View view2131756273;
    private View view2131756274;
    private View view2131756275;
    private View view2131756276;
    private View view2131756277;
    private View view2131756278;
    private View view2131756279;
    private View view2131756272;
    private View view2131755724;
    private View view2131755723;
    private View view2131755726;
    private View view2131755725;
    private View view2131755728;
    private View view2131755727;
    private View view2131755730;
    private View view2131755729;
    private View view2131756280;
    private View view2131756271;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // Runs first, so the base class's fields are bound before any of this class's lookups.
      super(target, finder, source);

      // One local is reused for every lookup; each value is stored in the activity field and the
      // private view field before the next lookup replaces it.
      View view;
      // findRequiredView fails, naming the field and method in the description, if the id is not
      // in the inflated layout, so every id listed here must exist.
      view = finder.findRequiredView(source, 2131755744, "field 'etSearchContent' and method 'onViewClicked'");
      // castView checks the view against the declared type of the activity field; a view of the
      // wrong type in the layout makes binding fail here.
      target.etSearchContent = finder.castView(view, 2131755744, "field 'etSearchContent'");
      // The view stored in the field and the view that reports clicks are the same object, so a
      // tap on it reaches onViewClicked.
      view2131755744 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755745, "field 'llToolbarSearch' and method 'onViewClicked'");
      target.llToolbarSearch = finder.castView(view, 2131755745, "field 'llToolbarSearch'");
      view2131755745 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755489, "field 'btnToolbarSend' and method 'onViewClicked'");
      target.btnToolbarSend = finder.castView(view, 2131755489, "field 'btnToolbarSend'");
      view2131755489 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755738, "field 'ibToolbarMore' and method 'onViewClicked'");
      target.ibToolbarMore = finder.castView(view, 2131755738, "field 'ibToolbarMore'");
      view2131755738 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755488, "field 'ibAddMenu' and method 'onViewClicked'");
      target.ibAddMenu = finder.castView(view, 2131755488, "field 'ibAddMenu'");
      view2131755488 = bindClick(view, target);
      // Even containers and the message list get a click listener here, so taps on them also reach
      // onViewClicked, which has to tell views apart by the view it is given.
      view = finder.findRequiredView(source, 2131756273, "field 'rvMsg' and method 'onViewClicked'");
      target.rvMsg = finder.castView(view, 2131756273, "field 'rvMsg'");
      view2131756273 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755739, "field 'btnAudio' and method 'onViewClicked'");
      target.btnAudio = finder.castView(view, 2131755739, "field 'btnAudio'");
      view2131755739 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131756274, "field 'etContent' and method 'onViewClicked'");
      target.etContent = finder.castView(view, 2131756274, "field 'etContent'");
      view2131756274 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755732, "field 'ivLocation' and method 'onViewClicked'");
      target.ivLocation = finder.castView(view, 2131755732, "field 'ivLocation'");
      view2131755732 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755734, "field 'ivAlbum' and method 'onViewClicked'");
      target.ivAlbum = finder.castView(view, 2131755734, "field 'ivAlbum'");
      view2131755734 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755740, "field 'btnSend' and method 'onViewClicked'");
      target.btnSend = finder.castView(view, 2131755740, "field 'btnSend'");
      view2131755740 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131756275, "field 'llContent' and method 'onViewClicked'");
      target.llContent = finder.castView(view, 2131756275, "field 'llContent'");
      view2131756275 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131756276, "field 'llRoot' and method 'onViewClicked'");
      target.llRoot = finder.castView(view, 2131756276, "field 'llRoot'");
      view2131756276 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131756277, "field 'appBar' and method 'onViewClicked'");
      target.appBar = finder.castView(view, 2131756277, "field 'appBar'");
      view2131756277 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755736, "field 'ivAudio' and method 'onViewClicked'");
      target.ivAudio = finder.castView(view, 2131755736, "field 'ivAudio'");
      view2131755736 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755743, "field 'ivEmo' and method 'onViewClicked'");
      target.ivEmo = finder.castView(view, 2131755743, "field 'ivEmo'");
      view2131755743 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755742, "field 'ivMore' and method 'onViewClicked'");
      target.ivMore = finder.castView(view, 2131755742, "field 'ivMore'");
      view2131755742 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131756278, "field 'mLlMore' and method 'onViewClicked'");
      target.mLlMore = finder.castView(view, 2131756278, "field 'mLlMore'");
      view2131756278 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131756279, "field 'rlAlbum' and method 'onViewClicked'");
      target.rlAlbum = finder.castView(view, 2131756279, "field 'rlAlbum'");
      view2131756279 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131756272, "field 'rlTakePhoto' and method 'onViewClicked'");
      target.rlTakePhoto = finder.castView(view, 2131756272, "field 'rlTakePhoto'");
      view2131756272 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755724, "field 'rlLocation' and method 'onViewClicked'");
      target.rlLocation = finder.castView(view, 2131755724, "field 'rlLocation'");
      view2131755724 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755723, "field 'rlRedPacket' and method 'onViewClicked'");
      target.rlRedPacket = finder.castView(view, 2131755723, "field 'rlRedPacket'");
      view2131755723 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755735, "field 'ivRedPack' and method 'onViewClicked'");
      target.ivRedPack = finder.castView(view, 2131755735, "field 'ivRedPack'");
      view2131755735 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755726, "field 'ivShot' and method 'onViewClicked'");
      target.ivShot = finder.castView(view, 2131755726, "field 'ivShot'");
      view2131755726 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755725, "field 'mElEmotion' and method 'onViewClicked'");
      target.mElEmotion = finder.castView(view, 2131755725, "field 'mElEmotion'");
      view2131755725 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755728, "field 'ivWechatBg' and method 'onViewClicked'");
      target.ivWechatBg = finder.castView(view, 2131755728, "field 'ivWechatBg'");
      view2131755728 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755727, "field 'llToolbarTitle' and method 'onViewClicked'");
      target.llToolbarTitle = finder.castView(view, 2131755727, "field 'llToolbarTitle'");
      view2131755727 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755730, "field 'tvToolbarTitle' and method 'onViewClicked'");
      target.tvToolbarTitle = finder.castView(view, 2131755730, "field 'tvToolbarTitle'");
      view2131755730 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131755729, "field 'tvToolbarSubTitle' and method 'onViewClicked'");
      target.tvToolbarSubTitle = finder.castView(view, 2131755729, "field 'tvToolbarSubTitle'");
      view2131755729 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131756280, "field 'llToolbarAddFriend' and method 'onViewClicked'");
      target.llToolbarAddFriend = finder.castView(view, 2131756280, "field 'llToolbarAddFriend'");
      view2131756280 = bindClick(view, target);
      view = finder.findRequiredView(source, 2131756271, "field 'vToolbarDivision' and method 'onViewClicked'");
      target.vToolbarDivision = finder.castView(view, 2131756271, "field 'vToolbarDivision'");
      view2131756271 = bindClick(view, target);
      // Looked up through its R.id resource and given no click listener, so unbind only clears the
      // field.
      target.ivToolbarNavigation = finder.findRequiredViewAsType(source, R.id.ivToolbarNavigation, "field 'ivToolbarNavigation'", ImageView.class);
      view = finder.findRequiredView(source, 2131755741, "field 'tvToolbarAddFriend' and method 'onViewClicked'");
      target.tvToolbarAddFriend = finder.castView(view, 2131755741, "field 'tvToolbarAddFriend'");
      view2131755741 = bindClick(view, target);
      // Like ivToolbarNavigation, these two are bound as fields only and get no click listener.
      target.flEmotionView = finder.findRequiredViewAsType(source, R.id.flEmotionView, "field 'flEmotionView'", AutoFrameLayout.class);
      target.flToolbar = finder.findRequiredViewAsType(source, R.id.flToolbar, "field 'flToolbar'", AutoFrameLayout.class);
      // This view gets only a click listener and no activity field; the private field is the only
      // reference that unbind can use to detach it.
      view2131755737 = bindClick(finder.findRequiredView(source, 2131755737, "method 'onViewClicked'"), target);
    }

    /**
     * Attaches a listener that forwards to onViewClicked. The debouncing base class ignores a
     * second click that arrives before its posted re-enable step runs, so a quick double tap calls
     * the handler once. The view is returned, so the caller can both bind it and store it in one
     * statement.
     */
    private static View bindClick(View view, final SessionActivity target) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view itself is passed on, so one handler serves every bound view.
          target.onViewClicked(p0);
        }
      });
      return view;
    }

    /**
     * Releases the base bindings first, then this class's activity fields, then each stored view's
     * listener.
     */
    @Override public void unbind() {
      // Copied into a local before super.unbind() runs, so this method keeps its target whatever
      // the base class does with the inherited field.
      T target = this.target;

      super.unbind();

      // Nulling the fields drops the activity's references to the views, so they can be freed once
      // it is unbound. Any later use of these fields throws NullPointerException.
      target.etSearchContent = null;
      target.llToolbarSearch = null;
      target.btnToolbarSend = null;
      target.ibToolbarMore = null;
      target.ibAddMenu = null;
      target.rvMsg = null;
      target.btnAudio = null;
      target.etContent = null;
      target.ivLocation = null;
      target.ivAlbum = null;
      target.btnSend = null;
      target.llContent = null;
      target.llRoot = null;
      target.appBar = null;
      target.ivAudio = null;
      target.ivEmo = null;
      target.ivMore = null;
      target.mLlMore = null;
      target.rlAlbum = null;
      target.rlTakePhoto = null;
      target.rlLocation = null;
      target.rlRedPacket = null;
      target.ivRedPack = null;
      target.ivShot = null;
      target.mElEmotion = null;
      target.ivWechatBg = null;
      target.llToolbarTitle = null;
      target.tvToolbarTitle = null;
      target.tvToolbarSubTitle = null;
      target.llToolbarAddFriend = null;
      target.vToolbarDivision = null;
      target.ivToolbarNavigation = null;
      target.tvToolbarAddFriend = null;
      target.flEmotionView = null;
      target.flToolbar = null;

      // Removing each listener drops the view's reference to the listener, and through it to the
      // activity; the field is then nulled. A second call to unbind would throw here because these
      // fields are already null.
      view2131755734.setOnClickListener(null);
      view2131755734 = null;
      view2131755732.setOnClickListener(null);
      view2131755732 = null;
      view2131755735.setOnClickListener(null);
      view2131755735 = null;
      view2131755737.setOnClickListener(null);
      view2131755737 = null;
      view2131755738.setOnClickListener(null);
      view2131755738 = null;
      view2131755736.setOnClickListener(null);
      view2131755736 = null;
      view2131755739.setOnClickListener(null);
      view2131755739 = null;
      view2131755741.setOnClickListener(null);
      view2131755741 = null;
      view2131755740.setOnClickListener(null);
      view2131755740 = null;
      view2131755743.setOnClickListener(null);
      view2131755743 = null;
      view2131755742.setOnClickListener(null);
      view2131755742 = null;
      view2131755744.setOnClickListener(null);
      view2131755744 = null;
      view2131755745.setOnClickListener(null);
      view2131755745 = null;
      view2131755489.setOnClickListener(null);
      view2131755489 = null;
      view2131755488.setOnClickListener(null);
      view2131755488 = null;
      view2131756273.setOnClickListener(null);
      view2131756273 = null;
      view2131756274.setOnClickListener(null);
      view2131756274 = null;
      view2131756275.setOnClickListener(null);
      view2131756275 = null;
      view2131756276.setOnClickListener(null);
      view2131756276 = null;
      view2131756277.setOnClickListener(null);
      view2131756277 = null;
      view2131756278.setOnClickListener(null);
      view2131756278 = null;
      view2131756279.setOnClickListener(null);
      view2131756279 = null;
      view2131756272.setOnClickListener(null);
      view2131756272 = null;
      view2131755724.setOnClickListener(null);
      view2131755724 = null;
      view2131755723.setOnClickListener(null);
      view2131755723 = null;
      view2131755726.setOnClickListener(null);
      view2131755726 = null;
      view2131755725.setOnClickListener(null);
      view2131755725 = null;
      view2131755728.setOnClickListener(null);
      view2131755728 = null;
      view2131755727.setOnClickListener(null);
      view2131755727 = null;
      view2131755730.setOnClickListener(null);
      view2131755730 = null;
      view2131755729.setOnClickListener(null);
      view2131755729 = null;
      view2131756280.setOnClickListener(null);
      view2131756280 = null;
      view2131756271.setOnClickListener(null);
      view2131756271 = null;
    }
  }
}
