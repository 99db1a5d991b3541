/*
 * Adapts a Runnable to a Choreographer frame callback, running it on each doFrame call and
 * ignoring the frame time it is given.
 */
package app.dispatch;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {

    public final Runnable runnable;

    @Override
    public final void doFrame(final long frameTime) {

        runnable.run();
    }

    public FrameCallbackAdapter(final Runnable runnable) {

        this.runnable = runnable;
    }
}
