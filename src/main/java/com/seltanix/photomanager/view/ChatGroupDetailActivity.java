/*
 * Shows a chat group's members in a four-column grid and its name with a member count, all fetched
 * through ChatGroupDetailActivityPrestener, which answers through IChatGroupDetailActivity. Adding
 * and removing go through MaterialChoseMemberActivity. The request code records which was asked,
 * and the ids the picker returns go to the add or delete request. Each time changeTeamSuccess is
 * called, the members and the group info are fetched again. groupId comes from the intent and keys
 * every request. lsPostsTeamMobile starts as the intent's copy and is replaced by the team info
 * the server returns.
 */
package com.seltanix.photomanager.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.adapter.MaterialMemberListAdapter;
import com.seltanix.photomanager.base.CommonBaseActivity;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.bean.Friend;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.bean.LsTeamGroup;
import com.seltanix.photomanager.interfaces.IChatGroupDetailActivity;
import com.seltanix.photomanager.prestener.ChatGroupDetailActivityPrestener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A group chat's management: its members, adding and removing them through the member picker,
 * quitting, and dismissing it (for the team's creator).
 */
public class ChatGroupDetailActivity extends CommonBaseActivity implements IChatGroupDetailActivity, View.OnClickListener {
    /**
     * Request codes for the picker; onActivityResult uses them to choose between adding and
     * removing the returned members.
     */
    private static final int ADD = 1;
    private static final int REMOVE = 2;
    private ChatGroupDetailActivityPrestener chatGroupDetailActivityPrestener;
    private MaterialMemberListAdapter adapter;
    private LsPostsTeamMobile lsPostsTeamMobile;
    private String groupId;
    private TextView groupName;

    @Override
    protected void init() {
        // The intent's copy of the team, passed to the picker until TeamInfoBack replaces it.
        lsPostsTeamMobile = (LsPostsTeamMobile) getIntent().getSerializableExtra("lsPostsTeamMobile");
        groupId = getIntent().getStringExtra("groupId");
        groupName = findViewById(R.id.tv_group_name);
        RecyclerView members = findViewById(R.id.list);
        members.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new MaterialMemberListAdapter(this, true);
        members.setAdapter(adapter);
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.tv_remove).setOnClickListener(this);
        findViewById(R.id.bt_quit).setOnClickListener(this);
        View dismiss = findViewById(R.id.bt_dismiss);
        dismiss.setOnClickListener(this);
        // The dismiss button shows only when the current member's id equals the intent's
        // create_id.
        dismiss.setVisibility(Constants.MID.equals(getIntent().getStringExtra("create_id")) ? View.VISIBLE : View.GONE);
        chatGroupDetailActivityPrestener = new ChatGroupDetailActivityPrestener(this);
        // Asks by team_id. The answer arrives in TeamInfoBack and becomes the team the picker
        // receives.
        chatGroupDetailActivityPrestener.requestTeamInfo(getIntent().getStringExtra("team_id"));
        // Called directly for the first load of members and group info. The presenter's callback
        // calls it again after each change.
        changeTeamSuccess();
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_chat_group_detail;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.group_detail_title;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void updateListData(List<Friend> friends) {
        // Clearing first makes each answer replace the grid instead of appending to it.
        adapter.clear();
        adapter.addAll(friends);
    }

    @Override
    public void dismissTeamSuccess() {
        finish();
    }

    /**
     * The members and the group's info as the server now has them.
     */
    @Override
    public void changeTeamSuccess() {
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        chatGroupDetailActivityPrestener.requestTeamMember(map);
        chatGroupDetailActivityPrestener.requestGroupInfo(groupId);
    }

    @Override
    public void TeamInfoSuccess(LsTeamGroup teamGroup) {
        // The member count follows the name in full-width parentheses, so a count of 12 appears as
        // "（12人）".
        groupName.setText(teamGroup.getGroupName() + "（" + teamGroup.getCount() + "人）");
    }

    @Override
    public void TeamInfoBack(LsPostsTeamMobile lsPostsTeamMobile) {
        this.lsPostsTeamMobile = lsPostsTeamMobile;
    }

    @Override
    public void onClick(View v) {
        // Every request carries groupId; the quit and dismiss branches then add the current
        // member's id.
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        switch (v.getId()) {
            case R.id.tv_add:
            case R.id.tv_remove:
                // One intent serves both buttons: the extra's name and the request code both
                // follow which button was pressed. The picker also gets the group id and the
                // current team.
                startActivityForResult(new Intent(this, MaterialChoseMemberActivity.class)
                        .putExtra(v.getId() == R.id.tv_add ? "isAddFriend" : "isDeleteFriend", true)
                        .putExtra("groupId", groupId)
                        .putExtra("lsPostsTeamMobile", lsPostsTeamMobile), v.getId() == R.id.tv_add ? ADD : REMOVE);
                break;
            case R.id.bt_quit:
                // Sent as a one-item list ending in a comma, so id 42 goes out as "42,".
                map.put("member_idSrc", Constants.MID + ",");
                chatGroupDetailActivityPrestener.requestQuitTeam(map);
                break;
            case R.id.bt_dismiss:
                // Dismissal sends the id under member_id, as a single value without a comma.
                map.put("member_id", Constants.MID);
                chatGroupDetailActivityPrestener.requestDismissTeam(map);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker sends nothing; only RESULT_OK, with its member_idSrc, leads to a
        // request.
        if (resultCode == RESULT_OK) {
            Map<String, String> map = new HashMap<>();
            map.put("groupId", groupId);
            map.put("member_idSrc", data.getStringExtra("member_idSrc"));
            // The request code, not the returned data, decides between adding and deleting.
            if (requestCode == ADD) {
                chatGroupDetailActivityPrestener.requestAddTeam(map);
            } else if (requestCode == REMOVE) {
                chatGroupDetailActivityPrestener.requestDeleteTeam(map);
            }
        }
    }
}
