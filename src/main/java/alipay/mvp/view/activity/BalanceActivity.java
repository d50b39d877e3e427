/*
 * Reads the one MineInfo row through the greenDAO session when the screen starts and shows its
 * balance. On the save button it parses the typed amount, writes it into that same row and
 * refreshes the display. The screen talks to the DAO directly, and getMoudel supplies no model.
 */
package alipay.mvp.view.activity;

import alipay.helper.MoneyValueFilter;
import alipay.helper.dao.AliPayDBManager;
import alipay.mvp.contract.BalanceContart;
import alipay.mvp.moudel.bean.MineInfo;
import alipay.mvp.moudel.bean.MineInfoDao;
import alipay.mvp.presenter.BalancePresenter;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lihsk.hbzs.R;

import java.text.DecimalFormat;

/**
 * The balance: shows the profile's balance and stores a new amount.
 */
public class BalanceActivity extends BaseCommAliPayActivity<BalanceContart.BalanceMoudel, BalanceContart.BalanceView, BalancePresenter>
        implements BalanceContart.BalanceView {
    private MineInfoDao mineInfoDao;
    private MineInfo mineInfo;
    private TextView tvBalance;
    private EditText etBalance;

    @Override
    protected void intBar() {
        alipayActionbar.setBackgroundBarColor(getResources().getColor(R.color.colorPrimary_light)).setCenterText("余额").build();
    }

    @Override
    protected int getSubView() {
        return R.layout.activity_alipay_balance;
    }

    @Override
    protected void init() {
        mineInfoDao = AliPayDBManager.getInstance().getDaoSession().getMineInfoDao();
        // greenDAO's unique() gives null when no row exists, and showBalance dereferences the
        // result at once, so a profile row must already exist before this screen opens.
        mineInfo = mineInfoDao.queryBuilder().unique();
        tvBalance = findViewById(R.id.tv_balance);
        etBalance = findViewById(R.id.et_balance);
        etBalance.setFilters(new InputFilter[]{new MoneyValueFilter()});
        showBalance();
        findViewById(R.id.btn_save).setOnClickListener(v -> saveBalance());
    }

    private void showBalance() {
        // The pattern groups thousands and always shows two decimals: 1234.5 shows as "1,234.50"
        // and 0 shows as "0.00".
        tvBalance.setText(new DecimalFormat("#,##0.00").format(mineInfo.getBalance()));
    }

    private void saveBalance() {
        String amount = etBalance.getText().toString();
        // Empty input only shows a toast, and the stored balance stays as it was.
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showShort("请输入金额");
            return;
        }
        // The typed amount replaces the balance; it is not added to it.
        mineInfo.setBalance(Double.parseDouble(amount));
        // The row is written by its key, and then the label is redrawn from the same in-memory
        // object, so the screen and the database agree.
        mineInfoDao.update(mineInfo);
        showBalance();
        etBalance.setText("");
        ToastUtils.showShort("保存成功");
    }

    @Override
    protected BalanceContart.BalanceMoudel getMoudel() {
        return null;
    }

    @Override
    public BalancePresenter getPresenter() {
        return new BalancePresenter();
    }
}
