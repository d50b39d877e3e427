// Stand-in for ayo's StatusUIManager: lays a status line over a content view for the loading,
// empty and error states; a tap on the error line retries.
package org.ayo.view.status;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StatusUIManager {
    private final View contentView;
    private final TextView statusView;
    private DefaultStatusProvider.DefaultErrorStatusView.OnRetryClickListener retryListener;

    public StatusUIManager(Context context, View contentView) {
        this.contentView = contentView;
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        parent.removeView(contentView);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(statusView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
    }

    public void setOnRetryClickListener(DefaultStatusProvider.DefaultErrorStatusView.OnRetryClickListener listener) {
        retryListener = listener;
    }

    public void showLoading() {
        show("加载中…", null);
    }

    public void showEmpty() {
        show("暂无数据", null);
    }

    public void showError() {
        show("加载失败，点击重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onClick();
                }
            }
        });
    }

    public void showContentView() {
        statusView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    private void show(String text, View.OnClickListener onClick) {
        statusView.setText(text);
        statusView.setOnClickListener(onClick);
        statusView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.INVISIBLE);
    }
}
