// Stand-in for the analytics SDK (com.dallevex.statistics), outside code that no registry serves.
// Gives the fields sent with every event.
package com.dallevex.statistics;

import java.util.Map;

public interface LiveCommonFieldProvider {

    Map<String, String> getCommonFields();
}
