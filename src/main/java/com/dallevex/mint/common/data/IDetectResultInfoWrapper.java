/*
 * Gives a detection result count, a selectable current index and per-type checks.
 */
package com.dallevex.mint.common.data;

public interface IDetectResultInfoWrapper {

    int getResultCount();

    void setCurrentIndex(int index);

    boolean hasResult(int type);

}
