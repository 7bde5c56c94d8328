package com.dallevex.nimo.homepage.splash;

import android.view.MotionEvent;
import android.view.View;

import com.dallevex.adbusiness.HyAdParams;
import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;
import com.calnorel.wup.adxserver.AdRspV2;
import com.calnorel.wup.adxserver.Imp;
import com.dallevex.nimo.provider.AppProvider;

import java.util.Map;

/**
 * Singleton that routes splash ad caching, reporting and ad requests to three helpers, all created
 * together in the constructor.
 */
public class SplashAdHelper {
    private static volatile SplashAdHelper instance;
    private NimoHyAdDelegate delegate = null;
    private NimoHyAdReportHelper reportHelper = null;
    private SplashAdDownLoadHelper downloadHelper = null;
    private long lastCacheTime = 0L;

    private SplashAdHelper() {
        initHelpers();
    }

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * saw null from each building an instance.
     */
    public static SplashAdHelper getInstance() {
        if (instance == null) {
            synchronized (SplashAdHelper.class) {
                if (instance == null) {
                    instance = new SplashAdHelper();
                }
            }
        }
        return (instance);
    }

    /**
     * 初始化Helper辅助类
     */
    private void initHelpers() {
        delegate = new NimoHyAdDelegate();
        // The ad toolbox runs the reports and the clicks with the app and this delegate; without
        // the app a click finds no network and leads nowhere.
        HyAdManagerInner.init(AppProvider.getApplication(), delegate, null);
        reportHelper = new NimoHyAdReportHelper();
        downloadHelper = new SplashAdDownLoadHelper();
    }

    /**
     * 广告代理服务
     * @return NimoHyAdDelegate
     */
    public NimoHyAdDelegate getDelegate() {
        // initHelpers already set this field, so the null check only rebuilds it if it was cleared
        // later; callers never receive null.
        if (null == delegate) {
            delegate = new NimoHyAdDelegate();
        }
        return delegate;
    }

    /**
     * 广告数据上报
     * @return
     */
    public NimoHyAdReportHelper getReportHelper() {
        if (null == reportHelper) {
            reportHelper = new NimoHyAdReportHelper();
        }
        return (reportHelper);
    }

    /**
     * 广告资源下载(图片,其他附件资源)
     * @return
     */
    public SplashAdDownLoadHelper getDownloadHelper() {
        if (null == downloadHelper) {
            downloadHelper = new SplashAdDownLoadHelper();
        }
        return (downloadHelper);
    }

    /**
     * 缓存广告资源
     *
     * @param vRspV2
     * @param isMustCache 立即缓存
     */
    public void cacheSplashAd(AdRspV2 vRspV2, boolean isMustCache) {
        // A null response or null data is ignored, and the cache time only moves when a load is
        // actually handed off.
        if (null != vRspV2 && null != vRspV2.data) {
            // Stamped before loadAds is called, so it records when caching started, not when the
            // downloads finished.
            lastCacheTime = System.currentTimeMillis();
            getDownloadHelper().loadAds(vRspV2.data, isMustCache);
        }
    }

    /**
     * 最后缓存广告资源的时间
     * @return
     */
    public long getLastCacheTime() {
        return (lastCacheTime);
    }

    // ======================== 广告业务数据处理 ======================== //

    /**
     * 广告展示曝光[默认曝光]
     * @param vSlotCode
     * @param vView
     */
    public void reportViewWithExtras(String vSlotCode, View vView, Map<String,String> vExtsMap) {
        getReportHelper().reportAdView(vSlotCode, vView, vExtsMap);
    }

    /**
     * 广告展示曝光				[无附加数据]
     * @param vSlotCode
     * @param vView
     */
    public void reportView(String vSlotCode, View vView) {
        reportViewWithExtras(vSlotCode, vView, null);
    }

    /**
     * 广告请求					[客户端主动请求]
     * @param vSlotCode
     * @param vCommParams
     * @param vAdCallBack
     * @param vArg
     * @param vExtsMap
     */
    public void loadAdWithParams(String vSlotCode, HyAdParams vCommParams, IHyAdCallBack vAdCallBack, Object vArg, Map<String,String> vExtsMap) {
        getReportHelper().requestAd(vSlotCode, vCommParams, vAdCallBack, vArg, vExtsMap);
    }

    /**
     * 广告请求					[客户端主动请求]
     * @param vSlotCode
     * @param vTerminalView
     * @param vFingerPrint
     * @param vLastPrint
     * @param vAdCallBack
     */
    public void loadAdWithTouch(String vSlotCode, View vTerminalView, MotionEvent vFingerPrint, MotionEvent vLastPrint, IHyAdCallBack vAdCallBack) {
        HyAdParams commParams = buildAdParams(vTerminalView, vFingerPrint, vLastPrint);
        // Touch coordinates become the request params; the callback argument and the extras map
        // are always null on this path.
        loadAdWithParams(vSlotCode, commParams, vAdCallBack, null, null);
    }

    /**
     * 事件埋点					[默认链接]
     * @param vSlotCode
     * @param vExtsMap
     */
    public void reportEvent(String vSlotCode, Map<String,String> vExtsMap) {
        getReportHelper().reportAdImpression(vSlotCode, vExtsMap);
    }

    /**
     * 事件埋点					[默认链接]
     * @param vSlotCode
     */
    public void reportEventOnly(String vSlotCode) {
        reportEvent(vSlotCode, null);
    }

    /**
     * 关闭点击事件				[内容数据]
     * @param vSlotCode
     * @param vExtsMap
     */
    public void reportImpression(String vSlotCode, Map<String,String> vExtsMap) {
        getReportHelper().reportAdImpression(vSlotCode, vExtsMap);
    }

