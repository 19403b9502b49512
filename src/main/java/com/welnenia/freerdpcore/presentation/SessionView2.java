/*
 * Custom view that draws one bitmap at its top-left corner without scaling; with no bitmap it
 * draws only what the base View draws.
 */
package com.welnenia.freerdpcore.presentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class SessionView2 extends View {
    private Bitmap bitmap;

    public SessionView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        // requestLayout lets the parent measure again, and invalidate schedules onDraw, so a new
        // image shows on the next frame.
        this.bitmap = bitmap;
        requestLayout();
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
