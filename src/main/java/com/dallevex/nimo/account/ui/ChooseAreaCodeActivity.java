/*
 * Shows a list of area codes with a letter index and returns the one the user picks. loadData asks
 * the presenter for the codes, and showAreaCode passes the list to the adapter and the item
 * decoration and keeps it for the index listener. Touching a letter scrolls to the row whose name
 * equals it; tapping a code stores it in preferences, sends a tracking event and finishes with the
 * code as the result. Leaving with back instead tracks the stored code.
 */
package com.dallevex.nimo.account.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.account.R;
import com.dallevex.nimo.account.ui.adapter.AreaCodeAdapter;
import com.dallevex.nimo.account.ui.presenter.AbsSelectAreaPresenter;
import com.dallevex.nimo.account.ui.presenter.SelectAreaPresenterImpl;
import com.dallevex.nimo.account.ui.view.IChooseAreaView;
import com.dallevex.nimo.account.ui.widget.AreaCodeItemDecoration;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.OnTouchingLetterChangedListener;
import com.dallevex.nimo.commons.views.widget.QuickIndexView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.repository.home.bean.AreaCode;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 选择国家区域码页面
 */
public class ChooseAreaCodeActivity extends BaseActivity<IChooseAreaView, AbsSelectAreaPresenter> implements IChooseAreaView, BaseRcvAdapter.OnItemClickListener<AreaCode.Data> {

    @BindView(R.id.rcv_codes)
    RecyclerView mRcvCodes;

    @BindView(R.id.quick_index_view)
    QuickIndexView mIndexView;

    @BindView(R.id.tv_index)
    TextView mTvIndex;

    /**
     * Null until showAreaCode runs; the index listener ignores touches while it is null.
     */
    private List<AreaCode.Data> areaCodes;

    private AreaCodeItemDecoration itemDecoration;

    private AreaCodeAdapter areaCodeAdapter;

    @Override
    public AbsSelectAreaPresenter createPresenter() {
        return createAreaPresenter();
    }


    @Override
    protected void initViews() {
        setToolbarTitle(2131755521);
        areaCodeAdapter = new AreaCodeAdapter();
        areaCodeAdapter.setOnItemClickListener(this);
        mRcvCodes.setAdapter(areaCodeAdapter);
        itemDecoration = new AreaCodeItemDecoration(this);
        mRcvCodes.addItemDecoration(itemDecoration);
        mRcvCodes.setLayoutManager(new LinearLayoutManager(ChooseAreaCodeActivity.this, LinearLayoutManager.VERTICAL, false));

        //设置右侧字母总索引视图 点击监听
        mIndexView.setOnTouchingLetterChangedListener(new OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String text) {
                // Before data arrives nothing is shown. The search below compares names exactly,
                // so a letter such as "C" scrolls only to a row whose name is exactly "C"; with no
                // match the letter bubble still appears but the list stays put.
                if (areaCodes == null) {
                    return;
                }
                //弹出提示字母
                mTvIndex.setVisibility(View.VISIBLE);
                //修改字母
                mTvIndex.setText(text);

                //遍历区号列表
                for (int i = 0, size = areaCodes.size(); i < size; i++) {
                    //判断是否和当前选中的字母一样
                    if (areaCodes.get(i).name.equals(text)) {
                        //RecyclerView定位到指定位置
                        mRcvCodes.scrollToPosition(i);
                        // Stops at the first match so the list lands on the first row with that
                        // name.
                        break;
                    }
                }
            }

            @Override
            public void onTouchUp() {
                //当手指抬起时 让提示字母消失
                mTvIndex.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void loadData() {
        presenter.loadAreaCodes();
    }

    public AbsSelectAreaPresenter createAreaPresenter() {
        return new SelectAreaPresenterImpl();
    }

    @Override
    public void showAreaCode(AreaCode areaCode) {
        // The list is passed to the adapter and the decoration and kept here for the letter
        // lookup; a null data field leaves the lookup inactive.
        areaCodes = areaCode.data;
        areaCodeAdapter.setData(areaCodes);
        itemDecoration.setAreaCodes(areaCodes);
    }

    @Override
    public void onBackPressed() {
        // The event is sent after super.onBackPressed and reports the code stored in preferences
        // by an earlier pick, falling back to a fixed default when none is stored.
        super.onBackPressed();
        String areaCode = SharedPreferenceManager.get("preference_setting", "choose_area_code", "");
        if (CommonUtil.isEmpty(areaCode)) {
            areaCode = "62";
        }
        Map<String, String> params = new HashMap<>();
        params.put("result", areaCode);
        DataTrackerManager.getInstance().onEvent("area_code_choose", params);
    }

    @Override
    public void onItemClick(View itemView, AreaCode.Data data, int position) {
        // Index header rows (isKey) and rows without a code are not selectable.
        if (data.isKey || CommonUtil.isEmpty(data.code)) {
            return;
        }

        // Both codes are stored before finishing, so a later back press on this screen reports
        // this choice.
        SharedPreferenceManager.put("preference_setting", "choose_area_code", data.code);
        SharedPreferenceManager.put("preference_setting", "choose_country_code", data.countryCode);

        Map<String, String> params = new HashMap<>();
        params.put("result", data.code);
        DataTrackerManager.getInstance().onEvent("area_code_choose", params);

        Intent intent = new Intent();
        intent.putExtra("area_code", data.code);
        intent.putExtra("country_code", data.countryCode);
        // The caller receives the codes as area_code and country_code extras with RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onEventCenter(EventCenter<?> eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int newState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_area_code;
    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }
}
