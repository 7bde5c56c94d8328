/*
 * Gets activity-scoped album and profile ViewModels for a personal profile screen, loads a user's
 * background wall album into albumViewModel's wallAlbumData, and merges a user-info-card response
 * into a PersonalUserInfoBean. initViewModels has to run first, since
 * getBatchUpdateBackGroundWallAlbum does nothing while albumViewModel is null. The album request
 * runs on the io scheduler and posts its result on the main thread, or null on error, paired with
 * the caller's reviseLevel.
 */
package com.dallevex.nimo.mine.ui.personal.module

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.mine.ui.personal.bean.BackGroundWallAlbumData
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalView
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp
import huya.com.network.api.ErrorCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

open class PersonalPresenterImpl <T>:AbsBasePresenter<IPersonalView>() {

    companion object {
        const val TAG = "PersonalPresenterImpl"
    }

    private var albumViewModel : PersonalAlbumViewModel? = null
    private var viewModel : PersonalViewModel? = null

    fun getAlbumViewModel():PersonalAlbumViewModel?{
        return albumViewModel
    }

    fun setAlbumViewModel(model: PersonalAlbumViewModel?){
        albumViewModel = model
    }

    fun setViewModel(model: PersonalViewModel?){
        viewModel = model
    }

    fun getViewModel(): PersonalViewModel? {
        return viewModel
    }

    fun initViewModels(){
        // Returns without a view or with a destroyed activity; the casts below require the
        // activity to be a FragmentActivity.
        if(view == null || CommonViewUtil.isActivityDestroyed(view!!.getPersonalActivity() as Activity )){
            return
        }
        // Both ViewModels share the activity's scope, so other components of that activity asking
        // the provider get the same instances.
        ViewModelProviders.of(view?.getPersonalActivity() as FragmentActivity).get(PersonalAlbumViewModel::class.java).run {
            albumViewModel = this
        }
        ViewModelProviders.of(view?.getPersonalActivity() as FragmentActivity).get(PersonalViewModel::class.java).run {
            viewModel = this
        }
    }

    /**
     * reviseLevel defaults to 1 and is passed unchanged into the posted data; a null userId is
     * requested as 0.
     */
    fun getBatchUpdateBackGroundWallAlbum(reviseLevel:Int = 1 , userId: Long?){
        var backgroundSubscription : Disposable? = null
        backgroundSubscription = albumViewModel?.getWallAlbum(userId ?: 0L)?.subscribeOn(Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread())?.subscribe(Consumer<BackGroundWallAlbumRsp> {
            getAlbumViewModel()?.wallAlbumData?.run {
                value = BackGroundWallAlbumData(reviseLevel , it)
            }
            LogUtil.debug(TAG, "PersonalActivity getBackGroundWallAlbum end result : $it")
        },Consumer<Throwable> {
            val error = ErrorCode.fromThrowable(it)
            // Observers still get an update on failure, e.g. reviseLevel 2 gives
            // BackGroundWallAlbumData(2, null); the error code is only logged.
            getAlbumViewModel()?.wallAlbumData?.run {
                value = BackGroundWallAlbumData(reviseLevel , null)
            }
            it.printStackTrace()
            LogUtil.debug(TAG, "PersonalActivity getBackGroundWallAlbum error code : $error")

        })
        backgroundSubscription?.run {
            addDisposable(this)
        }
    }

    /**
     * Mutates bean in place from the response and swallows any exception; a null userInfo or bean
     * changes nothing.
     */
    fun updateUserInfo(userInfo: GetUserInfoCardRsp?,bean: PersonalUserInfoBean?,callback:()->Unit){
        try {
            userInfo?.let { rsp ->
                bean?.run {
                    // Any nonzero iRelationShip counts as following, e.g. 0 gives false and 1 or 2
                    // give true.
                    if (isFollow != (rsp.iRelationShip != 0)) {
                        isFollow = rsp.iRelationShip != 0
                    }
                }
                rsp.tClickedInfo?.let { clickedInfo ->
                    bean?.run {
                        // If either id is 0, both become lNimoId, e.g. roomId 0 with userId 5 ends
                        // with both set to lNimoId; the callback runs before avatar and nickname
                        // are updated, so it still sees the old ones.
                        if (roomId == 0L || userId == 0L) {
                            roomId = clickedInfo.lNimoId
                            userId = clickedInfo.lNimoId
                            callback.invoke()
                        }
                        // Avatar and nickname are overwritten on every call with whatever the
                        // response carries.
                        avatarUrl = clickedInfo.sAvatarUrl
                        nickName = clickedInfo.sNickName
                    }
                }
            }
        }catch (e:Throwable){

        }

    }
}
