/*
 * Holds the image module's shared static state: the application context, the display size that
 * init records once, the image loader and a main-thread handler. Call init first, since the
 * orientation size methods read the stored width and height, which stay 0 otherwise. The context,
 * loader and handler are created on first use and then reused. When no context was given, the
 * application is found by reflection.
 */
package huya.com.image.config;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import huya.com.image.loader.GlideLoader;
import huya.com.image.loader.ILoader;
import huya.com.image.util.ImageReflectUtil;

public class GlobalConfig {

    public static Context appContext;
    /**
     * Raw display size in pixels, written only by init; it stays 0 if init never runs or no
     * WindowManager is returned.
     */
    private static int screenWidth;
    private static int screenHeight;
    private static ILoader imageLoader;
    public static boolean ignoreCertificateVerifyDefault; //默认验证证书
    public static String defaultUrl;

    private static Handler mainHandler;

    /*初始化全局配置对象*/
    public static void init(Context context) {
        // The context is stored before getAppContext runs, so a non-null argument is used directly
        // and a null one falls back to reflection.
        appContext = context;
        WindowManager wm = (WindowManager)GlobalConfig.getAppContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null ) {
            screenWidth = wm.getDefaultDisplay().getWidth();
            screenHeight = wm.getDefaultDisplay().getHeight();
        }
    }

    public static Handler getMainHandler(){
        // Bound to the main looper on first call and reused, so posted work runs on the UI thread.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static Context getAppContext() {
        if (appContext == null) {
            appContext = GlobalConfig.getApplicationByReflection();
        }
        return appContext;
    }


    public static ILoader getImageLoader(){
        // GlideLoader is the default; RequestConfig.show hands each request to this instance.
        if(imageLoader == null){
            imageLoader = new GlideLoader();
        }
        return imageLoader;
    }

    //获取的宽度为方向宽
    public static int getOrientationWidth() {
        // Landscape returns the smaller stored dimension and portrait the larger: with 1080 x 1920
        // stored, landscape gives 1080 and portrait 1920, and any other orientation gives
        // screenHeight.
        if(GlobalConfig.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int width = screenHeight >= screenWidth ? screenWidth : screenHeight;
            return width;
        }else if(GlobalConfig.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            int width = screenHeight <= screenWidth ? screenWidth : screenHeight;
            return width;
        }
        return screenHeight;
    }

    //获取的高度为方向高
    public static int getOrientationHeight() {
        // Mirror of getOrientationWidth: landscape gives the larger dimension, portrait the
        // smaller (1920 and 1080 for 1080 x 1920), and any other orientation gives screenWidth.
        if(GlobalConfig.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int height = screenHeight <= screenWidth ? screenWidth:screenHeight;
            return height;
        }else if(GlobalConfig.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            int height = screenHeight >= screenWidth ? screenWidth:screenHeight;
            return height;
        }
        return screenWidth;
    }




    /**
     * 反射获取application
     */
    private static Context getApplicationByReflection() {
        // Calls the static currentActivityThread on ActivityThread, then getApplication on its
        // result; any exception is printed and null is returned.
        Context context = null;
        try {
            Class atClass = ImageReflectUtil.forName("android.app.ActivityThread");
            Object activityThread = ImageReflectUtil.invokeStatic(atClass, "currentActivityThread",null);
            Application application = (Application) ImageReflectUtil.invoke(activityThread, "getApplication", null);
            return application;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return context;
    }
}
