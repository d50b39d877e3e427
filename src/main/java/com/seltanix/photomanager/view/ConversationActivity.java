package com.seltanix.photomanager.view;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonBaseActivity;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * A group conversation, opened by its rong://&lt;package&gt;/conversation/group?targetId=&amp;title=
 * address; its menu leads to the group's management.
 */
public class ConversationActivity extends CommonBaseActivity {

    @Override
    protected void init() {
        setTitle(getIntent().getData().getQueryParameter("title"));
        if (getSupportFragmentManager().findFragmentById(R.id.conversation) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.conversation, new ConversationFragment()).commit();
        }
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_conversation;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.group_chat_title;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_text, menu);
        menu.findItem(R.id.action_text).setTitle("群管理");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_text) {
            Uri uri = getIntent().getData();
            readyGoAndIntent(new Intent(this, ChatGroupDetailActivity.class)
                    .putExtras(getIntent())
                    .putExtra("groupId", uri.getQueryParameter("targetId")));
        }
        return super.onOptionsItemSelected(item);
    }
}
