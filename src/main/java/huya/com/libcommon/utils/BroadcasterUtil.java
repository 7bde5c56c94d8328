/*
 * Eagerly created singleton that reports whether one named adapter class can be loaded, and
 * exposes that class name and an init method name as constants.
 */
package huya.com.libcommon.utils;

public class BroadcasterUtil {

    private static BroadcasterUtil sInstance = new BroadcasterUtil();

    public static BroadcasterUtil getInstance(){
        return sInstance;
    }

    private static final String NIMO_INIT_NAME = "initApplication";
    private static final String NIMO_ADAPTER = "com.dallevex.nimogameassist.utils.NimoBroadcasterApplicationAdapter";

    private BroadcasterUtil(){

    }

    public boolean isNimoBroadcasterIntegrated(){
        try {
            // Class.forName also initializes the class, so a successful check runs its static
            // initializers; only ClassNotFoundException turns into false.
            Class.forName(NIMO_ADAPTER);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public String getInitNimoBroadcasterName(){
        return NIMO_INIT_NAME;
    }

    public String getNimoBroadcasterAdatper(){
        return NIMO_ADAPTER;
    }
}
