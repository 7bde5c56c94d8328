package huya.com.libdatabase.bean;

/**
 * A red dot of a message session (lId) for a user (udbId). One row per session and user.
 */
public class MsgRedHotBean {

    private Long id;
    private long udbId;
    private long lId;

    public MsgRedHotBean(Long id, long udbId, long lId) {
        this.id = id;
        this.udbId = udbId;
        this.lId = lId;
    }

    public MsgRedHotBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getLId() {
        return this.lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }
}
