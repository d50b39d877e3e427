// Stand-in for LRecyclerView's item click: the position counts list items, without the header.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
