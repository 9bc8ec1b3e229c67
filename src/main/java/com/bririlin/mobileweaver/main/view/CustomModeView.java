/*
 * A TextView for one mode choice whose selected state, background and text colour all follow
 * setOpen; it starts closed until setOpen(true) is called on it.
 */
package com.bririlin.mobileweaver.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/** One network mode to pick: filled in blue while open, grey while closed. */
public class CustomModeView extends TextView {
    public CustomModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOpen(false);
    }

    public void setOpen(boolean open) {
        setSelected(open);
        setBackgroundColor(open ? 0xFF1565C0 : 0xFFE0E0E0);
        setTextColor(open ? Color.WHITE : Color.BLACK);
    }
}
