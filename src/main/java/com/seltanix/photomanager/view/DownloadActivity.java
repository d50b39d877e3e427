package com.seltanix.photomanager.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonBaseActivity;
import com.seltanix.photomanager.interfaces.IDownloadActivity;
import com.seltanix.photomanager.prestener.DownloadActivityPrestener;
import com.seltanix.photomanager.viewHolder.DownloadViewHolder;

import org.ayo.view.status.StatusUIManager;

import java.util.List;

/**
 * The images saved from team posts, two a row.
 */
public class DownloadActivity extends CommonBaseActivity implements IDownloadActivity {
    private RecyclerArrayAdapter<String> adapter;
    private StatusUIManager statusUIManager;

    @Override
    protected void init() {
        LRecyclerView list = findViewById(R.id.list);
        statusUIManager = new StatusUIManager(context, findViewById(R.id.view_content));
        list.setLayoutManager(new GridLayoutManager(context, 2));
        list.setLoadMoreEnabled(false);
        adapter = new RecyclerArrayAdapter<String>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new DownloadViewHolder(parent);
            }
        };
        list.setAdapter(new LRecyclerViewAdapter(adapter));
        new DownloadActivityPrestener(this).requestDown();
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_switch_team;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.download_title;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void imagesBack(List<String> imags) {
        adapter.addAll(imags);
    }

    @Override
    public void showLoading() {
        statusUIManager.showLoading();
    }

    @Override
    public void showError() {
        statusUIManager.showError();
    }

    /**
     * A folder without images shows the empty state.
     */
    @Override
    public void showContent() {
        if (adapter.getItemCount() == 0) {
            statusUIManager.showEmpty();
        } else {
            statusUIManager.showContentView();
        }
    }

    @Override
    public void showEmpty() {
        statusUIManager.showEmpty();
    }
}
