/*
 * Inserts beans through DataBaseManager's greenDAO session and reads them back with the same query
 * builders. It checks how insertOrReplace treats a repeated value when the id is null. Search
 * history rows are ordered by their timestamp string, newest first, and red dot rows are looked up
 * by user id and id together.
 */
package huya.com.libdatabase;

import android.app.Application;

import org.greenrobot.greendao.Property;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import huya.com.libdatabase.bean.MsgRedHotBean;
import huya.com.libdatabase.bean.SearchHistoryBean;
import huya.com.libdatabase.manager.DaoSession;
import huya.com.libdatabase.manager.DataBaseManager;
import huya.com.libdatabase.manager.MsgRedHotBeanDao;
import huya.com.libdatabase.manager.SearchHistoryBeanDao;

import static org.junit.Assert.assertEquals;

/**
 * Beans stored through the app's database session and found by the queries that their managers
 * (SearchHistoryDataHelper, SessionToDbHelper) run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBaseManagerTest {

    @Test
    public void storedBeansAreFoundByTheirManagersQueries() {
        // Both DAOs below come from this one session.
        DaoSession session = DataBaseManager.getInstance().getDaoSession();

        // Search history: newest first, and a word searched again keeps one row with its new time.
        SearchHistoryBeanDao historyDao = session.getSearchHistoryBeanDao();
        // The ids are null, yet inserting dota a second time leaves one dota row with the newer
        // timestamp, for two rows in all.
        historyDao.insertOrReplace(new SearchHistoryBean(null, "dota", "1700000000001"));
        historyDao.insertOrReplace(new SearchHistoryBean(null, "music", "1700000000002"));
        historyDao.insertOrReplace(new SearchHistoryBean(null, "dota", "1700000000003"));
        // clear() empties the session's identity cache, so the query below builds beans from the
        // stored rows rather than returning the objects already held.
        session.clear();

        // The timestamps are strings of equal length, so ordering them as text matches ordering
        // them as numbers.
        List<SearchHistoryBean> history = historyDao.queryBuilder()
                .orderDesc(new Property[]{SearchHistoryBeanDao.Properties.Timestamp})
                .list();
        assertEquals(2, history.size());
        assertEquals("dota", history.get(0).getWord());
        assertEquals("1700000000003", history.get(0).getTimestamp());
        assertEquals("music", history.get(1).getWord());

        // Red dots: the query of one user's session finds that row only.
        MsgRedHotBeanDao redHotDao = session.getMsgRedHotBeanDao();
        redHotDao.insertOrReplace(new MsgRedHotBean(null, 7L, 100L));
        redHotDao.insertOrReplace(new MsgRedHotBean(null, 8L, 100L));
        redHotDao.insertOrReplace(new MsgRedHotBean(null, 7L, 101L));
        // The fourth insert repeats user 7 with id 100 and replaces that row. The table holds
        // three rows, and the query on both columns finds one.
        redHotDao.insertOrReplace(new MsgRedHotBean(null, 7L, 100L));

        List<MsgRedHotBean> dots = redHotDao.queryBuilder()
                .where(MsgRedHotBeanDao.Properties.UdbId.eq(7L), MsgRedHotBeanDao.Properties.LId.eq(100L))
                .list();
        assertEquals(1, dots.size());
        assertEquals(7L, dots.get(0).getUdbId());
        assertEquals(100L, dots.get(0).getLId());
        assertEquals(3, redHotDao.count());
    }
}
