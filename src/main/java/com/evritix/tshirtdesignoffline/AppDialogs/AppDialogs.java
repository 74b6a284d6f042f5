/*
 * Builds the app's dialogs: a retry/close prompt, a non-cancelable progress dialog, an exit prompt
 * listing ads, a text entry box and a colour picker. All but the progress dialog extend
 * LayoutDialog, which drops the title bar and shows one layout. Each wires its buttons in its
 * constructor and forwards the choice to a listener set afterwards through a setter, so that
 * setter must run before the user taps. The exit, text and colour dialogs dismiss themselves; the
 * connection dialog leaves that to its listener and the progress dialog to its caller.
 */
package com.evritix.tshirtdesignoffline.AppDialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evritix.tshirtdesignoffline.R;
import com.evritix.tshirtdesignoffline.Utility.GetServerItems;
import com.evritix.tshirtdesignoffline.Utility.HttpDownloaderManager;
import com.evritix.tshirtdesignoffline.main.OnComponentAddedListener;
import com.evritix.tshirtdesignoffline.main.OnComponentChangeListener;

public class AppDialogs {

    public interface ConnectionListener {
        void retryListener();

        void closeListener();
    }

    private static class LayoutDialog extends Dialog {
        LayoutDialog(Context context, int layout) {
            super(context);
            // requestWindowFeature has to come before setContentView; the platform refuses a
            // feature request once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(layout);
        }
    }

    /**
     * Says the content could not be loaded. Retry and Close only call the listener, which
     * dismisses the dialog.
     */
    public static class ConnectionDialog extends LayoutDialog {
        private ConnectionListener listener;

        public ConnectionDialog(Context context) {
            super(context, R.layout.dialog_connection);
            // Both buttons read the listener field at tap time, so setConnectionListener must be
            // called before the dialog is shown.
            findViewById(R.id.retry_btn).setOnClickListener(v -> listener.retryListener());
            findViewById(R.id.close_btn).setOnClickListener(v -> listener.closeListener());
        }

        public void setConnectionListener(ConnectionListener listener) {
            this.listener = listener;
        }
    }

    public static class ServerConnectionDialog extends ProgressDialog {
        public ServerConnectionDialog(Context context) {
            super(context);
            setMessage(context.getString(R.string.dialog_connecting));
            // With cancelable off, neither back nor a tap outside closes it; the caller has to
            // dismiss it itself.
            setCancelable(false);
        }
    }

    /**
     * Asks whether to leave and lists the custom ads, each {title, icon URL, link, text}.
     */
    public static class AdExitDialog extends LayoutDialog {
        public AdExitDialog(Activity activity, GetServerItems getServerItems) {
            super(activity, R.layout.dialog_exit);
            findViewById(R.id.yes_btn).setOnClickListener(v -> {
                // Dismissing before finishing keeps the dialog from outliving its activity's
                // window.
                dismiss();
                activity.finish();
            });
            findViewById(R.id.no_btn).setOnClickListener(v -> dismiss());
            LinearLayout adsList = findViewById(R.id.ads_list);
            // Each entry must hold at least four strings, indexed 0 title, 1 icon URL, 2 link, 3
            // text; an empty list leaves just the two buttons.
            for (String[] ad : getServerItems.getmAdsData()) {
                // Inflating against adsList without attaching gives the row LinearLayout params;
                // addView at the end of the loop then attaches it.
                View row = getLayoutInflater().inflate(R.layout.dialog_ad_row, adsList, false);
                ((TextView) row.findViewById(R.id.ad_title)).setText(ad[0]);
                ((TextView) row.findViewById(R.id.ad_text)).setText(ad[3]);
                HttpDownloaderManager.init(activity).displayImage(ad[1], row.findViewById(R.id.ad_icon), row.findViewById(R.id.ad_progress));
                // The link opens in whichever app handles ACTION_VIEW for that Uri.
                row.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad[2]))));
                adsList.addView(row);
            }
        }
    }

    /**
     * An edit box prefilled with text; a given text makes the result an edit.
     */
    public static class AddTextDialog extends LayoutDialog {
        private OnComponentAddedListener listener;

        public AddTextDialog(Context context, String text) {
            super(context, R.layout.dialog_text);
            EditText textEdit = findViewById(R.id.text_edit);
            textEdit.setText(text);
            findViewById(R.id.ok_btn).setOnClickListener(v -> {
                String entered = textEdit.getText().toString();
                // Only an empty string is refused; text of spaces alone is accepted.
                if (entered.isEmpty()) {
                    Toast.makeText(context, R.string.dialog_enter_text, Toast.LENGTH_SHORT).show();
                } else {
                    // The flag is true whenever the dialog was built with non-null text, even an
                    // empty one, and false only for null.
                    listener.onTextSelected(entered, text != null);
                    dismiss();
                }
            });
        }

        public void setOnTextAddedListener(OnComponentAddedListener listener) {
            this.listener = listener;
        }
    }

    /**
     * One cell per colour of R.array.dialog_colours; a tap reports the colour with the type given
     * (0 text, 1 sticker filter, 2 background).
     */
    public static class AddColorDialog extends LayoutDialog {
        private OnComponentChangeListener listener;

        public AddColorDialog(Context context, int type) {
            super(context, R.layout.dialog_color);
            GridLayout grid = findViewById(R.id.color_grid);
            // Each cell is a square of this size, passed as both width and height to addView.
            int size = context.getResources().getDimensionPixelSize(R.dimen.dialog_colour_cell);
            for (int colour : context.getResources().getIntArray(R.array.dialog_colours)) {
                View cell = new View(context);
                cell.setBackgroundColor(colour);
                // colour and type are captured per cell, so each cell reports its own colour.
                cell.setOnClickListener(v -> {
                    listener.onColorChanged(colour, type);
                    dismiss();
                });
                grid.addView(cell, size, size);
            }
        }

        public void setOnColorChangeListener(OnComponentChangeListener listener) {
            this.listener = listener;
        }
    }
}
