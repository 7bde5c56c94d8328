/*
 * Reads a permission-group list from a JSON asset on an IO thread and publishes its items to a
 * LiveData on the main thread. loadPermissionGroups parses the asset with Gson and posts the list
 * only if it is non-empty. The subscription is held in a CompositeDisposable that onCleared
 * disposes.
 */
package com.dallevex.nimo.mine.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimo.repository.mine.bean.PermissionGroup;
import com.dallevex.nimo.repository.mine.bean.PermissionGroupItem;

import huya.com.libcommon.CommonApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class PermissionSettingViewModel extends ViewModel {

    private CompositeDisposable disposables;
    public final MutableLiveData<List<PermissionGroupItem>> permissionGroupItems = new MutableLiveData<>();

    public PermissionSettingViewModel() {
        this.disposables = new CompositeDisposable();
    }

    public void loadPermissionGroups() {
        // Observable.just(true) serves only as a trigger, so the asset read runs inside map on the
        // IO scheduler chosen by subscribeOn rather than on the caller's thread.
        Disposable disposable = Observable.just(true).map(new Function<Boolean, List<PermissionGroupItem>>() {

            @Override
            public List<PermissionGroupItem> apply(Boolean aBoolean) throws Exception {
                InputStream inputStream = CommonApplication.getContext().getAssets().open("pr_permission_list.json");
                JsonReader reader = new JsonReader(new InputStreamReader(inputStream));
                // The finally block closes the reader, and through it the asset stream, whether
                // parsing succeeds or throws.
                try {
                    Gson gson = new Gson();
                    PermissionGroup permissionGroup = gson.fromJson(reader, PermissionGroup.class);
                    return permissionGroup.getItemList();
                } finally {
                    reader.close();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Consumer<List<PermissionGroupItem>>() {
                @Override
                public void accept(List<PermissionGroupItem> list) throws Exception {
                    // A null or empty list leaves the LiveData untouched, so observers keep their
                    // previous value, or none if nothing was posted before.
                    if (null != list && list.size() > 0) {
                        permissionGroupItems.setValue(list);
                    }
                }
            }
        );
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels a pending asset read, so no list is posted after the ViewModel is
        // cleared.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

}
