/*
 * Drives the new-friends screen by filling the view's RecyclerView from the NewFirend table,
 * newest id first. Accepting a request marks the row as a friend and adds a Convers row stamped
 * with the current time and the greeting 你好. init must run before any other method because it
 * creates the adapter and both DAOs. addTenFirend inserts ten requests with random nicknames, and
 * cleanList empties both the table and the list.
 */
package weChat.ui.presenter;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihsk.hbzs.R;
import com.litesuits.common.utils.RandomUtil;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.utils.DialogUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import weChat.dao.DBManager;
import weChat.dao.bean.Convers;
import weChat.dao.bean.ConversDao;
import weChat.dao.bean.NewFirend;
import weChat.dao.bean.NewFirendDao;
import weChat.ui.adapter.NewFirendActivityAdapter;
import weChat.ui.base.BasePresenter;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.view.INewFirendActivity;
import weChat.utils.AvatarUtils;

public class NewFirendActivityPresenter extends BasePresenter<INewFirendActivity> implements BaseQuickAdapter.OnItemChildClickListener {
    RecyclerView recyclerView;
    NewFirendActivityAdapter newFirendActivityAdapter;
    NewFirendDao newFirendDao;
    ConversDao conversDao;

    public NewFirendActivityPresenter(BaseWeChatActivity context) {
        super(context);

    }

    /**
     * Request texts; before each pick, the last slot is overwritten with 我是 plus the current
     * nickname, so that one entry always names the sender.
     */
    String[] qingqiu = {"咨询产品", "请求添加你为好友", "你好，朋友介绍", "能认识下吗", "你好", "在吗", "我想咨询产品", "加个好友呗", "在不在呀"};

    /**
     * Binds the adapter to the view's list and obtains both DAOs; all other public methods depend
     * on it.
     */
    public void init() {
        recyclerView = getView().getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        newFirendActivityAdapter = new NewFirendActivityAdapter(R.layout.xm_new_firend);
        View headView = View.inflate(mContext, R.layout.header_rv_new_firend, null);
        newFirendActivityAdapter.addHeaderView(headView);

        recyclerView.setAdapter(newFirendActivityAdapter);
        newFirendActivityAdapter.setOnItemChildClickListener(this);
        //新的朋友表
        newFirendDao = DBManager.getInstance(mContext).getDaoSession().getNewFirendDao();
        //微信消息表
        conversDao = DBManager.getInstance(mContext).getDaoSession().getConversDao();
    }

    public void initDate() {
        // Highest id first, so the most recently inserted requests appear on top.
        List<NewFirend> list = newFirendDao.queryBuilder().orderDesc(NewFirendDao.Properties.Id).build().list();

        newFirendActivityAdapter.replaceData(list);
        newFirendActivityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // insertOrReplace below updates the existing row by its id rather than adding a new
        // request.
        NewFirend item = newFirendActivityAdapter.getData().get(position);
        item.setIsFirend(true);
        //把这个加入好友信息中
        newFirendDao.insertOrReplace(item);

        Convers conver = new Convers();
        conver.setIsShow(false);
        conver.setAvatar(item.getAvatar());
        conver.setContent("你好");
        conver.setName(item.getName());
        conver.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime()));
        conversDao.insert(conver);

        initDate();//刷新新的朋友
    }


    /**
     * Uses the Looper of the thread that builds the presenter, so the delayed work in addTenFirend
     * runs on that thread.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Reloads the list and closes the loading dialog opened by addTenFirend.
                case 1:
                    initDate();
                    DialogUtils.hideLoading();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the loading dialog, waits 500 ms, inserts ten rows on the handler's thread, then calls
     * handleMessage directly, so the reload and dialog close happen in the same run.
     */
    public void addTenFirend() {
        DialogUtils.showLoadingDefult(mContext);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < 10; i++) {
                    String assetStr = getAssetStr();
                    NewFirend newFirend = new NewFirend();
                    newFirend.setAvatar(AvatarUtils.getAsseAvatarPath());
                    newFirend.setName(assetStr);
                    // Example: with nickname X, index 8 of the nine texts becomes 我是X, and the
                    // random pick below may choose it.
                    qingqiu[qingqiu.length - 1] = "我是" + assetStr;
                    int random = RandomUtil.getRandom(0, qingqiu.length);
                    newFirend.setContent(qingqiu[random]);
                    newFirend.setIsFirend(false);
                    newFirendDao.insert(newFirend);
                }

                Message msg = new Message();
                msg.what = 1;
                uiHandler.handleMessage(msg);

            }
        }, 500);
    }


    /*
       * 从本地文件中随机读取一行昵称
       * */
    private String getAssetStr() {
        // Reads lines of nike.txt until it reaches the index drawn by RandomUtil and returns that
        // line. It returns null if that index is 255 or more, if the file has fewer lines
        // (readLine gives null), or if opening or reading fails; a failure also shows a toast.
        AssetManager assetManager = mContext.getResources().getAssets();

        try (InputStream inputStream = assetManager.open("nike.txt")) {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            int max = 255;
            int random = RandomUtil.getRandom(max);
            for (int i = 0; i < max; i++) {
                line = bufferedReader.readLine();
                if (i == random) {
                    return line;
                }
            }
        } catch (Exception e) {
            MyApplication.toastor.showToast("文字出错");
        }
        return null;
    }

    /**
     * Deletes every NewFirend row and clears the adapter's list in place; Convers rows created
     * from accepted requests stay.
     */
    public void cleanList() {
        //清空本地数据库
        newFirendDao.deleteAll();
        //清空本地的
        newFirendActivityAdapter.getData().clear();
        newFirendActivityAdapter.notifyDataSetChanged();
    }

    /**
     * Accepts every listed request: each one not yet a friend gets a Convers row, then the whole
     * list is written back in one transaction so the friend flags persist.
     */
    public void jieshouTenFirend() {
        List<NewFirend> data = newFirendActivityAdapter.getData();
        for (NewFirend newFirend : data) {
            if (!newFirend.getIsFirend()) {
                newFirend.setIsFirend(true);
                Convers conver = new Convers();
                conver.setIsShow(false);
                conver.setAvatar(newFirend.getAvatar());
                conver.setContent("你好");
                conver.setName(newFirend.getName());
                conver.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime()));
                conversDao.insert(conver);
            }
        }
        newFirendDao.insertOrReplaceInTx(data);
        newFirendActivityAdapter.notifyDataSetChanged();
    }
}
