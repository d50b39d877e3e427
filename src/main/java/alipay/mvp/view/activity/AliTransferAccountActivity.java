/*
 * Composer screen for a transfer message. It reads the conversation ("conver") and the direction
 * ("isSend", default true) from the intent and limits the amount field with MoneyValueFilter. The
 * button writes two rows: the TransferMoney row goes in first, because its returned id is stored
 * in the ConversDetail that puts the transfer into the conversation. Then it sets RESULT_OK and
 * closes.
 */
package alipay.mvp.view.activity;

import alipay.baseMvp.contract.BaseContract;
import alipay.baseMvp.persenter.BasePresenter;
import alipay.helper.MoneyValueFilter;
import alipay.helper.dao.AliPayDBManager;
import alipay.helper.utils.TimeUtils;
import alipay.mvp.moudel.bean.AliConvers;
import alipay.mvp.moudel.bean.ConversDetail;
import alipay.mvp.moudel.bean.DaoSession;
import alipay.mvp.moudel.bean.TransferMoney;
import alipay.mvp.moudel.enums.MessageType;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.lihsk.hbzs.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Composes a transfer in the chat: an amount and a remark give the transfer and its message, sent
 * or received as the chat asked ("isSend").
 */
public class AliTransferAccountActivity extends BaseCommAliPayActivity {
    private EditText etAmount;
    private EditText etRemark;
    private AliConvers aliConvers;
    private boolean isSend;

    @Override
    protected void intBar() {
        alipayActionbar.setBackgroundBarColor(getResources().getColor(R.color.colorPrimary_light)).setCenterText("转账").build();
    }

    @Override
    protected int getSubView() {
        return R.layout.activity_alipay_transfer;
    }

    @Override
    protected void init() {
        // The "conver" extra is required: transfer reads its id with no null check.
        aliConvers = (AliConvers) getIntent().getSerializableExtra("conver");
        isSend = getIntent().getBooleanExtra("isSend", true);
        etAmount = findViewById(R.id.et_amount);
        etRemark = findViewById(R.id.et_remark);
        etAmount.setFilters(new InputFilter[]{new MoneyValueFilter()});
        findViewById(R.id.btn_transfer).setOnClickListener(v -> transfer());
    }

    private void transfer() {
        String amount = etAmount.getText().toString();
        // An empty or zero amount such as "0" or "0.00" is refused before anything is written.
        if (TextUtils.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
            ToastUtils.showShort("请输入金额");
            return;
        }
        String remark = etRemark.getText().toString().trim();
        DaoSession daoSession = AliPayDBManager.getInstance().getDaoSession();
        TransferMoney transferMoney = new TransferMoney();
        // Always two decimals: "12.5" is stored as "12.50" and "3" as "3.00".
        transferMoney.setAccount(new DecimalFormat("0.00").format(Double.parseDouble(amount)));
        // A blank remark falls back to the fixed text, so this screen never stores a null
        // instruction.
        transferMoney.setInstruction(TextUtils.isEmpty(remark) ? "转账" : remark);
        transferMoney.setIsSend(isSend);
        transferMoney.setPayType("余额");
        transferMoney.setClassification("转账");
        transferMoney.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        // insert returns the new row id, which links the message below to this transfer.
        long transferId = daoSession.getTransferMoneyDao().insert(transferMoney);

        ConversDetail conversDetail = new ConversDetail();
        conversDetail.setAliconvers_id(aliConvers.getId());
        conversDetail.setTransferMoney_id(transferId);
        // The message type follows the same isSend flag as the transfer, so a sent transfer shows
        // as a sent message.
        conversDetail.setMessagetype(isSend ? MessageType.SEND_TRANSFERMONEY.getType() : MessageType.RECEIVE_TRANSFERMONEY.getType());
        conversDetail.setTime(TimeUtils.getCurrentDate());
        daoSession.getConversDetailDao().insert(conversDetail);
        // Lets the caller tell that a transfer message was added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected BaseContract.IBaseMoudel getMoudel() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
