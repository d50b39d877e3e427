/*
 * Shows the list of recent conversations from the ConversDao table and handles taps on it.
 * getConversations builds the RecyclerView and its adapter, then loads the visible rows. If the
 * table is empty, it seeds five default conversations and loads again. LoadDate is the single
 * reload path, and every pin or delete ends with it. Tapping a row opens SessionActivity with that
 * conversation's id, and long-pressing opens a pin-or-delete menu. init must run before LoadDate,
 * because LoadDate writes into the adapter that init creates.
 */
package weChat.ui.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihsk.hbzs.R;

import java.util.List;

import weChat.dao.DBManager;
import weChat.dao.bean.Convers;
import weChat.dao.bean.ConversDao;
import weChat.dao.bean.SessionBean;
import weChat.dao.bean.SessionBeanDao;
import weChat.ui.activity.SessionActivity;
import weChat.ui.adapter.RecentMessageAdapter;
import weChat.ui.base.BasePresenter;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.view.IRecentMessageFgView;
import weChat.utils.AvatarUtils;
import weChat.utils.OtherUtils;

public class RecentMessageFgPresenter extends BasePresenter<IRecentMessageFgView> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    RecyclerView recyclerView;
    /**
     * Seed names. The one at index i is inserted with id i + 1, so "微信支付" becomes conversation 1.
     */
    String[] listString = new String[]{"微信支付", "右上角", "樱桃小丸子", "微微爱截图", "叮当猫"};

    /**
     * Menu arrays for the long-press dialog. The cancel variant is shown while a row is pinned,
     * and only item positions 0 and 1 are acted on.
     */
    int wechat_convers=R.array.wechat_convers_item;
    int wechat_convers_cancel=R.array.wechat_convers_cancel_item;
    ConversDao  conversDao;
    public RecentMessageFgPresenter(BaseWeChatActivity context) {
        super(context);
        conversDao=DBManager.getInstance(context).getDaoSession().getConversDao();
    }
    List<Convers> list;
    RecentMessageAdapter recentMessageAdapter;
    public void getConversations() {

        // The order matters: recentMessageAdapter starts null and is only created in init, so
        // LoadDate before init would fail.
        init();
        LoadDate();

        // This query counts hidden rows (IsShow false) too. Seeding therefore happens only when
        // the table holds no rows at all, including after every conversation has been deleted.
        List<Convers> list = DBManager.getInstance(mContext).getDaoSession().getConversDao().queryBuilder().list();
        if (list.size() == 0) {
            //首次使用时创建默认会话
            String url = String.valueOf(Uri.parse("file:///android_asset/head/wx_pay.png"));
            for (int i = 0; i < listString.length; i++) {
                Convers convers = new Convers();
                // Ids are set explicitly to 1..5, which cannot clash because the table was just
                // found empty.
                convers.setId((long) (i + 1));
                convers.setIsShow(true);
                // Only the first seed gets the bundled asset avatar and an empty preview. The
                // others get the path from AvatarUtils and a "now friends" preview text.
                if (i == 0) {
                    convers.setAvatar(url);
                    convers.setContent("");
                } else {
                    convers.setAvatar(AvatarUtils.getAsseAvatarPath());
                    convers.setContent("你们已经是好友，现在可以开始聊天了。");
                }
                convers.setTime(OtherUtils.getTime());
                convers.setName(listString[i]);
                conversDao.insert(convers);
            }
            // The first LoadDate ran against an empty table, so it runs again to show the seeded
            // rows.
            LoadDate();
        }
    }

    //添加官方消息
    private void initCourse(SessionBeanDao sessionBeanDao) {
        SessionBean sessionBean = new SessionBean();
        sessionBean.setContent("你们已经是好友，现在可以开始聊天了。");
        sessionBean.setType(20);
        // Attaches the message to conversation id 1, the first seeded conversation.
        sessionBean.setConvers_id(1L);
        sessionBean.setTime(OtherUtils.getTime());
        sessionBeanDao.insert(sessionBean);
    }
    private void initCourse2(SessionBeanDao sessionBeanDao) {
        SessionBean sessionBean = new SessionBean();
        sessionBean.setContent("");
        sessionBean.setType(20);
        sessionBean.setConvers_id(1L);
        sessionBean.setTime(OtherUtils.getTime());
        sessionBeanDao.insert(sessionBean);
    }
    private void init() {
        recyclerView = getView().getRvRecentMessage();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);//不管Item的大小是否发生改变,确保ReyclerView的大小一致


        // A new adapter is created on every call, so both listeners are re-registered on it each
        // time.
        recentMessageAdapter=new RecentMessageAdapter();
        recyclerView.setAdapter(recentMessageAdapter);

        recentMessageAdapter.setOnItemClickListener(this);
        recentMessageAdapter.setOnItemLongClickListener(this);
    }

    private void LoadDate() {

        // Sorts descending on IsTop and then on Id: pinned rows come first, and within each group
        // the higher id comes first. For example, with ids 1 to 5 and only 3 pinned, the order is
        // 3, 5, 4, 2, 1.
        list = conversDao.queryBuilder().where(ConversDao.Properties.IsShow.eq(true)).orderDesc(ConversDao.Properties.IsTop,ConversDao.Properties.Id).build().list();

        // The list field always mirrors the adapter contents, so click positions index the same
        // order that is on screen.
        recentMessageAdapter.replaceData(list);
        recentMessageAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(mContext, SessionActivity.class);
        // SessionActivity receives the conversation's database id as a long under "id".
        intent.putExtra("id", recentMessageAdapter.getData().get(position).getId());
        mContext.jumpToActivity(intent);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        final Convers convers=recentMessageAdapter.getData().get(position);
        // The menu array depends on the current pin state, so item 0 reads as "pin" or "unpin".
        new MaterialDialog.Builder(mContext)
                .items(convers.getIsTop()?wechat_convers_cancel:wechat_convers)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which){
                            case 0://置顶
                                // Item 0 flips IsTop and saves it. LoadDate then re-sorts, so the
                                // row moves to or from the top.
                                if (convers.getIsTop()){
                                    convers.setIsTop(false);
                                    conversDao.update(convers);
                                }else {
                                    convers.setIsTop(true);
                                    conversDao.update(convers);
                                }
                                LoadDate();
                                break;
                            case 1:
                                // Item 1 removes the row from the table rather than setting IsShow
                                // to false.
                                conversDao.delete(recentMessageAdapter.getData().get(position));
                                LoadDate();
                                break;
                        }
                    }
                }).show();
        return true;
    }
}
