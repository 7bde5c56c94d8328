/*
 * Shows game-region articles as cards with a cover screenshot, title, relative publish time and a
 * rounded name label. Tapping a card opens it in WebBrowserActivity, with the article id appended
 * to Constant.GAME_ARTICLE_URL. Items come from the public articles list set through setArticles,
 * and the item count follows that list.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.TimePersonalityUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.repository.home.bean.Article;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import java.util.List;

public class ArticleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds only the most recently inflated item view; each onCreateViewHolder overwrites it.
     */
    private View inflatedView;
    /**
     * Chosen once in the constructor from the layout direction and not read again afterwards.
     */
    private float[] cornerRadii;
    public List<Article> articles;

    public ArticleViewAdapter(Context context) {
        this.context = context;
        float cornerRadius = NiMoApplication.getContext().getResources().getDimension(R.dimen.x6);
        // 从右到左布局时圆角左右对调
        if (CommonUtil.isRtl()) {
            cornerRadii = new float[]{0, 0, cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius};
        } else {
            cornerRadii = new float[]{cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius, 0, 0};
        }
    }

    /**
     * Null or empty input is ignored, so the previous articles stay shown and no refresh is sent;
     * any other list replaces the field and refreshes all rows.
     */
    public void setArticles(List<Article> articles) {
        if (articles != null && articles.size() > 0) {
            this.articles = articles;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.game_region_article_item_layout, null);
        return new articleViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (articles == null || articles.size() == 0) return;
        Article article = articles.get(position);
        articleViewHolder articleHolder = (articleViewHolder) holder;
        articleHolder.titleView.setText(article.getTitle());
        articleHolder.timeView.setText(TimePersonalityUtil.formatRelativeTime(article.getPublishTime()) + "");
        // With an empty screenshot the cover is not loaded and the holder's previous image is
        // cleared.
        if (!CommonUtil.isEmpty(article.getShowScreenshots())) {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(article.getShowScreenshots()).into(articleHolder.coverView);
        } else {
            articleHolder.coverView.setImageDrawable(null);
        }
        // The name label is given the rounded shape from cornerRadii in the c_FF18162B color from
        // the adapter's context.
        CommonUtil.setRoundBackground(articleHolder.nameView, cornerRadii, context.getResources().getColor(R.color.c_FF18162B));
        articleHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page URL is Constant.GAME_ARTICLE_URL followed by the article id in decimal;
                // id 42 gives that prefix plus 42.
                WebBrowserActivity.startPage(context, Constant.GAME_ARTICLE_URL + String.valueOf(article.getId()), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setArticles first receives a non-empty list.
        return articles != null ? articles.size() : 0;
    }

    public static class articleViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView nameView;
        public TextView timeView;
        public TextView titleView;

        public articleViewHolder(View view) {
            super(view);
            coverView = (ImageView) view.findViewById(R.id.game_cover);
            titleView = (TextView) view.findViewById(R.id.tv_game_region_title);
            timeView = (TextView) view.findViewById(R.id.tv_game_play_time);
            nameView = (TextView) view.findViewById(R.id.game_article_name);
        }
    }
}
