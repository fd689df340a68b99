/*
 * Renders the Soundboard activity off-device under Robolectric's native graphics and writes its
 * whole window to a PNG, for looking at the layout rather than checking behaviour.
 */
package com.belvabex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test of a job: the host starts Soundboard, and its screen is saved to
 * target/soundboard.png. Run it with mvn test -Dtest=Screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screenshot {

    @Test
    public void start() throws Exception {
        View screen = Robolectric.buildActivity(Soundboard.class).setup().get().getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which setup() has already measured, so
        // the image covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/soundboard.png")) {
            // PNG is lossless, so the quality of 100 has no effect; the relative path resolves
            // against the working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
