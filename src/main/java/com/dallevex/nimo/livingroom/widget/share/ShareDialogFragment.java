/*
 * Shows a paged grid of share channels in a dialog and, when one is picked, hands the configured
 * text, link and image to the matching ShareUtil call, then records analytics for the click and
 * the outcome. Callers create it with newInstance and fill its state through setters before
 * showing it. onCreate reads the process flag and view models, and onCreateView builds the pages,
 * dot row, optional prize or lottery picture, image capture and recent-contacts strip. Share
 * results come back through a Consumer callback, which reports them to the event bus or the share
 * view model and may dismiss the dialog. Analytics go to DataTrackerManager in the main process
 * and otherwise to the web view bridge as JSON, and the storage permission for local-image
 * channels is requested through PermissionCompat.
 */
package com.dallevex.nimo.livingroom.widget.share;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.ImageUtil.OnUriReadyListener;
import com.dallevex.nimo.common.utils.ShareDataTrack;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.web.manager.JsNativeCallManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.entity.common.ShareIMDate;
import com.dallevex.nimo.event.ClipVideoEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.event.ShareH5CallBackEvent;
import com.dallevex.nimo.event.ShareReportData;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.livingroom.viewmodel.ShareRecentViewModel;
import com.dallevex.nimo.livingroom.viewmodel.ShareViewModel;
import com.dallevex.nimo.livingroom.widget.ShareEditView;
import com.dallevex.nimo.livingroom.widget.ShareIMView;
import com.dallevex.nimo.livingroom.widget.share.adapter.SharePagerAdapter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.SystemUI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * onClick serves the close icon and any other view registered with this fragment. onItemClick
 * receives grid taps because setupPager hands this instance to the pager adapter.
 */
