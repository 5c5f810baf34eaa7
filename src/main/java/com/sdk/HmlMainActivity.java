/*
 * Bridges a Unity player activity to WXinSDK and to PhotoManager, and sends results back to Unity
 * as UnitySendMessage calls on one named object. onCreate stores the activity in a static field
 * and registers the login, logout and real-name listeners. It then starts SDK init, and a
 * successful init leads on to an SDK info request. Lifecycle hooks, activity results and
 * permission results are forwarded to the SDK, and photo results also go through PhotoManager. The
 * static methods act through the stored activity, so they need onCreate to have run first. Role
 * data goes to the SDK through one shared static GameRoleParams, and the image helpers work on
 * files under the app's external files directory.
 */
package com.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.lingwan.baselibrary.interfaces.LWCallBackListener;
import com.lingwan.lssuedsdk.bean.info.Orientation;
import com.lingwan.lssuedsdk.bean.params.GameRoleParams;
import com.lingwan.lssuedsdk.bean.params.PayParams;
import com.manager.PhotoManager;
import com.manager.ScreenAdaptationManager;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.utils.NotchScreenTool;
import com.wx.fx.core.WXinSDK;
import com.wx.fx.core.interfaces.CallBackListener;
import com.wx.fx.core.interfaces.LogoutCallback;
import com.yuewan.sdkpubliclib.utils.Util;

