/*
 * Backs the mixed search-results list, whose rows are section titles, streamer cards, game cards
 * and live-room cards, all held in one flat list. updateContent flattens an AllContentBean into
 * that list. getItemViewType and onCreateViewHolder pick a holder by the runtime class of each
 * entry, and onBindViewHolder fills it and wires its click handlers. Clicks open the living room,
 * the category list or a "more" section, and send tracking events. For certified streamers a
 * one-time guide overlay is scheduled after a delay; the open GuideManager is kept in a field so a
 * "search_guide_show" bus message can dismiss it.
 */
package com.dallevex.nimo.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.tagview.TagLayout;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.commons.views.widget.guideView.GuideBuilder;
import com.dallevex.nimo.commons.views.widget.guideView.GuideManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.SearchEvent;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.search.bean.AllContentBean;
import com.dallevex.nimo.repository.search.bean.BaseSearchBean;
import com.dallevex.nimo.repository.search.bean.DecorationSimpleInfoBean;
import com.dallevex.nimo.repository.search.bean.SearchGamesBean;
import com.dallevex.nimo.repository.search.bean.SearchRoomBean;
import com.dallevex.nimo.repository.search.bean.SearchUserBean;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.repository.search.util.SearchSpConfig;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.search.R;
import com.dallevex.nimo.search.SearchUserFragment;
import com.dallevex.nimo.search.adapter.viewholder.GameViewHolder;
import com.dallevex.nimo.search.adapter.viewholder.RoomViewHolder;
import com.dallevex.nimo.search.adapter.viewholder.UserViewHolder;
import com.dallevex.nimo.search.utils.SearchDataReporter;
import com.dallevex.nimo.search.widget.AnchorCertificationArrowComponent;
import com.dallevex.nimo.search.widget.AnchorCertificationBodyComponent;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A single adapter handles both layouts. In SPAN_SINGLE mode each section gets a CateTitle header
 * row; in SPAN_DOUBLE mode only bean rows are added, and room columns are counted from position
 * zero.
 */
