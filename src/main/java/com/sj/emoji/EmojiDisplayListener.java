package com.sj.emoji;

import android.content.Context;
import android.text.Spannable;

/**
 * Emoji 图片显示回调
 */

public interface EmojiDisplayListener {
    /**
     * @param context               上下文
     * @param spannableStringBuilder 要展示的表情
     * @param key                   key
     * @param start                 start
     * @param end                   end
     * @param emojiSize             emojiSize
     */
    void onEmojiDisplay(Context context,
                        Spannable spannableStringBuilder,
                        String key,
                        int start, int end,
                        int emojiSize);
}
