/*
 * A LinearLayout that hands its exact height to the Dock before measuring its children, so the
 * dock can decide whether to hide. For any other height mode it passes 0, which turns the dock's
 * size check off.
 */
package lv.lmt.viva.entapp.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DockLinearLayout extends LinearLayout {

    public DockLinearLayout(Context context) {
        super(context);
    }

    public DockLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DockLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public DockLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        boolean exactMode = heightMode == MeasureSpec.EXACTLY;

        // Requires at least one child with the last being a Dock; otherwise the cast or the
        // setParentHeight call fails.
        Dock dock = (Dock) getChildAt(getChildCount() - 1);

        if (exactMode)
            dock.setParentHeight(heightSize);
        else
            dock.setParentHeight(0);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
