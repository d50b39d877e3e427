/*
 * Records a transfer into the local database for one conversation: the amount, an optional message
 * and two user-chosen timestamps become a Transfer row plus a SessionBean row that points at it.
 * initData reads the conversation id and type from the launching intent. initView fills both time
 * rows with OtherUtils.getTime(), and choseTime lets the user replace either value through a date
 * dialog followed by a time dialog. Pressing btn_putin writes both rows, returns RESULT_OK to the
 * caller and closes the screen.
 */
package weChat.ui.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.lihsk.hbzs.R;
import com.seltanix.photomanager.base.MyApplication;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import weChat.dao.DBManager;
import weChat.dao.bean.SessionBean;
import weChat.dao.bean.Transfer;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.presenter.SendRedPeakAtPresenter;
import weChat.ui.view.ISendRedPeakAtView;
import weChat.utils.OtherUtils;

/**
 * 转账
 */
public class TransferAccountActivity extends BaseWeChatActivity<ISendRedPeakAtView, SendRedPeakAtPresenter> implements ISendRedPeakAtView {


    /**
     * 工具条
     */
    @BindView(R.id.llToolbarAddFriend)
    AutoLinearLayout llToolbarAddFriend;
    @BindView(R.id.etSearchContent)
    EditText etSearchContent;
    @BindView(R.id.ibAddMenu)
    ImageButton ibAddMenu;
    @BindView(R.id.tvToolbarAddFriend)
    TextView tvToolbarAddFriend;
    @BindView(R.id.llToolbarSearch)
    AutoLinearLayout llToolbarSearch;
    @BindView(R.id.btnToolbarSend)
    Button btnToolbarSend;
    @BindView(R.id.flToolbar)
    AutoFrameLayout flToolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.ll_amount_layout)
    LinearLayout llAmountLayout;
    @BindView(R.id.st_send_time)
    SuperTextView stSendTime;
    @BindView(R.id.st_open_time)
    SuperTextView stOpenTime;
    @BindView(R.id.et_peak_message)
    EditText etPeakMessage;
    @BindView(R.id.btn_putin)
    Button btnPutin;


    @Override
    protected SendRedPeakAtPresenter createPresenter() {
        return null;
    }

    /**
     * Conversation id from the "Convers_id" extra, 0 when the extra is absent; it is copied into
     * the SessionBean so the new row belongs to that conversation.
     */
    long convers_id;
    /**
     * Value of the "Type" extra, 0 when absent, stored unchanged as the SessionBean type.
     */
    int type;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_transfer_account;
    }

    @Override
    public void initView() {
          // Both rows start with the same OtherUtils.getTime() value, so saving without opening a
          // picker stores that value as both the send time and the open time.
          stSendTime.setRightString(OtherUtils.getTime());
          stOpenTime.setRightString(OtherUtils.getTime());
    }

    @Override
    public void initData() {
        convers_id = getIntent().getLongExtra("Convers_id", 0);
        type = getIntent().getIntExtra("Type", 0);
    }
    /**
     * One handler serves every bound click; et_amount, ll_amount_layout and et_peak_message have
     * no case here, so clicking them does nothing in this method.
     */
    @OnClick({R.id.et_amount, R.id.ll_amount_layout, R.id.st_send_time, R.id.st_open_time, R.id.et_peak_message, R.id.btn_putin ,R.id.ivToolbarNavigsations})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_send_time://发送时间
                choseTime(stSendTime);
                break;
            case R.id.st_open_time://领取时间
                choseTime(stOpenTime);
                break;
            case R.id.btn_putin://转款

                // An empty amount (blank, or a lone decimal point) shows a toast and returns before
                // anything is written, leaving the screen open.
                String amount = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount) || ".".equals(amount)) {
                    MyApplication.toastor.showToast("请输入金额");
                    return;
                }
                String peakmessage = etPeakMessage.getText().toString();
                // The current time in milliseconds becomes the Transfer id and is reused below as
                // the SessionBean's transferid, which is what links the two rows.
                long id = new Date().getTime();

                Transfer transfer = new Transfer();
                transfer.setId(id);
                transfer.setSendTime(stSendTime.getRightString());
                transfer.setOpenTime(stOpenTime.getRightString());
                // A new transfer is stored as not yet opened and as sent from this side.
                transfer.setOpen(false);
                transfer.setIsSend(true);
                // The trimmed text is parsed as a double and passed through
                // OtherUtils.getTwoDianDian (0.5 gives "0.50") before it is stored.
                transfer.setAmount(OtherUtils.getTwoDianDian(Double.parseDouble(amount)));
                transfer.setContent(TextUtils.isEmpty(peakmessage) ? "" : peakmessage);

                SessionBean sessionBean = new SessionBean();
                // The session entry carries the conversation id and type read in initData, and it
                // is stamped with OtherUtils.getTime() rather than with either picked time.
                sessionBean.setType(type);
                sessionBean.setTime(OtherUtils.getTime());
                sessionBean.setConvers_id(convers_id);
                sessionBean.setTransferid(transfer.getId());

                // The Transfer is inserted before the SessionBean that references it, and both
                // inserts go through the shared DBManager session.
                DBManager.getInstance(this).getDaoSession().getTransferDao().insert(transfer);
                DBManager.getInstance(this).getDaoSession().getSessionBeanDao().insert(sessionBean);

                // RESULT_OK tells the launching screen that rows were added; the navigation button
                // goes through onBackPressed and never sets it.
                setResult(RESULT_OK);
                finish();

                break;

            case R.id.ivToolbarNavigsations :
                onBackPressed();
                break;
        }
    }

    /**
     * Opens a two-step picker: a date dialog set to today, then, once a date is confirmed, a time
     * dialog set to the current hour and minute in 12-hour mode. The combined value is written
     * into the given row as yyyy-MM-dd HH:mm. Cancelling either dialog leaves the row unchanged.
     */
    private void choseTime(final SuperTextView stTime) {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);//获取当前年份
        int mMonth = c.get(Calendar.MONTH);//获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        // 当前日期的  小时  分钟
        final int mHour = c.get(Calendar.HOUR_OF_DAY);
        // Hour and minute are read when the date dialog opens and are reused later as the time
        // dialog's starting value, so they are final for the inner listener to capture.
        final int mMin = c.get(Calendar.MINUTE);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        // The time dialog opens only if the date picker view is still displayed
                        // when this callback fires.
                        if (view.isShown()) {
                            // getInstance() starts at the current moment; only the date fields are
                            // overwritten here and the hour and minute in onTimeSet, so the
                            // leftover seconds are dropped by the format.
                            final Calendar startcal = Calendar.getInstance();
                            startcal.set(Calendar.YEAR, year);
                            startcal.set(Calendar.MONTH, month);
                            startcal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            //弹出时间选择器
                            TimePickerDialog dialog = new TimePickerDialog(TransferAccountActivity.this, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                    startcal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    startcal.set(Calendar.MINUTE, minute);
                                    // DatePicker months are zero-based like Calendar's, so month 2
                                    // prints as 03; a picked hour of 14 with minute 5 prints as
                                    // 14:05, because HH is 24-hour even though the dialog shows
                                    // AM/PM.
                                    SimpleDateFormat fmtToTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    String date = fmtToTime.format(new Date(startcal.getTimeInMillis()));
                                    stTime.setRightString(date);
                                }
                            }, mHour, mMin, false);
                            dialog.show();
                        }
                    }

                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

}
