package huya.com.network.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The module an HTTP API method belongs to; the converter factories pick the body format by it
 * (e.g. "NIMO_TAF" for JCE structs in a UniPacket).
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ModuleParam {
    String moduleName();
}
