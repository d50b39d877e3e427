/*
 * Renders a chat session as a multi-type list: the constructor maps numeric SessionBean item types
 * to layouts, and convert fills each row by its type. Sent message types are 10, 12, 15, 16 and
 * 17, their received forms add 10, and 13, 14 and 18 are notice rows. Sent rows take the avatar
 * from myInfo and received rows from convers, both supplied through setters. Display options come
 * from one Config row read in the constructor. Long presses on bubbles and taps on red_pack go to
 * the adapter's child listeners.
 */
package weChat.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lihsk.hbzs.R;
import com.lqr.emoji.MoonUtils;
import com.seltanix.photomanager.bean.Config;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.utils.DensityUtil;

import java.util.List;

import weChat.dao.bean.Convers;
import weChat.dao.bean.MyInfo;
import weChat.dao.bean.SessionBean;
import weChat.utils.ImageUtils;
import weChat.utils.UIUtils;

public class SessionRecycleAdapter extends BaseMultiItemQuickAdapter<SessionBean, BaseViewHolder> {

    /**
     * Layout resources for each row kind; the constructor pairs each one with a numeric type.
     */
    private static final int TIME_NOTIFICATION = R.layout.xiangmu_time_notification;
    private static final int SEND_TEXT = R.layout.xiangmu_text_send;
    private static final int SEND_RED_PACKET = R.layout.xiangmu_red_packet_send;
    private static final int SEND_VOICE = R.layout.xm_audio_send;
    private static final int SEND_IMAGE = R.layout.xm_image_send;
    private static final int SEND_TRANSFER = R.layout.xiangmu_transfer_send;
    private static final int RECEIVE_TEXT = R.layout.xiangmu_text_receive;
    private static final int RECEIVE_RED_PACKET = R.layout.xiangmu_red_packet_receive;
    private static final int OPEN_PACKET = R.layout.xm_red_notification;
    private static final int RECEIVE_VOICE = R.layout.xm_audio_receive;
    private static final int RECEIVE_TRANSFER = R.layout.xiangmu;
    private static final int RECEIVE_IMAGE = R.layout.xm_image_receive;
    private static final int RECALL_NOTIFICATION = R.layout.item_notification;

    /**
     * The other party, read for received avatars and for the default sent-transfer greeting; it
     * stays null until setConvers is called.
     */
    private Convers convers;
    private MyInfo myInfo;
    /**
     * Fetched once in the constructor; convert and the helpers dereference it on every bind.
     */
    Config config;

    /**
     * Supplies the asset fonts and serves as the Glide context for avatars.
     */
    Activity activity;

    public SessionRecycleAdapter(List<SessionBean> data, Activity activity) {
        super(data);
        this.activity = activity;
        // greenDAO's unique() yields null when the table is empty and throws on more than one row,
        // so exactly one Config row must exist before this adapter is built.
        config = GreenDaoHelper.getDaoSession().getConfigDao().queryBuilder().unique();
        // Each call ties the value a SessionBean reports as its item type to a layout; a sent type
        // plus 10 gives its received form, as with 12 and 22 for red packets.
        addItemType(13, RECALL_NOTIFICATION);
        addItemType(18, TIME_NOTIFICATION);
        addItemType(10, SEND_TEXT);
        addItemType(20, RECEIVE_TEXT);
        addItemType(12, SEND_RED_PACKET);
        addItemType(22, RECEIVE_RED_PACKET);
        addItemType(14, OPEN_PACKET);
        addItemType(15, SEND_TRANSFER);
        addItemType(25, RECEIVE_TRANSFER);
        addItemType(16, SEND_VOICE);
        addItemType(26, RECEIVE_VOICE);
        addItemType(17, SEND_IMAGE);
        addItemType(27, RECEIVE_IMAGE);
    }


