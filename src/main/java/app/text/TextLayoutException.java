/*
 * A checked exception that wraps whatever failure stopped a StaticLayout from being built.
 */
package app.text;

/**
 * A StaticLayout could not be built.
 */
public final class TextLayoutException extends Exception {

    public TextLayoutException(
            final Throwable cause) {

        super(cause);
    }
}
