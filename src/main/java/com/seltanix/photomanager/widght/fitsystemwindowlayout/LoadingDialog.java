/*
 * Non-cancelable loading dialog, sized to its content and centered, showing a default message that
 * setMessage can replace.
 */
package com.seltanix.photomanager.widght.fitsystemwindowlayout;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.seltanix.photomanager.R;

/**
 * Function：加载中对话框
 * 1.Context
 * 2.message
 */
public class LoadingDialog extends Dialog {

    /**
     * Each getInstance call creates a new dialog and stores it here, replacing the previous
     * reference.
     */
    private static LoadingDialog dialog = null;
    private TextView tvMessage;

    public static LoadingDialog getInstance(Context context) {
        dialog = new LoadingDialog(context);
        return dialog;
    }

    private LoadingDialog(Context context) {
        super(context, R.style.load_dialog);
        setContentView(R.layout.dialog_layout);
        // tvMessage is looked up only after setContentView, so the find call can reach the
        // inflated layout.
        tvMessage = findViewById(R.id.tv_message);
        tvMessage.setText("加载中...");
        init();
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void init() {
        // Back-key dismissal is off, so the dialog must be closed from code.
        setCancelable(false);// 不可以用“返回键”取消
        Window window = getWindow();
        WindowManager.LayoutParams para = window.getAttributes();
        // The window wraps its content on both axes and is centered.
        para.width = ViewGroup.LayoutParams.WRAP_CONTENT;// 宽度
        para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        para.gravity = Gravity.CENTER;// 居中显示
        window.setAttributes(para);
    }
}
