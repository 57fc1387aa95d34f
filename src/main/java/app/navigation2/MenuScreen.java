/*
 * Callbacks a menu-style screen offers for loading, empty and error states, messages, its title
 * and subtitle, and leaving the screen.
 */
package app.navigation2;

import adapter.base.ListenerCallbacks;

public interface MenuScreen extends ListenerCallbacks {
    void showError(String message);

    void hideLoading2();

    void showLoading2();

    void goBack();

    String getTitle();

    String getSubtitle();

    void showEmpty();

    void hideEmpty();

    void showMessage(String title, String message);

    void finish();
}
