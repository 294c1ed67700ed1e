/*
 * Base for a keyed field format over an Android Parcel. Subclasses find or open fields by integer
 * key, and the helpers here read or write one value there, returning a default when the key is
 * absent. The helpers cast this to PositionedParcel and use its parcel, so they expect that
 * subclass.
 */
package app.parcel;

import android.os.Parcelable;

import app.marker.Marker;

public abstract class AbstractParcel {

    public static Class getParcelizerClass(Class<? extends Marker> parcelableClass) throws ClassNotFoundException {
        // Builds the package name, the simple name and the suffix Parcelizer, so app.x.Foo gives
        // app.x.FooParcelizer. Loads it with the class's own loader without initializing it, and
        // throws ClassNotFoundException if no such class exists.
        return Class.forName(String.format("%s.%sParcelizer", parcelableClass.getPackage().getName(), parcelableClass.getSimpleName()), false,
                parcelableClass.getClassLoader());
    }

    public abstract String readString();

    public void configure(boolean first, boolean second) {
    }

    public abstract boolean seekToKey(int key);

    public abstract AbstractParcel createChild();

    public abstract void beginKey(int key);

    public abstract void patchLength();

    /**
     * 키에 해당하는 필드가 있으면 int 값을 읽고, 없으면 기본값을 반환한다.
     */
    public int readIntIfPresent(int defaultValue, int key) {
        if (!seekToKey(key)) {
            return defaultValue;
        }
        // seekToKey has left the parcel at the field's value, so the read starts there.
        return ((PositionedParcel) this).parcel.readInt();
    }

    /**
     * 키를 시작한 뒤 int 값을 쓴다.
     */
    public void writeIntField(int value, int key) {
        // beginKey first closes the previous field's length, then writes this field's header ahead
        // of the value.
        beginKey(key);
        ((PositionedParcel) this).parcel.writeInt(value);
    }

    /**
     * 키에 해당하는 필드가 있으면 Parcelable 값을 읽고, 없으면 기본값을 반환한다.
     */
    public <T extends Parcelable> T readParcelableIfPresent(T defaultValue, int key) {
        if (!seekToKey(key)) {
            return defaultValue;
        }
        return ((PositionedParcel) this).parcel.readParcelable(PositionedParcel.class.getClassLoader());
    }
}
