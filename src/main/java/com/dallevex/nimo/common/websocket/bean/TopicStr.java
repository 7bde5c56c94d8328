package com.dallevex.nimo.common.websocket.bean;

import java.util.List;

/**
 * A topic a web page asks to (un)subscribe, parsed by Gson from the page's JSON. It becomes the
 * group id "nimo:{id}_{subId joined by _}".
 */
public class TopicStr {
    public long id;
    public List<String> subId;
}
