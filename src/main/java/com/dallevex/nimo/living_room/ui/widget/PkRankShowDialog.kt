/*
 * Shows a full-screen, non-cancelable PK result dialog with a win, lose or draw icon from the
 * owner's side, the top three fans, and an avatar delivered through a shared
 * ShowUserInfoViewModel. initContentView looks up the views, fills the result and fan list, starts
 * a five-second countdown, installs a dismiss listener and then subscribes to the view model. The
 * dialog closes through the close button or when the countdown reaches zero. The dismiss listener
 * stops the timer and removes the view-model observer, the two pieces of state that outlive view
 * setup.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.homepage.widget.CustomLinearLayoutManager
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.LivingShowPkRankTop3Adapter
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.PKOver
import huya.com.image.manager.ImageLoadManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PkRankShowDialog(
    private val activity: Activity,
    private val pkOver: PKOver?,
    private val ownerId: Long
) : BaseDialog(activity), View.OnClickListener {

    private lateinit var rankRecyclerView: RecyclerView
    private lateinit var avatarImg: ImageView
    private lateinit var pkResultImg: ImageView
    private lateinit var closeBtn: View
    private lateinit var closeText: TextView
    private lateinit var emptyRankWrap: View
    private lateinit var rankAdapter: LivingShowPkRankTop3Adapter
    private lateinit var userInfoViewModel: ShowUserInfoViewModel
    /**
     * Holds the first entry of the latest user-info response and is set only by handleUserInfo.
     */
    private var viewerBean : UserPageUserInfoRsp.DataBean.UserViewListBean? = null

    /**
     * Assigned in the countdown's onSubscribe so that cancelCountdown and the zero tick can stop
     * the timer.
     */
    private var countdownDisposable: Disposable? = null

    /**
     * Kept so the dismiss listener can remove exactly this observer from the activity-scoped
     * LiveData.
     */
    private var userInfoObserver: Observer<UserPageUserInfoRsp>? = null

    init {
        setCancelable(false).setCanceledOnTouchOutside(false).setDialogType(4).setFullScreen(true)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.flt_pk_close -> dismiss()
        }
    }

    override fun initContentView(activity: Activity, inflater: LayoutInflater): View {
        val contentView  = inflater.inflate(R.layout.dialog_pk_result, null)

        avatarImg = contentView.findViewById(R.id.imv_avatar)!!
        rankRecyclerView = contentView.findViewById(R.id.rlv_rank_top3)!!
        pkResultImg = contentView.findViewById(R.id.imv_pk_result)!!
        closeBtn = contentView.findViewById(R.id.flt_pk_close)!!
        emptyRankWrap = contentView.findViewById(R.id.wrap_empty_pk_rank)!!
        closeText = contentView.findViewById(R.id.tv_pk_dialog_close)!!

        emptyRankWrap.visibility = View.GONE

        closeBtn.setOnClickListener(this)

        // The item click set below opens nothing itself; it only posts the fan's lUid on the named
        // message bus channel.
        rankAdapter  = LivingShowPkRankTop3Adapter(activity)

        //点击粉丝 显示用户信息弹窗
        rankAdapter.setOnItemViewClickListener { fansEntity, _ ->

            NiMoMessageBus.getInstance().with("show_user_info_dialog",Long::class.java).post(fansEntity.fan.lUid)

        }

        val layoutManager =  CustomLinearLayoutManager(activity, OrientationHelper.VERTICAL, false) //这里用线性显示 类似于listview

        layoutManager.setScrollEnabled(false)

        rankRecyclerView.layoutManager = layoutManager
        rankRecyclerView.adapter =  rankAdapter

        // With the owner as lFrom, iResult 0 means win, 1 lose and 2 draw; for the other side win
        // and lose swap, so iResult 1 shows the win icon. A null pkOver sets no icon, because
        // pkOver?.iResult is then null.
        if (pkOver == null || ownerId == pkOver.lFrom) {
            if(pkOver?.iResult == 0)
                pkResultImg.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.nm_pk_over_win_icon))
            else if(pkOver?.iResult == 1)
                pkResultImg.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.nm_pk_over_lose_icon))
            else if(pkOver?.iResult == 2)
                pkResultImg.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.nm_pk_over_draw_icon))
        } else if (ownerId != pkOver.lFrom) {
            if(pkOver.iResult == 1)
                pkResultImg.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.nm_pk_over_win_icon))
            else if(pkOver.iResult == 0)
                pkResultImg.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.nm_pk_over_lose_icon))
            else if(pkOver.iResult == 2)
                pkResultImg.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.nm_pk_over_draw_icon))
        }

        // A non-null but empty list is still handed to the adapter, and only null is skipped.
        if (pkOver?.vTop3Fans != null) {
            rankAdapter.setFanList(pkOver.vTop3Fans)
        }


        if (pkOver?.vTop3Fans == null || pkOver.vTop3Fans.size == 0) {
            emptyRankWrap.visibility = View.VISIBLE
        }else{
            emptyRankWrap.visibility = View.GONE
        }


        // The dismiss listener installed next is what disposes this timer when the dialog closes
        // early through the close button.
        startCountdown()

        setOnDismissListener {
            cancelCountdown()
            userInfoObserver?.let { userInfoViewModel.userPageInfo?.removeObserver(it) }
            userInfoObserver = null
        }

        bindUserInfoViewModel()
        return contentView

    }

    /**
     * The view model comes from the activity's provider and observes on the activity's lifecycle,
     * so it outlives the dialog; this is why the dismiss listener removes the observer. The
     * activity must be a FragmentActivity and a LifecycleOwner, or the casts throw.
     */
    private fun bindUserInfoViewModel() {
        userInfoViewModel =
             ViewModelProviders.of(activity as FragmentActivity).get(ShowUserInfoViewModel::class.java)
        val observer = object : Observer<UserPageUserInfoRsp> {
            override fun onChanged(rsp: UserPageUserInfoRsp?) {
                handleUserInfo(rsp)
            }

        }
        userInfoObserver = observer
        userInfoViewModel.userPageInfo?.observe(activity as LifecycleOwner, observer)
    }

    private fun handleUserInfo(rsp: UserPageUserInfoRsp?) {
        // A missing level or an empty user list is logged and ignored, and the avatar is left
        // unchanged.
        if(rsp == null || rsp.getData() == null || rsp.getData().getUserViewList() == null || rsp.getData().getUserViewList().size <= 0) {
            LogUtil.d(LOG_TAG,"PkUserRspLiveData is null")
            return
        }
        this.viewerBean = rsp.getData().getUserViewList()[0]

        if(viewerBean == null) return

        LogUtil.info(LOG_TAG,"userRspMutableLiveData-onChanged==>call,udbId=%d",viewerBean?.udbUserId)

        // Only a non-empty avatarUrl loads an image, drawn as a circle with the default icon as
        // placeholder and error image.
        if(!CommonUtil.isNullOrEmpty(viewerBean!!.avatarUrl)) {
            ImageLoadManager.getInstance().with(activity)
                .url(viewerBean?.avatarUrl)
                .asCircle()
                .res(R.drawable.nm_personal_default_icon)
                .error(R.drawable.nm_personal_default_icon)
                .into(avatarImg)
        }
    }


    /**
     * interval(0, 1s) emits immediately, and take(6) keeps 0..5, which the map turns into 5, 4, 3,
     * 2, 1, 0. The close label reads "Close (5)" at once and "Close (1)" after four seconds, and 0
     * arrives at five seconds and dismisses. Cancelling first stops a repeated start from running
     * two timers.
     */
    private fun startCountdown() {
        cancelCountdown()
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take((COUNTDOWN_SECONDS + 1).toLong())
            .map{ COUNTDOWN_SECONDS.toLong() - it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: io.reactivex.Observer<Long>{
                override fun onComplete() {
                    cancelCountdown()
                }

                override fun onSubscribe(d: Disposable) {
                    countdownDisposable = d
                }

                override fun onNext(t: Long) {
                    updateCountdown(t)
                }

                override fun onError(e: Throwable) {
                }

                // Runs on the main thread because of observeOn, which the label update and dismiss
                // rely on.
                private fun updateCountdown(t: Long) {
                    if (t == 0L) {
                        countdownDisposable?.dispose()
                        this@PkRankShowDialog.dismiss()
                    } else {
                        var close = String.format("Close (%s)", t)
                        closeText.text = close
                    }
                }

            })
    }

    /**
     * Disposes only a live subscription, so onComplete, startCountdown and the dismiss listener
     * can each call it in any order.
     */
    private fun cancelCountdown() {
        countdownDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    companion object {
        /**
         * A value of 5 yields six emissions, from 5 down to 0, spanning five seconds.
         */
        private val COUNTDOWN_SECONDS = 5
        private val LOG_TAG = "dq-pk-dialog"
    }


}
