package app.ui.actionbar;

public interface ActionBarActionHandler {
    void onBack();

    String getTitle();

    void onAction(int action);
}
