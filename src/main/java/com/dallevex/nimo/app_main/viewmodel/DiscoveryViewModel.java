/*
 * Drives the discovery live list. It keeps the selected language and tag filters, builds the two
 * request objects, loads pages and publishes each result through discoveryLiveData. A load first
 * asks the filter endpoint; when a response lacks findRecommendedInfoList, LiveModelHelper
 * switches pageState to PAGE_STATE_RECOMMEND, chains a request to the recommendation endpoint and
 * sets reachedEnd once that stage has been listed. Ids of listed items collect in auidBuilder and
 * go out as auids on load-more, and a refresh clears them. The constructor creates the id lists
 * before initTags and initRequests because initTags fills selectedLanguageIds and initRequests
 * hands the lists to the filter request.
 */
package com.dallevex.nimo.app_main.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.app_main.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.liveEvent.NiMoMuteLiveData;
import com.dallevex.nimo.repository.room_list.api.HomePage;
import com.dallevex.nimo.repository.room_list.bean.DiscoveryResponseBean;
import com.dallevex.nimo.repository.room_list.bean.FindRecommendedInfoList;
import com.dallevex.nimo.repository.room_list.bean.LiveTagBean;
import com.dallevex.nimo.repository.room_list.bean.NewDiscoveryResponseBean;
import com.dallevex.nimo.repository.room_list.bean.ResultRsp;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.VersionUtil;
import com.calnorel.wup.homepage.HomePageFilterReq;
import com.calnorel.wup.homepage.HomePageReq;
import com.calnorel.wup.homepage.LabelReq;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现频道ViewModel
 */

public class DiscoveryViewModel extends AndroidViewModel {

    private final String logTag = "DiscoveryViewModel";
    private static final int MAX_LOG_LENGTH = 4000;

    /**
     * loadLabels skips its work once tagList has more entries than this. The language tags alone
     * number TAG_LANGUAGE_COUNT (18), so the limit is crossed only after labels have been
     * inserted.
     */
    public static final int MAX_TAG_COUNT = 22;
    private static final int TAG_LANGUAGE_COUNT = 18;//标签语言数量
    public static final int DEFAULT_SETTING_VALUE = -1;//热门推荐和最新上播 默认配置
    public static final int STATE_NONE = 0;
    public static final int STATE_RECOMMEND = 1;//热门推荐
    public static final int STATE_FILTER = 2;//最新开播

    /**
     * Placeholder id: it fills selectedLanguageIds when the last language is deselected, it is the
     * fallback for unparsable region strings, and it is the lcid sent on homePageReq.
     */
    public static final int REGION_DEFAULT = 1000;
    public static final int TYPE_NONE = 0;
    public static final int HTTP_OK = 200;
    public static final int VIEW_TYPE_LANGUAGE = 0;
    public static final int VIEW_TYPE_TAG = 1;
    public static final int FEED_TYPE_RECOMMEND = 1;
    public static final int FEED_TYPE_LATEST = 2;
    /**
     * pageState value for the recommendation stage; getDiscoveryObservable sends any pageState
     * other than STATE_FILTER to homepageV2.
     */
    public static final int PAGE_STATE_RECOMMEND = 20;


    public boolean discoveryEnabled = true;
    public boolean lotteryEnabled = true;
    /**
     * Set once the recommendation stage has delivered its page. It stops further chaining in
     * LiveModelHelper and is reset by setFeedType or by a refresh made in the recommendation
     * stage.
     */
    public boolean reachedEnd = false;
    public boolean modelPhase2 = false;
    private int feedType = STATE_RECOMMEND;//区分 热门推荐、最新开播 获取方式
    private int pageState = STATE_FILTER;//区分最新开播 最新和更多 热门推荐逻辑
    public int currentTab;

    private HomePageReq homePageReq;
    private HomePageFilterReq homePageFilterReq;
    private NewDiscoveryResponseBean responseBean;
    public ArrayList<Integer> selectedLanguageIds;
    public ArrayList<String> selectedTagIds;
    public List<LiveTagBean> tagList;

