/*
 * Saved view state that carries a map from String keys to Bundles besides the parent state. The
 * Parcel constructor and writeToParcel must agree on one layout: parent state, then the entry
 * count, then all keys as a String array, then all values as a typed Bundle array, both in the
 * map's index order.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import collection.IndexedMap;

import core.ParcelCreator;

import state.SavedStateBase;

public final class ExtendableSavedState extends SavedStateBase {

    public final IndexedMap states;

    public ExtendableSavedState(
            final Parcelable superState) {

        super(superState);

        states = new IndexedMap();
    }

    public ExtendableSavedState(
            final Parcel src,
            final ClassLoader loader) {

        super(src, loader);

        // The count sizes both arrays, and Parcel throws when a stored array's length differs from
        // the preallocated one, so this count must match the arrays written after it.
        final int size = src.readInt();

        final String[] keys = new String[size];
        src.readStringArray(keys);

        final Bundle[] values = new Bundle[size];
        src.readTypedArray(values, Bundle.CREATOR);

        states = new IndexedMap(size);

        for (int index = 0; index < size; index++) {
            states.put(keys[index], values[index]);
        }
    }

    @Override
    public final void writeToParcel(
            final Parcel dest,
            final int sizeFlags) {

        super.writeToParcel(dest, sizeFlags);

        final int size = states.size;
        dest.writeInt(size);

        final String[] keys = new String[size];
        final Bundle[] values = new Bundle[size];

        // Index i of the key array pairs with index i of the Bundle array; an empty map writes 0
        // and two empty arrays.
        for (int index = 0; index < size; index++) {
            keys[index] = (String) states.keyAt(index);
            values[index] = (Bundle) states.valueAt(index);
        }

        dest.writeStringArray(keys);
        dest.writeTypedArray(values, 0);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new ParcelCreator(10);

    @Override
    public final String toString() {

        return "ExtendableSavedState{"
               + Integer.toHexString(System.identityHashCode(this))
               + " states=" + states
               + "}";
    }
}
