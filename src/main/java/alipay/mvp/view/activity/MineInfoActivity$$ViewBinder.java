/*
 * Binds MineInfoActivity's four SuperTextView rows (avatar, name, account number, member level) to
 * their views and clears them again. bind returns an InnerUnbinder whose constructor looks up and
 * assigns all four fields, so they are set before the activity's init uses them. unbind nulls
 * those fields and the target reference, and a second unbind throws.
 */
package alipay.mvp.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.allen.library.SuperTextView;
import com.lihsk.hbzs.R;

public class MineInfoActivity$$ViewBinder<T extends MineInfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MineInfoActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // A missing id or a view of another type raises an exception naming the field, so
            // layout mismatches fail during binding.
            target.stvHeadAvatar = finder.findRequiredViewAsType(source, R.id.stv_head_avatar, "field 'stvHeadAvatar'", SuperTextView.class);
            target.stvName = finder.findRequiredViewAsType(source, R.id.stv_name, "field 'stvName'", SuperTextView.class);
            target.stvAccountNumber = finder.findRequiredViewAsType(source, R.id.stv_account_number, "field 'stvAccountNumber'", SuperTextView.class);
            target.stvMemberLevel = finder.findRequiredViewAsType(source, R.id.stv_member_level, "field 'stvMemberLevel'", SuperTextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already cleared the bindings, so repeating it is treated
            // as an error.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.stvHeadAvatar = null;
            target.stvName = null;
            target.stvAccountNumber = null;
            target.stvMemberLevel = null;
            this.target = null;
        }
    }
}
