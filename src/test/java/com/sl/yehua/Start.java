/*
 * Runs as a main entry point that starts the stub server, points the app at it through the api.url
 * system property and runs the nested Run test with JUnitCore. Run launches MainActivity on a
 * fixed screen with native graphics and waits until the circle grid has more than one child. It
 * then prints every visible non-empty text in the view tree and draws the decor view into a PNG
 * file. Failures print their traces and turn the exit status to 1.
 */
package com.sl.yehua;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;
import testsupport.Backend;

/**
 * The start: runs the stand-in backend and the launcher activity under Robolectric, prints the
 * texts the circle home shows and saves a PNG of it (start.png, default target/start.png).
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.sl.yehua.Start
 */
public class Start {

    public static void main(String[] args) {
        // The property is set before JUnitCore runs any test code, so it is already in place when
        // the activity starts and builds its requests.
        System.setProperty("api.url", new StubServerHolder().url);
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves a non-daemon main thread behind
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    static class StubServerHolder {
        /**
         * The server starts as soon as a holder is constructed, and its url is read once at that
         * moment.
         */
        final String url = StubServer.start().url();
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        @Test
        public void launch() throws Exception {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            Backend.await(() -> {
                RecyclerView grid = root.findViewById(com.netease.nim.demo.R.id.rv_list);
                // Waiting for more than one child means rows have been bound before the texts are
                // printed and the screen is drawn.
                return grid != null && grid.getChildCount() > 1;
            });
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png);
        }

        static void printTexts(View view) {
            // A hidden view ends the walk for its whole subtree, so only text a user could see is
            // printed.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("text: " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
