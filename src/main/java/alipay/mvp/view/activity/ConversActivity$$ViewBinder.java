/*
 * Binds ConversActivity's emoticon keyboard, conversation list and recording area fields to their
 * views in a layout source and clears them again. bind creates an InnerUnbinder, whose constructor
 * assigns the three fields at once, so they are usable once bind returns. unbind nulls the same
 * fields and drops the target reference, and it may run only once per binding.
 */
package alipay.mvp.view.activity;

import alipay.widght.ConverRecycleView;
import alipay.widght.RecordingLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lihsk.hbzs.R;

import sj.keyboard.XhsEmoticonsKeyBoard;

public class ConversActivity$$ViewBinder<T extends ConversActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ConversActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType fails with an exception naming the field if the id is missing
            // or the view has another type, so a layout change surfaces at bind time rather than
            // as a later null field.
            target.ekBar = finder.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
            target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ConverRecycleView.class);
            target.rlRecordArea = finder.findRequiredViewAsType(source, R.id.recording_area, "field 'rlRecordArea'", RecordingLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of silently
            // doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.ekBar = null;
            target.recyclerView = null;
            target.rlRecordArea = null;
            // Clearing the target last lets the null check above detect repeated calls.
            this.target = null;
        }
    }
}
