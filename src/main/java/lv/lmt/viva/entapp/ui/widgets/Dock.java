/*
 * A bottom bar of four buttons, scan, enter code, archive and more, which marks one button as
 * activated and reports clicks to a single listener. The buttons are numbered from 1 in that
 * order; the activeButton attribute picks the starting one and defaults to 4. A click activates
 * the tapped button before the listener is told, and the listener may be null. When
 * DockLinearLayout passes an exact parent height, the dock hides itself by measuring to zero size
 * if it would take more than an eighth of that height.
 */
package lv.lmt.viva.entapp.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lv.lmt.viva.entapp.R;

public class Dock extends FrameLayout {

    public interface DockClickListener {
        void onDockScanClicked();
        void onDockEnterCodeClicked();
        void onDockArchiveClicked();
        void onDockMoreClicked();
    }

    /**
     * Holds the buttons in index order 1 to 4; setup replaces it with a fixed-size list, and that
     * order is the mapping used by setActiveButton and the activeButton attribute.
     */
    private List<View> buttonViews = new ArrayList<>();
    private DockClickListener clickListener;
    private int parentHeight;

    @BindView(R.id.ivArchive)
    View ivArchive;
    @BindView(R.id.ivEnterCode)
    View ivEnterCode;
    @BindView(R.id.ivMore)
    View ivMore;
    @BindView(R.id.ivScan)
    View ivScan;

    public Dock(Context context) {
        super(context);

        setup(null);
    }

    public Dock(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(attrs);
    }

    public Dock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setup(attrs);
    }

    /**
     * Sets activated on the given view and clears it on the others, so at most one button is
     * active; a view that is not in the list clears all four.
     */
    private void activateButton(View buttonView) {
        for (View v : buttonViews)
            v.setActivated(v == buttonView);
    }

    /**
     * Takes a 1-based index, so 1 is scan and 4 is more; 0 or 5 throws from the list lookup.
     */
    public void setActiveButton(int activeButtonIndex) {
        activateButton(buttonViews.get(activeButtonIndex - 1));
    }

    private void setup(AttributeSet attributeSet) {
        LayoutInflater.from(getContext()).inflate(R.layout.customview_dock, this);

        ButterKnife.bind(this, this);

        buttonViews = Arrays.asList(ivScan, ivEnterCode, ivArchive, ivMore);

        int activeButtonIndex = 4;
        if (attributeSet != null) {
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.Dock, 0, 0);
            try {
                // The attribute uses the same 1-based numbering, and an absent attribute falls
                // back to 4, the more button.
                activeButtonIndex = ta.getInt(R.styleable.Dock_activeButton, 4);
            } finally {
                ta.recycle();
            }
        }

        activateButton(buttonViews.get(activeButtonIndex - 1));
    }

    @OnClick(R.id.ivScan)
    public void onDockScanClicked(View view) {
        activateButton(view);
        if (clickListener != null)
            clickListener.onDockScanClicked();
    }

    @OnClick(R.id.ivEnterCode)
    public void onDockEnterCodeClicked(View view) {
        activateButton(view);
        if (clickListener != null)
            clickListener.onDockEnterCodeClicked();
    }

    @OnClick(R.id.ivArchive)
    public void onDockArchiveClicked(View view) {
        activateButton(view);
        if (clickListener != null)
            clickListener.onDockArchiveClicked();
    }

    @OnClick(R.id.ivMore)
    public void onDockMoreClicked(View view) {
        activateButton(view);
        if (clickListener != null)
            clickListener.onDockMoreClicked();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reads the child's height from the previous measure pass, since this pass has not
        // measured it yet; on the very first pass it is 0.
        int dockHeight = getChildAt(0).getMeasuredHeight();
        if (parentHeight != 0) {
            float ratio = (float) dockHeight / parentHeight;
            // Example: a 100 px dock in an 800 px parent gives 0.125, which is not above the
            // limit, so it measures normally; in a 700 px parent it gives about 0.143, and the
            // dock measures to 0 by 0.
            if (ratio > 0.125)
                setMeasuredDimension(0, 0);
            else
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * DockLinearLayout sets this before every measure. 0 means the parent height was not exact, and
     * the dock then measures as a plain FrameLayout.
     */
    public void setParentHeight(int parentHeight) {
        this.parentHeight = parentHeight;
    }

    public void setClickListener(DockClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
