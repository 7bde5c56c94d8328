/*
 * Defines a binder interface with one call, getBinder(int), that returns another IBinder, together
 * with its marshalling. Stub is the receiving side: it registers itself under DESCRIPTOR so
 * same-process callers get it directly, and onTransact unpacks incoming calls. Proxy is the
 * sending side for remote binders and writes the same fields in the same order that onTransact
 * reads them. A process-wide default implementation can answer when the remote side does not
 * handle the call.
 */
package com.dallevex.nimo;

import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBinderManager extends IInterface {
    android.os.IBinder getBinder(int which) throws RemoteException;

    public static abstract class Stub extends Binder implements IBinderManager {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder lives in this process and implements this
         * interface, and otherwise wraps it in a Proxy; null yields null.
         */
        public static IBinderManager asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBinderManager))) {
                return ((IBinderManager) iin);
            }
            return new IBinderManager.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * INTERFACE_TRANSACTION answers with the descriptor. getBinder verifies the interface
         * token, reads the int, and writes the no-exception header before the result binder, the
         * order Proxy.getBinder reads back.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getBinder: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.os.IBinder _result = this.getBinder(_arg0);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IBinderManager {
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
            public android.os.IBinder getBinder(int which) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.os.IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(which);
                    // A false return means the remote did not handle the code; the default
                    // implementation, if any, answers instead and the reply is never read.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getBinder, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getBinder(which);
                    }
                    // readException rethrows an exception the remote side recorded, before the
                    // binder is read.
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public static IBinderManager sDefaultImpl;
        }

        /**
         * Once a default is set, any further call throws, even with null; null while unset returns
         * false and sets nothing.
         */
        public static boolean setDefaultImpl(IBinderManager impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IBinderManager getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        private static final java.lang.String DESCRIPTOR = "com.dallevex.nimo.IBinderManager";

        /**
         * Method ids count up from FIRST_CALL_TRANSACTION and must match on both sides of the
         * transaction.
         */
        static final int TRANSACTION_getBinder = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

    }

    public static class Default implements IBinderManager {
        @Override
        public android.os.IBinder getBinder(int which) throws RemoteException {
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

    }

}
