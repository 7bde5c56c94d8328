/*
 * Watch-history presenter. It loads pages of history through a data helper, removes one entry or
 * clears all of them, and opens a living room from an entry. Each loaded page goes to the view
 * along with its start index. A helper error whose message matches a specific text is shown as a
 * no-data notice; any other error shows a generic error. Opening a room builds a bundle of room
 * fields plus an optional loading picture URL, then hands the intent to LivingFloatingVideoUtil.
 */
package com.dallevex.nimo.mine.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.mine.ui.view.WatchHistoryView;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.mine.model.WatchHistoryDataHelper;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libdatabase.bean.HistoryListBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * 观看记录present
 */
public class WatchHistoryPresenter extends AbsBasePresenter<WatchHistoryView> {

    private WatchHistoryDataHelper dataHelper = new WatchHistoryDataHelper();

    /**
     * No view check is made before the request; the view is checked only inside the observer
     * callbacks.
     */
    public void loadHistory(int start, int interval) {
        Disposable refreshDisposable = dataHelper.loadHistory(start, interval, new DisposableObserver<HistoryListBean>() {

            @Override
            public void onNext(HistoryListBean result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onClearResult(false);
                    getView().showHistoryItem(result, start);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(getView()!=null){
                    if (e.getMessage() != null) {
                        String message = e.getMessage();
                        // This must match the helper's message text exactly. Any other message, or
                        // a null one, falls through to the generic error with an empty string.
                        if (message.equals("watch history data is data null")) {
                            getView().showInfo(ResourceUtils.getString(R.string.follow_no_data));
                        } else {
                            getView().showError("");
                        }
                    } else {
                        getView().showError("");
                    }
                    // Both error branches hide the load-more footer and clear the result flag, as
                    // onNext does for the flag.
                    getView().showHistoryLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                    getView().onClearResult(false);
                }

            }

            // Completion changes nothing; every view update happens in onNext or onError.
            @Override
            public void onComplete() {
            }
        });
        addDisposable(refreshDisposable);
    }

    /**
     * No disposable is registered here, unlike removeHistory.
     */
    public void clearHistory() {
        dataHelper.clearHistory();
    }

    public void removeHistory(RoomBean bean) {
        if (dataHelper != null) {
            Disposable removeDisposable = dataHelper.removeHistory(bean);
            addDisposable(removeDisposable);
        }
    }

    public void openLivingRoom(Context context,@NonNull RoomBean room) {

        Intent intent = new Intent();
        // The target activity is named by a string, so a renamed class is not caught at compile
        // time.
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", "history");
        bundle.putLong("roomId", room.getId());
        bundle.putLong("anchorId", room.getAnchorId());
        bundle.putLong("room_type_list", room.getRoomType());
        bundle.putInt("businessType", room.getBusinessType());
        bundle.putInt("templateType", room.getTemplateType());
        List<HomeRoomScreenShotBean> roomScreenShotBeans = room.getRoomScreenshots();
        if(roomScreenShotBeans!=null){
            // screenshot with key 2 is used as the loading picture
            for(HomeRoomScreenShotBean bean:roomScreenShotBeans){
                if(bean.getKey()==2){
                    bundle.putString("loading_pic_url", bean.getUrl());
                    // Stops at the first screenshot with key 2, so later ones with the same key
                    // are ignored.
                    break;
                }
            }
        }
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoomWithBean(context, intent, room);
    }
}
