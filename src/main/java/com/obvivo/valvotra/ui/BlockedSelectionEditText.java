/*
 * Keeps the cursor pinned at the end of the text, undoing any attempt to place the caret or select
 * a range elsewhere.
 */
package com.obvivo.valvotra.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BlockedSelectionEditText extends AppCompatEditText {

    public BlockedSelectionEditText(Context context) {
        super(context);
    }

    public BlockedSelectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockedSelectionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Both selection ends collapse to the text length, so a dragged range becomes a caret at
        // the end.
        setSelection(length());
    }
}
