package com.ralvonia.blackfishloans;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command of the README (not part of the test run): opens the manifest's launcher against
 * the stand-in server, follows the screens the app routes on to, prints each (the activity and its
 * visible texts) and saves a PNG of the last one in target/launch.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTestCase {

    @Test
    public void run() throws IOException, InterruptedException {
        Activity screen = launch();
        print(screen);
        for (Intent next; (next = nextStarted(screen)) != null; ) {
            screen = (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                idle();
            }
            print(screen);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/launch.png");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " " + visibleTexts(screen.getWindow().getDecorView()));
    }
}
