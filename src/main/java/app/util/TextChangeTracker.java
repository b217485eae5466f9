/*
 * Raises one app-wide dirty flag whenever any watched text field changes. Nothing here clears it,
 * so callers reset textChanged themselves after loading or saving.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Remembers whether the user has edited a form since it was loaded or saved: watched fields set
 * {@link #textChanged} when their text changes.
 */
public class TextChangeTracker {

    /**
     * Shared by every watched field, so it says only that some field changed, not which one.
     */
    public static boolean textChanged = false;

    public static void watchTextChanges(TextView editText) {
        if (editText == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for programmatic setText too, so filling a form from saved data also sets
                // the flag unless it is reset afterwards.
                textChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
