/*
 * Declares two callbacks: onValue, taking an index and a Serializable value, and onFinish, taking
 * no arguments.
 */
package app.dispatch;

import java.io.Serializable;

public interface ValueListener {

    public abstract void onValue(
            final int index,
            final Serializable value);

    public abstract void onFinish();
}
