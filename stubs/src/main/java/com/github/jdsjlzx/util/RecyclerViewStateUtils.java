// Stand-in for LRecyclerView's footer helper: sets the state and click of an LRecyclerView's footer.
package com.github.jdsjlzx.util;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.view.LoadingFooter;

public class RecyclerViewStateUtils {
    public static void setFooterViewState(Activity activity, RecyclerView recyclerView, int pageSize, LoadingFooter.State state, View.OnClickListener listener) {
        ((LRecyclerView) recyclerView).setFooter(state, listener);
    }
}
