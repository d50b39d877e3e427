/*
 * Builds its whole layout in code: a title, the amount line, six grey boxes in a row and a
 * VirtualKeyboardView beneath them. Keypad grid clicks build the password in a StringBuilder, and
 * after each key the boxes are redrawn as dots based on its length. Reaching six characters calls
 * inputFinish, which closes the sheet and calls the back listener. The keypad's back area closes
 * the sheet without calling the listener.
 */
package weChat.wieght;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Pay-password sheet: the amount, six boxes and a number pad. When the sixth digit is entered the
 * sheet closes and the back listener is told that entry is done.
 */
public class PopEnterPassword extends PopupWindow implements OnPasswordInputFinish {
    private final TextView tvAmount;
    /**
     * The array length, 6, is also the password's length limit and the count that triggers
     * inputFinish.
     */
    private final TextView[] boxes = new TextView[6];
    private final StringBuilder password = new StringBuilder();
    private OnBackClickListener onBackClickListener;

    public PopEnterPassword(Activity context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title);
        tvAmount = new TextView(context);
        tvAmount.setGravity(Gravity.CENTER);
        tvAmount.setTextSize(28);
        root.addView(tvAmount);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(32, 24, 32, 24);
        for (int i = 0; i < boxes.length; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setBackgroundColor(Color.rgb(0xED, 0xED, 0xED));
            // A zero width with weight 1 splits the row evenly among the six boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 120, 1);
            params.setMargins(4, 0, 4, 0);
            row.addView(boxes[i], params);
        }
        root.addView(row);
        final VirtualKeyboardView keyboard = new VirtualKeyboardView(context, null);
        keyboard.getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        keyboard.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 11 removes the last character and does nothing when the password is
                // empty. Position 9 adds nothing. Any other position appends that key's "name"
                // value from the keyboard's list.
                if (position == 11) {
                    if (password.length() > 0) {
                        password.deleteCharAt(password.length() - 1);
                    }
                } else if (position != 9 && password.length() < boxes.length) {
                    password.append(keyboard.getValueList().get(position).get("name"));
                }
                // Every box is redrawn each time. For example, with three characters, boxes 0 to 2
                // show a dot and boxes 3 to 5 are blank.
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].setText(i < password.length() ? "●" : "");
                }
                if (password.length() == boxes.length) {
                    inputFinish(password.toString());
                }
            }
        });
        root.addView(keyboard);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setAmount(String amount) {
        tvAmount.setText("¥" + amount);
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    @Override
    public void inputFinish(String password) {
        dismiss();
        if (onBackClickListener != null) {
            onBackClickListener.onBackClick();
        }
    }

    public interface OnBackClickListener {
        void onBackClick();
    }
}
