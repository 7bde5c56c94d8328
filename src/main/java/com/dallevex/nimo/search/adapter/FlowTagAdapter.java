/*
 * Shows search keyword tags in one of two modes fixed at construction: saved search history or the
 * ranked hot-search list. The mode chooses the layout and holder in onCreateViewHolder, the list
 * read in onBindViewHolder and getItemCount, and the tracking sent by search. History rows run a
 * search for their word when tapped. Hot rows are numbered, marked when live and report a show
 * event on each bind. Tapping a hot row opens a web page, a living room or a search, depending on
 * the item's type. setHistory and setHotList load the data and refresh the whole list.
 */
package com.dallevex.nimo.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.search.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.tafsearchuimodel.SearchHotVo;

import huya.com.libdatabase.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HISTORY = 1;
    public static final int TYPE_HOT = 2;

    /**
     * 1 历史搜索Tag 列表
     * 2 热门搜索Tag 列表
     */
    private int type = 0;

    /**
     * Set only through setHistory. It stays null until then, which getItemCount treats as empty.
     */
    private List<SearchHistoryBean> historyList;
    /**
     * Created only in hot mode, so setHotList expects an adapter built with TYPE_HOT.
     */
    private ArrayList<SearchHotVo> hotList;
    private Context context;

    public FlowTagAdapter(Context context, int type) {
        this.context = context;
        // Any type other than TYPE_HISTORY takes the hot path in every branch below.
        this.type = type;
        if (type == TYPE_HOT) {
            hotList = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (type == TYPE_HISTORY) {
            View view = LayoutInflater.from(context).inflate(R.layout.search_history_item_layout, null, false);
            return new TagHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.search_hot_item_layout, null, false);
            return new HotTagHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (type == TYPE_HISTORY) {
            final SearchHistoryBean item = historyList.get(position);
            TagHolder tagHolder = (TagHolder) holder;
            final TextView tagView = tagHolder.tagView;
            tagView.setText(item.getWord());
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Searches with the text currently on the tag, which is the history word set
                    // just above.
                    search(tagView.getText().toString());
                }
            });
        } else {
            final SearchHotVo item = hotList.get(position);
            final HotTagHolder tagHolder = (HotTagHolder) holder;
            tagHolder.titleView.setText(item.word);
            // Ranks are shown one-based: position 0 shows 1. Positions 0, 1 and 2 each get their
            // own highlighted background, and later ones share a plain one. Every branch sets a
            // background because holders are reused.
            tagHolder.numberView.setText(String.valueOf(position + 1));
            if (position == 0) {
                tagHolder.numberView.setBackgroundResource(R.drawable.search_hot1_bg);
            } else if (position == 1) {
                tagHolder.numberView.setBackgroundResource(R.drawable.search_hot2_bg);
            } else if (position == 2) {
                tagHolder.numberView.setBackgroundResource(R.drawable.search_hot3_bg);
            } else {
                tagHolder.numberView.setBackgroundResource(R.drawable.search_hot_bg);
            }

            // Only liveStatus 1 shows the live icon. The else branch clears it from a reused
            // holder.
            if (item.liveStatus == 1) {
                tagHolder.liveIcon.setVisibility(View.VISIBLE);
            } else {
                tagHolder.liveIcon.setVisibility(View.GONE);
            }

            tagHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, String> params = new HashMap<>();
                    // Item type 1 opens its url in the in-app browser. Type 2 opens the living
                    // room by user and udb ids after the confirm step. Any other type runs a
                    // normal search for the title. linktype records which path ran.
                    if (item.type == 1) {
                        WebBrowserActivity.startPage(context, item.getUrl(), "");
                        params.put("linktype", "h5");
                    } else if (item.type == 2) {
                        Intent intent = new Intent();
                        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "search_hot");
                        bundle.putLong("roomId", item.getUserId());
                        bundle.putLong("anchorId", item.getUdbUserId());
                        intent.putExtras(bundle);
                        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(context, intent);
                        params.put("linktype", "room");
                    } else {
                        search(tagHolder.titleView.getText().toString());
                        params.put("linktype", "result");
                    }
                    params.put("query", item.getWord());
                    params.put("name", item.getWord());
                    // Position here is zero-based, one less than the rank number on screen.
                    params.put("position", String.valueOf(position));
                    DataTrackerManager.getInstance().onEvent("search_hot_click", params);
                }
            });
            // A show event is sent on every bind, with the same linktype mapping the tap uses but
            // without the name field.
            Map<String, String> params = new HashMap<>();
            params.put("query", item.getWord());
            params.put("position", String.valueOf(position));
            if (item.type == 1) {
                params.put("linktype", "h5");
            } else if (item.type == 2) {
                params.put("linktype", "room");
            } else {
                params.put("linktype", "result");
            }
            DataTrackerManager.getInstance().onEvent("sys/show/search/hot", params);
        }

    }


    @Override
    public int getItemCount() {
        // Counts whichever list the mode uses. A list that was never set counts as zero.
        if (type == TYPE_HISTORY) {
            return historyList != null ? historyList.size() : 0;
        } else {
            return hotList != null ? hotList.size() : 0;
        }
    }

    class TagHolder extends RecyclerView.ViewHolder {

        private TextView tagView;

        public TagHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag);
        }
    }

    class HotTagHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView numberView;
        ImageView liveIcon;

        public HotTagHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_tag);
            numberView = itemView.findViewById(R.id.txt_tag_num);
            liveIcon = itemView.findViewById(R.id.imv_living);
        }
    }


    /**
     * Stores the word as the SearchManager keyword and sets the source type: 2 for history, 1 for
     * hot. It then sends tracking events. No results are fetched in this method.
     */
    public void search(String word) {
        SearchManager.getInstance().setKeyword(word);
        if (type == TYPE_HISTORY) {
            SearchManager.getInstance().setSourceType(2);
            Map<String, String> params = new HashMap<>();
            params.put("type", "history");
            params.put("apptype", "1");
            params.put("applang", LanguageUtil.getAppLanguage());
            params.put("contentlang", RegionProvider.getContentLanguage());
            params.put("searchword", word);
            params.put("source", "0");
            params.put("deviceid", com.dallevex.nimo.utils.CommonViewUtil.getDeviceId(NiMoApplication.getContext()));
            // uid stays "0" when no user info is available. Otherwise it is the logged-in user's
            // udb id.
            String uid = "0";
            if (UserMgr.getInstance().getUserInfo() != null) {
                uid = "" + String.valueOf(UserMgr.getInstance().getUserInfo().udbUserId);
            }
            params.put("uid", uid);
            DataTrackerManager.getInstance().onEvent("usr/click/home/search", params);
        } else {
            // Hot searches first send search_have_method. They then send the same home search
            // event as history, but with source 1 instead of 0, and its type field still reads
            // history.
            SearchManager.getInstance().setSourceType(1);
            Map<String, String> params = new HashMap<>();
            params.put("type", "hot");
            params.put("query", word);
            DataTrackerManager.getInstance().onEvent("search_have_method", params);
            Map<String, String> params2 = new HashMap<>();
            params2.put("type", "history");
            params2.put("apptype", "1");
            params2.put("applang", LanguageUtil.getAppLanguage());
            params2.put("contentlang", RegionProvider.getContentLanguage());
            params2.put("searchword", word);
            params2.put("source", "1");
            params2.put("deviceid", com.dallevex.nimo.utils.CommonViewUtil.getDeviceId(NiMoApplication.getContext()));
            String uid = "0";
            if (UserMgr.getInstance().getUserInfo() != null) {
                uid = "" + String.valueOf(UserMgr.getInstance().getUserInfo().udbUserId);
            }
            params2.put("uid", uid);
            DataTrackerManager.getInstance().onEvent("usr/click/home/search", params2);
        }
    }

    public void setHistory(List<SearchHistoryBean> history) {
        this.historyList = history;
        notifyDataSetChanged();
    }

    public void setHotList(ArrayList<SearchHotVo> hotList) {
        // Copies the items into the adapter's own list, so later changes to the caller's list
        // don't reach the rows.
        this.hotList.clear();
        this.hotList.addAll(hotList);
        // A leading item of type 3 is dropped, so ranking starts at the next item. For example,
        // types [3, 1, 0] show as ranks 1 and 2 for the last two. Only the first item is checked.
        if (!this.hotList.isEmpty() && this.hotList.get(0).type == 3) {
            this.hotList.remove(0);
        }
        notifyDataSetChanged();
    }
}
