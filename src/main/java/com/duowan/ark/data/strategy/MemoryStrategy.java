/*
 * Ties SingleStrategy to a MemoryTransporter, so loads and saves go through MemoryParams keys and
 * MemoryResult entries.
 */
package com.duowan.ark.data.strategy;

import com.duowan.ark.data.transporter.MemoryTransporter;
import com.duowan.ark.data.transporter.param.MemoryParams;
import com.duowan.ark.data.transporter.param.MemoryResult;

/**
 * Loads and saves through the memory transporter alone.
 */
public class MemoryStrategy<Rsp> extends SingleStrategy<MemoryParams, MemoryResult, Rsp> {

    @SuppressWarnings("unchecked")
    public MemoryStrategy() {
        // Each strategy instance is given its own new MemoryTransporter.
        super(new MemoryTransporter());
    }
}