    /**
     * 关闭点击事件				[内容数据]
     * @param vSlotCode
     */
    public void reportImpressionOnly(String vSlotCode) {
        reportImpression(vSlotCode, null);
    }

    /**
     * 点击广告事件				[内容数据]
     * @param vSlotCode
     * @param vExtsMap
     */
    public void reportClick(String vSlotCode, Map<String,String> vExtsMap) {
        getReportHelper().reportAdClick(vSlotCode, vExtsMap);
    }

    /**
     * 点击广告事件				[内容数据]
     * @param vSlotCode
     */
    public void reportClickOnly(String vSlotCode) {
        reportClick(vSlotCode, null);
    }

    /**
     * 关闭广告					[关闭事件]
     * @param vSlotCode
     */
    public void reportClose(String vSlotCode) {
        getReportHelper().reportAdClose(vSlotCode, null);
    }

    /**
     * 获取广告文案
     * @return
     */
    public String getAdText(int vPlatForm) {
        return getReportHelper().getAdQueryParams(vPlatForm);
    }

    /**
     * 播放视频					[视频数据]
     *
     * @param vSlotCode
     * @param vVideoDuration 视频时长
     * @param vNetType       当前网络类型
     * @param vRatio         视频分辨率
     */
    public void playVideoAd(String vSlotCode, int vVideoDuration, int vNetType, int vRatio) {
        HyAdVideoParam videoParam = HyAdVideoParam.createPlay(vVideoDuration, vNetType, vRatio);
        getReportHelper().reportVideoEvent(vSlotCode, videoParam, null);
    }

    /**
     * 播放视频状态				[播放状态事件]
     *
     * @param vSlotCode
     * @param vVideoDuration
     * @param vAdVideoStateEnum
     */
    private void reportVideoState(String vSlotCode, int vVideoDuration, AdVideoStateEnum vAdVideoStateEnum) {
        HyAdVideoParam videoParam = HyAdVideoParam.createState(vVideoDuration);
        getReportHelper().reportVideoState(vSlotCode, videoParam, vAdVideoStateEnum, null);
    }

    /**
     * 视频播放开始
     *
     * @param vSlotCode
     * @param vVideoDuration
     */
    public void reportVideoStart(String vSlotCode, int vVideoDuration) {
        reportVideoState(vSlotCode, vVideoDuration, AdVideoStateEnum.STATE_START_PLAY);
    }

    /**
     * 视频播放结束
     *
     * @param vSlotCode
     * @param vVideoDuration
     * @param vIsFinishPlay  视频是否播放完了
     */
    public void reportVideoEnd(String vSlotCode, int vVideoDuration, boolean vIsFinishPlay) {
        // A false flag is reported as an interrupted play rather than a finished one.
        AdVideoStateEnum playState = vIsFinishPlay ? AdVideoStateEnum.STATE_FINISH_PLAY : AdVideoStateEnum.STATE_BREAK_PLAY;
        reportVideoState(vSlotCode, vVideoDuration, playState);
    }

    // ======================== 广告入参创建 ======================== //

    /**
     * 创建一个标准的启动页请求
     * @return
     */
    public Imp createSplashImp() {
        // The id is always 0 and one slot is asked for; the three Imp builders differ only in slot
        // code and count.
        Imp adImpInfo = new Imp();
        adImpInfo.id = 0;
        adImpInfo.slotCode = "2021nmkp";
        adImpInfo.slotCnt = 1;
        return adImpInfo;
    }

    /**
     * 创建一个广告入参
     *
     * @param vSlotCnt 个数
     * @param vSlotId  广告位
     * @return
     */
    public Imp createImp(int vSlotCnt, String vSlotId) {
        Imp adImpInfo = new Imp();
        adImpInfo.id = 0;
        adImpInfo.slotCode = vSlotId;
        adImpInfo.slotCnt = vSlotCnt;
        return adImpInfo;
    }

    /**
     * 获取砸蛋广告参数
     * @return
     */
    public Imp createRoomEggImp() {
        Imp adImpInfo = new Imp();
        adImpInfo.id = 0;
        adImpInfo.slotCode = "nimoad_room_egg";
        adImpInfo.slotCnt = 1;
        return adImpInfo;
    }

    /**
     * 构造最终外部参数类
     *
     * @param vTerminalView
     * @param vEventDown
     * @param vEventUp
     * @return
     */
    public HyAdParams buildAdParams(View vTerminalView, MotionEvent vEventDown, MotionEvent vEventUp) {
        // If the view or either event is missing, an empty HyAdParams is returned instead of
        // partial coordinates.
        if (null == vTerminalView || null == vEventDown || null == vEventUp) return (new HyAdParams());
        // Measured sizes are 0 until the view has been laid out, so a call before layout sends a 0
        // x 0 terminal.
        int terminalWidth = vTerminalView.getMeasuredWidth();
        int terminalHeight = vTerminalView.getMeasuredHeight();
        // The cast truncates toward zero, so a touch at 120.9 px is sent as 120; MotionEvent
        // coordinates are relative to the view that received the event.
        int dxDown = (int) vEventDown.getX();        //客户端按下屏幕的x坐标
        int dyDown = (int) vEventDown.getY();        //客户端按下屏幕的y坐标
        int dxUp = (int) vEventUp.getX();            //客户端松开屏幕的x坐标
        int dyUp = (int) vEventUp.getY();            //客户端松开屏幕的y坐标
        return (HyAdParams.Builder.build(terminalWidth, terminalHeight, dxDown, dyDown, dxUp, dyUp));
    }
}
