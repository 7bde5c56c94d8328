/*
 * Defines the int status codes 0, 1, 3 and 4 for the commission flow.
 */
package com.dallevex.nimo.repository.payments;

// 收益流程状态取值
public @interface CommissionFlowStatus {
    int FLOW_STATUS_0 = 0;
    int FLOW_STATUS_1 = 1;
    int FLOW_STATUS_3 = 3;
    int FLOW_STATUS_4 = 4;


}
