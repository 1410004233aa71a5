/*
 * Callback with no arguments for a single action.
 */
package app.ui.listener;

public interface ActionListener {
    void onAction();
}
