/*
 * Shows feed posts in a RecyclerView and turns taps on parts of a post into listener calls, web
 * pages, a share dialog, a bottom menu and analytics reports. Items live in the base adapter's
 * list. addData appends only posts whose contentId is new, and onBindViewHolder hands each item
 * plus the shared dynamicClick callback to PersonalDynamicHelper. The helper reports taps back as
 * a type and an origin code, and handleClick dispatches on them. The share and menu dialogs show
 * only when the context is a BaseActivity.
 */
package com.dallevex.nimo.follow.ui.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.follow.ui.view.IClickListener;
import com.dallevex.nimo.livingroom.utils.Share.ShareDataFactory;
import com.dallevex.nimo.livingroom.widget.share.ShareContentBuilder;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo;
import com.dallevex.nimo.personal.util.PersonalDataReport;
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter;
import com.dallevex.nimo.personal.view.base.IPersonalDynamicClick;
import com.dallevex.nimo.personal.view.base.PersonalDynamicHelper;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.InformationFeedVo;
import com.calnorel.wup.nimo_buss.VideoContentVo;

import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowVideoAdapter extends BasePersonalDynamicAdapter {
    private final Context context;

    private IClickListener clickListener;

    /**
     * Read once when the adapter is built; a later change to the test flag does not affect an
     * existing adapter.
     */
    boolean abTestEnabled = ABTestManager.getInstance().isPersonalImageViewer();

    private final PersonalDynamicHelper dynamicHelper;

    private final IPersonalDynamicClick dynamicClick;

    public FollowVideoAdapter(Context context) {
        setFrom(2);
        this.context = context;

        // Guarantees a non-null list so that addData, clearData and getItemCount can rely on it.
        if (getItems() == null) {
            setItems(new ArrayList<>());
        }

        dynamicHelper = new PersonalDynamicHelper();
        // One callback instance is shared by every bound holder and forwards every tap to
        // handleClick.
        dynamicClick = (from, type, infoFeed, position, location, data) -> handleClick(from, type, infoFeed, position, location, data);
    }

    /**
     * Dispatches on type, with from (100 to 103) choosing the listener method or share link. A
     * null feed is ignored. Any exception, such as a NumberFormatException from a non-numeric
     * authorId, is caught and printed, so a bad item cannot crash the tap.
     */
    private void handleClick(int from, int type, InformationFeedVo infoFeed, int position, PointF location, HashMap data) {
        if (infoFeed == null) return;
        try {
            String postid = "";
            String posttag = "";
            String pideoMoreIdStr = "";
            // pideoMoreIdStr stays "" without video content. "v-123" becomes "123", while "v-"
            // alone is kept because its length must exceed 2.
            if (infoFeed.videoContentVo != null && infoFeed.videoContentVo.resourceId != null) {
                pideoMoreIdStr = infoFeed.videoContentVo.resourceId;
                // strip the "v-" / "V-" prefix from the resource id
                if (pideoMoreIdStr.length() > 2 && (pideoMoreIdStr.startsWith("v-") || pideoMoreIdStr.startsWith("V-")))
                    pideoMoreIdStr = pideoMoreIdStr.substring(2);
            }
            if (infoFeed.hashTagVo != null) {
                postid = infoFeed.hashTagVo.hashTagId;
                posttag = infoFeed.hashTagVo.hashTagName;
            }
            switch (type) {
                case 1:
                case 2:
                case 3:
                case 11:

                    // Origin 102 goes to onFeedChildAction with flag 1 for type 11 and 0
                    // otherwise. Origins 100, 101 and 103 go to onFeedLongClick, and any other
                    // origin reaches no listener.
                    if (from == 102) {
                        if (clickListener != null) {
                            clickListener.onFeedChildAction(infoFeed, type == 11 ? 1 : 0, position, type, from);
                        }
                    } else if (from == 101
                            || from == 100
                            || from == 103) {
                        if (clickListener != null) {
                            clickListener.onFeedLongClick(infoFeed, position, type, from);
                        }
                    }
                    // The comment-click report is sent for type 11 whatever the origin.
                    if (type == 11) {
                        reportClick("usr/click/comment/post_card", infoFeed, from, "", BasePersonalDynamicAdapter.Companion.getSourceName(2));
                    }
                    break;
                case 4:

                    // Image taps do nothing unless the test flag was on at construction and a
                    // listener is set.
                    if (abTestEnabled && clickListener != null) {
                        clickListener.onFeedImagesClick(infoFeed, infoFeed.getPictures(), position);
                    }
                    break;

                case 5:
                    // With an empty authorId no profile opens, but the post click is still
                    // reported with uid 0. Origin 101 is reported as "2" and every other origin as
                    // "1".
                    long authorUid = 0;
                    if (!TextUtils.isEmpty(infoFeed.authorId)) {
                        authorUid = Long.parseLong(infoFeed.authorId);
                        PersonalUtil.Companion companion = PersonalUtil.Companion;
                        companion.openPersonalTab(context, authorUid, "DynamicPage", PersonalUtil.FromEnum.FROM_FOLLOW_TAB.ordinal());
                    }

                    PersonalDataReport.Companion.reportPostClick(
                            "usr/click/post_card",
                            authorUid,
                            infoFeed.getContentId(),
                            from == 101 ? "2" : "1",
                            AppProvider.getAppInfo().getLanguage(),
                            pideoMoreIdStr,
                            BasePersonalDynamicAdapter.Companion.getSourceName(2),
                            infoFeed.postSource,
                            postid,
                            infoFeed.tagIdList,
                            ""
                    );
                    break;
                case 6:
                    // Only the tag name is URL-encoded; the id goes in raw. Without hashTagVo both
                    // stay "", so the page opens with empty tag parameters.
                    String postTag = UrlUtil.urlEncode(posttag);
                    String url = UrlUtil.appendCommonParams(Constant.TAG_VIDEO_URL + "?_tagId=" + postid + "&_tagType=12&_title="
                            + postTag + "&_layout=1&_isImgPost=1");

                    WebBrowserActivity.startPage(context, url, "");

                    PersonalDataReport.Companion.reportHashtagInfo(
                            "usr/click/hashtag/post_card",
                            postid,
                            posttag,
                            infoFeed.getContentId(),
                            BasePersonalDynamicAdapter.Companion.getSourceName(2)
                    );
                    break;
                case 7:
                    if (clickListener != null) {
                        clickListener.onFeedChildClick(infoFeed, position, type, from);
                    }

                    break;
                case 10:
                    // Origin 102 shares the profile URL as type 34, and openShareDialog then
                    // appends room parameters to it. Origins 100, 101 and 103 share the
                    // post-detail link as type 35, using an empty id when contentId is null. The
                    // share report goes out for every origin, even when no dialog opens.
                    String contentId = infoFeed.contentId;
                    if (from == 102) {
                        openShareDialog(infoFeed, Constant.USER_PAGER_ANCHOR_URL, 34, from);
                    } else if (from == 101
                            || from == 100
                            || from == 103) {
                        openShareDialog(infoFeed, UrlUtil.appendCommonParams(Constant.POST_DETAIL_LINK + "/" + ((contentId == null) ? "" : contentId) + "?from=" + BasePersonalDynamicAdapter.Companion.getSourceName(2)), 35, from);
                    }
                    reportClick("usr/click/share/post_card", infoFeed, from, "", BasePersonalDynamicAdapter.Companion.getSourceName(2));
                    break;
                case 12:
                    if (clickListener != null) {
                        clickListener.onFeedClick(infoFeed, position, from);
                    }
                    break;
                case 13:
                    //click on ...

                    showMoreDialog(infoFeed, from);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setClickListener(IClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Empties the existing list in place and refreshes all rows; nothing happens if there is no
     * list.
     */
    public void clearData() {
        if (getItems() != null) {
            getItems().clear();
            notifyDataSetChanged();
        }

    }

    /**
     * Appends each entity whose contentId matches no item already in the list, including items
     * added earlier in this call, so duplicates inside a batch are dropped too. Two null
     * contentIds count as equal. Entries that are null or lack an InformationFeedVo never match,
     * so they are always added. For example, with A and B present, adding B, C, C adds one C and
     * calls notifyItemRangeInserted(2, 1). entities must not be null.
     */
    public void addData(List<BusinessInformationFeedVo> entities) {
        List<BusinessInformationFeedVo> itemList = getItems();
        if (itemList == null) {
            itemList = new ArrayList<>();
            setItems(itemList);
        }

        // curCount is the old size and so the index where new rows start.
        int curCount = itemList != null ? itemList.size() : 0;
        int addCount = 0;
        if (!entities.isEmpty()) {
            for (BusinessInformationFeedVo itemEntity : entities) {
                boolean needAdd = true;

                for (BusinessInformationFeedVo itemEntity2 : getItems()) {
                    if (itemEntity != null
                            && itemEntity.getInformationFeedVo() != null
                            && itemEntity2 != null
                            && itemEntity2.getInformationFeedVo() != null
                            && TextUtils.equals(itemEntity.getInformationFeedVo().contentId, itemEntity2.getInformationFeedVo().contentId)) {
                        needAdd = false;
                        break;
                    }
                }
                if (needAdd) {
                    itemList.add(itemEntity);
                    addCount += 1;
                }
            }
        }

        // Nothing is notified when every entity was a duplicate. A list that was empty gets a full
        // refresh instead of a range insert.
        if (addCount > 0) {
            if (curCount > 0) {
                notifyItemRangeInserted(curCount, addCount);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        List<BusinessInformationFeedVo> itemList = getItems();
        if (itemList == null) return 0;
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderView, int position) {
        List<BusinessInformationFeedVo> itemList = getItems();

        // Out-of-range positions bind nothing, so a holder asked for a position the list no longer
        // has stays as it is.
        if (itemList != null && position >= 0 && position < itemList.size() && dynamicHelper != null) {
            BusinessInformationFeedVo feedVoDisplayItem = itemList.get(position);
            dynamicHelper.bindHolder(holderView, position, feedVoDisplayItem, dynamicClick);
        }
    }

    /**
     * Shows a two-entry bottom menu. Entry 0 shares the post the same way as tap type 10, but
     * sends no report; any other entry opens the report page. The dialog is dismissed after a
     * choice or a cancel.
     */
    private void showMoreDialog(InformationFeedVo infoFeed, int from) {
        if (!(context instanceof BaseActivity)) return;
        if (infoFeed == null) return;

        List<String> dataList = new ArrayList<>();
        dataList.add(ResourceUtils.getString5(R.string.user_profile_post_sharepost));
        dataList.add(ResourceUtils.getString5(R.string.report));

        final CommonBottomDialog dialog = new CommonBottomDialog((BaseActivity) context);
        dialog.setItems(dataList);
        dialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemSelected(int position) {
                if (infoFeed == null) return;

                if (position == 0) {
                    String contentId = infoFeed.contentId;
                    if (from == 102) {
                        //open share url
                        openShareDialog(infoFeed,
                                Constant.USER_PAGER_ANCHOR_URL,
                                34, from);
                    } else if (from == 101
                            || from == 100
                            || from == 103) {
                        String url = UrlUtil.appendCommonParams(Constant.POST_DETAIL_LINK + "/" + ((contentId == null) ? "" : contentId) + "?from=" +
                                BasePersonalDynamicAdapter.Companion.getSourceName(2));

                        openShareDialog(infoFeed, url, 35, from);
                    }
                } else {

                    //intent  report
                    long roomId = infoFeed.videoContentVo != null ? infoFeed.videoContentVo.roomId : 0;
                    String reportedUid = (infoFeed.videoContentVo != null && infoFeed.videoContentVo.anchorId > 0)
                            ? String.valueOf(infoFeed.videoContentVo.anchorId) : infoFeed.authorId;

                    new JsUrlBuilder()
                            .startUrlWithCommonParams(Constant.NEW_REPORT)
                            .appendParam("reportedUid", reportedUid)
                            .appendParam("roomId", String.valueOf(roomId))
                            .openWebPage(context, "");
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Builds the share link and data, then adds a ShareDialogFragment to the activity. A null base
     * link falls back to the profile URL. For type 34 with video content, roomId is appended
     * directly to the base, followed by theme (2 at night, 1 by day), language, user, room,
     * content and resource parameters, giving something like base+"55?_theme=1&_lang=...". Other
     * types share the base unchanged.
     */
    private void openShareDialog(InformationFeedVo infoFeed, String baseshareUrl, int toPlant, int from) {
        if (infoFeed == null) {
            return;
        }
        try {
            String shareUrl = (baseshareUrl == null) ? Constant.USER_PAGER_ANCHOR_URL : baseshareUrl;
            ShareDialogFragment fragment;
            fragment = ShareDialogFragment.newInstance(true);
            VideoContentVo videoContentVo = infoFeed.videoContentVo;
            if (fragment != null) {
                String authorId = infoFeed.authorId;

                StringBuilder shareUrlBuilder = new StringBuilder(shareUrl);
                if (toPlant == 34
                        && videoContentVo != null) {
                    shareUrlBuilder.append(videoContentVo.roomId);
                    shareUrlBuilder.append("?_theme=");
                    shareUrlBuilder.append(NightShiftManager.getInstance().isNightMode() ? "2" : "1");
                    shareUrlBuilder.append("&_lang=");
                    shareUrlBuilder.append(LanguageUtil.getSystemLcid());
                    shareUrlBuilder.append("&_udbUserId=");
                    shareUrlBuilder.append(infoFeed.authorId);
                    shareUrlBuilder.append("&_roomId=");
                    shareUrlBuilder.append(videoContentVo.roomId);
                    shareUrlBuilder.append("&_contentId=");
                    shareUrlBuilder.append(infoFeed.contentId);
                    shareUrlBuilder.append("&_resourceid=");
                    shareUrlBuilder.append(videoContentVo.resourceId);
                }
                fragment.setLandscape(false);
                fragment.setShareLink(shareUrlBuilder.toString());
                fragment.setShareContent(infoFeed.authorNickName + " on NimoTV");
                fragment.setShareType(toPlant);
                fragment.setShareDate(new ShareDataFactory().buildFeedShareData(toPlant, infoFeed, shareUrlBuilder.toString()));
                // If authorId is null or not numeric, parsing throws here, so the catch below
                // leaves the dialog unshown and the ShareContentBuilder values unchanged.
                fragment.setPageId(Long.parseLong(infoFeed.authorId));

                // These setters store the source id, anchor name and post origin on
                // ShareContentBuilder's companion object, where the last share overwrites them,
                // rather than on this fragment.
                ShareContentBuilder.Companion.setSourceId(Long.parseLong(infoFeed.authorId));
                ShareContentBuilder.Companion.setAnchorName(infoFeed.authorNickName);
                ShareContentBuilder.Companion.setPostType(from);

                ((BaseActivity) context).addFragmentWithoutId(fragment, ShareDialogFragment.TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends nothing when the feed or its video content is null. Origin 101 is sent as "2", 100 as
     * "1" and every other code as "3". A like key goes to reportPostStatusChange, which also
     * receives from_tab; any other key goes to reportPostClickWithPosition, which does not. A null
     * authorId is reported as 0, and a non-numeric one throws inside the try, so no report is
     * sent.
     */
    public static void reportClick(String key, InformationFeedVo infoFeed, int from, String from_tab, String pagePreviousId) {
        if (infoFeed == null || infoFeed.videoContentVo == null) return;

        try {
            String fromStr = "3";
            switch (from) {
                case 101:
                    fromStr = "2";
                    break;
                case 100:
                    fromStr = "1";
                    break;
            }
            String resourceId = infoFeed.videoContentVo.resourceId;
            String pideoMoreIdStr = resourceId;
            if (resourceId != null && resourceId.length() > 2 && (resourceId.startsWith("v-") || resourceId.startsWith("V-")))
                pideoMoreIdStr = resourceId.substring(2);
            String tagId = "";
            if (infoFeed.hashTagVo != null)
                tagId = infoFeed.hashTagVo.hashTagId;

            long authorUid = 0;
            if (infoFeed.authorId != null)
                authorUid = Long.parseLong(infoFeed.authorId);

            if ("usr/click/like/post_card".equals(key)) {
                PersonalDataReport.Companion.reportPostStatusChange(
                        key,
                        authorUid,
                        infoFeed.contentId,
                        fromStr,
                        AppProvider.getAppInfo().getLanguage(),
                        pideoMoreIdStr,
                        pagePreviousId,
                        infoFeed.postSource,
                        from_tab,
                        tagId,
                        infoFeed.tagIdList,
                        "",
                        0
                );
            } else {
                PersonalDataReport.Companion.reportPostClickWithPosition(
                        key,
                        authorUid,
                        infoFeed.contentId,
                        fromStr,
                        AppProvider.getAppInfo().getLanguage(),
                        pideoMoreIdStr,
                        pagePreviousId,
                        infoFeed.postSource,
                        tagId,
                        infoFeed.tagIdList,
                        "",
                        0
                );
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
