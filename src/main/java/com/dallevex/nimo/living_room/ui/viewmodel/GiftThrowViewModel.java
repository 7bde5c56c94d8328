/*
 * Shares a GiftData value through a LiveData that callers read and set via getGiftData, and
 * disposes its subscription container when the view model is cleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.livingroom.bean.GiftData;

import io.reactivex.disposables.CompositeDisposable;

public class GiftThrowViewModel extends ViewModel {
    private MutableLiveData<GiftData> giftData = new MutableLiveData<>();

    private CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<GiftData> getGiftData() {
        return giftData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            // After dispose(), anything later added to the container is disposed at once.
            disposables.dispose();
        }
    }
}
