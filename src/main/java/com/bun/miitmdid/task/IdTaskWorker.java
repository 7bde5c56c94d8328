/*
 * AsyncTask subclass tied to one IdTaskHost; the background work, the post-execute step and two
 * typed helpers are all native. The raw AsyncTask type means doInBackground and onPostExecute work
 * with plain Object and arrays.
 */
package com.bun.miitmdid.task;

import android.os.AsyncTask;

class IdTaskWorker extends AsyncTask {
    IdTaskHost owner;
    final IdTaskHost targetHost;

    IdTaskWorker(IdTaskHost idTaskHost) {
        this.targetHost = idTaskHost;
        // Both fields point at the same host after construction; owner is not final and may be
        // changed later, while targetHost cannot.
        this.owner = idTaskHost;
    }

    @Override // android.os.AsyncTask
    protected native Object doInBackground(Object[] objArr);

    @Override // android.os.AsyncTask
    protected native void onPostExecute(Object obj);

    protected native IdTaskHost.IdTaskResult a(Void... voidArr);

    protected native void a(IdTaskHost.IdTaskResult idTaskResult);
}
