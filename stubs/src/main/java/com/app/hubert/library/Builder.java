// Stand-in for NewbieGuide's Builder: collects the label, the marked view, the layout and the listener.
package com.app.hubert.library;

import android.app.Activity;
import android.view.View;

public class Builder {
    final Activity activity;
    String label;
    View highLight;
    int layoutRes;
    OnGuideChangedListener listener;

    Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addHighLight(View view, HighLight.Type type) {
        this.highLight = view;
        return this;
    }

    public Builder setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the guide unless this label was shown before. */
    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
