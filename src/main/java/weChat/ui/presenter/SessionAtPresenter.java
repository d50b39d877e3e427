/*
 * Binds one conversation's messages to a RecyclerView and writes each change through greenDAO.
 * init wires the view, the adapter and the child-click listeners, then calls initDate. initDate
 * re-reads the conversation, the config and the user's profile, and swaps the adapter data. Every
 * send, delete, recall, packet open or transfer receipt ends by calling initDate again, so the
 * screen always shows what was stored. The convers, list, config and myInfo fields are set by
 * initDate and read by the other methods, so init must run before any of them. saveRecent copies
 * the newest non-empty summary back onto the conversation row.
 */
package weChat.ui.presenter;

import alipay.mvp.moudel.bean.DaoSession;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihsk.hbzs.R;
import com.seltanix.photomanager.bean.Config;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.utils.weChatDateUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import weChat.dao.DBManager;
import weChat.dao.bean.Convers;
import weChat.dao.bean.ConversDao;
import weChat.dao.bean.MyInfo;
import weChat.dao.bean.RedPacket;
import weChat.dao.bean.SessionBean;
import weChat.dao.bean.SessionBeanDao;
import weChat.dao.bean.Transfer;
import weChat.ui.activity.OpenTransferActivity;
import weChat.ui.activity.RedPeakActivity;
import weChat.ui.activity.SendRedPeakActivity;
import weChat.ui.activity.TransferAccountActivity;
import weChat.ui.adapter.SessionRecycleAdapter;
import weChat.ui.base.BaseMyWechatActivity;
import weChat.ui.base.BasePresenter;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.view.ISessionAtView;
import weChat.utils.OtherUtils;

/**
 * Presenter for one chat. It loads the conversation and its messages, and adds messages of each
 * type. It also handles long-press delete or recall, and taps on red packets and transfers.
 * Message kinds come in pairs ten apart (10/20 text, 17/27 image, 12/22 packet, 15/25 transfer,
 * 16/26 voice).
 */
public class SessionAtPresenter extends BasePresenter<ISessionAtView> implements BaseQuickAdapter.OnItemChildLongClickListener, BaseQuickAdapter.OnItemChildClickListener {
    Convers convers;
    DaoSession daoSession;
    RecyclerView recyclerView;
    SessionRecycleAdapter sessionRecycleAdapter;
    List<SessionBean> list;
    SessionBeanDao sessionBeanDao;
    Config config;
    MyInfo myInfo;
    AutoLinearLayout llContent;

    ImageView ivWechatBg;

    public SessionAtPresenter(BaseWeChatActivity context) {
        super(context);
    }

    public void init() {
        // Starts empty so sendTextMsg's size check works. initDate replaces it with the
        // conversation's stored messages when the conversation exists.
        list = new ArrayList<>();
        recyclerView = getView().getRecyclerView();
        llContent = getView().getllContent();
        ivWechatBg =  getView().getWeChatBg();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        sessionRecycleAdapter = new SessionRecycleAdapter(list,mContext);
        recyclerView.setAdapter(sessionRecycleAdapter);
        // initDate runs before sessionBeanDao is assigned. That order works because initDate reads
        // only through daoSession.
        initDate();
        sessionBeanDao = DBManager.getInstance(mContext).getDaoSession().getSessionBeanDao();
        sessionRecycleAdapter.setOnItemChildLongClickListener(this);
        sessionRecycleAdapter.setOnItemChildClickListener(this);
    }

    public void onResume() {
        // Uses the config read by the last initDate, so init must already have run.
        initWechatBg();
    }

    private void initWechatBg() {
        // A non-empty stored background is parsed as a Uri and loaded as a bitmap with no fade
        // animation.
        if (!TextUtils.isEmpty(config.getWeChatBg())){
            Glide.with(mContext)
                    .load(Uri.parse(config.getWeChatBg()))
                    .asBitmap()
                    .dontAnimate()
                    .into(ivWechatBg);
        }else {
            // Glide takes an int for a resource id and decodes no colour, so the colour is set
            // itself, after clearing any load still aimed at the view.
            Glide.clear(ivWechatBg);
            ivWechatBg.setImageResource(R.color.background_color_light);
        }
    }

    public void initDate() {
        // The first call fetches the shared session. Later calls clear its identity cache, so the
        // query below builds a fresh Convers whose lazily loaded message list reflects the latest
        // inserts and deletes.
        if (daoSession == null) {
            daoSession = DBManager.getInstance(mContext).getDaoSession();
        } else {
            daoSession.clear();
        }
        // If no conversation has the view's id, convers is null and the list and title are left
        // untouched.
        convers = daoSession.getConversDao().queryBuilder().where(ConversDao.Properties.Id.eq(getView().getId())).unique();//查询联系人信息
        // Config comes from a separate GreenDaoHelper session, which the clear above does not
        // touch. unique expects at most one config row.
        config = GreenDaoHelper.getDaoSession().getConfigDao().queryBuilder().unique();//查询配置信息
        myInfo = daoSession.getMyInfoDao().queryBuilder().unique();//查询个人信息

        if (convers != null) {
            sessionRecycleAdapter.setConvers(convers);
            sessionRecycleAdapter.setMyInfo(myInfo);
            list = convers.getSessionBeen();
            sessionRecycleAdapter.replaceData(list);//基类提供的方法
            sessionRecycleAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(sessionRecycleAdapter.getData().size() - 1);

            //设置未读信息数量为0
            if (convers.getUnread() != 0) {
                convers.setUnread(0);
                daoSession.getConversDao().update(convers);
            }
            getView().getToolTextView().setText(convers.getName());
        }
    }