    public final NiMoMuteLiveData<NewDiscoveryResponseBean> discoveryLiveData;
    public final NiMoMuteLiveData<Boolean> tagLoadResult;
    public final NiMoMuteLiveData<Integer> feedTypeLiveData;
    public final NiMoMuteLiveData<Boolean> filterSelected;

    public final DiscoveryResponseBean emptyResponse;

    public boolean requestPending = false;

    private long lastRequestTime;
    private int regionId;
    /**
     * Comma-separated ids of items already listed, filled by markTags, sent as auids on load-more
     * and emptied on refresh.
     */
    private StringBuilder auidBuilder = new StringBuilder();

    public DiscoveryViewModel(Application application) {
        super(application);
        discoveryEnabled = ABTestManager.getInstance().isDynamicTestOn(1, "discovery");
        lotteryEnabled = ABTestManager.getInstance().isDynamicTestOn(1, "lottery");

        this.selectedLanguageIds = new ArrayList<>();
        this.selectedTagIds = new ArrayList<>();
        this.discoveryLiveData = new NiMoMuteLiveData<>();
        this.tagLoadResult = new NiMoMuteLiveData<>();
        this.feedTypeLiveData = new NiMoMuteLiveData<>();
        this.filterSelected = new NiMoMuteLiveData<>();
        this.emptyResponse = new DiscoveryResponseBean();

        // Runs first so that feedType and pageState (STATE_FILTER) are set before any request. The
        // id lists above must exist before initTags, which may add the region's language to
        // selectedLanguageIds.
        initModelPhase();

        initTags();

        LogUtil.d("Dev.liveSize", tagList.size() + "");

        // Built last because the filter request is given selectedLanguageIds and selectedTagIds as
        // initTags left them.
        initRequests();
    }

    private void initTags() {
        tagList = new ArrayList<>();
        // Only the first TAG_LANGUAGE_COUNT entries of LanguageUtil.SUPPORTED_LCIDS become
        // language tags, in that order, except the region's own language, which addTag moves to
        // the front.
        for (int i = 0; i < TAG_LANGUAGE_COUNT; i++) {
            addTag(new LiveTagBean(getTagName(LanguageUtil.SUPPORTED_LCIDS[i]), LanguageUtil.SUPPORTED_LCIDS[i]));
        }
        // When no tag matched and the region is REGION_DEFAULT, the selection starts as
        // [REGION_DEFAULT]; for any other unmatched region it stays empty.
        if (selectedLanguageIds.size() == 0 && getRegionId() == REGION_DEFAULT) {
            selectedLanguageIds.add(REGION_DEFAULT);
        }
    }

    private void addTag(LiveTagBean tag) {

        // Example: with area 1040, the tag whose reqName is "1040" is checked, put at index 0, and
        // 1040 is added to selectedLanguageIds. A tag equal to REGION_DEFAULT is never moved, and
        // getRegionId re-parses the area on each call.
        if (tag.getReqName().equals(getRegionId() + "") && !tag.getReqName().equals(REGION_DEFAULT + "")) {//插入到最前面
            tag.setCheck(true);
            tagList.add(0, tag);
            selectedLanguageIds.add(getRegionId());
        } else {
            tagList.add(tag);
        }

    }

    private void initRequests() {
        long uid = UserMgr.getInstance().getUdbUserId();
        // A missing user id (-1) is sent as 1; updateUdbUserId applies the same mapping later.
        uid = uid == -1 ? 1 : uid;
        LogUtil.d("Dev.uid", uid + "");
        homePageFilterReq = new HomePageFilterReq(buildDeviceInfo(1), CommonUtil.getAndroidIdFromContext(NiMoApplication.getContext()), uid, "", "",
                LanguageUtil.getLanguage(), RegionProvider.getRegionCode(), selectedLanguageIds, selectedTagIds);
        // homePageReq carries REGION_DEFAULT as its lcid, and getDiscoveryObservable sets it again
        // before each use.
        homePageReq = new HomePageReq(buildDeviceInfo(1), CommonUtil.getAndroidIdFromContext(NiMoApplication.getContext()), uid, "", "",
                LanguageUtil.getLanguage(), REGION_DEFAULT, RegionProvider.getRegionCode());
    }

