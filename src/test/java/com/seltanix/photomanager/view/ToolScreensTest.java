/*
 * Runs the tool screens under Robolectric with native graphics, so bitmaps hold real pixels that
 * can be saved, decoded and compared. Helpers read a QR code from a bitmap with ZXing and decode a
 * saved file from its bytes. They also take the save path from the latest toast. Another helper
 * answers a screen's picker by registering PNG bytes under a content URI and returning that URI as
 * the activity result. Each test drives one screen from its button to its output: the web
 * screenshot, the QR maker, the QR reader and the nine-piece cutter.
 */
package com.seltanix.photomanager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.utils.ImageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The tool screens the tools grid and tab open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ToolScreensTest.LaidOutWebView.class)
public class ToolScreensTest {

    /** Robolectric's WebView takes no size; this one is laid out as a plain view, as on a device. */
    @Implements(WebView.class)
    public static class LaidOutWebView extends ShadowWebView {
        /**
         * Injected by Robolectric: the WebView this shadow is attached to, needed to call View
         * code on it.
         */
        @RealObject
        WebView real;

        /**
         * Layout calls setFrame. Routing it to View's own setFrame makes measure and layout give
         * the WebView a real width and height, so the screenshot saved from it has a size.
         */
        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // The reflector call with @Direct runs the framework's View.setFrame itself, skipping
            // shadows, so the frame fields are set as during normal layout.
            return reflector(ViewFrame.class, real).setFrame(left, top, right, bottom);
        }
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    private static String read(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Copies the pixels row by row with stride w, the int layout RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // HybridBinarizer reduces the pixels to black and white. If no code is found,
        // QRCodeReader.decode throws NotFoundException, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    private static Bitmap decode(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        // Decodes the whole file as written. BitmapFactory returns null if the bytes are not an
        // image, and the caller's next width call then throws.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static File savedFile() {
        String toast = ShadowToast.getTextOfLatestToast();
        // The screens report the save path in a toast that starts with the 已保存到 prefix. The
        // assertion message carries the toast text, so a failure shows what was shown.
        assertTrue(toast, toast.startsWith("已保存到"));
        return new File(toast.substring("已保存到".length()));
    }