public class ShareDialogFragment extends BaseDialogFragment implements View.OnClickListener,
    ShareGridAdapter.OnItemClickListener {

  public static final String TAG = "ShareDialogFragment";
  /**
   * Items per landscape page; portrait pages hold one fewer, 8. populateShareItems builds at most
   * two pages, so the second page takes every item past the first.
   */
  public static final int PAGE_SIZE = 9;
  /**
   * Selects the layout, optional views, shadow behaviour and every analytics label. onCreate
   * passes its current value to ShareContentBuilder and onCreateView reads it, so setShareType
   * must be called before the dialog is shown.
   */
  private int shareType = 0;
  /**
   * Channel id of the item performShare last started. The share callback, shareLocalImage and
   * reportShareResult read it after the share returns, so it names the channel the user picked.
   */
  private int shareId;
  private int liveType;
  /**
   * May be replaced in performShare by the content builder's text when the builder has one.
   */
  private String shareContent = "";
  /**
   * In H5 mode the _from and _shareuid query values and the last path segment are read from this
   * link for analytics.
   */
  private String shareLink = "";
  private String videoId;
  /**
   * Parsed with Integer.parseInt in autoShareItem. Null or non-numeric text throws there and is
   * swallowed, so no channel is auto-shared.
   */
  private String shareItemId;
  private ShareIMDate shareDate;
  /**
   * 画面跳转来源
   */
  private String fromSource;
  /**
   * Cached by getShareUid; an empty value is computed again on each call.
   */
  private String shareUid;
  /**
   * Image handed to the image-capable channels. For capture types prepareShareImage copies
   * contentUri into it, and onDismiss resets it to null.
   */
  private Uri shareImageUri;
  /**
   * Both this and fileUri are written only by onShareImageReady. While both are non-null,
   * prepareShareImage skips a new capture.
   */
  private Uri contentUri; // 内容URI，用于分享
  private Uri fileUri;    // 文件系统URI
  private WebViewManager webViewManager;
  private View rootView;  // dialog扩充的layout
  private View shadowView;
  private ImageView closeView;
  private FrameLayout imageFrame; // 奖励图片
  private TextView awardDescView; // 奖励描述
  private RelativeLayout imageContainer; // 图片容器
  private ImageView screenshotView;
  public boolean h5Mode = false;
  /**
   * Read from the newInstance argument. True routes analytics to DataTrackerManager; false sends
   * them as JSON through JsNativeCallManager with webViewManager.
   */
  private boolean mainProcess = true;
  /**
   * Read in onCreate and onCreateView to choose the style, layout, page size and channel list, so
   * setLandscape has to come before the dialog is shown. A later configuration change may close
   * the dialog rather than rebuild it.
   */
  private boolean landscape;
  /**
   * callbackCode and callbackMsg are echoed back in H5 callback events. A code of 1 or more on a
   * successful H5 share sends the event to shareViewModel instead of the event bus.
   */
  private int callbackCode = 0;
  private String callbackMsg = "";
  private LivingShareEvent.AfDpData afDpData;
  /**
   * Sent as pageid by trackShareMedia.
   */
  private long pageId = 0;
  private View pickMeView;
  private String awardName;
  private String sourceType;// 类型，1为抽奖中奖分享
  private AwardInfo awardInfo;
  /**
   * Empty means no local image: hasLocalImage is false, ShareUtil.getShareItems receives false,
   * and shareLocalImage will not resume a share.
   */
  private String localImagePath = "";
  private LinearLayout dotContainer;
  /**
   * Pager pages keyed 0 and 1. populateShareItems fills it before the pager and dots read it, and
   * findShareItemById scans it.
   */
  private final SparseArray<List<ShareItem>> shareItemGroups = new SparseArray<>();
  private ShareViewModel shareViewModel;
  private ShareRecentViewModel recentViewModel;
  private ShareIMView imView;
  private ShareEditView editView;
  private DialogInterface.OnDismissListener dismissListener;
  /**
   * Created in onCreate and used only to serialize analytics maps for the non-main-process path.
   */
  private Gson gson;
  private ShareContentBuilder contentBuilder;
  private String extraInfo;
  /**
   * Set to "102" when shareToInstagram gets a ready image URI and to "100" otherwise, then passed
   * along to that call.
   */
  private String shareChannel;

  /**
   * Tracks the share-icon click at creation time, so the click is counted even if the dialog is
   * never shown. The flag goes into the argument bundle, which survives fragment recreation;
   * values held only in fields set through setters do not.
   */
  public static ShareDialogFragment newInstance(boolean mainProcess) {
    trackShareIconClick(mainProcess);
    ShareDialogFragment dialogFragment = new ShareDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("mainProcess", mainProcess);
    dialogFragment.setArguments(bundle);
    return dialogFragment;
  }

  private static void trackShareIconClick(boolean mainProcess) {
    // Only the main process records this event; the web view path sends nothing here.
    if (mainProcess) {
      HashMap<String, String> shareParams = new HashMap<>();
      shareParams.put("identity", "user");
      DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/share_icon",
              shareParams);
    }
  }

  /**
   * The listener runs in onDismiss, after the base class has handled the dismissal.
   */
  public void setDismissListener(DialogInterface.OnDismissListener listener) {
    this.dismissListener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The full-screen style is used while the live-status property is true, or when landscape was
    // set before onCreate.
    if (LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue()
        || landscape) {
      setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }
    // Both view models are scoped to the host activity, so other fragments of that activity share
    // the same instances and their LiveData.
    shareViewModel = ViewModelProviders.of(requireActivity()).get(ShareViewModel.class);
    recentViewModel = ViewModelProviders.of(requireActivity()).get(ShareRecentViewModel.class);
    // The builder gets the shareType value current at this point; a setShareType call after
    // onCreate does not reach it.
    contentBuilder = new ShareContentBuilder(requireActivity(), shareType);
    Bundle arguments = getArguments();
    gson = new Gson();
    if (arguments != null) {
      // A missing argument keeps the default of true.
      mainProcess = arguments.getBoolean("mainProcess", true);
    }
  }

  /**
   * Computes the source once and caches it. Outside H5 mode it is the channel name for shareType;
   * in H5 mode it is the _from query value of shareLink from UrlUtil.getQueryParam. An empty
   * result is not kept and is looked up again on the next call.
   */
  private String getFromSource() {
    if (TextUtils.isEmpty(fromSource)) {
      if (!h5Mode) {
        fromSource = ShareUtil.getShareChannelName(shareType);
      } else {
        fromSource = UrlUtil.getQueryParam(shareLink, "_from");
      }
    }
    return fromSource;
  }

  /**
   * Returns the link's last path segment from UrlUtil.getLastPathSegment2 only in H5 mode with a
   * non-empty link. Every other case, including a null segment, yields an empty string.
   */
  private String getShareLinkParam() {
    if (h5Mode && !TextUtils.isEmpty(shareLink)) {
      String shareValue = UrlUtil.getLastPathSegment2(shareLink);
      return shareValue == null ? "" : shareValue;
    }
    return "";
  }

  /**
   * Outside H5 mode a logged-out user stores "", which counts as empty, so the next call checks
   * the login again and picks up the id once the user signs in. In H5 mode the _shareuid query
   * value of shareLink is used.
   */
  private String getShareUid() {
    if (TextUtils.isEmpty(shareUid)) {
      if (!h5Mode) {
        if (UserMgr.getInstance().isLoggedIn()) {
          shareUid = String.valueOf(UserMgr.getInstance().getUserId());
        } else {
          shareUid = "";
        }
      } else {
        shareUid = UrlUtil.getQueryParam(shareLink, "_shareuid");
      }
    }
    return shareUid;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Landscape picks the land layout. shareType 6 forces the portrait layout in either
    // orientation and gives the window a transparent background.
    int layoutId = landscape ? R.layout.share_dialog_land : R.layout.share_dialog_show;
    if (shareType == 6) {
      layoutId = R.layout.share_dialog_show;
      if (getDialog().getWindow() != null) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
    }
    // With the live-status property false, the ShareDialog style is set here, after onCreate may
    // already have chosen the full-screen one.
    if (!LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue()) {
      setStyle(DialogFragment.STYLE_NORMAL, R.style.ShareDialog);
    }

    // Inflated without a parent; the fragment returns it as the dialog content.
    rootView = LayoutInflater.from(getActivity()).inflate(layoutId, null, false);
    // 初始化分页逻辑
    populateShareItems();
    // Order matters here. populateShareItems has just filled shareItemGroups, which setupPager and
    // setupDotIndicator read. setupPager also looks up imageContainer, which the pick-me and
    // lottery setup then make visible.
    setupPager(rootView);
    setupDotIndicator();
    setupPickMeView(rootView);
    setupLotteryView(rootView);
    // Posting defers the capture until the root view is attached and laid out, so pickMeView or
    // imageFrame has a size when it is drawn to an image.
    rootView.post(this::prepareShareImage);
    // Runs before the posted capture. performShare calls prepareShareImage itself, so an auto
    // share started here uses whatever URIs already exist.
    autoShareItem(rootView);
    // Set up last; it may return early after reporting the panel as shown.
    setupShareIM(rootView);
    return rootView;
  }

  private void setupShareIM(View rootView) {
    // 横屏、没有分享数据或特定分享类型时不展示IM分享，只上报面板展示
    if (landscape || shareDate == null ||
        shareType == 11
            || shareType == 16
            || shareType == 13
            || getFromSource().equals("pickme")
            || getFromSource().equals("referal")) {
      // On this early path the panel-show event is sent right here, with the landscape flag as its
      // last value. Otherwise the event waits for onRecentUsersLoaded.
      ShareDataTrack.trackSharePanelShow(getFromSource(), getShareUid(),
              getShareLinkParam(), landscape ? 1 : 0, landscape);
      return;
    }
    // The IM views are looked up only on this path, so imView and editView stay null when the
    // method returns early. The handlers that use them are wired only here.
    imView = rootView.findViewById(R.id.share_im);
    editView = rootView.findViewById(R.id.share_edit);
    // Each handler returns true to its view.
    imView.setFlyToContactClick(this::onShareToContacts);
    imView.setSelectClick(this::onContactSelected);
    editView.showScreenshot(shareDate);
    editView.setSendClickListener(this::onSendClick);
    editView.setCancelClickListener(this::onCancelClick);
    // 观察最近联系人列表
    recentViewModel.getContactsLiveData().observe(this, this::onRecentUsersLoaded);
    // Both observers use the fragment as lifecycle owner, so they stop when it is destroyed. A
    // successful send reaches onShareEditDone through getShareSuccess.
    recentViewModel.getShareSuccess().observe(this, this::onShareEditDone);
    // Starts the load whose result arrives in onRecentUsersLoaded and decides whether the contact
    // strip is shown.
    recentViewModel.loadRecentContacts();
  }

  private Boolean onShareToContacts(ArrayList selected, String type) {
    // Copies the typed text into shareDate before it is parceled, so ShareIMActivity receives it.
    // An empty selection is tracked as a share result and a non-empty one as an edit result. Then
    // the selection and input are reset and the edit panel is hidden.
    Bundle extra = new Bundle();
    shareDate.setText(editView.getInputText());
    extra.putString("from", getFromSource());
    extra.putParcelable("share_date", shareDate);
    extra.putParcelableArrayList("share_user_list", selected);
    PageFly.startPageWithArgs(getContext(), "com.dallevex.nimo.living_room.ui.ShareIMActivity", extra);
    if (selected.isEmpty()) {
      ShareDataTrack.trackImShareResult(getFromSource(), shareDate.shareContentType(), type,
              landscape ? "horizontal" : "vertical");
    } else {
      ShareDataTrack.trackImEditResult(getFromSource(), shareDate.shareContentType(), type,
              shareDate.hasText(), shareDate.hasText());
    }
    imView.clearSelection();
    editView.clearInput();
    editView.setVisibility(View.GONE);
    return true;
  }

  private Boolean onContactSelected(Integer num) {
    // Tracked on every selection change. The edit panel shows while at least one contact is
    // selected, so num 0 hides it and num 2 keeps it visible.
    ShareDataTrack.trackImShareResult(getFromSource(), shareDate.shareContentType(),
            "contact_icon", landscape ? "horizontal" : "vertical");
    editView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    return true;
  }

  private Boolean onSendClick(String text) {
    // The send goes through recentViewModel with the current selection, even when it is empty;
    // only a non-empty selection is tracked. Clearing happens later in onShareEditDone, when the
    // view model reports success.
    shareDate.setText(text);
    recentViewModel.shareToContacts(text, shareDate, imView.getSelectedIds());
    if (imView.getSelectedIds() != null && !imView.getSelectedIds().isEmpty()) {
      ShareDataTrack.trackImEditResult(getFromSource(), shareDate.shareContentType(), "send_button",
              shareDate.hasText(), shareDate.hasText());
    }
    return true;
  }

  private Boolean onCancelClick() {
    // Tracks the cancel only when contacts were selected, then resets the selection and input and
    // hides the edit panel.
    if (imView.getSelectedIds() != null && !imView.getSelectedIds().isEmpty()) {
      ShareDataTrack.trackImEditResult(getFromSource(), shareDate.shareContentType(),
              "cancel_button", shareDate.hasText(), shareDate.hasText());
    }
    imView.clearSelection();
    editView.clearInput();
    editView.setVisibility(View.GONE);
    return true;
  }

  private void onRecentUsersLoaded(ArrayList users) {
    // A null or empty list hides both IM views and reports the panel with false; otherwise the
    // list is shown and reported with true. The null checks guard the hide path, while the show
    // path relies on setupShareIM having found imView.
    if (users == null || users.isEmpty()) {
      if (imView != null) {
        imView.setVisibility(View.GONE);
      }
      if (editView != null) {
        editView.setVisibility(View.GONE);
      }
      ShareDataTrack.trackSharePanelShow(getFromSource(), getShareUid(), getShareLinkParam(),
              landscape ? 1 : 0, false);
    } else {
      imView.setUserList(users);
      imView.setVisibility(View.VISIBLE);
      ShareDataTrack.trackSharePanelShow(getFromSource(), getShareUid(), getShareLinkParam(),
              landscape ? 1 : 0, true);
    }
  }

  private void onShareEditDone(Boolean success) {
    // A null value counts as failure, which also avoids unboxing a null Boolean. On failure the
    // selection and input stay as they are.
    if (success != null && success) {
      imView.clearSelection();
      editView.clearInput();
      editView.setVisibility(View.GONE);
    }
  }

  /**
   * 如果带上shareItemId，表示直接分享某渠道
   */
  private void autoShareItem(View rootView) {
    // Integer.parseInt throws NumberFormatException for a null or non-numeric shareItemId, so a
    // missing id ends in the catch. Exceptions thrown inside performShare are printed and dropped
    // the same way.
    try {
      ShareItem shareItem = findShareItemById(Integer.parseInt(shareItemId));
      if (shareItem != null) {
        // INVISIBLE rather than GONE keeps the layout in place while the share runs.
        // refreshRootView or the callback's dismiss ends this state.
        rootView.setVisibility(View.INVISIBLE);
        performShare(shareItem);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Scans every page in order. SparseArray.get(i) looks up key i, which matches the index because
   * pages are keyed 0 and 1. The first item with the id wins, and null means none; for example, id
   * 15 on a single page without it returns null.
   */
  private ShareItem findShareItemById(int shareItemId) {
    for (int i = 0; i < shareItemGroups.size(); i++) {
      List<ShareItem> items = shareItemGroups.get(i);
      if (items != null && items.size() > 0) {
        for (int j = 0; j < items.size(); j++) {
          if (items.get(j).shareId == shareItemId) {
            return items.get(j);
          }
        }
      }
    }
    return null;
  }

  /**
   * 初始化 ViewPager 和按钮
   */
  private void setupPager(View rootView) {
    // The close icon routes to onClick, which only closes the dialog; closeDialog still runs
    // reportCancel.
    ImageView closeIv = rootView.findViewById(R.id.imv_share_close);
    shadowView = rootView.findViewById(R.id.shawdow);
    closeIv.setOnClickListener(this);

    // Night mode swaps in a different close icon; day mode keeps the layout's icon.
    if (NightShiftManager.getInstance().isNightMode()) {
      closeIv.setImageResource(R.drawable.ic_room_close);
    }
    imageContainer = rootView.findViewById(R.id.rl_image_container);

    ViewPager viewPager = rootView.findViewById(R.id.view_pager);
    // The adapter receives this fragment as item listener, so grid taps arrive in onItemClick.
    SharePagerAdapter pagerAdapter = new SharePagerAdapter(shareItemGroups, this, landscape);
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Only page selection matters to the dots; the scroll callbacks are left empty.
        updateDotIndicator(position);
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    // 默认隐藏图片容器
    setImageContainerVisibility(View.INVISIBLE);
    // 设置点击阴影事件关闭弹窗
    setupShadowClick();
  }

  /**
   * Only the listed shareType values make the shadow visible and close the dialog on tap. For
   * other types the shadow keeps its inflated visibility and gets no listener, and a null
   * shadowView skips everything.
   */
  private void setupShadowClick() {
    if (this.shadowView != null) {
      int shareType = this.shareType;
      if (shareType == 25
              || shareType == 26
              || shareType == 27
              || shareType == 29
              || shareType == 30
              || shareType == 34
              || shareType == 35
              || shareType == 36
              || shareType == 37) {

        shadowView.setVisibility(View.VISIBLE);
        shadowView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            closeDialog();
          }
        });
      }
    }

  }

  /**
   * Adds one dot per page when there are two pages, with the first dot enabled. With a single page
   * the row stays INVISIBLE, which makes updateDotIndicator do nothing. Dots are 5 dp squares with
   * a 6 dp left margin and share one LayoutParams object.
   */
  private void setupDotIndicator() {
    dotContainer = rootView.findViewById(R.id.ll_dot_container);
    // Cleared first so a second call does not stack extra dots.
    dotContainer.removeAllViews();
    if (shareItemGroups.size() > 1) {
      int width = DensityUtil.dpToPx(getContext(), 5);
      LinearLayout.LayoutParams dotParam = new LinearLayout.LayoutParams(width, width);
      dotParam.leftMargin = DensityUtil.dpToPx(getContext(), 6);
      for (int i = 0; i < shareItemGroups.size(); i++) {
        TextView dot = new TextView(getContext());
        dot.setBackgroundResource(R.drawable.bg_purple_dialog_dot);
        dot.setEnabled(i == 0);
        dot.setLayoutParams(dotParam);
        dotContainer.addView(dot);
      }
      dotContainer.setVisibility(View.VISIBLE);
    } else {
      dotContainer.setVisibility(View.INVISIBLE);
    }
  }

  private void updateDotIndicator(int newPosition) {
    // Enables only the dot at the new position; for example, selecting page 1 of 2 disables dot 0
    // and enables dot 1.
    if (dotContainer.getVisibility() != View.VISIBLE) {
      return;
    }
    int childCount = dotContainer.getChildCount();
    for (int i = 0; i < childCount; i++) {
      TextView dot = (TextView) dotContainer.getChildAt(i);
      dot.setEnabled(i == newPosition);
    }
  }

  /**
   * Null-safe because the container may be absent from the inflated layout.
   */
  private void setImageContainerVisibility(int visibility) {
    if (imageContainer != null) {
      imageContainer.setVisibility(visibility);
    }
  }

  /**
   * Applies to shareType 11 and luck-draw sources. The card shown here is the view
   * prepareShareImage later captures as the share image.
   */
  private void setupPickMeView(View dialogView) {
    if (shareType == 11 || isLuckDraw()) {
      setImageContainerVisibility(View.VISIBLE);
      pickMeView = dialogView.findViewById(R.id.wrap_share_pick_me_pic);
      pickMeView.setVisibility(View.VISIBLE);
      screenshotView = pickMeView.findViewById(R.id.iv_screenshot);
      if (!landscape) {
        // In portrait, displays up to 1920 px high shrink the card to 0.9 and pull it up, while
        // taller ones scale it to 1.2; landscape keeps the layout's size. bottomMargin is in
        // pixels, and the card's top margin is that pixel value plus 10.
        if (SystemUI.getDisplayHeight() <= 1920) {
          // 竖屏 且实际高度较小，直接缩小
          int bottomDp = -40;
          int bottomMargin = DensityUtil.dpToPx(getContext(), bottomDp);
          ((RelativeLayout.LayoutParams) imageContainer.getLayoutParams()).bottomMargin =
              bottomMargin;
          // 切图移到-40位置
          int topMarginDp = 10;
          ((RelativeLayout.LayoutParams) pickMeView.getLayoutParams()).setMargins(0,
              bottomMargin + topMarginDp, 0, 0);
          // 缩小
          float scale = 0.9f;
          pickMeView.setScaleX(scale);
          pickMeView.setScaleY(scale);
        } else {
          // 竖屏 且实际高度较大, 切图放大
          float scale = 1.2f;
          pickMeView.setScaleX(scale);
          pickMeView.setScaleY(scale);
        }
      }
      //图片与标题间距,图片大小，文字大小间距调整
      TextView pmWinnerTitle = pickMeView.findViewById(R.id.tv_pm_winner_title);
      TextView pmAwardName = pickMeView.findViewById(R.id.tv_pm_award_name);
      TextView pmTitle = pickMeView.findViewById(R.id.tv_pm_title);
      TextView pmWinnerMsg = pickMeView.findViewById(R.id.tv_pm_winner_msg);
      // The title's top margin differs between the two modes. When titleLp is null, the margin is
      // left alone.
      RelativeLayout.LayoutParams titleLp =
          (RelativeLayout.LayoutParams) pmWinnerTitle.getLayoutParams();
      // For type 11 the award texts come from awardInfo when it is set, and the award name also
      // becomes the video name in ShareContentBuilder's companion.
      if (shareType == 11) {
        //PickMe
        screenshotView.setImageResource(R.drawable.nm_pick_me_share_img_bg);
        pmTitle.setVisibility(View.VISIBLE);
        pmWinnerMsg.setVisibility(View.VISIBLE);
        if (titleLp != null) {
          titleLp.topMargin =
              ResourceUtils.getDimensionPixelSize(R.dimen.dp_pick_me_share1_margin_top);
        }
        if (awardInfo != null) {
          pmWinnerTitle.setText(awardInfo.winnerTitle);
          pmAwardName.setText(awardInfo.awardName);
          pmTitle.setText(awardInfo.pickMeTitle);
          pmWinnerMsg.setText(awardInfo.winnerMsg);
          ShareContentBuilder.Companion.setVideoName(awardInfo.awardName);
        }
        // Runs after the awardInfo texts, so the winner title always shows the fixed pick-me
        // string.
        pmWinnerTitle.setText(ResourceUtils.getString(R.string.pickme_winner_share));
      } else if (isLuckDraw()) {
        //luck draw winner
        screenshotView.setImageResource(R.drawable.bg_luckdraw_share);
        pmTitle.setVisibility(View.GONE); // 不展示PickMe文案
        pmWinnerMsg.setVisibility(View.GONE); // 不展示Winner文案
        if (titleLp != null) {
          titleLp.topMargin =
              ResourceUtils.getDimensionPixelSize(R.dimen.dp_luck_draw_share1_margin_top);
        }
        pmWinnerTitle.setText(ResourceUtils.getString(R.string.activity_winner_share_text));
        // Without an award name, the layout's default text stays.
        if (!TextUtils.isEmpty(awardName)) {
          pmAwardName.setText(awardName);
        }
      }
    }
  }

  /**
   * Types 3 and 4 show the lottery picture frame. imageFrame is the view prepareShareImage
   * captures for these types, and iv_close closes through onCloseClick.
   */
  private void setupLotteryView(View dialogView) {
    if (shareType == 3
            || shareType == 4) {
      closeView = dialogView.findViewById(R.id.iv_close);
      closeView.setOnClickListener(this::onCloseClick);

      imageFrame = dialogView.findViewById(R.id.fl_image);
      imageFrame.setVisibility(View.VISIBLE);
      setImageContainerVisibility(View.VISIBLE);
      screenshotView = dialogView.findViewById(R.id.iv_screenshot);
      screenshotView.setImageResource(R.drawable.bg_lottery_share);
      awardDescView = dialogView.findViewById(R.id.tv_award_desc);
      awardDescView.setText(ShareUtil.buildAwardSpannable(awardInfo, getContext()));
    }
  }

  private void onCloseClick(View v) {
    closeDialog();
  }

  @Override
  public void onStart() {
    // The base onStart and the style reset are both inside the try, so an exception from either is
    // printed and the start continues.
    try {
      super.onStart();
      setStyle(DialogFragment.STYLE_NORMAL, 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void setupWindow(Window window) {
    // Landscape hides the status bar with FLAG_FULLSCREEN. Image share types in portrait keep the
    // base window setup.
    super.setupWindow(window);
    if (landscape) {
      window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    // 竖屏且非图片分享时，弹窗置于底部，宽度铺满、高度自适应
    if (!landscape && !isImageShareType()) {
      CommonExtensionsKt.applyWindowStyle(window, Float.valueOf(0.0F), Integer.valueOf(Gravity.BOTTOM),
          Integer.valueOf(WindowManager.LayoutParams.MATCH_PARENT),
          Integer.valueOf(WindowManager.LayoutParams.WRAP_CONTENT), null);
    }
  }

  public void dismissSafely() {
    // dismissAllowingStateLoss does not throw after the host has saved its state; once the
    // activity is destroyed, nothing happens.
    if (!CommonViewUtil.isActivityDestroyed(getActivity())) {
      dismissAllowingStateLoss();
    }
  }

  private void closeDialog() {
    // The dismissal runs through the loader's execute and checks the activity again when it runs.
    // reportCancel is called on every close path, including the close after a system-chooser
    // share.
    NiMoLoaderManager.getInstance().execute(new Runnable() {
      @Override
      public void run() {
        if (!CommonViewUtil.isActivityDestroyed(getActivity())) {
          dismissAllowingStateLoss();
        }
      }
    });
    reportCancel();
  }

  private void reportCancel() {
    // Only shareType 10 posts an H5 callback event, with type 2 and the current callback code and
    // message; other types only log.
    LogUtil.debugFormatted("dq-pick-me", "PLATFORM_CALLBACK_CANCEL when dialog dismiss type=%s",
        shareType);
    if (this.shareType == 10) {
      EventBusManager.postIfSubscribed(
          new ShareH5CallBackEvent(shareId, callbackCode, callbackMsg, 2));
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // A configuration change closes the dialog when canShowDialog allows it, rather than
    // rebuilding the orientation-dependent layout.
    if (canShowDialog(getActivity())) {
      closeDialog();
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // On back press or an outside tap, the H5 cancel is reported first, then a live_share_up event
    // whose way comes from shareType. For example, type 1 gives screenshot_click here, while
    // onClick uses screenshot.
    reportCancel();
    super.onCancel(dialog);
    Map<String, String> cancelMap2 = new HashMap<>();
    if (shareType == 5) {
      cancelMap2.put("way", "click");
    } else if (shareType == 1) {
      cancelMap2.put("way", "screenshot_click");
    } else if (shareType == 2) {
      cancelMap2.put("way", "lottery");
    } else if (shareType == 11) {
      cancelMap2.put("way", "pick_me");
    } else if (shareType == 4
        || shareType == 3) {
      cancelMap2.put("way", "lottery_award");
    } else {
      cancelMap2.put("way", "default");
    }

    cancelMap2.put("type", "cancel");
    // A liveType other than 1 or 2 leaves liveroom out of the map.
    if (liveType == 1) {
      cancelMap2.put("liveroom", "game");
    }else if (liveType == 2) {
      cancelMap2.put("liveroom", "starshow");
    }
    // The main process sends to DataTrackerManager, plus the starshow event for liveType 2.
    // Otherwise the map goes as JSON to the web view bridge.
    if (mainProcess) {
      DataTrackerManager.getInstance()
          .trackEventWithoutExtra("live_share_up", cancelMap2);
      // 星秀直播间额外上报
      if (liveType == 2) {
        DataTrackerManager.getInstance().trackEventWithoutExtra("starshow_live_share_up", cancelMap2);
      }
    } else {
      JsNativeCallManager.getInstance()
          .uploadParams(webViewManager, gson.toJson(cancelMap2));
    }

    // 取消分享抽奖的上报
    if (shareType == 2) {
      // Type 2 also reports a failed prize-list join, labelled multinode when the guide-shown
      // property is true and normal otherwise.
      Map<String, String> cancelMap = new HashMap<>();
      cancelMap.put("result", "fail");
      cancelMap.put("activity",
          LivingRoomManager.getInstance().getGuideShownProperty()
              .getPropertiesValue()
              ? "multinode" : "normal");

      if (mainProcess) {
        DataTrackerManager.getInstance()
            .trackEventWithoutExtra("live_prizelist_sharejoin",
                cancelMap);
      } else {
        JsNativeCallManager.getInstance()
            .uploadParams(webViewManager, gson.toJson(cancelMap));
      }
    }

    // 分享中奖的上报
    if (shareType == 3) {
      // Type 3 reports a prize-list share click. roomSort 1 labels the room match; any other value
      // labels it streamer.
      Map<String, String> shareMap = new HashMap<>();
      shareMap.put("from", LivingRoomManager.getInstance().getAnchorId() + "");
      shareMap.put("result", "success");
      int roomSort = LivingRoomManager.getInstance().getRoomProperty()
          .getPropertiesValue().getRoomSort();
      shareMap.put("livetype", roomSort == 1 ? "match" : "streamer");
      if (mainProcess) {
        DataTrackerManager.getInstance()
            .trackEventWithoutExtra("live_prizelist_shareclick",
                shareMap);
      } else {
        JsNativeCallManager.getInstance()
            .uploadParams(webViewManager, gson.toJson(shareMap));
      }
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // 关闭弹窗的时候清空URI
    shareImageUri = null;
    // Only shareImageUri is reset; contentUri and fileUri keep the captured image. If the instance
    // is shown again, prepareShareImage skips the capture and restores shareImageUri from
    // contentUri.
    super.onDismiss(dialog);
    if (dismissListener != null) {
      dismissListener.onDismiss(dialog);
    }
  }

  private boolean hasLocalImage() {
    return !TextUtils.isEmpty(localImagePath);
  }

  /**
   * Called after the storage permission is granted. It rechecks both permissions and resumes only
   * when a local image exists and the last chosen channel (shareId) is 13 or 15. It then re-runs
   * performShare for that item, which repeats its tracking.
   */
  void shareLocalImage() {
    if (PermissionUtils.hasPermissions(getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
      if (hasLocalImage() && (shareId == 13
          || shareId == 15)) {
        ShareItem shareItem = findShareItemById(shareId);
        performShare(shareItem);
      }
    }
  }

  /**
   * Reached on never-ask-again; it takes no action, so the share stays unstarted.
   */
  void onStoragePermissionDenied() {
  }

  void showPermissionRationale() {
    // Shown only while the activity is alive. The dialog cannot be cancelled, its positive button
    // requests the storage permissions again, and their result comes back through
    // OnGrantedListener.
    if (!CommonViewUtil.isActivityDestroyed(getActivity())) {
      new CommonTextDialog(getActivity()).setTitle(
              ResourceUtils.getString(R.string.tiktok_share2_title))
              .setMessage(ResourceUtils.getString(R.string.tiktok_share2_text))
              .setPositiveText(ResourceUtils.getString(R.string.power_popup_use))
              .setDialogButtonClickListener(
                  new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View negativeButton) {
                      dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View positiveButton) {
                      // 使用Dialog方式直接申请权限
                      PermissionCompat.handleDialogFragmentPermissions(ShareDialogFragment.this,
                          new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                          Manifest.permission.WRITE_EXTERNAL_STORAGE});
                      dialog.dismiss();
                    }
                  })
              .setCancelable(false)
              .show();
    }
  }

  void showPermissionToast() {
    // Reuses the rationale message as the short toast on denial.
    ToastUtil.showShortText(ResourceUtils.getString(R.string.tiktok_share2_text));
  }

  private void populateShareItems() {
    // The channel list depends on hasLocalImage and landscape, so setLocalImagePath and
    // setLandscape must come before onCreateView.
    List<ShareItem> shareItems = ShareUtil.getShareItems(hasLocalImage(), landscape);

    // Portrait pages hold 8 items and landscape pages 9. For example, 11 portrait items give page
    // 0 with items 0 to 7 and page 1 with items 8 to 10. Exactly 8 items give one page, and 20
    // give 8 and 12, since there is no third page.
    int groupSize = landscape ? PAGE_SIZE : PAGE_SIZE - 1;

    if (landscape) {
      // 横屏模式：分组
      if (shareItems.size() > PAGE_SIZE) {
        // 第1组：取前9个
        List<ShareItem> firstGroup = new ArrayList<>();
        for (int i = 0; i < PAGE_SIZE; i++) {
          firstGroup.add(shareItems.get(i));
        }
        shareItemGroups.put(0, firstGroup);

        // 第2组：取剩余的
        List<ShareItem> secondGroup = new ArrayList<>();
        for (int i = PAGE_SIZE; i < shareItems.size(); i++) {
          secondGroup.add(shareItems.get(i));
        }
        shareItemGroups.put(1, secondGroup);
      } else {
        // A list that fits on one page is stored as is, without copying.
        shareItemGroups.put(0, shareItems);
      }
    } else {
      // 竖屏模式：分组
      if (shareItems.size() > groupSize) {
        // 第1组
        List<ShareItem> firstGroup = new ArrayList<>();
        for (int i = 0; i < groupSize; i++) {
          firstGroup.add(shareItems.get(i));
        }
        shareItemGroups.put(0, firstGroup);

        // 第2组
        List<ShareItem> secondGroup = new ArrayList<>();
        for (int i = groupSize; i < shareItems.size(); i++) {
          secondGroup.add(shareItems.get(i));
        }
        shareItemGroups.put(1, secondGroup);
      } else {
        shareItemGroups.put(0, shareItems);
      }
    }
  }

  /**
   * @param shareImageUri 参与分享的图片uri
   */
  public void setShareImageUri(Uri shareImageUri) {
    // prepareShareImage overwrites this value for capture types, and onDismiss clears it.
    this.shareImageUri = shareImageUri;
    LogUtil.debugFormatted("dq-share", "set mShareImageUri=%s", shareImageUri);
  }

  /**
   * Fallback image. When shareImageUri is null, image channels convert this path to a content URI
   * with ImageUtil.loadBitmapToUri before sharing.
   */
  private String imagePath;

  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
  }

  public void setShareType(int shareType) {
    this.shareType = shareType;
  }

  public void setShareDate(ShareIMDate shareDate) {
    this.shareDate = shareDate;
  }

  public void setAwardName(String awardName) {
    this.awardName = awardName;
  }

  public void setSourceType(String sourceType) {
    this.sourceType = sourceType;
  }

  public void setPageId(long mPageId) {
    this.pageId = mPageId;
  }

  // 判断是否是抽奖中奖页面
  public boolean isLuckDraw() {
    // True only for sourceType exactly "1"; null or empty gives false.
    return !TextUtils.isEmpty(sourceType) && sourceType.equals("1");
  }

  public String getVideoId() {
    return videoId;
  }

  public void setVideoId(String videoId) {
    this.videoId = videoId;
  }

  public void setShareContent(String shareContent) {
    this.shareContent = shareContent;
  }

  /**
   * 此分享链接为直接分享相关的链接，H5分享时从中读取参数
   */
  public void setShareLink(String shareLink) {
    this.shareLink = shareLink;
  }

  /**
   * 此处为标示分享链接是否是H5提供的链接
   */
  public void setH5Mode(Boolean h5Mode) {
    // The Boolean is unboxed into the field, so passing null throws NullPointerException.
    this.h5Mode = h5Mode;
  }

  public void setCallbackCode(int callbackCode) {
    this.callbackCode = callbackCode;
  }

  public void setCallbackMsg(String callbackMsg) {
    this.callbackMsg = callbackMsg;
  }

  public void setAwardInfo(AwardInfo awardInfo) {
    this.awardInfo = awardInfo;
  }

  public void setLandscape(boolean landscape) {
    this.landscape = landscape;
  }

  public void setLiveType(int liveType) {
    this.liveType = liveType;
  }

  public void setWebViewManager(WebViewManager webViewManager) {
    this.webViewManager = webViewManager;
  }

  /**
   * 设置本地文件路径
   */
  public void setLocalImagePath(String localImagePath) {
    this.localImagePath = localImagePath;
  }

  @Override
  public void onClick(View v) {
    // The close icon only closes the dialog, and closeDialog still runs reportCancel. Any other
    // view sends the cancel analytics first; here types not listed, such as 3, 4 or 5, get the way
    // label lottery_award.
    if (v.getId() == R.id.imv_share_close) {
      closeDialog();
    } else {
      Map<String, String> cancelMap = new HashMap<>();
      if (shareType == 0) {
        cancelMap.put("way", "click");
      } else if (shareType == 1) {
        cancelMap.put("way", "screenshot");
      } else if (shareType == 2) {
        cancelMap.put("way", "lottery");
      } else if (shareType == 7) {
        cancelMap.put("way", "video_clip");
      } else if (shareType == 11) {
        cancelMap.put("way", "pick_me");
      } else {
        cancelMap.put("way", "lottery_award");
      }

      cancelMap.put("type", "cancel");
      if (liveType == 1) {
        cancelMap.put("liveroom", "game");
      }else if (liveType == 2) {
        cancelMap.put("liveroom", "starshow");
      }
      if (mainProcess) {
        DataTrackerManager.getInstance()
            .trackEventWithoutExtra("live_share_up", cancelMap);
        // 星秀直播间额外上报
        if (liveType == 2) {
          DataTrackerManager.getInstance()
              .trackEventWithoutExtra("starshow_live_share_up", cancelMap);
        }
      } else {
        JsNativeCallManager.getInstance()
            .uploadParams(webViewManager, gson.toJson(cancelMap));
      }

      // 取消分享抽奖的上报
      if (shareType == 2) {
        // Same prize-list reports for types 2 and 3 as in onCancel.
        Map<String, String> shareMap = new HashMap<>();
        shareMap.put("result", "fail");
        shareMap.put("activity",
            LivingRoomManager.getInstance().getGuideShownProperty()
                .getPropertiesValue()
                ? "multinode" : "normal");

        if (mainProcess) {
          DataTrackerManager.getInstance()
              .trackEventWithoutExtra("live_prizelist_sharejoin",
                  shareMap);
        } else {
          JsNativeCallManager.getInstance()
              .uploadParams(webViewManager, gson.toJson(shareMap));
        }
      }

      // 分享中奖的上报
      if (shareType == 3) {
        Map<String, String> shareMap = new HashMap<>();
        shareMap.put("from", LivingRoomManager.getInstance().getAnchorId() + "");
        shareMap.put("result", "success");
        int roomSort = LivingRoomManager.getInstance().getRoomProperty()
            .getPropertiesValue().getRoomSort();
        shareMap.put("livetype", roomSort == 1 ? "match" : "streamer");

        if (mainProcess) {
          DataTrackerManager.getInstance()
              .trackEventWithoutExtra("live_prizelist_shareclick",
                  shareMap);
        } else {
          JsNativeCallManager.getInstance()
              .uploadParams(webViewManager, gson.toJson(shareMap));
        }
      }
      // Closing comes last, after all the reports.
      closeDialog();
    }
  }

  public boolean isImageShareType() {
    // True for types 11, 17 and 19 and for sourceType "1" or "3". setupWindow uses it to skip
    // bottom placement, and shareToTwitter receives it.
    return shareType == 11
            || isLuckDraw() || shareType == 19 ||
            shareType == 17
            || "3".equals(sourceType);
  }

  /**
   * @param shareIdVal 分享渠道ID
   * @param type        分享渠道状态 1==成功，2==取消
   * @param callbackMsg 需要返回的msg
   */
  private void reportShareResult(int shareIdVal, String callbackMsg, int type) {

    // Outside the H5 case (empty message, or a type other than 10) this posts EventCenter code
    // 1022 with the field shareId, which performShare has already set to the same channel. For
    // type 10 with a message, a success (type 1) with callbackCode 1 or more goes to
    // shareViewModel.shareFromH5. Code 0 or a cancel posts the event on the bus instead.
    if (CommonUtil.isNullOrEmpty(callbackMsg) || shareType != 10) {
      EventBusManager.postIfSubscribed(new EventCenter<>(1022,
          new ShareReportData(shareId, callbackCode)));
    } else {
      ShareH5CallBackEvent event = new ShareH5CallBackEvent(shareIdVal, callbackCode, callbackMsg,
          type);
      if (callbackCode >= 1 && type == 1) {
        //上报服务
        shareViewModel.shareFromH5(event);
      } else {
        EventBusManager.postIfSubscribed(event);
      }
    }
  }

  /**
   * Called only from shareImageWithCallback, which serves channel 2, so shareid is fixed at "2". A
   * second event carries result success and the live room kind.
   */
  private void trackShareSuccess(int liveType) {
    HashMap<String, String> statParam = new HashMap<>();
    String liveScreenType = getLiveScreenType();
    if (liveScreenType != null) {
      statParam.put("screen", liveScreenType);
    }
    statParam.put("livetype",
        liveType == 1 ? "1"
            : "2");
    statParam.put("shareid", String.valueOf(2));
    if (mainProcess) {
      DataTrackerManager.getInstance()
          .trackEventWithoutExtra("usr/click/share/success", statParam);
    } else {
      JsNativeCallManager.getInstance().uploadParams(webViewManager, gson.toJson(statParam));
    }

    HashMap<String, String> partParam = new HashMap<>();
    partParam.put("result", "success");
    if (liveType == 1) {
      partParam.put("liveroom", "game");
    }else if (liveType == 2) {
      partParam.put("liveroom", "starshow");
    }

    if (mainProcess) {
      DataTrackerManager.getInstance().trackEventWithoutExtra("share_facebook_click",
          partParam);
    } else {
      JsNativeCallManager.getInstance().uploadParams(webViewManager, gson.toJson(partParam));
    }
  }

  /**
   * Cancel counterpart: result cancel, sent the same way as the success event.
   */
  private void trackShareCancel(int liveType) {
    HashMap<String, String> partParam = new HashMap<>();
    partParam.put("result", "cancel");
    if (liveType == 1) {
      partParam.put("liveroom", "game");
    }else if (liveType == 2) {
      partParam.put("liveroom", "starshow");
    }

    if (mainProcess) {
      DataTrackerManager.getInstance()
          .trackEventWithoutExtra("share_facebook_click", partParam);
    } else {
      JsNativeCallManager.getInstance().uploadParams(webViewManager, gson.toJson(partParam));
    }
  }

  /**
   * Error counterpart: result fail, sent the same way.
   */
  private void trackShareFail(int liveType) {
    HashMap<String, String> partParam = new HashMap<>();
    partParam.put("result", "fail");
    if (liveType == 1) {
      partParam.put("liveroom", "game");
    }else if (liveType == 2) {
      partParam.put("liveroom", "starshow");
    }

    if (mainProcess) {
      DataTrackerManager.getInstance()
          .trackEventWithoutExtra("share_facebook_click", partParam);
    } else {
      JsNativeCallManager.getInstance().uploadParams(webViewManager, gson.toJson(partParam));
    }
  }


  /**
   * Main process only. Sends live_share_click with screen, livetype and platform, and
   * usr/click/share/menu with buildShareParams plus the channel id.
   */
  private void trackShareClick(ShareItem shareItem) {
    if (mainProcess) {
      Map<String, String> shareMap = new HashMap<>();
      Map<String, String> shareMap2 = buildShareParams();
      String liveScreenType = getLiveScreenType();
      if (liveScreenType != null) {
        shareMap.put("screen", liveScreenType);
      }
      shareMap.put("livetype", liveType
              == 1 ? "1" : "2");
      shareMap2.put("shareid", shareItem.shareId + "");
      shareMap.put("platform", shareItem.platform);
        DataTrackerManager.getInstance()
                .trackEventWithoutExtra("live_share_click", shareMap);
      DataTrackerManager.getInstance()
          .trackEventWithoutExtra("usr/click/share/menu", shareMap2);
    }
  }

  /**
   * Unlike the cancel reports, type holds the chosen platform here. The way mapping matches
   * onCancel, except that type 7 maps to video_clip and type 1 to screenshot.
   */
  private void trackShareUp(ShareItem shareItem) {
    Map<String, String> cancelMap2 = new HashMap<>();
    // 判断要上报的分享方式
    if (shareType == 5) {
      cancelMap2.put("way", "click");
    } else if (shareType == 1) {
      cancelMap2.put("way", "screenshot");
    } else if (shareType == 2) {
      cancelMap2.put("way", "lottery");
    } else if (shareType == 4
        || shareType == 3) {
      cancelMap2.put("way", "lottery_award");
    } else if (shareType == 7) {
      cancelMap2.put("way", "video_clip");
    } else if (shareType == 11) {
      cancelMap2.put("way", "pick_me");
    } else {
      cancelMap2.put("way", "default");
    }

    cancelMap2.put("type", shareItem.platform);
    if (liveType == 1) {
      cancelMap2.put("liveroom", "game");
    }else if (liveType == 2) {
      cancelMap2.put("liveroom", "starshow");
    }
    if (mainProcess) {
      DataTrackerManager.getInstance()
          .trackEventWithoutExtra("live_share_up", cancelMap2);
      // 星秀直播间额外上报
      if (liveType == 2) {
        DataTrackerManager.getInstance().trackEventWithoutExtra("starshow_live_share_up", cancelMap2);
      }
    } else {
      JsNativeCallManager.getInstance()
          .uploadParams(webViewManager, gson.toJson(cancelMap2));
    }
  }

  /**
   * Type 7 sends a card event named by orientation. Types 8 and 15 add vid and a status:
   * fullscreen1 for landscape rooms with liveType 1, fullscreen2 for other landscape rooms, and
   * notfullscreen in portrait. Other types send nothing, and only the main process sends.
   */
  private void trackPlatformSelect(ShareItem shareItem) {
    HashMap<String, String> shareMap3 = new HashMap<>();
    shareMap3.put("platform",
        String.valueOf(shareItem.shareId));
    if (shareType == 7) {
      if (mainProcess && shareMap3.containsKey("platform")) {
        DataTrackerManager.getInstance()
            .trackEventWithoutExtra(landscape ? "room_sharecard2_platform_click"
                    : "room_sharecard1_platform_click",
                shareMap3);
      }
    } else if (shareType == 8
        || shareType == 15) {
      if (mainProcess) {
        shareMap3.put("vid", videoId);
        shareMap3.put("status",
            landscape ? (liveType
                    == 1 ? "fullscreen1"
                    : "fullscreen2") :
                "notfullscreen");
        DataTrackerManager.getInstance()
            .trackEventWithoutExtra("usr/select/platform/videopage",
                shareMap3);
      }
    }
  }

  /**
   * 抽奖上报
   */
  private void trackPrizeShare() {
    // 分享抽奖的上报
    if (shareType == 2) {
      // Success counterparts of the onCancel reports: type 2 sends a successful join and type 3 a
      // prize-list share click.
      Map<String, String> shareMap = new HashMap<>();
      shareMap.put("result", "success");
      shareMap.put("activity",
          LivingRoomManager.getInstance().getGuideShownProperty()
              .getPropertiesValue()
              ? "multinode" : "normal");

      if (mainProcess) {
        DataTrackerManager.getInstance()
            .trackEventWithoutExtra("live_prizelist_sharejoin",
                shareMap);
      } else {
        JsNativeCallManager.getInstance()
            .uploadParams(webViewManager, gson.toJson(shareMap));
      }
    } else if (shareType == 3) {
      // 分享中奖的上报
      Map<String, String> shareMap = new HashMap<>();
      shareMap.put("from", LivingRoomManager.getInstance().getAnchorId() + "");
      shareMap.put("result", "success");
      int roomSort = LivingRoomManager.getInstance().getRoomProperty()
          .getPropertiesValue().getRoomSort();
      shareMap.put("livetype", roomSort == 1 ? "match" : "streamer");

      if (mainProcess) {
        DataTrackerManager.getInstance()
            .trackEventWithoutExtra("live_prizelist_shareclick",
                shareMap);
      } else {
        JsNativeCallManager.getInstance()
            .uploadParams(webViewManager, gson.toJson(shareMap));
      }
    }
  }

  /**
   * The shareType parameter receives the field from performShare. Types 25, 26 and 27 and the post
   * types each map to one event; any other type sends nothing. These events go to
   * DataTrackerManager in either process.
   */
  private void trackShareMedia(int shareType, ShareItem shareItem) {
    if (shareItem == null) {
      return;
    }
    HashMap<String, String> shareMap = new HashMap<>();
    shareMap.put("pageid", pageId + "");
    shareMap.put("sharemedia", shareItem.shareId + "");
    shareMap.put("userid", UserMgr.getInstance().getUdbUserId() + "");
    if (shareType == 25) {
      DataTrackerManager.getInstance()
          .trackEventWithoutExtra("usr/click/porfile/share", shareMap);
    } else if (shareType == 26) {
      DataTrackerManager.getInstance()
          .trackEventWithoutExtra("usr/click/followlist/invite", shareMap);
    } else if (shareType == 27) {
      DataTrackerManager.getInstance()
          .trackEventWithoutExtra("usr/click/followlist/invite-button", shareMap);
    }
    else if (shareType == 29
            || shareType == 30
            || shareType == 34
            || shareType == 35
            || shareType == 36
            || shareType == 37) {
      DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/post/share", shareMap);
    }

  }

  /**
   * liveType 1 reports "2" when the live-status property is true and "1" otherwise. liveType 2
   * always reports "2". Other types return null, which callers skip.
   */
  private String getLiveScreenType() {
    if (liveType == 1) {
      Boolean status = LivingRoomManager.getInstance().getLiveStatusProperty()
          .getPropertiesValue();
      return status ? "2" : "1";
    } else if (liveType == 2) {
      return "2";
    }
    return null;
  }

  /**
   * from is draw for types 2 to 4, picture for 1, activity for 9, video for 7, 8 and 15, and live
   * otherwise. For example, type 15 in a liveType 2 room gives livetype 2, from video and screen
   * 2.
   */
  private Map<String, String> buildShareParams() {
    Map<String, String> shareMap = new HashMap<>();
    shareMap.put("livetype",
        liveType == 1 ? "1"
            : "2");

    if (shareType == 2
        || shareType == 3
        || shareType == 4) {
      shareMap.put("from", "draw");
    } else if (shareType == 1) {
      shareMap.put("from", "picture");
    } else if (shareType == 9) {
      shareMap.put("from", "activity");
    } else if (shareType == 7
        || shareType == 15
        || shareType == 8) {
      shareMap.put("from", "video");
    } else {
      shareMap.put("from", "live");
    }

    String liveScreenType = getLiveScreenType();
    if (liveScreenType != null) {
      shareMap.put("screen", liveScreenType);
    }

    shareMap.put("livetype", liveType
        == 1 ? "1"
        : "2");

    return shareMap;
  }

  public void setShareItemId(String shareItemId) {
    this.shareItemId = shareItemId;
  }

  /**
   * After setShareItemId on a created view, this re-runs the auto share if an id is set, or makes
   * the root visible again. Before onCreateView it does nothing.
   */
  public void refreshRootView() {
    if (rootView != null) {
      if (!TextUtils.isEmpty(shareItemId)) {
        autoShareItem(rootView);
      } else {
        rootView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onItemClick(View itemView, ShareItem shareItem, int position) {
    // Grid taps share directly; performShare ignores a null item.
    performShare(shareItem);
  }

  public void setAfDpData(LivingShareEvent.AfDpData afDpData) {
    this.afDpData = afDpData;
  }

  private void performShare(ShareItem shareItem) {
    if (shareItem == null) {
      return;
    }
    final FragmentActivity activity = getActivity();
    // The builder's text overrides shareContent when present, even before the activity check.
    if (contentBuilder.hasShareContent()) {
      this.shareContent = contentBuilder.getShareContent();
    }
    // A destroyed activity or a detached fragment aborts before shareId or any tracking changes.
    if (CommonViewUtil.isActivityDestroyed(getActivity()) || !isAdded()) {
      return;
    }
    // 渠道分享
    shareId = shareItem.shareId;
    // shareId has just been set to the chosen channel, so the callback, reportShareResult and
    // shareLocalImage see it. The callback maps success to type 1 and anything else to 2, reports
    // the result, and dismisses when the dialog was opened for one channel via shareItemId.
    Consumer<Boolean> callback = new Consumer<Boolean>() {
      @Override
      public void accept(Boolean t) {
        onResult(t);
      }

      public void onResult(Boolean success) {
        LogUtil.debugFormatted(TAG + "--", "performClick share =%s", success);
        int type = 1;
        if (!success) {
          type = 2;
        }
        reportShareResult(shareId, callbackMsg, type);
        // 分享结果上报
        ShareDataTrack.trackShareResultWithChannel(getFromSource(), getShareUid(),
                String.valueOf(shareId), success, getShareLinkParam());
        // 如果使用shareItemId来控制直接分享到渠道，那么分享结束后立刻关闭弹窗
        if (!TextUtils.isEmpty(shareItemId)) {
          dismiss();
        }
      }
    };
    // 分享前准备分享图片
    prepareShareImage();
    // prepareShareImage ran just before, so capture types share the latest captured contentUri.
    LogUtil.errorFormatted(TAG, "mShareId=%s,mShareImageUri=%s,shareLink=%s,shareContent=%s",
        shareId, shareImageUri, shareLink, shareContent);
    // 分享渠道点击
    ShareDataTrack.trackShareIconClick(getFromSource(), String.valueOf(shareId), getShareUid());

    // shareId 2 shares through shareToFacebook. It tries a ready shareImageUri first, then
    // imagePath loaded to a content URI, and otherwise getShareImageUri, which is the same null
    // field at that point.
    if (shareItem.shareId == 2) {
      if (shareImageUri != null) {
        shareImageWithCallback(callback, shareImageUri);
      } else if (!CommonUtil.isNullOrEmpty(imagePath)) {
        ImageUtil.loadBitmapToUri(imagePath, new OnUriReadyListener() {
          @Override
          public void onUriReady(Uri contentUri, Uri fileUri) {
            LogUtil.debugFormatted(TAG + "3", "contentUri=%s,fileUri=%s", contentUri, fileUri);
            shareImageWithCallback(callback, contentUri);
          }
        });
      } else {
        shareImageWithCallback(callback, getShareImageUri());
      }
    }

    // Instagram
    else if (shareItem.shareId == 3) {
      // shareChannel is "102" with a ready URI and "100" otherwise. The loaded-bitmap path shares
      // the content URI once ImageUtil reports it.
      if (this.shareImageUri != null) {
        shareChannel = "102";
        ShareUtil.shareToInstagram(getActivity(), shareContent, shareImageUri, shareLink, h5Mode, callback,
                shareType, extraInfo, sourceType, shareChannel, afDpData);
      } else {
        if (!CommonUtil.isNullOrEmpty(imagePath)) {
          shareChannel = "100";
          ImageUtil.loadBitmapToUri(imagePath, new OnUriReadyListener() {
            @Override
            public void onUriReady(Uri contentUri, Uri fileUri) {
              LogUtil.debugFormatted(TAG + "3", "contentUri=%s,fileUri=%s", contentUri, fileUri);
              ShareUtil.shareToInstagram(getActivity(), shareContent, contentUri, shareLink,
                      h5Mode, callback, shareType, extraInfo, sourceType, shareChannel,afDpData);
            }
          });
        } else {
          shareChannel = "100";
          ShareUtil.shareToInstagram(getActivity(), shareContent, null, shareLink, h5Mode, callback,
                  shareType, extraInfo, sourceType, shareChannel, afDpData);
        }

      }
    }
    // WhatsApp
    else if (shareItem.shareId == 1) {
      // Same order as the other image channels: the ready URI, then imagePath converted, then no
      // image.
      if (this.shareImageUri != null) {
        ShareUtil.shareToWhatsApp(getActivity(), shareContent, shareImageUri, shareLink, h5Mode,
            callback, shareType, extraInfo, sourceType, afDpData);
      } else {
        if (!CommonUtil.isNullOrEmpty(imagePath))
        {
          ImageUtil.loadBitmapToUri(imagePath, new OnUriReadyListener() {
            @Override
            public void onUriReady(Uri contentUri, Uri fileUri) {
              LogUtil.debugFormatted(TAG + "2", "contentUri=%s,fileUri=%s", contentUri, fileUri);
              ShareUtil
                  .shareToWhatsApp(getActivity(), shareContent, contentUri, shareLink, h5Mode,
                      callback, shareType, extraInfo, sourceType, afDpData);
            }
          });
        } else {
          ShareUtil.shareToWhatsApp(getActivity(), shareContent, null, shareLink, h5Mode, callback,
              shareType, extraInfo, sourceType, afDpData);
        }
      }
    }
    // Line
    else if (shareItem.shareId == 10) {
      // Text and link only; no image is passed.
      ShareUtil.shareToLine(getActivity(), shareContent, shareLink, h5Mode, callback, shareType,
          extraInfo, sourceType, afDpData);
    } else if (shareItem.shareId == 5) {
      ShareUtil.shareToMessenger(getActivity(), shareContent, shareLink, h5Mode, callback,
          shareType, extraInfo, sourceType, afDpData);

    }
    else if (shareItem.shareId == 7) {
      LogUtil.error("Xel.mShareActionType", shareType + " get");
      if (this.shareImageUri != null) {
        ShareUtil.shareToTwitter(activity, shareContent, shareImageUri,
            shareLink, h5Mode, callback, shareType, extraInfo, isImageShareType(), sourceType, afDpData);
      } else {
        if (!CommonUtil.isNullOrEmpty(imagePath))
        {
          ImageUtil.loadBitmapToUri(imagePath, new OnUriReadyListener() {
            @Override
            public void onUriReady(Uri contentUri, Uri fileUri) {
              LogUtil.debugFormatted(TAG + "1", "contentUri=%s,fileUri=%s", contentUri, fileUri);
              // 7.0及以上使用contentUri，以下使用fileUri
              Uri sharedUri = Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? contentUri : fileUri;
              ShareUtil
                  .shareToTwitter(getActivity(), shareContent, sharedUri, shareLink, h5Mode,
                      callback, shareType, extraInfo, isImageShareType(), sourceType, afDpData);
            }
          });
        } else {
          ShareUtil.shareToTwitter(activity, shareContent, null,
              shareLink, h5Mode, callback, shareType, extraInfo, isImageShareType(), sourceType, afDpData);
        }
      }
    }
    // Snapchat
    else if (shareItem.shareId == 4) {
      ShareUtil.shareToSnapchat(getActivity(), shareContent, shareLink, h5Mode, callback, shareType, extraInfo, sourceType, afDpData);
    }
    // Discord
    else if (shareItem.shareId == 6) {
      // The last fallback passes getShareImageUri(), which equals the null shareImageUri tested
      // above.
      if (this.shareImageUri != null) {
        ShareUtil.shareToDiscord(getActivity(), shareContent, shareLink, shareImageUri, h5Mode,
            callback, shareType, extraInfo, sourceType, afDpData);
      } else {
        if (!CommonUtil.isNullOrEmpty(imagePath))
        {
          ImageUtil.loadBitmapToUri(imagePath, new OnUriReadyListener() {
            @Override
            public void onUriReady(Uri contentUri, Uri fileUri) {
              LogUtil.debugFormatted(TAG + "1", "contentUri=%s,fileUri=%s", contentUri, fileUri);
              ShareUtil
                  .shareToDiscord(getActivity(), shareContent, shareLink, contentUri, h5Mode,
                      callback, shareType, extraInfo, sourceType, afDpData);
            }
          });
        } else {
          ShareUtil.shareToDiscord(getActivity(), shareContent, shareLink, getShareImageUri(),
              h5Mode, callback, shareType, extraInfo, sourceType, afDpData);
        }
      }
    } else if (shareItem.shareId == 8) { // 剪切板
      // The clipboard result is reported as success immediately, without waiting for any platform
      // result.
      ShareUtil.shareToClipboardOrTiktok(getActivity(), shareLink, h5Mode, shareType, extraInfo, sourceType, afDpData);
      callback.accept(true);
      ToastUtil.showShortResource(R.string.share_copy_toast);

    } else if (shareItem.shareId == 13) {
      // With both storage permissions, the fragment shares localImagePath directly. Otherwise a
      // permission request starts, this call ends, and a later grant resumes the share through
      // shareLocalImage. The tracking at the end of performShare runs on both paths.
      if (PermissionUtils.hasPermissions(getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
        ShareUtil.shareToTiktok(this, shareLink, localImagePath, callback, shareType, extraInfo, sourceType);
      } else {
        // 使用Dialog方式检查权限
        PermissionCompat.handleDialogFragmentPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE});
      }
    } else if (shareItem.shareId == 15) {
      // Same permission flow as channel 13, ending in shareToFacebookReels.
      if (PermissionUtils.hasPermissions(getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
        ShareUtil.shareToFacebookReels(this, shareLink, localImagePath, callback, shareType, extraInfo, sourceType);
      } else {
        // 使用Dialog方式检查权限
        PermissionCompat.handleDialogFragmentPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE});
      }
    } else if (shareItem.shareId == 14) {
      if (shareImageUri != null) {
        ShareUtil.shareToZalo(getActivity(), shareContent, shareImageUri, shareLink, h5Mode,
            callback, shareType, "3", sourceType, afDpData);
      } else {
        if (!CommonUtil.isNullOrEmpty(imagePath)) {
          ImageUtil.loadBitmapToUri(imagePath, new ImageUtil.OnUriReadyListener() {
            @Override
            public void onUriReady(Uri contentUri, Uri fileUri) {
              LogUtil.debugFormatted(TAG + "2", "contentUri=%s,fileUri=%s", contentUri, fileUri);
              ShareUtil.shareToZalo(getActivity(), shareContent, contentUri, shareLink, h5Mode, callback, shareType, extraInfo, "3", afDpData);
            }
          });
        } else {
          ShareUtil.shareToZalo(getActivity(), shareContent, null, shareLink, h5Mode, callback, shareType, extraInfo, sourceType, afDpData);
        }
      }
    } else if (shareItem.shareId == 9) {
      // 使用android系统选择器分享
      ShareUtil.shareViaSystemChooser(getActivity(), "text/plain",
          ResourceUtils.getString(R.string.share_title), shareContent, shareLink, h5Mode, shareType, sourceType, afDpData, extraInfo);
      // The system chooser gives no callback, so the result is reported as success with id 9 right
      // away, the menu click is tracked and the dialog closes. closeDialog also runs reportCancel.
      reportShareResult(9, callbackMsg, 1);
      trackShareMenu();
      closeDialog();
    } else if (shareItem.shareId == 100 && shareDate != null) {
      // Channel 100 without shareDate matches no branch and reaches only the tracking below. The
      // local shareType string shadows the field inside this block only, so trackShareMedia still
      // gets the int field.
      Bundle extra = new Bundle();
      extra.putParcelable("share_date", shareDate);
      String shareType = shareDate != null ? shareDate.shareContentType() : "liveroom";
      ShareDataTrack.trackImShareResult(getFromSource(), shareType, "message_icon",
              landscape ? "horizontal" : "vertical");
      PageFly.startPageWithArgs(getContext(), "com.dallevex.nimo.living_room.ui.ShareIMActivity", extra);
    }

    // Tracking runs for every non-null item that passes the activity check, including unmatched
    // ids and the permission-request path.
    trackShareClick(shareItem);
    trackShareUp(shareItem);
    trackPlatformSelect(shareItem);
    trackPrizeShare();
    trackShareMedia(shareType, shareItem);
  }

  /**
   * Maps the three outcomes onto the callback. Success passes true and tracks success; cancel and
   * error pass false and track cancel or fail.
   */
  private void shareImageWithCallback(Consumer<Boolean> callback, Uri shareImageUri) {
    ShareUtil.shareToFacebook(getActivity(), shareLink, shareImageUri,
        new ShareUtil.ShareStatusCallBack() {
          @Override
          public void onShareSuccess() {
            callback.accept(true);
            trackShareSuccess(liveType);
          }

          @Override
          public void onShareCancel() {
            callback.accept(false);
            trackShareCancel(liveType);
          }

          @Override
          public void onShareError() {
            callback.accept(false);
            trackShareFail(liveType);
          }
        }, h5Mode, shareType, extraInfo, sourceType, afDpData);
  }


  /**
   * Sent to DataTrackerManager in either process, with shareid 9 added to buildShareParams.
   */
  private void trackShareMenu() {
    Map<String, String> shareMap = buildShareParams();
    shareMap.put("shareid", "9");
    DataTrackerManager.getInstance()
            .trackEventWithoutExtra("usr/click/share/menu", shareMap);
  }

  public void setExtraInfo(String extraInfo) {
    this.extraInfo = extraInfo;
  }

  /**
   * 准备分享的图！
   */
  private void prepareShareImage() {
    // Type 11 and luck-draw sources capture pickMeView, and types 3 and 4 capture imageFrame. A
    // luck-draw source with type 3 or 4 captures both, and whichever listener call runs last sets
    // the URIs.
    boolean needCapture = false;
    if (shareType == 11) {
      needCapture = true;
    } else if (isLuckDraw()) {
      needCapture = true;
    }
    boolean isLotteryDraw = false;
    if (shareType == 3 || shareType == 4) {
      isLotteryDraw = true;
    }

    if (needCapture || isLotteryDraw) {
      // A capture starts only while either stored URI is missing; once onShareImageReady has
      // stored both, later calls reuse them.
      if (contentUri == null || fileUri == null) {
        OnUriReadyListener listener = (contentUri, fileUri) -> onShareImageReady(contentUri, fileUri);
        Context context = getContext();
        if (needCapture) {
          ShareUtil.captureViewToUri(pickMeView, context, listener);
        }
        if (isLotteryDraw) {
          ShareUtil.captureViewToUri(imageFrame, context, listener);
        }
      }
      // Copies contentUri as it is at this moment. A capture that reports later is picked up by
      // the next call, such as the one in performShare. Types that need no capture keep the URI
      // set by setShareImageUri.
      shareImageUri = contentUri;
    }
    LogUtil.debugFormatted(TAG + "10", "mShareId=%s, mShareImageUri=%s", shareId, shareImageUri);
  }

  private void onShareImageReady(Uri contentUri, Uri fileUri) {
    // Stores both URIs for later calls of prepareShareImage; shareImageUri is not touched here.
    this.contentUri = contentUri;
    this.fileUri = fileUri;
    LogUtil.debugFormatted(TAG + "5", "OnUriReadyListener contentUri=%s，fileUri=%s", contentUri,
        fileUri);
  }

  /**
   * 如果是PICK_ME类型，就会返回生成后的
   */
  private Uri getShareImageUri() {
    // Returns the field as is; no image is generated here.
    return shareImageUri;
  }

  /**
   * A single-method interface, so callers may pass lambdas; performShare uses it to receive share
   * results.
   */
  public interface Consumer<T> {

    void accept(T value);
  }

  /**
   * Request code of the login a screen starts when a logged-out user taps share.
   */
  public static final int REQUEST_CODE = 13002;

  /**
   * The clip a video share (type 7) was cut from, the award count of the share and its tag.
   */
  private ClipVideoEvent clipVideo;
  private int award;
  private String shareTag;

  public void setClipVideo(ClipVideoEvent clipVideo) {
    this.clipVideo = clipVideo;
  }

  public void setAward(int award) {
    this.award = award;
  }

  public void setShareTag(String shareTag) {
    this.shareTag = shareTag;
  }

}
