// Stand-in for the vendor identifier service client (com.idservice.client), a vendor SDK that no
// registry serves: it binds no service here and tells its callback at once.
package com.idservice.client;

import android.content.Context;

public class IdServiceClient {

    public interface Callback {
        /** The client is connected (or has given up). */
        void a(IdServiceClient client);
    }

    public IdServiceClient(Context context, Callback callback) {
        if (callback != null) {
            callback.a(this);
        }
    }
}
