/*
 * Runs the app-update check. It calls the update service and turns a successful reply into a new
 * UpdateBean. Along the way it records the returned version details and the prompt flags under the
 * "update_file" preferences. On any error it builds a reply from those same stored keys. The keys
 * are state shared by the two branches: the success path writes them and the fallback reads them,
 * so a failed request can still show the last known update. The request and the preference work
 * run on the io scheduler, and results arrive on the Android main thread.
 */
package com.dallevex.nimo.repository.home.model;

import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.repository.home.api.UpdateAppService;
import com.dallevex.nimo.repository.home.bean.UpdateBean;
import com.dallevex.nimo.repository.home.request.UpdateAppRequest;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class UpdateModelImpl implements IUpdateModel {
    private final static String TAG = "UpdateModelImpl";

    @Override
    public Observable<UpdateBean> checkUpdate(UpdateAppRequest request) {
        return RetrofitManager.get(UpdateAppService.class).getUpdateInfo(request)
                .map(new Function<UpdateBean, UpdateBean>() {
                    @Override
                    public UpdateBean apply(UpdateBean updateBean) throws Exception {
                        // A fresh bean is built instead of passing the server bean through, so
                        // only the code and data go forward. For any code other than 200 the
                        // result holds just the code and no data.
                        UpdateBean transfer = new UpdateBean();
                        transfer.setCode(updateBean.getCode());
                        if (updateBean.getCode() == 200) {
                            UpdateAppDataBean data = updateBean.getData();
                            if (data != null) {
                                List<String> upgradeDesc = data.getUpgradeDesc();
                                // Joins the upgradeDesc entries with commas and no trailing
                                // separator, so ["Fix A", "Fix B"] becomes "Fix A,Fix B". A null
                                // list gives the empty string, and the error fallback splits this
                                // text on commas to rebuild the list.
                                StringBuilder sb = new StringBuilder();
                                if (upgradeDesc != null) {
                                    for (int i = 0; i < upgradeDesc.size(); i++) {
                                        sb.append(upgradeDesc.get(i));
                                        if (i != upgradeDesc.size() - 1) {
                                            sb.append(",");
                                        }
                                    }
                                }
                                transfer.setData(data);
                                // This is read before any branch writes, so it holds the version
                                // code saved by the previous check, or 0 if none was saved.
                                int currentVersionCode = SharedPreferenceManager.getInt("update_file", "current_version_code", 0);
                                // True when a first-start time has already been recorded.
                                boolean isFirstRunApp = CommonUtil.getFirstStartTime() > 0;
                                // Operation code 3 skips the version comparison entirely:
                                // should_update is forced true and every stored field is rewritten
                                // on each check.
                                if (data.getOperationCode() == 3) {
                                    SharedPreferenceManager.putBoolean("update_file", "should_update", true);
                                    SharedPreferenceManager.putInt("update_file", "operateCode", data.getOperationCode());
                                    SharedPreferenceManager.putString("update_file", "protocol_url", data.getProtocolUrl());
                                    SharedPreferenceManager.putString("update_file", "home_url", data.getHomePageUrl());
                                    SharedPreferenceManager.putString("update_file", "current_version_name", data.getVersionName());
                                    SharedPreferenceManager.putInt("update_file", "current_version_code", data.getVersionCode());
                                    SharedPreferenceManager.putString("update_file", "update_content", sb.toString());
                                    SharedPreferenceManager.putString("update_file", "market_package_name", data.getMarketPackageName());
                                    SharedPreferenceManager.putString("update_file", "remark", data.getRemark());
                                } else {
                                    // Defaults to true, so with nothing stored the
                                    // unchanged-version branch sets should_update to false.
                                    boolean hasShow = SharedPreferenceManager.getBoolean("update_file", "hasShow", true);
                                    if (data.getVersionCode() != currentVersionCode) {
                                        // A fresh install has no first-start time and no stored
                                        // version. Here the prompt is held back: should_update is
                                        // false and hasShow is false. On the next check with the
                                        // same version, the else branch sets should_update to
                                        // !false = true once and flips hasShow to true.
                                        if (!isFirstRunApp && currentVersionCode == 0) {
                                            CommonUtil.markFirstStart();
                                            SharedPreferenceManager.putBoolean("update_file", "hasShow", false);
                                            SharedPreferenceManager.putBoolean("update_file", "should_update", false);

                                        } else {
                                            // Any other version change prompts right away and
                                            // marks the prompt as already shown.
                                            SharedPreferenceManager.putBoolean("update_file", "hasShow", true);
                                            SharedPreferenceManager.putBoolean("update_file", "should_update", true);
                                        }
                                        SharedPreferenceManager.putInt("update_file", "operateCode", data.getOperationCode());
                                        SharedPreferenceManager.putString("update_file", "protocol_url", data.getProtocolUrl());
                                        SharedPreferenceManager.putString("update_file", "home_url", data.getHomePageUrl());
                                        SharedPreferenceManager.putString("update_file", "current_version_name", data.getVersionName());
                                        SharedPreferenceManager.putInt("update_file", "current_version_code", data.getVersionCode());
                                        SharedPreferenceManager.putString("update_file", "market_package_name", data.getMarketPackageName());
                                        SharedPreferenceManager.putString("update_file", "update_content", sb.toString());
                                        SharedPreferenceManager.putString("update_file", "remark", data.getRemark());
                                    } else {
                                        // If the version is unchanged, a deferred prompt fires on
                                        // one later check only. After that, hasShow is true and
                                        // should_update stays false until the version changes or
                                        // operation code 3 arrives.
                                        SharedPreferenceManager.putBoolean("update_file", "should_update", !hasShow);
                                        SharedPreferenceManager.putBoolean("update_file", "hasShow", true);
                                    }
                                }
                            } else {
                                // A 200 reply without data gives a result with code 200 and null
                                // data.
                                transfer.setData(null);
                            }
                        }
                        return transfer;
                    }
                })
                .onErrorReturn(new Function<Throwable, UpdateBean>() {
                    @Override
                    public UpdateBean apply(Throwable throwable) throws Exception {
                        // Any error from the request or from the mapping above ends here. The
                        // stream then emits a result with code 200 built from preferences instead
                        // of failing.
                        UpdateBean updateBean = new UpdateBean();
                        updateBean.setCode(200);
                        int operateCode = SharedPreferenceManager.getInt("update_file", "operateCode", -1);
                        String protocol_url = SharedPreferenceManager.getString("update_file", "protocol_url", "");
                        String home_url = SharedPreferenceManager.getString("update_file", "home_url", "");
                        String versionName = SharedPreferenceManager.getString("update_file", "current_version_name", "");
                        int versionCode = SharedPreferenceManager.getInt("update_file", "current_version_code", 0);
                        String content = SharedPreferenceManager.getString("update_file", "update_content", "");
                        String marketPackageName = SharedPreferenceManager.getString("update_file", "market_package_name", "");
                        String remark = SharedPreferenceManager.getString("update_file", "remark", "");
                        // The stored operation code defaults to -1 when nothing was saved. So
                        // should_update becomes true only if the last stored code was 3.
                        if (operateCode == 3) {
                            SharedPreferenceManager.putBoolean("update_file", "should_update", true);
                        } else {
                            SharedPreferenceManager.putBoolean("update_file", "should_update", false);
                        }
                        UpdateAppDataBean updateAppDataBean = null;
                        // The data bean is rebuilt only when a version name and a positive version
                        // code were stored; otherwise the result carries null data. Stored content
                        // is split on commas back into a list, and empty content gives a null
                        // list.
                        if (!CommonUtil.isEmpty(versionName) && versionCode > 0) {
                            updateAppDataBean = new UpdateAppDataBean();
                            updateAppDataBean.setOperationCode(operateCode);
                            updateAppDataBean.setMarketPackageName(marketPackageName);
                            updateAppDataBean.setVersionName(versionName);
                            updateAppDataBean.setProtocolUrl(protocol_url);
                            updateAppDataBean.setHomePageUrl(home_url);
                            updateAppDataBean.setUpgradeDesc(!CommonUtil.isEmpty(content) ? Arrays.asList(content.split(",")) : null);
                            updateAppDataBean.setRemark(remark);
                        }
                        updateBean.setData(updateAppDataBean);
                        return updateBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
