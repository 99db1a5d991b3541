/*
 * Base for a view's saved state. One constructor wraps the superclass state when saving; the other
 * reads it back from a parcel with the given class loader.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/**
 * Saved view state over the state of the view's superclass.
 */
public abstract class SavedStateBase extends AbsSavedState {

    public SavedStateBase(
            final Parcelable superState) {

        super(superState);
    }

    public SavedStateBase(
            final Parcel source,
            final ClassLoader loader) {

        super(source, loader);
    }
}
