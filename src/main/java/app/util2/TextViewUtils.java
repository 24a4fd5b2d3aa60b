/*
 * Keeps a unit suffix such as m2 at the end of TextView and EditText text. The suffix's last
 * character is shown superscripted at half size, typed text is repaired so the suffix stays at the
 * end, and taps inside the suffix move the cursor in front of it. Installed watchers rewrite the
 * text on each change, so each rewrite first detaches the field's TextWatchers, read by
 * reflection, and reattaches them afterwards. Several methods near the end are aliases for the
 * installers and formatters.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TextViewUtils {

    /**
     * Only text ending in m2 is styled; other non-empty text leaves the view untouched, and empty
     * text clears it.
     */
    public static void setSuperscriptSuffix(final TextView tv, final String unitText) {
        if (TextUtils.isEmpty(unitText)) {
            tv.setText("");
            return;
        }
        String suffix = "m2";
        if (!unitText.endsWith(suffix)) {
            return;
        }
        EditText editText = null;
        int cursor = -1;
        if (tv instanceof EditText) {
            editText = (EditText) tv;
            cursor = editText.getSelectionStart();
        }
        int textSizeInt = (int) tv.getTextSize();
        android.text.SpannableStringBuilder ssb = new android.text.SpannableStringBuilder(unitText);
        android.text.style.SuperscriptSpan superscriptSpan = new android.text.style.SuperscriptSpan();
        // The spans cover only the last character, e.g. in 120m2 only the 2 at index 4 is raised
        // and drawn at half the current text size.
        ssb.setSpan(superscriptSpan, unitText.length() - 1, unitText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        android.text.style.AbsoluteSizeSpan absoluteSizeSpan = new android.text.style.AbsoluteSizeSpan(textSizeInt / 2);
        ssb.setSpan(absoluteSizeSpan, unitText.length() - 1, unitText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ssb);

        ///restore cursor position
        if (editText != null && cursor > 0) {
            // setText moves the cursor, so the earlier position is restored but capped in front of
            // the two-character suffix, e.g. a cursor at 5 in 120m2 goes back to 3.
            if (cursor >= unitText.length() - 2) {
                cursor = unitText.length() - 2;
            }
            if (cursor > 0) {
                editText.setSelection(cursor);
            }
        }
    }

    public static void applyUnitSuffix(final EditText editText, String suffix) {
        reapplyUnitSuffix(editText, suffix);
    }

    public static void reapplyUnitSuffix(final EditText et, final String unitText) {
        if (et == null) {
            return;
        }
        if (TextUtils.isEmpty(unitText)) {
            return;
        }
        // Watchers come off before setText and go back after it, otherwise the watcher that called
        // this would fire again on its own change. When the list cannot be read, nothing is
        // removed or restored.
        final List<TextWatcher> list = getTextWatchers(et);
        List<TextWatcher> savedWatcherList = removeWatchers(et, list);
        String text = normalizeSuffixedText(et, unitText);
        setTextWithSuffix(et, text, unitText);
        addWatchers(et, savedWatcherList);
    }

    public static void setTextWithSuffix(final EditText editText, String text, final String unitText) {
        if (TextUtils.isEmpty(text)) {
            editText.setText("");
            return;
        }
        if (!text.endsWith(unitText)) {
            return;
        }
        int i = editText.getSelectionStart();
        int offset = text.length() - unitText.length();
        // The text is rewritten only when the cursor is at or past the start of the suffix, e.g.
        // 12m2 with the cursor at 1 is left alone because offset is 2. After the rewrite, the
        // cursor lands just before the suffix.
        if (i < offset) {
            return;
        }
        editText.setText(text);
        editText.setSelection(offset);
    }

    public static void installRefreshWatcher(final EditText editText) {
        if (editText == null) {
            return;
        }
        // The refresh path is fixed to m2, which matches the tail length of 2 passed to the cursor
        // guard.
        final TextWatcher tw = new LoggingTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshEditText(editText);
            }
        };

        editText.addTextChangedListener(tw);
        int tail = 2;
        guardCursorPosition(editText, tail);
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void guardCursorPosition(final EditText editText, final int tail) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The check runs 10 ms after touch-up, so it sees the cursor position EditText
                    // set from the tap. Returning false below lets EditText handle the touch
                    // normally.
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 如果光标落在尾部后缀之内，则把光标移到后缀之前
                            String text = editText.getText().toString();
                            int pos = editText.getSelectionStart();
                            // Nothing is done while the cursor sits in front of the last tail
                            // characters. For example, in 35m2 with tail 2, a cursor at 3 is moved
                            // to 2.
                            if (pos <= text.length() - tail) {
                                return;
                            }
                            // left is clamped to 0 when the text is shorter than the tail.
                            int left = text.length() - tail >= 0 ? text.length() - tail : 0;
                            if (pos <= left) {
                                return;
                            }
                            if (left < 0) {
                                return;
                            }
                            editText.setSelection(left);
                        }
                    }, 10L);
                }
                return false;
            }
        });
        // A callback whose onCreateActionMode returns false stops the selection action mode, so no
        // selection menu is shown.
        editText.setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
    }

    public static void addSuffixWatcher(final EditText editText, final String suffix) {
        if (editText == null || TextUtils.isEmpty(suffix)) {
            return;
        }
        TextWatcher tw = new LoggingTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                applyUnitSuffix(editText, suffix);
            }
        };
        editText.addTextChangedListener(tw);
        // The guard uses the suffix length, so a longer suffix protects a wider tail.
        int tail = suffix.length();
        guardCursorPosition(editText, tail);
    }

    public static void addWatchers(EditText et, List<TextWatcher> listeners) {
        if (et == null || listeners == null) {
            return;
        }
        for (TextWatcher watcher : listeners) {
            et.addTextChangedListener(watcher);
        }
    }

    public static List<TextWatcher> removeWatchers(EditText et, final List<TextWatcher> listeners) {
        if (et == null || listeners == null) {
            return new ArrayList<TextWatcher>();
        }
        List<TextWatcher> savedWatcherList = new ArrayList<TextWatcher>();
        // The loop iterates a copy because getTextWatchers returns the EditText's own list, which
        // removeTextChangedListener changes during the loop.
        for (TextWatcher watcher : new ArrayList<TextWatcher>(listeners)) {
            et.removeTextChangedListener(watcher);
            savedWatcherList.add(watcher);
        }
        return savedWatcherList;
    }

    public static void refreshEditText(final EditText editText) {
        refreshWatchers(editText);
    }


    public static void refreshWatchers(EditText et) {
        if (et == null) {
            return;
        }
        List<TextWatcher> savedWatcherList = removeWatchers(et, getTextWatchers(et));
        String text = normalizeSuffixedText(et, "m2");
        setSuperscriptSuffix(et, text);
        addWatchers(et, savedWatcherList);
    }

    /**
     * Looks up mListeners starting at EditText and climbing superclasses until one declares it.
     * The result is the live field value, not a copy. Null means the field was not found or not
     * set.
     */
    public static List<TextWatcher> getTextWatchers(EditText et) {
        try {
            Class<?> clazz = EditText.class;
            Field field = null;
            while (clazz != null) {
                try {
                    field = clazz.getDeclaredField("mListeners");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (field != null) {
                    break;
                } else {
                    clazz = clazz.getSuperclass();
                }
                if (clazz == null) {
                    return null;
                }
            }
            if (field != null) {
                field.setAccessible(true);
                if (field.get(et) != null) {
                    return (List<TextWatcher>) field.get(et);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Repairs text after an edit near the suffix, after trimming whitespace. With unit m2: m2
     * alone gives empty text, 12m2 is kept, 12m23 moves the 3 in front to give 123m2, 12m gets its
     * missing 2, 122 becomes 12m2, and 15 falls through to 15m2.
     */
    public static String normalizeSuffixedText(EditText et, String unitText) {
        String text = et.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (text.equals(unitText)) {
            return "";
        } else if (text.endsWith(unitText)) {
            return text;
        } else if (text.length() > unitText.length()) {
            int start = text.length() - 1 - unitText.length();
            int end = text.length() - 1;
            String sub = text.substring(start, end);
            if (sub.equals(unitText)) {
                String newText = text.substring(0, start) + text.substring(end) + unitText;
                return newText;
            }
        }
        if (text.length() >= unitText.length()) {
            for (int i = unitText.length() - 1; i > 0; i--) {
                String sub = unitText.substring(0, i);
                if (text.endsWith(sub)) {
                    String end = unitText.substring(i);
                    return text + end;
                }
            }
            for (int i = 1; i < unitText.length(); i++) {
                String sub = unitText.substring(i);
                if (text.endsWith(sub)) {
                    int c = text.length() - sub.length();
                    String prefix = text.substring(0, c);
                    return prefix + unitText;
                }
            }
        }
        // Any copies of the unit inside the text are removed before one copy is appended at the
        // end.
        String newText = text.replace(unitText, "");
        return newText + unitText;
    }

    /**
     * Logs the text before and after each change; the suffix watcher calls super to keep the
     * after-change log, while the refresh watcher does not.
     */
    public static class LoggingTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtils.log("beforeTextChange=" + s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtils.log("afterTextChanged=" + s.toString());
        }
    }

    public static class EmptyActionModeCallback implements android.view.ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(android.view.ActionMode mode, android.view.Menu menu) {
            // Returning false here cancels the action mode before it starts.
            return false;
        }

        @Override
        public boolean onPrepareActionMode(android.view.ActionMode mode, android.view.Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(android.view.ActionMode mode, android.view.MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(android.view.ActionMode mode) {

        }
    }

    /**
     * setText and formatValue forward to setSuperscriptSuffix; applyInputFilter and
     * applySuffixInputFilter forward to the watcher installers.
     */
    public static void setText(TextView tv, String unitText) {
        setSuperscriptSuffix(tv, unitText);
    }

    public static void formatValue(TextView tv, String unitText) {
        setSuperscriptSuffix(tv, unitText);
    }

    public static void applyInputFilter(EditText editText) {
        installRefreshWatcher(editText);
    }

    public static void applySuffixInputFilter(EditText editText, String suffix) {
        addSuffixWatcher(editText, suffix);
    }

}
