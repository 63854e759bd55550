/*
 * Shows a rename layout with a text field. Tapping confirm trims the text and refuses an empty
 * result with a toast, keeping the dialog open. Otherwise it passes the name to the listener, if
 * one was set, and then dismisses.
 */
package flc.ast.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.zgjsl.bofangq.R;

/**
 * Asks for a new name; confirming with a name hands it to the listener and closes, an empty name
 * is refused.
 */
public class RenameDialog extends Dialog {

    private OnRenameListener mListener;

    public RenameDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_rename);
        EditText etName = findViewById(R.id.etName);
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // Trimming makes a name of only spaces count as empty.
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.rename_empty_hint);
                return;
            }
            // With no listener the name is dropped, but the dialog still closes.
            if (mListener != null) {
                mListener.onRename(name);
            }
            dismiss();
        });
    }

    public void setListener(OnRenameListener listener) {
        mListener = listener;
    }

    public interface OnRenameListener {
        void onRename(String content);
    }
}
