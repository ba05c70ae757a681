/*
 * Builds a modal dialog in code and keeps at most one per context. showDialog first dismisses any
 * dialog recorded for that context. It then lays out an optional title, the message and a row of
 * two buttons, and gives the buttons to the callback to attach click handlers. Last, it records
 * and shows the dialog. dismissDialog removes the record and closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A message dialog with one (OK) or two (cancel, OK) text buttons, built in code. The caller sets
 * the buttons' listeners; the dialog cannot be cancelled otherwise, so one button always answers.
 */
public class DialogHelper {

    /**
     * Maps a context to the dialog last shown for it; showDialog and dismissDialog are the only
     * writers.
     */
    private static final Map<Context, Dialog> dialogs = new WeakHashMap<>();

    public interface OnButtonsCreated {
        void onButtonsCreated(TextView cancel, TextView ok);
    }

    public static void showDialog(Context context, String title, String message, int buttonCount,
                                  OnButtonsCreated listener) {
        dismissDialog(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels, e.g. 32 px at density 2.0, used for all padding.
        int pad = (int) (16 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setTextColor(Color.BLACK);
            // No bottom padding, since the message view below adds its own top padding.
            titleView.setPadding(pad, pad, pad, 0);
            content.addView(titleView);
        }
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(16);
        messageView.setTextColor(0xFF333333);
        messageView.setPadding(pad, pad, pad, pad);
        content.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消", 0xFF616161, pad);
        TextView ok = button(context, "确定", 0xFF1565C0, pad);
        // Any count below 2, including 0, shows only OK; GONE frees the slot, so OK takes the
        // whole row.
        if (buttonCount < 2) {
            cancel.setVisibility(View.GONE);
        }
        // Width 0 with weight 1 splits the row evenly between the visible buttons.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        // With a null listener the buttons get no click handlers and, as the dialog is not
        // cancelable, only dismissDialog closes it.
        if (listener != null) {
            listener.onButtonsCreated(cancel, ok);
        }
        dialogs.put(context, dialog);
        dialog.show();
    }

    public static void dismissDialog(Context context) {
        Dialog dialog = dialogs.remove(context);
        // The entry is removed even when the dialog is already hidden, so a second call does
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static TextView button(Context context, String text, int color, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, pad, pad, pad);
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first matching state set and the empty set matches
        // everything, so the pressed entry must come first.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFFE0E0E0));
        background.addState(new int[]{}, new ColorDrawable(Color.WHITE));
        button.setBackground(background);
        button.setClickable(true);
        return button;
    }
}
