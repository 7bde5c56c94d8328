package com.dallevex.mtp.api;

/**
 * {@link AssertApi} 的代理实现
 */
public class AssertApiDelegate implements AssertApi {

    /**
     * Null until set; failures are then only written to the MTP log.
     */
    private AssertApi assertApi;

    public AssertApiDelegate() {
    }

    public AssertApiDelegate(AssertApi assertApi) {
        this.assertApi = assertApi;
    }

    public void setAssertApi(AssertApi assertApi) {
        this.assertApi = assertApi;
    }

    @Override
    public void fail(String message) {
        if (assertApi != null) {
            assertApi.fail(message);
        } else {
            MTPApi.LOGGER.error("MTPAssert", message);
        }
    }
}