    public void loadDiscovery(final boolean refresh) {
        // Must run before the endpoint is chosen, because a refresh clears auids and may return
        // from a finished recommendation stage to STATE_FILTER, which changes what
        // getDiscoveryObservable picks.
        updateFilterParams(refresh);
        try {
            getDiscoveryObservable().subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultRsp>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResultRsp resultRsp) {
                    String result = resultRsp.getResult();

                    // The helper's checks read pageState and reachedEnd as they are now, so the
                    // order of the branches below decides which case wins.
                    LiveModelHelper helper = new LiveModelHelper(result, refresh);

                    responseBean = new NewDiscoveryResponseBean();
                    responseBean.setRefresh(refresh);

                    // Any code other than 200 publishes a bean flagged as error and skips the
                    // helper checks.
                    if (resultRsp.getCode() != HTTP_OK) {
                        responseBean.setError(true);
                    } else if (helper.isFirstPageRefresh()) {
                        setPageState(PAGE_STATE_RECOMMEND);
                        loadDiscovery(true);
                        return;
                    } else if (helper.isLoadingMore()) {
                        setPageState(PAGE_STATE_RECOMMEND);
                        responseBean.setIsLastDate(false);
                        loadDiscovery(false);
                    } else if (helper.isNonFilterLoadMore()) {
                        responseBean.setIsLastDate(true);
                        reachedEnd = true;
                    } else {
                        // parseResponse replaces responseBean, so the line below publishes the
                        // parsed bean.
                        helper.parseResponse();
                    }
                    discoveryLiveData.setValue(responseBean);

                }

                @Override
                public void onError(Throwable e) {
                    // A failed request publishes a fresh bean flagged as error, whether or not it
                    // was a refresh.
                    responseBean = new NewDiscoveryResponseBean();
                    responseBean.setError(true);
                    discoveryLiveData.setValue(responseBean);
                }

                @Override
                public void onComplete() {

                }
            });

        } catch (Exception e) {
            LogUtil.e(logTag, e.getStackTrace().toString());
        }
        // Taken right after subscribing, not when the response arrives; isRefreshDue measures from
        // here.
        lastRequestTime = SystemClock.elapsedRealtime();
    }

    private void logLongString(String msg) {
        if (msg.length() > MAX_LOG_LENGTH) {
            for (int i = 0; i < msg.length(); i += MAX_LOG_LENGTH) {
                msg.length();
            }
        }
    }

    private void updateFilterParams(boolean refresh) {
        if (refresh) {
            // A refresh starts a new page sequence, so the listed ids are forgotten on both
            // requests.
            auidBuilder.delete(0, auidBuilder.length());
            homePageReq.setAuids("");
            homePageFilterReq.setAuids("");
            updateFilterState();

            // Leaving a finished recommendation stage: setFeedType keeps the feed type but resets
            // pageState to STATE_FILTER and clears reachedEnd.
            if (getPageState() == PAGE_STATE_RECOMMEND && reachedEnd) {
                setFeedType(feedType);
                reachedEnd = false;
            }

            // Tracks the current filter. Example: languages [1000] and tags [a, b] give language
            // "1000", tag "a,b" and label "1000;a,b".
            Map<String, String> map = new HashMap<>();
            map.put("language", "" + buildFilterParam(0));
            map.put("tag", "" + buildFilterParam(1));
            map.put("label", buildFilterParam(2));
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/alllive_filter", map);
        } else {
            // Load-more sends every id listed since the last refresh.
            homePageReq.setAuids(auidBuilder.toString());
            homePageFilterReq.setAuids(auidBuilder.toString());
        }
    }

    public boolean isRefreshDue() {
        // True only after a first request and once 300000 ms (5 × 60 × 1000) have passed on the
        // elapsed-time clock; for example, a request made at 10000 ms is due from 310000 ms.
        return lastRequestTime > 0 && SystemClock.elapsedRealtime() - lastRequestTime >= 5 * 60 * 1000;
    }

    /**
     * Parses RegionProvider.getArea() on every call and stores the result in regionId; a
     * non-numeric area gives REGION_DEFAULT.
     */
    public int getRegionId() {
        try {
            regionId = Integer.parseInt(RegionProvider.getArea());
        } catch (NumberFormatException e) {
            regionId = REGION_DEFAULT;
        }

        return regionId;
    }

    /**
     * Writes regionId just as getRegionId does; an unparsable string gives REGION_DEFAULT.
     */
    public int parseRegionId(String region) {
        try {
            regionId = Integer.parseInt(region);
        } catch (NumberFormatException e) {
            regionId = REGION_DEFAULT;
        }

        return regionId;
    }

    /**
     * Synchronized on the view model. The size check skips loading once labels have made tagList
     * longer than MAX_TAG_COUNT.
     */
    public synchronized void loadLabels() {
        if (tagList.size() > MAX_TAG_COUNT) return;
        String cachedLanguage = LanguageUtil.getResourceLanguageLcid();
        // An empty cached language falls back to LanguageUtil.getLanguage().
        if (cachedLanguage.equals("")) {
            cachedLanguage = LanguageUtil.getLanguage();
        }
        LabelReq req = new LabelReq(cachedLanguage);
        try {
            NS.get(HomePage.class).labellist(req).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultRsp>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResultRsp resultRsp) {
                    // Checked again when the response arrives, since an earlier call's response
                    // may already have grown the list.
                    if (tagList.size() > MAX_TAG_COUNT) return;
                    String result = resultRsp.getResult();
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    try {
                        Map<String, String> map = new Gson().fromJson(result, type);
                        List<Map.Entry<String, String>> mapEntries = new ArrayList<>(map.entrySet());
                        // Walks the entries from last to first and inserts each at the same index,
                        // which keeps the map's order: entries A, B, C inserted at index 1 give
                        // [first, A, B, C, ...].
                        ListIterator<Map.Entry<String, String>> mapEntryIterator = mapEntries.listIterator(map.size());
                        while (mapEntryIterator.hasPrevious()) {
                            Map.Entry<String, String> entry = mapEntryIterator.previous();
                            LiveTagBean bean = new LiveTagBean(entry.getKey(), entry.getValue());
                            bean.setViewType(VIEW_TYPE_TAG);
                            // The view-type constants serve here as list indexes 1 and 0. Index 1
                            // keeps the first entry (the region's language when addTag moved it
                            // there) in front of the labels.
                            if (getRegionId() != REGION_DEFAULT) {//填到语言位置之后
                                tagList.add(VIEW_TYPE_TAG, bean);
                            } else {//填到最前面
                                tagList.add(VIEW_TYPE_LANGUAGE, bean);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e(logTag, e.getStackTrace().toString());
                    }
                    // Success is posted after any response, parsed or not; parse failures above
                    // are only logged.
                    tagLoadResult.setValue(true);
                }

                @Override
                public void onError(Throwable e) {
                    e.getMessage();
                    // False is posted only when Lock.tryAcquire() returns true.
                    if (Lock.tryAcquire()) {
                        tagLoadResult.setValue(false);
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            LogUtil.e(logTag, e.getStackTrace().toString());
        }
    }

    public LiveTagBean onTagClicked(View view, LiveTagBean bean, String index) {
        // The copy is taken before any change, so the caller gets the tag's prior state.
        LiveTagBean origin = new LiveTagBean(bean);

        Map<String, String> map = new HashMap<>();
        // The view's current selection decides the action: a view that is already selected is
        // being deselected.
        if (view.isSelected()) {//取消已选语言或者标签
            if (bean.getViewType() == VIEW_TYPE_LANGUAGE) {
                // The cast makes remove work by value rather than by index; deselecting the last
                // language falls back to [REGION_DEFAULT].
                selectedLanguageIds.remove((Integer) parseRegionId(bean.getReqName()));
                if (selectedLanguageIds.size() == 0) {
                    selectedLanguageIds.add(REGION_DEFAULT);
                }
            } else {
                selectedTagIds.remove(bean.getReqName());
            }
            map.put("action", "0");
        } else {
            if (bean.getViewType() == VIEW_TYPE_LANGUAGE) {
                // Selecting a real language drops the REGION_DEFAULT placeholder; for example,
                // [1000] becomes [1040].
                selectedLanguageIds.add(parseRegionId(bean.getReqName()));
                if (selectedLanguageIds.contains(REGION_DEFAULT)) {
                    selectedLanguageIds.remove((Integer) REGION_DEFAULT);
                }
            } else {
                selectedTagIds.add(bean.getReqName());
            }
            map.put("action", "1");
        }

        // Both flags flip after the lists are updated, so the isSelected checks above saw the old
        // state.
        bean.setCheck(!view.isSelected());
        view.setSelected(!view.isSelected());
        //上报标签点击事件
        if (bean.getViewType() == VIEW_TYPE_LANGUAGE) {
            map.put("language", bean.getReqName());
            // The side that was not clicked is reported as a single space.
            map.put("tag", " ");
        } else {
            map.put("language", " ");
            map.put("tag", bean.getReqName());
        }
        map.put("position", index + "");
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/alllive_filter/click_tag", map);

        return origin;
    }

    /**
     * State 0 gives the languages, 1 the tags, and 2 the languages then ';' then the tags, each
     * list comma-joined. An empty result becomes a single space; for example, state 1 with no tags
     * returns " ".
     */
    public String buildFilterParam(int state) {

        StringBuilder builder = new StringBuilder();

        switch (state) {
            case 0://仅语言参数
                appendLanguages(builder);
                break;
            case 1://仅标签参数
                appendTags(builder);
                break;
            case 2://语言和标签
                appendLanguages(builder);
                if (selectedTagIds.size() != 0) {
                    builder.append(";");
                    appendTags(builder);
                }
                break;
            default:

        }
        if (builder.length() < 1) {
            builder.append(" ");
        }
        return builder.toString();
    }

    private void appendTags(StringBuilder builder) {
        for (String tag : selectedTagIds) {
            // A comma goes between tags but not right after the ';' of state 2, so [1000] with
            // tags [a, b] gives "1000;a,b".
            if (!CommonUtil.isEmpty(builder.toString()) && builder.length() != 0 &&
                    builder.charAt(builder.length() - 1) != ';') {
                builder.append(",");
            }
            builder.append(tag);
        }
    }

    private void appendLanguages(StringBuilder builder) {
        for (Integer lang : selectedLanguageIds) {
            // A comma is added only when the builder already holds text, so [1000, 1040] gives
            // "1000,1040".
            if (!CommonUtil.isEmpty(builder.toString())) {
                builder.append(",");
            }
            builder.append(lang);
        }
    }

    public void postFeedType(int type) {
        feedTypeLiveData.setValue(type);
    }

    private Observable<ResultRsp> getDiscoveryObservable() {
        // Any pageState other than STATE_FILTER uses homepageV2 with lcid set to REGION_DEFAULT;
        // the filter stage sends the language and tag lists.
        if (getPageState() != STATE_FILTER) {
            homePageReq.setLcId(REGION_DEFAULT);
            return NS.get(HomePage.class).homepageV2(homePageReq);
        } else {
            return NS.get(HomePage.class).homepageFilterV2(homePageFilterReq);
        }
    }

    public void updateFilterState() {
        // The first call finds no value and posts false; every later call posts true.
        if (filterSelected.getValue() != null) {
            filterSelected.setValue(true);
        } else {
            filterSelected.setValue(false);
        }
    }

    private String buildDeviceInfo(int type) {
        // Serialized to a JSON string with deviceType, appVersion, channel and versionCode (as a
        // string). On JSONException the keys already put are still returned.
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("deviceType", type);
            deviceInfo.put("appVersion", CommonViewUtil.getVersionName());
            deviceInfo.put("channel", BuildChannel.getChannel());
            deviceInfo.put("versionCode", VersionUtil.getVersionCode(NiMoApplication.getContext()) + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deviceInfo.toString();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

    }

    public int getFeedType() {
        return feedType;
    }

    /**
     * Changing the feed type restarts the sequence: pageState goes back to STATE_FILTER and
     * reachedEnd is cleared.
     */
    public void setFeedType(int feedType) {
        this.feedType = feedType;
        setPageState(STATE_FILTER);
        this.reachedEnd = false;
    }

    /**
     * Refreshes the user id on both requests from UserMgr, sending -1 as 1 just as initRequests
     * does.
     */
    public void updateUdbUserId() {
        long uid = UserMgr.getInstance().getUdbUserId();
        uid = uid == -1 ? 1 : uid;
        homePageReq.setUdbUserId(uid);
        homePageFilterReq.setUdbUserId(uid);
    }

    public int getPageState() {
        return pageState;
    }

    public void setPageState(int state) {
        this.pageState = state;
    }


    /**
     * Turns a language id string into its localized label. Unknown ids get tag_others, and without
     * an application context the id itself is returned.
     */
    private String getTagName(String oldTag) {
        Context context = NiMoApplication.getContext();
        if (context != null) {
            switch (oldTag) {
                case "1028":
                    oldTag = context.getString(R.string.tag_arabic);
                    break;
                case "1025":
                    return context.getString(R.string.tag_chinese);
                case "1031":
                    return context.getString(R.string.tag_deutsch);
                case "1034":
                    return context.getString(R.string.tag_english);
                case "1036":
                    return context.getString(R.string.tag_french);
                case "1040":
                    return context.getString(R.string.tag_indonesia);
                case "1041":
                    return context.getString(R.string.tag_italy);
                case "1042":
                    return context.getString(R.string.tag_korean);
                case "1046":
                    return context.getString(R.string.tag_malaysia);
                case "1049":
                    return context.getString(R.string.tag_japan);
                case "1054":
                    return context.getString(R.string.tag_portugue);
                case "1055":
                    return context.getString(R.string.tag_russia);
                case "1057":
                    return context.getString(R.string.tag_iran);
                case "1066":
                    return context.getString(R.string.tag_spain);
                case "1081":
                    return context.getString(R.string.tag_filipino);
                case "1086":
                    return context.getString(R.string.tag_thai);
                case "1124":
                    return context.getString(R.string.tag_chinesa);
                default:
                    return context.getString(R.string.tag_others);
            }
        }
        return oldTag;
    }

    private void initModelPhase() {
        //保存当前模式
        modelPhase2 = ABTestManager.getInstance().getStringConfig("model_phase2").equals("0");
        // A saved setting other than DEFAULT_SETTING_VALUE wins; otherwise both remaining branches
        // choose STATE_RECOMMEND. Each path calls setFeedType, which also sets pageState to
        // STATE_FILTER.
        int currentFeedType = SharedPreferenceManager.getInt("home_dis_show_setting_table", "home_dis_show_setting_key", DEFAULT_SETTING_VALUE);
        //初始化显示Feed Type值为配置的值 || 缓存 || abtest陪配置的值.
        if (currentFeedType != DiscoveryViewModel.DEFAULT_SETTING_VALUE) {
            this.setFeedType(currentFeedType);
        } else if (ABTestManager.getInstance().getStringConfig("model").equals("recommend")) {
            this.setFeedType(DiscoveryViewModel.STATE_RECOMMEND);
        } else {
            this.setFeedType(DiscoveryViewModel.STATE_RECOMMEND);
        }
    }

    public int getCurrentFeedType() {
        return feedType;
    }


    /**
     * Decides how one raw response is handled. The checks search the raw JSON text for the key
     * name findRecommendedInfoList (the list that parseResponse reads) instead of parsing it.
     */
    private class LiveModelHelper {
        String result;
        boolean isRefresh;

        private LiveModelHelper(String result, boolean isRefresh) {
            this.result = result;
            this.isRefresh = isRefresh;
        }

        /**
         * Split of the keyless cases: this one and isLoadingMore cover the filter stage before
         * reachedEnd, told apart by the refresh flag, while isNonFilterLoadMore covers load-more
         * in any other stage.
         */
        private boolean isFirstPageRefresh() {
            return !result.contains("findRecommendedInfoList") && isRefresh &&
                    getPageState() == STATE_FILTER && !reachedEnd;
        }

        private boolean isLoadingMore() {
            return !result.contains("findRecommendedInfoList") && !isRefresh &&
                    getPageState() == STATE_FILTER && !reachedEnd;
        }

        private boolean isNonFilterLoadMore() {
            return !result.contains("findRecommendedInfoList") &&
                    getPageState() != STATE_FILTER && !isRefresh;
        }

        /**
         * Reads the last-date flag of responseBean, so it only has meaning after parseResponse has
         * stored the parsed bean.
         */
        private boolean isLastDatePage() {
            return responseBean.isIsLastDate() && getPageState() == STATE_FILTER && !reachedEnd;
        }

        private boolean isRecommendPage() {
            return getPageState() == PAGE_STATE_RECOMMEND && !reachedEnd;
        }

        private void addRecommendHeader() {
            FindRecommendedInfoList tabViewItem = new FindRecommendedInfoList();
            // View type 2 marks the header and has span size 2; markTags leaves types 2 and 3
            // untouched.
            tabViewItem.setViewType(2);
            tabViewItem.setSpanSize(2);
            if (responseBean.getFindRecommendedInfoList() == null) {
                responseBean.setFindRecommendedInfoList(new ArrayList<FindRecommendedInfoList>());
            }
            responseBean.getFindRecommendedInfoList().add(0, tabViewItem);
        }

        private void addRecommendFooter() {
            FindRecommendedInfoList endView = new FindRecommendedInfoList();
            endView.setSpanSize(2);
            endView.setViewType(3);
            // Also inserted at index 0. parseResponse adds the footer before the header, so a
            // refresh ends up with header, footer, then the items.
            responseBean.getFindRecommendedInfoList().add(0, endView);
        }

        public void showError() {
            // Replaces responseBean; on load-more the published bean carries no error flag.
            responseBean = new NewDiscoveryResponseBean();
            if (isRefresh) {
                //显示错误页
                responseBean.setError(true);
            }
            discoveryLiveData.setValue(responseBean);
        }

        public void parseResponse() {
            // A null result from Gson goes to showError instead of the checks below.
            responseBean = new Gson().fromJson(result, NewDiscoveryResponseBean.class);
            if (responseBean == null) {
                showError();
                return;
            }
            responseBean.setRefresh(isRefresh);

            // The filter stage's last page is marked and then the recommendation stage starts
            // loading. isLastDate is cleared afterwards so the bean that onNext publishes is not
            // marked last.
            if (isLastDatePage()) {
                //首页自动下拉加载
                markTags(responseBean);
                setPageState(PAGE_STATE_RECOMMEND);
                loadDiscovery(false);
                responseBean.setIsLastDate(false);
                return;
            } else if (isRecommendPage()) {
                addRecommendFooter();
                if (isRefresh) {
                    addRecommendHeader();
                }
                reachedEnd = true;
            }

            markTags(responseBean);

        }

        private void markTags(NewDiscoveryResponseBean responseBean) {
            List<FindRecommendedInfoList> liveTagBeans = responseBean.getFindRecommendedInfoList();
            for (int i = 0; i < liveTagBeans.size(); i++) {
                FindRecommendedInfoList liveTag = liveTagBeans.get(i);

                if (liveTag == null) continue;

                // Header (2) and footer (3) entries are skipped; every other item becomes view
                // type 4 and has its id appended to auidBuilder.
                if (liveTag.getViewType() == 2 ||
                        liveTag.getViewType() == 3) continue;

                liveTag.setViewType(4);
                if (!CommonUtil.isEmpty(auidBuilder.toString())) {
                    auidBuilder.append(",");
                }
                //热门推荐清除推荐理由
                if (feedType == STATE_RECOMMEND) {
                    auidBuilder.append(liveTag.getId());
                    liveTag.setRecommendReasonId(0);
                } else {
                    auidBuilder.append(liveTag.getId());
                }

                liveTag.setLanguage(LanguageUtil.getLanguageDisplayName(liveTag.getLcid() + ""));

                // The per-item language tag is hidden only when exactly one real language is
                // selected: [1040] hides it, while [1000] or [1040, 1046] show it.
                if (selectedLanguageIds.size() == 1 && selectedLanguageIds.get(0) != REGION_DEFAULT) {
                    liveTag.setNeedShowTag(false);
                } else {
                    liveTag.setNeedShowTag(true);
                }
            }
        }
    }

    /** The last card-page view of the discovery list; LiveReporter reads its traceid. */
    public final NiMoMuteLiveData<com.calnorel.wup.cardpage.FindRecommendedView2> findRecommendedView = new NiMoMuteLiveData<>();

    /** Sort type of the list: the feed type (1 = recommended by audience size). */
    public int getSortType() {
        return feedType;
    }
}
