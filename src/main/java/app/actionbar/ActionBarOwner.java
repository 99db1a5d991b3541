package app.actionbar;

/**
 * An activity that keeps a support action bar.
 */
public interface ActionBarOwner {
}
