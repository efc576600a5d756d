/*
 * Touch feedback for text links and buttons: bold 15 sp while pressed, back to normal 14 sp on
 * release or cancel.
 */
package com.calranex.app.extension;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

final class TextStyleTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        TextView textView = (TextView) view;
        // Move and other actions fall through and leave the current style unchanged.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                textView.setTypeface(null, Typeface.BOLD);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                textView.setTypeface(null, Typeface.NORMAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
        }

        // Returning false leaves the event unconsumed, so the view's click listener still fires.
        return false;
    }
}
