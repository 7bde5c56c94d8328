/*
 * Measures round-trip, upstream and downstream latency on each monitored link by asking the server
 * for its time over that link and sampling the local clock before and after. Links are added and
 * removed from a shared set, and the first link added starts a dedicated handler thread. A
 * repeating task on that thread measures every link in the set, stores one result per link in a
 * map, reposts itself while links remain and quits the looper once the set is empty. Callers read
 * the latest result per link at any time.
 */
package com.dallevex.mtp.hyns.hysignal;

import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.jce.wup.TafUniPacket;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.hysignal.bizreq.HyTimeSyncClient;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.core.Response;
import com.dallevex.hysignal.jce.WSTimeSyncReq;
import com.dallevex.hysignal.jce.WSTimeSyncRsp;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSLatencyMonApi;
import com.dallevex.mtp.hyns.api.Request;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class NSLatencyMonImpl implements NSLatencyMonApi {
    private final Set<LinkType> monitoredLinks = new CopyOnWriteArraySet<>();
    private final Map<LinkType, NSLatency> latencies = new ConcurrentHashMap<>();
    private final HandlerThreadWrapper handlerThread = new HandlerThreadWrapper("nsLatencyMon");
    private static final String logTag = "NSLatencyMon";

    /**
     * The delay is counted from the end of a round, so rounds start every 3000 ms plus however
     * long the round's requests took.
     */
    private static final int intervalMs = 3000;

    private final Runnable monitorTask = new Runnable() {
        @Override
        public void run() {
            // The set is copied so that the blocking requests run without holding the lock.
            Set<LinkType> set;
            synchronized (monitoredLinks) {
                set = new HashSet<>(monitoredLinks);
            }
            for (LinkType link : set) {
                measureLatency(link);
            }
            // The size check and the repost or quit happen under the same lock as the size check
            // in a(), so an add that lands after the quit sees size 1 and starts a new thread.
            synchronized (monitoredLinks) {
                if (monitoredLinks.size() > 0) {
                    handlerThread.getHandler().postDelayed(monitorTask, intervalMs);
                } else {
                    handlerThread.getHandler().getLooper().quit();
                }
            }
        }
    };

    @Override
    public boolean a(LinkType link) {
        synchronized (monitoredLinks) {
            if (monitoredLinks.contains(link)) {
                MTPApi.b.e(logTag, "link: %s has start monitor latency already, skip", link.getName());
                return false;
            }
            monitoredLinks.add(link);
            // Only the first link starts the thread; later links are picked up by the already
            // running task.
            if (monitoredLinks.size() == 1) {
                scheduleMonitor();
            }
            return true;
        }
    }

    @Override
    public boolean b(LinkType link) {
        return monitoredLinks.remove(link);
    }

    @Override
    public NSLatency c(LinkType link) {
        // Never returns null: a link with no stored result yields a fresh, empty NSLatency.
        NSLatency latency = latencies.get(link);
        return latency == null ? new NSLatency() : latency;
    }

    private void measureLatency(LinkType link) {
        synchronized (monitoredLinks) {
            // A link removed after the round took its snapshot is skipped here rather than
            // measured.
            if (!monitoredLinks.contains(link)) {
                MTPApi.b.c(logTag, "link: %s has remove, skip", link.getName());
                return;
            }
        }
        NSLatency latency = new NSLatency();
        latency.e = link;
        if (!HySignalClient.a().a(link)) {
            latency.f = "link: " + link.getName() + "not connect";
            latencies.put(link, latency);
            return;
        }
        HyTimeSyncClient.EpochTimeWrapper startTimeWrapper = HyTimeSyncClient.a().c();
        // The flag d is ORed with the start sample's flag and ANDed with the end sample's, so it
        // ends true only if the end sample's flag is true.
        latency.d |= startTimeWrapper.b();
        ServerTimeWrapper serverTimeWrapper = fetchServerTime(link);
        HyTimeSyncClient.EpochTimeWrapper endTimeWrapper = HyTimeSyncClient.a().c();
        latency.d &= endTimeWrapper.b();
        if (serverTimeWrapper.errorType != 0) {
            latency.f = "get server time error, type: " + serverTimeWrapper.errorType + ", code: " + serverTimeWrapper.errorCode;
            latencies.put(link, latency);
            return;
        }

        // Example: start 1000, server 1040, end 1100 gives a = 100, upstream 40 and downstream 60.
        latency.a = endTimeWrapper.a() - startTimeWrapper.a();
        long upStreamMs = serverTimeWrapper.serverTime - startTimeWrapper.a();
        long downStreamMs = endTimeWrapper.a() - serverTimeWrapper.serverTime;
        if (latency.d) {
            // If either leg comes out zero or negative, b and c are left at their defaults and
            // only the round trip is kept.
            if (upStreamMs > 0 && downStreamMs > 0) {
                latency.b = upStreamMs;
                latency.c = downStreamMs;
            }
        }
        // An empty f marks a successful measurement; every failure path stores a non-empty f.
        latency.f = "";
        MTPApi.b.b(logTag, "result, link:%s, rtt:%d, up:%d, down:%d", link, latency.a, latency.b, latency.c);
        latencies.put(link, latency);
    }

    private ServerTimeWrapper fetchServerTime(LinkType type) {
        ServerTimeWrapper wrapper = new ServerTimeWrapper();
        wrapper.errorType = -9;
        wrapper.errorCode = -1;
        WSTimeSyncReq req = new WSTimeSyncReq();
        req.setSGuid(FieldsCache.a().b());
        UniPacket packet = new UniPacket(true);
        packet.f("launch");
        packet.g("wsTimeSync");
        packet.a("tReq", req);
        Request request = new Request.Builder()
                .a(3)
                .a("/launch/wsTimeSync")
                .c(true)
                .a(packet.f())
                .c(type.getTypeId())
                .a();
        try {
            // The response is read on this thread, so a round takes as long as its slowest
            // request.
            Response response = HySignalClient.a().a(request).b();
            // A transport error copies its own type and code. Otherwise the payload is decoded: a
            // non-zero packet status gives type 2 with the status as code, a missing tRsp gives
            // type 1 and code 3, an exception gives type 3 and code 2, and success gives 0 and 0.
            if (response.b != null && response.b.a() != 0) {
                wrapper.errorType = response.b.a();
                wrapper.errorCode = response.b.b();
                return wrapper;
            }
            final TafUniPacket packetRsp = new TafUniPacket();
            packetRsp.p();
            packetRsp.a(response.a);
            if (packetRsp.n() == 0) {
                WSTimeSyncRsp rsp = packetRsp.d("tRsp", new WSTimeSyncRsp());
                if (rsp == null) {
                    wrapper.errorCode = 3;
                    wrapper.errorType = 1;
                } else {
                    wrapper.errorType = 0;
                    wrapper.errorCode = 0;
                    wrapper.serverTime = rsp.lServerTime;
                }
            } else {
                int status = packetRsp.n();
                String desc = packetRsp.o();
                HySignalLog.b(logTag, "rsp status: %d, desc: %s", status, desc);
                wrapper.errorType = 2;
                wrapper.errorCode = packetRsp.n();
            }
        } catch (Exception e) {
            wrapper.errorType = 3;
            wrapper.errorCode = 2;
            HySignalLog.e(logTag, "get rsp failed " + e.getMessage());
        }
        return wrapper;
    }

    private void scheduleMonitor() {
        handlerThread.start();
        handlerThread.getHandler().post(monitorTask);
    }

    private static class HandlerThreadWrapper {
        private HandlerThread thread;
        private Handler handler;

        HandlerThreadWrapper(String name) {
            HandlerThread thread = new HandlerThread(name);
            thread.setPriority(Thread.MAX_PRIORITY);
            this.thread = thread;
        }

        private void start() {
            // A Java thread can be started only once, so after the looper has quit a new
            // HandlerThread with the same name and priority replaces it.
            if (this.thread.getState() != Thread.State.NEW) {
                HandlerThread next = new HandlerThread(this.thread.getName());
                next.setPriority(Thread.MAX_PRIORITY);
                this.thread = next;
            }
            this.thread.start();
            // getLooper waits until the new thread has prepared its looper, so the handler is
            // bound to a live looper. getHandler returns null until start has run once.
            this.handler = new Handler(this.thread.getLooper(), null);
        }

        Handler getHandler() {
            return handler;
        }
    }

    static class ServerTimeWrapper {
        long serverTime;
        int errorType;
        int errorCode;
    }
}
