package app.ui.actionbar;

/**
 * Callbacks that bar views call from their click listeners. getTitle is read only while a bar
 * binds.
 */
public interface ActionBarActionHandler {
    void onBack();

    String getTitle();

    void onAction(int action);

    // Older callers (ViewClickHandler) use these names for the same two actions.
    default void onHomeClicked() {
        onBack();
    }

    default void onActionClicked(int action) {
        onAction(action);
    }
}
