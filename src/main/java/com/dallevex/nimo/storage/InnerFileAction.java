/*
 * Contract for reading and replacing one stored text value.
 */
package com.dallevex.nimo.storage;

public interface InnerFileAction {
    String read() throws Exception;

    boolean write(String content) throws Exception;
}
