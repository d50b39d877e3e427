/*
 * Screen for entering a red packet amount and message and saving the packet into a conversation.
 * initData takes the conversation id and type from the launching intent. initView adds a watcher
 * that copies the typed amount into the large amount text and makes the send button clickable only
 * for a non-blank amount up to 200. Pressing the button builds a RedPacket and a SessionBean
 * linked by the packet's id, inserts both through the shared DBManager session, and closes with
 * RESULT_OK.
 */
package weChat.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lihsk.hbzs.R;

import java.util.Date;

import weChat.dao.DBManager;
import weChat.dao.bean.RedPacket;
import weChat.dao.bean.SessionBean;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.presenter.SendRedPeakAtPresenter;
import weChat.ui.view.ISendRedPeakAtView;
import weChat.utils.OtherUtils;

public class SendRedPeakActivity extends BaseWeChatActivity<ISendRedPeakAtView, SendRedPeakAtPresenter> implements ISendRedPeakAtView {

    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.ll_amount_layout)
    LinearLayout llAmountLayout;
    @BindView(R.id.et_peak_message)
    EditText etPeakMessage;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.btn_putin)
    Button btnPutin;
    /**
     * These default to 0 when the launching intent leaves them out, and they are copied unchanged
     * into the saved SessionBean.
     */
    long convers_id;
    int type;

    @Override
    protected SendRedPeakAtPresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_send_red_peak;
    }

    @Override
    public void initView() {
        // The screen starts with an empty amount so the "0.00" hint shows until something is
        // typed.
        tvAmount.setText("");
        tvAmount.setHint("0.00");
        // The button stays unclickable until the amount field holds an amount.
        btnPutin.setClickable(false);
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than the callback's sequence; both already hold
                // the new text when this runs.
                String amount = etAmount.getText().toString().trim();
                // Blank input, or a lone decimal point, resets the preview to the "0.00" hint and
                // disables the button.
                if (amount.trim().length() > 0 && !".".equals(amount)) {

                    btnPutin.setClickable(true);
                    tvAmount.setText(amount);
                    // amounts above 200 are not allowed
                    if (Float.parseFloat(amount) > 200) {
                        btnPutin.setClickable(false);
                        tvPrompt.setVisibility(View.VISIBLE);
                    }else{
                        btnPutin.setClickable(true);
                        tvPrompt.setVisibility(View.GONE);
                    }
                } else {
                    btnPutin.setClickable(false);
                    tvAmount.setText("");
                    tvAmount.setHint("0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void initData() {
        convers_id = getIntent().getLongExtra("Convers_id", 0);
        type = getIntent().getIntExtra("Type", 0);
    }


    /**
     * Only the toolbar icon and the send button act; clicks on the two fields, the layout and the
     * amount text match no case and do nothing.
     */
    @OnClick({R.id.et_amount, R.id.ll_amount_layout, R.id.et_peak_message, R.id.tv_amount, R.id.btn_putin, R.id.ivToolbarNavigations})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivToolbarNavigations:
                onBackPressed();
                break;
            case R.id.btn_putin:

                String content = etPeakMessage.getText().toString();
                // The current time in milliseconds becomes the packet id, which the SessionBean
                // below also stores to point at the packet.
                long id = new Date().getTime();
                RedPacket redPacket = new RedPacket();
                redPacket.setId(id);
                redPacket.setTime(OtherUtils.getTime());
                redPacket.setOpen(false);
                // The amount is stored as the trimmed text, not as a number.
                redPacket.setAmount(etAmount.getText().toString().trim());
                // When no message was typed, the field's hint text is saved as the message
                // instead.
                if (TextUtils.isEmpty(content)) {
                    redPacket.setContent(etPeakMessage.getHint().toString());
                } else {
                    redPacket.setContent(content);
                }

                SessionBean bean = new SessionBean();
                bean.setType(type);
                bean.setTime(OtherUtils.getTime());
                bean.setConvers_id(convers_id);
                bean.setRed_packetid(redPacket.getId());

                // The packet row is written before the session row that refers to it; the two
                // inserts are separate calls.
                DBManager.getInstance(this).getDaoSession().getRedPacketDao().insert(redPacket);
                DBManager.getInstance(this).getDaoSession().getSessionBeanDao().insert(bean);

                // RESULT_OK tells the caller a packet was saved; leaving through the toolbar icon
                // goes through onBackPressed and does not set this result.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
