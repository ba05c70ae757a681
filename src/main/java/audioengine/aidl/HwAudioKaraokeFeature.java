/*
 * Defines a binder interface for a feature that takes an enabled flag, reports enabled status and
 * an int state, accepts named int parameters and can be released by name. It also holds the
 * matching proxy and stub. A client gets an implementation from asInterface. Proxy methods pack
 * the descriptor and arguments into a Parcel, run a numbered blocking transaction and unpack the
 * int or boolean reply. On the serving side, onTransact reverses those steps and calls the
 * abstract methods a subclass provides. The numbers here are 1 isEnabled, 2 setEnabledState, 3
 * getState, 4 setIntParameter and 5 release.
 */
package audioengine.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface HwAudioKaraokeFeature extends IInterface {
    int getState() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    void release(String name) throws RemoteException;

    int setEnabledState(boolean enable) throws RemoteException;

    int setIntParameter(String key, int value) throws RemoteException;

    public static abstract class HwAudioKaraokeFeatureStub extends Binder implements HwAudioKaraokeFeature {
        /**
         * Null in gives null out. A binder whose queryLocalInterface returns an object of this
         * type under the descriptor is used directly; any other binder is wrapped in a new proxy,
         * so each call with a remote binder creates a separate proxy.
         */
        public static HwAudioKaraokeFeature asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
            if (iin == null || !(iin instanceof HwAudioKaraokeFeature)) {
                return new HwAudioKaraokeFeatureProxy(obj);
            }
            return (HwAudioKaraokeFeature) iin;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel parcel, Parcel res, int flags) throws RemoteException {
            if (code == 1) {
                parcel.enforceInterface("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                boolean result = isEnabled();
                res.writeNoException();
                res.writeInt(result ? 1 : 0);
                return true;
            } else if (code == 2) {
                parcel.enforceInterface("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                // The flag arrives as an int, and any nonzero value counts as enabled; for
                // example, 1 and 2 both give true.
                int result = setEnabledState(parcel.readInt() != 0);
                res.writeNoException();
                res.writeInt(result);
                return true;
            } else if (code == 3) {
                parcel.enforceInterface("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                int result = getState();
                res.writeNoException();
                res.writeInt(result);
                return true;
            } else if (code == 4) {
                parcel.enforceInterface("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                // The key is read before the value, matching the proxy's writeString then
                // writeInt.
                int result = setIntParameter(parcel.readString(), parcel.readInt());
                res.writeNoException();
                res.writeInt(result);
                return true;
            } else if (code == 5) {
                parcel.enforceInterface("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                // release returns nothing, so the reply holds only the exception header.
                release(parcel.readString());
                res.writeNoException();
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, parcel, res, flags);
            } else {
                res.writeString("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                return true;
            }
        }

        public static final class HwAudioKaraokeFeatureProxy implements HwAudioKaraokeFeature {
            /**
             * The binder that every call is sent over; asBinder returns it unchanged.
             */
            public IBinder remote;

            public HwAudioKaraokeFeatureProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final int getState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean isEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final int setEnabledState(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    _data.writeInt(enable ? 1 : 0);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final int setIntParameter(String key, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    _data.writeString(key);
                    _data.writeInt(value);
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void release(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    _data.writeString(name);
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
