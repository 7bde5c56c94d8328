package com.duowan.kiwi.alphavideo.decoder;

import java.io.FileDescriptor;

/**
 * A video given as a part of an open file: its descriptor, where the video starts and how long it
 * is. The descriptor stays the caller's; release only lets go of it.
 */
class FileDescriptorData {

    FileDescriptor fileDescriptor;
    long offset;
    long length;

    void release() {
        fileDescriptor = null;
        offset = 0;
        length = 0;
    }
}
