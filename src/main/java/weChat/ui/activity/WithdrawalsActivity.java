/*
 * Runs a withdrawal screen over a locally stored balance: initData loads the MyInfo row, shows its
 * balance and wires a custom number pad that edits the amount field instead of the system
 * keyboard. The commit button is enabled only while the field holds text. Pressing it shows a
 * loading view for a random delay, checks the amount against the balance, then opens a password
 * popup whose back callback subtracts the amount, saves the row and closes the screen. The
 * whole-balance link sets the stored balance to zero and closes the screen the same way.
 */
package weChat.ui.activity;

import alipay.helper.MoneyValueFilter;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lihsk.hbzs.R;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import weChat.dao.DBManager;
import weChat.dao.bean.MyInfo;
import weChat.ui.base.BasePresenter;
import weChat.ui.base.BaseWeChatActivity;
import weChat.utils.OtherUtils;
import weChat.wieght.PopEnterPassword;
import weChat.wieght.VirtualKeyboardView;
import weChat.wieght.WePayLoading;

public class WithdrawalsActivity extends BaseWeChatActivity implements View.OnClickListener, TextWatcher {


    @BindView(R.id.et_amount)
    EditText etInput;
    @BindView(R.id.tv_recharge)
    TextView stvCommit;
    @BindView(R.id.tv_show_balance)
    TextView showBalance;
    @BindView(R.id.tv_all_balance)
    TextView allBalance;
    @BindView(R.id.tv_yinhangka)
    TextView yinhangka;

