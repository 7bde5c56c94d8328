/*
 * Lets the user pick one language from a list. The current choice arrives in the "chooseLanguage"
 * extra and preselects that entry. loadData asks the presenter for the list, and
 * showPrivacyLanguages fills the adapter with it. On back, a changed selection is posted on the
 * "fresh_privacy_language" message bus channel before the screen closes.
 */
package com.dallevex.nimo.mine.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.LanguageAdapter;
import com.dallevex.nimo.mine.ui.presenter.AbsPrivacyLanguagePresenter;
import com.dallevex.nimo.mine.ui.presenter.PrivacyLanguagePresenterImpl;
import com.dallevex.nimo.mine.ui.view.IPrivacyLanguageView;
import com.dallevex.nimo.mine.ui.widget.LanguageItemDecoration;
import com.dallevex.nimo.repository.mine.bean.PrivacyLanguageBean;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.libdatabase.bean.Language;

import java.util.ArrayList;
import java.util.List;

public class PrivacyLanguageChooseActivity extends BaseActivity<IPrivacyLanguageView, AbsPrivacyLanguagePresenter> implements IPrivacyLanguageView {
    @BindView(R.id.rcv_languages)
    RecyclerView mRcvLanguages;

    /**
     * The selection on entry, or null when there is no bundle or extra; onBackPressed compares
     * against it to detect a change.
     */
    private String chosenLanguage;
    private LanguageAdapter languageAdapter;
    /**
     * Copy of the last list shown, replaced wholesale on each update.
     */
    private List<Language> languages = new ArrayList<>();

    @Override
    public AbsPrivacyLanguagePresenter createPresenter() {
        return createLanguagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_language;
    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initWithExtras(Bundle intent) {
        super.initWithExtras(intent);
        if (intent != null) {
            chosenLanguage = intent.getString("chooseLanguage");
        }
    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected void initView() {
        setToolbarTitle(2131755523);
        languageAdapter = new LanguageAdapter();
        mRcvLanguages.setAdapter(languageAdapter);

        // Preselects only a non-empty id; otherwise the adapter keeps its default selection.
        if (!CommonUtil.isEmpty(chosenLanguage)) {
            languageAdapter.setSelectedLcid(chosenLanguage);
        }
        mRcvLanguages.addItemDecoration(new LanguageItemDecoration(false));
        mRcvLanguages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));

    }

    @Override
    protected void loadData() {
        mPresenter.loadPrivacyLanguage();
    }

    protected void initListener() {

    }

    protected boolean isAutoCloseEnabled() {
        return false;
    }

    public AbsPrivacyLanguagePresenter createLanguagePresenter() {
        return new PrivacyLanguagePresenterImpl();
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public void onBackPressed() {
        if (languageAdapter != null) {
            // Any difference from the entry value, including a null entry value, posts the
            // adapter's current privacy language. An unchanged selection posts nothing.
            if (!languageAdapter.getSelectedLcid().equals(chosenLanguage)) {
                NiMoMessageBus.getInstance().with("fresh_privacy_language", PrivacyLanguageBean.class)
                        .post(languageAdapter.getPrivacyLanguage());
            }
        }
        // The post happens before the default back handling, so subscribers receive the new value
        // before this screen goes away.
        super.onBackPressed();
    }

    @Override
    public void showPrivacyLanguages(List<Language> languages) {
        this.languages.clear();
        this.languages.addAll(languages);
        // Clearing the adapter first makes each call replace the shown list rather than append to
        // it.
        languageAdapter.clearData();
        languageAdapter.setData(languages);
    }
}
