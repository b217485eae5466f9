/*
 * Attaches a watcher that switches an EditText between a hint style and a typed-text style after
 * every edit, by checking whether the field is empty. The colours are set once; the size and
 * weight change on each edit.
 */
package app.util;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * Gives an input field one look while it shows its hint and another once text is typed: the hint
 * in emptySize sp and emptyColor, typed text in bold, textSize sp and textColor.
 */
public class TextStyleWatcher {

    public static void bindTextStyle(EditText editText, int emptySize, int textSize, int emptyColor, int textColor) {
        if (editText == null) {
            return;
        }
        // Colours need no switching, since the hint colour shows only while the field is empty and
        // the text colour only once it holds text.
        editText.setHintTextColor(emptyColor);
        editText.setTextColor(textColor);
        // Applied once now so a field that already holds text starts in the typed style.
        apply(editText, emptySize, textSize);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the edit is made, so the emptiness check sees the new text.
                apply(editText, emptySize, textSize);
            }
        });
    }

    private static void apply(EditText editText, int emptySize, int textSize) {
        boolean empty = editText.getText() == null || editText.getText().length() == 0;
        // Sizes are in sp. With emptySize 14 and textSize 18, clearing the field drops it to 14 sp
        // normal, and typing one character makes it 18 sp bold.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, empty ? emptySize : textSize);
        editText.setTypeface(Typeface.DEFAULT, empty ? Typeface.NORMAL : Typeface.BOLD);
    }
}
