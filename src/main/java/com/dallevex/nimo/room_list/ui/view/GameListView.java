package com.dallevex.nimo.room_list.ui.view;

import com.calnorel.wup.nimo_buss.GameEntity;

import java.util.List;

/**
 * The all-games page: the game list, with a title row before the regional and the global games.
 */
public interface GameListView {

    void showGameList(List<GameEntity> data);

    void showError(int code, String message);
}
