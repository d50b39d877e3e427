/*
 * Binds each NewFirend to one row of the layout passed in: name, content text and avatar, plus a
 * tv_jieshou control that is shown only while getIsFirend is false and whose taps go to the
 * adapter's child-click listener.
 */
package weChat.ui.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lihsk.hbzs.R;

import weChat.dao.bean.NewFirend;

public class NewFirendActivityAdapter extends BaseQuickAdapter<NewFirend, BaseViewHolder> {

    public NewFirendActivityAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewFirend item) {
        // Visibility is set on every bind, so a reused holder never keeps the previous item's
        // state.
        helper.setVisible(R.id.tv_jieshou, !item.getIsFirend());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, item.getContent());
        Glide.with(mContext)
                .load(Uri.parse(item.getAvatar()))
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_avatar));

        helper.addOnClickListener(R.id.tv_jieshou);
    }
}
