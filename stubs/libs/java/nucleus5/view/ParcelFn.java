// Stand-in for the Nucleus MVP library, RxJava 2 line (nucleus5; not served by Maven Central): only the members this app calls.
package nucleus5.view;

import android.os.Parcel;

/** Copies a value through a Parcel, so the copy shares nothing with the original. */
public final class ParcelFn {

    private ParcelFn() {
    }

    public static byte[] marshall(Object value) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeValue(value);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T unmarshall(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return (T) parcel.readValue(ParcelFn.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
