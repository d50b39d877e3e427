/*
 * Launches the app once under Robolectric as a start command and records what its first screen
 * shows. It resets StandInServer, then builds the main index activity from a launcher intent.
 * After setup it walks the decor view, printing shown texts and content descriptions, and renders
 * the whole window into a PNG. Printing and drawing come after setup because the views must first
 * be laid out at the size the w360dp-h640dp qualifier gives.
 */
package com.seltanix.photomanager.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltanix.photomanager.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts the stand-in server, launches
 * the app as the launcher does, prints the texts on screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Resets the server before any activity asks it for data, so the screen is built from the
        // seeded state.
        StandInServer.startFresh();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.seltanix.photomanager", MainIndexActivity.class.getName());
        // setup() runs create, start and resume and makes the window visible, so the decor view is
        // measured and laid out before it is read.
        Activity activity = Robolectric.buildActivity(MainIndexActivity.class, launcher).setup().get();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative path, so it resolves against the directory Maven runs the test from.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first and prints each shown view's text, or its content description
     * when it has no text; a view that is not shown returns before its children are visited.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        // An empty TextView falls through to the content description branch, so a label with no
        // text can still print as an image line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("image: " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
