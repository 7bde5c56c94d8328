/*
 * Defines a binder interface through which a client registers or unregisters an
 * IRemoteServiceCallBack and asks the other side to run a named method with string arguments,
 * getting a String back and later results through an IWebBinderResultCallBack. Stub is the
 * receiving side. When caller and service share a process, asInterface hands back the local Stub;
 * otherwise it returns a Proxy that packs each call into a Parcel and sends it with transact, and
 * Stub.onTransact unpacks it and calls the abstract method. Proxy falls back to a process-wide
 * default implementation when the remote side does not handle a transaction code, and Default is
 * an implementation that does nothing.
 */
package com.dallevex.nimo;

/**
 * IPC interface for web calls with result callbacks
 *
 */
public interface IWebBinder extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class
     */
    abstract class Stub extends android.os.Binder implements IWebBinder {
        /**
         * Proxy writes this string as the interface token on each call, and onTransact checks it
         * with enforceInterface, so both ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.dallevex.nimo.IWebBinder";
        /**
         * Transaction codes are offsets from FIRST_CALL_TRANSACTION; caller and receiver must
         * agree on them, so these values must not be renumbered on one side only.
         */
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_runWithCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Construct the stub at attach it to the interface
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it and in-process callers skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.dallevex.nimo.IWebBinder  interface,
         * generating a proxy if needed
         */
        public static IWebBinder asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder from this process returns the Stub itself, so calls become direct Java
            // calls; a binder from another process gives null here and gets wrapped in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IWebBinder))) {
                return ((IWebBinder) iin);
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
                // Answers the framework's descriptor query with DESCRIPTOR without checking a
                // token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    // Throws SecurityException if the caller's token is not DESCRIPTOR, before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    IRemoteServiceCallBack _arg0;
                    // A caller that passed no callback sends a null binder, which arrives here as
                    // a null callback.
                    _arg0 = IRemoteServiceCallBack.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    IRemoteServiceCallBack _arg0;
                    _arg0 = IRemoteServiceCallBack.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_runWithCallback: {
                    // Arguments are read in the exact order Proxy.runWithCallback writes them:
                    // method, TPClassName, args, then the callback binder; any change must be made
                    // on both sides.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    IWebBinderResultCallBack _arg3;
                    _arg3 = IWebBinderResultCallBack.Stub.asInterface(data.readStrongBinder());
                    String _result = this.runWithCallback(_arg0, _arg1, _arg2, _arg3);
                    // The no-exception marker goes before the result because Proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact, which returns false for them, and
                    // that false is what lets the Proxy use its default-implementation fallback.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Sets the fallback that all Proxy instances of this interface in the process share; once
         * a non-null impl is stored, any later call throws, while passing null stores nothing and
         * returns false.
         */
        public static boolean setDefaultImpl(IWebBinder impl) {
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

        public static IWebBinder getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Class implementing the interface
         */
        private static class Proxy implements IWebBinder {
            /**
             * Shared by all Proxy instances and read through getDefaultImpl when the remote side
             * does not handle a transaction code.
             */
            public static IWebBinder sDefaultImpl;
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
            public void registerCallback(IRemoteServiceCallBack cb) throws android.os.RemoteException {
                // Both parcels come from the pool and are recycled in finally on every path,
                // including the early fallback return, so neither may be used after this method.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder.
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    // Flags 0 makes this a blocking call that waits for the reply; _status is
                    // false when the receiver did not handle the code.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().registerCallback(cb);
                        return;
                    }
                    // Rethrows here an exception that the receiving side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(IRemoteServiceCallBack cb) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().unregisterCallback(cb);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String runWithCallback(String method, String TPClassName, String args, IWebBinderResultCallBack cb) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(method);
                    _data.writeString(TPClassName);
                    _data.writeString(args);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    // Same blocking call and fallback as registerCallback, but here the fallback's
                    // return value becomes the result.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_runWithCallback, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().runWithCallback(method, TPClassName, args, cb);
                    }
                    _reply.readException();
                    // The String returned by the receiver's runWithCallback, null if it returned
                    // null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    void registerCallback(IRemoteServiceCallBack cb) throws android.os.RemoteException;

    void unregisterCallback(IRemoteServiceCallBack cb) throws android.os.RemoteException;

    String runWithCallback(String method, String TPClassName, String args, IWebBinderResultCallBack cb) throws android.os.RemoteException;

    /**
     * No-op implementation: calls do nothing, runWithCallback returns null and asBinder returns
     * null; usable as the argument to setDefaultImpl.
     */
    class Default implements IWebBinder {
        @Override
        public void registerCallback(IRemoteServiceCallBack cb) throws android.os.RemoteException {
        }

        @Override
        public void unregisterCallback(IRemoteServiceCallBack cb) throws android.os.RemoteException {
        }

        @Override
        public String runWithCallback(String method, String TPClassName, String args, IWebBinderResultCallBack cb) throws android.os.RemoteException {
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
