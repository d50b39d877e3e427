/*
 * Shows one chat thread loaded from the database and lets the user add, delete and summarize its
 * messages. initDate reads the serialized conversation from the intent and attaches it to the DAO
 * session, then initListView fills the adapter through updateList. Each path that adds a message
 * (typed text, emoticon image, voice, photo, time marker) builds a ConversDetail, passes it to the
 * model's addConversDetail and calls updateList to reload and scroll. The voice button sends touch
 * events through onTouch into onRecordingAction, which drives AudioLib and the recording overlay.
 * On pause, the newest non-empty message summary is written back as the conversation's subtitle.
 */
package alipay.mvp.view.activity;

import alipay.helper.AudioLib;
import alipay.helper.dao.AliPayDBManager;
import alipay.helper.utils.PictureSelectUtils;
import alipay.helper.utils.SimpleCommonUtils;
import alipay.helper.utils.TimeUtils;
import alipay.mvp.contract.ConversContrat;
import alipay.mvp.moudel.ConversMoudel;
import alipay.mvp.moudel.bean.AliConvers;
import alipay.mvp.moudel.bean.ConversDetail;
import alipay.mvp.moudel.bean.Firend;
import alipay.mvp.moudel.enums.MessageType;
import alipay.mvp.presenter.Adapter.ConversDetailsAdapter;
import alipay.mvp.presenter.ConversPresenter;
import alipay.widght.ConverRecycleView;
import alipay.widght.RecordingLayout;
import alipay.widght.SimpleAppsGridView;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihsk.hbzs.R;
import com.seltanix.photomanager.base.Constants;
import com.sj.emoji.EmojiBean;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import sj.keyboard.XhsEmoticonsKeyBoard;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.FuncLayout;

import weChat.utils.WaterMarkUtils;

/**
 * The annotation makes the permissions library generate ConversActivityPermissionsDispatcher. This
 * class calls it for the record-audio and storage permissions, both when asking and when the
 * result comes back.
 */
