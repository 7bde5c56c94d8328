/*
 * Plain data holder for one watch history entry: an id, a date and text.
 */
package huya.com.libdatabase.bean;

import java.util.Date;

/**
 * A room the user watched: when, and the room as JSON text.
 */
public class WatchHistoryBean {

    /**
     * A primitive long, so an unset id reads as 0, not null.
     */
    private long id;
    /**
     * Null until set, so readers of getDate must handle null.
     */
    private Date date;
    private String text;

    public WatchHistoryBean(long id, Date date, String text) {
        this.id = id;
        this.date = date;
        this.text = text;
    }

    public WatchHistoryBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
