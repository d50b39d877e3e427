/*
 * Contract for the chat detail screen. The model stores and deletes chat records, reads the user's
 * own profile and clears cached entities. The view also serves as the chat keyboard's listener for
 * emoji, text, send, recording and side-button events.
 */
package alipay.mvp.contract;

import alipay.baseMvp.contract.BaseContract;
import alipay.mvp.moudel.bean.ConversDetail;
import alipay.mvp.moudel.bean.MineInfo;

import android.view.View;

/**
 * 描述：会话详情契约类
 */
public interface ConversContrat {
    interface ConversView extends BaseContract.IBaseView, ConversContrat.OnChatKeyBoardListener {

    }

    interface ConversMoudel extends BaseContract.IBaseMoudel {
        void addConversDetail(ConversDetail conversDetail);

        MineInfo getMineInfo();

        void updateClean();

        /**
         * Takes a chat record's key, not a position in a list.
         */
        void deleteConvers(Long id);
    }

    /**
     * ConversView extends this interface, so the view itself receives every keyboard callback; the
     * two icon-click methods return a boolean to their caller.
     */
    interface OnChatKeyBoardListener {

        /**
         * 点击自定义表情时
         *
         * @param emojiName 表情名称
         * @param imgName   资源名称
         */
        void onUserDefEmoticonClicked(String emojiName, String imgName);

        /**
         * 键盘高度更改时
         */
        void onKeyboardHeightChanged(int height);

        /**
         * 输入内容变化（包含删除和新增）
         */
        void onInputTextChanged(final String inputText);

        /**
         * 录音按钮状态变化时
         */
        void onRecordingAction(RecordingAction action);

        /**
         * 发送按钮点击
         */
        void onSendButtonClicked(String inputText);

        /**
         * 最左侧按钮点击
         */
        boolean onLeftIconClicked(View v);

        /**
         * 最右侧按钮点击
         */
        boolean onRightIconClicked(View v);

        /**
         * 录音状态
         */
        enum RecordingAction {
            PERMISSION_NOT_GRANTED,
            START,
            COMPLETE,
            CANCELED,
            READY_CANCEL,
            RESTORE
        }
    }
}
