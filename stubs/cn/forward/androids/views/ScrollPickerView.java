/*
 * Stand-in for the picker library's ScrollPickerView, which no registry serves: a View that holds
 * its data and a selected position, draws the selected item, and on a user's tap moves the
 * selection (upper half: back one, lower half: on one) and tells its OnSelectedListener.
 */
package cn.forward.androids.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class ScrollPickerView<T> extends View {
    public interface OnSelectedListener {
        void onSelected(ScrollPickerView scrollPickerView, int position);
    }

    private List<T> data = new ArrayList<>();
    private int selectedPosition;
    private OnSelectedListener listener;

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<T> data) {
        this.data = data;
        setSelectedPosition(0);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    protected abstract void drawItem(Canvas canvas, T item);

    @Override
    protected void onDraw(Canvas canvas) {
        if (!data.isEmpty()) {
            drawItem(canvas, data.get(selectedPosition));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !data.isEmpty()) {
            int step = event.getY() < getHeight() / 2f ? -1 : 1;
            setSelectedPosition(Math.max(0, Math.min(data.size() - 1, selectedPosition + step)));
            if (listener != null) {
                listener.onSelected(this, selectedPosition);
            }
        }
        return true;
    }
}