public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final String TAG = "ContentAdapter";

	public final static int VIEW_TYPE_TITLE = 1;
	public final static int VIEW_TYPE_USER = 2;
	public final static int VIEW_TYPE_GAME = 3;
	public final static int VIEW_TYPE_ROOM = 4;

	public final static int SPAN_SINGLE = 1;
	public final static int SPAN_DOUBLE = 2;

	/**
	 * The last bean passed to updateContent. It is kept for reference only; binding reads rows
	 * from items.
	 */
	AllContentBean allContent;
	/**
	 * A flat list of rows in section order: games, then anchors, then rooms, with optional
	 * CateTitle headers. Any entry that is not a title, user or game bean is treated as a room by
	 * getItemViewType.
	 */
	public List<BaseSearchBean> items;

	private Context context;

	/**
	 * Chooses whether section titles are inserted and how a room's column is worked out. It can be
	 * changed only through the two-argument constructor.
	 */
	private int displayMode = SPAN_SINGLE;

	/**
	 * A rotating index from 1 to 4, advanced on each streamer bind and reset to 0 by
	 * updateContent. It is handed to the guide body component when the guide is scheduled.
	 */
	private int cycleIndex = 0;
	private float cornerRadius = NiMoApplication.getContext().getResources().getDimension(R.dimen.search_guide_view_corner_radius);
	private int itemMargin = (int)NiMoApplication.getContext().getResources().getDimension(R.dimen.search_list_item_margin);
	private GuideManager guideManager;
	private AnchorCertificationBodyComponent certificationBody;
	/**
	 * Set when a certified streamer is bound. It is cleared only once a guide has actually been
	 * scheduled.
	 */
	private boolean guidePending = false;
	Fragment fragment;
	private int padding16dp;
	/**
	 * Holds four x/y radius pairs. In LTR it rounds the top-left and bottom-right corners; in RTL
	 * it mirrors them to top-right and bottom-left.
	 */
	private float[] cornerRadii;
	private final LayoutInflater inflater;
	/**
	 * The index in items of the first room row in single mode. It is used so that room columns
	 * alternate starting from that row.
	 */
	private int roomStartIndex;

	/**
	 * The context comes from the fragment and is later cast to Activity, so the fragment must be
	 * attached when the adapter is built. The guide-dismiss observer is tied to the fragment's
	 * lifecycle.
	 */
	public ContentAdapter(Fragment fragment) {
		this.fragment = fragment;
		items = new ArrayList<>();
		this.context = fragment.getContext();
		observeGuideShow(fragment);
		inflater = LayoutInflater.from(fragment.getContext());
		padding16dp = DensityUtil.dip2px(context,16);

		if (CommonUtil.isLayoutRtl()) {
			cornerRadii = new float[]{
					//左上角圆角半径,左上角垂直圆角半径, 右上角圆角半径,右上角垂直圆角半径, 右下角圆角半径, 右下角垂直圆角半径,左下角圆角半径,左下角垂直圆角半径
					0, 0, cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius};
		}else{
			cornerRadii = new float[]{
					//左上角圆角半径,左上角垂直圆角半径, 右上角圆角半径,右上角垂直圆角半径, 右下角圆角半径, 右下角垂直圆角半径,左下角圆角半径,左下角垂直圆角半径
					cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius, 0, 0};
		}
	}

	/**
	 * Delegates first, so every field the base constructor sets is ready before the mode is
	 * overridden.
	 */
	public ContentAdapter(Fragment fragment, int displayMode) {
		this(fragment);
		this.displayMode = displayMode;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_TITLE) return new TitleViewHolder(inflater.inflate(R.layout.search_title_item, parent,false));

		if (viewType == VIEW_TYPE_USER) return new UserViewHolder(inflater.inflate(R.layout.search_user_grid_item, parent, false));

		if (viewType == VIEW_TYPE_GAME) return new GameViewHolder(inflater.inflate(R.layout.search_game_item, parent,false));

		// Anything other than a title, user or game type falls through to a room holder. This
		// matches the fallback in getItemViewType.
		return new RoomViewHolder(inflater.inflate(R.layout.search_room_item, parent, false));
	}

	@Override
	public void onBindViewHolder( RecyclerView.ViewHolder holder,
			int position) {
		// Each branch casts the holder to the type that getItemViewType chose for the same entry.
		// Items must therefore not change between a layout pass and its binds.
		BaseSearchBean item = items.get(position);

		if (item instanceof CateTitle) {
			TitleViewHolder titleViewHolder = (TitleViewHolder) holder;

			titleViewHolder.titleText.setText(((CateTitle) item).getTitle());
			// The divider above a title shows for every header except one in the first row.
			if (position != 0) {
				titleViewHolder.decoration.setVisibility(View.VISIBLE);
			} else {
				titleViewHolder.decoration.setVisibility(View.GONE);
			}
			// Both the "more" text and the arrow open the same section. Only the text's visibility
			// is toggled here.
			if (((CateTitle) item).isMore()) {
				titleViewHolder.moreText.setVisibility(View.VISIBLE);
				titleViewHolder.moreText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openMoreSection((CateTitle) item);
					}
				});
				titleViewHolder.arrowIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openMoreSection((CateTitle) item);
					}
				});
			} else {
				titleViewHolder.moreText.setVisibility(View.GONE);
			}
		} else if (item instanceof SearchUserBean) {
			UserViewHolder userViewHolder = (UserViewHolder) holder;
			SearchUserBean user = (SearchUserBean) item;

			userViewHolder.nickname.setText(user.getNickName());

			// Only positive royal levels get a badge. Zero or less shows the plain nickname.
			if (user.getRoyalLevel() > 0) {
				// Caps the level at 5 by writing it back into the bean itself, so the capped value
				// persists for later binds.
				if (user.getRoyalLevel() > 5) {
					user.setRoyalLevel(5);
				}

				// The badge bitmap comes from a shared pool, keyed by level, for example
				// "NobleVIP_3". If it is missing or recycled, the plain nickname is shown instead.
				Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + user.getRoyalLevel());

				if (bitmap == null || bitmap.isRecycled()) {
					userViewHolder.nickname.setText(user.getNickName());
				} else {
					Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmap, padding16dp);
					VerticalImageSpan verticalImageSpan = new VerticalImageSpan(NiMoApplication.getContext(), scaledBitmap, true);
					// The leading "0" is a placeholder character. The image span set over index 0
					// to 1 draws the badge in its place, so the text reads as badge, space,
					// nickname.
					SpannableStringBuilder ssb = new SpannableStringBuilder("0" + " " + user.getNickName());
					ssb.setSpan(verticalImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					userViewHolder.nickname.setText(ssb);
				}
			} else {
				userViewHolder.nickname.setText(user.getNickName());
			}

			// Only the first decoration's icon is shown. An empty list, a null list or a blank URL
			// hides the medal view.
			List<DecorationSimpleInfoBean> medalList = user.getDecorations();

			if (medalList != null && medalList.size() > 0) {

				if (!CommonUtil.isEmpty(medalList.get(0).getIconUrl())) {
					userViewHolder.medalIcon.setVisibility(View.VISIBLE);
					ImageLoadManager.getInstance().with(context).url(medalList.get(0).getIconUrl()).asCircle().into(userViewHolder.medalIcon);
				} else {
					userViewHolder.medalIcon.setVisibility(View.GONE);
				}

			} else {
				userViewHolder.medalIcon.setVisibility(View.GONE);
			}

			userViewHolder.followCount.setText(String.format(ResourceUtils.getString(R.string.fans_count), String.valueOf(user.getFollowers())));

			String lastOnlineGame = user.getLastLiveGame();

			// Uses INVISIBLE instead of GONE, so the row keeps its height even when there is no
			// last game.
			if (lastOnlineGame == null || (lastOnlineGame != null && lastOnlineGame.trim().equals(""))) {
				userViewHolder.lastGame.setVisibility(View.INVISIBLE);
			} else {
				userViewHolder.lastGame.setVisibility(View.VISIBLE);
				userViewHolder.lastGame.setText(lastOnlineGame);
			}

			// A live streamer (status 1) gets the shake view and a 1dp avatar border. Any other
			// value removes both, which also clears state left by a recycled holder.
			if (user.getLiveStatus() == 1 ) {
				userViewHolder.shakeView.setVisibility(View.VISIBLE);
				userViewHolder.avatar.setBorderWidth(DensityUtil.dip2px(context, 1));
			} else {
				userViewHolder.shakeView.setVisibility(View.GONE);
				userViewHolder.avatar.setBorderWidth(0);
			}

			userViewHolder.avatar.loadAvatar(user.getAvatarUrl(), user.getDynamicAvatarBoxUrl());

			// Playback takes precedence over live. A user who has both isPlayback > 0 and
			// liveStatus > 0 is reported as status 2, "replay".
			int status = 0;
			if (user.isPlayback() > 0) {
				status = 2;
			} else if (user.getLiveStatus() > 0) {
				status = 1;
			}

			// An exposure event is sent on every bind, so scrolling the same card back into view
			// reports it again. Exposure passes streamer id 0; only the click passes the real id.
			reportStreamerEvent(status, 0, false);

			int finalStatus = status;

			// The status is copied into a final local so the click listener reports the same
			// status that was computed at bind time.
			userViewHolder.root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openRoom(user.getUserId(), user.getUdbUserId(), user.getRoomType(), "search_streamer", user.getBusinessType(),user.getTemplateType(),user.getmStreamPkg());
					reportStreamerEvent(finalStatus,((SearchUserBean) item).getUdbUserId(),true);
					SearchDataReporter.reportResultClick("streamer", "" + ((SearchUserBean) item).getUdbUserId(), SearchManager.getInstance().getKeyword(), SearchManager.getInstance().getSearchId());
					if (user.getAuthed() == 1) {
						DataTrackerManager.getInstance().onEvent("search_bigstreamer_click", null);
					}
				}
			});
			// Certified users (authed == 1) show the identifier icon and arm the guide. Every such
			// bind also sends a containment event.
			if (user.getAuthed() == 1) {
				userViewHolder.identifierIcon.setVisibility(View.VISIBLE);
				guidePending = true;
				DataTrackerManager.getInstance().onEvent("search_contain_bigstreamer", null);
			} else {
				userViewHolder.identifierIcon.setVisibility(View.GONE);
			}

			// Cycles 1, 2, 3, 4, 1. For example, after a reset to 0 the first streamer bind gives
			// 1, and the fifth gives 1 again.
			cycleIndex = cycleIndex % 4 + 1;

			// the certification guide is shown only once
			if (guidePending && !SearchSpConfig.isAnchorGuideShown()) {
				// The shown flag is written before the delay, not after the guide appears, so
				// binds during the 700 ms wait already see it set.
				SharedPreferenceManager.putBoolean("anchor_identifier_record","anchor_identifier_guide",true);
				guidePending = false;
				int showIndex = cycleIndex;
				View anchorView = userViewHolder.itemView;
				// Waits 700 ms and then delivers on the main thread, because showGuide attaches
				// views to the activity.
				Observable.timer(700, TimeUnit.MILLISECONDS).
						observeOn(AndroidSchedulers.mainThread()).
						subscribe(new Consumer<Long>() {
							@Override
							public void accept(Long aLong) throws Exception {
								// When the timer fires, the fragment may be gone. If so, the flag
								// is set back to false so the guide can be tried again later.
								if (fragment.isAdded() && !((Activity) context).isFinishing()) {
									showGuide(anchorView, showIndex);
								} else {
									SharedPreferenceManager.putBoolean("anchor_identifier_record","anchor_identifier_guide",false);
								}
							}
						});
			}

		} else if (item instanceof SearchGamesBean) {

			GameViewHolder gameHolder = (GameViewHolder) holder;
			gameHolder.gameName.setText(((SearchGamesBean) item).getName());
			ImageLoadManager.getInstance().with(context)
					.rectRoundCorner((int)NiMoApplication.getContext().getResources().getDimension(R.dimen.search_guide_view_corner_radius))
					.placeHolder(R.drawable.search_common_loading_bgd)
					.url(((SearchGamesBean) item).getAppLogo()).into(gameHolder.categoryIcon);

			gameHolder.container.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DataTrackerManager.getInstance().onEvent("search_game_click", null);
					Map<String, String> map = new HashMap<>();
					SearchDataReporter.reportResultClick("game", "" + ((SearchGamesBean) item).getgameId(), SearchManager.getInstance().getKeyword(), SearchManager.getInstance().getSearchId());
					Bundle bundle = new Bundle();
					bundle.putString("categoryId", String.valueOf(((SearchGamesBean) item).getgameId()));
					bundle.putInt("from", 1);
					bundle.putString("gameName", ((SearchGamesBean) item).getName());
					bundle.putInt("businessType", ((SearchGamesBean) item).getBusinessType());
					bundle.putParcelableArrayList("subGameItemList", ((SearchGamesBean) item).getSubGameItemList());
					PageFly.start(context, "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);
				}
			});
		} else if (item instanceof SearchRoomBean) {
			int column = 0;

			// In double mode column = position % 2, since there are no title rows. In single mode
			// it counts from roomStartIndex, so the first room is always column 0.
			if (displayMode == SPAN_DOUBLE) {
				column = position % 2;
			} else {
				column = (position - roomStartIndex) % 2;
			}

			RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

			// Column 0 gets half the gap on its end side and column 1 on its start side, flipped
			// for RTL. With itemMargin 16, each side gets 8 and the columns sit 16 apart; an odd
			// margin loses a pixel to integer division.
			if (column == 0) {
				if (!CommonUtil.isLayoutRtl()) {
					lp.setMargins(0, 0, itemMargin / 2, itemMargin);
				} else {
					lp.setMargins(itemMargin / 2, 0, 0, itemMargin);
				}
			} else {
				if (!CommonUtil.isLayoutRtl()) {
					lp.setMargins(itemMargin / 2, 0, 0, itemMargin);
				} else {
					lp.setMargins(0,0,itemMargin / 2, itemMargin);
				}
			}

			RoomViewHolder roomHolder = (RoomViewHolder) holder;
			roomHolder.rootName.setText(((SearchRoomBean) item).getRoomTheme());
			roomHolder.typeLabel.setText(((SearchRoomBean) item).getRoomTypeStr());

			// The superscript tag is rounded only on the corners that face into the card. Those
			// corners are swapped for RTL.
			if (!TextUtils.isEmpty(((SearchRoomBean) item).getSuperscriptText())) {
				roomHolder.contentTag.setVisibility(View.VISIBLE);
				roomHolder.contentTag.setContentText(((SearchRoomBean) item).getSuperscriptText());
				if (!CommonUtil.isLayoutRtl()) {
					roomHolder.contentTag.setCornerRadii(0, cornerRadius, 0, cornerRadius);
				} else {
					roomHolder.contentTag.setCornerRadii(cornerRadius, 0, cornerRadius, 0);
				}
			} else {
				roomHolder.contentTag.setVisibility(View.GONE);
			}

			roomHolder.viewerCount.setText(String.valueOf(((SearchRoomBean) item).getPopularity()));
			roomHolder.anchorName.setText(((SearchRoomBean) item).getAnchorName());

			// The same drawable serves as the placeholder and the error image, so a failed
			// screenshot looks like one that is still loading.
			ImageLoadManager.getInstance().with(context).placeHolder(R.drawable.search_bgd_placeholder_root).
					error(R.drawable.search_bgd_placeholder_root).url(((SearchRoomBean) item).getScreenShowUrl()).
					into(roomHolder.screenshot);

			roomHolder.container.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DataTrackerManager.getInstance().onEvent("search_live_click", null);
					Map<String, String> map = new HashMap<>();
					SearchDataReporter.reportResultClick("liveroom", "" + ((SearchRoomBean) item).getAnchorId(), SearchManager.getInstance().getKeyword(), SearchManager.getInstance().getSearchId());
					reportRoomTags((SearchRoomBean) item);
					openLivingRoom(((SearchRoomBean) item).getRoomId(), ((SearchRoomBean) item).getAnchorId(), ((SearchRoomBean) item).getRoomType(), "search_live",
							((SearchRoomBean) item).getScreenShowUrl(),((SearchRoomBean) item).getBusinessType(),((SearchRoomBean) item).getTemplateType(),((SearchRoomBean) item).getmStreamPkg());
				}
			});

			roomHolder.language.setText(((SearchRoomBean) item).getLcidText());

			// With labels, the tag row is filled and each tag opens the category list filtered by
			// that label, using the room type as the category. Without labels the row is hidden
			// but keeps its space.
			if (((SearchRoomBean) item).getAnchorLabels() != null && ((SearchRoomBean) item).getAnchorLabels().size() > 0) {
				roomHolder.tagLayout.setVisibility(View.VISIBLE);
				roomHolder.tagLayout.setMultiTagAndContent(((SearchRoomBean) item).getAnchorLabels());
				roomHolder.tagLayout.setListener(new TagLayout.ClickListener() {
					@Override
					public void onTagClick(AnchorLabelBean anchorLabel) {
						Map<String, String> map = new HashMap<>();
						map.put("tag_id", String.valueOf(anchorLabel.getLabelId()));
						map.put("page", "search");
						DataTrackerManager.getInstance().onEvent("usr/click/tag/null", map);

						SearchRoomBean roomBean = (SearchRoomBean) item;

						Bundle bundle = new Bundle();
						bundle.putString("categoryId", String.valueOf(roomBean.getRoomType()));
						bundle.putInt("from",6);
						bundle.putString("gameName", roomBean.getRoomTypeStr());
						bundle.putInt("businessType", roomBean.getBusinessType());
						bundle.putSerializable("anchorLabel", anchorLabel);
						PageFly.start(context, "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);
					}
				});
			}else{
				roomHolder.tagLayout.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * A synthetic header row that updateContent inserts only in single mode. Its type records
	 * which section it heads, so openMoreSection can route the "more" click.
	 */
	private class CateTitle extends BaseSearchBean {
		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public boolean isMore() {
			return more;
		}

		public void setMore(boolean more) {
			this.more = more;
		}

		int type;

		public CateTitle(String title) {
			this.title = title;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		String title;
		boolean more;
	}

	/**
	 * Caches the four title-row views once per inflated layout so binds need no lookups.
	 */
	public static class TitleViewHolder extends RecyclerView.ViewHolder {
		TextView titleText;
		TextView moreText;
		ImageView arrowIcon;
		View decoration;

		public TitleViewHolder( View itemView) {
			super(itemView);
			titleText = itemView.findViewById(R.id.tv_title);
			moreText = itemView.findViewById(R.id.tv_more);
			arrowIcon = itemView.findViewById(R.id.iv_right_arrow);
			decoration = itemView.findViewById(R.id.view_item_decoration);
		}
	}

	/**
	 * Reports a room click. status is "1" when the room has labels, otherwise "0". tag_type joins
	 * only positive label types; labels with types [2, 0, 5] give "2,5", and the key is left out
	 * when none are positive.
	 */
	private void reportRoomTags(SearchRoomBean roomBean) {
		Map<String, String> map = new HashMap<>();
		if (roomBean.getAnchorLabels() != null && roomBean.getAnchorLabels().size() > 0) {
			map.put("status", "1");
			StringBuilder tagType = new StringBuilder();
			for (int i = 0; i < roomBean.getAnchorLabels().size(); i++) {
				AnchorLabelBean roomTag = roomBean.getAnchorLabels().get(i);
				if (roomTag.getAnchorLabelType() > 0) {
					if (tagType.length() > 0) {
						tagType.append(",");
					}
					tagType.append(roomTag.getAnchorLabelType());
				}
			}
			if (tagType.length() > 0) {
				map.put("tag_type", tagType.toString());
			}
		} else {
			map.put("status", "0");
		}
		map.put("game_id", String.valueOf(roomBean.getRoomType()));
		map.put("from", "3");

		DataTrackerManager.getInstance().onEvent("usr/click/liveroom/all", map);
	}

	@Override
	public int getItemCount() {
		return dataSize();
	}

	@Override
	public int getItemViewType(int position) {
		BaseSearchBean bean = items.get(position);
		if (bean instanceof CateTitle) {
			return VIEW_TYPE_TITLE;
		}

		if (bean instanceof SearchUserBean) {
			return VIEW_TYPE_USER;
		}

		if (bean instanceof SearchGamesBean) {
			return VIEW_TYPE_GAME;
		}

		return VIEW_TYPE_ROOM;
	}

	/**
	 * Guards against a null list, although the constructor always creates one.
	 */
	private int dataSize() {
		return items != null ? items.size() : 0;
	}

	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}

	public void setContent(AllContentBean allCategoryBean) {
		updateContent(allCategoryBean, false);
	}

	/**
	 * Requires a non-null bean. A fresh load clears the list, while load-more appends. In single
	 * mode an appended page adds its own headers again for each non-empty section, so the same
	 * title can appear more than once.
	 */
	public void updateContent(AllContentBean allCategoryBean, boolean isLoadMore) {
		this.allContent = allCategoryBean;

		if (!isLoadMore) {
			items.clear();
		}

		if (allCategoryBean.getGames() != null &&  allCategoryBean.getGames().size() > 0) {
			if (displayMode == SPAN_SINGLE) {
				CateTitle title = new CateTitle(ResourceUtils.getString(R.string.search_games));
				title.setMore(allCategoryBean.isMoreGames());
				title.setType(VIEW_TYPE_GAME);
				items.add(title);
			}

			items.addAll(allCategoryBean.getGames());
		}

		if (allCategoryBean.getAnchors() != null && allCategoryBean.getAnchors().size() > 0) {
			if (displayMode == SPAN_SINGLE) {
				CateTitle title = new CateTitle(ResourceUtils.getString(R.string.search_anchors));
				title.setMore(allCategoryBean.isMoreAnchors());
				title.setType(VIEW_TYPE_USER);
				items.add(title);
			}

			items.addAll(allCategoryBean.getAnchors());
		}

		// Points one past the current end because, in single mode, the room title is added at
		// items.size(). For example, 3 games plus a title and 2 anchors plus a title give 7, with
		// the room title at 7 and the first room at 8.
		roomStartIndex = items.size() + 1;

		if (allCategoryBean.getRooms() != null && allCategoryBean.getRooms().size() > 0) {
			if (displayMode == SPAN_SINGLE) {
				CateTitle title = new CateTitle(ResourceUtils.getString(R.string.search_rooms));
				title.setMore(allCategoryBean.isMoreRooms());
				title.setType(VIEW_TYPE_ROOM);
				items.add(title);
			}

			items.addAll(allCategoryBean.getRooms());
		}

		// Restarts the guide index for the new data, and triggers a full rebind because rows may
		// have been removed.
		cycleIndex = 0 ;
		notifyDataSetChanged();
	}

	/**
	 * Streamer rows have no cover image, so a null loading picture is passed on.
	 */
	private void openRoom(long roomId, long anchorId, long roomType, String path, int businessType,int templateType,String mStreamPkg) {
		openLivingRoom(roomId, anchorId, roomType, path, null,businessType,templateType,mStreamPkg);
	}

	/**
	 * Builds both a RoomBean and an Intent carrying the same ids and types. Both are handed to the
	 * floating-video helper, which decides how the living room is opened.
	 */
	private void openLivingRoom(long roomId, long anchorId, long roomType, String path, String coverUrl,int businessType,int templateType,String mStreamPkg) {
		RoomBean roomBean = new RoomBean();
		roomBean.setRoomType(roomType);
		roomBean.setTemplateType(templateType);
		roomBean.setBusinessType(businessType);
		roomBean.setId(roomId);
		roomBean.setAnchorId(anchorId);
		roomBean.setmStreamPkg(mStreamPkg);
		Intent intent = new Intent();
		intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
		Bundle bundle = new Bundle();
		bundle.putString("from", path);
		bundle.putLong("roomId", roomId);
		bundle.putLong("anchorId", anchorId);
		bundle.putInt("businessType", businessType);
		bundle.putInt("templateType", templateType);
		bundle.putString("loading_pic_url", coverUrl);
		bundle.putLong("room_type_list", roomType);
		intent.putExtras(bundle);
		LivingFloatingVideoUtil.gotoLivingRoomWithBean(context, intent, roomBean);
	}

	/**
	 * Listens for the lifetime of the fragment. A false value posted on "search_guide_show"
	 * dismisses the guide currently kept in guideManager, if one was ever created.
	 */
	private void observeGuideShow(Fragment fragment) {
		NiMoMessageBus.getInstance().with("search_guide_show",Boolean.class).observe(fragment, new Observer<Boolean>() {
			@Override
			public void onChanged(@Nullable Boolean isShow) {
				if (isShow != null && !isShow && guideManager != null) {
					guideManager.dismiss(2);
				}
			}
		});
	}

	/**
	 * @param status streamer直播状态： 1 直播， 2 回放， 0 休息
	 * @param streamerId streamerId
	 * @param isClick 是否点击或曝光
	 */
	private void reportStreamerEvent(int status, long streamerId, boolean isClick) {
		// Maps 1 to "live", 2 to "replay", and 0 or any other value to "no_live". The click flag
		// chooses the event id and whether the streamer id is included.
		String statusStr = "no_live";
		switch (status) {
			case 1 :
				statusStr = "live";
				break;
			case 2 :
				statusStr = "replay";
				break;
			case 0 :
				statusStr = "no_live";
				break;
		}
		String eventId = "";
		Map map = new HashMap<>();
		if (isClick) {
			map.put("streamerid", String.valueOf(streamerId));
			eventId = "search_streamer_click";
		}else {
			eventId = "search_streamer_show";
		}
		map.put("status",statusStr);
		DataTrackerManager.getInstance().onEvent(eventId, map);
		LogUtil.info(TAG, "reportParams eventId:%s status:%s",eventId,statusStr);
	}

	/**
	 * The guide's shown and dismissed callbacks post true and false on the same bus channel that
	 * observeGuideShow listens to. The manager is stored in a field so that listener can close it.
	 */
	private void showGuide(View view, int cycleIndex) {
		if (view == null) {
			return;
		}

		GuideBuilder builder = new GuideBuilder();
		builder.setTargetView(view)
				.setAlpha(128)
				.setHighTargetCorner(5)
				.setHighTargetPaddingLeft(10)
				.setHighTargetPaddingRight(12)
				.setTargetViewId(view.getId())
				.setOverlayTarget(false)
				.setOutsideTouchable(false)
				.setAutoDismiss(true)
				.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

					@Override
					public void onShown() {
						NiMoMessageBus.getInstance().with("search_guide_show",Boolean.class).setValue(true);
					}

					@Override
					public void onDismiss(int way) {
						NiMoMessageBus.getInstance().with("search_guide_show",Boolean.class).setValue(false);
					}
				});

		// The body component receives the cycle index taken when the guide was scheduled, not the
		// adapter's current value.
		certificationBody = new AnchorCertificationBodyComponent();
		certificationBody.setIndex(cycleIndex);
		builder.addComponent(certificationBody);

		builder.addComponent(new AnchorCertificationArrowComponent());

		guideManager = builder.createGuide();
		guideManager.setShouldCheckLocInWindow(false);
		guideManager.show((Activity) context);
	}

	/**
	 * Maps the title's section type to a target tag, logs the matching "all" click, and posts a
	 * SearchEvent naming it. Any type other than game or user is routed to the room section.
	 */
	private void openMoreSection(CateTitle item) {
		String fragment = "";
		if (item.getType() == VIEW_TYPE_GAME) {
			DataTrackerManager.getInstance().onEvent("search_game_all_click", null);
			fragment = "SearchGamesFragment";
		} else if (item.getType() == VIEW_TYPE_USER) {
			DataTrackerManager.getInstance().onEvent("search_streamer_all_click", null);
			fragment = SearchUserFragment.TAG;
		} else {
			DataTrackerManager.getInstance().onEvent("search_live_all_click", null);
			fragment = "SearchRoomFragment";
		}

		if (!fragment.equals("")) {
			EventBusManager.post(new SearchEvent(3000,fragment));
		}
	}

}
