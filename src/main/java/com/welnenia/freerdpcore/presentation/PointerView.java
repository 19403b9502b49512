/*
 * ImageView subclass that XML can inflate, with no behavior of its own.
 */
package com.welnenia.freerdpcore.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PointerView extends ImageView {
    public PointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
