/*
 * Enforces the byte limit after each edit in afterTextChanged(), trimming the Editable in place
 * and refreshing the counter only when the text fits.
 */
package common.ui.widget.base.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

/**
 * Keeps an EditText within maxBytes UTF-8 bytes (a CJK character takes 3): text past the limit is
 * cut from the end, whole characters at a time. A count view, when given, shows "bytes/max".
 */
public class ByteLimitTextWatcher implements TextWatcher {
    private final EditText editText;
    private final TextView countView;
    private final int maxBytes;

    public ByteLimitTextWatcher(EditText editText, TextView countView, int maxBytes) {
        this.editText = editText;
        this.countView = countView;
        this.maxBytes = maxBytes;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int bytes = byteCount(s.toString());
        if (bytes > maxBytes) {
            int end = s.length();
            // Shortens from the end until the prefix fits: with maxBytes 5, "ab中文" (8 bytes) stops
            // at "ab中" (5 bytes), deleting one character.
            while (end > 0 && byteCount(s.subSequence(0, end).toString()) > maxBytes) {
                // A low surrogate at the end means a 4-byte pair, so both halves go together and
                // the pair is never split.
                end = Character.isLowSurrogate(s.charAt(end - 1)) && end > 1 ? end - 2 : end - 1;
            }
            // The delete calls this watcher again, with text inside the limit.
            s.delete(end, s.length());
            // Places the cursor after the kept text.
            editText.setSelection(s.length());
            // The counter was already set by the nested call that the delete caused, so it is not
            // written again here.
            return;
        }
        if (countView != null) {
            countView.setText(bytes + "/" + maxBytes);
        }
    }

    private static int byteCount(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }
}
