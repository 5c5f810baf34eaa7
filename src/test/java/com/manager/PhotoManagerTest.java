/*
 * Robolectric tests for the photo flows of HmlMainActivity and PhotoManager: gallery pick, camera
 * capture, crop and screen-image handling. Each test starts a flow and answers every activity
 * started for result with crafted data through answer. It then compares the messages captured
 * under the Unity log tag. setUp gives each test a fresh activity and an empty log, so only the
 * test's own messages are compared.
 */
package com.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.sdk.HmlMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PhotoManagerTest {
    private HmlMainActivity activity;
    private ShadowActivity shadow;
    /**
     * The external files dir, where the tests write their images and where the asserted result
     * paths point.
     */
    private File dir;

    @Before
    public void setUp() {
        // Both are kept once per process, while each Robolectric test has its own files dir.
        PhotoManager.PATH = "";
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // setup() runs create, start and resume, so the activity can start other activities for
        // result.
        activity = Robolectric.buildActivity(HmlMainActivity.class).setup().get();
        shadow = shadowOf(activity);
        dir = activity.getExternalFilesDir(null);
        // Drops messages logged while the activity started, so each test sees only the messages it
        // causes.
        ShadowLog.clear();
    }

    private static List<String> unity() {
        // Returns the messages sent to Unity in log order, each shaped object.method(argument).
        return ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static File jpeg(File file) throws IOException {
        // Uses 500 pixels square when no size is given.
        return jpeg(file, 500);
    }

    /** Random pixels: at 1200 pixels square the JPEG stays above 50 KB even at quality 0. */
    private static File jpeg(File file, int size) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Seed 1 makes every run produce the same bytes. As signed ints the bounds run from
        // -16777216 inclusive to -1 exclusive, so alpha is always 0xFF while the colour bits are
        // random, which JPEG compresses badly.
        int[] pixels = new Random(1).ints(size * size, 0xFF000000, 0xFFFFFFFF).toArray();
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 makes the file start large, so a later shrink can be measured.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    private IntentForResult answer(int requestCode, Intent data) {
        // Takes the oldest unanswered activity started for result. If the flow started nothing,
        // this returns null and the test fails on the next line.
        IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        // Delivering RESULT_OK runs the activity's onActivityResult, which may start the next
        // step, e.g. the crop after a pick.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data);
        return request;
    }

    @Test
    public void galleryPickThenCropSendsTheCropFile() throws IOException {
        // Starts request code 1, whose result then starts the crop with code 4.
        HmlMainActivity.OpenTakePhotosGallery();
        answer(1, new Intent().setData(Uri.fromFile(jpeg(new File(dir, "picked.jpg")))));
        IntentForResult crop = answer(4, new Intent());
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop writes to PhotoManager.FILE_NAME, yet Unity is told a numbered .jpg in dir, as
        // the regex below checks.
        assertTrue(crop.intent.getParcelableExtra("output").toString().endsWith("/" + PhotoManager.FILE_NAME));
        List<String> sent = unity();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).matches("SDKGameObject\\.OnTakePhotosMessage\\(" + dir.getPath() + "/\\d+\\.jpg\\)"));
    }

    @Test
    public void galleryWithoutCropSendsThePickedPath() throws IOException {
        // Request code 2 sends the picked path straight back without a crop, to takePhoto instead
        // of SDKGameObject.
        PhotoManager.GetInstance().OpenGallery(activity);
        File picked = jpeg(new File(dir, "picked.jpg"));
        answer(2, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(List.of("takePhoto.GetImagePath(" + picked.getPath() + ")"), unity());

        // A provider without the DATA column gives no path instead of failing the result.
        Robolectric.setupContentProvider(NamesOnly.class, "names");
        ShadowLog.clear();
        PhotoManager.GetInstance().OpenGallery(activity);
        // This content uri is served by NamesOnly, whose cursor has no rows and no DATA column.
        answer(2, new Intent().setData(Uri.parse("content://names/1")));
        assertEquals(List.of("takePhoto.GetImagePath(null)"), unity());
    }

    public static class NamesOnly extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns only a column header with no rows, whatever the query asks.
            return new MatrixCursor(new String[] {MediaStore.Images.Media.DISPLAY_NAME});
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void captureThenCropSendsTheCapturedFile() throws IOException {
        PhotoManager.GetInstance().OpenCamera(activity);
        // Drops the first started request; the grant is delivered directly through
        // onRequestPermissionsResult instead.
        shadow.getNextStartedActivityForResult();
        // A result of 0 is PackageManager.PERMISSION_GRANTED, which lets the capture start. The
        // result is also forwarded to Unity as code|permissions|results.
        activity.onRequestPermissionsResult(123, new String[] {Manifest.permission.CAMERA}, new int[] {0});
        assertEquals(List.of("SDKGameObject.onRequestPermissionsResult(123|android.permission.CAMERA|0)"), unity());
        ShadowLog.clear();
        IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(3, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target is a FileProvider content uri under the app's authority, not a file
        // uri.
        assertEquals("com.lorravio.tgfml2fl.fileprovider", output.getAuthority());
        // The camera app writes to the output uri, so the test puts the image at FILE_NAME before
        // answering with null data.
        File captured = jpeg(new File(dir, PhotoManager.FILE_NAME));
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
        IntentForResult crop = answer(4, new Intent());
        // The crop reads and writes the same provider uri, which is why the intent carries both
        // grant flags.
        assertEquals(output, crop.intent.getParcelableExtra("output"));
        int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        assertEquals(grants, crop.intent.getFlags() & grants);
        assertEquals(List.of("SDKGameObject.OnTakePhotosMessage(" + captured.getPath() + ")"), unity());
    }

    @Test
    public void resultsWithoutDataSendNothing() {
        HmlMainActivity.OpenTakePhotosGallery();
        // Null data for both gallery codes ends each flow without a message.
        answer(1, null);
        PhotoManager.GetInstance().OpenGallery(activity);
        answer(2, null);
        PhotoManager.GetInstance().OpenGalleryCull(activity);
        // picked.jpg is never written here, yet a crop is still started and has to be answered.
        answer(1, new Intent().setData(Uri.fromFile(new File(dir, "picked.jpg"))));
        // A crop answered with null data also sends nothing.
        answer(4, null);
        assertEquals(List.of(), unity());
    }

    @Test
    public void screenImagesAreScannedAndShrunk() throws IOException {
        File shot = jpeg(new File(HmlMainActivity.getSDPath(), "shot.jpg"));
        long before = shot.length();
        // getSDPath resolves to this test's files dir, so shot.jpg sits where the screen-image
        // calls look.
        assertEquals(dir.getPath(), HmlMainActivity.getSDPath());
        assertTrue(HmlMainActivity.fileIsExists(shot.getPath()));
        assertFalse(HmlMainActivity.fileIsExists(new File(dir, "none.jpg").getPath()));

        // setScreenImage and OnSeaveImagePhoto each broadcast one media-scanner intent for the
        // same file.
        HmlMainActivity.setScreenImage("shot.jpg", activity);
        HmlMainActivity.OnSeaveImagePhoto(shot.getPath());
        List<Intent> scans = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals(2, scans.size());
        for (Intent scan : scans) {
            assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
            assertEquals(Uri.fromFile(shot), scan.getData());
        }

        // Recompresses the existing shot.jpg in place and reports it, while the absent none.jpg
        // sends nothing.
        HmlMainActivity.updateScreenImage("shot.jpg");
        HmlMainActivity.updateScreenImage("none.jpg");
        jpeg(new File(dir, "big.jpg"), 1200);
        // big.jpg stays above 50 KB at any quality, and its message still arrives.
        HmlMainActivity.updateScreenImage("big.jpg");
        assertTrue(shot.length() < before);
        // UpdateCapturer comes from the two calls near the top, and the two OnPhotographyCache
        // messages follow in call order.
        assertEquals(List.of("SDKGameObject.UpdateCapturer(shot.jpg)", "SDKGameObject.OnPhotographyCache(shot.jpg)",
                "SDKGameObject.OnPhotographyCache(big.jpg)"), unity());
    }
}
