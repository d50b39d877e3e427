/*
 * Builds the home screen. initView hides the toolbar's back arrow and divider, shows the add
 * button and puts four tab fragments into a ViewPager. initData makes sure one MyInfo row exists,
 * and initListener links the tab labels and the pager both ways. A label click moves the pager,
 * and the pager's page-selected callback calls showTab, so the title and label colours follow
 * whichever way the page changes. The presenter reaches the unread-count label through
 * getTvMessageCount.
 */
package weChat.ui.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lihsk.hbzs.R;

import weChat.dao.DBManager;
import weChat.dao.bean.MyInfo;
import weChat.dao.bean.MyInfoDao;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.fragment.ContactsWeChatFragment;
import weChat.ui.fragment.DiscoveryWeChatFragment;
import weChat.ui.fragment.MeWeChatFragment;
import weChat.ui.fragment.RecentMessageWeChatFragment;
import weChat.ui.presenter.MainAtPresenter;
import weChat.ui.view.IMainAtView;
import weChat.utils.AvatarUtils;

/**
 * Composer home: the recent chats, contacts, discovery and me tabs in a pager; "+" adds a friend.
 */
public class WeChatMainActivity extends BaseWeChatActivity<IMainAtView, MainAtPresenter> implements IMainAtView {

    /**
     * These are the toolbar titles in pager order. Index i must match pages[i] and tabs[i],
     * because showTab uses one position for all three.
     */
    private static final String[] TITLES = {"微信", "通讯录", "发现", "我"};
    private ViewPager vpContent;
    private TextView[] tabs;
    private TextView tvMessageCount;

    @Override
    protected MainAtPresenter createPresenter() {
        return new MainAtPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wechat_main;
    }

    @Override
    public void initView() {
        findViewById(R.id.ivToolbarNavigation).setVisibility(View.GONE);
        findViewById(R.id.vToolbarDivision).setVisibility(View.GONE);
        findViewById(R.id.ibAddMenu).setVisibility(View.VISIBLE);
        tvMessageCount = findViewById(R.id.tvMessageCount);
        tabs = new TextView[]{findViewById(R.id.tvMessages), findViewById(R.id.tvContacts),
                findViewById(R.id.tvDiscovery), findViewById(R.id.tvMe)};
        final Fragment[] pages = {new RecentMessageWeChatFragment(), new ContactsWeChatFragment(),
                new DiscoveryWeChatFragment(), new MeWeChatFragment()};
        vpContent = findViewById(R.id.vpContent);
        // A limit of pages.length - 1, which is 3, keeps all four fragments alive, so no tab is
        // rebuilt after the user moves two pages away.
        vpContent.setOffscreenPageLimit(pages.length - 1);
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // The page-change listener is only added in initListener, and the pager does not report
        // its first page, so the starting title and green label are set here. mToolbarTitle is
        // already bound, because BaseWeChatActivity binds before initView.
        showTab(0);
    }

    /** The one MyInfo row the wallet, profile and chat screens read is made on the first start. */
    @Override
    public void initData() {
        MyInfoDao myInfoDao = DBManager.getInstance(this).getDaoSession().getMyInfoDao();
        // A count of 0 means this is the first start. Later starts find the row and insert
        // nothing.
        if (myInfoDao.count() == 0) {
            myInfoDao.insert(new MyInfo(null, AvatarUtils.getAsseAvatarPath(), "微信用户", "wxid_000001", 0));
        }
    }

    @Override
    public void initListener() {
        for (int i = 0; i < tabs.length; i++) {
            final int page = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing false jumps without the slide animation. onPageSelected still fires
                    // and updates the title and colours.
                    vpContent.setCurrentItem(page, false);
                }
            });
        }
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        findViewById(R.id.ibAddMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(WeChatAddFirendActivity.class);
            }
        });
    }

    private void showTab(int position) {
        mToolbarTitle.setText(TITLES[position]);
        for (int i = 0; i < tabs.length; i++) {
            // For example, position 2 turns tabs[2] green (0x1AAD19) and the other three grey
            // (0x999999).
            tabs[i].setTextColor(i == position ? Color.rgb(0x1A, 0xAD, 0x19) : Color.rgb(0x99, 0x99, 0x99));
        }
    }

    @Override
    public TextView getTvMessageCount() {
        return tvMessageCount;
    }
}
