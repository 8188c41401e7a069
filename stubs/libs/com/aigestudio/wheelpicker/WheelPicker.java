// Stand-in for WheelPicker (com.aigestudio.wheelpicker), which no registry here serves. A plain
// View holding a data list and a selected position. It draws the selected item's text (and its
// neighbours, fainter); dragging up or down moves the selection one item per row height, a tap
// on the upper or lower third moves it by one, and the listener hears of each change made by
// touch. The data may come from the layout attribute wheel_data (a string array resource,
// declared in the stand-in's res) or from setData.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps one clamped selected index over the data list: touches change it at once, the listener
 * hears only on release and only if the index ended elsewhere than at the press, and a cancel puts
 * back the pressed index. There is no fling or scroll animation here, unlike the library's wheel,
 * and just three rows are drawn.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private List<?> data = new ArrayList<>();
    private int selectedPosition;
    private OnItemSelectedListener listener;
    private float downY;
    private int downPosition;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
            context.getResources().getDisplayMetrics()));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("wheel_data".equals(attrs.getAttributeName(i))) {
                    int arrayId = attrs.getAttributeResourceValue(i, 0);
                    if (arrayId != 0) {
                        data = Arrays.asList(context.getResources().getTextArray(arrayId));
                    }
                }
            }
        }
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        // A null list becomes an empty one here, where the library's setData throws a
        // NullPointerException.
        this.data = data != null ? data : new ArrayList<>();
        selectedPosition = clamp(selectedPosition);
        requestLayout();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    /** Moves the selection without calling the listener. */
    public void setSelectedItemPosition(int position) {
        selectedPosition = clamp(position);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int clamp(int position) {
        return Math.max(0, data.isEmpty() ? position : Math.min(position, data.size() - 1));
    }

    private float rowHeight() {
        // At least a pixel, so that a drag can never divide by zero.
        return Math.max(1f, paint.getFontSpacing()) * 1.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(rowHeight() * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int offset = -1; offset <= 1; offset++) {
            int position = selectedPosition + offset;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(position)), centerX, baseline + offset * rowHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = selectedPosition;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    selectedPosition = clamp(downPosition + Math.round((downY - event.getY()) / rowHeight()));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (event.getY() < getHeight() / 3f) {
                        selectedPosition = clamp(downPosition - 1);
                    } else if (event.getY() > getHeight() * 2 / 3f) {
                        selectedPosition = clamp(downPosition + 1);
                    }
                    invalidate();
                }
                if (selectedPosition != downPosition && listener != null) {
                    listener.onItemSelected(this, data.get(selectedPosition), selectedPosition);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                selectedPosition = downPosition;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
