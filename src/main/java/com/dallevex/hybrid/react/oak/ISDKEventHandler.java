package com.dallevex.hybrid.react.oak;

import java.util.Map;

/**
 * Takes the React layer's events (a page opened, a bundle downloaded, ...) with their params.
 */
public interface ISDKEventHandler {

    void event(String name, Map<String, Object> params);
}
