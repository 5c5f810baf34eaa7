/*
 * Drives image picking for a Unity host: it launches the gallery, camera and system crop screens
 * with startActivityForResult and, once the host forwards each result to DealWithPhotoResult,
 * sends a file path back to Unity through UnitySendMessage. Its working state lives in static
 * fields shared by every call. mactivity marks an active flow and is set to null when a flow ends,
 * while PATH, FILE_NAME and uritempFile carry the output file from the capture or pick step to the
 * crop step and on to the final message. SetAtivity must run before any launch, and the public
 * Open methods call it themselves.
 */
package com.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Most state here is static, so every instance shares the same activity, path and file name;
 * _instance only decides which object GetInstance hands out.
 */
public class PhotoManager {

    //SDK的GameObject名字
    private static final String UnityCallObject = "SDKGameObject";
    //Unity方法接收类的名字
    public static String GAME_OBJECT_NAME = "takePhoto";
    //打开摄像头错误
    public static String CAMERA_ERROR = "打开相机失败";
    //打开相册/上传照片错误
    public static String PHOTO_ERROR = "上传照片失败";
    //请重启手机再试
    public static String RESOUCSE_ERRER = "请重启手机再试";
    //保存的默认图片名字
    public static String FILE_NAME = "image.jpg";
    //照片后缀名
    public static String BACK_NAME = ".jpg";
    /**
     * Base directory for captured and cropped images. It stays empty until SetAtivity fills it
     * from the app's external files directory, and later SetAtivity calls leave it unchanged.
     */
    public static String PATH = "";
    //裁剪的Tag
    public static final int PHOTO_REQUEST_CODE_CULL = 1;
    //打开相册不裁剪的Tag
    public static final int PHOTO_REQUEST_CODE = 2;
    //拍照的Tag
    public static final int PHOTO_HRAPH = 3;
    //照片处理结果图片
    public static final int PHOTO_RESOULT = 4;
    //图片格式
    public static final String IMAGE_UNSPECIFIED = "image/*";

    /**
     * Used both as the request code of the settings screen and as a permission request code:
     * DealWithPhotoResult and onRequestPermissionsResult each turn it into a camera relaunch.
     */
    public static final int CAMERA_GET = 123;
    /**
     * The storage counterpart of CAMERA_GET: both result paths turn it into a relaunch of the
     * cropping gallery pick, not the plain one.
     */
    public static final int EXTERNAL_STORAGE_GET = 124;
    private static PhotoManager _instance;
    /**
     * 上下文
     */
    private static Activity mactivity;
    /**
     * Crop output URI. After a capture it is the captured file's URI; for a gallery crop it is a
     * fresh file under PATH. Either way it is passed as the crop screen's output extra.
     */
    private static Uri uritempFile;
    private String[] permissions = new String[]{
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] permissions2 = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private String permission_str_1 = "拍照权限不足";
    private String permission_str_2 = "请在-应用设置-权限-中，开启相机权限";

    private String permission_str_3 = "存储权限不可用";
    private String permission_str_4 = "请在-应用设置-权限-中，开启存储权限";

    /**
     * Holds the last imagePath given to DealWithPhotoResult; it is read only when logging a crop
     * failure.
     */
    private String texturePath = "";
    /**
     * The capture target built in GotoOpenCamera. The capture result handler rebuilds the same
     * File from PATH and FILE_NAME rather than reading this field.
     */
    private File imgFile = null;
    /**
     * Dismissed when the user comes back from the settings screen, so it does not sit over the
     * relaunched picker.
     */
    private AlertDialog dialog;

    /**
     * Each construction replaces _instance, so GetInstance returns the object built most recently.
     */
    public PhotoManager() {
        _instance = this;
    }

    public static PhotoManager GetInstance() {
        if (_instance == null) {
            _instance = new PhotoManager();
        }
        return _instance;
    }

    /**
     * Every launcher and result handler reads mactivity, so this must run before any of them. It
     * also fills PATH the first time an activity is given.
     */
    public void SetAtivity(Activity ativity) {
        PhotoManager.mactivity = ativity;
        if (PATH == "") {
            PATH = ativity.getExternalFilesDir("").getAbsolutePath();
        }
    }

