/*
 * Renders a chat's message history, picking one registered layout per message type and filling it
 * according to that type. The rows are text, voice, image, photo, money-transfer, notification and
 * time. Each bubble row also loads an avatar. Sent rows take the current user's avatar from the
 * model, and received rows take the fixed friend's avatar. Long-click and click listeners on the
 * shared child view ids are attached on every bind, whatever the row's type.
 */
package alipay.mvp.presenter.Adapter;

import alipay.helper.utils.GlideUtils;
import alipay.helper.utils.ImageLoadUtils;
import alipay.helper.utils.SimpleCommonUtils;
import alipay.mvp.contract.ConversContrat;
import alipay.mvp.moudel.bean.ConversDetail;
import alipay.mvp.moudel.bean.Firend;
import alipay.mvp.moudel.bean.MineInfo;
import alipay.mvp.moudel.bean.TransferMoney;
import alipay.mvp.moudel.enums.MessageType;

import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lihsk.hbzs.R;

import java.io.IOException;
import java.util.List;

import sj.keyboard.utils.imageloader.ImageBase;

import weChat.utils.UIUtils;

public class ConversDetailsAdapter extends BaseMultiItemQuickAdapter<ConversDetail, BaseViewHolder> {
    /**
     * Queried on every sent-row bind for the current user's info, so a changed avatar shows up
     * after the rows are rebound.
     */
    ConversContrat.ConversMoudel moudel;
    /**
     * The single conversation partner, used for every received row's avatar.
     */
    Firend firend;

    public ConversDetailsAdapter(List<ConversDetail> data, ConversContrat.ConversMoudel moudel, Firend firend) {
        super(data);
        this.moudel = moudel;
        this.firend = firend;

        // Each message type's view type is mapped to its layout here. convert switches on the
        // literal numbers 0 to 11, so those cases depend on the values getType returns; changing a
        // type value here needs the matching case changed too.
        addItemType(MessageType.SEND_TEXT.getType(), MessageType.SEND_TEXT.getLayoutId());
        addItemType(MessageType.RECEIVE_TEXT.getType(), MessageType.RECEIVE_TEXT.getLayoutId());
        addItemType(MessageType.SEND_VOICE.getType(), MessageType.SEND_VOICE.getLayoutId());
        addItemType(MessageType.RECEIVE_VOICE.getType(), MessageType.RECEIVE_VOICE.getLayoutId());
        addItemType(MessageType.SEND_IMAGE.getType(), MessageType.SEND_IMAGE.getLayoutId());
        addItemType(MessageType.RECEIVE_IMAGE.getType(), MessageType.RECEIVE_IMAGE.getLayoutId());
        addItemType(MessageType.SEND_PHOTO.getType(), MessageType.SEND_PHOTO.getLayoutId());
        addItemType(MessageType.RECEIVE_PHOTO.getType(), MessageType.RECEIVE_PHOTO.getLayoutId());
        addItemType(MessageType.SEND_TRANSFERMONEY.getType(), MessageType.SEND_TRANSFERMONEY.getLayoutId());
        addItemType(MessageType.RECEIVE_TRANSFERMONEY.getType(), MessageType.RECEIVE_TRANSFERMONEY.getLayoutId());
        addItemType(MessageType.NOTIFICATION.getType(), MessageType.NOTIFICATION.getLayoutId());
        addItemType(MessageType.TIME.getType(), MessageType.TIME.getLayoutId());

    }

    @Override
    protected void convert(BaseViewHolder helper, ConversDetail item) {
        // Registered on every row regardless of type, so child-click handlers get events from
        // text, transfer, notification and time views; rl_transfer receives both a click and a
        // long click.
        helper.addOnLongClickListener(R.id.tvText);
        helper.addOnLongClickListener(R.id.rl_transfer);
        helper.addOnClickListener(R.id.rl_transfer);
        helper.addOnLongClickListener(R.id.tvNotification);
        helper.addOnLongClickListener(R.id.tv_time);
        // Even cases are sent messages that call initMine, and odd cases 1 to 9 are received ones
        // that call initFriend. Cases 10 and 11 have no avatar, and a view type outside 0 to 11
        // leaves the row untouched.
        switch (helper.getItemViewType()) {
            case 0:
                setContent(helper.getView(R.id.tvText), item.getContent());
                initMine(helper);
                break;
            case 1:
                setContent(helper.getView(R.id.tvText), item.getContent());
                initFriend(helper);
                break;
            case 2:
                // Voice length is shown with a seconds mark, so 12 becomes 12''.
                helper.setText(R.id.tv_voice_time, item.getVoiceTime() + "''");
                setVoice(helper, item);
                initMine(helper);
                break;
            case 3:
                helper.setText(R.id.tv_voice_time, item.getVoiceTime() + "''");
                setVoice(helper, item);
                initFriend(helper);
                break;
            case 4:
                ImageView iv_send = helper.getView(R.id.iv_image);
                disPlayImageView(iv_send, item);

                initMine(helper);
                break;
            case 5:
                ImageView iv_receive = helper.getView(R.id.iv_image);
                disPlayImageView(iv_receive, item);
                initFriend(helper);
                break;
            case 6:
                initMine(helper);
                setPhoto(helper, item);
                break;
            case 7:
                initFriend(helper);
                setPhoto(helper, item);
                break;
            case 8:
                initMine(helper);
                setTransferMoney(helper, item);
                break;
            case 9:
                initFriend(helper);
                setTransferMoney(helper, item);
                break;
            case 10:
                initNotification(helper, item);
                break;
            case 11:
                initTime(helper, item);
                break;
        }
    }

