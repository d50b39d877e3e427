/*
 * Fills the recent-conversation list, turning each Convers into one recent_message_item row with
 * name, content, unread badge, formatted time, pinned background and avatar. Every view is set
 * from the item on every bind, so a reused row carries nothing over.
 */
package weChat.ui.adapter;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lihsk.hbzs.R;
import com.lqr.emoji.MoonUtils;
import com.seltanix.photomanager.utils.weChatDateUtils;

import weChat.dao.bean.Convers;

public class RecentMessageAdapter extends BaseQuickAdapter<Convers, BaseViewHolder> {
    public RecentMessageAdapter() {
        super(R.layout.recent_message_item);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Convers item) {
        MoonUtils.identifyFaceExpression(mContext, (TextView) viewHolder.getView(R.id.tvContent), item.getContent(),
                0);
        // The badge hides when unread is 0, though its text is still set; 3 shows as "3". The time
        // is formatted through the weChatDateUtils singleton.
        viewHolder.setText(R.id.tvDisplayName, item.getName())
                .setVisible(R.id.tvCount, item.getUnread() != 0)
                .setText(R.id.tvCount, item.getUnread() + "")
                .setText(R.id.tvTime, weChatDateUtils.getInstance().getDate(item.getTime()));

        // Both branches set a background because holders are reused; without the else, a pinned
        // row's look would stay on an unpinned item.
        if (item.getIsTop()) {
            viewHolder.setBackgroundRes(R.id.flRoot, R.drawable.wechat_item_top_bg);
        } else {
            viewHolder.setBackgroundRes(R.id.flRoot, R.drawable.wechat_item_bg);
        }

        Glide.with(mContext)
                .load(Uri.parse(item.getAvatar()))
                .dontAnimate()
                .into((ImageView) viewHolder.getView(R.id.ivHeader));
    }
}
