/*
 * Shows the detail page of one transfer from data passed in the starting intent. init reads a
 * Firend and a TransferMoney from the extras and the direction flag from the TransferMoney.
 * initView then fills the avatar, name, signed amount and labelled rows, masking a phone or email
 * account with the two static helpers.
 */
package alipay.mvp.view.activity;

import alipay.baseMvp.contract.BaseContract;
import alipay.baseMvp.persenter.BasePresenter;
import alipay.helper.utils.GlideUtils;
import alipay.mvp.moudel.bean.Firend;
import alipay.mvp.moudel.bean.TransferMoney;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lihsk.hbzs.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

public class TransferAccountDetailActivity extends BaseCommAliPayActivity {
    @BindView(R.id.civ_img)
    CircleImageView civImg;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.stv_transfer_remark)
    SuperTextView stvTransferRemark;
    @BindView(R.id.stv_transfer_account)
    SuperTextView stvTransferAccount;
    @BindView(R.id.stv_transfer_class)
    SuperTextView stvTransferClass;
    @BindView(R.id.stv_transfer_time)
    SuperTextView stvTransferTime;
    @BindView(R.id.stv_transfer_number)
    SuperTextView stvTransferNumber;
    @BindView(R.id.stv_pay_type)
    SuperTextView stvPayType;
    TransferMoney transfermoney;
    Firend firend;
    boolean isSend;

    @Override
    protected void init() {
        Bundle extras = getIntent().getExtras();
        this.firend = (Firend) extras.getSerializable("firend");
        this.transfermoney = (TransferMoney) extras.getSerializable("transfermoney");
        // initView reads these three fields, so they are set before it is called.
        this.isSend = transfermoney.getIsSend();

        initView();

    }

    private void initView() {
        GlideUtils.loadImageViewUri(this, Uri.parse(firend.getAvatar()), civImg);
        // A sent transfer shows the real name in parentheses and a minus sign on the amount; a
        // received one shows the plain name and a plus sign.
        tvName.setText(isSend ? firend.getName() + "(" + firend.getRealName() + ")" : firend.getName());
        tvAmount.setText(isSend ? "-" + transfermoney.getAccount() : "+" + transfermoney.getAccount());
        // Any instruction beginning with 转账 is shown as just that word; other instructions are
        // shown whole.
        stvTransferRemark.setRightString(transfermoney.getInstruction().startsWith("转账") ? "转账" : transfermoney.getInstruction());
        stvPayType.setRightString(transfermoney.getPayType());
        String AccountNumber = firend.getAccountNumber();
        if (RegexUtils.isMobileSimple(AccountNumber)) {
            AccountNumber = settingphone(AccountNumber);
        } else if (RegexUtils.isEmail(AccountNumber)) {
            AccountNumber = settingemail(AccountNumber);
        }
        stvTransferAccount.setRightString(isSend ? firend.getName() + "(" + firend.getRealName() + ") " + AccountNumber : firend.getName() + " " + AccountNumber);
        stvTransferClass.setRightString(transfermoney.getClassification());
        stvTransferTime.setRightString(transfermoney.getTime());
        // The number is the date as yyyyMMdd plus 24 random digits, 32 characters in all, made
        // anew on each display.
        String nowString = TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd"));

        stvTransferNumber.setRightString(nowString + getRadom(24));

    }

    public static String settingphone(String phone) {
        // Replaces the four digits after the first three with stars, so 12345678901 becomes
        // 123****8901.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static String settingemail(String email) {
        // Keeps the first and last word characters before the @ and the whole domain, so a local
        // part abcde becomes a****e.
        return email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
    }

    @Override
    protected BaseContract.IBaseMoudel getMoudel() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void intBar() {
        alipayActionbar.setBackgroundBarColor(Color.WHITE).setCenterText("账单详情").setLeftIco(R.drawable.ali_chat_back_img).setCenterTextColor(Color.BLACK).build();
    }

    @Override
    protected int getSubView() {
        return R.layout.activity_zhifubao_transfer_account_detail;
    }

    private String getRadom(int length) {
        double rand = Math.random();
        // Drops the 0. prefix of the random double and repeats the remaining digits, so for
        // example 17 digits become 34 and the first 24 are returned.
        String digits = String.valueOf(rand).replace("0.", "");
        return (digits + digits).substring(0, length);
    }
}
