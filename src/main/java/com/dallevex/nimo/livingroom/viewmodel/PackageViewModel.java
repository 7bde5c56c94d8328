/*
 * Android ViewModel that loads the package gifts for the current anchor and publishes them as
 * pages through packagesLiveData. Loading, consuming and orientation changes all go through the
 * PackageBeanModel returned by getBeanModel, which holds the list and the selection shared by
 * every instance. loadPackages must succeed first so giftInfos is set; setExpanded repaginates
 * that stored list and consumeGift edits it through the bean model. Subscriptions sit in one
 * CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.PackageBean;
import com.dallevex.nimo.repository.living_room.model.IPackageGiftViewModel;
import com.dallevex.nimo.repository.living_room.model.impl.PackageGiftViewModelImpl;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.network.exception.TokenException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PackageViewModel extends ViewModel {

    private MutableLiveData<SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>>> packagesLiveData
            = new MutableLiveData<>();

    private IPackageGiftViewModel packageGiftModel = new PackageGiftViewModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();
    private boolean expanded;
    /**
     * The same list instance handed to the bean model, so edits made through consumeGift show up
     * when setExpanded repaginates it.
     */
    private List<PackageBean.DataBean.PackageGiftInfosViewsBean> giftInfos;

    public MutableLiveData<SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>>> getPagedGifts() {
        return packagesLiveData;
    }

    /**
     * The flag is stored before the request so a later setExpanded compares against this value.
     */
    public void loadPackages(boolean expanded) {
        this.expanded = expanded;
        // Both callbacks call setValue, which LiveData allows only on the main thread, so the
        // returned stream must deliver there.
        Disposable disposable = packageGiftModel.getPackageGifts(LivingRoomManager.getInstance().getAnchorId())
                .subscribe(new Consumer() {

                    @Override
                    public void accept(Object o) throws Exception {
                        handleBean((PackageBean) o);
                    }

                    public void handleBean(PackageBean bean) throws Exception {
                        // A null bean, data or gift list leaves both the bean model and the live
                        // data unchanged.
                        if (bean != null && bean.getData() != null) {
                            if (bean.getData().getPackageGiftInfosViews() != null) {
                                giftInfos = bean.getData().getPackageGiftInfosViews();

                                getBeanModel().setGiftList(giftInfos);

                                // Uses this call's expanded argument rather than the field, so a
                                // setExpanded made before the reply arrives is not applied here.
                                packagesLiveData.setValue(getBeanModel().paginateGifts(bean.getData().getPackageGiftInfosViews(), expanded));
                            }
                        }
                    }

                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError(((Throwable)o));
                    }

                    public void handleError(Throwable e) throws Exception {
                        // A token error also logs the user out; any error then publishes an empty
                        // page array and clears the shared selection.
                        if (e instanceof TokenException) {
                            ToastUtil.showShort("Token expired");
                            AccountMgr.getInstance().logout();
                        }
                        packagesLiveData.setValue(new SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>>());
                        NiMoMessageBus.getInstance().with("messagebus_package_gift_select",
                                PackageBean.DataBean.PackageGiftInfosViewsBean.class).setValue(null);
                    }
                });

        disposables.add(disposable);
    }

    public void consumeGift(int giftId, int amount) {
        // A null result means the bean model has no list yet, and the live data is left unchanged.
        if(getBeanModel().updateGiftAmount(giftId, amount,expanded) != null){
            packagesLiveData.setValue(getBeanModel().updateGiftAmount(giftId, amount,expanded));
        }
    }

    public void setExpanded(boolean expanded) {
        // Repaginates only when the mode actually changes and a list has been loaded.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            if(null!=giftInfos){
                packagesLiveData.setValue(getBeanModel().paginateGifts(giftInfos, this.expanded));
            }
        }
    }

    public void selectGift(PackageBean.DataBean.PackageGiftInfosViewsBean gift) {
        getBeanModel().selectGift(gift);
    }

    public void setSelectedTab(int selectedTab) {
        getBeanModel().setSelectedTab(selectedTab);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    /**
     * Static, so every PackageViewModel works on the same bean model state.
     */
    public static PackageBeanModel getBeanModel() {
        return PackageBeanModel.getInstance();
    }
}
