/*
 * Checks the SyIMG loader end to end against a small loopback HTTP server that setUp starts and
 * tearDown stops for each test. setUp also calls SyIMG.get().init(app), which comes before every
 * load. Each test builds a request with SyIMG.get().with(app).load(...), and into() attaches it to
 * a fresh ImageView, then pumps the main looper until the listener has reported. The done list
 * carries the result: the listener appends true or false, and each test expects exactly one entry.
 * getBitmap is checked on its own as a direct fetch.
 */
package com.torritor.android.util.picture.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.lorravio.tgfml2fl.R;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the load listener; into() stops polling as soon as this is non-empty.
     */
    private final List<Boolean> done = new ArrayList<>();
    private HttpServer server;
    private String base;

    // Serves a 4x2 PNG (blue at 0,0) as /a.png on loopback, 404 for anything else.
    @Before
    public void setUp() throws Exception {
        BufferedImage img = new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB);
        // Color.BLUE is the ARGB int 0xFF0000FF, the same layout setRGB uses, so one int means
        // opaque blue on both the awt and the Android side.
        img.setRGB(0, 0, Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        // Port 0 asks the OS for any free port, which is read back when building base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            boolean ok = ex.getRequestURI().getPath().equals("/a.png");
            // For a 404, the length -1 means no body is sent. For a 200, the exact PNG length is
            // declared before the bytes are written.
            ex.sendResponseHeaders(ok ? 200 : 404, ok ? png.size() : -1);
            if (ok) ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        SyIMG.get().init(app);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    // UIL loads on its own threads and posts the display to the main looper.
    private ImageView into(SyIMG.Config config) throws InterruptedException {
        ImageView view = new ImageView(app);
        config.centerCrop().listener(done::add).into(view);
        // Waits at most 250 rounds of idling plus a 20 ms sleep, about 5 seconds. If the listener
        // never fires, the view comes back unchanged and the caller's check on done fails.
        for (int i = 0; i < 250 && done.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return view;
    }

    private static void assertImage(Bitmap bitmap) {
        assertEquals(4, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        assertEquals(Color.BLUE, bitmap.getPixel(0, 0));
    }

    @Test
    public void servedImageLandsInView() throws Exception {
        ImageView view = into(SyIMG.get().with(app).load(base + "a.png"));
        // Exactly one callback, and it reports success.
        assertEquals(List.of(true), done);
        // The centerCrop() call made in into() must leave the view in CENTER_CROP.
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());
        assertImage(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void missingImageShowsError() throws Exception {
        ColorDrawable error = new ColorDrawable(Color.RED);
        // The server answers 404 for none.png, so the listener must report false and the view must
        // hold this very drawable.
        ImageView view = into(SyIMG.get().with(app).load(base + "none.png").error(error));
        assertEquals(List.of(false), done);
        assertSame(error, view.getDrawable());
    }

    @Test
    public void resourceIdLandsInView() throws Exception {
        ImageView view = into(SyIMG.get().with(app).load(R.mipmap.app_icon));
        assertEquals(List.of(true), done);
        // Only the drawable type is checked, since the icon's size and pixels are not fixed by
        // this test.
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void getBitmapReturnsImage() throws Exception {
        // There is no looper pumping here, so getBitmap must return the loaded bitmap itself
        // rather than deliver it later.
        assertImage(SyIMG.get().getBitmap(base + "a.png"));
    }
}
