// Stand-in for XhsEmoticonsKeyboard's XhsEmoticonsKeyBoard: chat input bar (voice, text, emoticons, send, more) over a function panel.
package sj.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sj.emoji.EmojiBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

public class XhsEmoticonsKeyBoard extends LinearLayout {
    public static final int FUNC_TYPE_EMOTICON = -1;
    public static final int FUNC_TYPE_APPS = -2;

    private final Button btnVoiceOrText;
    private final Button btnVoice;
    private final EmoticonsEditText etChat;
    private final Button btnSend;
    private final FuncLayout funcLayout;
    private final List<FuncLayout.OnFuncKeyBoardListener> funcListeners = new ArrayList<>();

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        btnVoiceOrText = button(context, "语音");
        btnVoice = button(context, "按住 说话");
        btnVoice.setVisibility(GONE);
        etChat = new EmoticonsEditText(context);
        Button btnFace = button(context, "表情");
        Button btnMultimedia = button(context, "+");
        btnMultimedia.setContentDescription("更多");
        btnSend = button(context, "发送");
        bar.addView(btnVoiceOrText);
        bar.addView(btnVoice, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(etChat, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnFace);
        bar.addView(btnMultimedia);
        // Send and more stay visible side by side; unlike the library, typing text does not swap
        // the more button for the send button.
        bar.addView(btnSend);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        funcLayout = new FuncLayout(context);
        addView(funcLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        btnVoiceOrText.setOnClickListener(v -> {
            boolean toVoice = btnVoice.getVisibility() != VISIBLE;
            reset();
            btnVoice.setVisibility(toVoice ? VISIBLE : GONE);
            etChat.setVisibility(toVoice ? GONE : VISIBLE);
            btnVoiceOrText.setText(toVoice ? "键盘" : "语音");
        });
        btnFace.setOnClickListener(v -> toggleFunc(FUNC_TYPE_EMOTICON));
        btnMultimedia.setOnClickListener(v -> toggleFunc(FUNC_TYPE_APPS));
    }

    private static Button button(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        button.setContentDescription(text);
        return button;
    }

    public EmoticonsEditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    public Button getBtnVoice() {
        return btnVoice;
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        funcListeners.add(listener);
    }

    public void addFuncView(View view) {
        funcLayout.addFuncView(FUNC_TYPE_APPS, view);
    }

    /** The emoticon panel: a grid of the chosen page set over a row of page-set tabs. */
    public void setAdapter(PageSetAdapter adapter) {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(VERTICAL);
        GridView grid = new GridView(getContext());
        LinearLayout tabs = new LinearLayout(getContext());
        panel.addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, dp(200)));
        panel.addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (PageSetEntity pageSet : adapter.getPageSetEntityList()) {
            TextView tab = button(getContext(), pageSet.title);
            tab.setOnClickListener(v -> showPageSet(grid, pageSet));
            tabs.addView(tab);
        }
        if (!adapter.getPageSetEntityList().isEmpty()) {
            showPageSet(grid, adapter.getPageSetEntityList().get(0));
        }
        funcLayout.addFuncView(FUNC_TYPE_EMOTICON, panel);
    }

    /**
     * The whole page set goes into one scrolling grid, without the library's paging by rows and
     * columns.
     */
    private void showPageSet(GridView grid, PageSetEntity pageSet) {
        grid.setNumColumns(pageSet.columns);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // At most one delete cell is added, at the end of the set, instead of one on each
                // page.
                return pageSet.emoticons.size() + (pageSet.showDelBtn ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return position < pageSet.emoticons.size() ? pageSet.emoticons.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = new ImageView(parent.getContext());
                cell.setLayoutParams(new GridView.LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
                cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Object item = getItem(position);
                if (item == null) {
                    cell.setImageResource(android.R.drawable.ic_input_delete);
                    cell.setContentDescription("删除");
                } else if (item instanceof EmojiBean) {
                    cell.setImageResource(((EmojiBean) item).icon);
                } else if (pageSet.imageLoader != null) {
                    try {
                        pageSet.imageLoader.displayImage(((sj.keyboard.data.EmoticonEntity) item).getIconUri(), cell);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getAdapter().getItem(position);
            pageSet.listener.onEmoticonClick(item, pageSet.actionType, item == null);
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void toggleFunc(int key) {
        if (funcLayout.isShowing(key)) {
            reset();
            return;
        }
        hideSoftInput();
        btnVoice.setVisibility(GONE);
        etChat.setVisibility(VISIBLE);
        funcLayout.showFunc(key);
        for (FuncLayout.OnFuncKeyBoardListener listener : funcListeners) {
            listener.OnFuncPop(funcLayout.getHeight());
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etChat.getWindowToken(), 0);
    }

    /** Closes the soft keyboard and any open panel. */
    public void reset() {
        hideSoftInput();
        if (funcLayout.getVisibility() == VISIBLE) {
            funcLayout.hideAll();
            for (FuncLayout.OnFuncKeyBoardListener listener : funcListeners) {
                listener.OnFuncClose();
            }
        }
    }

    /** Back closes an open panel first. */
    public boolean dispatchKeyEventInFullScreen(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && funcLayout.getVisibility() == VISIBLE) {
            reset();
            return true;
        }
        return false;
    }
}
