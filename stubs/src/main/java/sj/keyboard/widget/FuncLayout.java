// Stand-in for XhsEmoticonsKeyboard's FuncLayout: the panel under the input bar that shows one function view at a time.
package sj.keyboard.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

public class FuncLayout extends FrameLayout {
    private final SparseArray<View> funcViews = new SparseArray<>();
    private int shownKey = Integer.MIN_VALUE;

    public FuncLayout(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void addFuncView(int key, View view) {
        funcViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void showFunc(int key) {
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        shownKey = key;
        setVisibility(VISIBLE);
    }

    public boolean isShowing(int key) {
        return getVisibility() == VISIBLE && shownKey == key;
    }

    public void hideAll() {
        setVisibility(GONE);
        shownKey = Integer.MIN_VALUE;
    }

    /**
     * Nothing here registers or calls these; the library reports OnFuncPop with the panel height
     * and OnFuncClose on hiding.
     */
    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }
}
