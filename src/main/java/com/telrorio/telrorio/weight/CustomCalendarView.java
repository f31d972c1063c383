/*
 * CalendarView that drops drag gestures, so the month grid cannot be scrolled by swiping while
 * taps still select days.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CalendarView;

public class CustomCalendarView extends CalendarView {
    public CustomCalendarView(Context context) {
        super(context);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 检测滑动手势
        if(ev.getAction() == MotionEvent.ACTION_MOVE) {
            // 阻止事件处理
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 在子视图之前拦截滑动手势
        if(ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true marks each move as consumed without passing it on, so neither this
            // view's scrolling nor its children see it, while down and up events still reach
            // super.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
