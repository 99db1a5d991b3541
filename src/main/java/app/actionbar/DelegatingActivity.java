/*
 * Lets callers reach the CompatDelegate that does an activity's action bar work.
 */
package app.actionbar;

/**
 * An activity whose action bar work is done by a delegate.
 */
public interface DelegatingActivity {

    CompatDelegate getDelegate();
}
