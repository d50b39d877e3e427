/*
 * An AppCompat base that registers each screen with ActivityStackManager on create and removes it
 * on destroy. In between, onCreate sets the subclass layout, uses a toolbar with id toolbar as the
 * action bar when there is one, sets the title from a resource, and then calls init and initView
 * in that order. The up arrow finishes the screen.
 */
package com.seltanix.photomanager.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.helper.ActivityStackManager;

/**
 * Screen template: the subclass's layout, its toolbar as the action bar with the subclass's title
 * and a back arrow, then init() and initView().
 */
public abstract class CommonBaseActivity extends AppCompatActivity {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityStackManager.getInstance().addActivity(this);
        setContentView(getContentViewID());
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Layouts without a toolbar get no action bar or back arrow, but setTitle below still
        // runs.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // getToolBarTitleID must return a valid string resource, because setTitle(int) resolves
        // it.
        setTitle(getToolBarTitleID());
        init();
        initView();
    }

    protected abstract void init();

    protected abstract int getContentViewID();

    protected abstract int getToolBarTitleID();

    public void initView() {
    }

    /**
     * Starts the class with a plain intent; readyGoAndIntent is for intents that carry extras.
     */
    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void readyGoAndIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Pairs with addActivity in onCreate, so the manager does not keep screens that are
        // finished.
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
