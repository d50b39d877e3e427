/*
 * Builds the emoticon keyboard's two pages from DefEmoticons.sEmojiArray and turns emoji
 * characters into image spans. An edit field runs showEmoji after each change, and a text view
 * runs it when its content is set. showEmoji clears old image spans, then checks every code point
 * against the emoji list.
 */
package alipay.helper.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.seltanix.photomanager.base.Constants;
import com.sj.emoji.DefEmoticons;
import com.sj.emoji.EmojiBean;
import com.sj.emoji.EmojiDisplayListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.utils.imageloader.ImageBase;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * The chat keyboard's emoticons: the emoji page and the big-image page from DefEmoticons, and
 * emoji shown as images in texts.
 */
public class SimpleCommonUtils {
    private static final int BIG_EMOTICON_COUNT = 16;

    /**
     * Scans the emoji list linearly for a key equal to the text. The first match becomes a square
     * ImageSpan of emojiSize over start..end; no match leaves the text unchanged.
     */
    private static final EmojiDisplayListener EMOJI_DISPLAY = (context, spannable, key, start, end, emojiSize) -> {
        for (EmojiBean bean : DefEmoticons.sEmojiArray) {
            if (bean.emoji.equals(key)) {
                Drawable drawable = context.getResources().getDrawable(bean.icon);
                drawable.setBounds(0, 0, emojiSize, emojiSize);
                spannable.setSpan(new ImageSpan(drawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return;
            }
        }
    };

    public static void initEmoticonsEditText(EmoticonsEditText etContent) {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showEmoji(etContent.getContext(), s, (int) etContent.getTextSize());
            }
        });
    }

    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener emoticonClickListener) {
        PageSetAdapter adapter = new PageSetAdapter();
        List<EmojiBean> emoji = Arrays.asList(DefEmoticons.sEmojiArray);
        adapter.add(new PageSetEntity("表情", emoji, 7, true, Constants.EMOTICON_CLICK_TEXT, emoticonClickListener, null));
        List<EmoticonEntity> big = new ArrayList<>();
        // The big page reuses the first 16 emoji. subList throws IndexOutOfBoundsException if the
        // list is shorter.
        for (EmojiBean bean : emoji.subList(0, BIG_EMOTICON_COUNT)) {
            String name = context.getResources().getResourceEntryName(bean.icon);
            // Each icon's resource entry name is wrapped as a drawable URI. ImageLoadUtils, given
            // as this page's loader, resolves it back to a mipmap by name.
            big.add(new EmoticonEntity(ImageBase.Scheme.DRAWABLE.toUri(name), bean.emoji));
        }
        adapter.add(new PageSetEntity("大表情", big, 4, false, Constants.EMOTICON_CLICK_BIGIMAGE, emoticonClickListener,
                ImageLoadUtils.getInstance(context)));
        return adapter;
    }

    /** Deletes what stands before the cursor: one character, or one emoji whole. */
    public static void delClick(EditText editText) {
        int end = editText.getSelectionStart();
        Editable text = editText.getText();
        // getSelectionStart is -1 with no cursor and 0 at the start of the text; nothing is
        // deleted in either case.
        if (end <= 0) {
            return;
        }
        // Stepping back one code point keeps a surrogate pair whole. For a two-char emoji ending
        // at index 5, the range 3..5 is deleted.
        text.delete(Character.offsetByCodePoints(text, end, -1), end);
    }

    public static void spannableEmoticonFilter(TextView tvContent, String content) {
        if (content == null) {
            tvContent.setText(null);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        showEmoji(tvContent.getContext(), builder, (int) tvContent.getTextSize());
        tvContent.setText(builder);
    }

    private static void showEmoji(Context context, Spannable text, int size) {
        // Old image spans are removed first, so repeated runs on the same Editable do not stack
        // spans.
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            text.removeSpan(span);
        }
        for (int i = 0; i < text.length(); ) {
            // Steps by code point, so a single supplementary-plane emoji is looked up as one key.
            // A sequence of several code points is looked up piece by piece.
            int next = Character.offsetByCodePoints(text, i, 1);
            EMOJI_DISPLAY.onEmojiDisplay(context, text, text.subSequence(i, next).toString(), i, next, size);
            i = next;
        }
    }
}
