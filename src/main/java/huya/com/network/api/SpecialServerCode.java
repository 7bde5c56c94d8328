/*
 * Names three server identifiers and holds static maps from method name to an integer code.
 * loadCode fills the first map with fixed entries, so lookups find nothing until it has run, and a
 * repeat call just rewrites the same values.
 */
package huya.com.network.api;

import java.util.HashMap;
import java.util.Map;

public class SpecialServerCode {
    public static final String NsTafServerName="nimoui";
    public static final String NsXyzServerName="xyzui";
    public static final String NsJavaServerName="nimojavaui";
    public  static final int CODE_UNKONW=-1;
    public static final Map<String,Integer> nimouiMap=new HashMap<>();
    public static final Map<String,Integer> nimojavaui=new HashMap<>();

    public static void loadCode(){
        nimouiMap.put("GetPullInfo",204);
        nimouiMap.put("audit",302);
        nimouiMap.put("sendMessage",302);
        nimouiMap.put("getPropsList",400);
        nimouiMap.put("finishBoxTask",601);
        nimouiMap.put("getBoxTaskPrize",604);
    }
}
