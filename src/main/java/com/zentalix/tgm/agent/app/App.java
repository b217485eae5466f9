/*
 * Application subclass that sets up process-wide state when the app process starts. A static block
 * registers default refresh header and footer creators before any layout exists. onCreate then
 * fills the static context and theme color strings, prepares preferences and screen-size
 * adaptation, and builds one shared OkGo HTTP client with common headers and parameters. It also
 * registers lifecycle callbacks that count started screens to track foreground state, loads the
 * skin, and gives non-main processes their own WebView data directory. appContext must be set
 * before initHttpClient, which reads it.
 */
package com.zentalix.tgm.agent.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.utils.SkinStrategy;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

import network.RequestInterceptor;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;
import skin.support.utils.Slog;

import app.util.ColorUtils;
import app.util.ConfigPrefs;
import app.util.LogUtil;
import app.util.PackageInfoHelper;
import app.util.SdCardSkinLoader;

public class App extends Application {
    /**
     * True from the moment any screen starts while none were started until the started count falls
     * back to zero; only the lifecycle callbacks write it.
     */
    public boolean inForeground;
    /**
     * Kept in a field so the instance built in initLifecycleCallbacks is the same one onCreate
     * registers.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    // 当前activity
    public static Context currentActivity;
    /**
     * Hex color strings filled once in onCreate through ColorUtils; they stay null until then.
     */
    public static String appTextOne;
    public static String appTextTwo;
    public static String appTextThree;
    /**
     * Screens between onActivityStarted and onActivityStopped; zero means none is visible.
     */
    public int activityCount = 0;
    public static boolean initialized;

    /**
     * Static list shared across the process: BaseActivity adds each screen when it is created and
     * removes it when it is destroyed; finishAllActivities finishes what is here.
     */
    public static List<Activity> oList = new LinkedList<Activity>();

    /**
     * Assigned at the start of onCreate; getAppContext returns null if called before that, for
     * example from the static block.
     */
    public static Context appContext;

    static {
        // The static block runs when the class loads, before onCreate, so every SmartRefreshLayout
        // created later gets these creators unless it sets its own header or footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout));
    }

    /** Iterates a copy, so a screen that leaves oList while finishing does not break the loop. */
    public static void finishAllActivities() {
        for (Activity activity : new java.util.ArrayList<>(App.oList)) {
            activity.finish();
        }
    }
    public static Context getAppContext() {
        return appContext;
    }

