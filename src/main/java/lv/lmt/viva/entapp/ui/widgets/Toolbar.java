/*
 * A FrameLayout that inflates the custom toolbar layout into itself and exposes the inner support
 * Toolbar along with two text fields for the company and employee names. Every constructor runs
 * setup, so the bound views exist as soon as construction ends.
 */
package lv.lmt.viva.entapp.ui.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lv.lmt.viva.entapp.R;

public class Toolbar extends FrameLayout implements EntrepreneurCustomToolbar {
    @BindView(R.id.innerToolbar)
    android.support.v7.widget.Toolbar toolbar;
    @BindView(R.id.tvToolbarCompany)
    TextView tvCompanyTitle;
    @BindView(R.id.tvToolbarEmployee)
    TextView tvEmployeeName;

    public Toolbar(Context context) {
        super(context);

        setup(null);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setup(attrs);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setup(attrs);
    }

    /**
     * The attributes are not read. Inflating with this as the root attaches the layout's views as
     * children before ButterKnife looks them up.
     */
    private void setup(AttributeSet attributeSet) {
        LayoutInflater.from(getContext()).inflate(R.layout.customview_toolbar, this);

        ButterKnife.bind(this, this);
    }

    /**
     * Both texts are replaced on each call, so passing only one new name requires resending the
     * other as well.
     */
    public void setTitles(String company, String employee) {
        tvCompanyTitle.setText(company);
        tvEmployeeName.setText(employee);
    }

    public android.support.v7.widget.Toolbar getInnerToolbar() {
        return toolbar;
    }
}
