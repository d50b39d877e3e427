/*
 * Shows the group chats of one team in a pull-to-refresh list and opens a RongCloud group
 * conversation when a row is tapped. Every onResume forces a refresh: onRefresh clears the adapter
 * and asks the presenter for the groups using the current member id and team id, and
 * teamListChatBack adds the result and ends the refresh. StatusUIManager shows the loading, empty,
 * error and content states, and its retry button repeats the same request. Only the team's creator
 * sees the menu action, which opens MaterialChoseMemberActivity to pick members for a new group
 * chat.
 */
package com.seltanix.photomanager.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.adapter.MaterialGroupChatAdapter;
import com.seltanix.photomanager.base.CommonBaseActivity;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.bean.LsTeamGroup;
import com.seltanix.photomanager.interfaces.IMaterialGroupChatActivity;
import com.seltanix.photomanager.prestener.MaterialGroupChatActivityPrestener;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ayo.view.status.DefaultStatusProvider;
import org.ayo.view.status.StatusUIManager;

public class MaterialGroupChatActivity extends CommonBaseActivity implements IMaterialGroupChatActivity, DefaultStatusProvider.DefaultErrorStatusView.OnRetryClickListener, OnRefreshListener, OnItemClickListener {
    private MaterialGroupChatAdapter groupChatAdapter;
    private LRecyclerView lRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private MaterialGroupChatActivityPrestener materialGroupChatActivityPrestener;
    private StatusUIManager statusUIManager;
    private View view;
    /**
     * Read from the intent in init; the request parameters, the conversation extras and the menu
     * visibility all depend on it.
     */
    LsPostsTeamMobile lsPostsTeamMobile;
    /**
     * Built once in init and reused unchanged for both refresh and retry.
     */
    private Map<String, String> requestParameter;

    @Override
    protected void init() {
        lsPostsTeamMobile = (LsPostsTeamMobile) getIntent().getSerializableExtra("lsPostsTeamMobile");
        lRecyclerView = findViewById(R.id.list);
        view = findViewById(R.id.view_content);
        materialGroupChatActivityPrestener = new MaterialGroupChatActivityPrestener(this);
        statusUIManager = new StatusUIManager(context, view);
        statusUIManager.setOnRetryClickListener(this);
        requestParameter = new HashMap<>();
        requestParameter.put("member_id", Constants.MID);
        requestParameter.put("team_id", lsPostsTeamMobile.getId());
        lRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        groupChatAdapter = new MaterialGroupChatAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(groupChatAdapter);
        lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        lRecyclerView.setOnRefreshListener(this);
        // Load-more is off, so each request fetches the whole group list with no paging.
        lRecyclerView.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        lRecyclerView.setRefreshProgressStyle(-1);
        lRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_switch_team;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume lets a group created in the member picker show up on return.
        lRecyclerView.forceToRefresh();
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.group_chat_title;
    }

    @Override
    public Context getContext() {
        return this;
    }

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

    @Override
    public void onClick() {
        materialGroupChatActivityPrestener.requestTeamList(requestParameter);
    }

    @Override
    public void onRefresh() {
        // Clearing before the request makes the next teamListChatBack call replace the rows
        // instead of appending to them.
        groupChatAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        materialGroupChatActivityPrestener.requestTeamList(requestParameter);
    }

    @Override
    public void teamListBack(List<LsPostsTeamMobile> lsPostsTeamMobileList) {
    }

    @Override
    public void teamListChatBack(List<LsTeamGroup> teamGroups) {
        groupChatAdapter.addAll(teamGroups);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // Ends the pull-to-refresh indicator once the new rows are in.
        lRecyclerView.refreshComplete(0);
    }

    @Override
    public void onItemClick(View view, int position) {
        LsTeamGroup lsTeamGroup = groupChatAdapter.getAllData().get(position);
        startGroupChat(this, lsTeamGroup.getId(), lsTeamGroup.getGroupName(), lsTeamGroup.getCount());
    }

    public void startGroupChat(Context context, String targetGroupId, String title, String count) {

        // A null context or an empty group id is rejected, and an uninitialised RongCloud context
        // raises an error instead of opening a conversation.
        if (context == null || TextUtils.isEmpty(targetGroupId)) {
            throw new IllegalArgumentException();
        } else {
            if (RongContext.getInstance() == null) {
                throw new ExceptionInInitializerError("RongCloud SDK not init");
            } else {
                Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon().appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase()).appendQueryParameter("targetId", targetGroupId).appendQueryParameter("title", title).build();
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // Along with the URI, the conversation gets the team id, the creator's member id,
                // the group's member count and the full team object.
                intent.putExtra("team_id", lsPostsTeamMobile.getId());
                intent.putExtra("create_id", lsPostsTeamMobile.getMember_id());
                intent.putExtra("team_count", count);
                intent.putExtra("lsPostsTeamMobile", lsPostsTeamMobile);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 可以输文字
        getMenuInflater().inflate(R.menu.menu_text, menu);
        // 获取菜单项
        MenuItem actionText = menu.findItem(R.id.action_text);
        actionText.setTitle("创建");
        // Shown only when the team's creator id equals the current member id in Constants.MID.
        if (lsPostsTeamMobile.getMember_id().equals(Constants.MID)) {
            actionText.setVisible(true);
        } else {
            actionText.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_text) {
            //跳转选择成员以创建群聊
            Intent intent = new Intent(this, MaterialChoseMemberActivity.class);
            intent.putExtra("lsPostsTeamMobile", lsPostsTeamMobile);
            readyGoAndIntent(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