    /**
     * Runs on every bind, including reused holders: it hides the time view, registers listeners,
     * then fills views by the holder's item type. A type with no case below gets only that common
     * setup.
     */
    @Override
    protected void convert(BaseViewHolder helper, SessionBean item) {
        initDate(helper, item);
        // These ids are registered on every row whatever its type, so one long-press listener
        // covers text, notices, packets, audio and images.
        helper.addOnLongClickListener(R.id.tvText);
        helper.addOnLongClickListener(R.id.tvNotification);
        helper.addOnLongClickListener(R.id.tv_Time_Not);
        helper.addOnLongClickListener(R.id.ll_red_pack);
        helper.addOnLongClickListener(R.id.red_pack);
        helper.addOnLongClickListener(R.id.rlAudio);
        helper.addOnLongClickListener(R.id.bubble_image);

        // Only red_pack reports plain taps, and both the red-packet and the transfer bubbles use
        // it.
        helper.addOnClickListener(R.id.red_pack);

        switch (helper.getItemViewType()) {
            case 13:
                // When getWeChatTimeIsBlack is true the alternate background with black text is
                // used, otherwise the default background with white text; cases 14 and 18 apply
                // the same pair.
                helper.setBackgroundRes(R.id.tvNotification, config.getWeChatTimeIsBlack() ? R.drawable.shape_notification_change_bg : R.drawable.shape_notification_bg);
                helper.setTextColor(R.id.tvNotification, config.getWeChatTimeIsBlack() ? Color.BLACK : Color.WHITE);
                // Notice rows show getNotic, while time rows (18) show getText.
                helper.setText(R.id.tvNotification, item.getNotic());
                break;
            case 14:
                helper.setBackgroundRes(R.id.ll_hongbao_bg, config.getWeChatTimeIsBlack() ? R.drawable.shape_notification_change_bg : R.drawable.shape_notification_bg);
                helper.setTextColor(R.id.open_packet_message, config.getWeChatTimeIsBlack() ? Color.BLACK : Color.WHITE);
                helper.setText(R.id.open_packet_message, item.getNotic());
                break;
            case 18: //时间
                helper.setBackgroundRes(R.id.tv_Time_Not, config.getWeChatTimeIsBlack() ? R.drawable.shape_notification_change_bg : R.drawable.shape_notification_bg);
                helper.setTextColor(R.id.tv_Time_Not, config.getWeChatTimeIsBlack() ? Color.BLACK : Color.WHITE);
                helper.setText(R.id.tv_Time_Not, item.getText());
                break;

            //自己发送信息
            case 10: //自己文字
                // The Config text size is read in sp, because setTextSize(float) uses scaled
                // pixels.
                initTextSize(helper);
                // Content is set on tvText through MoonUtils instead of setText.
                MoonUtils.identifyFaceExpression(mContext, (TextView) helper.getView(R.id.tvText), item.getContent(),
                        0);
                initMyInfo(helper);
                break;
            case 12: //自己 发送 红包
                helper.setText(R.id.tvRedPacketGreeting, item.getRedPacket().getContent());
                // The open flag picks the label and also chooses between the selected and plain
                // bubble and icon art; the unopened label here differs from the one in case 22.
                helper.setText(R.id.tvOpen, item.getRedPacket().getOpen() ? "红包已领取" : "查看红包");
                helper.setBackgroundRes(R.id.red_pack, item.getRedPacket().getOpen() ? R.mipmap.wx_transfer_own_sel : R.mipmap.wx_transfer_own);
                helper.setBackgroundRes(R.id.iv_hongbao, item.getRedPacket().getOpen() ? R.mipmap.ic_hongbao_2 : R.mipmap.ic_hongbao_1);
                initMyInfo(helper);
                break;
            case 15: //自己 发送 转账
                TextView tvOpen = helper.getView(R.id.tvOpen);
                // A new Typeface is built from the bundled asset on every bind of this row, and
                // the amount is prefixed with ¥, so 88.00 shows as ¥88.00.
                Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/WeChatSansStd-Bold.ttf");
                tvOpen.setTypeface(tf);
                helper.setText(R.id.tvOpen, "¥" + item.getTransfer().getAmount());
                // This is a nested choice. If opened, getIsSend picks one of two settled labels.
                // If not opened and the content is empty, the fallback label is joined to
                // convers.getName(), so convers must be set before such a row binds. Otherwise the
                // content itself is shown.
                helper.setText(R.id.tvRedPacketGreeting, item.getTransfer().getOpen() ? item.getTransfer().getIsSend() ? "已被领取" : "已收钱" : TextUtils.isEmpty(item.getTransfer().getContent())
                        ? "转账给" + convers.getName() : item.getTransfer().getContent());
                helper.setBackgroundRes(R.id.red_pack, item.getTransfer().getOpen() ? R.mipmap.wx_transfer_own_sel : R.mipmap.wx_transfer_own);
                helper.setBackgroundRes(R.id.iv_zhuanzhang, item.getTransfer().getOpen() ? R.mipmap.ic_shouqian : R.mipmap.ic_zhuanzhang_2);
                initMyInfo(helper);
                break;

            case 16: //自己 发送 语音
                // initVoice sizes the bubble from the seconds stored in content.
                initVoice(helper, item);
                initMyInfo(helper);
                break;
            case 17: //自己 发送 图片

                initMyInfo(helper);
                // Content holds the image location as a string, which is parsed with Uri.parse.
                final ImageView bivPic = helper.getView(R.id.bubble_image);

                Glide.with(mContext)
                        .load(Uri.parse(item.getContent()))
                        .asBitmap()
                        .into(new ViewTarget<ImageView, Bitmap>(bivPic) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // The loaded bitmap goes through ImageUtils.compressScale before
                                // display. bivPic is final so the callback can reach it. A target
                                // on the view cancels the load the recycled row still had running.
                                Bitmap bitmap = ImageUtils.compressScale(resource);
                                bivPic.setImageBitmap(bitmap);
                            }
                        });
                break;

