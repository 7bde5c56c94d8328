/*
 * Per-session holder of the region database's three DAOs. The constructor clones each registered
 * DaoConfig, gives the clone its own identity scope of the requested type, builds the DAO on it
 * and registers it against its entity class. clear empties those scopes, and the getters return
 * the DAOs created once for this session.
 */
package huya.com.libdatabase.externaldb;

import huya.com.libdatabase.bean.Language;
import huya.com.libdatabase.bean.Region;
import huya.com.libdatabase.bean.RegionMapping;
import huya.com.libdatabase.manager.LanguageDao;
import huya.com.libdatabase.manager.RegionDao;
import huya.com.libdatabase.manager.RegionMappingDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class ExternalDaoSession extends AbstractDaoSession {

    private final DaoConfig regionDaoConfig;
    private final DaoConfig languageDaoConfig;
    private final DaoConfig regionMappingDaoConfig;

    private final RegionDao regionDao;
    private final LanguageDao languageDao;
    private final RegionMappingDao regionMappingDao;

    public ExternalDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from the master's shared config map;
        // if the map has no entry for one of these DAO classes, get returns null and clone throws
        // NullPointerException.
        regionDaoConfig = daoConfigMap.get(RegionDao.class).clone();
        regionDaoConfig.initIdentityScope(type);

        languageDaoConfig = daoConfigMap.get(LanguageDao.class).clone();
        languageDaoConfig.initIdentityScope(type);

        regionMappingDaoConfig = daoConfigMap.get(RegionMappingDao.class).clone();
        regionMappingDaoConfig.initIdentityScope(type);

        regionDao = new RegionDao(regionDaoConfig, this);
        languageDao = new LanguageDao(languageDaoConfig, this);
        regionMappingDao = new RegionMappingDao(regionMappingDaoConfig, this);

        registerDao(Region.class, regionDao);
        registerDao(Language.class, languageDao);
        registerDao(RegionMapping.class, regionMappingDao);
    }
    
    /**
     * Dropping the cached entities makes later loads read from the database again;
     * ExternalDataBaseManager calls this before replacing the database file.
     */
    public void clear() {
        regionDaoConfig.clearIdentityScope();
        languageDaoConfig.clearIdentityScope();
        regionMappingDaoConfig.clearIdentityScope();
    }

    public RegionDao getRegionDao() {
        return regionDao;
    }

    public LanguageDao getLanguageDao() {
        return languageDao;
    }

    public RegionMappingDao getRegionMappingDao() {
        return regionMappingDao;
    }

}
