package com.welnenia.freerdpcore.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TouchPointerView2 extends ImageView {
    public TouchPointerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
