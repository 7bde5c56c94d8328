/*
 * Gives one session its own DAO for each of the five entity tables over a shared database. The
 * constructor clones each config that DaoMaster registered, gives the copy an identity scope of
 * the requested type, builds the DAO on it and registers the DAO under its entity class. That
 * registration is what lets the generic session calls that take an entity find the right DAO.
 * clear empties the per-session scopes without touching any row.
 */
package huya.com.libdatabase.manager;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import huya.com.libdatabase.bean.ChatRulesShownBean;
import huya.com.libdatabase.bean.MsgMarkRead;
import huya.com.libdatabase.bean.MsgRedHotBean;
import huya.com.libdatabase.bean.MsgSessionBean;
import huya.com.libdatabase.bean.SearchHistoryBean;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Copies of the master's configs: owning a copy keeps this session's cached entities apart
     * from those of other sessions made from the same master.
     */
    private final DaoConfig chatRulesShownBeanDaoConfig;
    private final DaoConfig msgMarkReadDaoConfig;
    private final DaoConfig msgRedHotBeanDaoConfig;
    private final DaoConfig msgSessionBeanDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;

    private final ChatRulesShownBeanDao chatRulesShownBeanDao;
    private final MsgMarkReadDao msgMarkReadDao;
    private final MsgRedHotBeanDao msgRedHotBeanDao;
    private final MsgSessionBeanDao msgSessionBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class the master never registered, and clone would then
        // throw; the copy is needed because initIdentityScope changes the config it is called on.
        chatRulesShownBeanDaoConfig = daoConfigMap.get(ChatRulesShownBeanDao.class).clone();
        chatRulesShownBeanDaoConfig.initIdentityScope(type);

        msgMarkReadDaoConfig = daoConfigMap.get(MsgMarkReadDao.class).clone();
        msgMarkReadDaoConfig.initIdentityScope(type);

        msgRedHotBeanDaoConfig = daoConfigMap.get(MsgRedHotBeanDao.class).clone();
        msgRedHotBeanDaoConfig.initIdentityScope(type);

        msgSessionBeanDaoConfig = daoConfigMap.get(MsgSessionBeanDao.class).clone();
        msgSessionBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        // Each DAO takes its config's identity scope when it is constructed, so the scopes must be
        // set up before this point.
        chatRulesShownBeanDao = new ChatRulesShownBeanDao(chatRulesShownBeanDaoConfig, this);
        msgMarkReadDao = new MsgMarkReadDao(msgMarkReadDaoConfig, this);
        msgRedHotBeanDao = new MsgRedHotBeanDao(msgRedHotBeanDaoConfig, this);
        msgSessionBeanDao = new MsgSessionBeanDao(msgSessionBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);

        // Maps each entity class to its DAO, which is how entity-typed session methods such as
        // insert find the table.
        registerDao(ChatRulesShownBean.class, chatRulesShownBeanDao);
        registerDao(MsgMarkRead.class, msgMarkReadDao);
        registerDao(MsgRedHotBean.class, msgRedHotBeanDao);
        registerDao(MsgSessionBean.class, msgSessionBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
    }

    /**
     * Forgets the cached entities of all five tables, so later loads build fresh objects from the
     * rows; the database itself is unchanged.
     */
    public void clear() {
        chatRulesShownBeanDaoConfig.clearIdentityScope();
        msgMarkReadDaoConfig.clearIdentityScope();
        msgRedHotBeanDaoConfig.clearIdentityScope();
        msgSessionBeanDaoConfig.clearIdentityScope();
        searchHistoryBeanDaoConfig.clearIdentityScope();
    }

    public ChatRulesShownBeanDao getChatRulesShownBeanDao() {
        return chatRulesShownBeanDao;
    }

    public MsgMarkReadDao getMsgMarkReadDao() {
        return msgMarkReadDao;
    }

    public MsgRedHotBeanDao getMsgRedHotBeanDao() {
        return msgRedHotBeanDao;
    }

    public MsgSessionBeanDao getMsgSessionBeanDao() {
        return msgSessionBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

}
