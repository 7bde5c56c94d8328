/*
 * Builds a category request from the common base params and a numeric language id, then subscribes
 * to the data helper's observable. It passes the flattened list, or the error message, to the view
 * while one is attached, and registers the subscription through addDisposable. toList and addPart
 * are static and touch no presenter state.
 */
package com.dallevex.nimo.room_list.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.repository.room_list.model.GameListDataHelper;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.room_list.ui.view.GameListView;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.nimo_buss.GameCategoryListParam;
import com.calnorel.wup.nimo_buss.GameCategoryListView;
import com.calnorel.wup.nimo_buss.GameEntity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the game categories and hands the view one list: a title row and the games of the
 * user's region, then a title row and the global games. A part without games gets no title.
 */
public class GameListPresenter extends AbsBasePresenter<GameListView> {

    /**
     * Error code passed to the view when the request fails before any answer.
     */
    public static final int CODE_REQUEST_FAILED = -1;

    private final GameListDataHelper dataHelper = new GameListDataHelper();

    public void loadGameList() {
        GameCategoryListParam param = new GameCategoryListParam();
        param.setBaseParam(RepositoryUtil.buildBaseParam());
        try {
            // parseInt throws NumberFormatException for both a null and a non-numeric system lcid,
            // and either case falls back to English. LCID_ENGLISH must parse as an int, because a
            // failure there is not caught.
            param.setLcid(Integer.parseInt(LanguageUtil.getSystemLcid()));
        } catch (NumberFormatException e) {
            param.setLcid(Integer.parseInt(LanguageUtil.LCID_ENGLISH));
        }
        addDisposable(dataHelper.getGameCategoryList(param).subscribe(new Consumer<GameCategoryListView>() {
            @Override
            public void accept(GameCategoryListView view) {
                // The answer can arrive after the view detaches, and this check then drops it.
                if (getView() != null) {
                    getView().showGameList(toList(view));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (getView() != null) {
                    // getMessage may be null, and it is passed on unchanged.
                    getView().showError(CODE_REQUEST_FAILED, throwable.getMessage());
                }
            }
        }));
    }

    static List<GameEntity> toList(GameCategoryListView view) {
        List<GameEntity> list = new ArrayList<>();
        // A null answer still yields showGameList with an empty list, not an error.
        if (view == null) {
            return list;
        }
        // National games come first. For example, 2 national and 3 global games give 7 entries: a
        // title, 2 games, a title, then 3 games.
        addPart(list, view.getNationalHotGameList(), false);
        addPart(list, view.getGlobalGameList(), true);
        return list;
    }

    private static void addPart(List<GameEntity> list, List<GameEntity> games, boolean global) {
        if (games == null || games.isEmpty()) {
            return;
        }
        // The entry built from the flag alone serves as the part's title row.
        list.add(new GameEntity(global));
        for (GameEntity game : games) {
            // This mutates the answer's own entities, so the view's list shares those objects with
            // the answer.
            game.setGlobal(global);
            list.add(game);
        }
    }
}
