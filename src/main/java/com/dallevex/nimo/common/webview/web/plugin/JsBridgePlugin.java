/*
 * Routes in-page navigations to native code: sms and smsto links go straight to the page
 * dispatcher, while nimo links, when the page currently loaded is on a trusted https host, are
 * first matched against the @JsApi methods of JsApiImpl and called by reflection with arguments
 * from the query string, falling back to the dispatcher. attach must run first, since it builds
 * the dispatcher, the host list and the method table that shouldOverrideUrl reads; onDestroy drops
 * the manager reference and releases the JsApiImpl web view.
 */
package com.dallevex.nimo.common.webview.web.plugin;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.JsApiImpl;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApi;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApiParam;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApiVarargsParam;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class JsBridgePlugin  extends BaseWebViewPlugin{

    private PageDispatcher pageDispatcher;
    private HashMap<String, Method> apiMethods = new HashMap<>();
    private HashSet<String> trustedHosts =  new HashSet<>();
    private static final String SCHEME_SMS = "sms";
    private static final String SCHEME_SMSTO = "smsto";
    public static final String SCHEME_NIMO = "nimo";

    private JsApiImpl jsApiImpl;


    @Override
    public void onPageStarted() {

    }

    @Override
    public void onPageFinished(String view) {

    }

    /**
     * Entries are bare domains; matchesHost also accepts any subdomain of them.
     */
    private void initTrustedHosts(){
        trustedHosts.add("streamsite.example");
        trustedHosts.add("streamlabs.com");
        trustedHosts.add("streamelements.com");
    }

    /**
     * The JsApiImpl instance created here is the receiver for every reflective call in
     * invokeJsApi.
     */
    private void registerJsApi(WebViewManager manager){
        jsApiImpl = new JsApiImpl(manager);
        Class<JsApiImpl> clz = JsApiImpl.class;
        Method[] methods = clz.getDeclaredMethods();
        for (Method method : methods) {

            JsApi jsApi = method.getAnnotation(JsApi.class);
            if (jsApi != null) {
                apiMethods.put(jsApi.uri(), method);
            }
        }
    }

    @Override
    public void attach(WebViewManager manager){
        LogUtil.debugFormatted("WebViewUtils", "param webViewManager:%s", manager);
        super.attach(manager);
        // The dispatcher is bound to the activity the manager holds at attach time.
        pageDispatcher = new PageDispatcher.Builder()
                .setContext(manager.getActivity())
                .build();
        initTrustedHosts();
        registerJsApi(manager);
    }

    private String stripQuery(String url) {
        if (url == null) {
            return "";
        }

        int index = url.indexOf("?");
        if (index > -1) {
            return url.substring(0, index);
        }

        return url;
    }

    @SuppressWarnings("TryWithIdenticalCatches")
    private boolean invokeJsApi(String api, Uri uri){
        api = stripQuery(api);
        String methodName = api;
        if (!apiMethods.containsKey(methodName)) {
            return false;
        }
        try {
            Class[] paramsTypes;
            int paramsCount;
            Object[] paramsValues;
            LogUtil.debugFormatted("WebViewUtils", "jsApiInvoke %s", jsApiImpl);
            Method method = apiMethods.get(methodName);
            paramsTypes = method.getParameterTypes();
            paramsCount = paramsTypes == null ? 0 : paramsTypes.length;
            Annotation[][] annotations = method.getParameterAnnotations();
            int annSize = annotations == null ? 0 : annotations.length;
            if (paramsCount != annSize) {
                return true;
            }
            if (paramsCount == 0) {
                method.invoke(jsApiImpl);
            } else {
                paramsValues = new Object[paramsCount];
                for (int i = 0; i < paramsCount; i++) {
                    // A parameter with no annotation stays null in the argument array.
                    if (annotations[i] == null || annotations[i].length <= 0) {
                        continue;
                    }
                    // Only the first annotation counts: @JsApiParam takes one query value by name
                    // (null if absent), and @JsApiVarargsParam takes the whole query as a map.
                    if (annotations[i][0] instanceof JsApiParam) {
                        JsApiParam paramAnn = (JsApiParam) annotations[i][0];
                        paramsValues[i] = uri.getQueryParameter(paramAnn.paramName());
                    } else if (annotations[i][0] instanceof JsApiVarargsParam) {
                        paramsValues[i] = parseQueryParams(uri);
                    }
                }
                method.invoke(jsApiImpl, paramsValues);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }



    @Override
    public boolean shouldOverrideUrl(String url){
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (SCHEME_SMS.equals(scheme) || SCHEME_SMSTO.equals(scheme)) {
            return pageDispatcher.launchUri(uri);
        }

        // Trust is judged from the page currently loaded in the manager, not from the nimo URL
        // itself.
        if (SCHEME_NIMO.equals(scheme) && isTrustedHost()) {
            if (invokeJsApi(url, uri)) {
                return true;
            }
            // When no api matches, the dispatcher decides whether the nimo link is consumed.
            return pageDispatcher.launchUri(uri);
        }
        return false;
    }

    @Override
    public void onDestroy(){
        if(managerRef!=null){
            managerRef.clear();
            managerRef = null;
        }
        jsApiImpl.releaseWebView();
    }


    /**
     * False when the plugin is not attached or the manager or its activity is gone; test builds
     * accept any page; otherwise the current URL must be https with a host matching a trusted
     * domain, and any parse error yields false.
     */
    private boolean isTrustedHost() {
        if (jsApiImpl == null || managerRef == null
                || managerRef.get() == null
                || managerRef.get().getActivity() == null) {
            return false;
        }
        if (BuildChannel.isTestEnv()) {
            return true;
        }
        try {
            String url = managerRef.get().getCurrentUrl();
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            Uri uri = Uri.parse(url);
            if ("https".equalsIgnoreCase(uri.getScheme())) {
                String host = uri.getHost();
                if (!CommonUtil.isNullOrEmpty(host) && trustedHosts != null) {
                    for (String trustedHost : trustedHosts) {
                        if (matchesHost(host, trustedHost)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Case-insensitive match on the whole domain or a dot-separated suffix: "live.example.com"
     * matches "example.com", but "badexample.com" does not.
     */
    private static boolean matchesHost(String host, String domain) {
        String h = host.toLowerCase(Locale.ROOT);
        String d = domain.toLowerCase(Locale.ROOT);
        return h.equals(d) || h.endsWith("." + d);
    }



    /**
     * Copies each query name with its first value, so for "?a=1&a=2" the map holds a=1.
     */
    public Map<String, String> parseQueryParams(Uri uri) {
        HashMap<String, String> res = new HashMap<>();
        Set<String> params = uri.getQueryParameterNames();
        for (String k : params) {
            res.put(k, uri.getQueryParameter(k));
        }
        return res;
    }

}
