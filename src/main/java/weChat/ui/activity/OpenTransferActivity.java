/*
 * Shows the details of one transfer from data passed in the launching intent: a Transfer, a type
 * code and a name. initData formats the amount to two decimals in a font from the app's assets,
 * prints the send and receive times, and then picks one of two receipt texts. The choice crosses
 * the sender flag with the type, so a sent transfer of type 15 and a received one of type 25 get
 * the same text, and the other two pairs get the other. No presenter is created for this screen.
 */
package weChat.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.lihsk.hbzs.R;

import java.text.DecimalFormat;

import weChat.dao.bean.Transfer;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.presenter.SendRedPeakAtPresenter;
import weChat.ui.view.ISendRedPeakAtView;

public class OpenTransferActivity extends BaseWeChatActivity<ISendRedPeakAtView, SendRedPeakAtPresenter> implements ISendRedPeakAtView {
  @BindView(R.id.tv_hint) TextView tvHint;
  @BindView(R.id.tv_money) TextView tvMoney;
  @BindView(R.id.tv_sendTime) TextView tvSendTime;
  @BindView(R.id.tv_openTime) TextView tvOpenTime;
  @BindView(R.id.tv_save_hint) TextView tvSaveHint;
  /**
   * initData reads it without a null check, so the "transfer" extra must be present.
   */
  Transfer transfer;
  /**
   * Only 15 and 25 change the receipt text; any other value, including the default 0, leaves
   * tvHint and tvSaveHint as the layout sets them.
   */
  int type;
  String name;

  @Override protected SendRedPeakAtPresenter createPresenter() {
    return null;
  }

  @Override protected int provideContentViewId() {
    return R.layout.activity_open_transfer;
  }

  @Override public void initView() {
    mToolbarTitle.setText("交易详情");
  }

  @Override public void initData() {
    transfer = (Transfer) getIntent().getSerializableExtra("transfer");
    type = getIntent().getIntExtra("type", 0);
    name = getIntent().getStringExtra("name");
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    // The amount is stored as a string; "12.5" parses to 12.5 and formats as "12.50", while a
    // non-numeric string throws NumberFormatException.
    String money = decimalFormat.format(Float.parseFloat(transfer.getAmount()));
    tvMoney.setText("\u00A5" + money);
    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/WeChatSansStd-Medium.ttf");
    tvMoney.setTypeface(tf);
    tvSendTime.setText("转账时间： " + transfer.getSendTime());
    tvOpenTime.setText("收钱时间： " + transfer.getOpenTime());
    // which receipt text is shown depends on the sending side and the message type
    if (transfer.getIsSend()) {
      if (type == 15) {
        yiShouQian();
      } else if(type == 25){
        yiShouQianChaKan();
      }
    } else if (!transfer.getIsSend()) {
      if (type == 15) {
        yiShouQianChaKan();
      } else if(type == 25){
        yiShouQian();
      }
    }
  }

  /**
   * The hint carries no name here; the save hint is a span coloured #576B95 that covers all four
   * characters, 0 to 4.
   */
  private void yiShouQianChaKan() {
    tvHint.setText("已收钱");
    SpannableStringBuilder builder = new SpannableStringBuilder("查看零钱");
    ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#576B95"));
    builder.setSpan(blueSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvSaveHint.setText(builder);
  }

  /**
   * The name comes from the intent; if that extra is missing, string concatenation puts "null" in
   * front of the hint.
   */
  private void yiShouQian() {
    tvHint.setText(name + "已收钱");
    tvSaveHint.setText("已存入对方零钱中");
  }
}