    /** Picks the picture as the system picker would answer: a content URI. */
    private static void pick(Activity activity, Bitmap picture) {
        activity.findViewById(R.id.bt_chose).performClick();
        // The intent is kept because receiveResult needs it to route the answer back to
        // onActivityResult with the request code the screen used.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // nanoTime makes every pick's URI new. A second pick in the same test, as in the QR reader
        // test, therefore gets its own registered stream instead of the first URI's.
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void webScreenshotChecksTheAddressAndSavesThePage() throws Exception {
        ToolInputScreenshot input = Robolectric.buildActivity(ToolInputScreenshot.class).setup().get();
        EditText url = input.findViewById(R.id.et_url);
        // Blank and malformed addresses are each refused with a toast, and no next screen is
        // started.
        input.findViewById(R.id.bt_next).performClick();
        assertEquals("网址为空", ShadowToast.getTextOfLatestToast());
        url.setText("not a web address");
        input.findViewById(R.id.bt_next).performClick();
        assertEquals("请输入有效的网址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getNextStartedActivity());

        String page = "http://127.0.0.1:8080/page.html";
        url.setText(page);
        input.findViewById(R.id.bt_next).performClick();
        Intent next = shadowOf(input).getNextStartedActivity();
        ToolScreenshotActivity shot = Robolectric.buildActivity(ToolScreenshotActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = shot.findViewById(R.id.web_view);
        // Only the URL the WebView was asked to load is compared; nothing is fetched from that
        // address.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        shot.findViewById(R.id.bt_save).performClick();
        Bitmap saved = decode(savedFile());
        // The saved picture must match the WebView's laid-out size, which LaidOutWebView makes
        // possible. The last assertion rules out two zero sizes matching.
        assertEquals(web.getWidth(), saved.getWidth());
        assertEquals(web.getHeight(), saved.getHeight());
        assertTrue(web.getHeight() > 0);
    }

    @Test
    public void qrMakerSavesACodeThatReadsBackAsTheText() throws Exception {
        MainActivity2 maker = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ((EditText) maker.findViewById(R.id.et_content)).setText("图片管家 QR 42");
        // Create saves the code as a file. Reading that file back must give the typed text,
        // non-ASCII characters included.
        maker.findViewById(R.id.bt_create).performClick();
        assertEquals("图片管家 QR 42", read(decode(savedFile())));
    }

    @Test
    public void qrReaderShowsTheTextOfAPickedCode() throws Exception {
        // A 300 by 300 module matrix is painted one pixel at a time, black for set bits, so the
        // reader gets an undistorted code.
        BitMatrix matrix = new QRCodeWriter().encode("https://example.org/a?b=1", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap code = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++)
            for (int x = 0; x < 300; x++) code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        ChoseQcCodeActivity reader = Robolectric.buildActivity(ChoseQcCodeActivity.class).setup().get();
        TextView result = reader.findViewById(R.id.tv_result);
        pick(reader, code);
        assertEquals("https://example.org/a?b=1", result.getText().toString());

        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // An all-white picture holds no code. After a successful read, this checks that the result
        // is replaced by the no-code message rather than keeping the earlier text.
        blank.eraseColor(Color.WHITE);
        pick(reader, blank);
        assertEquals("图片中没有二维码", result.getText().toString());
    }

    @Test
    public void nineCutSavesNinePiecesInOrderThatMakeUpThePicture() throws Exception {
        // Here the last row and column take the remainder. A height of 70 splits into 23, 23 and
        // 24, and a width of 100 into 33, 33 and 34, matching the drawRect bounds below.
        int width = 100, height = 70;
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        for (int i = 0; i < 9; i++) {
            // Block i gets grey level i*30, from 0 to 240, so each piece can be told apart by the
            // red value at its centre.
            paint.setColor(Color.rgb(i * 30, i * 30, i * 30));
            int col = i % 3, row = i / 3;
            canvas.drawRect(col * 33, row * 23, col == 2 ? width : col * 33 + 33, row == 2 ? height : row * 23 + 23, paint);
        }
        ChoseNineCutActivity cutter = Robolectric.buildActivity(ChoseNineCutActivity.class).setup().get();
        pick(cutter, picture);
        assertEquals("已保存9张图片到" + ImageUtil.SAVE_IMGDIR, ((TextView) cutter.findViewById(R.id.tv_result)).getText().toString());

        File[] pieces = new File(ImageUtil.SAVE_IMGDIR).listFiles((dir, name) -> name.startsWith("nine_"));
        assertEquals(9, pieces.length);
        // Pieces are found by the nine_ prefix. Names end in _1 to _9, and with single-digit
        // suffixes the name sort gives row-major order.
        Arrays.sort(pieces, (a, b) -> a.getName().compareTo(b.getName()));
        int rowWidth = 0, columnHeight = 0;
        for (int i = 0; i < 9; i++) {
            assertTrue(pieces[i].getName().endsWith("_" + (i + 1) + ".jpg"));
            Bitmap piece = decode(pieces[i]);
            // The tolerance of 8 allows for JPEG loss at the centre pixel.
            assertEquals(i * 30, Color.red(piece.getPixel(piece.getWidth() / 2, piece.getHeight() / 2)), 8);
            if (i < 3) rowWidth += piece.getWidth();
            if (i % 3 == 0) columnHeight += piece.getHeight();
        }
        // The three widths of the first row and the three heights of the first column must add
        // back to 100 and 70. That shows no pixels are lost or doubled at the cut lines.
        assertEquals(width, rowWidth);
        assertEquals(height, columnHeight);
    }
}
