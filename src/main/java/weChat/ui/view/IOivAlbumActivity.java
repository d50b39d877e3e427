/*
 * Hands callers the screen's RecyclerView through getRecyclerView1 for list setup.
 */
package weChat.ui.view;

import android.support.v7.widget.RecyclerView;

public interface IOivAlbumActivity {
    //获取recyclerview
    RecyclerView getRecyclerView1();
}
