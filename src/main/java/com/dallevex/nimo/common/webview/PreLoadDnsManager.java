/*
 * Warms DNS for the web page host by resolving names on a background thread and discarding the
 * addresses, so later lookups may be answered from the resolver cache. preloadHosts fills the host
 * list once, picking the host by BuildChannel.isTestEnv, then resolves every entry. resolveAll and
 * resolveHost are synchronized on the instance, so concurrent calls resolve one host at a time.
 */
package com.dallevex.nimo.common.webview;

import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.utils.ThreadUtils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class PreLoadDnsManager {
    private static final String TAG = PreLoadDnsManager.class.getSimpleName();
    private static volatile PreLoadDnsManager instance;

    private PreLoadDnsManager(){}

    private ArrayList<String> hosts = new ArrayList<>();

    //预解析h5域名
    public void preloadHosts(){
        // The list is filled only while empty, so repeat calls reuse the first host choice and add
        // no duplicates.
        if(hosts.size() == 0){
            //非测试环境使用正式域名
            if (!BuildChannel.isTestEnv()) {
                hosts.add("m.live-app.example");
            } else {
                hosts.add("m-test.live-app.example");
            }
        }

        ThreadUtils.startNewThread(new Runnable() {
            @Override
            public void run() {
                resolveAll(hosts);
            }
        });

    }


    /**
     * Double-checked locking on the volatile field builds exactly one instance across threads.
     */
    public static PreLoadDnsManager getInstance(){
        if(instance == null){
            synchronized (PreLoadDnsManager.class){
                if(instance == null){
                    instance = new PreLoadDnsManager();
                }
            }
        }

        return instance;
    }

    /**
     * 解析所有的域名，缓存到DNS中
     */
    public synchronized void resolveAll(List<String> hosts) {
        if(hosts == null || hosts.size() == 0){
            return;
        }

        for (String host : hosts) {
            resolveHost(host);
        }
    }

    /**
     * 解析某个域名，缓存到DNS中
     */
    public synchronized void resolveHost(String host) {
        try {
            // Failures such as an unknown host are printed and swallowed, so one bad name does not
            // stop the rest of the loop.
            InetAddress.getAllByName(host);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
