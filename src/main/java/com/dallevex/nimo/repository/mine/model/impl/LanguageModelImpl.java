/*
 * Supplies the list of selectable languages from two sources. getLanguageList parses the bundled
 * language.json asset with Gson on the IO scheduler and returns its language entries.
 * getLanguageListByRequest asks LanguageService for the server's list and turns each entry into a
 * Language. It then reorders the list so the current locale's language comes first and the app's
 * language next. Both deliver on the Android main thread.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.ResourceLanguageBean;
import com.dallevex.nimo.repository.account.bean.ResourceLanguageDataBean;
import com.dallevex.nimo.repository.mine.api.LanguageService;
import com.dallevex.nimo.repository.mine.model.ILanguageModel;
import com.dallevex.nimo.repository.mine.request.LanguageListRequest;

import huya.com.libdatabase.bean.AppLanguageBean;
import huya.com.libdatabase.bean.Language;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Language Model
 */
public class LanguageModelImpl implements ILanguageModel {


    /**
     * Asset path of the bundled language list, opened through the application context's
     * AssetManager.
     */
    private static final String languageFileName = "language.json";


    @Override
    public Observable<List<Language>> getLanguageList() {

        // just(true) only starts the chain; the boolean is ignored, and because of subscribeOn the
        // asset read and parse run on the IO scheduler.
        return Observable.just(true).map(new Function<Boolean, List<Language>>() {
            @Override
            public List<Language> apply(Boolean obj) throws Exception {
                return readLanguageList(obj);
            }

            public List<Language> readLanguageList(Boolean obj) throws Exception {

                AppLanguageBean mAppLanguageBean = null;
                JsonReader jsonReader = null;

                try {
                    // Closing the JsonReader later also closes this stream; if open throws,
                    // jsonReader stays null and there is nothing to close.
                    InputStream inputStream = AppProvider.getContext().getAssets().open(languageFileName);
                    jsonReader = new JsonReader(new InputStreamReader(inputStream));
                    Gson gson = new Gson();
                    mAppLanguageBean = gson.fromJson(jsonReader, AppLanguageBean.class);
                } catch (IOException e) {
                    // An IOException is printed and swallowed, leaving mAppLanguageBean null.
                    e.printStackTrace();
                } finally {
                    if (jsonReader != null) {
                        try {
                            jsonReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // When reading failed, the bean is null here, so this call throws, and map passes
                // the exception on to the subscriber as onError.
                return mAppLanguageBean.getLanguageDataList();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<List<Language>> getLanguageListByRequest(LanguageListRequest request) {

        return RetrofitManager.get(LanguageService.class)
                .getResourceLanguageList(request)
                .map(new Function<ResourceLanguageBean, List<Language>>() {
                    @Override
                    public List<Language> apply(ResourceLanguageBean resourceLanguageBean) throws Exception {
                        return convertLanguages(resourceLanguageBean);
                    }

                    public List<Language> convertLanguages(ResourceLanguageBean resourceLanguageBean) throws Exception {

                        // A missing body, data block or lcid list yields an empty list, as map
                        // may not return null.
                        if (resourceLanguageBean == null || resourceLanguageBean.getData() == null || resourceLanguageBean.getData().getLcIds() == null) {
                            return new ArrayList<Language>();
                        }

                        List<ResourceLanguageDataBean> languageDataBeans = resourceLanguageBean.getData().getLcIds();
                        List<Language> languages = new ArrayList<Language>();
                        Language language = null;
                        // Each server entry becomes a new Language in server order; the + "" turns
                        // the lcid into a string so it can be matched with equals below.
                        for (int j = 0; j < languageDataBeans.size(); j++) {
                            language = new Language();
                            language.setLcid(languageDataBeans.get(j).getLcid() + "");
                            language.setLanguageName(languageDataBeans.get(j).getValue());
                            language.setLanguageCode(languageDataBeans.get(j).getCode());
                            languages.add(language);
                        }

                        // move the app's language to the front
                        Language appLanguage = null;
                        for (int l = 0; l < languages.size(); l++) {
                            // Only the first entry whose lcid equals the app language is moved;
                            // the break right after remove keeps the loop from reading shifted
                            // indexes.
                            if (languages.get(l).getLcid().equals(AppProvider.getAppInfo().getLanguage())) {
                                appLanguage = languages.get(l);
                                languages.remove(l);
                                break;
                            }
                        }
                        if (appLanguage != null) {
                            languages.add(0, appLanguage);
                        }

                        // then the current locale's language goes before it
                        Language curLanguage = null;
                        // Example: server order A, B, C, D with app language C and locale B gives
                        // C, A, B, D after the first pass and B, C, A, D after this one; if both
                        // ids match the same entry, it is taken from index 0 and put back there.
                        for (int k = 0; k < languages.size(); k++) {
                            if (languages.get(k).getLcid().equals(RegionProvider.getLocaleId())) {
                                curLanguage = languages.get(k);
                                languages.remove(k);
                                break;
                            }
                        }
                        if (curLanguage != null) {
                            languages.add(0, curLanguage);
                        }

                        // Entries matching neither id keep their server order after the one or two
                        // moved to the front.
                        return languages;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
