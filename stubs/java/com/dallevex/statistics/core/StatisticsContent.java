// Stand-in for the analytics SDK (com.dallevex.statistics), outside code that no registry serves.
// The extra content of one event, as key and value.
package com.dallevex.statistics.core;

import java.util.LinkedHashMap;

public class StatisticsContent extends LinkedHashMap<String, String> {
}
