package com.dralerex.quiz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the app as its host does, prints the screen's texts and saves
 * target/screen.png where the machine can draw. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        QuizActivity activity = Screens.start().get();
        View root = activity.getWindow().getDecorView();
        for (String text : Screens.texts(root))
            System.out.println(text);
        // Throwable is caught because drawing may fail where native graphics can't load, or the
        // view may have no size. The texts above are printed either way.
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target folder must already exist; if it doesn't, the exception lands in the
            // catch below.
            try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen.png");
        } catch (Throwable e) {
            System.out.println("No screenshot: " + e);
        }
    }
}
