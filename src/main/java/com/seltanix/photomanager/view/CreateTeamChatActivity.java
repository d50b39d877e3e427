package com.seltanix.photomanager.view;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonBaseActivity;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.DefaultResult;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Names a new group chat of the team with the picked members ("7,9,") and the creator in it.
 */
public class CreateTeamChatActivity extends CommonBaseActivity {
    private LsPostsTeamMobile lsPostsTeamMobile;
    private String userIds;
    private EditText groupName;

    @Override
    protected void init() {
        lsPostsTeamMobile = (LsPostsTeamMobile) getIntent().getSerializableExtra("lsPostsTeamMobile");
        userIds = getIntent().getStringExtra("user_idStr");
        groupName = findViewById(R.id.et_group_name);
        ((TextView) findViewById(R.id.tv_member_count)).setText("已选 " + userIds.split(",").length + " 人");
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_create_team_chat;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.create_chat_title;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_text, menu);
        menu.findItem(R.id.action_text).setTitle("创建");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_text) {
            if (groupName.length() == 0) {
                MyApplication.toastor.showToast("请输入群名称");
            } else {
                create();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void create() {
        Map<String, String> map = new HashMap<>();
        map.put("team_id", lsPostsTeamMobile.getId());
        map.put("create_id", Constants.MID);
        map.put("groupName", groupName.getText().toString());
        map.put("user_idStr", userIds + Constants.MID);
        RetrofitApi.init().createTeamChat(map).enqueue(new Callback<DefaultResult>() {
            @Override
            public void onResponse(Call<DefaultResult> call, Response<DefaultResult> response) {
                if (response.code() != 200) {
                    MyApplication.toastor.showToast("服务器错误:" + response.code());
                    return;
                }
                MyApplication.toastor.showToast(response.body().getMessage());
                if (response.body().getSuccessful()) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<DefaultResult> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
            }
        });
    }
}