    //发送信息
    public void sendTextMsg(int type, String content) {

        // list holds the messages from the last initDate. An empty conversation first gets a type
        // 18 time marker, and sendTime refreshes list itself.
        if (list.size() == 0) {//新建会话时候标注时间
            sendTime(weChatDateUtils.getInstance().getDate(TimeUtils.getNowString()));
        }

        SessionBean sessionBean = new SessionBean();
        sessionBean.setContent(content);
        sessionBean.setType(type);
        // Needs a non-null convers, that is, an initDate that found the conversation.
        sessionBean.setConvers_id(convers.getId());
        sessionBean.setTime(OtherUtils.getTime());
        sessionBeanDao.insert(sessionBean);

        // The input box is cleared only after the insert, and the reload follows.
        this.getView().getETContent().setText("");
        //更新数据集
        initDate();
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, which initDate keeps in stored order.
        final SessionBean oldSessionBean = sessionRecycleAdapter.getData().get(position);
        new MaterialDialog.Builder(mContext)
                .items("删除消息", "撤回消息")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                // Delete removes the message row by key and reloads.
                                sessionBeanDao.deleteByKey(oldSessionBean.getId());
                                initDate();
                                break;
                            case 1:
                                //撤回提示
                                SessionBean sessionBean = new SessionBean();
                                // Recall inserts a type 13 notice and then deletes the original.
                                // The notice wording depends on whether OtherUtils.isSend judges
                                // the original's type as sent by the user or by the contact.
                                sessionBean.setType(13);
                                sessionBean.setTime(OtherUtils.getTime());
                                sessionBean.setConvers_id(convers.getId());

                                if (OtherUtils.isSend(oldSessionBean.getType())) {
                                    sessionBean.setNotic("你撤回了一条消息");
                                } else {
                                    sessionBean.setNotic("\"" + convers.getName() + "\" 撤回了一条消息");
                                }

                                sessionBeanDao.insert(sessionBean);
                                sessionBeanDao.deleteByKey(oldSessionBean.getId());
                                initDate();
                                break;
                        }
                    }
                }).show();
        return true;
    }

    public void jumpRed(int Type) {
        Intent intent = new Intent(mContext, SendRedPeakActivity.class);
        intent.putExtra("Convers_id", convers.getId());
        intent.putExtra("Type", Type);
        // jumpRed and jumTransfer both start their screens with request code 222.
        mContext.startActivityForResult(intent, 222);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SessionBean oldSessionBean = sessionRecycleAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.red_pack:
                // An unopened transfer (15 or 25) is accepted in place. The original is marked
                // open, a receipt Transfer copies its amount, content and times with isSend false,
                // and a message of the opposite type (15 becomes 25, 25 becomes 15) points at the
                // receipt. An opened transfer shows its details instead.
                if (oldSessionBean.getType() == 15 || oldSessionBean.getType() == 25) {//处理转账
                    Transfer transfer = oldSessionBean.getTransfer();
                    if (!transfer.getOpen()) {
                        //本人从未接收转账
                        transfer.setOpen(true);
                        long time = new Date().getTime();

                        Transfer receipt = new Transfer();
                        // The receipt id is the current time in milliseconds. The new session row
                        // links to it through transferid.
                        receipt.setId(time);
                        receipt.setSendTime(transfer.getSendTime());
                        receipt.setOpenTime(transfer.getOpenTime());
                        receipt.setIsSend(false);
                        receipt.setOpen(true);
                        receipt.setAmount(transfer.getAmount());
                        receipt.setContent(transfer.getContent());

                        SessionBean sessionBean=new SessionBean();
                        sessionBean.setType(oldSessionBean.getType() == 15 ? 25 : 15);
                        sessionBean.setTime(OtherUtils.getTime());
                        sessionBean.setConvers_id(convers.getId());
                        sessionBean.setTransferid(receipt.getId());

                        // The receipt is inserted before the session row that references it. The
                        // original is updated last, and then the list reloads.
                        DBManager.getInstance(mContext).getDaoSession().getTransferDao().insert(receipt);
                        DBManager.getInstance(mContext).getDaoSession().getSessionBeanDao().insert(sessionBean);
                        DBManager.getInstance(mContext).getDaoSession().getTransferDao().update(transfer);
                        initDate();
                    } else {
                        Intent intent = new Intent(mContext, OpenTransferActivity.class);
                        intent.putExtra("transfer", transfer);
                        intent.putExtra("name", convers.getName());
                        intent.putExtra("type", oldSessionBean.getType());
                        mContext.jumpToActivity(intent);
                    }
                } else if (oldSessionBean.getType() == 12 || oldSessionBean.getType() == 22) {
                    //点击红包进行处理

                    RedPacket redPacket = oldSessionBean.getRedPacket();
                    // An opened packet (12 or 22) opens the detail screen. An unopened one gets a
                    // type 14 notice whose wording depends on who sent it, and is then marked
                    // open, so the next tap goes to the detail screen.
                    if (redPacket.getOpen()) {
                        Intent intent = new Intent(mContext, RedPeakActivity.class);
                        intent.putExtra("unique", convers);
                        intent.putExtra("myInfo", myInfo);
                        intent.putExtra("isSend", OtherUtils.isSend(oldSessionBean.getType()));
                        intent.putExtra("redPacket", redPacket);
                        mContext.jumpToActivity(intent);
                    } else {//处理接收过程
                        SessionBean sessionBean = new SessionBean();
                        sessionBean.setType(14);
                        sessionBean.setTime(OtherUtils.getTime());
                        sessionBean.setConvers_id(convers.getId());
                        if (OtherUtils.isSend(oldSessionBean.getType())) {
                            sessionBean.setNotic(convers.getName() + "领取了你的");
                        } else {
                            sessionBean.setNotic("你领取了" + convers.getName() + "的");
                        }

                        sessionBeanDao.insert(sessionBean);
                        redPacket.setOpen(true);
                        DBManager.getInstance(mContext).getDaoSession().getRedPacketDao().update(redPacket);
                        initDate();
                    }
                }

                break;
        }
    }

    public void saveRecent() {
        List<SessionBean> data = sessionRecycleAdapter.getData();
        Log.e("s", data.size() + "<<");
        // Walks from the newest message back to the oldest and keeps the first non-empty summary.
        // For example, with [text "hi" (10), time (18), voice (16)], voice and time give "", so
        // the preview becomes "hi". If no message yields a summary, the preview is left unchanged.
        for (int i = data.size(); i > 0; i--) {
            String content = getContent(data.get(i - 1));
            if (!TextUtils.isEmpty(content)) {
                convers.setContent(content);
                daoSession.getConversDao().update(convers);
                break;
            }
        }
    }

    //会话列表中显示的最近消息摘要
    private String getContent(SessionBean sessionBean) {
        String content = "";
        Integer type = sessionBean.getType();
        // Types not listed here, such as voice 16/26, time 18 and notices 13/14, give "", so
        // saveRecent passes over them.
        if (type == 10 || type == 20) {
            content = sessionBean.getContent();
        } else if (type == 17 || type == 27) {
            content = "[图片]";
        } else if (type == 12 || type == 22) {
            content = "[红包]";
        } else if (type == 15 || type == 25) {
            content = "[转账]";
        }
        return content;
    }

    public void jumTransfer(int Type) {
        Intent intent = new Intent(mContext, TransferAccountActivity.class);
        intent.putExtra("Convers_id", convers.getId());
        intent.putExtra("Type", Type);
        mContext.startActivityForResult(intent, 222);
    }

    //发送语音
    public void sendVoice(int which, String time) {
        SessionBean sessionBean = new SessionBean();
        sessionBean.setTime(OtherUtils.getTime());
        // which 0 gives type 16, and any other value gives 26. The content holds the duration
        // string passed in.
        sessionBean.setType(which == 0 ? 16 : 26);
        sessionBean.setContent(time);
        sessionBean.setConvers_id(convers.getId());
        sessionBeanDao.insert(sessionBean);
        initDate();
    }

    /**
     * Holds the requested image type between sendImage and sendImageDate, because the picked image
     * comes back later through the activity.
     */
    int ImageType;
    public void sendImage(int Type) {

        ImageType = Type;
        // Opens the Matisse picker for a single JPEG or PNG in portrait. The result goes to the
        // activity under BaseMyWechatActivity.REQUEST_CODE_CHOOSE.
        Matisse.from(mContext)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .theme(R.style.Matisse_Dracula)
                .countable(false)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .maxSelectable(1)
                .imageEngine(new GlideEngine())
                .forResult(BaseMyWechatActivity.REQUEST_CODE_CHOOSE);
    }

    public void sendImageDate(Uri uri) {
        SessionBean sessionBean = new SessionBean();
        sessionBean.setTime(OtherUtils.getTime());
        sessionBean.setType(ImageType);
        // The image message stores the picked Uri as a string in content.
        sessionBean.setContent(uri.toString());
        sessionBean.setConvers_id(convers.getId());
        sessionBeanDao.insert(sessionBean);
        initDate();
    }

    public void sendTime(String time) {
        SessionBean sessionBean = new SessionBean();
        sessionBean.setTime(OtherUtils.getTime());
        sessionBean.setType(18);
        // Time markers keep their label in text, not content, so getContent gives "" for them.
        sessionBean.setText(time);
        sessionBean.setConvers_id(convers.getId());
        sessionBeanDao.insert(sessionBean);
        initDate();
    }
}
