/*
 * Defines a one-method binder callback, onResult with an int code and a String, which
 * IWebBinder.runWithCallback takes as its result channel. On the caller's side, Proxy writes the
 * int and the string into a Parcel and waits for the reply. On the receiving side, an object
 * extending Stub gets the call in onTransact and runs onResult in its own process. When both ends
 * share a process, asInterface returns the Stub itself, and Default ignores every result.
 */
package com.dallevex.nimo;

public interface IWebBinderResultCallBack extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class
     */
    abstract class Stub extends android.os.Binder implements IWebBinderResultCallBack {
        /**
         * Must match the token Proxy writes; enforceInterface rejects a call that carries any
         * other string.
         */
        private static final String DESCRIPTOR = "com.dallevex.nimo.IWebBinderResultCallBack";
        static final int TRANSACTION_onResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Construct the stub at attach it to the interface
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.dallevex.nimo.IWebBinderResultCallBack  interface,
         * generating a proxy if needed
         */
        public static IWebBinderResultCallBack asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Returns the local Stub for a binder from this process, otherwise wraps the binder in
            // a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IWebBinderResultCallBack))) {
                return ((IWebBinderResultCallBack) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onResult: {
                    // Reads the int before the string, the order in which Proxy.onResult writes
                    // them.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Same rule as in IWebBinder: once a non-null fallback is stored any later call throws,
         * and null stores nothing and returns false.
         */
        public static boolean setDefaultImpl(IWebBinderResultCallBack impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IWebBinderResultCallBack getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Class implementing the interface
         */
        private static class Proxy implements IWebBinderResultCallBack {
            public static IWebBinderResultCallBack sDefaultImpl;
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onResult(int status, String result) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    _data.writeString(result);
                    // _status tells whether the receiver handled the code and is not the status
                    // argument; false with a default set sends the call to the default instead.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onResult(status, result);
                        return;
                    }
                    // Rethrows here an exception that the receiving side wrote into the reply.
                    _reply.readException();
                } finally {
                    // The parcels go back to the pool on every path, including the fallback
                    // return.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void onResult(int code, String result) throws android.os.RemoteException;

    /**
     * Ignores every result and has no binder; suitable for setDefaultImpl.
     */
    class Default implements IWebBinderResultCallBack {
        @Override
        public void onResult(int code, String result) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
