package com.seltanix.photomanager.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonheadActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * QR reader: a picked picture is shown with the text of the QR code in it.
 */
public class ChoseQcCodeActivity extends CommonheadActivity implements View.OnClickListener {
    private static final int REQUEST_CODE_CHOOSE = 1;

    ImageView ivImg;
    TextView tvResult;

    @Override
    protected void init() {
        ivImg = findViewById(R.id.iv_img);
        tvResult = findViewById(R.id.tv_result);
        findViewById(R.id.bt_chose).setOnClickListener(this);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_chose_qc_code;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.qrcode_read_title;
    }

    @Override
    public void onClick(View view) {
        Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG)).maxSelectable(1).forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CHOOSE || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Uri> selected = Matisse.obtainResult(data);
        Bitmap bitmap = selected.isEmpty() ? null : readBitmap(selected.get(0));
        if (bitmap == null) {
            tvResult.setText("无法读取图片");
            return;
        }
        ivImg.setImageBitmap(bitmap);
        String text = decode(bitmap);
        tvResult.setText(text == null ? "图片中没有二维码" : text);
    }

    private Bitmap readBitmap(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new QRCodeReader().decode(binary, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
