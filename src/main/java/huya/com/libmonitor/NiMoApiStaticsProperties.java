/*
 * Loads an asset properties file once and keeps a reverse index from each property value to its
 * key, so getValueInfo returns the key that a given value belongs to. For example, the entry a=b
 * makes getValueInfo("b") return "a". If two keys share a value, the one visited last in the key
 * iteration wins.
 */
package huya.com.libmonitor;

import com.dallevex.nimo.provider.AppProvider;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class NiMoApiStaticsProperties {
    private static final String TAG = "NiMoApiStaticsProperties";
    private static volatile NiMoApiStaticsProperties mInstance;

    private Map<String,String> mValueMap = new HashMap<>();

    private Properties mProperties;

    public static NiMoApiStaticsProperties getInstance(){
        synchronized (NiMoApiStaticsProperties.class){
            if (mInstance == null) {
                mInstance = new NiMoApiStaticsProperties();
            }
        }
        return mInstance;
    }

    private NiMoApiStaticsProperties() {
    }


    public void init(){
        // Loading happens only once. If reading the asset fails, mProperties stays as an empty
        // object and later calls do not retry.
        if(mProperties == null){
            mProperties = new Properties();
            try(InputStream is = AppProvider.getApplication().getAssets().open("logconfig/api_consume_statics.properties")){
                mProperties.load(is);
                Set<String> ketSet = mProperties.stringPropertyNames();
                mValueMap.clear();
                for (String key:ketSet){
                    mValueMap.put(mProperties.getProperty(key),key);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    public Properties getProperties(){
       init();
       return mProperties;
    }



    public String getValueInfo(String key){
        // When init has not filled the index, it is rebuilt from mProperties. Without init both
        // are empty, and null is returned.
        if(mValueMap.size()>0){
            return mValueMap.get(key);
        }

        //兜底解析方法
        if(mProperties != null && mProperties.size()>0){
            Set<String> ketSet = mProperties.stringPropertyNames();
            for (String keyTmp:ketSet){
                mValueMap.put(mProperties.getProperty(keyTmp),keyTmp);
            }
        }

        return mValueMap.get(key);

    }

}