    /**
     * Resolves a file path from a URI. Schemeless and file URIs give their path; content URIs are
     * queried for the DATA column. Any other scheme, or a null cursor, a missing column or no row,
     * gives null. For crop results (PHOTO_RESOULT) it returns DISPLAY_NAME, which is a bare file
     * name rather than a path.
     */
    public String getTakePhotosImagePath(Activity ativity, Uri uri, int requestType) {
        String imagePath = null;
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null)
            imagePath = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            imagePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            //裁剪结果取显示名
            if (requestType == PHOTO_RESOULT) {
                filePathColumn = new String[]{MediaStore.Images.Media.DISPLAY_NAME};
            }
            Cursor cursor = ativity.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    int index = cursor.getColumnIndex(filePathColumn[0]);
                    if (index >= 0 && cursor.moveToFirst()) {
                        imagePath = cursor.getString(index);
                    }
                } finally {
                    // Closed in finally so the cursor is released even if reading the column
                    // throws.
                    cursor.close();
                }
            }
        }
        Log.d("ttttttttttttttttttt", "pathpathpathpath:" + imagePath);
        return imagePath;
    }

    /**
     * Plain pick with no crop: the result comes back as PHOTO_REQUEST_CODE, and Unity's
     * GetImagePath on GAME_OBJECT_NAME receives the resolved path.
     */
    public void OpenGallery(Activity ativity) {
        if (ativity == null) {
            return;
        }
        SetAtivity(ativity);
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        mactivity.startActivityForResult(intentFromGallery, PHOTO_REQUEST_CODE);
    }

    /**
     * Pick followed by a crop: PHOTO_REQUEST_CODE_CULL leads to startPhotoZoom, and its
     * PHOTO_RESOULT result sends the cropped file to Unity.
     */
    public void OpenGalleryCull(Activity ativity) {
        if (ativity == null) {
            return;
        }
        SetAtivity(ativity);
        GotoGalleryCull();
    }

    /**
     * Kept separate so the permission and settings callbacks can relaunch the pick using whatever
     * mactivity already holds.
     */
    private void GotoGalleryCull() {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        mactivity.startActivityForResult(intentFromGallery, PHOTO_REQUEST_CODE_CULL);
    }

    public void OpenCamera(Activity ativity) throws FileNotFoundException {
        if (ativity == null) {
            return;
        }

        SetAtivity(ativity);
        GotoOpenCamera();
    }

    /**
     * The capture file is named by the current time in milliseconds, so a clock value of 12345
     * gives 12345.jpg under PATH. The PHOTO_HRAPH handler looks for exactly PATH plus FILE_NAME,
     * so FILE_NAME must not change between this launch and its result.
     */
    private void GotoOpenCamera() {
        if (mactivity == null) {
            return;
        }
        //指定拍照输出到文件
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        FILE_NAME = System.currentTimeMillis() + BACK_NAME;
        // 存储照片文件
        imgFile = new File(PATH, FILE_NAME);
        //修复7.0以上版本的权限问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24, handing a file URI to another app throws FileUriExposedException. The
            // camera therefore gets a content URI from the FileProvider registered under the
            // package name plus .fileprovider.
            Uri contentUri = FileProvider.getUriForFile(mactivity, mactivity.getPackageName() + ".fileprovider", imgFile);
            if (contentUri != null) {
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            Uri fileUri = Uri.fromFile(imgFile);
            if (fileUri != null)
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }
        mactivity.startActivityForResult(intentFromCapture, PHOTO_HRAPH);
    }

    private void showDialogTipUserGoToAppSet(final int oType, String title, String message) {
        dialog = new AlertDialog.Builder(mactivity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 跳转到应用设置界面
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", mactivity.getPackageName(), null));
                        if (oType == 1) {
                            mactivity.startActivityForResult(intent, CAMERA_GET);
                        } else if (oType == 2) {
                            mactivity.startActivityForResult(intent, EXTERNAL_STORAGE_GET);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();

    }


    /**
     * The host forwards onActivityResult here. imagePath is kept only for logging. Calls made after a
     * flow has cleared mactivity do nothing until SetAtivity runs again.
     */
    public void DealWithPhotoResult(int requestCode, int resultCode, Intent data, String imagePath) {
        if (mactivity == null) {
            return;
        }
        // Stored only so a later crop failure can log it.
        texturePath = imagePath;
        Log.i("unity", "必须接入requestCode---" + requestCode + " TexurePath += " + imagePath);
        // Codes 123 and 124 return from the settings screen; every other code is a pick, capture
        // or crop result.
        if (requestCode != CAMERA_GET && requestCode != EXTERNAL_STORAGE_GET) {
            // A capture writes to EXTRA_OUTPUT and may return no intent, so only PHOTO_HRAPH may
            // arrive with null data. For any other code, null data, such as from a cancelled pick,
            // shows PHOTO_ERROR and ends the flow.
            if (data == null && requestCode != PHOTO_HRAPH) {
                Toast.makeText(mactivity.getApplicationContext(), PHOTO_ERROR, Toast.LENGTH_SHORT).show();
                mactivity = null;
                return;
            }
            //请求裁剪
            if (requestCode == PHOTO_REQUEST_CODE_CULL) {
                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        startPhotoZoom(uri, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(mactivity.getApplicationContext(), PHOTO_ERROR, Toast.LENGTH_SHORT).show();
                    mactivity = null;
                }
            }
            // The resolved path can be null, for example when the provider has no DATA value. It
            // is sent as is, and the flow ends either way.
            if (requestCode == PHOTO_REQUEST_CODE) {
                Uri uri = data.getData();
                if (uri != null) {
                    String path = getImagePath(uri);
                    UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, "GetImagePath", path);
                    mactivity = null;
                } else {
                    Toast.makeText(mactivity.getApplicationContext(), PHOTO_ERROR, Toast.LENGTH_SHORT).show();
                    mactivity = null;
                }
            }

            //拍照的回调
            if (requestCode == PHOTO_HRAPH) {
                // Only the file's existence is checked. If the camera wrote nothing, the toast
                // shows and the flow ends.
                File file = new File(PATH, FILE_NAME);
                if (!file.exists()) {
                    Toast.makeText(mactivity.getApplicationContext(), PHOTO_ERROR, Toast.LENGTH_SHORT).show();
                    mactivity = null;
                } else {
                    Uri uri;
                    // Builds the same kind of URI as GotoOpenCamera, so the crop screen can read
                    // the captured file and write the crop back over it, the file PHOTO_RESOULT reports.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                        uri=FileProvider.getUriForFile(mactivity,  mactivity.getPackageName() + ".fileprovider", file);
                    }else{
                        uri = Uri.fromFile(file);
                    }
                    // startPhotoZoom with isFromCamera true writes its output to uritempFile, so
                    // this must hold the captured file's URI before that call.
                    uritempFile = uri;
                    if (uri != null) {
                        try {
                            startPhotoZoom(uri, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(mactivity.getApplicationContext(), PHOTO_ERROR, Toast.LENGTH_SHORT).show();
                        mactivity = null;
                    }
                }
            } else if (requestCode == PHOTO_RESOULT) {
                try {
                    Log.d("Bitmap", "获取结果开始传输Unity SDKGameObject");
                    // Sends PATH, a slash and FILE_NAME, for example the files directory followed
                    // by /12345.jpg. That is the name chosen at capture time or by startPhotoZoom
                    // for a gallery crop, so FILE_NAME must still hold it here.
                    UnityPlayer.UnitySendMessage(UnityCallObject, "OnTakePhotosMessage", PATH + "/" + FILE_NAME);
                    mactivity = null;
                } catch (Exception e) {
                    Log.d("image", "@@@@@@@@@@@@@@@@@@@@@@我挂了");
                    e.printStackTrace();
                }
            }

        } else {
            // 权限设置后，点击返回的回调
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (requestCode == CAMERA_GET) {
                    GotoOpenCamera();
                } else {
                    GotoGalleryCull();
                }
            }
        }
    }

    private static boolean SaveBitmap(Bitmap mBitmap) throws IOException {
        FileOutputStream fOut;
        FILE_NAME = System.currentTimeMillis() + BACK_NAME;
        try {
            fOut = new FileOutputStream(PATH + "/" + FILE_NAME);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        try {
            fOut.flush();
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Resolves the path the same way as getTakePhotosImagePath does with the DATA column, but
     * through the static mactivity. If mactivity is null, a content URI yields null.
     */
    private static String getImagePath(Uri uri) {
        String imagePath = null;
        if (uri == null)
            return null;

        String scheme = uri.getScheme();
        if (scheme == null)
            imagePath = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            imagePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            if (mactivity != null) {
                Cursor cursor = mactivity.getContentResolver().query(uri, filePathColumn, null, null, null);
                if (cursor != null) {
                    try {
                        int index = cursor.getColumnIndex(filePathColumn[0]);
                        if (index >= 0 && cursor.moveToFirst()) {
                            imagePath = cursor.getString(index);
                        }
                    } finally {
                        cursor.close();
                    }
                }
            }
        }

        return imagePath;
    }

    /**
     * Requests a 1:1 crop scaled to 200x200 pixels. Because return-data is false, the result is
     * written to the "output" URI rather than returned in the intent. If the gallery branch
     * throws, the call is retried once with isFromCamera true, so recursion stops at depth two; a
     * failure there ends the flow with PHOTO_ERROR.
     */
    public void startPhotoZoom(Uri uri, boolean isFromCamera) throws Exception {
        Log.i("裁剪路徑uriuriuriuri", uri.toString());
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // 设置裁剪
            intent.putExtra("crop", "true");
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX,outputY 是裁剪图片宽高
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("scale", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            intent.putExtra("return-data", false);
            intent.putExtra("noFaceDetection", true); // no face detection

            // A gallery crop needs its own output file, under a new millisecond name in PATH.
            // Intent grant flags cover only the intent data, not the output extra, so read and
            // write access to uritempFile is also granted explicitly to every activity that
            // resolves the crop intent.
            if (!isFromCamera) {
                FILE_NAME = System.currentTimeMillis() + BACK_NAME;
                uritempFile = FileProvider.getUriForFile(mactivity, mactivity.getPackageName() + ".fileprovider", new File(PATH + "/" + FILE_NAME));
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                List<ResolveInfo> resInfoList = mactivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    mactivity.grantUriPermission(packageName, uritempFile, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                Log.i("裁剪裁剪裁剪裁剪裁剪裁剪裁剪","竟來了進來了");
            } else {
                // The captured file is both the input and the output, so the crop screen needs
                // read and write access to it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // Both branches point the crop at uritempFile, so the PHOTO_RESOULT handler needs only
            // PATH and FILE_NAME to find the result.
            intent.putExtra("output", uritempFile);
            Log.i("裁剪裁剪裁剪裁剪裁剪裁剪裁剪","uritempFile："+uritempFile.toString());
            mactivity.startActivityForResult(intent, PHOTO_RESOULT);
        } catch (Exception e) {
            //裁剪失败
            Log.i("裁剪失敗", String.valueOf(texturePath));
            Log.i("裁剪失敗1", uri.toString());
            Log.i("裁剪失敗1", String.valueOf(isFromCamera));
            e.printStackTrace();
            if (!isFromCamera) {
                startPhotoZoom(uri, true);
            } else {
                Toast.makeText(mactivity.getApplicationContext(), PHOTO_ERROR, Toast.LENGTH_SHORT).show();
                mactivity = null;
            }
        }
    }

    /**
     * grantResults are not examined: any result for 123 or 124 relaunches the camera or the
     * cropping pick, as long as a flow is still active.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mactivity == null) {
            return;
        }
        if (requestCode == CAMERA_GET) {
            GotoOpenCamera();
        } else if (requestCode == EXTERNAL_STORAGE_GET) {
            GotoGalleryCull();
        }
    }

    /**
     * Lets the host decide whether to forward a request code here. It is true for exactly six
     * codes: 1 to 4, 123 and 124.
     */
    public boolean isPhoto(int requestCode) {
        if (requestCode == PHOTO_REQUEST_CODE_CULL || requestCode == PHOTO_REQUEST_CODE || requestCode == PHOTO_HRAPH || requestCode == PHOTO_RESOULT
                || requestCode == CAMERA_GET || requestCode == EXTERNAL_STORAGE_GET) {
            return true;
        } else {
            return false;
        }
    }

}
