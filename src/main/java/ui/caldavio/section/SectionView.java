/*
 * Callback that SectionPresenter uses to open the screen for a given activity class.
 */
package ui.caldavio.section;

import adapter.base.ListenerCallbacks;

public interface SectionView extends ListenerCallbacks {
    void showSection(Class<?> cls);
}