import io.github.noodle1983.Boostrap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HmlMainActivity extends UnityPlayerActivity {

    /**
     * This is the target object name for every UnitySendMessage call here. Unity delivers these
     * messages only to a GameObject with this exact name.
     */
    private static final String UnityCallObject = "SDKGameObject";
    private static final String TAG = "HmlMainActivity";
    /**
     * This is set in onCreate and read by every static method. It is null before onCreate runs,
     * and a later onCreate replaces it with the newer activity.
     */
    private static HmlMainActivity instance ;   // 活動的实例
    private static boolean isFront;             // 是否是在遊戲前台运行
    /**
     * Only the isVip callback writes this field, and isVip reads it back.
     */
    private static boolean isSdkVip;            // sdk 角色vip
    private Context context;
    /**
     * getGameChannelId returns the starting "0" only until onCreate replaces it with the
     * XX_GAME_ID meta-data value.
     */
    private static String xx_game_id ="0";       // 渠道id 在AndroidMainfest.xml 中配置
    /**
     * updateRoleInfo and the back-key handler share this one object. The back key resubmits
     * whatever role the last updateRoleInfo stored, with the report type changed to 6. That 6
     * stays in place until updateRoleInfo sets a new type.
     */
    private static GameRoleParams gameRoleParams = new GameRoleParams();
    /**
     * onActivityResult treats this request code as a gallery pick whose image path goes straight
     * to Unity.
     */
    private static int PHOTO_REQUEST_CODE = 10001; // 照相结果
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        // This is assigned before anything else reads instance. The cutout block and the listeners
        // below use it, and the login-failure retries call login(instance, ...).
        instance = this;

        Boostrap.InitNativeLibBeforeUnityPlay(getApplication().getApplicationContext().getFilesDir().getPath());


        Log.i("初始化","onCreate");
        // 在清单文件 AndroidManifest.xml 中配置的渠道id
        xx_game_id =  Util.getMetaData(this,"XX_GAME_ID");
        Log.i("初始化xx_game_id",xx_game_id);

        //初始化全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // layoutInDisplayCutoutMode exists from API 28. SHORT_EDGES lets the window extend into a
        // cutout on the short edges, which fits the landscape orientation that init() requests.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = instance.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            instance.getWindow().setAttributes(lp);
            Log.i("高版本安卓则设置全屏参数",xx_game_id);
        }


        // realNameCallback is an instance field initialised when the activity is constructed, so
        // it is already non-null when it is passed here.
        WXinSDK.getInstance().setRealNameCallbackListener(instance,realNameCallback);
        // The listeners are registered here, before init() and the SDK's onCreate run further
        // down.
        WXinSDK.getInstance().setAccountCallBackLister(this, new CallBackListener() {
            @Override
            public void onSuccess(Object data) {
                Log.i("SDK登录成功: ",data.toString());
                try {
                    //SDK登录成功后，返回回调信息
                    JSONObject callBackJson = new JSONObject(data.toString());
                    Log.i("登录信息",callBackJson.toString());
                    String isBindIdCard = callBackJson.optString("is_bind_ID_card");
                    String isAdult = callBackJson.optString("is_adult");

                    //todo:后续游戏逻辑
                    UnityPlayer.UnitySendMessage(UnityCallObject, "OnLogin", callBackJson.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

        }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("登录信息", "onFailure: " + msg);
                // Codes 104 and 103 reopen the SDK login and send nothing to Unity. Any other code
                // reaches Unity as OnLoginFailure with the code as a decimal string, so 105
                // becomes "105".
                if (code == 104) {
                    Log.d(TAG, "回到游戏登录页面");
                    WXinSDK.getInstance().login(instance,null);
                } else if (code == 103) {
                    Log.d(TAG, "登录取消");
                    WXinSDK.getInstance().login(instance,null);
                }else {
                    Log.i("回到游戏登录页面", "onFailure: ");
                    UnityPlayer.UnitySendMessage(UnityCallObject, "OnLoginFailure", String.valueOf(code));
                }
            }
        });

        WXinSDK.getInstance().setLogoutCallback(new LogoutCallback() {
            @Override
            public void logout() {
                //todo:游戏方处理账号信息失效，返回游戏界面登录
                UnityPlayer.UnitySendMessage(UnityCallObject, "OnLogout", "true");
            }
        });
        // 初始化SDK
        init();
        // The SDK gets the same Bundle the activity received, after init() has been called.
        WXinSDK.getInstance().onCreate(this,savedInstanceState);
    }

    /**
     * 监听返回键
     *///TODO:返回键退出根据业务逻辑修改
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press acts; repeats from holding the key go to
        // super. The role is reported with type 6 first, then exit is requested. Returning true
        // keeps this press away from super's key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 返回键退出
            gameRoleParams.setReportType(6);
            WXinSDK.getInstance().submitRoleInfo(instance, gameRoleParams);
            WXinSDK.getInstance().exit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 监听返回键退出
     */ //TODO:返回键退出根据业务逻辑修改
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity does not finish here, and the outcome
        // is left to the SDK.
        WXinSDK.getInstance().onBackPressed(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        WXinSDK.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        WXinSDK.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WXinSDK.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        WXinSDK.getInstance().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        WXinSDK.getInstance().onRestart(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        WXinSDK.getInstance().onWindowFocusChanged(this, hasFocus);
    }

    @Override
    protected void onDestroy() {
        // The SDK is notified before super.onDestroy, the reverse of the other hooks, where super
        // runs first.
        WXinSDK.getInstance().onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WXinSDK.getInstance().onNewIntent(this, intent);
    }

    /**
     * 监听用户从打开图库的返回原始Activity 来处理照相界面的返回结果
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WXinSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);

        // Every result reaches the SDK first, as the other lifecycle hooks do, whatever its code.
        // Codes 1 and 4 hand the result to PhotoManager, while PHOTO_REQUEST_CODE sends the image
        // path straight to Unity. A null Intent returns early with nothing sent to Unity. The other
        // codes that PhotoManager.isPhoto names go to it as they come (it checks the data itself).
        // resultCode is not checked in any branch.
        if(requestCode == PhotoManager.PHOTO_REQUEST_CODE_CULL) //相冊返回
        {
            if (data == null) {
                Log.d(TAG, "data == null 相冊返回數據為null  +=" + resultCode);
                return;
            }

            Uri uri = data.getData();
            // The image path is worked out from the picked URI and the request code. It is logged
            // and passed with the original Intent to DealWithPhotoResult.
            String imagePath = PhotoManager.GetInstance().getTakePhotosImagePath(instance,uri,requestCode);
            Log.d(TAG, "打開相冊函數"+ imagePath);
            PhotoManager.GetInstance().DealWithPhotoResult(PhotoManager.PHOTO_REQUEST_CODE_CULL,0,data,imagePath);

        }else if (requestCode == PhotoManager.PHOTO_RESOULT) //相冊返回
        {
            if (data == null) {
                Log.d("PHOTO_RESOULT","獲取相冊數據結果data為null");
                return;
            }
            Uri uri = data.getData();
            String imagePath = PhotoManager.GetInstance().getTakePhotosImagePath(instance,uri,requestCode);
            PhotoManager.GetInstance().DealWithPhotoResult(PhotoManager.PHOTO_RESOULT,0,data,imagePath);
        }else if (requestCode == PHOTO_REQUEST_CODE)  // 直接打开相册
        {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            String imagePath = PhotoManager.GetInstance().getTakePhotosImagePath(instance,uri,requestCode);
            Log.d("HmlMainActivity",imagePath);
            // Unity receives only the path string, under OnTakePhotosMessage.
            UnityPlayer.UnitySendMessage(UnityCallObject, "OnTakePhotosMessage", imagePath);

        }else if (PhotoManager.GetInstance().isPhoto(requestCode))
        {
            PhotoManager.GetInstance().DealWithPhotoResult(requestCode,resultCode,data,null);
        }


    }

    /**
     * 监听申请权限的情况
     * @param requestCode 请求的结果 申请权限时指定
     * @param permissions 申请的权限列表
     * @param grantResults 授权的结果 [-1, 0, 0]
     *
     * */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The SDK and PhotoManager (which retries its capture or crop) get the result too.
        // Unity receives "requestCode|perm,perm|result,result", with results in the platform's
        // values (0 granted, -1 denied). Unity splits on "|" first, then on ",". Empty arrays give
        // empty sections, e.g. "2||".
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WXinSDK.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        PhotoManager.GetInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Names are joined with commas in array order. A single permission gives just its name
        // with no comma.
        String mPermissions = "";
        for (int i=0; i<permissions.length; i++) {
            Log.i(TAG,"To apply for permission: "+permissions[i]);
            // 将权限列表拼接成字符串
            if(i == 0){
                mPermissions = permissions[i];
            }else{
                mPermissions = mPermissions + "," + permissions[i];
            }

        }
        String mResult ="";
        // Results are joined the same way, so result i stays in the same position as permission i
        // in the message.
        for (int i = 0; i < grantResults.length; i++) {
            Log.i(TAG,"Result of permission application" + grantResults[i]);
            // 将授权结果列表拼接成字符串
            if(i == 0){
                mResult = grantResults[i] +"";
            }else{
                mResult = mResult+"," + grantResults[i];
            }

        }

        //例如：String 申请权限结果 = "2|android.permission.READ_EXTERNAL_STORAGE,android.permission.WRITE_EXTERNAL_STORAGE,android.permission.READ_PHONE_STATE|-1,0,0"
        String 申请权限结果 = requestCode + "|" + mPermissions + "|" + mResult;
        UnityPlayer.UnitySendMessage(UnityCallObject, "onRequestPermissionsResult", 申请权限结果);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The SDK writes into the same Bundle after super has saved the activity's own state.
        WXinSDK.getInstance().onSaveInstanceState(this, outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        WXinSDK.getInstance().onConfigurationChanged(this, newConfig);
    }

    /**
     *
     * SDK 初始化, 成功后获取SDK信息并通知Unity
     */
    private void init() {
        // todo:根据游戏横竖屏选择，设置Orientation.VERTICAL（竖屏）或者 Orientation.LANDSCAPE（横屏）
        WXinSDK.getInstance().init(this, Orientation.LANDSCAPE, new CallBackListener() {
            @Override
            public void onSuccess(Object data) {
                // SDK初始化成功
                Log.d("HmlMainActivity" , "init success");

                // OnInitSdk is sent before the SDK info request starts, so Unity learns that init
                // succeeded even if that request later fails.
                UnityPlayer.UnitySendMessage(UnityCallObject, "OnInitSdk", "true");

                // 获取SDK信息
                WXinSDK.getInstance().getSDKInfo(instance,new LWCallBackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        Log.i("HmlMainActivity", "getSDKInfo: " + data);
                        try {
                            // data goes through String.valueOf, so a null arrives as the text
                            // "null". That text fails to parse, and no OnSDKInfoMessage is sent.
                            JSONObject json = new JSONObject(String.valueOf(data));
                            String sdkVersion = json.optString("sdkversion");
                            String gameVersion = json.optString("gameversion");
                            String appid = json.optString("appid");
                            //todo:后续游戏逻辑
                            UnityPlayer.UnitySendMessage(UnityCallObject, "OnSDKInfoMessage", json.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(int resultCode, String msg) {
                        Log.e("HmlMainActivity", "getSDKInfo onFailure: " + msg);
                        // Failure uses the same message name with the literal "failed". The Unity
                        // side can tell it apart from a success only by content, since a success
                        // sends a JSON object.
                        UnityPlayer.UnitySendMessage(UnityCallObject, "OnSDKInfoMessage", "failed");
                    }
                });



            }

            @Override
            public void onFailure(int resultCode, String msg) {
                // SDK初始化失败
                // todo:SDK初始化失败，根据游戏需求添加处理代码
                Log.d("HmlMainActivity"  ,"init fail");
            }
        });

    }

    public static void showTrigAntiIndulgence(int mode, CallBackListener callBackListener) {
        Log.i("SDK防沉迷弹窗: ",String.valueOf(mode));
        // mode and the listener go to the SDK unchanged. The listener receives the SDK's answer
        // directly, not through Unity.
        WXinSDK.getInstance().showTrigAntiIndulgence(instance,mode,callBackListener);
    }

    //获取渠道id
    public static String getGameChannelId()
    {
        return xx_game_id;
    }
    public static void login()
    {
        // null is passed as the second argument, as in the login-failure retries in onCreate.
        WXinSDK.getInstance().login(instance,null);
    }
    public static void switchAccount()
    {WXinSDK.getInstance().switchAccount(instance);}

    public static void switchRole()
    {
        WXinSDK.getInstance().switchRoles(instance);
    }
    public static void exit()
    {
        WXinSDK.getInstance().exit(instance);
    }
    public static void onBackGameEntranceBefore()
    {
        WXinSDK.getInstance().onBackGameEntranceBefore();
    }
    public static void initUserInfo(String account,String token,String accountId){WXinSDK.getInstance().initUserInfo(instance,account,token,accountId);}


    public static  void  updateRoleInfo( int type, String roleID, String roleName, String roleLeval, String family, String serverID, String serverName, String serveCreatedAt, long roleCreateTime,String roleVipLevel,long roleUpLevelTime, float roleBalance)
    {
        // Every field of the shared GameRoleParams is overwritten on each call, and then the whole
        // object is submitted. roleCreateTime and roleUpLevelTime are longs and roleBalance is a
        // float, while the level and VIP values stay strings.
        gameRoleParams.setReportType(type);  // int
        gameRoleParams.setRoleId(roleID);
        gameRoleParams.setRoleName(roleName);
        gameRoleParams.setRoleLevel(roleLeval);
        gameRoleParams.setRoleUnionName(family);
        gameRoleParams.setServerId(serverID);
        gameRoleParams.setServerName(serverName);
        gameRoleParams.setServerCreatedTime(serveCreatedAt);
        gameRoleParams.setRoleCreateTime(roleCreateTime);//long
        gameRoleParams.setRoleVipLevel(roleVipLevel);
        gameRoleParams.setRoleUpLevelTime(roleUpLevelTime); //long
        gameRoleParams.setRoleBalance(roleBalance); // float
        Log.i(TAG,"updateRoleInfo:   type:" + type +"  serveCreatedAt:" + serveCreatedAt +"  roleCreateTime:"+ roleCreateTime);

        WXinSDK.getInstance().submitRoleInfo(instance,gameRoleParams);
    }

    public static void pay( String gorder, String serverID, String serverName, String roleID, String accessToken, String roleLeval,String roleVipLeval, String roleName,int money, int rate, String productDesc, String productId, String productName, String productNumber,String notifyUrl)
    {
        // Each call builds a new PayParams, unlike the shared role object. money and rate are
        // passed as ints without conversion.
        PayParams params = new PayParams();
        params.setGorder(gorder);
        params.setServerID(serverID);
        params.setServerName(serverName);
        params.setRoleID(roleID);
        params.setAccessToken(accessToken);
        params.setRoleLevel(roleLeval);
        params.setRoleVipLevel(roleVipLeval);
        params.setRoleName(roleName);
        params.setMoney(money);
        params.setRate(rate);
        params.setProductDesc(productDesc);
        params.setProductId(productId);
        params.setProductName(productName);
        params.setProductNumber(productNumber);
        params.setNotifyUrl(notifyUrl);
        // Both callbacks are empty, so neither success nor failure of a payment sends anything to
        // Unity from here.
        WXinSDK.getInstance().pay(instance, params, new CallBackListener() {
            @Override
            public void onSuccess(Object data) {
            }
            @Override
            public void onFailure(int resultCode, String msg) {
            }
        });
    }


    public static void  showFloatView()
    {
        WXinSDK.getInstance().showFloatView(instance);

    }
    public static void dismissFloatView()
    {
        WXinSDK.getInstance().dismissFloatView(instance);
    }
    public static void showVipWindow()
    { WXinSDK.getInstance().showVipWindow(instance);}

    /**
     * Unlike the other entry points, this is an instance method. It returns isSdkVip as it stands
     * when the method returns. That reflects this call only if the SDK calls onSuccess before
     * isVip returns; otherwise it is the value from an earlier answer, false at first. A failure
     * leaves the field unchanged.
     */
    public boolean isVip(String type){
        WXinSDK.getInstance().isVip(type,new CallBackListener<Boolean>(){
            @Override
            public void onSuccess(Boolean values) {
                isSdkVip = values;
            }
            @Override
            public void onFailure(int code, String msg) {
                Log.d(TAG, "code = " + code + "msg = " + msg);
            }
        });
        return isSdkVip;
    }

    public static String getSDPath(){

        // This needs instance to be set.
        Context context = instance.getApplicationContext();
        // This is the root of the app-specific external directory. setScreenImage and
        // updateScreenImage join image names onto this path.
        File dir = context.getExternalFilesDir(null);
        return dir.getPath();
    }

    /*
  质量压缩方法
   */
    private static Bitmap compressImage(Bitmap bitmap, int maxSize) {  //maxSize单位KB
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // Sizes are compared in whole KB using integer division. With maxSize 50, a 52,223-byte
        // result counts as 50 KB and stops the loop, while 52,224 bytes counts as 51 KB and
        // continues. The first loop pass encodes at quality 100 again, then 90 down to 0. If the
        // size never drops enough, the loop ends after the quality-0 encode, with quality at -10
        // and twelve encodes in all.
        while ((bos.toByteArray().length / 1024) > maxSize && quality >= 0) { // 循环判断如果压缩后图片是否大于maxSize KB,大于继续压缩
            bos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);// 这里压缩quality%，把压缩后的数据存放到baos中
            quality -= 10;// 每次都减少10
        }
        final ByteArrayInputStream bais = new ByteArrayInputStream(bos.toByteArray()); // 把压缩后的数据baos存放到ByteArrayInputStream中
        // The returned Bitmap is decoded from the last JPEG bytes, so it carries that encode's
        // compression loss. The input bitmap is not recycled here.
        return BitmapFactory.decodeStream(bais, null, null); // 把ByteArrayInputStream数据生成图片

    }

    public static void ScreenAdaptation(){

        // This needs instance to be set; the manager receives both the activity and its window.
        Window window = instance.getWindow();
        ScreenAdaptationManager.StartScreenAdapation(instance,window);

    }

    /**
     * Reports a cutout from the system insets. It returns false when the decor view, the root
     * insets or the cutout is missing, when NotchScreenTool's check at that step returns true, or
     * when the cutout has no bounding rectangles. Root insets stay null until the view is
     * attached, so an early call returns false. getDisplayCutout needs API 28, and
     * AndroidIsScreenAdapt checks for that level before calling.
     */
    public boolean hasNotch() {
        View decorView = getWindow().getDecorView();
        if (decorView == null) {
            return false;
        }

        WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return false;
        }

        DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
        if (displayCutout == null) {
            return false;
        }

        if (NotchScreenTool.isOPPOFold())
        {
            return false;
        }

        List<Rect> rects = displayCutout.getBoundingRects();
        if (rects == null || rects.size() == 0) {
            return false;
        }

        return true;
    }

    /**
     * Returns false when NotchScreenTool's version check fails. From API 28 it asks hasNotch on
     * the stored activity, and below that it asks NotchScreenTool.isNotch. Both branches log the
     * result under the same tag.
     */
    static public boolean AndroidIsScreenAdapt(){
        if (!NotchScreenTool.isNotchSupportVersion()){
            return false;
        }
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.P){
            boolean isNotch = instance.hasNotch();
            Log.i("安卓刘海屏: ",String.valueOf(isNotch));
            return isNotch;
        }else{
            boolean isNotch = NotchScreenTool.isNotch(instance);//是否刘海屏
            Log.i("安卓刘海屏: ",String.valueOf(isNotch));
            return isNotch;
        }

    }

    //判断文件是否存在
    static public boolean fileIsExists(String strFile){

        // A null path makes the File constructor throw NullPointerException. That is caught and
        // reported as false, the same answer as a missing file. An existing file or directory
        // gives true.
        try
        {

            File f=new File(strFile);
            if(!f.exists())
            {
                return false;
            }


        }
        catch (Exception e)
        {
            return false;
        }
        return true;
    }


    public static void setScreenImage(String imgName ,Activity ac)
    {
        try
        {
            // The scan broadcast goes through the passed Activity, but getSDPath still needs
            // instance. Unity receives only imgName, not the full path, under UpdateCapturer,
            // after the broadcast. An exception before that point skips the message.
            String strFilePath = getSDPath() + File.separator + imgName;
            File file = new File(strFilePath);//文件路径包括文件名及后缀
            Intent scannerIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file));
            ac.sendBroadcast(scannerIntent);

            UnityPlayer.UnitySendMessage(UnityCallObject, "UpdateCapturer", imgName);
        }
        catch (Exception e)
        {
            Log.e(TAG , e.toString());
        }
    }

    /**
     * Overwrites the image in place: decode, shrink to about 50 KB (or as far as quality 0 goes),
     * then write back to the same path at quality 90. The 50 KB bound applies to the intermediate bitmap, not to the file
     * written here. If decoding yields null, the exception is logged and Unity gets no
     * OnPhotographyCache.
     */
    public static void updateScreenImage(String imgName)
    {
        String strFilePath = getSDPath() + File.separator + imgName;
        // The file is looked up under getSDPath(), as in setScreenImage. When it is missing, the
        // method only logs, and Unity gets nothing.
        if(true == fileIsExists(strFilePath))
        {

            try
            {
                Bitmap bitmap = BitmapFactory.decodeFile(strFilePath);
                bitmap = compressImage(bitmap,50);
                // Opening this stream truncates the file, so the old bytes are gone before the new
                // JPEG is written. The finally block closes the stream even if compress or flush
                // throws.
                FileOutputStream fos = new FileOutputStream(strFilePath);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                Log.d(TAG,"success : " + strFilePath);
                // This is sent only after the write has completed and the stream has closed
                // without an exception.
                UnityPlayer.UnitySendMessage(UnityCallObject, "OnPhotographyCache", imgName);
            }
            catch (Exception e)
            {
                Log.e(TAG ,e.toString());
            }
        }
        else
        {
            Log.d(TAG , "updateScreenImage file not exist ! " + strFilePath );
        }

    }

    //打开相册 照相
    public static void OpenTakePhotosGallery()
    {
        Log.d(TAG , "C# OpenTakePhoto");
        // PhotoManager receives the stored activity, which it can use to open the gallery.
        PhotoManager.GetInstance().OpenGalleryCull(instance);
    }

    //实时通知系统 文件存在
    public static void OnSeaveImagePhoto(String path){
        // Unlike setScreenImage, the path is used as given, not joined to getSDPath, and Unity is
        // not notified.
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        scannerIntent.setData(uri);
        instance.sendBroadcast(scannerIntent);
    }
    public static void ingotConsumption( int type, String roleID, String roleName, String serverID, String serverName, int level, int itemPrice, String itemID, int itemNum, String itemName,String charge)
    {

    }

    /**
     * Both callbacks only log, so the real-name result is not forwarded to Unity.
     */
    private CallBackListener realNameCallback = new CallBackListener() {

        @Override
        public void onSuccess(Object value) {
            Log.i("realNameCallback 实名信息: ",value.toString());
        }

        @Override
        public void onFailure(int resultCode, String msg) {
            Log.e(TAG, "onFailure: " + msg);
        }
    };

}
