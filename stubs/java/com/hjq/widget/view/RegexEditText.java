// Stand-in for com.hjq.widget.view.RegexEditText (hjq "widget" module, not served by any registry): an edit text whose text callers set.
package com.hjq.widget.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class RegexEditText extends AppCompatEditText {

    public RegexEditText(Context context) {
        super(context);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the text and puts the cursor after it. */
    public void setTextWithCursorAtEnd(String text) {
        setText(text);
        Editable editable = getText();
        setSelection(editable == null ? 0 : editable.length());
    }
}
