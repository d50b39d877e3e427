/*
 * Lists the current member's teams through an LRecyclerView that refreshes by pull and shows one
 * page with no load-more. A refresh clears the adapter and asks SwitchTeamActivityPrestener for
 * the list. The presenter answers through teamListBack and the four status methods, which switch a
 * StatusUIManager over the view_content area. onResume forces a refresh, so the list reloads each
 * time the screen returns to the front.
 */
package com.seltanix.photomanager.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.adapter.SwitchTeamAdapter;
import com.seltanix.photomanager.base.CommonBaseActivity;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.interfaces.ISwitchTeamActivity;
import com.seltanix.photomanager.prestener.SwitchTeamActivityPrestener;

import org.ayo.view.status.DefaultStatusProvider;
import org.ayo.view.status.StatusUIManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in member's teams; a row opens the team's page.
 */
public class SwitchTeamActivity extends CommonBaseActivity implements ISwitchTeamActivity, DefaultStatusProvider.DefaultErrorStatusView.OnRetryClickListener, OnRefreshListener, OnItemClickListener {
    private SwitchTeamAdapter switchTeamAdapter;
    private LRecyclerView lRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private SwitchTeamActivityPrestener switchTeamActivityPrestener;
    private StatusUIManager statusUIManager;
    /**
     * Built once in init, so member_id keeps the Constants.MID value as it was then.
     */
    private Map<String, String> requestParameter;

    @Override
    protected void init() {
        lRecyclerView = findViewById(R.id.list);
        switchTeamActivityPrestener = new SwitchTeamActivityPrestener(this);
        statusUIManager = new StatusUIManager(context, findViewById(R.id.view_content));
        statusUIManager.setOnRetryClickListener(this);
        requestParameter = new HashMap<>();
        requestParameter.put("member_id", Constants.MID);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        switchTeamAdapter = new SwitchTeamAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(switchTeamAdapter);
        // The list is given the LRecyclerViewAdapter wrapper, not SwitchTeamAdapter itself, and
        // item clicks are set on that wrapper.
        lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        lRecyclerView.setOnRefreshListener(this);
        lRecyclerView.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_switch_team;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.switch_team_title;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so changes made on the team screens show up
        // without a manual pull.
        lRecyclerView.forceToRefresh();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * These four are the view-state half of ISwitchTeamActivity; each just forwards to
     * statusUIManager.
     */
    @Override
    public void showLoading() {
        statusUIManager.showLoading();
    }

    @Override
    public void showEmpty() {
        statusUIManager.showEmpty();
    }

    @Override
    public void showError() {
        statusUIManager.showError();
    }

    @Override
    public void showContent() {
        statusUIManager.showContentView();
    }

    /**
     * The error view's retry repeats the same request but does not clear the adapter first, unlike
     * onRefresh.
     */
    @Override
    public void onClick() {
        switchTeamActivityPrestener.requestTeamList(requestParameter);
    }

    @Override
    public void onRefresh() {
        // Clearing comes before the request, so the new list replaces the old one instead of
        // adding to it.
        switchTeamAdapter.clear();
        switchTeamActivityPrestener.requestTeamList(requestParameter);
    }

    @Override
    public void teamListBack(List<LsPostsTeamMobile> lsPostsTeamMobileList) {
        switchTeamAdapter.addAll(lsPostsTeamMobileList);
        // This ends the pull-to-refresh animation. The 0 is the page size passed to
        // refreshComplete, and load-more is switched off in init anyway.
        lRecyclerView.refreshComplete(0);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The team is sent under the key lsPostsTeamMobile, which TeamDetailActivity reads in
        // init.
        readyGoAndIntent(new Intent(this, TeamDetailActivity.class)
                .putExtra("lsPostsTeamMobile", switchTeamAdapter.getAllData().get(position)));
    }
}
