/*
 * A compound top bar inflated from alipay_actionbar. Each setter only stores a value and returns
 * the bar for chaining, and nothing on screen changes until build() copies the stored values to
 * the title, the two icons and the background. build() reapplies every field each time, so calling
 * it again after one more setter keeps the earlier settings.
 */
package alipay.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lihsk.hbzs.R;

/**
 * The composer's top bar: back icon, centre title and an optional right icon (iv_setting). The
 * setters collect the look, build() applies it; taps on either icon go to the bar listener.
 */
public class AliPayActionBar extends RelativeLayout {
    private final ImageView ivBack;
    private final TextView tvTitle;
    private final ImageView ivSetting;
    private String centerText;
    /**
     * 0 means there is no right icon, and build() then hides iv_setting.
     */
    private int rightIcon;
    /**
     * This back icon is used unless setLeftIco changes it.
     */
    private int leftIcon = R.drawable.ali_back_white;
    /**
     * Boxed so that null means "not set", in which case build() leaves the colour from the
     * inflated layout untouched.
     */
    private Integer barColor;
    private Integer centerTextColor;

    public AliPayActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.alipay_actionbar, this, true);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_bar_title);
        ivSetting = findViewById(R.id.iv_setting);
    }

    /**
     * One listener serves both icons, so it has to compare view ids, as
     * BaseCommAliPayActivity.onBarClick does with iv_back.
     */
    public void setOnBarClickListener(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
        ivSetting.setOnClickListener(listener);
    }

    public AliPayActionBar setCenterText(String text) {
        centerText = text;
        return this;
    }

    public AliPayActionBar setRightIcon(int resId) {
        rightIcon = resId;
        return this;
    }

    public AliPayActionBar setLeftIco(int resId) {
        leftIcon = resId;
        return this;
    }

    public AliPayActionBar setBackgroundBarColor(int color) {
        barColor = color;
        return this;
    }

    public AliPayActionBar setCenterTextColor(int color) {
        centerTextColor = color;
        return this;
    }

    public AliPayActionBar build() {
        tvTitle.setText(centerText);
        ivBack.setImageResource(leftIcon);
        // For example, rightIcon 0 hides the icon and leaves its image alone, while a non-zero id
        // makes it visible with that drawable.
        ivSetting.setVisibility(rightIcon == 0 ? GONE : VISIBLE);
        if (rightIcon != 0) {
            ivSetting.setImageResource(rightIcon);
        }
        if (barColor != null) {
            setBackgroundColor(barColor);
        }
        if (centerTextColor != null) {
            tvTitle.setTextColor(centerTextColor);
        }
        return this;
    }
}
