/*
 * Lists the app languages in a RecyclerView and applies the chosen one when the user leaves.
 * loadData asks the presenter for the list, which comes back through showLanguages into the
 * adapter, and the adapter holds the selection. onBackPressed compares that selection with the
 * current app language. Only when they differ does it move the push subscriptions, update the app,
 * crash and login settings, post the change events, log the change and restart the home page in a
 * new task. It then finishes normally in both cases.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.utils.NiMoCrashDebugApi;
import com.dallevex.nimo.common.websocket.PushNoticeUtil;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.ChangeLanguageEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.OnLanguageChangedEvent;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.LanguageAdapter;
import com.dallevex.nimo.mine.ui.presenter.AbsLanguagePresenter;
import com.dallevex.nimo.mine.ui.presenter.LanguagePresenterImpl;
import com.dallevex.nimo.mine.ui.view.ILanguageView;
import com.dallevex.nimo.mine.ui.widget.LanguageItemDecoration;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LanguageUtil;
import com.hysdkproxy.LoginProxy;

import huya.com.libdatabase.bean.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 語言选择
 */

public class AppLanguageChooseActivity extends BaseActivity<ILanguageView, AbsLanguagePresenter> implements ILanguageView {

    @BindView(R.id.rcv_languages)
    RecyclerView mRcvLanguages;

    private LanguageAdapter languageAdapter;

    /**
     * Copy of the last list shown; showLanguages replaces its contents whole each time.
     */
    private List<Language> languages = new ArrayList<>();

    protected int getLayoutId() {
        return R.layout.activity_language;
    }

    protected View getRootView() {
        return null;
    }

    protected boolean isTransparentStatusBar() {
        return false;
    }

    protected void initData() {

    }

    protected void initViews() {
        setToolbarTitle(2131755523);
        languageAdapter = new LanguageAdapter();
        mRcvLanguages.setAdapter(languageAdapter);
        mRcvLanguages.addItemDecoration(new LanguageItemDecoration(false));
        mRcvLanguages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
    }

    protected void loadData() {
        mPresenter.loadLanguages();
    }

    protected void handleEventCenter(EventCenter eventCenter) {

    }

    public AbsLanguagePresenter createPresenter() {
        return new LanguagePresenterImpl();
    }

    protected void onConnectFailed(int connectState) {

    }

    @Override
    public void onBackPressed() {
        // a different language was chosen: apply it and restart from the home page
        if (!languageAdapter.getSelectedLcid().equals(LanguageUtil.getAppLanguageId())){
            // Read before setAppLanguage so it still holds the old id, which is used for the
            // unsubscribe and in OnLanguageChangedEvent.
            String currentLang = LanguageUtil.getAppLanguageId();
            updatePushLanguage(currentLang,languageAdapter.getSelectedLcid());
            NiMoCrashDebugApi.setCrashKey("AppLanguage",languageAdapter.getSelectedLcid());
            LanguageUtil.setAppLanguage(NiMoApplication.getContext(),languageAdapter.getSelectedLcid());
            // The old id is parsed as an int, so a non-numeric id throws NumberFormatException
            // here, after the new language has already been set.
            EventBusManager.post(new OnLanguageChangedEvent(Integer.parseInt(currentLang),RegionProvider.getRegionCode()));
            LoginProxy.getInstance().setDeviceInfo(languageAdapter.getSelectedLcid(), RegionProvider.getRegionCode());

            trackLanguageChange(languageAdapter.getSelectedLcid());

            EventBusManager.post(new ChangeLanguageEvent());
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, this
            // one included, and starts the home page as the root of a fresh task.
            PageFly.startPageWithFlags(this, "com.dallevex.nimo.home.ui.HomeActivity", Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        // Runs in both cases; with no change it just leaves the page.
        super.onBackPressed();
    }

    /**
     * Sends two events: a bare change_language, and one carrying the new id under the key
     * language.
     */
    private void trackLanguageChange(String language) {
        DataTrackerManager.getInstance().onEvent("change_language", null);
        Map<String, String> params = new HashMap<>();
        params.put("language", language);
        DataTrackerManager.getInstance().onEvent("user/change/syslanguage/setting", params);
    }

    /**
     * Removes the old id's push subscription before adding the new one.
     */
    private void updatePushLanguage(String oldLcid, String newLcid){
        PushNoticeUtil.getInstance().unsubscribe(oldLcid);
        PushNoticeUtil.getInstance().subscribe(newLcid);
    }

    /**
     * The adapter is cleared and then filled with the presenter's list object itself, while
     * languages gets its own copy of the entries.
     */
    @Override
    public void showLanguages(List<Language> lang) {
        languages.clear();
        languages.addAll(lang);
        languageAdapter.clearData();
        languageAdapter.setData(lang);

    }

    @Override
    public void showSelectedLanguages(List<Language> lang) {

    }


}
