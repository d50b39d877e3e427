/*
 * Feeds a RecyclerView from a list of CityBean with an optional header and footer. getItemCount
 * sizes the list, and getItemViewType picks header, footer or contact for each row.
 * onCreateViewHolder wraps the given header or footer view or inflates item_city, and
 * onBindViewHolder fills only contact rows. setDatas and the view setters only replace fields and
 * notify nothing, so the caller must refresh the list after using them.
 */
package weChat.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lihsk.hbzs.R;

import java.util.List;

import weChat.dao.bean.CityBean;
import weChat.ui.activity.SessionActivity;

/**
 * Contacts list. Row i shows item i of the data, except that the header view stands in the place
 * of the top item (item 0); the footer view follows the last item. A contact row opens its chat.
 */
public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 1, TYPE_FOOTER = 2, TYPE_CONTACT = 0;
    private final Context mContext;
    private List<CityBean> mDatas;
    private View headerView, footView;

    public CityAdapter(Context context, List<CityBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setDatas(List<CityBean> datas) {
        mDatas = datas;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setFootView(View footView) {
        this.footView = footView;
    }

    @Override
    public int getItemCount() {
        // A header takes a data row rather than adding one. For example, 5 items with a header and
        // a footer give max(5, 1) + 1 = 6 rows. With a header and no items, the header still gets
        // its row.
        int rows = Math.max(mDatas.size(), headerView == null ? 0 : 1);
        return rows + (footView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // In that example, row 5 is the footer, row 0 is the header and rows 1 to 4 are contacts.
        return footView != null && position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_CONTACT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_HEADER ? headerView : viewType == TYPE_FOOTER ? footView
                : LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_CONTACT) {
            return;
        }
        // The row position is used directly as the data index: row 1 shows item 1, and so on.
        final CityBean bean = mDatas.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvCity)).setText(bean.getCity());
        Glide.with(mContext).load(Uri.parse(bean.getImageUrl())).dontAnimate()
                .into((ImageView) holder.itemView.findViewById(R.id.ivAvatar));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat screen receives the contact's id under the extra key "id".
                mContext.startActivity(new Intent(mContext, SessionActivity.class).putExtra("id", bean.getId()));
            }
        });
    }
}
