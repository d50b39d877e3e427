// Stand-in for NewbieGuide's Controller: puts the overlay over the activity and takes it away on a tap.
package com.app.hubert.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Controller {
    private final Builder builder;
    private final SharedPreferences shown;
    private FrameLayout overlay;

    Controller(Builder builder) {
        this.builder = builder;
        this.shown = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    void show() {
        if (shown.getBoolean(builder.label, false)) {
            return;
        }
        final ViewGroup content = builder.activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(builder.activity) {
            private final Paint frame = new Paint();

            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (builder.highLight != null && builder.highLight.isShown()) {
                    int[] at = new int[2];
                    int[] self = new int[2];
                    builder.highLight.getLocationInWindow(at);
                    getLocationInWindow(self);
                    frame.setColor(Color.WHITE);
                    frame.setStyle(Paint.Style.STROKE);
                    frame.setStrokeWidth(4);
                    // The library clears a see-through hole over the marked view; this stub only
                    // strokes a white outline on top of the dimmed overlay.
                    canvas.drawRect(at[0] - self[0], at[1] - self[1], at[0] - self[0] + builder.highLight.getWidth(),
                            at[1] - self[1] + builder.highLight.getHeight(), frame);
                }
            }
        };
        overlay.setWillNotDraw(false);
        overlay.setBackgroundColor(0xB0000000);
        if (builder.layoutRes != 0) {
            LayoutInflater.from(builder.activity).inflate(builder.layoutRes, overlay, true);
        }
        overlay.setOnClickListener(v -> remove());
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown.edit().putBoolean(builder.label, true).apply();
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
    }

    public void remove() {
        if (overlay == null || overlay.getParent() == null) {
            return;
        }
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }
}
