package app.style;

/**
 * Watches a TextWidthMeasurer.
 */
public interface ViewStateHolder {
}
