/*
 * Searches users by keyword and lets the anchor make one of them a room manager. The enter key,
 * the search key and the search button all lead to onSearch, which ignores blank input, hides the
 * keyboard and asks the presenter. Results come back through ISearchManagementView:
 * showSearchedUsers fills the list, showSearchEmpty finishes an add, and onSearchUserRemoved
 * reports errors. After a successful add, the manager list fragment is reloaded by tag and the
 * screen goes back. The clear icon follows the text, and the keyboard opens when the views are set
 * up.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.RoomManagerAdapter;
import com.dallevex.nimo.mine.ui.presenter.AbsSearchManagementPresenter;
import com.dallevex.nimo.mine.ui.presenter.SearchManagementPresentImpl;
import com.dallevex.nimo.mine.ui.view.ISearchManagementView;
import com.dallevex.nimo.mine.ui.widget.ManagerDialog;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.UserInfo;

import java.util.ArrayList;

public class ManagementSearchFragment extends BaseFragment<ISearchManagementView, AbsSearchManagementPresenter> implements ISearchManagementView {

    public static final String TAG = "ManagementSearchFragment";

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.manager_rcv)
    SnapPlayRecyclerView managerRcv;

    @BindView(R.id.flt_result)
    FrameLayout fltResult;

    @BindView(R.id.iv_clear_text)
    ImageView ivClearText;

    RoomManagerAdapter adapter;
    /**
     * Reused across showDialog calls, as in the main fragment.
     */
    BaseCommonDialog dialog;

    public static ManagementSearchFragment newInstance() {

        ManagementSearchFragment fragment = new ManagementSearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AbsSearchManagementPresenter createPresenter() {
        return new SearchManagementPresentImpl();
    }

    @Override
    protected View getLoadingTargetView() {
        return fltResult;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_room_manager;
    }

    @Override
    protected void initViews() {
        DataTrackerManager.getInstance().trackEvent("streamer_center_manager_add_enter", null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        managerRcv.setLayoutManager(manager);
        adapter = new RoomManagerAdapter(getContext(), 1);
        managerRcv.setRecycleViewAdapter(adapter);
        adapter.setActionButtonListener(new RoomManagerAdapter.ActionButtonListener() {
            @Override
            public void onActionClick(final UserInfo user) {
                // Users who are already room managers are ignored. For others, confirming passes
                // the current user's id and the chosen user's id to the presenter.
                if (!user.getBIsRoomManager()) {
                    new ManagerDialog(getActivity(), user).buildDialog().setClickListener(new ManagerDialog.OnManagerClick() {
                        @Override
                        public void onConfirm() {
                            presenter.searchManagers(UserMgr.getInstance().getUserId(), user.getLUserId());
                        }
                    }).show();
                }

            }
        });

        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on ACTION_UP, so one key press searches once instead of on both down
                // and up. Returning false lets the field still handle the key normally.
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    onSearch();
                }
                return false;
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The icon is hidden before every edit and shown again only if the trimmed text is
                // non-empty. For example, typing "  " leaves it hidden.
                ivClearText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etInput.getText().toString().trim().length() > 0) {
                    ivClearText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    ivClearText.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Opens the keyboard on entry so the user can type straight away.
        toggleKeyboard(etInput, true);
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @OnClick({R.id.tv_search, R.id.iv_clear_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                onSearch();
                break;
            case R.id.et_input:
                toggleKeyboard(etInput, true);
                break;
            case R.id.iv_clear_text:
                // Setting empty text fires afterTextChanged with length 0, which hides the clear
                // icon.
                etInput.setText("");
            default:
                break;
        }
    }

    private void onSearch() {
        // Tracked before the blank check, so blank searches are counted too.
        DataTrackerManager.getInstance().trackEvent("manager_add_search_have_method", null);
        String keyword = etInput.getText().toString();
        // Whitespace-only input is ignored. Otherwise the keyword is sent untrimmed.
        if (keyword.trim().equals("")) {
            return;
        }
        toggleKeyboard(etInput, false);
        performSearch(keyword);
    }

    private void performSearch(String keyword) {
        presenter.searchUser(keyword);
    }

    @Override
    public void showRefreshing(boolean isRefresh) {
        managerRcv.setRefreshing(isRefresh);
    }

    @Override
    public void onSearchUserRemoved(int errorCode) {
        // Each of the three known codes has its own message. Any other code gets a general one.
        if (errorCode == 617) {
            showDialog(ResourceUtils.getString(2131757671));
        } else if (errorCode == 616) {
            showDialog(ResourceUtils.getString(2131756787));
        } else if (errorCode == 619) {
            showDialog(ResourceUtils.getString(2131756784));
        } else {
            showDialog(ResourceUtils.getString(2131756780));
        }
    }

    @Override
    public void showSearchEmpty() {
        // A successful add refreshes the main list, shows a toast and returns to the previous
        // screen via back press.
        DataTrackerManager.getInstance().trackEvent("streamer_center_manager_add", null);
        refreshMainFragment();
        ToastUtil.showText(getResources().getString(2131757670), 1000);
        getActivity().onBackPressed();
    }

    private void refreshMainFragment() {
        if (adapter.getUser(0) != null) {
            // reload the manager list only when the search returned a user
            ManagementMainFragment fragment = (ManagementMainFragment) getFragmentManager().findFragmentByTag(ManagementMainFragment.TAG);
            if (fragment != null) {
                fragment.loadManagers();
            }
        }
    }

    @Override
    public void showSearchedUsers(ArrayList<UserInfo> users) {
        // The adapter is updated before the size check, so an empty result also clears earlier
        // rows before the empty view appears.
        adapter.setUsers(users);
        if (users.size() == 0) {
            showEmptyView(ResourceUtils.getString(2131757669));
        } else {
            showContent();
            DataTrackerManager.getInstance().trackEvent("manager_add_search_have_result", null);
        }
    }

    /**
     * Public so the hosting screen can close the keyboard, for example when leaving this fragment.
     */
    public void hideKeyboard() {
        toggleKeyboard(etInput, false);
    }

    private void showDialog(String message) {
        if (dialog == null) {
            // Unlike the main fragment, the positive button dismisses the field's dialog rather
            // than the callback argument. The reuse rules are the same.
            dialog = new CommonTextDialog(getActivity()).setMessage(message).setCancelable(false).setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View v) {

                }

                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View v) {
                    ManagementSearchFragment.this.dialog.dismiss();
                }
            });
        } else if (dialog != null && !dialog.isShowing()) {
            dialog.setMessage(message);
        }
        dialog.show();
    }

    //true open keyboard,false close keyboard
    private void toggleKeyboard(EditText et, boolean show) {
        if (et == null) {
            return;
        }

        // Uses the application context, so this works without the fragment's own context.
        InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (!show) {
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        } else {
            // Focuses the field first so the input method has a target, then toggles and
            // force-shows the keyboard for it. Hiding only needs the field's window token.
            et.requestFocus();
            imm.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
            imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        }

    }

    protected void onPageSelected(int i) {


    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }
}