    private void initTime(BaseViewHolder helper, ConversDetail item) {
        helper.setText(R.id.tv_time, item.getContent());
    }

    private void initNotification(BaseViewHolder helper, ConversDetail item) {
        SpannableString spannableString = new SpannableString(item.getNotification());
        // Colours from index 6 to the end, so the first six characters keep the default colour.
        // The notification text must be at least six characters long, because setSpan rejects a
        // start beyond the length.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4D96CD")), 6, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.tvNotification, spannableString);
    }

    private void setTransferMoney(BaseViewHolder helper, ConversDetail item) {
        TransferMoney transferMoney = item.getTransferMoney();
        // Concatenating with an empty string turns the instruction into text even when it is null.
        // The amount is suffixed with 元.
        helper.setText(R.id.tv_remark, "" + transferMoney.getInstruction())
                .setText(R.id.tv_amount, transferMoney.getAccount() + "元");
    }

    private void setVoice(BaseViewHolder helper, ConversDetail item) {
        TextView tvText = helper.getView(R.id.tvText);

        int time = 60;
        int widthMAX = ScreenUtils.getScreenWidth() / 2;
        // The bubble grows linearly with duration, capped at 60 seconds, using integer division.
        // On a 1080-pixel screen, widthMAX is 540 and each second adds 9 pixels, so a 20-second
        // clip adds 180. Anything of 60 seconds or more adds the full 540.
        int imgWidth = widthMAX / time * (item.getVoiceTime() <= time ? item.getVoiceTime() : time);
        ViewGroup.LayoutParams params = tvText.getLayoutParams();
        // An 80dp base keeps very short clips visibly wide before the duration width is added.
        params.width = UIUtils.dip2Px(80) + imgWidth;
        tvText.setLayoutParams(params);
    }

    private void initFriend(BaseViewHolder helper) {
        // A null avatar skips loading instead of handing null to Uri.parse.
        if (firend.getAvatar() != null) {
            GlideUtils.loadImageViewUri(mContext, Uri.parse(firend.getAvatar()),
                    helper.getView(R.id.iv_friend_avatar));
        }
    }

    private void initMine(BaseViewHolder helper) {
        MineInfo mineInfo = moudel.getMineInfo();
        if (mineInfo.getAvatar() != null) {
            GlideUtils.loadImageViewUri(mContext, Uri.parse(mineInfo.getAvatar()),
                    helper.getView(R.id.iv_mine_avatar));
        }
    }

    public void setContent(TextView tv_content, String content) {
        SimpleCommonUtils.spannableEmoticonFilter(tv_content, content);
    }

    public void disPlayImageView(ImageView view, ConversDetail bean) {

        try {
            // A file-scheme image has its scheme stripped and the bare path loaded with Glide. Any
            // other scheme goes to ImageLoadUtils. If ofUri or crop throws, the trace is printed
            // and the view is left as it was.
            if (ImageBase.Scheme.FILE == ImageBase.Scheme.ofUri(bean.getImage())) {
                String filePath = ImageBase.Scheme.FILE.crop(bean.getImage());
                Glide.with(mContext).load(filePath).into(view);
            } else {
                ImageLoadUtils.getInstance(mContext).displayImage(bean.getImage(), view);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setPhoto(BaseViewHolder helper, ConversDetail bean) {
        // setGone with false hides iv_image, so photo rows show only iv_Photo.
        helper.setGone(R.id.iv_image, false);
        if (bean.getImage() != null) {
            GlideUtils.loadImageViewUri(mContext, Uri.parse(bean.getImage()),
                    helper.getView(R.id.iv_Photo));
        }
    }

}
