/*
 * Holds one page of watch history entries together with a last-page flag.
 */
package huya.com.libdatabase.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the watch history, and whether it is the last page.
 */
public class HistoryListBean {

    /**
     * Starts as an empty list, so a bean built with the no-argument constructor can be iterated at
     * once.
     */
    private List<WatchHistoryBean> historyList = new ArrayList<>();
    private boolean lastPage;

    public HistoryListBean() {
    }

    /**
     * Keeps the given list reference, so later changes to that list show through this bean.
     */
    public HistoryListBean(List<WatchHistoryBean> historyList, boolean lastPage) {
        this.historyList = historyList;
        this.lastPage = lastPage;
    }

    public List<WatchHistoryBean> getHistoryList() {
        return historyList;
    }

    /**
     * Accepts null, which replaces the empty default.
     */
    public void setHistoryList(List<WatchHistoryBean> historyList) {
        this.historyList = historyList;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
