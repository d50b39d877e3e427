/*
 * Runs the chat screen for one conversation, picked by the "id" long extra. The user composes
 * messages of several kinds here, and each one is handed to SessionAtPresenter with an integer
 * code. ButterKnife binds the views, and initView, initData and initListener set up the emotion
 * keyboard, mark the stored Convers row as shown, and wire the text, touch and toggle listeners.
 * The inputMode field and the visibility of the emotion panel (mElEmotion) and the more panel
 * (mLlMore) are shared state. The voice toggle, panel buttons, back handling and touch handlers
 * all read and change it. MaterialDialog lists choose the direction of images, transfers, red
 * packets and voice clips before the presenter is called.
 */
package weChat.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lihsk.hbzs.R;
import com.lqr.emoji.EmotionKeyboard;
import com.lqr.emoji.EmotionLayout;
import com.lqr.emoji.IEmotionExtClickListener;
import com.lqr.emoji.IEmotionSelectedListener;
import com.seltanix.photomanager.base.MyApplication;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import weChat.dao.DBManager;
import weChat.dao.bean.Convers;
import weChat.dao.bean.ConversDao;
import weChat.ui.base.BaseMyWechatActivity;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.presenter.SessionAtPresenter;
import weChat.ui.view.ISessionAtView;
import weChat.utils.WaterMarkUtils;

/**
 * Serves as the view that the presenter drives through getRecyclerView, getETContent, getId and
 * the other getters, and also as the emotion selection listener.
 */
public class SessionActivity extends BaseWeChatActivity<ISessionAtView, SessionAtPresenter> implements ISessionAtView,IEmotionSelectedListener {

    @BindView(R.id.etSearchContent)
    EditText etSearchContent;
    @BindView(R.id.llToolbarSearch)
    AutoLinearLayout llToolbarSearch;

    @BindView(R.id.btnToolbarSend)
    Button btnToolbarSend;
    @BindView(R.id.ibToolbarMore)
    ImageButton ibToolbarMore;
    @BindView(R.id.ibAddMenu)
    ImageButton ibAddMenu;

