/*
 * Declares the callbacks a screen implements so shared logic can drive its loading indicators,
 * refresh state, dialogs, errors and messages. ErrorDisplayDefaults lets callers omit showError's
 * previous flag.
 */
package adapter.base;

public interface ListenerCallbacks {
    void dismissDialog();

    void setRefreshing(boolean var1);

    void showLoading();

    void showGenericError(boolean var1);

    void hideLoading();

    void showProgress();

    void showError(String message, boolean previous);

    void onRetry();

    void showTitledMessage(String title, String message);

    void showToast(String message);

    public final class ErrorDisplayDefaults {
        // Supplies the default for an omitted "previous" argument
        public static void showError(ListenerCallbacks listenerCallbacks, String message, boolean previous, int mask, Object marker) {
            // A non-null marker signals a super call, which this helper refuses by throwing.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
            }

            // With mask bit 2 set, previous was omitted and becomes false; otherwise the passed
            // value is kept.
            listenerCallbacks.showError(message, (mask & 2) != 0 ? false : previous);
        }
    }
}
