/*
 * Records, per room id, whether the chat rules have been shown. It keeps a database table of shown
 * rooms and an in-memory LRU cache of up to 500 room ids. markRoomChatRulesShown writes a row on
 * the io scheduler and then caches true. setChatRulesShown(true) loads the cached value from the
 * database for a room that is not cached yet, and setChatRulesShown(false) evicts the room.
 * isChatRulesShown reads only the cache, so it reports false until one of those background loads
 * has finished.
 */
package com.dallevex.nimo.repository.mine.model

import androidx.collection.LruCache
import com.dallevex.nimo.utils.LogUtil
import huya.com.libdatabase.bean.ChatRulesShownBean
import huya.com.libdatabase.manager.ChatRulesShownBeanDao
import huya.com.libdatabase.manager.DataBaseManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ChatRulesShownDataHelper {

    private const val TAG = "Orin.ChatRules"

    private val daoLazy = lazy(LazyThreadSafetyMode.NONE) {
        DataBaseManager.getInstance().daoSession.chatRulesShownBeanDao
    }

    private val dao: ChatRulesShownBeanDao
        inline get() = daoLazy.value

    private val hasShownCacheLazy = lazy {
        // With the default sizeOf each entry counts as one, so the 501st distinct room id evicts
        // the least recently used one.
        LruCache<Long, Boolean>(500)
    }

    private val mHasShownChatRoomCache: LruCache<Long, Boolean>
        inline get() = hasShownCacheLazy.value


    @JvmStatic
    fun markRoomChatRulesShown(roomId: Long) {
        // The insert runs on an io thread, and the result is ignored on the main thread; only
        // failures are logged.
        Observable.just(roomId)
                .flatMap { insertShownRecord(roomId, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { LogUtil.e(TAG, "Exception ${it.message}") })
    }

    private fun insertShownRecord(roomId: Long, it: Long): ObservableSource<Long> {
        val data = ChatRulesShownBean()
        data.roomId = roomId
        val result = dao.insertOrReplace(data)
        // The cache is updated only after insertOrReplace returns, so a throwing insert leaves the
        // cached state as it was.
        mHasShownChatRoomCache.put(roomId, true)
        LogUtil.e(TAG, "insertOrReplace:result $result")
        return Observable.just(result)
    }

    @JvmStatic
    fun isChatRulesShown(roomId: Long): Boolean {
        LogUtil.e(TAG, "mHasShownChatRoomCache size:${mHasShownChatRoomCache.size()} isRoomChatRulesShown {${roomId}}  ${mHasShownChatRoomCache.get(roomId)}")
        // A room that was never loaded or has been evicted counts as not shown.
        return mHasShownChatRoomCache[roomId] ?: false
    }

    @JvmStatic
    fun setChatRulesShown(roomId: Long, isShown: Boolean) {
        if (!isShown) {
            // After removal, isChatRulesShown returns false until the room is loaded or marked
            // again.
            mHasShownChatRoomCache.remove(roomId)
        } else {
            // Only an absent key triggers a query; a cached false, such as one stored after an
            // error, is kept as it is.
            if (mHasShownChatRoomCache.get(roomId) == null){
                Observable.just(roomId)
                        .flatMap { queryShownFromDb(roomId, it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            cacheShownResult(roomId, it)
                        }, {
                            cacheShownError(roomId, it)
                        })
            }
        }
    }

    // count() yields the row count of the query
    private fun queryShownFromDb(roomId: Long, it: Long): ObservableSource<Boolean> {
        if (dao.queryBuilder().count() <= 0) {
            Observable.just(false)
        }
        // Counts the rows for this room id; for example, one stored row gives count 1 and so true.
        val count = dao.queryBuilder()
                .where(ChatRulesShownBeanDao.Properties.RoomId.eq(roomId)).count()
        LogUtil.e(TAG, "fetch database is this room{$roomId} handled ChatRules dialog: ${count > 0}")
        return Observable.just(count > 0)
    }

    private fun cacheShownError(roomId: Long, it: Throwable) {
        // Caching false also stops later setChatRulesShown(true) calls from querying again until
        // the entry is removed or evicted.
        mHasShownChatRoomCache.put(roomId, false)
        LogUtil.e(TAG, "Exception ${it.message}")
    }

    private fun cacheShownResult(roomId: Long, it: Boolean?) {
        // A null result is stored as false.
        mHasShownChatRoomCache.put(roomId, it == true)
    }
}
