/*
 * Contract for objects that hand out an int array through getState.
 */
package app.text;

public interface StateHolder {
    int[] getState();
}
