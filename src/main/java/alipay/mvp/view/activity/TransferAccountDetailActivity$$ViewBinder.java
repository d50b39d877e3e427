/*
 * Connects the transfer detail screen's view fields to their layout views and later disconnects
 * them. bind hands the target, finder and source to InnerUnbinder, whose constructor looks up each
 * id and stores the view in the matching field. unbind then clears all nine fields one time.
 */
package alipay.mvp.view.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.allen.library.SuperTextView;
import com.lihsk.hbzs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TransferAccountDetailActivity$$ViewBinder<T extends TransferAccountDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity so unbind can reach its fields; a non-null target also marks that the
   * bindings are still live.
   */
  protected static class InnerUnbinder<T extends TransferAccountDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another type makes the finder throw, so
      // the layout must hold all nine views.
      target.civImg = finder.findRequiredViewAsType(source, R.id.civ_img, "field 'civImg'", CircleImageView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvAmount = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
      target.stvTransferRemark = finder.findRequiredViewAsType(source, R.id.stv_transfer_remark, "field 'stvTransferRemark'", SuperTextView.class);
      target.stvTransferAccount = finder.findRequiredViewAsType(source, R.id.stv_transfer_account, "field 'stvTransferAccount'", SuperTextView.class);
      target.stvTransferClass = finder.findRequiredViewAsType(source, R.id.stv_transfer_class, "field 'stvTransferClass'", SuperTextView.class);
      target.stvTransferTime = finder.findRequiredViewAsType(source, R.id.stv_transfer_time, "field 'stvTransferTime'", SuperTextView.class);
      target.stvTransferNumber = finder.findRequiredViewAsType(source, R.id.stv_transfer_number, "field 'stvTransferNumber'", SuperTextView.class);
      target.stvPayType = finder.findRequiredViewAsType(source, R.id.stv_pay_type, "field 'stvPayType'", SuperTextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.civImg = null;
      target.tvName = null;
      target.tvAmount = null;
      target.stvTransferRemark = null;
      target.stvTransferAccount = null;
      target.stvTransferClass = null;
      target.stvTransferTime = null;
      target.stvTransferNumber = null;
      target.stvPayType = null;

      // Cleared last, so a second unbind finds null and throws instead of clearing again.
      this.target = null;
    }
  }
}