            //别人发送信息
            case 20:  //别人 文字
                initTextSize(helper);
                MoonUtils.identifyFaceExpression(mContext, (TextView) helper.getView(R.id.tvText), item.getContent(),
                        0);

                // Received text uses the convers avatar rather than myInfo.
                initConvers(helper);

                break;
            case 22: //别人发送 红包
                helper.setText(R.id.tvRedPacketGreeting, item.getRedPacket().getContent());
                // Same as case 12 but with the other-side bubble art and a different label for an
                // unopened packet.
                helper.setText(R.id.tvOpen, item.getRedPacket().getOpen() ? "红包已领取" : "领取红包");
                helper.setBackgroundRes(R.id.red_pack, item.getRedPacket().getOpen() ? R.mipmap.wx_transfer_other_sel : R.mipmap.wx_transfer_other);
                helper.setBackgroundRes(R.id.iv_hongbao, item.getRedPacket().getOpen() ? R.mipmap.ic_hongbao_2 : R.mipmap.ic_hongbao_1);
                initConvers(helper);

                break;
            case 25: //别人 发送 转账
                TextView tvOpens = helper.getView(R.id.tvOpen);
                Typeface tfs = Typeface.createFromAsset(activity.getAssets(), "fonts/WeChatSansStd-Bold.ttf");
                tvOpens.setTypeface(tfs);

                helper.setText(R.id.tvOpen, "¥" + item.getTransfer().getAmount());
                // Like case 15, but the empty-content fallback is a fixed label, so this case
                // never reads convers.
                helper.setText(R.id.tvRedPacketGreeting, item.getTransfer().getOpen() ? item.getTransfer().getIsSend() ? "已被领取" : "已收钱" : TextUtils.isEmpty(item.getTransfer().getContent()) ?
                        "转账给你" : item.getTransfer().getContent());
                helper.setBackgroundRes(R.id.red_pack, item.getTransfer().getOpen() ? R.mipmap.wx_transfer_other_sel : R.mipmap.wx_transfer_other);
                helper.setBackgroundRes(R.id.iv_zhuanzhang, item.getTransfer().getOpen() ? R.mipmap.ic_shouqian : R.mipmap.ic_zhuanzhang_2);
                initConvers(helper);
                break;