    // 初始化下拉刷新控件的头部样式
    public static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // Runs once per layout that needs a default header, setting that layout's two primary
        // colors from resource ids before the header is built.
        layout.setPrimaryColorsId(2131100443, 2131100436);
        return new ClassicsHeader(context);
    }
    // 初始化上拉加载控件的底部样式
    public static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        ClassicsFooter classicsFooter = new ClassicsFooter(context);
        classicsFooter.setDrawableSize(20f);
        return classicsFooter;
    }
    // 生成随机数
    public static int generateRandomId(){
        // nextInt(origin, bound) includes the origin and excludes the bound, so results fall in 0
        // to 99999998.
        return ThreadLocalRandom.current().nextInt(0, 99999999);
    }

    public final void initExternalAdapt() {
        AutoSizeConfig.getInstance().getExternalAdaptManager();
    }

    // 解决android 9.0 以及以上版本多进程WebView数据目录问题
    public void setWebViewDataDirectorySuffix() {
        // Application.getProcessName exists only from API 28, hence the guard; on older versions
        // nothing is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            String packageName = getPackageName();
            // The main process keeps the default directory, and any other process, such as a
            // hypothetical "pkg:remote", gets its own suffix so two processes don't share one
            // WebView directory; this must run before the process first uses a WebView.
            if (!packageName.equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
    public final void initAutoSize() {
        // The multi-process variant lets AutoSize adapt screens in processes other than the main
        // one too.
        AutoSize.initCompatMultiProcess(this);
        AutoSizeConfig.getInstance()
                //是否让框架支持自定义 Fragment 的适配参数，由于这个需求是比较少见的，所以须要使用者手动开启
                //如果没有这个需求建议不开启
                .setCustomFragment(true)
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        // Locale.ENGLISH keeps the log text independent of the device locale; both
                        // hooks log the adapted target's class name.
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
                    }

                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }
                });
        initExternalAdapt();
    }

    public final void initHttpClient() {
        // If the property is unset, wst is null and concatenation writes "null", so a brand of
        // "google" gives "Android/google/null".
        String wst = System.getProperty("http.wst");
        // 请求头
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", "1");
        String userAgent = "Android" + '/' + android.os.Build.BRAND + '/' + wst;
        headers.put("User-Agent", userAgent);
        // Generated once here and added as a common header, so every request in one process run
        // carries the same value and a restart yields a new one.
        headers.put("Browse-Tag", String.valueOf(generateRandomId())); //区分浏览行为
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 公共参数
        HttpParams params = new HttpParams();
        // Relies on appContext, which onCreate assigns before calling this method.
        String appversion = PackageInfoHelper.getVersionName(appContext);
        params.put("appversion", appversion);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo"); //log拦截器
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        // OkHttp runs interceptors in the order added, so the logger sees each request before
        // RequestInterceptor changes it and sees the response after it.
        builder.addInterceptor(loggingInterceptor);  // 日志打印
        builder.addInterceptor(new RequestInterceptor(appContext));
        // timeout
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);

        // 初始化 okgo
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())       //必须调用初始化
                .setCacheMode(CacheMode.NO_CACHE)//设置缓存模式，默认NO_CACHE
                .setCacheTime(-1)   //全局的缓存过期时间，默认永不过期
                .setRetryCount(0)
                .addCommonHeaders(headers) //添加公共请求头
                .addCommonParams(params); //添加公共请求参数
    }

    public final void initSkin() {
        // Two load strategies and four inflaters are added before loadSkin, which with no argument
        // reloads the skin the library last stored, if any.
        Slog.DEBUG = true; // 开启控制台log
        SkinCompatManager.withoutActivity(this)                         // 基础控件换肤初始化
                .addStrategy(new SdCardSkinLoader())                    // 制定加载策略,可扩展
                .addStrategy(new SkinStrategy())
                .addInflater(new SkinAppCompatViewInflater())           // 基础控件换肤初始化(必须引入)
                .addInflater(new SkinMaterialViewInflater())            // material design 控件换肤初始化[可选]
                .addInflater(new SkinConstraintViewInflater())
                .addInflater(new SkinCardViewInflater())               // 支持 CardView V7 包控件换肤[可选]
                .setSkinStatusBarColorEnable(true)                  // 开启状态栏换肤[可选]
                .loadSkin();
    }

    public final void initLifecycleCallbacks() {
        // Starts and stops are counted rather than resumes: when screen A opens B, B starts (count
        // 2) before A stops (count 1), so the app never looks backgrounded in between. Pressing
        // Home stops B (0, inForeground false), and returning starts it again (0 to 1, which posts
        // the event).
        lifecycleCallbacks = new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (activityCount == 0) {
                    inForeground = true;
                    // Posted only on the zero-to-one change, which includes the first launch;
                    // subscribers receive it as a String event.
                    EventBus.getDefault().post("callbackFrontDesk");
                }
                activityCount++; // 累加
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Holds the most recently resumed screen.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;// 累减
                if (activityCount == 0) {
                    inForeground = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because initHttpClient and ColorUtils run after it.
        appContext = getApplicationContext();
        // 设置日志
        LogUtil.debug = true;

        // 初始化主题文字颜色
        appTextOne = ColorUtils.colorToHex(2131099717);
        appTextTwo = ColorUtils.colorToHex(2131099718);
        appTextThree = ColorUtils.colorToHex(2131099719);

        // ConfigPrefs is initialised before clearOnRebuild and the putBool call below.
        ConfigPrefs.init(this);
        ConfigPrefs.clearOnRebuild();

        initAutoSize();
        initHttpClient();
        // 监听前后台
        initLifecycleCallbacks();
        // Registered only after initLifecycleCallbacks has built the instance; registering the
        // still-null field would not track anything.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // 默认通知设置为开启状态
        ConfigPrefs.putBool("noticeShow", true);

        initSkin();

        // Runs last in onCreate, before any screen of this process can create a WebView.
        setWebViewDataDirectorySuffix();
    }

}
