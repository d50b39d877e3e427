/*
 * Binds each conversation row in a list: the friend's name, the time, the subtitle passed through
 * the emoticon filter, and the friend's avatar loaded from its URI string. An unread-count badge
 * is shown or hidden depending on the item's unread value.
 */
package alipay.mvp.presenter.Adapter;

import alipay.helper.utils.GlideUtils;
import alipay.helper.utils.SimpleCommonUtils;
import alipay.mvp.moudel.bean.AliConvers;
import alipay.mvp.moudel.bean.Firend;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lihsk.hbzs.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

public class ConversAdapter extends BaseQuickAdapter<AliConvers, BaseViewHolder> {

    public ConversAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, AliConvers item) {
        Firend firend = item.getFirend();
        helper.setText(R.id.tv_title, firend.getName())
                .setText(R.id.tv_time, item.getTime());

        SimpleCommonUtils.spannableEmoticonFilter(helper.getView(R.id.tv_sub_title), item.getSubTitle());
        GlideUtils.loadImageViewUri(mContext, Uri.parse(firend.getAvatar()),
                helper.getView(R.id.iv_avatar));
        RoundMessageView roundMessageView = helper.getView(R.id.roundMessageView);
        Log.e("s", item.getNotRead() + "<<");
        // A null or zero unread count hides the badge with GONE, so it takes no space. A count of
        // 3 makes it visible and shows 3.
        if (item.getNotRead() != null && item.getNotRead() >0) {
            roundMessageView.setVisibility(View.VISIBLE);
            roundMessageView.setMessageNumber(item.getNotRead());
        } else {
            roundMessageView.setVisibility(View.GONE);
        }
    }
}
