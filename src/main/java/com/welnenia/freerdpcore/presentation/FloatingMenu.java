/*
 * LinearLayout subclass that layout XML can inflate through the attribute constructor; it adds no
 * behavior.
 */
package com.welnenia.freerdpcore.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FloatingMenu extends LinearLayout {
    public FloatingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
