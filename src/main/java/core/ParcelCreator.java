/*
 * Recreates ExtendableSavedState objects from a Parcel for the Parcelable system, passing the
 * class loader through when one is given.
 */
package core;

import android.os.Parcel;
import android.os.Parcelable;

import app.savedstate.ExtendableSavedState;

/**
 * Kind 10 creates ExtendableSavedState from a Parcel, with the given class loader.
 */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {

    public final int kind;

    public ParcelCreator(
            final int kind) {

        this.kind = kind;
    }

    @Override
    public final ExtendableSavedState createFromParcel(
            final Parcel source,
            final ClassLoader loader) {

        return new ExtendableSavedState(source, loader);
    }

    @Override
    public final ExtendableSavedState createFromParcel(
            final Parcel source) {

        // The one-argument form is used when the caller has no class loader, and null goes in its
        // place.
        return new ExtendableSavedState(source, null);
    }

    @Override
    public final ExtendableSavedState[] newArray(
            final int size) {

        // The entries start as null; the Parcelable system fills them.
        return new ExtendableSavedState[size];
    }
}
