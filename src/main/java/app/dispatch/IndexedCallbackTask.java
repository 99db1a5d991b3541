/*
 * Defers one onValue call as a Runnable: run casts the holder's j field to ValueListener only when
 * it runs, then passes it the stored index and value.
 */
package app.dispatch;

import com.google.android.gms.internal.ads.Uo;

import java.io.Serializable;

public final class IndexedCallbackTask implements Runnable {

    public final Uo holder;

    public final int index;

    public final Object value;

    public IndexedCallbackTask(
            final Uo holder,
            final int index,
            final Serializable value) {

        this.holder = holder;
        this.index = index;
        this.value = value;
    }

    @Override
    public final void run() {

        ((ValueListener) holder.j).onValue(index, (Serializable) value);
    }
}
