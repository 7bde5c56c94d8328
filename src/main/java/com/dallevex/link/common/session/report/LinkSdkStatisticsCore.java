/*
 * Tracks link-mic invitations from start to outcome and sends the result of each one to a
 * registered monitor. handleActionRsp and handleSeatStat open a ProcessRunnable per attempt, keep
 * it in pendingRunnables and post it on a main-looper Handler as a timeout. Later events find it
 * by uid, then advance its processStatus, restart its timer, or cancel it and report.
 * onStreamMatched and failCloudTasks close attempts waiting at status 2, stopAll flushes the rest
 * with a report, and reset drops them silently. Each closing path both removes the entry from the
 * list and cancels its posted callback; otherwise the timeout would fire and report it a second
 * time.
 */
package com.dallevex.link.common.session.report;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dallevex.link.common.session.jce.LinkMicSessionActionRsp;
import com.dallevex.link.common.session.jce.LinkMicSessionSeatStat;
import com.dallevex.link.common.session.jce.LinkMicSessionStat;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LinkSdkStatisticsCore {
    private static final String logTag = "LinkSdkStatisticsCore";
    private ILinkReportMonitor reportMonitor;
    /**
     * Bound to the main looper, so every timeout runnable runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Defaults to 60 * 1000 = 60000 ms; setTimeoutMillis only affects timers posted after the
     * change.
     */
    private int timeoutMillis = 60 * 1000;
    /**
     * Decides which side of an invite this client is on, and fills the inviter or invitee uid, so
     * it must be set before events arrive.
     */
    private long selfUid;


    /**
     * Created on first call through holder-class initialization, and the same instance is returned
     * after that.
     */
    public static LinkSdkStatisticsCore getInstance() {
        return InstanceHolder.instance;
    }


    private static class InstanceHolder {

        private static final LinkSdkStatisticsCore instance = new LinkSdkStatisticsCore();

    }

    public void setSelfUid(long selfUid) {
        this.selfUid = selfUid;
    }

    public void setReportMonitor(ILinkReportMonitor reportMonitor) {
        this.reportMonitor = reportMonitor;
    }

    public void setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Open attempts; while an entry is listed, its runnable is normally also posted on handler as
     * a timeout.
     */
    private List<ProcessRunnable> pendingRunnables = new ArrayList<>();



    /**
     * Dispatches on rsp.iAction; isHandleServiceError selects the failure branch where the action
     * has one.
     */
    public void handleActionRsp(LinkMicSessionActionRsp rsp, int rspCode, boolean isHandleServiceError) {
        switch (rsp.iAction) {
            case 1:
                if (!isHandleServiceError) {
                    // A successful action 1 opens an inviter-side tracker: self as inviter,
                    // rsp.lOpUid as invitee, status 1, with the timeout armed.
                    ProcessRunnable processRunnable = new ProcessRunnable();
                    processRunnable.reportData.sessionId = rsp.sSessionId;
                    processRunnable.reportData.inviterUid = selfUid;
                    processRunnable.reportData.inviteeUid = rsp.lOpUid;
                    processRunnable.reportData.processStatus = 1;
                    pendingRunnables.add(processRunnable);
                    handler.postDelayed(processRunnable, timeoutMillis);
                } else {
                    // The failure is reported at once, with no tracker created and no timer.
                    reportInviteError(rsp, rspCode);
                }
                break;
            case 2:
                ProcessRunnable acceptRunnable = findRunnableByUid(rsp.lOpUid);

                if (acceptRunnable != null) {
                    // Status becomes 2 on both branches, before the error check.
                    acceptRunnable.reportData.processStatus = 2;
                    if(isHandleServiceError){
                        handler.removeCallbacks(acceptRunnable);
                        // On error the attempt closes at once with ERR_ACCEPT_INVITE.
                        pendingRunnables.remove(acceptRunnable);
                        acceptRunnable.reportData.code = LinkSdkReportStatus.ERR_ACCEPT_INVITE.getCode();
                        acceptRunnable.reportData.msg = LinkSdkReportStatus.ERR_ACCEPT_INVITE.getMsg();
                        report(acceptRunnable.reportData);
                    }else {
                        //延时超时，自己的逻辑仍有可能超时
                        handler.removeCallbacks(acceptRunnable);
                        // removeCallbacks comes first so only one timer stays pending; with the
                        // default, a tracker that had 20000 ms left now gets a fresh 60000 ms.
                        handler.postDelayed(acceptRunnable, timeoutMillis);
                    }
                }
                break;
            case 3:

                ProcessRunnable rejectRunnable = findRunnableByUid(rsp.lOpUid);

                if (rejectRunnable != null) {
                    // Action 3 closes the attempt as SUCCESS_REJECT with status 3, and action 5
                    // below does the same with SUCCESS_CANCEL and status 5.
                    pendingRunnables.remove(rejectRunnable);
                    handler.removeCallbacks(rejectRunnable);
                    rejectRunnable.reportData.code = LinkSdkReportStatus.SUCCESS_REJECT.getCode();
                    rejectRunnable.reportData.msg = LinkSdkReportStatus.SUCCESS_REJECT.getMsg();
                    rejectRunnable.reportData.processStatus = 3;
                    report(rejectRunnable.reportData);

                }
                break;
            case 5:

                ProcessRunnable cancelRunnable = findRunnableByUid(rsp.lOpUid);

                if (cancelRunnable != null) {
                    pendingRunnables.remove(cancelRunnable);
                    handler.removeCallbacks(cancelRunnable);
                    cancelRunnable.reportData.code = LinkSdkReportStatus.SUCCESS_CANCEL.getCode();
                    cancelRunnable.reportData.msg = LinkSdkReportStatus.SUCCESS_CANCEL.getMsg();
                    cancelRunnable.reportData.processStatus = 5;
                    report(cancelRunnable.reportData);
                }
                break;
            case 7:
                // Action 7 only produces a report on a service error; a successful action 7 is
                // ignored.
                if (isHandleServiceError) {
                    reportInviteError(rsp, rspCode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * eFlag picks the transition; flags 13 and 5 act only when self holds the seat, and flags 2
     * and 3 act only when self owns the session.
     */
    public void handleSeatStat(int eFlag, LinkMicSessionStat linkMicSessionStat, LinkMicSessionSeatStat linkMicSessionSeatStat) {
        ProcessRunnable processRunnable = null;
        switch (eFlag) {
            case 13:
                // 收到邀请，等待拉流
                if (linkMicSessionSeatStat.lUid == selfUid && findRunnableByUid(linkMicSessionStat.lOwnerUid) == null) {
                    // Opens an invitee-side tracker only if no tracker already matches the owner
                    // uid, so a repeated flag 13 does not start a second timer. Status 13 has no
                    // case in reportTimeout, so a timeout here reports ERR_UNKNOW.
                    processRunnable = new ProcessRunnable();
                    processRunnable.reportData.sessionId = linkMicSessionStat.sSessionId;
                    processRunnable.reportData.inviterUid = linkMicSessionStat.lOwnerUid;
                    processRunnable.reportData.inviteeUid = selfUid;
                    processRunnable.reportData.processStatus = 13;

                    pendingRunnables.add(processRunnable);
                    handler.postDelayed(processRunnable, timeoutMillis);
                }
                break;
            case 5:
                //对方取消邀请
                if (linkMicSessionSeatStat.lUid == selfUid) {

                    processRunnable = findRunnableByUid(linkMicSessionStat.lOwnerUid);
                    if (processRunnable != null) {
                        handler.removeCallbacks(processRunnable);
                        pendingRunnables.remove(processRunnable);
                        // Closes as SUCCESS_CANCEL but keeps the existing processStatus, for
                        // example 13.
                        processRunnable.reportData.code = LinkSdkReportStatus.SUCCESS_CANCEL.getCode();
                        processRunnable.reportData.msg = LinkSdkReportStatus.SUCCESS_CANCEL.getMsg();
                        report(processRunnable.reportData);
                    }
                }

                break;
            case 2:
                if (selfUid == linkMicSessionStat.lOwnerUid) {
                    // 对方接受邀请，重新开始等待拉流
                    processRunnable = findRunnableByUid(linkMicSessionSeatStat.lUid);
                    if (processRunnable != null) {
                        // Works like action 2 without an error: the tracker stays listed at status
                        // 2, which is the status onStreamMatched and failCloudTasks look for.
                        handler.removeCallbacks(processRunnable);
                        processRunnable.reportData.processStatus = 2;
                        handler.postDelayed(processRunnable, timeoutMillis);
                    }
                }
                break;
            case 3:

                if (selfUid == linkMicSessionStat.lOwnerUid) {
                    processRunnable = findRunnableByUid(linkMicSessionSeatStat.lUid);
                    if (processRunnable != null) {
                        handler.removeCallbacks(processRunnable);
                        pendingRunnables.remove(processRunnable);
                        // Closes as SUCCESS_REJECT and leaves processStatus unchanged.
                        processRunnable.reportData.code = LinkSdkReportStatus.SUCCESS_REJECT.getCode();
                        processRunnable.reportData.msg = LinkSdkReportStatus.SUCCESS_REJECT.getMsg();
                        report(processRunnable.reportData);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * h5拉流失败
     */
    public void failCloudTasks() {
        // Removing through the iterator avoids a ConcurrentModificationException while the list is
        // walked. Only status-2 entries close, marked 14 with ERR_CLOUD_TASK.
        Iterator<ProcessRunnable> iterator = pendingRunnables.iterator();
        while (iterator.hasNext()) {
            ProcessRunnable processRunnable = iterator.next();
            if (processRunnable.reportData.processStatus == 2) {
                handler.removeCallbacks(processRunnable);
                iterator.remove();
                processRunnable.reportData.code = LinkSdkReportStatus.ERR_CLOUD_TASK.getCode();
                processRunnable.reportData.msg = LinkSdkReportStatus.ERR_CLOUD_TASK.getMsg();
                processRunnable.reportData.processStatus = 14;

                report(processRunnable.reportData);
            }
        }
    }

    /**
     * 找到对应的流名并上报
     *
     * @param streamName
     * @param mixStreamName
     */
    public void onStreamMatched(String streamName, String mixStreamName) {

        Iterator<ProcessRunnable> iterator = pendingRunnables.iterator();
        while (iterator.hasNext()) {
            ProcessRunnable processRunnable = iterator.next();
            LinkSdkReportData reportData = processRunnable.reportData;
            // Matches on status 2 and on the stream name containing both uids as decimal text; for
            // example, inviter 1001 and invitee 2002 match the stream name a_1001_2002.
            if (processRunnable.reportData.processStatus == 2
                    && streamName.contains("" + reportData.inviterUid)
                    && streamName.contains("" + reportData.inviteeUid)
            ) {
                handler.removeCallbacks(processRunnable);
                iterator.remove();
                processRunnable.reportData.code = LinkSdkReportStatus.SUCCESS.getCode();
                processRunnable.reportData.msg = LinkSdkReportStatus.SUCCESS.getMsg();
                processRunnable.reportData.mixStreamName = mixStreamName;

                report(processRunnable.reportData);
            }
        }
    }

    /**
     * 强制上报剩余未处理数据
     */
    public void stopAll() {
        // All callbacks are cancelled first, so no timeout fires during the flush; each entry
        // keeps its processStatus and is reported as SUCCESS_STOP.
        handler.removeCallbacksAndMessages(null);
        Iterator<ProcessRunnable> iterator = pendingRunnables.iterator();
        while (iterator.hasNext()) {
            ProcessRunnable processRunnable = iterator.next();
            processRunnable.reportData.code = LinkSdkReportStatus.SUCCESS_STOP.getCode();
            processRunnable.reportData.msg = LinkSdkReportStatus.SUCCESS_STOP.getMsg();
            report(processRunnable.reportData);
        }
        // The loop does not remove entries, so the list is emptied here in one step.
        pendingRunnables.clear();
    }

    /**
     * 上报邀请/创建会话的服务端错误
     */
    private void reportInviteError(LinkMicSessionActionRsp rsp, int rspCode) {
        // A one-off report: it is never added to pendingRunnables, and no timer is armed.
        LinkSdkReportData inviteErrorData = new LinkSdkReportData();
        inviteErrorData.sessionId = rsp.sSessionId;
        inviteErrorData.inviterUid = selfUid;
        inviteErrorData.inviteeUid = rsp.lOpUid;
        inviteErrorData.serviceCode = rspCode;
        inviteErrorData.serviceMsg = rsp.sMsg;
        inviteErrorData.processStatus = 1;

        if (rsp.iAction == 7) {
            inviteErrorData.code = LinkSdkReportStatus.ERR_CREATE_SESSION.getCode();
            inviteErrorData.msg = LinkSdkReportStatus.ERR_CREATE_SESSION.getMsg();
        } else {
            // Action 7 always maps to ERR_CREATE_SESSION; otherwise a listed code such as 101 maps
            // to ERR_INVITE, and any other code, such as 500, maps to SUCCESS_INVITE_LIMIT.
            if (rspCode == -1 || rspCode == 101 || rspCode == 102 || rspCode == 103 || rspCode == 104 || rspCode == 904 || rspCode == 913|| rspCode == 10000) {
                inviteErrorData.code = LinkSdkReportStatus.ERR_INVITE.getCode();
                inviteErrorData.msg = LinkSdkReportStatus.ERR_INVITE.getMsg();
            } else {
                inviteErrorData.code = LinkSdkReportStatus.SUCCESS_INVITE_LIMIT.getCode();
                inviteErrorData.msg = LinkSdkReportStatus.SUCCESS_INVITE_LIMIT.getMsg();
            }
        }
        report(inviteErrorData);
    }

    /**
     * 等待超时
     *
     * @param reportData
     */
    private void reportTimeout(LinkSdkReportData reportData) {
        Log.i(logTag, "dealReportTimeOut: ");
        // Status 1 maps to ERR_INVITE_TIME_OUT and status 2 to ERR_PULL_STREAM; any other status,
        // such as 13, maps to ERR_UNKNOW.
        switch (reportData.processStatus) {
            case 1:

                reportData.code = LinkSdkReportStatus.ERR_INVITE_TIME_OUT.getCode();
                reportData.msg = LinkSdkReportStatus.ERR_INVITE_TIME_OUT.getMsg();
                break;
            case 2:
                reportData.code = LinkSdkReportStatus.ERR_PULL_STREAM.getCode();
                reportData.msg = LinkSdkReportStatus.ERR_PULL_STREAM.getMsg();
                break;

            default:
                reportData.code = LinkSdkReportStatus.ERR_UNKNOW.getCode();
                reportData.msg = LinkSdkReportStatus.ERR_UNKNOW.getMsg();
                break;

        }
        report(reportData);
    }

    public void reset() {
        // Same cleanup as stopAll, but no report is sent for the dropped entries.
        handler.removeCallbacksAndMessages(null);
        pendingRunnables.clear();
    }


    private void report(LinkSdkReportData reportData) {
        MintLog.log(logTag, "report: " + reportData.toString());

        // With no monitor set, only the log line is written.
        if (reportMonitor != null) {
            reportMonitor.onReport(reportData);
        }
    }

    // 按邀请者或被邀请者的uid查找等待中的任务
    private ProcessRunnable findRunnableByUid(long beInvidedUid) {
        ProcessRunnable target = null;
        for (ProcessRunnable processRunnable : pendingRunnables) {
            // Matches either side of the attempt and returns the first listed match, or null when
            // none matches.
            if (processRunnable.reportData.inviteeUid == beInvidedUid || processRunnable.reportData.inviterUid == beInvidedUid) {
                target = processRunnable;
                break;
            }
        }
        return target;
    }


    /**
     * An inner class so run can reach pendingRunnables; run is the timeout path.
     */
    private class ProcessRunnable implements Runnable {

        public LinkSdkReportData reportData = new LinkSdkReportData();

        @Override
        public void run() {
            // Removes itself first so later events cannot find this attempt and report it again.
            pendingRunnables.remove(this);
            reportTimeout(reportData);
        }
    }
}
