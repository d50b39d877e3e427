/*
 * Shows one team, starting from the object passed as an intent extra and refreshed through
 * TeamDetailActivityPrestener on create and on every restart. Each TeamInfoBack rewrites the
 * header and the images, and the first one also builds the tab pager with one MaterialFragment per
 * tab type. The header buttons open other screens with the current team object, and the background
 * opens a picker of promotion images. Re-tapping a tab posts a back-to-top flag on the app bus.
 */
package com.seltanix.photomanager.view;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.AppBus;
import com.seltanix.photomanager.base.CommonBaseActivity;
import com.seltanix.photomanager.base.Flag;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.bean.LsTeamTab;
import com.seltanix.photomanager.interfaces.ITeamDetailActivity;
import com.seltanix.photomanager.prestener.TeamDetailActivityPrestener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A team's page: its header and background, a material feed per tab, and the ways into the team's
 * group chats, invite card, edit screen and saved images.
 */
public class TeamDetailActivity extends CommonBaseActivity implements ITeamDetailActivity, View.OnClickListener {
    private TeamDetailActivityPrestener teamDetailActivityPrestener;
    /**
     * Starts as the intent extra and is replaced by every TeamInfoBack. The screens opened from
     * here and new tab fragments get the latest copy.
     */
    private LsPostsTeamMobile lsPostsTeamMobile;
    private ImageView background;
    private ImageView avatar;
    private TextView name;
    private TextView number;
    private TextView notice;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void init() {
        lsPostsTeamMobile = (LsPostsTeamMobile) getIntent().getSerializableExtra("lsPostsTeamMobile");
        background = findViewById(R.id.iv_team_bg);
        avatar = findViewById(R.id.iv_team_avatar);
        name = findViewById(R.id.tv_team_name);
        number = findViewById(R.id.tv_team_id);
        notice = findViewById(R.id.tv_notice);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.pager);
        background.setOnClickListener(this);
        findViewById(R.id.tv_group_chat).setOnClickListener(this);
        findViewById(R.id.tv_invite).setOnClickListener(this);
        findViewById(R.id.tv_modify).setOnClickListener(this);
        findViewById(R.id.tv_download).setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Only a re-tap of the tab already selected posts anything; the other two tab events
            // are left empty.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                AppBus.getInstance().post(Flag.BACK_TOTOP);
            }
        });
        teamDetailActivityPrestener = new TeamDetailActivityPrestener(this);
        // The first request uses the number of the extra's object, so that extra must be present.
        refreshTeamInfo();
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_team_detail;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.team_title;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void TeamInfoBackError() {
        // A failed load closes the screen instead of showing stale or empty data.
        finish();
    }

    @Override
    public void TeamInfoBack(LsPostsTeamMobile mTeamInfo) {
        lsPostsTeamMobile = mTeamInfo;
        setTitle(mTeamInfo.getName());
        name.setText(mTeamInfo.getName());
        number.setText("ID: " + mTeamInfo.getNumber());
        notice.setText(mTeamInfo.getNotic());
        // Image paths are relative and get the imgbaseurl string prepended. DiskCacheStrategy.ALL
        // caches both the source and the resized image.
        Glide.with(this).load(getString(R.string.imgbaseurl) + mTeamInfo.getImgurl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(avatar);
        Glide.with(this).load(getString(R.string.imgbaseurl) + mTeamInfo.getBackground_wall()).diskCacheStrategy(DiskCacheStrategy.ALL).into(background);
        // The pager is built only by the first response. Later refreshes update the header but
        // keep the first tab list, even if the server sends different tabs.
        if (viewPager.getAdapter() == null) {
            final List<LsTeamTab> tabs = mTeamInfo.getTabList();
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // The team object is read when a fragment is created, while tabs is the list
                    // captured from the first response.
                    return MaterialFragment.newInstance(lsPostsTeamMobile, tabs.get(position).getPostType());
                }

                @Override
                public int getCount() {
                    return tabs.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return tabs.get(position).getName();
                }
            });
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void refreshTeamInfo() {
        teamDetailActivityPrestener.requestTeamInfo(lsPostsTeamMobile.getNumber());
    }

    /**
     * onRestart runs on a return from a screen opened here, such as the edit screen, so the header
     * shows their changes.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        refreshTeamInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_team_bg:
                chooseBackground();
                break;
            case R.id.tv_group_chat:
                readyGoAndIntent(new Intent(this, MaterialGroupChatActivity.class).putExtra("lsPostsTeamMobile", lsPostsTeamMobile));
                break;
            case R.id.tv_invite:
                readyGoAndIntent(new Intent(this, TeamInviteActivity.class).putExtra("lsPostsTeamMobile", lsPostsTeamMobile));
                break;
            case R.id.tv_modify:
                readyGoAndIntent(new Intent(this, ModifyTeamInfoActivity.class).putExtra("lsPostsTeamMobile", lsPostsTeamMobile));
                break;
            case R.id.tv_download:
                readyGo(DownloadActivity.class);
                break;
        }
    }

    /**
     * The background is one of the team's promotion images.
     */
    private void chooseBackground() {
        // Only the set, non-empty promotion images go in, in the order img1, img2, img3.
        final List<String> images = new ArrayList<>();
        for (String image : new String[]{lsPostsTeamMobile.getPropaganda_img1(), lsPostsTeamMobile.getPropaganda_img2(), lsPostsTeamMobile.getPropaganda_img3()}) {
            if (image != null && !image.isEmpty()) {
                images.add(image);
            }
        }
        List<String> items = new ArrayList<>();
        for (int i = 1; i <= images.size(); i++) {
            // Labels are numbered by the filtered list, not by the slot. With img1 empty and img2
            // and img3 set, the labels are 宣传图1 for img2 and 宣传图2 for img3.
            items.add("宣传图" + i);
        }
        new MaterialDialog.Builder(this).title("更换背景").items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("id", lsPostsTeamMobile.getId());
                        // The position matches the filtered list, so it picks the same image the
                        // label shows.
                        map.put("background_wall", images.get(position));
                        teamDetailActivityPrestener.requestTeamBg(map);
                    }
                }).show();
    }
}
