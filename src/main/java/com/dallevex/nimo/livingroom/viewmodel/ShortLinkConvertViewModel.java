/*
 * Converts a URL into a short link and publishes it through shortLink, which gets the short chain
 * on success and null on failure. A new model is made for each call. Each subscription goes into
 * one CompositeDisposable, and onCleared disposes it so a pending conversion does not write after
 * the view model is gone.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.repository.living_room.model.impl.ShortLinkConvertModel;
import com.calnorel.wup.nimo_buss.ShortChainRsp;

import io.reactivex.disposables.CompositeDisposable;

public class ShortLinkConvertViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<String> shortLink = new MutableLiveData<>();

    public void convertLink(String url,int type) {
        ShortLinkConvertModel model = new ShortLinkConvertModel();
        disposables.add(model.convertToShortLink(url,type)
                .subscribe(this::onConvertSuccess, this::onConvertError));
    }

    private void onConvertSuccess(ShortChainRsp rsp) throws Exception {
        shortLink.setValue(rsp.shortChain);
    }

    private void onConvertError(Throwable throwable) throws Exception {
        shortLink.setValue(null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
