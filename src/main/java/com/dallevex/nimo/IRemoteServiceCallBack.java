/*
 * Defines a binder callback with one call, notify(int), using the same Stub and Proxy marshalling
 * as the other interface. Stub registers under its own descriptor and dispatches incoming calls,
 * while Proxy writes the interface token and the int for a remote binder. The call is synchronous:
 * Proxy passes flags 0 to transact and waits for a reply whose only content is the exception
 * header.
 */
package com.dallevex.nimo;

import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteServiceCallBack extends IInterface {

    /**
     * notify(int) overloads Object.notify() by parameter list and does not touch the object's
     * monitor.
     */
    public void notify(int msg) throws RemoteException;

    public static abstract class Stub extends Binder implements IRemoteServiceCallBack {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Hands back the local implementation for same-process binders and a Proxy otherwise; null
         * yields null.
         */
        public static IRemoteServiceCallBack asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IRemoteServiceCallBack))) {
                return ((IRemoteServiceCallBack) iin);
            }
            return new IRemoteServiceCallBack.Stub.Proxy(obj);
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
                // Reads the same layout Proxy.notify writes, the interface token then one int; the
                // reply carries only the no-exception header.
                case TRANSACTION_notify: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.notify(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IRemoteServiceCallBack {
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
            public void notify(int msg) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(msg);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_notify, _data, _reply, 0);
                    // If the remote did not handle the code, the default implementation receives
                    // the int and the reply is not read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().notify(msg);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static IRemoteServiceCallBack sDefaultImpl;
        }

        /**
         * Once a default is set, any further call throws, even with null; null while unset returns
         * false and sets nothing.
         */
        public static boolean setDefaultImpl(IRemoteServiceCallBack impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IRemoteServiceCallBack getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        private static final java.lang.String DESCRIPTOR = "com.dallevex.nimo.IRemoteServiceCallBack";

        /**
         * Id for notify; a call under any other code except INTERFACE_TRANSACTION falls through to
         * Binder.onTransact.
         */
        static final int TRANSACTION_notify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

    }

    /**
     * Ignores every notification and returns no binder.
     */
    public static class Default implements IRemoteServiceCallBack {
        @Override
        public void notify(int msg) throws RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

    }

}
