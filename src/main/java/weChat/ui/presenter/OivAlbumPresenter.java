/*
 * Fills the view's first RecyclerView with a three-column grid of service tiles grouped under
 * section titles. A single ToolBean list drives it. An entry whose image id is 0 is a title: it
 * gets view type 0 and spans the full row. Any other entry is a tile one column wide. initalbum
 * wires the span lookup, divider and adapter, then loads the fixed entries.
 */
package weChat.ui.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lihsk.hbzs.R;
import com.seltanix.photomanager.bean.ToolBean;
import com.seltanix.photomanager.widght.fitsystemwindowlayout.GridDivider;

import java.util.ArrayList;
import java.util.List;

import weChat.ui.base.BasePresenter;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.view.IOivAlbumActivity;

public class OivAlbumPresenter extends BasePresenter<IOivAlbumActivity> {
    /**
     * Set from getView in initalbum; it stays null until init runs.
     */
    IOivAlbumActivity iOivAlbumActivity;

    public OivAlbumPresenter(BaseWeChatActivity context) {
        super(context);
    }

    public void init() {
        initalbum();

    }

    private void initalbum() {
        iOivAlbumActivity = getView();
        RecyclerView recyclerView1 = iOivAlbumActivity.getRecyclerView1();

        // Three columns; titles take all three through the span lookup below.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);

        OivAlbumAdapter oivAlbumAdapter = new OivAlbumAdapter();
        //分组的
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: position 0, 腾讯服务 with image 0, spans 3; each tile after it spans 1, so
                // the seven tiles fill rows of 3, 3 and 1.
                return oivAlbumAdapter.getItemViewType(position) == 0 ? layoutManager.getSpanCount() : 1;
            }
        });

        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.addItemDecoration(new GridDivider(mContext, 1, mContext.getResources().getColor(R.color.colorAccent_drak)));
        recyclerView1.setAdapter(oivAlbumAdapter);

        // An entry with image 0 starts a new section, and the order here is the order on screen.
        List<ToolBean> toolBeen = new ArrayList<>();
        toolBeen.add(new ToolBean("腾讯服务", 0));
        toolBeen.add(new ToolBean("信用卡还款", R.mipmap.wallet_img9));
        toolBeen.add(new ToolBean("手机充值", R.mipmap.wallet_img12));
        toolBeen.add(new ToolBean("理财通", R.mipmap.wallet_img15));
        toolBeen.add(new ToolBean("生活缴费", R.mipmap.wallet_img7));
        toolBeen.add(new ToolBean("Q币充值", R.mipmap.wallet_img17));
        toolBeen.add(new ToolBean("城市服务", R.mipmap.wallet_img16));
        toolBeen.add(new ToolBean("腾讯公益", R.mipmap.wallet_img3));

        toolBeen.add(new ToolBean("限时推广", 0));
        toolBeen.add(new ToolBean("摩拜单车", R.mipmap.wallet_mobai));
        toolBeen.add(new ToolBean("第三方服务", 0));
        toolBeen.add(new ToolBean("火车票机票", R.mipmap.wallet_img14));
        toolBeen.add(new ToolBean("滴滴出行", R.mipmap.wallet_img10));
        toolBeen.add(new ToolBean("京东优选", R.mipmap.wallet_img13));

        // Replaces any earlier entries with this list.
        oivAlbumAdapter.addAllListWithClear(toolBeen);

    }


    /**
     * Keeps rows in its own list; the add and clear methods change that list without notifying the
     * RecyclerView.
     */
    abstract class baseAdapter<T> extends RecyclerView.Adapter {
        List<T> list = new ArrayList<>();

        public void addAllList(List<T> list) {
            this.list.addAll(list);
        }

        public void deleteAllList() {
            list.clear();
        }

        /**
         * Clears first, so calling it twice leaves only the second list, not both.
         */
        public void addAllListWithClear(List<T> list) {
            deleteAllList();
            addAllList(list);
        }
    }

    public class OivAlbumAdapter extends baseAdapter<ToolBean> {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both layouts are inflated on every call; only the one matching viewType is used.
            View toolView = mContext.getLayoutInflater().inflate(R.layout.xiangmu_wechat_layout, parent, false);
            View titleView = mContext.getLayoutInflater().inflate(R.layout.xiangmu_title_layout, parent, false);
            if (viewType == 0) {
                return new titleViewholder(titleView);
            } else
                return new MyViewHolder(toolView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The image id picks the holder type the same way getItemViewType does, so each cast
            // matches the holder made in onCreateViewHolder.
            ToolBean toolBean = list.get(position);
            if (toolBean.getImg() == 0) {
                titleViewholder viewholder = (titleViewholder) holder;
                viewholder.textView.setText(toolBean.getName());
            } else {
                MyViewHolder viewholder = (MyViewHolder) holder;
                viewholder.textView.setText(toolBean.getName());
                viewholder.imageView.setImageResource(toolBean.getImg());
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public int getItemViewType(int position) {
            // 0 for section titles and 1 for tiles; onCreateViewHolder and the span lookup both
            // depend on these two values.
            return list.get(position).getImg() == 0 ? 0 : 1;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            ImageView imageView;

            public MyViewHolder(View itemView) {
                super(itemView);

                imageView = itemView.findViewById(R.id.iv_img);
                textView = itemView.findViewById(R.id.tv_name);
            }
        }

        class titleViewholder extends RecyclerView.ViewHolder {
            TextView textView;

            public titleViewholder(View itemView) {
                super(itemView);

                textView = itemView.findViewById(R.id.tv_title);
            }
        }

    }
}