@RuntimePermissions
public class ConversActivity
        extends BaseCommAliPayActivity<ConversContrat.ConversMoudel, ConversContrat.ConversView, ConversPresenter>
        implements ConversContrat.ConversView, FuncLayout.OnFuncKeyBoardListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildLongClickListener,
        View.OnTouchListener, AdapterView.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    ConverRecycleView recyclerView;
    @BindView(R.id.ek_bar)
    XhsEmoticonsKeyBoard ekBar;

    /**
     * The conversation being shown. All new details are tied to it through its id, and updateList
     * reloads its details from the database.
     */
    AliConvers aliConvers;
    ConversDetailsAdapter conversDetailsAdapter;
    /**
     * Raw screen Y of the voice-button press and of the latest move; their difference decides
     * whether releasing cancels the recording.
     */
    float startY, endY;
    Firend firend;
    @BindView(R.id.recording_area)
    RecordingLayout rlRecordArea;
    /**
     * Set to a fresh path from AudioLib each time a recording starts.
     */
    private String mVoicePath;
    /**
     * Handles taps on the emoticon keyboard. The delete key removes from the input, a big-image
     * emoticon is offered as an image message, and any other emoji or emoticon has its text
     * inserted at the cursor.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                // Big images are never inserted into the text; their icon URI goes to OnSendImage,
                // which asks who sent it.
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                        OnSendImage(((EmoticonEntity) o).getIconUri());
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }
                    // Emoticons with no text content are ignored, so nothing empty is inserted.
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserting at the selection start keeps the cursor position, so an emoji can
                    // land in the middle of existing text.
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    @Override
    protected void init() {
        // initDate must run first: initListView builds the adapter with firend and then calls
        // updateList on aliConvers, and both are set by initDate.
        initDate();
        initEmoticonsKeyBoardBar();
        initListView();
        WaterMarkUtils.waterMarkInt(this, 50);

    }

    private void initListView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        conversDetailsAdapter = new ConversDetailsAdapter(null, getMoudel(), firend);
        recyclerView.setAdapter(conversDetailsAdapter);
        conversDetailsAdapter.setOnItemClickListener(this);
        conversDetailsAdapter.setOnItemChildLongClickListener(this);
        conversDetailsAdapter.setOnItemChildClickListener(this);
        recyclerView.setonActionDownLisenter(() -> ekBar.reset());
        updateList();
    }

    private void initDate() {
        // The intent must carry a serializable AliConvers under "conver"; with no extras or key
        // this throws before anything is shown.
        aliConvers = (AliConvers) getIntent().getExtras().getSerializable("conver");
        // A deserialized greenDAO entity has no session, so its lazy relations (the friend and the
        // detail list) could not load until it is attached here.
        aliConvers.__setDaoSession(AliPayDBManager.getInstance().getDaoSession());
        firend = aliConvers.getFirend();
        alipayActionbar.setCenterText(firend.getName()).setRightIcon(R.mipmap.person_setting).build();
    }

    private void initEmoticonsKeyBoardBar() {
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        //监听功能栏展开事件
        ekBar.addOnFuncKeyBoardListener(this);
        //自定义功能栏
        SimpleAppsGridView gridView = new SimpleAppsGridView(this);
        gridView.setOnItemClickListener(this);
        ekBar.addFuncView(gridView);
        // When the input grows or shrinks, the list is scrolled so the last message stays visible.
        ekBar.getEtChat().setOnSizeChangedListener((int w, int h, int oldw, int oldh) -> scrollToBottom());
        // A plain tap stores the typed text as a sent message, then clears the input.
        ekBar.getBtnSend().setOnClickListener(v -> {
            String text = ekBar.getEtChat().getText().toString();
            if (!TextUtils.isEmpty(text)) {
                OnSendBtnClick(text);
            }
            ekBar.getEtChat().setText("");
        });
        // A long press stores the same text as a received message instead of a sent one, then
        // clears the input; returning true stops the tap from also firing.
        ekBar.getBtnSend().setOnLongClickListener(v -> {
            OnReceiveBtnClick(ekBar.getEtChat().getText().toString());
            ekBar.getEtChat().setText("");
            return true;
        });
        // onTouch on this activity drives the whole press-to-record flow.
        ekBar.getBtnVoice().setOnTouchListener(this);
    }

    private void OnSendImage(String image) {
        if (!TextUtils.isEmpty(image)) {
            // The dialog's first item (position 0) makes the image a sent message, and the second
            // a received one; see OnSendImageBtnClick.
            new MaterialDialog.Builder(this)
                    .items("发给对方", "发给自己")
                    .itemsCallback((dialog, itemView, position, text) -> {
                        OnSendImageBtnClick(image, position);
                    })
                    .show();
        }
    }

    private void OnSendImageBtnClick(String image, int position) {
        ConversDetail conversDetail = new ConversDetail();
        conversDetail.setImage(image);
        conversDetail.setAliconvers_id(aliConvers.getId());
        // Position 0 maps to SEND_IMAGE and any other position to RECEIVE_IMAGE.
        conversDetail.setMessagetype(position == 0 ? MessageType.SEND_IMAGE.getType() : MessageType.RECEIVE_IMAGE.getType());
        conversDetail.setTime(TimeUtils.getCurrentDate());
        getMoudel().addConversDetail(conversDetail);
        updateList();
    }

    private void OnSendBtnClick(String text) {
        ConversDetail conversDetail = new ConversDetail();
        conversDetail.setContent(text);
        conversDetail.setAliconvers_id(aliConvers.getId());
        conversDetail.setMessagetype(MessageType.SEND_TEXT.getType());
        conversDetail.setTime(TimeUtils.getCurrentDate());
        getMoudel().addConversDetail(conversDetail);
        updateList();
    }

    private void OnReceiveBtnClick(String text) {
        ConversDetail conversDetail = new ConversDetail();
        conversDetail.setContent(text);
        conversDetail.setAliconvers_id(aliConvers.getId());
        conversDetail.setMessagetype(MessageType.RECEIVE_TEXT.getType());
        conversDetail.setTime(TimeUtils.getCurrentDate());
        getMoudel().addConversDetail(conversDetail);
        updateList();
    }


    /**
     * Reloads every detail from the database: resetConversDetails drops the entity's cached list
     * so getConversDetails queries again. The adapter's data is then replaced and the view scrolls
     * to the newest item.
     */
    public void updateList() {
        aliConvers.resetConversDetails();
        conversDetailsAdapter.replaceData(aliConvers.getConversDetails());
        conversDetailsAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used by showTransferDialog, so the list is reloaded only after
        // the transfer screen returns OK. That way anything it stored shows up.
        if (requestCode == 123 && resultCode == RESULT_OK)
            updateList();
    }

    private void scrollToBottom() {
        // Targets the last adapter index; with an empty list the index passed is -1.
        recyclerView.scrollToPosition(conversDetailsAdapter.getData().size() - 1);
    }

    @Override
    protected ConversContrat.ConversMoudel getMoudel() {
        return new ConversMoudel();
    }

    @Override
    public ConversPresenter getPresenter() {
        return new ConversPresenter();
    }

    @Override
    protected void intBar() {

    }

    @Override
    protected int getSubView() {
        return R.layout.activity_zhifubao_convers;
    }

    @Override
    public void onBarClick(View v) {
        super.onBarClick(v);
        // Only the settings icon is handled beyond the base class, and it just shows a toast.
        switch (v.getId()) {
            case R.id.iv_setting:
                ToastUtils.showShort("设置");
                break;
        }
    }

    @Override
    public void OnFuncPop(int height) {
        // Opening the function panel shrinks the list area, so it scrolls to keep the newest
        // message in view.
        scrollToBottom();
    }

    @Override
    public void OnFuncClose() {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 传递给输入法处理
        if (EmoticonsKeyboardUtils.isFullScreen(this)) {
            boolean isConsume = ekBar.dispatchKeyEventInFullScreen(event);
            if (isConsume) {
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void onActionDownLisenter() {
        ekBar.reset();
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The long-pressed index is captured. On choosing the dialog's only item, the record is
        // deleted from the database by id and then removed from the adapter at that same index.
        new MaterialDialog.Builder(this)
                .items("删除消息")
                .itemsCallback((materialDialog, itemView, i, charSequence) -> {
                    getMoudel().deleteConvers(conversDetailsAdapter.getData().get(position).getId());
                    conversDetailsAdapter.remove(position);
                })
                .show();
        return true;
    }

    /**
     * Set by MOVE events that drag far enough up and cleared on DOWN or when dragging back. UP
     * reads it to choose COMPLETE or CANCELED.
     */
    boolean isCanceled = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Both record-audio and write-storage must be granted. If either is missing the press
            // is consumed and a permission request starts instead of a recording.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                onRecordingAction(ConversContrat.OnChatKeyBoardListener.RecordingAction.PERMISSION_NOT_GRANTED);
                return true;
            }
            startY = event.getRawY();
            isCanceled = false;
            ekBar.getBtnVoice().setText(getResources().getString(R.string.recording_end));
            ekBar.getBtnVoice().setBackgroundResource(R.drawable.recording_p);
            onRecordingAction(ConversContrat.OnChatKeyBoardListener.RecordingAction.START);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ekBar.getBtnVoice().setText(getResources().getString(R.string.recording_start));
            ekBar.getBtnVoice().setBackgroundResource(R.drawable.recording_n);
            // The choice between complete and cancel uses the flag that this press cleared and its
            // MOVE events set.
            if (!isCanceled)
                onRecordingAction(ConversContrat.OnChatKeyBoardListener.RecordingAction.COMPLETE);
            else {
                onRecordingAction(ConversContrat.OnChatKeyBoardListener.RecordingAction.CANCELED);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            endY = event.getRawY();
            // An upward drag of more than 50dp arms cancelling. For example, with 50dp equal to
            // 100px, a press at Y 1000 moved to Y 880 gives 120 > 100, so READY_CANCEL is sent;
            // moving back to Y 950 gives 50 and RESTORE is sent.
            if (startY - endY > SizeUtils.dp2px(50)) {
                ekBar.getBtnVoice().setText(getResources().getString(R.string.recording_cancel));
                isCanceled = true;
                onRecordingAction(ConversContrat.OnChatKeyBoardListener.RecordingAction.READY_CANCEL);
            } else {
                onRecordingAction(ConversContrat.OnChatKeyBoardListener.RecordingAction.RESTORE);
                ekBar.getBtnVoice().setText(getResources().getString(R.string.recording_end));
                isCanceled = false;
            }
        }
        // Returning false leaves the event to the button's own handling after this listener has
        // reacted.
        return false;
    }

    @NeedsPermission({Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void NeetPermission() {

    }

    @OnShowRationale({Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void showRationaleForRecord(final PermissionRequest request) {
        // Lets the user continue or abort the pending request; proceed re-asks the system and
        // cancel ends in the denied callback.
        new MaterialDialog.Builder(this)
                .content("需要使用麦克风的权限")
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        request.proceed();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        request.cancel();
                    }
                })
                .show();
    }

    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void showDeniedForRecord() {
        Toast.makeText(this, "权限拒绝", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void showNeverAskForRecord() {
        // After "never ask again", AskForPermission from the base class is called, since the
        // system will no longer show its own prompt.
        AskForPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated dispatcher so the annotated granted, denied or
        // never-ask callbacks run.
        ConversActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onSendButtonClicked(String text) {

    }

    @Override
    public void onInputTextChanged(String text) {

    }

    @Override
    public void onRecordingAction(ConversContrat.OnChatKeyBoardListener.RecordingAction action) {
        switch (action) {
            case START:
                // Each recording gets a new path from AudioLib, and the level listener updates the
                // overlay while it records.
                mVoicePath = AudioLib.getInstance().generatePath(this);
                AudioLib.getInstance().start(mVoicePath, new AudioListener());

                // The recording overlay's show argument is 1 while recording normally and 0 when
                // release would cancel, as set by START, RESTORE and READY_CANCEL.
                rlRecordArea.show(1);
                break;
            case RESTORE:
                rlRecordArea.show(1);
                break;
            case READY_CANCEL:
                rlRecordArea.show(0);
                break;
            case CANCELED:
                AudioLib.getInstance().cancel();
                rlRecordArea.hide();
                break;
            case COMPLETE:
                // complete returns the recorded length. A negative value is treated as too short
                // and nothing is stored; otherwise the user picks who sent the voice.
                int time = AudioLib.getInstance().complete();
                if (time < 0) {
                    ToastUtils.showShort("录音时间太短了");
                } else {
                    showSelectVoice(time);
                }
                rlRecordArea.hide();
                break;
            case PERMISSION_NOT_GRANTED:
                // Runs the generated permission check, which requests both permissions or shows
                // the rationale first.
                ConversActivityPermissionsDispatcher.NeetPermissionWithPermissionCheck(this);
                break;
        }
    }

    private void showSelectVoice(int time) {
        new MaterialDialog.Builder(this)
                .items("发给对方", "发给自己")
                .itemsCallback((materialDialog, view, i, charSequence) -> {
                    sendVoice(time, i);
                })
                .show();
    }

    private void sendVoice(int time, int position) {
        ConversDetail conversDetail = new ConversDetail();
        conversDetail.setAliconvers_id(aliConvers.getId());
        conversDetail.setVoiceTime(time);
        // Position 0 stores a sent voice message and any other position a received one. Only the
        // duration is saved with it.
        conversDetail.setMessagetype(position == 0 ? MessageType.SEND_VOICE.getType() : MessageType.RECEIVE_VOICE.getType());
        conversDetail.setTime(TimeUtils.getCurrentDate());
        getMoudel().addConversDetail(conversDetail);
        updateList();
    }

    @Override
    public void onUserDefEmoticonClicked(String emotionName, String emotionContent) {

    }

    @Override
    public void onKeyboardHeightChanged(int height) {

    }

    @Override
    public boolean onLeftIconClicked(View v) {
        return false;
    }

    @Override
    public boolean onRightIconClicked(View v) {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 3 of the function grid open the voice, photo, time and transfer dialogs;
        // any other position does nothing.
        switch (position) {
            case 0:
                showVoiceDialog();
                break;
            case 1:
                showPhotoDialog();
                break;
            case 2:
                showTimeDialog();
                break;
            case 3:
                showTransferDialog();
                break;
            default:
                break;
        }
    }

    private void showTimeDialog() {
        // inputRange(4, 10) keeps the confirm button enabled only for 4 to 10 characters. The
        // field starts with the current date.
        new MaterialDialog.Builder(this)
                .inputRange(4, 10)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("输入显示时间", TimeUtils.getCurrentDate(), (dialog, input) -> {
                })
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)
                .onPositive((dialog, which) -> {
                    ConversDetail conversDetail = new ConversDetail();
                    conversDetail.setAliconvers_id(aliConvers.getId());
                    // A TIME detail carries the entered text as its content, and this is what
                    // shows as the time marker. Its time field still gets the real current date.
                    conversDetail.setMessagetype(MessageType.TIME.getType());
                    conversDetail.setTime(TimeUtils.getCurrentDate());
                    conversDetail.setContent(dialog.getInputEditText().getText().toString());
                    getMoudel().addConversDetail(conversDetail);
                    updateList();
                }).show();
    }

    private void showTransferDialog() {
        new MaterialDialog.Builder(this)
                .items("转账给对方", "转账给自己")
                .itemsCallback((materialDialog, view, i, charSequence) -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("conver", aliConvers);
                    bundle.putBoolean("isSend", i == 0);
                    Intent intent = new Intent(this, AliTransferAccountActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 123);
                })
                .show();
    }

    private void showPhotoDialog() {
        new MaterialDialog.Builder(this)
                .items("发给对方", "发给自己")
                .itemsCallback((materialDialog, view, i, charSequence) -> {
                    selectAvatar(i);
                })
                .show();
    }

    /**
     * Remembers the direction picked before the gallery opens, because the chosen picture only
     * comes back later in onMatisseResult.
     */
    int PhotoPosition;

    private void selectAvatar(int position) {
        PhotoPosition = position;
        new MaterialDialog.Builder(this)
                .items("系统相册")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Starts the Matisse picker; its result arrives through onMatisseResult.
                        PictureSelectUtils.startMatisse(ConversActivity.this);
                    }
                }).show();
    }

    @Override
    public void onMatisseResult(List<Uri> mSelected) {
        // A result is stored only when exactly one picture came back; other counts are ignored.
        // The direction comes from PhotoPosition, set in selectAvatar.
        if (mSelected.size() == 1) {
            ConversDetail conversDetail = new ConversDetail();
            conversDetail.setImage(mSelected.get(0).toString());
            conversDetail.setAliconvers_id(aliConvers.getId());
            conversDetail.setMessagetype(PhotoPosition == 0 ? MessageType.SEND_PHOTO.getType() : MessageType.RECEIVE_PHOTO.getType());
            conversDetail.setTime(TimeUtils.getCurrentDate());
            getMoudel().addConversDetail(conversDetail);
            updateList();
        }
    }

    private void showVoiceDialog() {
        new MaterialDialog.Builder(this)
                .items("发给对方", "发给自己")
                .itemsCallback((materialDialog, view, i, charSequence) -> {
                    new MaterialDialog.Builder(this)
                            .inputRange(1, 2)
                            .inputType(InputType.TYPE_CLASS_NUMBER)
                            .input("输入语音时间", null, (dialog, input) -> {
                            })
                            .positiveText(R.string.agree)
                            .negativeText(R.string.disagree)
                            .onPositive((dialog, which) -> {
                                sendVoice(Integer.parseInt(dialog.getInputEditText().getText().toString()), i);
                            }).show();
                })
                .show();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Tapping a transfer bubble opens the transfer details with the friend and that
            // message's amount.
            case R.id.rl_transfer:
                Bundle bundle = new Bundle();
                bundle.putSerializable("firend", firend);
                bundle.putSerializable("transfermoney", conversDetailsAdapter.getData().get(position).getTransferMoney());
                ActivityUtils.startActivity(bundle, TransferAccountDetailActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Collapses the keyboard and panels, and then stores the newest summary, every time the
        // screen leaves the foreground.
        ekBar.reset();
        saveLastNotif();
    }

    public void saveLastNotif() {

        List<ConversDetail> list = conversDetailsAdapter.getData();
        // Walks from the newest message back to the oldest and stops at the first that has a
        // summary. If only messages with an empty summary exist, the subtitle is left unchanged.
        for (int i = list.size(); i > 0; i--) {
            String content = getContent(list.get(i - 1));
            if (!TextUtils.isEmpty(content)) {
                aliConvers.setSubTitle(content);
                // Saves the subtitle directly through the greenDAO session rather than the model.
                AliPayDBManager.getInstance().getDaoSession().getAliConversDao().update(aliConvers);
                return;
            }
        }

    }

    private String getContent(ConversDetail conversDetail) {
        String result = "";
        // Maps the adapter's item type to a summary. Types 0 and 1 use their own text, 2 and 3
        // read as voice, 4 to 7 as picture, and 8 and 9 as transfer; any other type returns "" and
        // is skipped by saveLastNotif.
        switch (conversDetail.getItemType()) {
            case 0:
            case 1:
                result = conversDetail.getContent();
                break;
            case 2:
            case 3:
                result = "[语音]";
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                result = "[图片]";
                break;
            case 8:
            case 9:
                result = "[转账]";
                break;
            default:
                break;
        }
        return result;
    }

    private class AudioListener implements AudioLib.OnAudioListener {

        @Override
        public void onDbChange(double mdB) {
            int leve = 0;
            if (mdB > 40) {
                // Levels above 40 dB are scaled in steps of 100 / 13, which is 7 in integer
                // division. For example, 61 dB gives (61 - 40) / 7 = 3, while 40 dB or below gives
                // level 0.
                leve = ((int) mdB - 40) / (100 / 13);
            }
            Log.e("s", "level" + leve);
            if (rlRecordArea != null) {
                rlRecordArea.setVoiceLevel(leve);
            } else {
                rlRecordArea = new RecordingLayout(getApplicationContext());
                rlRecordArea.setVoiceLevel(leve);
            }
        }

    }
}