    @BindView(R.id.rvMsg)
    RecyclerView rvMsg;
    @BindView(R.id.btnAudio)
    Button btnAudio;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.ivAlbum)
    ImageView ivAlbum;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.llContent)
    AutoLinearLayout llContent;
    @BindView(R.id.llRoot)
    AutoLinearLayout llRoot;

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.ivEmo)
    ImageView ivEmo;

    @BindView(R.id.ivMore)
    ImageView ivMore;

    @BindView(R.id.llMore)
    LinearLayout mLlMore;

    @BindView(R.id.rlAlbum)
    AutoRelativeLayout rlAlbum;
    @BindView(R.id.rlTakePhoto)
    AutoRelativeLayout rlTakePhoto;
    @BindView(R.id.rlLocation)
    AutoRelativeLayout rlLocation;

    @BindView(R.id.rlRedPacket)
    AutoRelativeLayout rlRedPacket;

    @BindView(R.id.ivRedPack)
    ImageView ivRedPack;
    @BindView(R.id.ivShot)
    ImageView ivShot;
    @BindView(R.id.elEmotion)
    EmotionLayout mElEmotion;
    @BindView(R.id.iv_wechat_bg)
    ImageView ivWechatBg;


    /**
     * Built in initEmotionKeyboard, which ties etContent, llContent, flEmotionView and the ivEmo
     * and ivMore buttons to this helper.
     */
    private EmotionKeyboard mEmotionKeyboard;
    @BindView(R.id.llToolbarTitle)
    AutoLinearLayout llToolbarTitle;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvToolbarSubTitle)
    TextView tvToolbarSubTitle;
    @BindView(R.id.llToolbarAddFriend)
    AutoLinearLayout llToolbarAddFriend;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;

    @BindView(R.id.tvToolbarAddFriend)
    TextView tvToolbarAddFriend;
    @BindView(R.id.flEmotionView)
    AutoFrameLayout flEmotionView;
    @BindView(R.id.flToolbar)
    AutoFrameLayout flToolbar;


    /**
     * The presenter gets this activity as its view.
     */
    @Override
    protected SessionAtPresenter createPresenter() {
        return new SessionAtPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.weixin_activity_session;
    }

    private boolean mIsFirst = false;

    @Override
    public void initView() {

        mPresenter.init();
        // Connects the emotion layout to etContent, the same field that the keyboard helper is
        // bound to below.
        mElEmotion.attachEditText(etContent);
        initEmotionKeyboard();
        //工具栏右侧按钮显示为会话信息
        ibToolbarMore.setImageResource(R.mipmap.ic_session_info);
        ibToolbarMore.setVisibility(View.VISIBLE);

        WaterMarkUtils.waterMarkInt(this, 52);
    }

    @Override
    public void initData() {
        // Looks up the conversation row whose Id matches getId. If the row is not yet shown, it is
        // stamped with the current time in year-month-day hour:minute form and saved as shown. So
        // the time is written on the first open only, and later opens leave it as stored.
        ConversDao conversDao = DBManager.getInstance(this).getDaoSession().getConversDao();
        Convers convers = conversDao.queryBuilder().where(ConversDao.Properties.Id.eq(getId())).build().unique();
        if (!convers.getIsShow()) {
            convers.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime()));
            convers.setIsShow(true);
            conversDao.insertOrReplace(convers);
        }

    }


    @Override
    public void initListener() {

        // Shows the add and setting entries of the emotion layout, but both of their click
        // callbacks are empty, so tapping them does nothing.
        mElEmotion.setEmotionSelectedListener(this);
        mElEmotion.setEmotionAddVisiable(true);
        mElEmotion.setEmotionSettingVisiable(true);
        mElEmotion.setEmotionExtClickListener(new IEmotionExtClickListener() {
            @Override
            public void onEmotionAddClick(View view) {
            }

            @Override
            public void onEmotionSettingClick(View view) {

            }

        });


        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The trimmed length picks the button. Typing "  " trims to length 0, so ivMore
                // stays and btnSend stays hidden. " hi " trims to 2, which swaps them.
                if (etContent.getText().toString().trim().length() > 0) {
                    btnSend.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.GONE);
                } else {
                    btnSend.setVisibility(View.GONE);
                    ivMore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // A long press sends the text with code 20, the same code btnSend uses when inputMode is 3.
        // Returning true consumes the press so the normal click does not also fire.
        btnSend.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mPresenter.sendTextMsg(20, etContent.getText().toString());
                return true;
            }
        });
        etContent.setOnFocusChangeListener((v, hasFocus) -> {
            // Whenever etContent gains or loses focus, the list jumps to its last item so the
            // newest message is in view.
            rvMsg.scrollToPosition(rvMsg.getAdapter().getItemCount() - 1);
        });

        llContent.setOnTouchListener((v, event) -> {
            // Only the first touch of a gesture closes the panels. Returning false lets the layout
            // and its children still receive the event.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                closeBottomAndKeyboard();
            }
            return false;
        });

        rvMsg.setOnTouchListener((v, event) -> {
            // Runs on every touch event of the list, not just ACTION_DOWN. Returning false keeps
            // scrolling and item taps working.
            closeBottomAndKeyboard();
            return false;
        });
        // Three-way toggle for the left input button. When the voice button is showing it returns
        // to text (inputMode 3). From inputMode 3 it returns to text with the voice icon (inputMode 1).
        // Otherwise it shows the voice button (inputMode 2).
        ivAudio.setOnClickListener(v -> {

            // Traced from the start: inputMode 0 with btnAudio hidden falls to the last branch and
            // gives voice (2). The next tap finds btnAudio shown and gives text with inputMode 3.
            // The next finds 3 and gives inputMode 1. The tap after that falls through to voice
            // again.
            if (btnAudio.isShown()) {
                hideAudioButton();
                etContent.requestFocus();
                if (mEmotionKeyboard != null) {
                    mEmotionKeyboard.showSoftInput();
                }
            } else if (inputMode == 3) {
                hideTaButton();
                etContent.requestFocus();
                if (mEmotionKeyboard != null) {
                    mEmotionKeyboard.showSoftInput();
                }
            } else {
                // Entering voice mode also closes both bottom panels, so only btnAudio is left in
                // the input row.
                etContent.clearFocus();
                showAudioButton();
                hideEmotionLayout();
                hideMoreLayout();
            }
        });

    }

    /**
     * Handles the ButterKnife-bound clicks. Any bound id with no case below falls out of the
     * switch and does nothing.
     */
    @OnClick({R.id.ivAlbum, R.id.ivLocation, R.id.ivRedPack, R.id.ivTime, R.id.ibToolbarMore, R.id.ivAudio,
            R.id.btnAudio, R.id.tvToolbarAddFriend, R.id.btnSend, R.id.ivEmo, R.id.ivMore, R.id.etSearchContent,
            R.id.llToolbarSearch, R.id.btnToolbarSend, R.id.ibAddMenu, R.id.rvMsg, R.id.etContent, R.id.llContent,
            R.id.llRoot, R.id.appBar, R.id.llMore, R.id.rlAlbum, R.id.rlTakePhoto, R.id.rlLocation,
            R.id.rlRedPacket, R.id.ivShot, R.id.elEmotion, R.id.iv_wechat_bg, R.id.llToolbarTitle,
            R.id.tvToolbarTitle, R.id.tvToolbarSubTitle, R.id.llToolbarAddFriend, R.id.vToolbarDivision})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ivAlbum:
                // An open emotion or more panel is collapsed and the emoji icon reset before the
                // dialog opens.
                if (mElEmotion.isShown() || mLlMore.isShown()) {
                    mEmotionKeyboard.interceptBackPress();
                    ivEmo.setImageResource(R.mipmap.ic_cheat_emo);
                }
                new MaterialDialog.Builder(this)
                        .items("发图片给对方", "对方发图片给你")
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // which is the zero-based item index: the first item passes 17 to
                                // sendImage, the second passes 27.
                                switch (which) {
                                    case 0:
                                        //单张图片
                                        mPresenter.sendImage(17);
                                        break;
                                    case 1:
                                        mPresenter.sendImage(27);
                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.ivLocation:
                // Same collapse as in the ivAlbum case.
                if (mElEmotion.isShown() || mLlMore.isShown()) {
                    mEmotionKeyboard.interceptBackPress();
                    ivEmo.setImageResource(R.mipmap.ic_cheat_emo);
                }
                new MaterialDialog.Builder(this)
                        .items("转账给对方", "对方转账给你")
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Item 0 passes 15 and item 1 passes 25 to jumTransfer.
                                switch (which) {
                                    case 0:
                                        mPresenter.jumTransfer(15);
                                        break;
                                    case 1:
                                        mPresenter.jumTransfer(25);
                                        break;
                                }
                            }
                        }).show();

                break;

            case R.id.ivRedPack:
                // Same collapse as in the ivAlbum case.
                if (mElEmotion.isShown() || mLlMore.isShown()) {
                    mEmotionKeyboard.interceptBackPress();
                    ivEmo.setImageResource(R.mipmap.ic_cheat_emo);
                }
                new MaterialDialog.Builder(this)
                        .items("发红包给对方", "对方发红包给你")
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Item 0 passes 12 and item 1 passes 22 to jumpRed.
                                switch (which) {
                                    case 0:
                                        mPresenter.jumpRed(12);
                                        break;
                                    case 1:
                                        mPresenter.jumpRed(22);
                                        break;
                                }
                            }
                        }).show();
                break;


            case R.id.ivTime:

                // Same collapse as in the ivAlbum case.
                if (mElEmotion.isShown() || mLlMore.isShown()) {
                    mEmotionKeyboard.interceptBackPress();
                    ivEmo.setImageResource(R.mipmap.ic_cheat_emo);
                }

                // The false argument to input disallows empty text. Whatever is typed goes to
                // sendTime as entered, with no parsing, so any free text is accepted as the time
                // label.
                new MaterialDialog.Builder(this)
                        .title("聊天时间")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .positiveText("发送")
                        .negativeText("取消")
                        .negativeColor(Color.LTGRAY)//设置按键颜色
                        .positiveColor(Color.RED)
                        .input("例如：上午11:32", "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {

                                mPresenter.sendTime(input.toString());
                            }
                        }).show();

                break;

            case R.id.ibToolbarMore:
                // Opens the conversation settings screen for the same id. Request code 222 is
                // matched in onActivityResult to reload the data.
                Intent intent = new Intent(this, WeChatChangeFirendActivity.class);
                intent.putExtra("id", getId());
                startActivityForResult(intent, 222);
                break;

            case R.id.ivAudio:
                if (btnAudio.isShown()) {
                    hideAudioButton();
                    etContent.requestFocus();
                    if (mEmotionKeyboard != null) {
                        mEmotionKeyboard.showSoftInput();
                    }
                    break;
                }
                if (ivAudio.getImageAlpha() == R.mipmap.tata) {
                    hideTaButton();
                    etContent.requestFocus();
                    if (mEmotionKeyboard != null) {
                        mEmotionKeyboard.showSoftInput();
                    }

                } else {
                    etContent.clearFocus();
                    showAudioButton();
                    hideEmotionLayout();
                    hideMoreLayout();
                }
                break;
            case R.id.btnAudio:
                // The first dialog only picks the direction. Its index, 0 or 1, is kept as which
                // and passed to sendVoice once a duration has been entered.
                new MaterialDialog.Builder(this)
                        .items("发语音给对方", "对方发语音给你")
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                new MaterialDialog.Builder(SessionActivity.this)
                                        .title("语音聊天")
                                        .inputType(InputType.TYPE_CLASS_NUMBER)
                                        .inputRange(1, 2)
                                        .positiveText("发送")
                                        .negativeText("取消")
                                        .negativeColor(Color.LTGRAY)//设置按键颜色
                                        .positiveColor(Color.RED)
                                        .input("请输入语音时间", "", false, new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                                // Example: 75 is refused with a toast and nothing is
                                                // sent, while 60 passes and goes to the presenter as
                                                // the string "60".
                                                if (Integer.parseInt(input.toString()) > 60) {
                                                    MyApplication.toastor.showToast("不能超过60秒");
                                                    return;
                                                } else {
                                                    mPresenter.sendVoice(which, input.toString());
                                                }
                                            }
                                        }).show();
                            }
                        }).show();
                break;
            case R.id.btnSend:


                // With inputMode 3 the text goes out with code 20, otherwise with code 10. The return
                // leaves the switch just as break would.
                if (inputMode == 3) {
                    mPresenter.sendTextMsg(20, etContent.getText().toString());
                    return;
                } else {
                    mPresenter.sendTextMsg(10, etContent.getText().toString());
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, List<Uri> mSelected, Uri resultUri) {
        if (requestCode == BaseMyWechatActivity.REQUEST_CODE_CHOOSE) {
            if (mSelected != null && mSelected.size() == 1) {
                mPresenter.sendImageDate(mSelected.get(0));
            }
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvMsg;
    }

    @Override
    public Long getId() {
        // When the intent carries no "id" extra this returns 0, and that value is then used for
        // the Convers lookup and the settings screen.
        return getIntent().getLongExtra("id", 0);
    }

    /**
     * Both selection callbacks are empty, so picking an emoji or sticker triggers nothing in this
     * class.
     */
    @Override
    public void onEmojiSelected(String key) {
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName, String stickerBitmapPath) {

    }

    /**
     * The click listener's return value tells the helper whether the click is consumed. True stops
     * further handling; false lets the helper go on with its own.
     */
    private void initEmotionKeyboard() {
        mEmotionKeyboard = EmotionKeyboard.with(this);
        mEmotionKeyboard.bindToEditText(etContent);
        mEmotionKeyboard.bindToContent(llContent);
        mEmotionKeyboard.setEmotionLayout(flEmotionView);
        mEmotionKeyboard.bindToEmotionButton(ivEmo, ivMore);
        mEmotionKeyboard.setOnEmotionButtonOnClickListener(view -> {
            switch (view.getId()) {
                case R.id.ivEmo:
                    etContent.clearFocus();

                    // Three cases. If the more panel is open, swap to the emotion panel and
                    // consume the click. If the emotion panel is open alone, reset the icon and
                    // return false. If neither is open, fall through to open the emotion panel and
                    // return false at the end.
                    if (!mElEmotion.isShown()) {
                        if (mLlMore.isShown()) {
                            showEmotionLayout();
                            hideMoreLayout();
                            // After inputMode 1 the text mode is restored with hideTaButton. Any other
                            // state goes through hideAudioButton, which sets inputMode to 3.
                            if (inputMode == 1) {
                                hideTaButton();
                            } else {
                                hideAudioButton();
                            }
                            return true;//消费触摸事件，防止事件继续传递获焦
                        }
                    } else {
                        if (mElEmotion.isShown() && !mLlMore.isShown()) {
                            ivEmo.setImageResource(R.mipmap.ic_cheat_emo);
                            return false;
                        }
                    }
                    showEmotionLayout();
                    hideMoreLayout();
                    if (inputMode == 1) {
                        hideTaButton();
                    } else {
                        hideAudioButton();
                    }
                    break;
                case R.id.ivMore:
                    etContent.clearFocus();
                    // Mirrors the ivEmo case: an open emotion panel is swapped for the more panel
                    // and the click consumed. Unlike ivEmo, a click while the more panel is
                    // already open still reaches showMoreLayout.
                    if (!mLlMore.isShown()) {
                        if (mElEmotion.isShown()) {
                            showMoreLayout();
                            hideEmotionLayout();
                            if (inputMode == 1) {
                                hideTaButton();
                            } else {
                                hideAudioButton();
                            }
                            return true;//消费触摸事件，防止事件继续传递获焦
                        }
                    }
                    showMoreLayout();
                    hideEmotionLayout();
                    if (inputMode == 1) {
                        hideTaButton();
                    } else {
                        hideAudioButton();
                    }
                    break;
            }
            return false;
        });
    }


    /**
     * Text mode entered from voice: the icon becomes tata and inputMode becomes 3.
     */
    private void hideAudioButton() {
        btnAudio.setVisibility(View.GONE);
        etContent.setVisibility(View.VISIBLE);
        ivAudio.setImageResource(R.mipmap.tata);
        inputMode = 3;
    }

    /**
     * Text mode with the voice icon; inputMode becomes 1.
     */
    private void hideTaButton() {
        etContent.setVisibility(View.VISIBLE);
        ivAudio.setImageResource(R.mipmap.ic_cheat_voice);
        inputMode = 1;
    }

    /**
     * While the panel is open the emoji button shows a keyboard icon, and hideEmotionLayout
     * restores the emoji icon.
     */
    private void showEmotionLayout() {
        mElEmotion.setVisibility(View.VISIBLE);
        ivEmo.setImageResource(R.mipmap.ic_cheat_keyboard);
    }

    private void hideEmotionLayout() {
        mElEmotion.setVisibility(View.GONE);
        ivEmo.setImageResource(R.mipmap.ic_cheat_emo);
    }

    private void hideMoreLayout() {
        mLlMore.setVisibility(View.GONE);
    }

    private void showMoreLayout() {
        mLlMore.setVisibility(View.VISIBLE);
    }

    /**
     * Input row state: 0 before any toggle, 1 for text with the voice icon, 2 for voice, 3 for
     * text with the tata icon. Only 3 switches btnSend to code 20, and only 1 makes the panel
     * buttons restore text through hideTaButton.
     */
    private int inputMode = 0;

    /**
     * Voice mode: the text field is removed and inputMode becomes 2.
     */
    private void showAudioButton() {
        btnAudio.setVisibility(View.VISIBLE);
        etContent.setVisibility(View.GONE);
        ivAudio.setImageResource(R.mipmap.ic_cheat_keyboard);
        inputMode = 2;
        // With the emotion frame visible, the helper's back handling collapses it; otherwise only
        // the soft keyboard is hidden.
        if (flEmotionView.isShown()) {
            if (mEmotionKeyboard != null) {
                mEmotionKeyboard.interceptBackPress();
            }
        } else {
            if (mEmotionKeyboard != null) {
                mEmotionKeyboard.hideSoftInput();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A back press with a panel open only closes that panel. The recent list is saved and the
        // screen closed only when no panel is showing.
        if (mElEmotion.isShown() || mLlMore.isShown()) {
            mEmotionKeyboard.interceptBackPress();
            ivEmo.setImageResource(R.mipmap.ic_cheat_emo);
            return;
        }
        mPresenter.saveRecent();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
        if (!mIsFirst) {
            etContent.clearFocus();//一打开聊天界面就获得焦点
        } else {
            mIsFirst = false;
        }

    }

    private void closeBottomAndKeyboard() {
        // Hides both panels directly, then lets the keyboard helper collapse its own state. The
        // icon is reset only when the helper exists.
        mElEmotion.setVisibility(View.GONE);
        mLlMore.setVisibility(View.GONE);
        if (mEmotionKeyboard != null) {
            mEmotionKeyboard.interceptBackPress();
            ivEmo.setImageResource(R.mipmap.ic_cheat_emo);
        }
    }

    @Override
    public EditText getETContent() {
        return etContent;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the settings screen (code 222) reloads the conversation
        // through initDate. A cancelled return keeps the current data.
        if (requestCode == 222 && resultCode == RESULT_OK) {
            mPresenter.initDate();
        }
    }

    /**
     * These getters let the presenter fill in the title, the content area and the chat background.
     */
    @Override
    public TextView getToolTextView() {
        return tvToolbarTitle;
    }

    @Override
    public AutoLinearLayout getllContent() {
        return llContent;
    }

    @Override
    public ImageView getWeChatBg() {
        return ivWechatBg;
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class teardown.
        super.onDestroy();
    }
}
