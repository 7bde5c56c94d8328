/*
 * Shows the message center: a vertical list of message sessions pushed from
 * MsgCenterNotifyManager, an empty-state layout, and a toolbar with settings, back and "more"
 * buttons. onCreate records an entry event and marks the center visible, and onDestroy reverses
 * that, closes the setting tooltip and disposes the session subscription. initView builds the
 * toolbar and the adapter, and the subscriber in initListener writes into that adapter, so it
 * relies on initRecyclerView having run first. Session deletions come back through onItemDeleted,
 * and EventBus group-info events update session titles in the adapter.
 */
package com.dallevex.nimo.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.MsgGroupInfoEvent;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.MessageCenterAdapter;
import com.dallevex.nimo.imessage.ui.presenter.impl.MessageCenterPresenterImpl;
import com.dallevex.nimo.imessage.ui.view.IMessageCenterView;
import com.dallevex.nimo.mine.ui.widget.MessageCenterItemDecoration;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.MsgSession;

import huya.com.libcommon.CommonApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own MVP view, toolbar click listener and adapter delete listener, so all three
 * callback kinds land on this one instance.
 */
public class MyMessageCenterActivity extends BaseActivity<IMessageCenterView, MessageCenterPresenterImpl> implements View.OnClickListener,
        MessageCenterAdapter.OnDeleteItemViewClickListener,IMessageCenterView
{
    @BindView(R.id.messageCenter_root)
    LinearLayout	llt_messageCenter_root;

    @BindView(R.id.llt_no_message)
    LinearLayout	llt_no_data_message;

    @BindView(R.id.rcv_activity_nimo_message_list)
    RecyclerView	mRev_nimo_message_list;

    @BindView(R.id.tv_tips)
    TextView mTvTips;

    /**
     * Created in initRecyclerView and stays null until then, which is why onMsgGroupInfoEvent
     * checks it.
     */
    private MessageCenterAdapter		adapter;
    /**
     * Subscription to the session stream, kept so onDestroy can dispose it and stop updates
     * reaching views that are gone.
     */
    private Disposable                    perform;
    private CommonBottomDialog            moreDialog;
    /**
     * Makes the "sys/show/mymessages" event fire at most once per activity instance, on the first
     * non-empty session list.
     */
    private boolean hasReportedShow = false;
    /**
     * Non-null only while the guide bubble is showing; the bubble's onHide callback and onDestroy
     * both set it back to null.
     */
    private ViewTooltip.TooltipView settingTooltip = null;

    public static final String TAG = "MyMessageCenterActivity";

    @Override
    public MessageCenterPresenterImpl createPresenter() {
        return  createMessageCenterPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before setMessageCenterVisible(true) below, so the entry event records whether a
        // new-message flag was set when the user arrived: "news" if so, "nonews" if not.
        boolean hasNotifyValue =  MsgCenterNotifyManager.getInstance().newMessageProperty.getPropertiesValue();

        Map<String,String> map = new HashMap<>();
        map.put("type", hasNotifyValue ?"news":"nonews");
        DataTrackerManager.getInstance().trackEvent("me_message_enter",map);

        // Set to true here and back to false in onDestroy, so the manager can tell whether the
        // center is on screen.
        MsgCenterNotifyManager.getInstance().setMessageCenterVisible(true);

        // Set to 2 for as long as this screen exists; onDestroy resets it to 0.
        Constant.currentPage = 2;
    }

    @Override
    protected void onDestroy() {
        MsgCenterNotifyManager.getInstance().setMessageCenterVisible(false);
        if(settingTooltip != null){
            settingTooltip.close();
            settingTooltip = null;
        }
        // Disposing here stops later session emissions from calling into the adapter and views of
        // a destroyed activity.
        if(perform != null){
            perform.dispose();
            perform = null;
        }
        Constant.currentPage = 0;
        super.onDestroy();
    }

    protected void initListener() {
        // observeOn moves delivery to the main thread, because the subscriber changes view
        // visibility and adapter data.
        perform = MsgCenterNotifyManager.getInstance().observeSessions().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MsgSession>>() {
            @Override
            public void accept(List<MsgSession> msgSessions) throws Exception {
                LogUtil.log(TAG,"initMsgCenterNotifyListener-call=");

                // Drops the emission when CommonViewUtil reports the activity invalid, before any
                // view is touched.
                if (CommonViewUtil.isActivityInvalid(MyMessageCenterActivity.this)) return;

                // A null or empty list only shows the empty-state layout and leaves the adapter
                // untouched, so sessions already shown stay in the list.
                if(msgSessions != null && msgSessions.size() > 0){
                    if(llt_no_data_message != null){
                        llt_no_data_message.setVisibility(View.GONE);
                    }

                    adapter.setSessions(msgSessions);
                    // numberofsession_ is read after setSessions, so it counts
                    // adapter.getNormalCount() for the list just applied; later emissions are not
                    // reported.
                    if(!hasReportedShow){
                        Map<String,String> map = new HashMap<>();
                        map.put("source_","me");
                        map.put("numberofsession_",String.valueOf(adapter.getNormalCount()));
                        map.put("sender_",String.valueOf(UserMgr.getInstance().getUserId()));
                        DataTrackerManager.getInstance().trackEvent("sys/show/mymessages", map);
                        hasReportedShow = true;
                    }
                }else{
                    if(llt_no_data_message != null){
                        llt_no_data_message.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Separate factory so createPresenter has a single point that builds the presenter.
     */
    public MessageCenterPresenterImpl createMessageCenterPresenter() {
        return new MessageCenterPresenterImpl();
    }


    @Override
    protected void initView() {
        initToolbar();
        initRecyclerView();
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        // Sets the text direction of the empty-state tip from the current locale before the list
        // is wired.
        CommonUtil.setTextDirectionForLocale(mTvTips);
        adapter = new MessageCenterAdapter(this);
        mRev_nimo_message_list.addItemDecoration(new MessageCenterItemDecoration());
        mRev_nimo_message_list.setAdapter(adapter);
        mRev_nimo_message_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Deletions made inside the adapter report the remaining sessions to onItemDeleted.
        adapter.setOnDeleteItemViewClickListener(this);

        LogUtil.log(TAG,"initData-call=");
    }

    @Override
    protected void onEventCenter(EventCenter event) {
    }

    @Override
    protected void onNetStateChanged(int state) {
    }


    /**
     * 初始化 ToolBar
     */
    private void initToolbar() {
        // Without a toolbar, the title, the three button listeners and the setting guide are all
        // skipped.
        if (toolbar != null) {
            ((TextView) toolbar.findViewById(R.id.title_text_view)).setText(getString(R.string.message_center));

            ImageView imv_back = (ImageView) toolbar.findViewById(R.id.back_btn);
            ImageView imv_setting = (ImageView) toolbar.findViewById(R.id.imv_setting);
            ImageView imv_chat= (ImageView) toolbar.findViewById(R.id.imv_chat);
            imv_setting.setVisibility(View.VISIBLE);
            imv_chat.setVisibility(View.VISIBLE);

            imv_back.setOnClickListener(this);
            imv_setting.setOnClickListener(this);
            imv_chat.setOnClickListener(this);

            showSettingGuide(imv_setting);
        }
    }

    // 设置引导气泡只展示一次
    private void showSettingGuide(ImageView settingView) {
        // A counter under "im_setting_guide" in the "home_preference" store; 0 means the guide has
        // never been shown.
        int showIndex = SharedPreferenceManager.getInt("home_preference","im_setting_guide",0);

        if(showIndex == 0){
             // The bubble hides itself after 30000 ms (30 seconds) or when tapped, and either way
             // onHide clears settingTooltip.
             settingTooltip = ViewTooltip.on(settingView)
                    .color(getResources().getColor(R.color.color_1A1A1A))
                    .strokeColor( getResources().getColor(R.color.transparent_100))
                    .textSize(2, 11)
                    .autoHide(true, 30000)
                    .clickToHide(true)
                    .align(ViewTooltip.ALIGN.CENTER)
                    .position(ViewTooltip.Position.BOTTOM)
                    .text(ResourceUtils.getString(R.string.im_bubble_set_prompt))
                    .corner(15)
                    .arrowHeight(4)
                    .distanceWithView((int) CommonApplication.getContext().getResources().getDimension(R.dimen.px_26))
                    .onHide(new ViewTooltip.ListenerHide() {
                        @Override
                        public void onHide(View view) {
                            LogUtil.log(TAG,"Tooltip onHide ");
                            // Clearing the reference here stops onDestroy from closing a bubble
                            // that has already hidden.
                            settingTooltip = null;
                        }
                    })
                    .onDisplay(new ViewTooltip.ListenerDisplay() {
                        @Override
                        public void onDisplay(View view) {
                            LogUtil.log(TAG,"Tooltip onDisplay");
                        }
                    })
                    .withShadow(false)
                    .show();

            // The counter goes up as soon as show() is called, for example from 0 to 1, so on the
            // next visit showIndex is 1 and the bubble never appears again.
            int newShowIndex = showIndex + 1;
            SharedPreferenceManager.putInt("home_preference","im_setting_guide", newShowIndex);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; the three ids are the toolbar buttons wired in initToolbar.
        int id = view.getId();
        if(id == R.id.imv_setting){
            // The settings page is opened by its class name through PageFly, then the click is
            // tracked.
            PageFly.startPage(this,"com.dallevex.nimo.mine.ui.ImSettingMenuActivity");
            DataTrackerManager.getInstance().trackEvent("me_message_setting",null);
        }else if(id == R.id.back_btn){
            finish();
        }else if(id == R.id.imv_chat){
            showMoreDialog();
        }
    }

    /**
     * 展示多更多操作
     */
    private void showMoreDialog() {
        // Item order sets the meaning of position in onItemSelected: 0 is the follow list and any
        // other position is group-chat creation.
        List<String> moreList = new ArrayList<>();
        moreList.add(ResourceUtils.getString(R.string.follow_list));
        moreList.add(ResourceUtils.getString(R.string.im_set_group_chat));
        moreDialog = new CommonBottomDialog(this)
                .setItems(moreList)
                .setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
                    @Override
                    public void onItemSelected(final int position) {
                        // The dialog is dismissed before navigating, so it is not left open behind
                        // the new page.
                        moreDialog.dismiss();
                        if(position == 0){
                            PageFly.startPage(MyMessageCenterActivity.this,"com.dallevex.nimo.mine.ui.ImFollowsActivity");
                            DataTrackerManager.getInstance().trackEvent("me_message_myfollow",null);
                        }else{
                            PageFly.startPage(MyMessageCenterActivity.this,"com.dallevex.nimo.mine.ui.MessageGroupCreateActivity");
                        }
                    }

                    @Override
                    public void onCancel() {
                        moreDialog.dismiss();
                    }
                });
        moreDialog.show();
    }


    protected boolean needsLogin() { return false; }

    @Override
    protected boolean shouldInitToolbar() {  return true; }

    @Override
    protected int getToolbarLayoutId() { return R.layout.message_toolbar_normal; }


    /**
     * 更新群聊信息
     * @param event
     */
    @Subscribe
    public void onMsgGroupInfoEvent( MsgGroupInfoEvent event){
        // Before initRecyclerView the adapter is null and the event is ignored; otherwise its
        // payload is cast to GetMsgGroupInfoRsp and passed to the adapter to update the title.
        if(adapter != null){
            GetMsgGroupInfoRsp groupInfoRsp = (GetMsgGroupInfoRsp) event.getData();
            adapter.updateSessionTitle(groupInfoRsp);
        }
    }


    /**
     * 删除会话 后 数据变化
     * @param itemSize
     */
    @Override
    public void onItemDeleted(List<MsgSession> itemSize) {
        // Only a non-null empty list shows the empty state; a non-empty list leaves visibility
        // alone, and the layout is hidden again only by the session subscriber.
        if(itemSize != null && itemSize.size() == 0){
            if(llt_no_data_message != null){
                if(llt_no_data_message.getVisibility() == View.GONE){
                    llt_no_data_message.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
