/*
 * Drives start-up checks for the home screen's update view: app updates, hot search terms, game
 * info and activity tasks. Each request comes from a model object and is subscribed with a success
 * consumer and an error consumer that only logs. The resulting Disposable is handed to
 * addDisposable. Most methods return at once when no view is attached. Some keep the view they
 * read before subscribing, while loadSearchHot re-reads getView() when the result arrives.
 */
package com.dallevex.nimo.home.ui.presenter;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.home.ui.view.INiMoUpdateView;
import com.dallevex.nimo.repository.common.bean.ActivityTaskBean;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.repository.home.bean.GameByIdResponse;
import com.dallevex.nimo.repository.home.bean.UpdateBean;
import com.dallevex.nimo.repository.home.model.ITaskModel;
import com.dallevex.nimo.repository.home.model.IUpdateModel;
import com.dallevex.nimo.repository.home.model.TaskModelImpl;
import com.dallevex.nimo.repository.home.model.UpdateModelImpl;
import com.dallevex.nimo.repository.home.request.ReJoinRequest;
import com.dallevex.nimo.repository.home.request.UpdateAppRequest;
import com.dallevex.nimo.repository.room_list.model.IShowGameModel;
import com.dallevex.nimo.repository.room_list.model.ShowGameModelImpl;
import com.dallevex.nimo.repository.search.bean.SearchHotBean;
import com.dallevex.nimo.repository.search.model.ISearch;
import com.dallevex.nimo.repository.search.model.impl.SearchServiceImpl;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimosailtafbase.SearchUiHotRsp;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class UpdatePresenterImpl extends AbsUpdatePresenter {
    private IUpdateModel updateModel = new UpdateModelImpl();
    private static final String TAG = "UpdatePresenterImpl";
    private ISearch searchModel = new SearchServiceImpl();
    private IShowGameModel showGameModel = new ShowGameModelImpl();
    private ITaskModel taskModel = new TaskModelImpl();

    @Override
    public void requestUpdate(UpdateAppRequest appRequest) {
        final INiMoUpdateView view = getView();
        if (view == null) {
            return;
        }
        long time = CommonUtil.getFirstStartTime();
        // The update check runs only when CommonUtil.getFirstStartTime() returns zero or less; any
        // positive value skips it entirely.
        if (time > 0) {
            return;
        }
        Disposable disposable = updateModel.checkUpdate(appRequest)
                .subscribe(new Consumer<UpdateBean>() {
                    @Override
                    public void accept(UpdateBean updateBean) throws Exception {
                        // A missing bean or missing data is reported as a null update, so the view
                        // can treat it as "no update".
                        if (updateBean == null || updateBean.getData() == null) {
                            view.showUpdateApp((UpdateAppDataBean) null);
                            return;
                        }
                        // The flag defaults to true when never stored, so the update is shown
                        // unless the preference was explicitly set to false.
                        boolean shouldUpdate = SharedPreferenceManager.
                                getBoolean("update_file", "should_update", true);

                        if (shouldUpdate) {
                            view.showUpdateApp(updateBean.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error(TAG, ErrorCode.fromThrowable(throwable) + " " + throwable.getMessage());
                    }
                });

        addDisposable(disposable);
    }

    public void loadSearchHot(long uid) {
        if (getView() != null) {
            Disposable disposable = searchModel.getSearchHot(uid).subscribe(new Consumer<SearchHotRsp>() {
                @Override
                public void accept(SearchHotRsp searchHotRsp) throws Exception {
                    // The view is read again on arrival because it may have been detached since
                    // the request; a null response is dropped.
                    if (getView() == null || searchHotRsp == null) {
                        return;
                    }
                    getView().showSearchHot(searchHotRsp);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtil.error(TAG, ErrorCode.fromThrowable(throwable) + " " + throwable.getMessage());
                }
            });
            addDisposable(disposable);
        }
    }

    private SearchHotBean convertSearchHot(SearchUiHotRsp searchUiHotRsp) {
        // Copies only the config and statistics of the result into a new SearchHotBean.
        SearchHotBean searchHotBean = new SearchHotBean();
        searchHotBean.data = new SearchHotBean.Data();
        searchHotBean.data.setConfig(searchUiHotRsp.data.result.getConfig());
        searchHotBean.data.setStatistics(searchUiHotRsp.data.result.getStatistics());
        return searchHotBean;
    }

    public void loadGameById(int uid) {
        final INiMoUpdateView view = getView();
        if (view == null) {
            return;
        }
        // The int argument is passed as the game id to the model.
        Disposable disposable = showGameModel.getGameById(uid).subscribe(new Consumer<GameByIdResponse>() {
            @Override
            public void accept(GameByIdResponse gameByIdResponse) throws Exception {
                // Only code 200 with non-null data reaches the view; any other response is dropped
                // without logging.
                if (gameByIdResponse.code == 200 && gameByIdResponse.getData() != null) {
                    LogUtil.info(TAG, "code=%d", gameByIdResponse.code);
                    view.showGameInfo(gameByIdResponse);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.info(TAG, "errorMessage=%s", throwable.getMessage());
            }
        });

        addDisposable(disposable);
    }

    public void reJoinChannel() {
        // Sends an empty ReJoinRequest through the task model; nothing is subscribed here or shown
        // in the view.
        ReJoinRequest request = new ReJoinRequest();
        taskModel.reJoin(request);
    }

    public void loadActivityTask(ActivityTaskBean activityTaskBean) {
        final INiMoUpdateView view = getView();
        if (view == null) {
            return;
        }
        // The second argument is true only when the AB switch "taf_signal_gray_release" equals
        // exactly 1.
        Disposable disposable = taskModel.receiveTaskFrame(activityTaskBean, ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1)
                .subscribe(new Consumer<ActivityTaskBean>() {
                    @Override
                    public void accept(ActivityTaskBean taskBean) throws Exception {
                        // A null task is ignored, so the view only receives real tasks.
                        if (taskBean != null) {
                            view.showTask(taskBean);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error(TAG, ErrorCode.fromThrowable(throwable) + " " + throwable.getMessage());
                    }
                });

        addDisposable(disposable);
    }
}
