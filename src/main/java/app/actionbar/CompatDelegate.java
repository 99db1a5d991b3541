/*
 * Base of the action bar delegates; ActivityDelegate sets host to its activity in its constructor.
 */
package app.actionbar;

/**
 * Does an activity's action bar work; host is the activity.
 */
public abstract class CompatDelegate {

    public Object host;
}
