/*
 * Input filter for amount fields. DigitsKeyListener allows only digits and one decimal point, then
 * this filter limits the characters after the point to digits (default 2). It also rejects edits
 * once the existing text is over 12 characters. Returning an empty string drops the typed text;
 * returning the source keeps it.
 */
package alipay.helper;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

import com.blankj.utilcode.util.ToastUtils;

public class MoneyValueFilter extends DigitsKeyListener {
    private static final String TAG = "MoneyValueFilter";

    public MoneyValueFilter() {
        // false, true: no sign allowed, a decimal point allowed.
        super(false, true);
    }

    private int digits = 2;

    public MoneyValueFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
        // A non-null result is the parent's replacement text, which from then on is treated as the
        // whole source range.
        CharSequence out = super.filter(s, start, end, dest, dstart, dend);
        if (out != null) {
            s = out;
            start = 0;
            end = out.length();
        }
        //删除等特殊字符，直接返回
        int len = end - start;
        if (len == 0) {
            return s;
        }

        // A point typed at the start becomes "0.", e.g. "." typed into empty text gives "0.".
        if (s.toString().equals(".") && dstart == 0) {
            s = "0.";
        } else if (!s.toString().equals(".") && dest.toString().equals("0")) {
            s = "";
        } else {
            //判断小数点后是否合法
            int dlen = dest.length();
            if (dlen > 12) {
                ToastUtils.showShort("数值太大！");
                s = "";
                return s;
            }
            //找到小数点的位置
            int dotPos = -1;
            for (int i = 0; i < dstart; i++) {
                char c = dest.charAt(i);
                if (c == '.') {
                    dotPos = i;
                    break;
                }
            }

            if (dotPos >= 0) {
                // 保证小数点后不超过digits个字符
                if (dotPos < dstart) {
                    // Decimals are the characters after the point plus the new ones; e.g. dest
                    // "3.14", dotPos 1, one digit typed: 4-2+1=3 > 2, rejected.
                    if (dlen - (dotPos + 1) + len > digits) {
                        s = "";
                        return s;
                    }
                }
            } else {
                //看输入的数值有没有小数点，而且是不是合法的
                for (int i = start; i < end; i++) {
                    char c = s.charAt(i);
                    if (c == '.') {
                        // When the new text brings a point, decimals are the dest characters after
                        // dend plus the source characters after the point; e.g. dest "12" with the
                        // cursor at the end, typing ".555": 2-2+3=3 > 2, rejected.
                        if (dlen - dend + (end - (i + 1)) > digits) {
                            s = "";
                            return s;
                        }
                        break;
                    }
                }
            }

            // Copies just the start..end range of the source as the accepted text.
            s = new SpannableStringBuilder(s, start, end);
        }
        return s;
    }
}
