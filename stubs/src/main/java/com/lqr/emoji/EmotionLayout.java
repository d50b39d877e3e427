// Stand-in for LQREmojiLibrary's EmotionLayout: a panel of emoji that types the picked one into the attached field.
package com.lqr.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmotionLayout extends LinearLayout {

    /**
     * Only these sixteen emoji are offered, with no sticker tab, so onStickerSelected is never
     * called by this stub, unlike the library's panel of emoji and sticker pages.
     */
    private static final int[] EMOJI = {0x1F600, 0x1F602, 0x1F60D, 0x1F618, 0x1F61C, 0x1F622, 0x1F621, 0x1F44D,
            0x1F44F, 0x1F64F, 0x1F339, 0x2764, 0x1F389, 0x1F381, 0x1F4B0, 0x1F37A};

    private EditText editText;
    private IEmotionSelectedListener selectedListener;
    private IEmotionExtClickListener extClickListener;
    private final TextView add;
    private final TextView setting;

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(8);
        for (int code : EMOJI) {
            final String key = new String(Character.toChars(code));
            TextView cell = cell(key);
            cell.setOnClickListener(v -> {
                if (editText != null) {
                    int start = Math.max(editText.getSelectionStart(), 0);
                    editText.getText().insert(start, key);
                }
                if (selectedListener != null) {
                    selectedListener.onEmojiSelected(key);
                }
            });
            grid.addView(cell);
        }
        addView(grid);
        LinearLayout bar = new LinearLayout(context);
        add = cell("+");
        add.setOnClickListener(v -> {
            if (extClickListener != null) {
                extClickListener.onEmotionAddClick(v);
            }
        });
        setting = cell("设置");
        setting.setOnClickListener(v -> {
            if (extClickListener != null) {
                extClickListener.onEmotionSettingClick(v);
            }
        });
        bar.addView(add);
        bar.addView(setting);
        addView(bar);
        setEmotionAddVisiable(false);
        setEmotionSettingVisiable(false);
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(22);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 12, 16, 12);
        return view;
    }

    public void attachEditText(EditText editText) {
        this.editText = editText;
    }

    public void setEmotionSelectedListener(IEmotionSelectedListener listener) {
        selectedListener = listener;
    }

    public void setEmotionExtClickListener(IEmotionExtClickListener listener) {
        extClickListener = listener;
    }

    public void setEmotionAddVisiable(boolean visible) {
        add.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEmotionSettingVisiable(boolean visible) {
        setting.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
