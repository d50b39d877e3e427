/*
 * Screen for adding a friend: a ViewPager with a single WeChatAddFirendFragment page under a
 * SlidingTabLayout, plus a toolbar text action titled 完成. Selecting that action calls whichever
 * OnItemSelected was last registered through setOnItemSelected.
 */
package weChat.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.flyco.tablayout.SlidingTabLayout;
import com.lihsk.hbzs.R;

import java.util.ArrayList;
import java.util.List;

import weChat.ui.base.BaseMyWechatActivity;
import weChat.ui.fragment.WeChatAddFirendFragment;

/**
 * 添加好友
 */
public class WeChatAddFirendActivity extends BaseMyWechatActivity {
    @Override
    protected int getContentViewID() {
        return R.layout.activity_add_pengyou;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.add_title;
    }

    SlidingTabLayout tablayout;
    ViewPager viewPager;
    List<Fragment> fragmentList;

    /**
     * getPageTitle indexes this array by page position, so it must have at least as many entries
     * as fragmentList.
     */
    String[] titleString = new String[]{"添加朋友"};

    @Override
    protected void init() {
        tablayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        fragmentList = new ArrayList<>();
        fragmentList.add(new WeChatAddFirendFragment());
        // Pages are served straight from fragmentList, so the page count and order follow that
        // list.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return titleString[position];
            }
        });
        // The tab strip builds its tabs from the adapter's count and titles, so the adapter has to
        // be set first.
        tablayout.setViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_text, menu);
        // The item id comes from the com.lqr.emoji resources, and the title 完成 replaces whatever
        // the menu file sets.
        menu.findItem(R.id.action_text).setTitle("完成");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_text) {
            // With no listener registered the click is ignored; either way the event still goes on
            // to the superclass.
            if (onItemSelected != null) {
                onItemSelected.onMenuClick();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A single listener slot: each setOnItemSelected call replaces the previous listener.
     */
    OnItemSelected onItemSelected;

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public interface OnItemSelected {
        void onMenuClick();
    }
}
