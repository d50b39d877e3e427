package com.seltanix.photomanager.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonheadActivity;
import com.seltanix.photomanager.bean.ImagePiece;
import com.seltanix.photomanager.utils.ImageUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Nine-cut: a picked picture is cut into a 3x3 grid of pieces, shown and saved as .jpg files row
 * by row.
 */
public class ChoseNineCutActivity extends CommonheadActivity implements View.OnClickListener {
    private static final int REQUEST_CODE_CHOOSE = 1;

    GridLayout glPieces;
    TextView tvResult;

    @Override
    protected void init() {
        glPieces = findViewById(R.id.gl_pieces);
        tvResult = findViewById(R.id.tv_result);
        findViewById(R.id.bt_chose).setOnClickListener(this);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_chose_nine_cut;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.nine_cut_title;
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
        Bitmap bitmap = null;
        if (!selected.isEmpty()) {
            try (InputStream in = getContentResolver().openInputStream(selected.get(0))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException ignored) {
            }
        }
        if (bitmap == null) {
            tvResult.setText("无法读取图片");
            return;
        }
        glPieces.removeAllViews();
        String name = "nine_" + System.currentTimeMillis() + "_";
        int saved = 0;
        for (ImagePiece piece : split(bitmap)) {
            ImageView view = new ImageView(this);
            view.setImageBitmap(piece.bitmap);
            view.setAdjustViewBounds(true);
            view.setPadding(2, 2, 2, 2);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            glPieces.addView(view, params);
            if (ImageUtil.saveJpg(piece.bitmap, name + (piece.index + 1)) != null) {
                saved++;
            }
        }
        tvResult.setText(saved == 9 ? "已保存9张图片到" + ImageUtil.SAVE_IMGDIR : "保存失败");
    }

    /**
     * Row by row; the last row and column take what the division by three leaves over.
     */
    private static List<ImagePiece> split(Bitmap bitmap) {
        int width = bitmap.getWidth() / 3;
        int height = bitmap.getHeight() / 3;
        List<ImagePiece> pieces = new ArrayList<>(9);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                ImagePiece piece = new ImagePiece();
                piece.index = row * 3 + col;
                int w = col == 2 ? bitmap.getWidth() - 2 * width : width;
                int h = row == 2 ? bitmap.getHeight() - 2 * height : height;
                piece.bitmap = Bitmap.createBitmap(bitmap, col * width, row * height, w, h);
                pieces.add(piece);
            }
        }
        return pieces;
    }
}
