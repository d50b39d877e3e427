/*
 * Lets the user type a recharge amount, then adds it straight to the balance of the single stored
 * MyInfo record. After that it shows a loading dialog for a delay from OtherUtils.getRandom() and
 * closes the screen. The text watcher turns the commit button on only while the field is
 * non-empty, and MoneyValueFilter limits what can be typed. A separate dialog lets the user set
 * the text of the bank-card label.
 */
package weChat.ui.activity;

import alipay.helper.MoneyValueFilter;

import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.StringUtils;
import com.lihsk.hbzs.R;

import weChat.dao.DBManager;
import weChat.dao.bean.MyInfo;
import weChat.ui.base.BasePresenter;
import weChat.ui.base.BaseWeChatActivity;
import weChat.utils.OtherUtils;
import weChat.wieght.WePayLoading;

/**
 * The activity acts as the commit button's click listener and the amount field's text watcher,
 * both set up in initData.
 */
public class RechargeActivity extends BaseWeChatActivity implements View.OnClickListener, TextWatcher {
  @BindView(R.id.et_amount) EditText etInput;
  @BindView(R.id.tv_recharge) TextView stvCommit;
  @BindView(R.id.tv_yinhangka) TextView yinhangka;

  @Override protected BasePresenter createPresenter() {
    return null;
  }

  @Override public void initData() {
    super.initData();

    stvCommit.setOnClickListener(this);
    etInput.addTextChangedListener(this);

    // setFilters replaces any filters the layout declared with this single one.
    etInput.setFilters(new InputFilter[] { new MoneyValueFilter() });

    // Starts disabled, and only onTextChanged turns it on, so a click always comes after at least
    // one character was typed.
    stvCommit.setEnabled(false);
  }

  /**
   * Opens a text-input dialog that accepts exactly 8 characters (inputRange 8 to 8); confirming
   * copies the entered text into the yinhangka label.
   */
  public void yinhangka(View view) {
    new MaterialDialog.Builder(this).title("输入银行卡信息")
        .inputType(InputType.TYPE_CLASS_TEXT)
        .inputRange(8, 8)
        .positiveText("确定")
        .negativeText("取消")
        .positiveColor(Color.RED)
        .negativeColor(Color.LTGRAY)
        .input("例:工商银行7979", null, new MaterialDialog.InputCallback() {
          @Override public void onInput(MaterialDialog dialog, CharSequence input) {
            yinhangka.setText(input.toString());
          }
        })
        .show();
  }

  @Override protected int provideContentViewId() {
    return R.layout.weixin_activity_recharge;
  }

  @Override public void onClick(View v) {
    WePayLoading wePayLoading = new WePayLoading(this);
    wePayLoading.show();
    // unique() expects exactly one MyInfo row; the lines below dereference the result without a
    // check.
    MyInfo myInfo = DBManager.getInstance(this).getDaoSession().getMyInfoDao().queryBuilder().unique();
    // Double.valueOf throws NumberFormatException when the text the filter let through is not a
    // valid number.
    Double amount = Double.valueOf(etInput.getText().toString());
    // For example, a balance of 100.0 and an input of "20.5" store 120.5.
    myInfo.setBalance(myInfo.getBalance() + amount);
    DBManager.getInstance(this).getDaoSession().getMyInfoDao().update(myInfo);
    // The balance is saved at once; only the dismissal and finish() wait, posted to the looper of
    // the thread running onClick.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        wePayLoading.dismiss();
        finish();
      }
    }, OtherUtils.getRandom());
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  /**
   * Any non-empty text, even a lone character, enables the commit button; clearing the field
   * disables it again.
   */
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (StringUtils.isEmpty(s)) {
      stvCommit.setEnabled(false);
    } else {
      stvCommit.setEnabled(true);
    }
  }

  @Override public void afterTextChanged(Editable s) {

  }
}
