/*
 * Two paths can reach firstVisible: onViewCreated, when the fragment is already visible as its
 * view is made, and setUserVisibleHint, when it becomes visible after that. isPrepared blocks the
 * hint path until the view exists, and isFirstVisible stops any repeat. lazyInitAndEvent runs once
 * per created view, before either path.
 */
package com.seltanix.photomanager.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates the subclass's layout and binds its views, then calls onFirstUserVisible() once, the
 * first time the view exists while the fragment is visible to the user.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context context;
    private boolean isPrepared;
    private boolean isFirstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so the bound fields are filled when lazyInitAndEvent runs.
        ButterKnife.bind(this, view);
        lazyInitAndEvent();
        // Set only after setup, so a hint that arrives earlier is ignored and the check just below
        // covers that case.
        isPrepared = true;
        if (getUserVisibleHint()) {
            firstVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            firstVisible();
        }
    }

    private void firstVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void lazyInitAndEvent();

    protected void onFirstUserVisible() {
    }
}
