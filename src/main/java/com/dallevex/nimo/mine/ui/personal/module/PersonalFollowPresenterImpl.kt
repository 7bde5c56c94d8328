/*
 * Binds a follow-list screen to a shared PersonalFollowViewModel and feeds it paged follow or fan
 * responses. observeViewModel must run first: it creates the model, fetches the view model scoped
 * to the view's activity and subscribes its two LiveData streams, whose updates go to the view's
 * showFanList or showFollowList. getFollowers and getFollowing then run a request on the io
 * scheduler, receive it on the main thread and write the response into a LiveData. Results
 * therefore reach the view only through those observers.
 */
package com.dallevex.nimo.mine.ui.personal.module

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalFollowListView
import com.dallevex.nimo.utils.CommonViewUtil
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PersonalFollowPresenterImpl<T> : AbsBasePresenter<IPersonalFollowListView>() {

    private var model: PersonalFollowModelImpl? = null

    private var viewModel: PersonalFollowViewModel? = null

    fun observeViewModel() {

        getView()?.let {

            // Returns before any wiring when the activity is already destroyed, which leaves model
            // and viewModel null, so later fetches do nothing.
            if(CommonViewUtil.isActivityDestroyed(it.getFollowListActivity()))
                return

            it.getFollowListActivity()?.let { act ->

                // Failures while wiring the view model are swallowed
                runCatching {
                    model = PersonalFollowModelImpl()

                    // Scoped to the activity, so every presenter or fragment in the same activity
                    // gets the same instance and shares the same LiveData.
                    viewModel = ViewModelProviders.of(act as FragmentActivity)[PersonalFollowViewModel::class.java]


                    // Observing with the activity as lifecycle owner stops delivery once that
                    // activity is destroyed.
                    viewModel?.followingData?.observe(act) {
                        deliverFollowers(it)
                    }

                    viewModel?.followersData?.observe(act) {
                        deliverFollowing(it)
                    }
                }
            }
        }

    }

    private fun deliverFollowers(rsp: GetAnchorFollowOrFanListRsp?) {

        getView()?.showFanList(rsp)

    }

    private fun deliverFollowing(rsp: GetAnchorFollowOrFanListRsp?) {
        getView()?.showFollowList(rsp)

    }



    fun getFollowers(uid: Long, pageIndex: Long, pageCount: Int, lastId: Long) {

        // If observeViewModel has not set model, the safe calls stop here and no request is made.
        model?.getFollowList(uid, pageIndex, pageCount, lastId)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                postFollowers(it)

            }, {

                // Errors are only printed: the view gets no callback, and the LiveData keeps its
                // previous value.
                it.printStackTrace()

            })?.apply {
                addDisposable(this)
            }


    }

    private fun postFollowers(rsp: GetAnchorFollowOrFanListRsp?) {

        // Assigning value directly is allowed because observeOn delivers on the main thread; the
        // matching observer then passes the response to the view.
        viewModel?.followersData?.value = rsp

    }


    fun getFollowing(uid: Long, pageIndex: Long, pageCount: Int, lastId: Long) {

        model?.getFanList(uid, pageIndex, pageCount, lastId)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                postFollowing(it)

            }, {

                it.printStackTrace()

            })?.apply {
                addDisposable(this)
            }

    }

    private fun postFollowing(rsp: GetAnchorFollowOrFanListRsp?) {

        viewModel?.followingData?.value = rsp

    }

}
