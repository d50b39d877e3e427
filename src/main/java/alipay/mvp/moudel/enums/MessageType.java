/*
 * Lists the kinds of row a chat screen can show, pairing each with a numeric type code and the
 * layout resource used to inflate it.
 */
package alipay.mvp.moudel.enums;

import com.lihsk.hbzs.R;

public enum MessageType {
    SEND_TEXT(0, R.layout.zhifubao_item_text_send),
    RECEIVE_TEXT(1, R.layout.zhifubao_item_text_receive),
    SEND_VOICE(2, R.layout.zhifubao_item_voice_send),
    RECEIVE_VOICE(3, R.layout.zhifubao_item_voice_receive),
    SEND_IMAGE(4, R.layout.zhifubao_item_image_send),
    RECEIVE_IMAGE(5, R.layout.zhifubao_item_image_receive),
    /**
     * Photo rows reuse the image send and receive layouts, so only the type code tells them apart
     * from image rows.
     */
    SEND_PHOTO(6, R.layout.zhifubao_item_image_send),
    RECEIVE_PHOTO(7, R.layout.zhifubao_item_image_receive),
    SEND_TRANSFERMONEY(8, R.layout.zhifubao_item_transfer_send),
    RECEIVE_TRANSFERMONEY(9, R.layout.zhifubao_item_transfer_receive),
    NOTIFICATION(10, R.layout.xm_ali_notification),
    TIME(11, R.layout.xm_ali_time);
    private int layoutId;
    private int type;

    /**
     * Arguments come as type code first, then layout, the reverse of the field order above.
     */
    MessageType(int type, int layoutId) {
        this.layoutId = layoutId;
        this.type = type;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getType() {
        return type; }
}
