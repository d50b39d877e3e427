/*
 * Contacts tab that lists every stored conversation as a contact beside an alphabet index bar.
 * initView builds the list, header, footer and index bar, then sets isLoad. onResume, and
 * setUserVisibleHint through it, call update only while the tab is visible; update reads all
 * Convers rows and passes them to initDatas. initDatas rebuilds the row list after a short delay
 * and points the adapter, index bar and sticky-header decoration at the same new list.
 */
package weChat.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lihsk.hbzs.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import weChat.dao.DBManager;
import weChat.dao.bean.CityBean;
import weChat.dao.bean.Convers;
import weChat.dao.bean.ConversDao;
import weChat.ui.activity.NewFirendActivity;
import weChat.ui.adapter.CityAdapter;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.base.BaseWeChatFragment;
import weChat.ui.presenter.ContactsFgPresenter;
import weChat.ui.view.IContactsFgView;

public class ContactsWeChatFragment extends BaseWeChatFragment<IContactsFgView, ContactsFgPresenter> implements IContactsFgView, View.OnClickListener {
    /**
     * Shared by the adapter, index bar and decoration; initDatas replaces the reference, so all
     * three are given the new list together.
     */
    private List<CityBean> mDatas = new ArrayList<>();

    @Override
    protected ContactsFgPresenter createPresenter() {
        return new ContactsFgPresenter((BaseWeChatActivity) getActivity());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void init() {

    }

    private RecyclerView mRv;
    private CityAdapter mAdapter;
    private LinearLayoutManager mManager;

    // 中间展示字母的TextView 右侧IndexBar
    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;

    private SuspensionDecoration mDecoration;
    /**
     * Tag of the fixed top row; it matches the first IndexBar entry, so the top row has an index
     * letter of its own.
     */
    private static final String INDEX_STRING_TOP = "↑";

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // INDEX_STRING is static, so this alphabet applies to any IndexBar in the process, not
        // only this one.
        IndexBar.INDEX_STRING = new String[]{INDEX_STRING_TOP, "☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
                "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
        mRv = rootView.findViewById(R.id.rv);
        mRv.setLayoutManager(mManager = new LinearLayoutManager(getContext()));
        mAdapter = new CityAdapter(getContext(), mDatas);

        // Runs after the adapter is built because setHeader uses mAdapter; it also assigns
        // tv_number, which initDatas checks for null.
        setHeader(mRv);//设置头
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(getContext(), mDatas));
        mRv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mTvSideBarHint = rootView.findViewById(R.id.tvSideBarHint);//中间的提示
        mIndexBar = rootView.findViewById(R.id.indexBar);//索引条
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(false)
                .setmLayoutManager(mManager);

        // Marks the views as ready; update does nothing until this is set, because it needs
        // mAdapter, mIndexBar and mDecoration.
        isLoad = true;
    }

    private void setHeader(RecyclerView view) {
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header_rv_contact, view, false);
        AutoLinearLayout llNewFriend = header.findViewById(R.id.llNewFriend);
        llNewFriend.setOnClickListener(this);
        mAdapter.setHeaderView(header);

        View FootView = LayoutInflater.from(getContext()).inflate(R.layout.foot_rv_contact, view, false);
        tv_number = FootView.findViewById(R.id.tv_number);
        mAdapter.setFootView(FootView);
    }

    @Override
    public void onClick(View v) {
        getActivity().startActivity(new Intent(getActivity(), NewFirendActivity.class));
    }

    /**
     * The list rebuild is posted 100 ms later on the decor view, so it runs on the main thread,
     * while the count text is set at once. Example: three Convers rows give four entries, the top
     * row plus three contacts, and the footer reads 3位联系人.
     */
    private void initDatas(final List<Convers> data) {
        getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                //顶部固定的
                mDatas = new ArrayList<>();
                // Top row with an empty name, tagged with the arrow so it sits under the first
                // index letter.
                mDatas.add((CityBean) new CityBean("").setTop(true).setBaseIndexTag(INDEX_STRING_TOP));
                //微信消息的集合
                for (Convers conver : data) {
                    CityBean cb = new CityBean();
                    cb.setId(conver.getId());
                    cb.setCity(conver.getName());
                    cb.setImageUrl(conver.getAvatar());
                    mDatas.add(cb);
                }

                // The adapter, index bar and decoration must all get this same list, or rows and
                // section headers would fall out of step.
                mAdapter.setDatas(mDatas);
                mIndexBar.setmSourceDatas(mDatas)//设置数据
                        .invalidate();
                mDecoration.setmDatas(mDatas);
                mAdapter.notifyDataSetChanged();
            }
        }, 100);

        if (tv_number != null && mAdapter != null) {
            tv_number.setText(data.size() + "位联系人");
        }

    }

    TextView tv_number;

    boolean isLoad;
    List<Convers> list;

    /**
     * Loads all Convers rows with no filter or ordering, then rebuilds the list.
     */
    public void update() {
        if (isLoad) {
            ConversDao conversDao = DBManager.getInstance(getContext()).getDaoSession().getConversDao();
            list = conversDao.queryBuilder().build().list();
            initDatas(list);
        }
    }

    /**
     * 可见性变化时，若已处于resumed状态则重新加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab becomes visible after it is already resumed, onResume is called again by
        // hand to reload.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips loading while the tab is hidden; setUserVisibleHint triggers the load once the tab
        // is shown.
        if (!getUserVisibleHint()) {
            return;
        }
        update();
    }
}
