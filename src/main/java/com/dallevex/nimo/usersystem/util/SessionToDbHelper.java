/*
 * Persists message-center read markers and red-dot records through the DaoSession from
 * DataBaseManager. Each write is a fire-and-forget RxJava stream on the io scheduler: errors are
 * logged and swallowed, and the stream always completes in finally. The red-dot query runs
 * synchronously on the caller's thread and filters by the logged-in udb id and the session id.
 */
package com.dallevex.nimo.usersystem.util;

import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.msgcenterstruct.MsgSession;

import huya.com.libdatabase.bean.MsgMarkRead;
import huya.com.libdatabase.bean.MsgRedHotBean;
import huya.com.libdatabase.manager.DataBaseManager;
import huya.com.libdatabase.manager.MsgRedHotBeanDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SessionToDbHelper {
    public static final String TAG = "SessionToDbHelper";

    /**
     * 记录已读的MsgSession
     *
     * @param lId 会话id
     * @param latestMsgId 最后一条消息id
     * @param srcMsgId 源消息id
     */
    public static void markMsgReadedToDb(final long lId, final long latestMsgId, final long srcMsgId) {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) {
                try{
                    // The udb id is read when the io task runs, not when this method is called, so
                    // it reflects whoever is logged in at that moment.
                    long udbId = UserMgr.getInstance().getUdbUserId();

                    MsgMarkRead item = new MsgMarkRead();
                    item.setLId(lId);
                    item.setUdbId(udbId);
                    item.setLLatestMsgId(latestMsgId);
                    item.setLSrcMsgId(srcMsgId);

                    long ret = DataBaseManager.getInstance().getDaoSession().getMsgMarkReadDao().insertOrReplace(item);
                    LogUtil.debug(TAG,"markMsgReadedToDB:" + ret);

                }catch (Exception ex){
                    LogUtil.error(TAG,ex.getMessage());
                }finally {
                    // Completing in finally ends the stream even after a caught failure. The bare
                    // subscribe() has no consumer and only needs the side effect.
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * 清空已读消息表
     */
    public static void clearMsgMarkReads() {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) {
                try{
                    // Deletes every row in the table, for all udb ids, not just the current
                    // user's.
                    DataBaseManager.getInstance().getDaoSession().getMsgMarkReadDao().deleteAll();

                }catch (Exception ex){
                    LogUtil.error(TAG,ex.getMessage());
                }finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /********************消息红点start********************/
    public static void saveMsgRedHot(final MsgRedHotBean bean) {
        Observable.create(new ObservableOnSubscribe<MsgRedHotBean>() {
            @Override
            public void subscribe(ObservableEmitter<MsgRedHotBean> emitter) throws Exception {
                try {
                    // The bean is stored exactly as given. Its udb id and session id are what
                    // queryMsgRedHots later filters on.
                    DataBaseManager.getInstance().getDaoSession().getMsgRedHotBeanDao().insertOrReplace(bean);
                } catch (Exception ex) {
                    LogUtil.error(TAG, ex.getMessage());
                } finally {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public static List<MsgRedHotBean> queryMsgRedHots(MsgSession session) {
        // Runs on the calling thread, unlike the async writes, so a query issued right after
        // saveMsgRedHot may not yet see that record. The session must be non-null.
        return DataBaseManager.getInstance().getDaoSession().getMsgRedHotBeanDao()
                .queryBuilder()
                .where(MsgRedHotBeanDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbUserId()),
                        MsgRedHotBeanDao.Properties.LId.eq(session.getLId())
                )
                .list();
    }
    /********************消息红点end********************/

}
