/*
 * Loads a team, shows its name and notice in two editable fields, and sends the edited values to
 * the presenter when the menu's text action is tapped. The team object arrives as an intent extra,
 * and only its number is used to ask ModifyTeamInfoActivityPrestener for fresh data. TeamInfoBack
 * then replaces the object and fills the fields. The presenter calls commitTeamInfoSuccess after a
 * save, and that closes the screen.
 */
package com.seltanix.photomanager.view;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonBaseActivity;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.interfaces.IModifyTeamInfoActivity;
import com.seltanix.photomanager.prestener.ModifyTeamInfoActivityPrestener;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits a team's name and notice.
 */
public class ModifyTeamInfoActivity extends CommonBaseActivity implements IModifyTeamInfoActivity {
    private ModifyTeamInfoActivityPrestener modifyTeamInfoActivityPrestener;
    /**
     * Starts as the intent extra, and TeamInfoBack swaps it for the server's copy; the save reads
     * its id from whichever of the two is current.
     */
    private LsPostsTeamMobile lsPostsTeamMobile;
    private EditText name;
    private EditText notice;

    @Override
    protected void init() {
        lsPostsTeamMobile = (LsPostsTeamMobile) getIntent().getSerializableExtra("lsPostsTeamMobile");
        name = findViewById(R.id.et_name);
        notice = findViewById(R.id.et_notice);
        modifyTeamInfoActivityPrestener = new ModifyTeamInfoActivityPrestener(this);
        // The fields stay empty until TeamInfoBack fills them; a save before that sends the empty
        // texts.
        modifyTeamInfoActivityPrestener.requestTeamInfo(lsPostsTeamMobile.getNumber());
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_modify_team;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.modify_team_title;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void TeamInfoBack(LsPostsTeamMobile lsPostsTeamMobile) {
        this.lsPostsTeamMobile = lsPostsTeamMobile;
        name.setText(lsPostsTeamMobile.getName());
        notice.setText(lsPostsTeamMobile.getNotic());
    }

    @Override
    public void commitTeamInfoSuccess() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_text, menu);
        // The menu_text layout has one text action, and this sets its title to the save label at
        // run time.
        menu.findItem(R.id.action_text).setTitle("保存");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_text) {
            // The keys id, name and notic are the form sent to commitTeamInfo. The id comes from
            // the team object and the other two are the raw field texts, which can be empty
            // strings.
            Map<String, String> map = new HashMap<>();
            map.put("id", lsPostsTeamMobile.getId());
            map.put("name", name.getText().toString());
            map.put("notic", notice.getText().toString());
            modifyTeamInfoActivityPrestener.commitTeamInfo(map);
        }
        // The save case also falls through to super, and every other item, such as the toolbar's
        // home button, is handled only there.
        return super.onOptionsItemSelected(item);
    }
}