            case 26: //别人 发送 语音
                initVoice(helper, item);
                initConvers(helper);
                break;
            case 27: //别人 发送 图片
                // Same bitmap path as case 17, applied to the received layout.
                initConvers(helper);

                final ImageView bivPics = helper.getView(R.id.bubble_image);

                Glide.with(mContext)
                        .load(Uri.parse(item.getContent()))
                        .asBitmap()
                        .into(new ViewTarget<ImageView, Bitmap>(bivPics) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                Bitmap bitmap = ImageUtils.compressScale(resource);
                                bivPics.setImageBitmap(bitmap);
                            }
                        });
                break;
        }
    }

    /**
     * Only the text cases call this, so other rows keep the text size from their layout.
     */
    private void initTextSize(BaseViewHolder helper) {
        TextView textView = helper.getView(R.id.tvText);
        textView.setTextSize(config.getTextSize());
    }

    /**
     * Content must be a decimal integer of seconds; otherwise Integer.parseInt throws
     * NumberFormatException.
     */
    private void initVoice(BaseViewHolder helper, SessionBean item) {
        int width = 120;
        //屏幕的宽度除以3再除以120，再乘以输入的秒数，得到语音条增加的长度
        int progress = DensityUtil.getWidth() / 3 / width * Integer.parseInt(item.getContent());
        // The label is the seconds followed by two apostrophes, for example 10''.
        RelativeLayout rlAudio = helper.setText(R.id.tvDuration, Integer.parseInt(item.getContent()) + "''")
                .getView(R.id.rlAudio);
        // When getWeChatBgIsDrak is true the voice_writer colour is used, otherwise voice_defult.
        helper.setTextColor(R.id.tvDuration, config.getWeChatBgIsDrak() ? ContextCompat.getColor(mContext, R.color.voice_writer) : ContextCompat.getColor(mContext, R.color.voice_defult));
        ViewGroup.LayoutParams params = rlAudio.getLayoutParams();
        //设置长度
        params.width = UIUtils.dip2Px(65) + UIUtils.dip2Px(progress);
        rlAudio.setLayoutParams(params);
    }

    /**
     * Ignores the item and hides tvTime on every row with setGone(false), so time is shown only by
     * type 18 rows.
     */
    private void initDate(BaseViewHolder helper, SessionBean item) {
        helper.setGone(R.id.tvTime, false);
    }


    /**
     * Loads the other party's avatar into ivAvatar with the activity as the Glide context; when
     * convers is null nothing is loaded.
     */
    private void initConvers(BaseViewHolder helper) {
        if (convers != null) {
            Glide.with(activity)
                    .load(Uri.parse(convers.getAvatar()))
                    .into((ImageView) helper.getView(R.id.ivAvatar));
        }
    }

    /**
     * Loads the local user's avatar from myInfo in the same way.
     */
    private void initMyInfo(BaseViewHolder helper) {
        if (myInfo != null) {
            Glide.with(activity)
                    .load(Uri.parse(myInfo.getAvatar()))
                    .into((ImageView) helper.getView(R.id.ivAvatar));
        }
    }

    /**
     * Rows already bound keep their old avatar until the adapter rebinds them.
     */
    public void setConvers(Convers convers) {
        this.convers = convers;
    }

    /**
     * Same rule as setConvers; every sent-message row reads this value.
     */
    public void setMyInfo(MyInfo myInfo) {
        this.myInfo = myInfo;
    }

}
