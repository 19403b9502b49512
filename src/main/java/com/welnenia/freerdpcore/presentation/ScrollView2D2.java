/*
 * FrameLayout subclass with only the XML constructor; it adds no scrolling or other behavior.
 */
package com.welnenia.freerdpcore.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrollView2D2 extends FrameLayout {
    public ScrollView2D2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
