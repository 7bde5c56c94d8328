/*
 * Hosts the search screen: a text field on top and one content frame whose child fragments are
 * swapped by tag. Typing a non-empty word shows the suggestion fragment and sends the word to the
 * SearchViewModel shared through the activity. Clearing the text returns to the last
 * non-suggestion page, which is kept in currentTabTag. Enter or the search key runs performSearch,
 * and cancel goes through dismissSearchPage. A keyword published on SearchManager's keyword
 * LiveData is written into the field with the watcher detached, and it switches to the result
 * pager.
 */
package com.dallevex.nimo.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.search.viewmodel.SearchViewModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

public class SearchRootFragment extends BaseFragment {
    private static final String TAG = "SearchRootFragment";

    @BindView(R.id.iv_clear_text)
    ImageView ivClearText;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.frame_layout_content)
    FrameLayout frameLayoutContent;

    /**
     * Mirrors the input's focus through the focus listener; a tap on the content frame hides the
     * keyboard only while this is true.
     */
    boolean hasFocus;
    // keyword updates are ignored until the views have been initialised
    Boolean ignoreSearchEvents = true;
    /**
     * Last child tag shown other than the suggestion fragment. It stays empty until the first
     * showChildFragment, and while empty, clearing the text switches nothing.
     */
    String currentTabTag = "";
    private SearchViewModel viewModel;

    public static SearchRootFragment newInstance() {
        SearchRootFragment fragment = new SearchRootFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    protected void onNetStateChanged(int netState) {
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }


    /**
     * Ignores the code and runs the same search as the Enter key.
     */
    protected void onSearchAction(int code) {
        performSearch();
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading indicators from the base class cover the child content frame, not the input bar.
        return frameLayoutContent;
    }

    /**
     * Drives page switching from typing. It is detached whenever the field is filled
     * programmatically, so a pushed keyword does not reopen suggestions.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // Hidden before each edit; onTextChanged shows it again when the trimmed text is
            // non-empty, and afterTextChanged keeps it hidden when the text is empty.
            ivClearText.setVisibility(View.GONE);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            // Reads the field rather than charSequence and trims it, so input of only spaces
            // counts as empty and takes the else branch.
            String word = etInput.getText().toString().trim();
            // Stored on every change, including an empty word.
            SearchManager.getInstance().setInputWord(word);
            if (word.length() > 0) {
                ivClearText.setVisibility(View.VISIBLE);

                // The suggestion tag is never saved as currentTabTag, so the else branch can
                // return to the page behind it.
                showChildFragment("SearchTextChangeFragment");

                //change event
                viewModel.search(word);

            } else {
                // Example: on the result pager, typing "ab" shows suggestions; deleting both
                // letters shows the pager again.
                if (!currentTabTag.isEmpty()) {
                    showChildFragment(currentTabTag);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() == 0) {
                ivClearText.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.search_root_layout;
    }

    @Override
    protected void initViews() {

        // The landing page is added and shown first, which also makes it the initial
        // currentTabTag.
        showChildFragment("SearchMainFragment");

        SearchManager.getInstance().getKeywordLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String word) {
                // LiveData can deliver after the fragment is detached, and the views would be
                // unusable then.
                if (!isAdded()) return; // if current frag not added to its activity, return
                if (ignoreSearchEvents || TextUtils.isEmpty(word)) {
                    return;
                }

                // Setting text with the watcher attached would run onTextChanged, flip to
                // suggestions and call viewModel.search again; detaching avoids both.
                etInput.removeTextChangedListener(textWatcher);
                etInput.setText(word);
                etInput.addTextChangedListener(textWatcher);

                ivClearText.setVisibility(View.VISIBLE);
                // The field loses focus and the keyboard is hidden so the results are visible.
                setInputFocus(etInput, false);
                showChildFragment(SearchViewPageFragment.TAG);

            }
        });

        ignoreSearchEvents = false;

        CommonUtil.initEditText(etInput);

        etInput.addTextChangedListener(textWatcher);

        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Both Enter and the IME search key trigger a search, only on key down, so one
                // press searches once.
                if ((KeyEvent.KEYCODE_ENTER == keyCode || keyCode == KeyEvent.KEYCODE_SEARCH)
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    performSearch();
                }
                // Returning false leaves the key event unconsumed, so default handling still runs.
                return false;
            }
        });

        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                hasFocus = focus;
            }
        });

        // The host's hot word becomes the placeholder only when it is non-null and non-empty;
        // performSearch falls back to this hint when the field is empty.
        if (getSearchActivity().getHotWord() != null && !getSearchActivity().getHotWord().equals("")) {
            etInput.setHint(getSearchActivity().getHotWord());
        }
        setInputFocus(etInput, true);

        // Scoped to the activity, so every fragment of SearchActivity that asks for
        // SearchViewModel this way gets the same instance.
        viewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);

        // Any value on this bus channel, true or false, hides the keyboard; the payload is not
        // read.
        NiMoMessageBus.getInstance().with("search_keyboard_status", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                setInputFocus(etInput, false);
            }
        });


    }

    /**
     * Makes tag the only visible child, creating the fragment on first use.
     */
    private void showChildFragment(String tag) {
        // find or create
        if (findChildByTag(tag) == null) {
            addChildFragment(tag);
        }
        showOnlyFragment(tag);

        if (!tag.equals("SearchTextChangeFragment")) {
            currentTabTag = tag;
        }

    }

    protected void initListeners() {
    }


    protected void initData() {
    }

    @OnClick({R.id.et_input, R.id.tv_cancel, R.id.iv_clear_text, R.id.frame_layout_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_layout_content:
                // Tapping the content area dismisses the keyboard only when the input is focused.
                if (hasFocus) {
                    setInputFocus(etInput, false);
                }
                break;
            case R.id.et_input:
                // setInputFocus(false) clears focusability, so this click is what makes the field
                // focusable again.
                setInputFocus(etInput, true);
                break;

            case R.id.tv_cancel:
                setInputFocus(etInput, false);
                dismissSearchPage();
                break;

            case R.id.iv_clear_text:
                // Clearing fires the watcher, which shows currentTabTag; the next call then forces
                // the landing page and makes it the new currentTabTag.
                etInput.setText("");

                DataTrackerManager.getInstance().trackEvent("search_history_clear_click", null);
                showChildFragment("SearchMainFragment");
                break;
        }
    }

    /**
     * Resolves a keyword, publishes it to SearchManager and logs two tracking events; it does not
     * call viewModel itself.
     */
    private void performSearch() {
        String keyword = "";
        if (etInput.getText() != null) {
            keyword = etInput.getText().toString().trim();
        }
        // Empty input falls back to the untrimmed hint, so a blank field under a hot-word hint
        // searches that hint, while " cat " typed in the field searches "cat".
        if ((keyword == null || "".equals(keyword)) && etInput.getHint() != null) {
            keyword = etInput.getHint().toString();
        }
        // Nothing happens when both the field and the hint are empty.
        if (keyword == null || "".equals(keyword)) {
            return;
        }
        setInputFocus(etInput, false);
        // The selected index is reset to 0 before the keyword is published.
        SearchManager.getInstance().setSelectedIndex(0);

        SearchManager.getInstance().setKeyword(keyword);

        HashMap<String, String> otherMap = new HashMap<>();
        otherMap.put("type", "self");
        otherMap.put("query", keyword);
        DataTrackerManager.getInstance().trackEvent("search_have_method", otherMap);

        HashMap<String, String> params = new HashMap<>();
        params.put("apptype", "1");
        params.put("applang", LanguageUtil.getAppLanguage());
        params.put("contentlang", RegionProvider.getContentLanguage());
        params.put("searchword", keyword);
        params.put("source", "0");
        params.put("deviceid", com.dallevex.nimo.utils.CommonViewUtil.getDeviceId(NiMoApplication.getContext()));
        // Logged-in users send their udbUserId, others "0".
        params.put("uid", UserMgr.getInstance().getUserInfo() != null ? "" + UserMgr.getInstance().getUserInfo().udbUserId : "0");
        DataTrackerManager.getInstance().trackEvent("usr/click/home/search", params);
    }

    @Override
    public boolean shouldHandleKey(int keyCode) {
        // Every key passed here dismisses, whatever keyCode is, and is always reported as handled.
        dismissSearchPage();
        return true;
    }

    /**
     * When the result pager is visible and the guide flag on the bus is true, a call only resets
     * that flag to false and keeps the activity open; otherwise the activity finishes.
     */
    private void dismissSearchPage() {
        Fragment fragment = findChildByTag(SearchViewPageFragment.TAG);
        if (fragment != null && fragment.isVisible()) {

            Boolean showGuide = NiMoMessageBus.getInstance().with("search_guide_show", Boolean.class).getValue();
            if (showGuide != null && showGuide.booleanValue()) {
                NiMoMessageBus.getInstance().with("search_guide_show", Boolean.class).setValue(false);
                return;
            }

            closeSearchActivity();
        } else {
            closeSearchActivity();
        }
    }

    private Fragment findChildByTag(String tag) {
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    private void addChildFragment(String tag) {
        Fragment fragment = createChildFragment(tag);
        addFragmentIfAbsent(fragment, tag);
    }

    /**
     * Each add is pushed on the back stack under its tag, and the tag check prevents a second
     * fragment under the same tag. Any exception from the transaction, such as a commit after
     * state is saved, is logged and dropped, and the child is not added.
     */
    private final void addFragmentIfAbsent(Fragment fragment, String tag) {
        try {
            FragmentManager fm = getChildFragmentManager();
            if (fm != null && fm.findFragmentByTag(tag) == null) {
                fm.beginTransaction()
                        .add(R.id.frame_layout_content, fragment, tag)
                        .addToBackStack(tag)
                        .commit();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "add fragment failure -> %s", tag);
        }
    }

    private void showOnlyFragment(String tag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();

        List<Fragment> fragments = fragmentManager
                .getFragments();

        // Every child of this fragment's manager is visited: the one whose tag matches is shown,
        // and each other one is hidden.
        for (int i = 0; i < fragments.size(); i++) {

            if (fragments.get(i).getTag().equals(tag)) {
                transaction.show(fragments.get(i));

            } else {
                transaction.hide(fragments.get(i));
            }
        }
        // Allowing state loss means a page switch after onSaveInstanceState does not throw.
        transaction.commitAllowingStateLoss();
    }

    private Fragment createChildFragment(String tag) {
        Fragment result;

        if (tag.equals("SearchMainFragment")) {
            result = SearchMainFragment.newInstance();
        } else if (tag.equals(SearchViewPageFragment.TAG)) {
            result = SearchViewPageFragment.newInstance();
        } else if (tag.equals("SearchTextChangeFragment")) {
            result = SearchTextChangeFragment.newInstance();
        } else {
            // Any tag not matched above creates a SearchContentFragment.
            result = SearchContentFragment.newInstance();
        }

        return result;
    }

    private void setInputFocus(EditText inputText, boolean focus) {
        if (inputText == null) {
            return;
        }

        // Focusability is switched off as well as the keyboard hidden, so taps do not refocus the
        // field; only the et_input click or an explicit call restores it.
        inputText.setFocusable(focus);
        inputText.setFocusableInTouchMode(focus);

        InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(NiMoApplication.getContext().INPUT_METHOD_SERVICE);
        if (!focus) {
            imm.hideSoftInputFromWindow(inputText
                    .getWindowToken(), 0);
        } else {
            inputText.requestFocus();
            // Toggles and then force-shows the soft keyboard for the newly focused field.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.showSoftInput(inputText, InputMethodManager.SHOW_FORCED);
        }
    }

    private SearchActivity getSearchActivity() {
        // The host must be SearchActivity; any other activity makes this cast throw.
        return (SearchActivity) getActivity();
    }

    private void closeSearchActivity() {
        getSearchActivity().finish();
    }


    protected boolean isStatusBarEnabled() {
        return true;
    }



}
