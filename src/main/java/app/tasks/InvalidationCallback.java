/*
 * Holds a target and a kind, so one class can stand for several callbacks told apart by kind.
 */
package app.tasks;

/**
 * A callback of the given kind on its target.
 */
public final class InvalidationCallback {

    public final Object target;

    public final int kind;

    public InvalidationCallback(
            final Object target,
            final int kind) {

        this.target = target;
        this.kind = kind;
    }
}
