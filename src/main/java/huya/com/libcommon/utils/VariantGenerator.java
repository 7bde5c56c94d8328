/*
 * Returns a stored one-letter variant for a parameter, and recomputes it from the seed when no
 * value is stored or the stored seed string differs; the letter and the seed are then saved
 * together.
 */
package huya.com.libcommon.utils;

import android.text.TextUtils;

import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class VariantGenerator {

    /**
     * @param spName SharedPreferences 文件名
     * @param parameter 参数名
     * @param seed 种子
     * @param parameterCount 参数种类数量
     * @return 参数
     */
    public static String genVar(String spName, String parameter, long seed, int parameterCount) {

        // A limit of 26 keeps the letter within 'a' to 'z'.
        if(parameterCount > 26){
            throw new RuntimeException("over rang of  parameterCount");
        }

        String var = SharedPreferenceManager.getString(spName, parameter, null);

        String seedStr = SharedPreferenceManager.getString(spName, "ab_testing_udb_preference", "");

        if(TextUtils.isEmpty(var) || !String.valueOf(seed).equals(seedStr)) {
            // Example: seed 7 with count 3 gives 7 % 3 = 1, so var is "b". A count of 0 throws
            // ArithmeticException here.
            int random = (int) (seed % parameterCount);
            var = String.valueOf((char)(random + 'a'));

            LogUtil.debug("VariantGenerator", "random:" + random + ",var:" + var);

            SharedPreferenceManager.putString(spName, parameter, var);
            // The seed key does not include the parameter name, so every parameter in the same
            // preferences file compares against this one stored seed.
            SharedPreferenceManager.putString(spName, "ab_testing_udb_preference", String.valueOf(seed));
        }

        LogUtil.debug("VariantGenerator", parameter + ":" + var);

        return var;
    }

}