    WePayLoading wePayLoading;
    private VirtualKeyboardView virtualKeyboardView;
    private GridView gridView;
    private ArrayList<Map<String, String>> valueList;
    private Animation enterAnim;
    private Animation exitAnim;
    /**
     * Loaded once in initData; both click paths change its balance in memory and then write it
     * back with update.
     */
    MyInfo myInfo;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // Order matters: the animations must exist before the pad's listeners can use them, and
        // initViews assigns virtualKeyboardView, which the next line reads.
        initAnim();
        initViews();
        valueList = virtualKeyboardView.getValueList();
        wePayLoading = new WePayLoading(this);
        stvCommit.setOnClickListener(this);
        etInput.addTextChangedListener(this);
        etInput.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Starts disabled because the field starts empty; onTextChanged switches it from here on.
        stvCommit.setEnabled(false);
        // Requires a MyInfo row to exist, since getBalance is called on the result on the next
        // line.
        myInfo = DBManager.getInstance(this).getDaoSession().getMyInfoDao().queryBuilder().unique();
        // The "0.00" pattern always gives two decimals, e.g. 5 becomes "5.00" and 0.5 becomes
        // "0.50".
        String format = new DecimalFormat("0.00").format(myInfo.getBalance());
        showBalance.setText("当前零钱余额" + format + "元，");
        allBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wePayLoading.show();
                // The balance is zeroed and saved at once; only closing the screen waits for the
                // random delay.
                myInfo.setBalance(0.00);
                DBManager.getInstance(WithdrawalsActivity.this).getDaoSession().getMyInfoDao().update(myInfo);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        wePayLoading.dismiss();
                        finish();
                    }
                }, OtherUtils.getRandom());
            }
        });
    }

    private void initAnim() {
        enterAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        exitAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
    }

    private void initViews() {

        // 屏蔽系统键盘
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            etInput.setInputType(InputType.TYPE_NULL);
        } else {
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(etInput, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        virtualKeyboardView = findViewById(R.id.virtualKeyboardView);
        // The pad's back area hides it with the exit animation; it shows again only through the
        // field's click handler below.
        virtualKeyboardView.getLayoutBack().setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        virtualKeyboardView.startAnimation(exitAnim);
                        virtualKeyboardView.setVisibility(View.GONE);
                    }
                });
        gridView = virtualKeyboardView.getGridView();
        // 设置监听
        gridView.setOnItemClickListener(onItemClickListener);

        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Acts only while the pad is hidden, so tapping the field again does not replay
                // the enter animation.
                if (virtualKeyboardView.getVisibility() == View.GONE) {

                    virtualKeyboardView.setFocusable(true);

                    virtualKeyboardView.setFocusableInTouchMode(true);
                    virtualKeyboardView.startAnimation(enterAnim);
                    virtualKeyboardView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Maps pad positions to edits: 0 to 8 and 10 append that key's "name" text, 9 appends a
     * decimal point, 11 deletes the last character, and higher positions do nothing. Every setText
     * also fires onTextChanged, so the commit button follows the field, and the cursor is moved to
     * the end after each change.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {

            if (position < 11 && position != 9) { // 点击数字按钮
                String amount = etInput.getText().toString().trim();

                amount = amount + valueList.get(position).get("name");

                etInput.setText(amount);

                Editable ea = etInput.getText();
                etInput.setSelection(ea.length());
            } else {
                if (position == 9) {
                    // 点击小数点，只允许输入一个
                    String amount = etInput.getText().toString().trim();

                    // Only one point is allowed: "12" plus the point gives "12.", and a second
                    // point is ignored.
                    if (!amount.contains(".")) {
                        amount = amount + valueList.get(position).get("name");
                        etInput.setText(amount);
                        Editable ea = etInput.getText();
                        etInput.setSelection(ea.length());
                    }
                }

                if (position == 11) {
                    // 点击退格键
                    String amount = etInput.getText().toString().trim();
                    if (amount.length() > 0) {
                        // Drops one character, e.g. "12." becomes "12"; on an empty field nothing
                        // happens.
                        amount = amount.substring(0, amount.length() - 1);
                        etInput.setText(amount);

                        Editable ea = etInput.getText();
                        etInput.setSelection(ea.length());
                    }
                }


            }
        }
    };

    /**
     * Asks for bank card text in a dialog limited to exactly eight characters, and on confirm puts
     * the input into the yinhangka view as it was typed.
     */
    public void yinhangka(View view) {
        new MaterialDialog.Builder(this)
                .title("输入银行卡信息")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(8, 8)
                .positiveText("确定")
                .negativeText("取消")
                .positiveColor(Color.RED)
                .negativeColor(Color.LTGRAY)
                .input(
                        "例:工商银行7979",
                        null,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                yinhangka.setText(input.toString());
                            }
                        }).show();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.weixin_activity_withdeawals;
    }

    /**
     * Registered only on stvCommit in initData, so this runs for the commit button alone.
     */
    @Override
    public void onClick(View v) {
        wePayLoading.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wePayLoading.dismiss();

                // Parsed after the delay, so it uses the field's text at that moment rather than
                // at the tap.
                final Double amount = Double.valueOf(etInput.getText().toString());
                // Equal amounts pass: with a balance of 10 and an amount of 10, the password popup
                // opens.
                if (myInfo.getBalance() < amount) {
                    ToastUtils.showShort("提现金额不能超过余额");

                } else {
                    PopEnterPassword popEnterPassword = new PopEnterPassword(WithdrawalsActivity.this);
                    // "#0.00" keeps a leading zero, e.g. 0.5 → "0.50" and 12 → "12.00".
                    popEnterPassword.setAmount(new DecimalFormat("#0.00").format(amount));
                    popEnterPassword.setOnBackClickListener(new PopEnterPassword.OnBackClickListener() {
                        @Override
                        public void onBackClick() {
                            wePayLoading.show();
                            // amount is final so the callback can use it; a balance of 10.00 minus
                            // 2.50 stores 7.50.
                            myInfo.setBalance(myInfo.getBalance() - amount);
                            DBManager.getInstance(WithdrawalsActivity.this).getDaoSession().getMyInfoDao().update(myInfo);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    wePayLoading.dismiss();
                                    finish();
                                }
                            }, OtherUtils.getRandom());
                        }
                    });
                    // The popup is anchored to the content layout at the bottom center with no
                    // offset.
                    popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        }, OtherUtils.getRandom());

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // StringUtils.isEmpty is true for null or zero length, so text made only of spaces still
        // enables the button.
        if (StringUtils.isEmpty(s)) {
            stvCommit.setEnabled(false);
        } else {
            stvCommit.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
