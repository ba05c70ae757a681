/*
 * Declares two nested interfaces: Callback is handed a KeyHandler, and KeyHandler answers a key
 * event with a boolean.
 */
package app.resource;

import android.view.KeyEvent;

public class KeyListeners {

    public static interface Callback {
        void onResult(KeyHandler handler);

    }

    public static interface KeyHandler {
        boolean onKeyEvent(int i, KeyEvent event);

    }
}
