/*
 * Takes a web address and, once it passes validation, opens ToolScreenshotActivity with it as the
 * url extra. CommonheadActivity gets the layout and toolbar title from the two getters, and init
 * binds the field and the button.
 */
package com.seltanix.photomanager.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonheadActivity;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.utils.OtherUtils;

public class ToolInputScreenshot extends CommonheadActivity implements View.OnClickListener{


    EditText etUrl;
    Button btNext;

    @Override
    protected void init() {
        etUrl = findViewById(R.id.et_url);
        btNext= findViewById(R.id.bt_next);
        btNext.setOnClickListener(this);

    }
    @Override
    protected int getContentViewID() {
        return R.layout.activity_input_screen;
    }
    @Override
    protected int getToolBarTitleID() {
        return R.string.screenshot_title;
    }
    @Override
    public void onClick(View view) {
        // A failed check stops here; jude has already shown the toast that explains why.
        if (jude()){
            Intent intent= new Intent(this,ToolScreenshotActivity.class);
            intent.putExtra("url",etUrl.getText().toString());
            readyGoAndIntent(intent);
        }
    }
    private boolean jude(){
        // Empty text gets its own message before the format check, and OtherUtils.isUrl decides
        // which addresses count as valid.
        if (TextUtils.isEmpty(etUrl.getText())){
            MyApplication.toastor.showToast("网址为空");
            return false;
        }else if (!OtherUtils.isUrl(etUrl.getText().toString())){
            MyApplication.toastor.showToast("请输入有效的网址");
            return false;
        }
        return true;
    }
}
