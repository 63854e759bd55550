/*
 * Keeps one shared, cancellable loading dialog that is tied to the Activity showing it. show
 * builds a new dialog when none is stored or the stored one belongs to another Activity, and
 * otherwise re-shows it if hidden. The cancel button and dismiss both close it, and the dismiss
 * listener then clears the shared reference, so the next show builds a new dialog.
 */
package com.bytedance.android.openliveplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.zgjsl.bofangq.R;

public class LiveLoadingDialog {
    /**
     * Built for the Activity that shows it and cleared once dismissed; another Activity gets its own.
     */
    static Dialog loadingDialog;

    /**
     * Returns true only when a visible dialog was closed, and false when none is stored or it is
     * already hidden.
     */
    public static boolean dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            return true;
        } else {
            return false;
        }
    }

    public static void show(Activity context) {
        if (context == null) {
            return;
        }
        if (loadingDialog == null || loadingDialog.getOwnerActivity() != context) {
            float screenDensity = context.getResources().getDisplayMetrics().density;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(true);
            View view = context.getLayoutInflater().inflate(R.layout.live_init_progress_dialog, null);
            view.findViewById(R.id.live_progress_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            builder.setView(view);
            loadingDialog = builder.create();
            loadingDialog.setOwnerActivity(context);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The identity check stops a late dismiss of an older dialog from clearing a
                    // newer one that replaced it.
                    if (loadingDialog == dialog) {
                        loadingDialog = null;
                    }
                }
            });
            // With no window, the dialog is stored but not shown.
            if (null != loadingDialog.getWindow()) {
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                loadingDialog.getWindow().setDimAmount(0);
                loadingDialog.show();
                // Converts 92 by 80 dp to pixels, so a density of 2 gives 184 by 160 px.
                loadingDialog.getWindow().setLayout(Math.round(92 * screenDensity), Math.round(80 * screenDensity));
            }
        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
}
