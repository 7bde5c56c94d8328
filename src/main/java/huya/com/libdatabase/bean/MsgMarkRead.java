/*
 * Plain data holder for a per-user, per-session read marker, with a nullable row id and four long
 * fields.
 */
package huya.com.libdatabase.bean;

/**
 * The last message of a message session (lId) that a user (udbId) has read. One row per session
 * and user.
 */
public class MsgMarkRead {

    /**
     * Boxed Long, so it can be null before the row has an id, unlike the primitive fields, which
     * default to 0.
     */
    private Long id;
    private long lId;
    private long udbId;
    private long lLatestMsgId;
    private long lSrcMsgId;

    /**
     * Argument order is id, session, user, latest message id, source message id. The four longs
     * share one type, so a swap compiles silently.
     */
    public MsgMarkRead(Long id, long lId, long udbId, long lLatestMsgId, long lSrcMsgId) {
        this.id = id;
        this.lId = lId;
        this.udbId = udbId;
        this.lLatestMsgId = lLatestMsgId;
        this.lSrcMsgId = lSrcMsgId;
    }

    /**
     * The no-argument constructor leaves id null and every long at 0.
     */
    public MsgMarkRead() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getLId() {
        return this.lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getLLatestMsgId() {
        return this.lLatestMsgId;
    }

    public void setLLatestMsgId(long lLatestMsgId) {
        this.lLatestMsgId = lLatestMsgId;
    }

    public long getLSrcMsgId() {
        return this.lSrcMsgId;
    }

    public void setLSrcMsgId(long lSrcMsgId) {
        this.lSrcMsgId = lSrcMsgId;
    }
}
