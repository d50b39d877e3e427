/*
 * Main screen: it first makes sure the profile row exists, then builds five tabs in code over a
 * ViewPager with five pages. Each tab is a text label with a hidden badge on top. A tap moves the
 * pager without animation, and a page change recolors the labels through selectTab. The screen
 * opens on FRIEND_TAB, and setMessageNumber shows or hides a tab's count.
 */
package alipay.mvp.view.activity;

import alipay.adapter.MainFragmentViewPagerAdapter;
import alipay.baseMvp.view.BaseActivity;
import alipay.helper.dao.AliPayDBManager;
import alipay.helper.factory.AliPayMainFragmentFactory;
import alipay.mvp.contract.AliPayMainContract;
import alipay.mvp.moudel.bean.MineInfo;
import alipay.mvp.moudel.bean.MineInfoDao;
import alipay.mvp.presenter.AliPayPresenter;

import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lihsk.hbzs.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

import weChat.utils.AvatarUtils;

/**
 * The composer's main screen: five pages over a bottom tab row; the friends tab carries the
 * unread badge.
 */
public class AliPayMainActivity extends BaseActivity<AliPayMainContract.AliPayMainMoudel, AliPayMainContract.AliPayMainView, AliPayPresenter>
        implements AliPayMainContract.AliPayMainView {
    /**
     * Index of the friends page in both the pager and the tab arrays.
     */
    private static final int FRIEND_TAB = 3;
    /**
     * Both arrays hold one entry per page. Their size of 5 must match the adapter's page count and
     * the tab titles array, which needs at least five entries or titles[i] throws.
     */
    private final TextView[] tabs = new TextView[5];
    private final RoundMessageView[] badges = new RoundMessageView[5];
    private ViewPager viewPager;

    @Override
    protected int getContentView() {
        return R.layout.activity_alipay_main;
    }

    @Override
    protected void init() {
        // Runs before the pager and its pages are set up, so the row already exists when a page is
        // created.
        createMineInfo();
        viewPager = findViewById(R.id.vp_main);
        viewPager.setAdapter(new MainFragmentViewPagerAdapter(getSupportFragmentManager(), 5));
        LinearLayout tabBar = findViewById(R.id.ll_tab_bar);
        String[] titles = getResources().getStringArray(R.array.alipay_tabs);
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each click listener keeps its own tab index.
            final int index = i;
            FrameLayout tab = new FrameLayout(this);
            tabs[i] = new TextView(this);
            tabs[i].setText(titles[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tab.addView(tabs[i], new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            badges[i] = new RoundMessageView(this);
            badges[i].setVisibility(View.GONE);
            // Top and end gravity place the badge over the label's upper end corner.
            tab.addView(badges[i], new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The other pages before it are empty: the screen opens on the friends' conversations.
        viewPager.setCurrentItem(FRIEND_TAB, false);
        // Called directly so the colors are right from the start, without relying on the page
        // listener.
        selectTab(FRIEND_TAB);
    }

    /**
     * Only the tab at position gets the highlight color; every other tab gets the normal color.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.colorPrimary_light : R.color.tab_normal));
        }
    }

    /** The profile the mine tab and the chat bubbles read: one row, made on the first visit. */
    private void createMineInfo() {
        MineInfoDao mineInfoDao = AliPayDBManager.getInstance().getDaoSession().getMineInfoDao();
        // unique() gives null on an empty table, which triggers the insert once, and later
        // launches find the row and skip it. With more than one row it throws instead.
        if (mineInfoDao.queryBuilder().unique() == null) {
            MineInfo mineInfo = new MineInfo();
            mineInfo.setName("我");
            mineInfo.setAccountNumber("demo@mail.example");
            mineInfo.setAvatar(AvatarUtils.getAsseAvatarPath());
            mineInfo.setMemberLevel(0);
            mineInfo.setBalance(0);
            mineInfoDao.insert(mineInfo);
        }
    }

    /**
     * index is a tab position from 0 to 4, and a count of 0 or less hides the badge;
     * setMessageNumber(3, 2) shows 2 on the friends tab.
     */
    public void setMessageNumber(int index, int number) {
        badges[index].setMessageNumber(number);
        badges[index].setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared fragment factory's state when this screen is destroyed.
        AliPayMainFragmentFactory.getInstance().clear();
    }

    @Override
    public AliPayPresenter getPresenter() {
        return null;
    }

    @Override
    protected AliPayMainContract.AliPayMainMoudel getMoudel() {
        return null;
    }
}
