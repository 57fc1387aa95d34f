package card;

import android.net.Uri;

import adapter.base.ListenerCallbacks;

/**
 * The member card: the holder's name, the card number and its codes, the saved wallet pass.
 */
public interface OnceCardView extends ListenerCallbacks {
    void showUserName(String name);

    void showCardNumber(String codDec);

    void showQrCode(String code);

    /**
     * Opens the saved wallet pass file at the given Uri.
     */
    void openFile(Uri uri);
}
