/*
 * Holds the views of one game row in the search results, looked up once from the item layout: the
 * row container, the game name and the category icon.
 */
package com.dallevex.nimo.search.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.search.R;

public class GameViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView gameName;
    public ImageView categoryIcon;

    public GameViewHolder(View itemView) {
        super(itemView);
        gameName = itemView.findViewById(R.id.tv_game_name);
        categoryIcon = itemView.findViewById(R.id.iv_game_category);
        container = itemView.findViewById(R.id.lly_search_game);
    }
}
