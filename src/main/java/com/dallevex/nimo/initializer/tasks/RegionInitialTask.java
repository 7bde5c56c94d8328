/*
 * Decides the user's location country, content region and content language at startup and
 * publishes them through RegionProvider. The constructor wires a small task graph: a SIM or
 * cached-IP lookup feeds both a fallback country task and a server IP lookup, while a GDPR
 * country-list load and a consent-record migration also run; this task depends on all four. A
 * shared RegionHelper holds a ready flag and a bind-requested flag, so the country and language
 * are bound to the server only once the region is ready and a login has been seen, in either
 * order. An IP lookup that finishes later can overwrite the region values and run the ready steps
 * again.
 */
package com.dallevex.nimo.initializer.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.homepage.util.RegionUtils;
import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.privacy.GdprHandle;
import com.dallevex.nimo.repository.common.model.RegionLocalModel;
import com.dallevex.nimo.repository.common.model.RegionServerModel;
import com.dallevex.nimo.repository.mine.bean.CountryItem;
import com.dallevex.nimo.repository.mine.bean.PrivacyRecordBean;
import com.dallevex.nimo.storage.JsonPreference;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.hysdkproxy.LoginProxy;
import com.calnorel.wup.udbgateway.UpdateCountryCodeReq;
import com.calnorel.wup.udbgateway.UpdateCountryCodeRsp;

