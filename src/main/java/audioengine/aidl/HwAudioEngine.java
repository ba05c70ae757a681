/*
 * Defines a binder interface with three remote calls (list query, feature check, parameter set),
 * along with both ends of its wire format. On the calling side, asInterface turns an IBinder into
 * an implementation. Each proxy method writes the interface descriptor and its arguments into a
 * Parcel, sends them as a numbered transaction and reads the reply. On the serving side,
 * onTransact checks that descriptor, reads the arguments in the same order, calls the abstract
 * method a subclass supplies and writes the result. Stub and proxy must agree on every transaction
 * number and argument order.
 */
package audioengine.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface HwAudioEngine extends IInterface {
    List getList() throws RemoteException;

    boolean isSupported(int featureType) throws RemoteException;

    void setParameter(String effectUuid, String param) throws RemoteException;

    public static abstract class HwAudioEngineStub extends Binder implements HwAudioEngine {
        /**
         * A null binder gives null. When queryLocalInterface returns an object of this type under
         * the descriptor, that object is used directly; otherwise the binder is wrapped in a new
         * proxy, so calls go through transact.
         */
        public static HwAudioEngine asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioEngine");
            if (iin == null || !(iin instanceof HwAudioEngine)) {
                return new HwAudioEngineProxy(obj);
            }
            return (HwAudioEngine) iin;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel parcel, Parcel res, int flags) throws RemoteException {
            if (code == 1) {
                parcel.enforceInterface("com.huawei.multimedia.audioengine.IHwAudioEngine");
                List _result = getList();
                res.writeNoException();
                res.writeList(_result);
                return true;
            } else if (code == 2) {
                parcel.enforceInterface("com.huawei.multimedia.audioengine.IHwAudioEngine");
                boolean result = isSupported(parcel.readInt());
                res.writeNoException();
                // Booleans travel as an int, 1 for true and 0 for false; the proxy treats any
                // nonzero value as true.
                res.writeInt(result ? 1 : 0);
                return true;
            } else if (code == 3) {
                parcel.enforceInterface("com.huawei.multimedia.audioengine.IHwAudioEngine");
                setParameter(parcel.readString(), parcel.readString());
                res.writeNoException();
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, parcel, res, flags);
            } else {
                res.writeString("com.huawei.multimedia.audioengine.IHwAudioEngine");
                return true;
            }
        }

        public static final class HwAudioEngineProxy implements HwAudioEngine {
            public IBinder remote;

            public HwAudioEngineProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final List getList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readArrayList(HwAudioEngineProxy.class.getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final boolean isSupported(int featureType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    _data.writeInt(featureType);
                    // The int follows the token because onTransact reads it right after
                    // enforceInterface.
                    this.remote.transact(2, _data, _reply, 0);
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
            public final void setParameter(String effectUuid, String param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    _data.writeString(effectUuid);
                    _data.writeString(param);
                    // The uuid must be written before the parameter to match the two readString
                    // calls on the serving side.
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
