/*
 * Navigation actions the menu presenter asks of its view, including opening URLs and launching an
 * app by package name.
 */
package app.section.menu;

import adapter.base.ListenerCallbacks;

public interface MenuView extends ListenerCallbacks {
    void showFaq();

    void showTerms();

    void closeMenu();

    void openWebView(String title, String url);

    void openApp(String packageName);

    void openBrowser(String title, String url);
}