import huya.com.libdatabase.bean.Language;
import huya.com.libdatabase.bean.Region;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class RegionInitialTask extends InitializerTask implements LoginStateObserver {

    /**
     * One instance is shared by execute and the subtasks, because it carries state between tasks
     * that run at different times.
     */
    private final RegionHelper regionHelper = new RegionHelper();
    private final FetchCountryTask fetchCountryTask;

    public RegionInitialTask(Context context,
                             NetworkInitialTask networkInitialTask,
                             InitializerTask preferenceInitialTask) {
        super(context, "RegionInitialTask");

        // get Location by sim or cache ip
        FetchLocalLocationTask localLocationCountryTask = new FetchLocalLocationTask(context);
        localLocationCountryTask.addDependencies(preferenceInitialTask);

        // get location from server, ip
        FetchServerLocationTask serverCountryTask = new FetchServerLocationTask(context, regionHelper, localLocationCountryTask);
        serverCountryTask.addDependencies(networkInitialTask);

        // get gdpr-country list
        FetchGdprCountryTask fetchGdprCountryTask = new FetchGdprCountryTask(context, regionHelper);

        // migrate gdpr state record
        GdprStateRecordMigrateTask gdprStateRecordMigrateTask = new GdprStateRecordMigrateTask(context);
        gdprStateRecordMigrateTask.addDependencies(preferenceInitialTask);

        // Uses the same local task as the server lookup, so both read one result.
        fetchCountryTask = new FetchCountryTask(context, regionHelper, localLocationCountryTask);
        fetchCountryTask.addDependencies(localLocationCountryTask);

        // execute reads fetchCountryTask's result, so it runs only after these tasks; the server
        // IP request may still be in flight then.
        addDependencies(fetchCountryTask, serverCountryTask, fetchGdprCountryTask, gdprStateRecordMigrateTask);
    }

    @Override
    protected void execute(Context context) {
        LogUtil.debug("RegionInitialTask", "RegionInitialTask executing!");

        String country = fetchCountryTask.getCountry();
        Region region = regionHelper.resolveRegion(context, country);

        // Region falls back to the location country when no region code was resolved, and the
        // locale to "1000" when no language was; with no user choice, country "BR" and no language
        // match give region "BR" and locale "1000".
        RegionProvider.setRegion(TextUtils.isEmpty(region.getRegionCode()) ? country : region.getRegionCode());
        RegionProvider.setCountry(country);
        RegionProvider.setLocaleId(TextUtils.isEmpty(region.getFinalLan()) ? "1000" : region.getFinalLan());

        // Runs a bind that a login requested earlier and checks the country against the GDPR list
        // if that list is loaded.
        regionHelper.markReady();

        LogUtil.debug("RegionInitialTask",
                "location code: " + country
                        + " location way: " + RegionProvider.getLcid()
                        + " content country: " + region.getRegionCode()
                        + " content language:" + region.getFinalLan());
    }

    @Override
    public void onLoginStateChanged(int newState) {
        // Only state 1 requests a bind; after the first request, tryBind does nothing because it
        // acts only when it flips the request flag.
        if (newState == 1)
            regionHelper.tryBind();
    }

    /**
     * Tries the SIM country first, then the cached IP country, and records the winning source with
     * RegionProvider.setLcid: 1 for SIM, 2 for cached IP, nothing when both are empty.
     */
    private static class FetchLocalLocationTask extends InitializerTask {

        private String country;

        public FetchLocalLocationTask(Context context) {
            super(context, "FetchLocationCountryTask");
        }

        @Override
        protected void execute(Context context) {
            LogUtil.debug("RegionInitialTask", "locate from sim or ip cache");
            country = RegionUtils.getSimCountryCode(context);
            if (TextUtils.isEmpty(country)) {
                country = RegionUtils.getCachedIpCountry();
                if(!TextUtils.isEmpty(country))
                    RegionProvider.setLcid(2);
            }
            else
                RegionProvider.setLcid(1);
        }

        public String getCountry() {
            return country;
        }
    }

    private static class FetchServerLocationTask extends InitializerTask {

        private final RegionHelper helper;
        private final FetchLocalLocationTask localTask;

        public FetchServerLocationTask(Context context,
                              RegionHelper regionHelper,
                              FetchLocalLocationTask localLocationCountryTask) {
            super(context, "FetchServerLocationTask");
            this.helper = regionHelper;
            this.localTask = localLocationCountryTask;

            addDependencies(localLocationCountryTask);
        }

        @Override
        protected void execute(Context context) {
            String country = localTask.getCountry();
            if (!TextUtils.isEmpty(country)) {
                LogUtil.debug("RegionInitialTask", "locate from sim or ip cache, country code: " + country);
                return;
            }
            // countDown() is called before the request starts; the result is applied later by
            // RegionHelper rather than awaited here.
            countDown();

            LogUtil.debug("RegionInitialTask", "locate from ip");
            helper.requestIpLocation(context);
        }
    }

    private static class FetchCountryTask extends InitializerTask {

        private final RegionHelper regionHelper;
        private final FetchLocalLocationTask localTask;
        private String country;

        public FetchCountryTask(Context context, RegionHelper regionHelper, FetchLocalLocationTask localTask) {
            super(context, "FetchCountryTask");
            this.regionHelper = regionHelper;
            this.localTask = localTask;
        }

        @Override
        protected void execute(Context context) {
            // 1.get local cached location
            country = localTask.getCountry();
            // Order of preference: the local SIM or cached-IP country, then the country of the
            // saved system language, which is null when that language is not in the local list;
            // this fallback records lcid 0.
            if (!TextUtils.isEmpty(country))
                return;

            // 2.get local default country
            country = regionHelper.getLocalCountryCode(context);
            RegionProvider.setLcid(0);
        }

        public String getCountry() {
            return country;
        }
    }

    private static class FetchGdprCountryTask extends InitializerTask {

        private final RegionHelper helper;

        public FetchGdprCountryTask(Context context, RegionHelper helper) {
            super(context, "FetchGdprCountryTask");
            this.helper = helper;
        }

        @Override
        protected void execute(Context context) {
            helper.loadCountryList(context);
        }
    }

    private static class GdprStateRecordMigrateTask extends InitializerTask {

        public GdprStateRecordMigrateTask(Context context) {
            super(context, "GdprStateRecordMigrateTask");
        }

        @Override
        protected void execute(Context context) {
            // With no stored value under "splashPrivacyRecord" nothing happens; a stored record
            // that reports isHasRecord leads to GdprHandle.recordConsent.
            JsonPreference<PrivacyRecordBean> privacyRecordPreference = new JsonPreference<>(null, "splashPrivacyRecord", PrivacyRecordBean.class);
            if (privacyRecordPreference.getValue() != null && privacyRecordPreference.getValue().isHasRecord()) {
                GdprHandle.recordConsent();
            }
        }
    }

    /**
     * bindRequested is set by the first login notification and ready by markReady; whichever comes
     * second triggers bindCountryAndLanguage. countryItems is checked against the current country
     * only once ready is set.
     */
    private static class RegionHelper {

        private final RegionServerModel serverModel = new RegionServerModel();
        private final RegionLocalModel localModel = new RegionLocalModel();
        private final AtomicBoolean bindRequested = new AtomicBoolean(false);
        private final AtomicBoolean ready = new AtomicBoolean(false);

        private List<CountryItem> countryItems;

        public void tryBind() {
            if (bindRequested.compareAndSet(false, true) && ready.get()) {
                bindCountryAndLanguage();
            }
        }

        /**
         * Can run twice, from RegionInitialTask.execute and again from applyRegion after an IP
         * lookup; each call repeats the bind if one was requested and checks the list again.
         */
        public void markReady() {
            ready.set(true);
            if (bindRequested.get())
                bindCountryAndLanguage();
            checkCountryInList();
        }

        public String getLocalCountryCode(Context context) {
            Language selectedLanguage = localModel.findLanguageByCode(context, LanguageUtil.getSavedSystemLanguage());
            return selectedLanguage != null ? selectedLanguage.getCountryCode() : null;
        }

        public void requestIpLocation(Context context) {
            // Asynchronous: the server's country code is stored and resolved in locateFromIp, then
            // applied; an error in any step ends the chain and is only logged.
            serverModel.getCountryByIp()
                    .map(cc -> this.locateFromIp(context, cc))
                    .doOnNext(this::applyRegion)
                    .subscribe(region -> { }, e -> LogUtil.debug("RegionInitialTask", "locate from ip failed: " + e));
        }

        private Region locateFromIp(Context context, String cc) throws Exception {
            LogUtil.debug("RegionInitialTask", "locate from ip, country code: " + cc);
            // The country must be set first, because applyRegion sends RegionProvider.getCountry()
            // to LoginProxy.
            RegionProvider.setLcid(2);
            RegionProvider.setCountry(cc);
            RegionUtils.cacheIpCountry(cc);
            return resolveRegion(context, cc);
        }

        private void applyRegion(Region region) throws Exception {
            LogUtil.debugFormatted("RegionInitialTask", "content country: " + region.getRegionCode(),
                    " content lan: " + region.getFinalLan());

            RegionProvider.setRegion(region.getRegionCode());
            RegionProvider.setLocaleId(TextUtils.isEmpty(region.getFinalLan()) ? "1000" : region.getFinalLan());
            LoginProxy.getInstance().setDeviceInfo(LanguageUtil.getSystemLcid(), RegionProvider.getCountry());
            markReady();
        }

        /**
         * A user-chosen country overrides the location country, and a chosen language overrides
         * the lookup; with no choices and location "ID", the language comes from the local entry
         * for "ID" or stays unset, while a chosen "BR" with no entry gets "1000".
         */
        public Region resolveRegion(Context context, String location_country) {
            Region region = new Region();

            String forceCountryCode = RegionUtils.getAreaSelectedCode();
            final String finalCountryCode = TextUtils.isEmpty(forceCountryCode) ? location_country : forceCountryCode;
            region.setRegionCode(finalCountryCode);

            String forceLanguage = RegionUtils.getAreaSelectedLanCode();
            if (TextUtils.isEmpty(forceLanguage)) {
                Language language = localModel.findLanguageByRegionCode(context, finalCountryCode);
                if (language != null) {
                    region.setFinalLan(language.getLcid());
                } else {
                    if (!TextUtils.isEmpty(forceCountryCode)) {
                        region.setFinalLan("1000"); // use default language
                    }
                }
            } else {
                region.setFinalLan(forceLanguage);
            }

            return region;
        }

        public void loadCountryList(Context context) {
            // The list is loaded once; later calls reuse it but still run the check.
            if (countryItems == null) {
                countryItems = localModel.loadCountryList(context);
            }
            // Covers a list that arrives after markReady; if the region is not ready yet,
            // markReady runs the check later.
            checkCountryInList();
        }

        @SuppressWarnings({"rawtypes", "unchecked", "SuspiciousMethodCalls"})
        private void checkCountryInList() {
            if (!ready.get())
                return;

            if (countryItems != null) {
                try {
                    for (CountryItem item : countryItems) {
                        // A case-insensitive match enables RegionProvider; nothing here disables
                        // it, so no match leaves the earlier state.
                        if (item.getCountryCode() != null && item.getCountryCode().equalsIgnoreCase(RegionProvider.getCountry())){
                            RegionProvider.setEnabled(true);
                            break;
                        }
                    }
                } catch (ClassCastException e) {
                    // the list may hold raw maps instead of CountryItem objects
                    for (int i = 0; i < countryItems.size(); i++) {
                        Object entry = countryItems.get(i);
                        if (entry instanceof Map) {
                            Map map = (Map) entry;
                            Object code = map.get("countryCode");
                            if (code != null && code.toString().equalsIgnoreCase(RegionProvider.getCountry())){
                                RegionProvider.setEnabled(true);
                                break;
                            }
                        }
                    }
                }
            }
        }

        private void bindCountryAndLanguage() {
            LogUtil.debug("RegionInitialTask", "bind country and language");
            serverModel.bindCountryCode().subscribe(rsp -> { }, e -> LogUtil.debug("RegionInitialTask", "bind country failed: " + e));
            serverModel.bindContentLanguage2().subscribe(rsp -> { }, e -> LogUtil.debug("RegionInitialTask", "bind language failed: " + e));

            // The request carries the current country, locale id and the stored login cookie,
            // which is why tryBind and markReady let it run only after both login and the region
            // are in place.
            UpdateCountryCodeReq updateCountryCodeReq = new UpdateCountryCodeReq();
            updateCountryCodeReq.countryCode = RegionProvider.getCountry();
            updateCountryCodeReq.lcid = RegionProvider.getLocaleId();
            updateCountryCodeReq.cookie = UserMgr.getInstance().getLocalLoginData().cookie;

            // if the country was already bound before, no need to bind it again
            if (!RegionUtils.isCountryBoundBefore()) {
                serverModel.bindCountryToUDB(updateCountryCodeReq)
                        .doOnNext(RegionHelper::onBindResponse)
                        .subscribe(rsp -> { }, e -> LogUtil.debug("RegionInitialTask", "bind country to udb failed: " + e));
            }
        }

        private static void onBindResponse(final UpdateCountryCodeRsp rsp) throws Exception {
            // Only a header with return code 0 marks the country bound; any other response leaves
            // it unmarked, so the next bind sends the request again.
            if (rsp.header != null && rsp.getHeader().returnCode == 0) {
                RegionUtils.markCountryBound();
                LogUtil.debug("RegionInitialTask", "bind country and language success");
            }
        }
    }
}
