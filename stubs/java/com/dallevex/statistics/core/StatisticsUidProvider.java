// Stand-in for the analytics SDK (com.dallevex.statistics), outside code that no registry serves.
// Gives the user id that events are reported for.
package com.dallevex.statistics.core;

public interface StatisticsUidProvider {

    long getUid();
}
