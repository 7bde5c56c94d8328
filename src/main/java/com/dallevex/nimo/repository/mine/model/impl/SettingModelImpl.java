/*
 * Backs the settings screen. One method reports the cache directory size as a formatted string,
 * two delete cached or downloaded files, and one sends the IM notification switch to the server.
 * The size query and the switch request run on the io scheduler and deliver on the main thread.
 * The two deletion streams set no scheduler, so they run on whichever thread subscribes.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import android.os.Environment;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.SetImNotifiSwitchRsp;
import com.dallevex.nimo.repository.mine.api.PushMessageSwitchStatusService;
import com.dallevex.nimo.repository.mine.model.ISettingModel;
import com.dallevex.nimo.repository.mine.request.SetImNotifiSwitchReq;
import com.dallevex.nimo.utils.CommonViewUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SettingModelImpl implements ISettingModel{

    public static String TAG = "SettingModelImpl";

    /**
     * 获取设置页的缓存数据
     * @return
     */
    @Override
    public Observable<String> getSettingText(){
        return Observable.just(true)
                .map(new Function<Boolean, String>() {
                    @Override
                    public String apply(Boolean aBoolean) throws Exception {
                        // This default is what subscribers get when sizing fails. Any exception
                        // while measuring the directory leaves this value rather than erroring the
                        // stream.
                        String cacheSizeStr = "0.0B";
                        try {
                            cacheSizeStr = CommonViewUtil.getFormattedDirectorySize(AppProvider.getContext().getCacheDir());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return cacheSizeStr;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 清理下载目录和内部缓存，返回是否清理成功
     * @return
     */
    @Override
    public Observable<Boolean> getImNotifiSwitch(){
        // No subscribeOn is set here, so the file deletions run on the subscribing thread, and
        // every exception is absorbed into a false result.
        return Observable.just(true)
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        boolean isClear = false;
                        try{
                            // Downloads are cleared first through deleteAppFiles, then the
                            // internal cache through deleteRecursively with false as its second
                            // argument. If the first call throws, the second never runs and false
                            // is emitted.
                            CommonViewUtil.deleteAppFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
                            // 内部缓存文件夹
                            CommonViewUtil.deleteRecursively(AppProvider.getContext().getCacheDir().getAbsolutePath(),false);
                            // This line is reached only when both calls returned without throwing.
                            // The return values of the delete helpers are not consulted.
                            isClear = true;
                        }catch (Exception e){

                        }
                        return isClear;
                    }
                });
    }

    /**
     * 设置IM消息通知开关
     * @param isChecked     开关按钮的状态
     * @return
     */
    @Override
    public Observable<SetImNotifiSwitchRsp> setImNotifiSwitch(int isChecked){
        SetImNotifiSwitchReq setImNotifiSwitchReq = new SetImNotifiSwitchReq();
        // platform is fixed at 1, and status copies isChecked as given, with no range check.
        setImNotifiSwitchReq.platform = 1;
        setImNotifiSwitchReq.status = isChecked;
        return RetrofitManager.get(PushMessageSwitchStatusService.class)
                .setImNotifiSwitchReq(setImNotifiSwitchReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> refreshSetting() {
        // fromCallable delays the deletion until subscription and emits the result of deleteFile.
        // An exception thrown there becomes onError, and no scheduler is applied.
        return Observable.fromCallable(() ->
                com.dallevex.nimo.utils.FileUtil.deleteFile(AppProvider.getContext().getCacheDir()));
    }
}
