/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the requests of a game category's page
 * (CategoriesListActivity) that the stand-in of the app's servers answers. Not the app's code; it
 * runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.GameCategoryListParam;
import com.calnorel.wup.nimo_buss.GameCategoryListView;
import com.calnorel.wup.nimo_buss.GameEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All games and a game category's page, from the data folder's rooms, categories, labels.json (id, name, rooms)
 * and gameregions.json (gameId, countries: the countries where the game has a region page):
 * <ul>
 * <li>WUP nimojavaui.gameCategoryList: the games of categories.json by their sort, those with a
 * live room now as the hot games, then all of them as the global games, each with the viewers of
 * its live rooms;</li>
 * <li>HTTP POST /oversea/live/api/v1/label/labelListForApp/{gameType}/{language}/{lcId}/{country}/{labelId}/{keyType}:
 * the game's label bar: first its default label (id 0: all its rooms, named for the game), then
 * each label of labels.json that a live room of the game carries, in the file's order;</li>
 * <li>HTTP POST /oversea/live/api/v1/gameregion/checkGameRegionStatus ({gameId, countryCode}):
 * status 1 when the game has a region page in that country, else 0.</li>
 * <li>HTTP POST /oversea/live/api/v3/game/gameById/{gameId}/{keyType} (a link to a game): the game of
 * categories.json, its id and name; 400 for an id it does not have.</li>
 * </ul>
 */
final class CategoryRequests {

    /** The level of a first-level label (one without sub-labels) and the type of a plain one. */
    static final int LEVEL_FIRST = 1;
    static final int TYPE_PLAIN = 2;

    /** A game's region pages (gameregions.json). */
    static final class GameRegion {
        long gameId;
        List<String> countries = new ArrayList<>();
    }

    private final DataStore data;
    private final List<DiscoveryRequests.Label> labels;
    private final List<GameRegion> regions;

    private CategoryRequests(DataStore data, List<DiscoveryRequests.Label> labels, List<GameRegion> regions) {
        this.data = data;
        this.labels = labels;
        this.regions = regions;
    }

    static void register(DataStore data, WupServants servants, HttpApis apis) throws IOException {
        CategoryRequests requests = new CategoryRequests(data,
                data.readList("labels.json", new TypeToken<List<DiscoveryRequests.Label>>() { }.getType()),
                data.readList("gameregions.json", new TypeToken<List<GameRegion>>() { }.getType()));
        servants.register(Requests.HOME_SERVANT, "gameCategoryList", GameCategoryListParam.class, requests::games);
        apis.register("POST", "/oversea/live/api/v1/label/labelListForApp/(\\d+)/([^/]*)/([^/]*)/([^/]*)/(\\d+)/(\\d+)",
                requests::labelBar);
        apis.register("POST", "/oversea/live/api/v1/gameregion/checkGameRegionStatus", requests::regionStatus);
        apis.register("POST", "/oversea/live/api/v3/game/gameById/(\\d+)/(\\d+)", requests::gameById);
    }

    private GameCategoryListView games(GameCategoryListParam param) {
        List<DataStore.Category> categories = new ArrayList<>(data.categories());
        categories.sort((a, b) -> Integer.compare(a.sort, b.sort));
        GameCategoryListView view = new GameCategoryListView();
        view.nationalHotGameList = new ArrayList<>();
        view.globalGameList = new ArrayList<>();
        for (DataStore.Category category : categories) {
            if (!data.liveRooms(category.id, null).isEmpty()) {
                view.nationalHotGameList.add(game(category, data.liveRooms(category.id, null)));
            }
            view.globalGameList.add(game(category, data.liveRooms(category.id, null)));
        }
        return view;
    }

    private static GameEntity game(DataStore.Category category, List<DataStore.Room> liveRooms) {
        GameEntity game = new GameEntity();
        game.id = (int) category.id;
        game.name = category.name;
        game.nameLang = category.name;
        game.sort = category.sort;
        game.businessType = category.businessType;
        game.templateType = category.templateType;
        game.status = 1;
        for (DataStore.Room room : liveRooms) {
            game.popularValue += room.viewers;
        }
        return game;
    }

    private Object labelBar(HttpApis.Call call) {
        long game = Long.parseLong(call.match.group(1));
        List<Map<String, Object>> list = new ArrayList<>();
        DataStore.Category category = data.category(game);
        list.add(label("0", category != null ? category.name : "", 0));
        List<DataStore.Room> rooms = data.liveRooms(game, null);
        for (DiscoveryRequests.Label label : labels) {
            for (DataStore.Room room : rooms) {
                if (label.rooms.contains(room.id)) {
                    list.add(label(label.id, label.name, list.size()));
                    break;
                }
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", 1);
        result.put("labelList", list);
        return result;
    }

    private static Map<String, Object> label(String id, String name, int sort) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", id);
        bean.put("sort", sort);
        bean.put("title", name);
        Map<String, Object> label = new LinkedHashMap<>();
        label.put("label", bean);
        label.put("labelName", name);
        label.put("labelType", TYPE_PLAIN);
        label.put("levelType", LEVEL_FIRST);
        label.put("sort", sort);
        label.put("hasHotLabel", false);
        return label;
    }

    private Object gameById(HttpApis.Call call) throws HttpApis.Refusal {
        DataStore.Category category = data.category(Long.parseLong(call.match.group(1)));
        if (category == null) {
            throw new HttpApis.Refusal(Requests.CODE_BAD_REQUEST, "no game " + call.match.group(1));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", category.id);
        result.put("name", category.name);
        return result;
    }

    private Object regionStatus(HttpApis.Call call) {
        JsonObject request = call.json();
        long game = request.has("gameId") ? request.get("gameId").getAsLong() : 0;
        String country = request.has("countryCode") && !request.get("countryCode").isJsonNull()
                ? request.get("countryCode").getAsString() : "";
        int status = 0;
        for (GameRegion region : regions) {
            if (region.gameId == game && region.countries.stream().anyMatch(country::equalsIgnoreCase)) {
                status = 1;
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", status);
        return result;
    }
}
