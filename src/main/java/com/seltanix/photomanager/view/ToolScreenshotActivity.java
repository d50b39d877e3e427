package com.seltanix.photomanager.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonheadActivity;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.utils.ImageUtil;

import java.io.File;

/**
 * Web-page screenshot: shows the page of the "url" extra and saves a picture of the whole page as
 * a .jpg.
 */
public class ToolScreenshotActivity extends CommonheadActivity implements View.OnClickListener {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets the page be drawn beyond the part on screen; must precede the first WebView.
        WebView.enableSlowWholeDocumentDraw();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The input accepts an address without a scheme ("www.example.com"), which WebView would not load.
        webView.loadUrl(URLUtil.guessUrl(getIntent().getStringExtra("url")));
        findViewById(R.id.bt_save).setOnClickListener(this);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_tool_screenshot;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.screenshot_title;
    }

    @Override
    public void onClick(View view) {
        int height = Math.max(webView.getHeight(), (int) (webView.getContentHeight() * webView.getScale()));
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), height, Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        File file = ImageUtil.saveJpg(bitmap, "screenshot_" + System.currentTimeMillis());
        MyApplication.toastor.showToast(file == null ? "保存失败" : "已保存到" + file.getPath());
    }
}
