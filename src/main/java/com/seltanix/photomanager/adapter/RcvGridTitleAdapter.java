/*
 * Lays out GridItem entries in a grid, with full-width title rows inserted at chosen adapter
 * positions. Titles live in a SparseArray keyed by adapter position, and getItemCount adds them to
 * the data size, so onBindViewHolder turns a position into a data index by subtracting the titles
 * that come before it. Row text and click target depend on the login and VIP checks in JudgeUtils
 * and on each item's type, and a click either opens a screen with the item's pid, orderList and
 * type or calls conClick on the MainIndexActivity. The data list is the caller's own list object,
 * grown in place by addDataList.
 */
package com.seltanix.photomanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.model.GridItem;
import com.seltanix.photomanager.utils.JudgeUtils;
import com.seltanix.photomanager.view.HomePhotoFragment;
import com.seltanix.photomanager.view.MainActivity;
import com.seltanix.photomanager.view.MainIndexActivity;
import com.seltanix.photomanager.view.ShareWithVipActivity;

import java.util.List;

public class RcvGridTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Maps adapter position to title text; a position is a title exactly when it has an entry
     * here.
     */
    private SparseArray<String> titles = new SparseArray<>();
    private Context mContext;
    private List<GridItem> dataList;
    private MainIndexActivity parentActivity;
    public RcvGridTitleAdapter(Context context, List<GridItem> dataList, MainIndexActivity parentActivity) {
        this.mContext = context;
        this.dataList = dataList;
        this.parentActivity = parentActivity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // For titles viewType equals the position (see getItemViewType), so this lookup finds the
        // title; data rows carry position plus 100000, which has no title entry unless one was
        // added at such a key.
        if (isTitle(viewType)) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_grid_title, parent, false);
            holder = new TitleViewHolder(v);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_grid_management, parent, false);
            holder = new MyViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isTitle(position)) {
            // 减去排在前面的标题数，得到数据下标
            int s = position;
            // Example with titles at 0 and 5: position 3 lies between them and maps to 3 - 1 = 2;
            // position 7 is past the last title and maps to 7 - 2 = 5. Positions before the first
            // title, or any position when there are no titles, keep s equal to position.
            for (int i = 0; i < titles.size(); i++) {
                int key = titles.keyAt(i);
                if (position > titles.keyAt(titles.size() - 1)) {
                    s = position - titles.size();
                    break;
                } else if (key < position && position < titles.keyAt(i + 1)) {
                    s = position - (i + 1);
                    break;
                }
            }
            // Copied to a final local so the click listener below can use it.
            final int finalS = s;

            MyViewHolder myViewHolder = ((MyViewHolder) holder);
            // Display uses isLogin2 while the click uses isLogin; non-VIP or logged-out users see
            // the real text only for type 0 items.
            if (JudgeUtils.isLogin2(parentActivity)) {
                if (JudgeUtils.isVip()) {
                    myViewHolder.tv.setText(dataList.get(s).getText());
                } else {
                    if (dataList.get(s).getType() == 0) {
                        myViewHolder.tv.setText(dataList.get(s).getText());
                    }
                    else {
                        myViewHolder.tv.setText("vip会员可看");
                    }
                }
            } else {
                if (dataList.get(s).getType() == 0) {
                    myViewHolder.tv.setText(dataList.get(s).getText());
                }
                else {
                    myViewHolder.tv.setText("vip会员可看");
                }
            }



            myViewHolder.myItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (JudgeUtils.isLogin(parentActivity)) {
                        Intent intent;
                        if (JudgeUtils.isVip()) {
                            intent = new Intent(mContext,MainActivity.class);
                        }
                        else {
                            if (dataList.get(finalS).getType() == 0) {
                                intent = new Intent(mContext,MainActivity.class);
                            } else {
                                intent = new Intent(mContext,ShareWithVipActivity.class);

                            }
                        }

                        // The same three extras go to whichever screen was chosen.
                        intent.putExtra("pid", dataList.get(finalS).getPid());
                        intent.putExtra("orderList", dataList.get(finalS).getOrderList());
                        intent.putExtra("type", dataList.get(finalS).getType());
                        mContext.startActivity(intent);

                        HomePhotoFragment.isShareIn =true;
                        HomePhotoFragment.isHomeIn  =false;


                    }
                    else {
                        parentActivity.conClick(R.id.txt_poi);
                    }

                }
            });
        } else {
            TitleViewHolder titleViewHolder = ((TitleViewHolder) holder);
            titleViewHolder.tv.setText(titles.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size() + titles.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position gets a distinct view type, so recycled holders are reused only for the
        // same position; the 100000 offset keeps data types apart from title positions below that
        // value.
        return isTitle(position) ? position : position + 100000;
    }

    /**
     * 对于标题设置成占据一行
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Requires a GridLayoutManager already set on the RecyclerView; any other layout manager
        // fails this cast.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isTitle(position) ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;
        View myItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = ((TextView) itemView.findViewById(R.id.tv_text));
            myItemView = itemView;
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            tv = ((TextView) itemView.findViewById(R.id.tv_grid_item_title));
        }
    }

    private boolean isTitle(int position) {
        return this.titles.get(position) != null;
    }

    public void addTitle(int position, String title) {
        // The key is the final adapter position, counting titles; neither add method notifies the
        // adapter, so changes appear only after the caller triggers a notify.
        titles.put(position, title);
    }

    public void addDataList(List<GridItem> newDataList) {
        dataList.addAll(newDataList);
    }
}
