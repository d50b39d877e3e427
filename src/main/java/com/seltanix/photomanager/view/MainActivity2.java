package com.seltanix.photomanager.view;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.github.yoojia.qrcode.qrcode.QRCodeEncoder;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonheadActivity;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.utils.ImageUtil;

import java.io.File;

/**
 * QR maker: the typed text becomes a QR image, shown and saved as a .jpg.
 */
public class MainActivity2 extends CommonheadActivity implements View.OnClickListener {

    EditText etContent;
    ImageView ivQrcode;

    @Override
    protected void init() {
        etContent = findViewById(R.id.et_content);
        ivQrcode = findViewById(R.id.iv_qrcode);
        findViewById(R.id.bt_create).setOnClickListener(this);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_main2;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.qrcode_make_title;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(etContent.getText())) {
            MyApplication.toastor.showToast("请输入内容");
            return;
        }
        Bitmap bitmap = new QRCodeEncoder.Builder().build().encode(etContent.getText().toString());
        ivQrcode.setImageBitmap(bitmap);
        File file = ImageUtil.saveJpg(bitmap, "qrcode_" + System.currentTimeMillis());
        MyApplication.toastor.showToast(file == null ? "保存失败" : "已保存到" + file.getPath());
    }
}
