/*
 * Inflates its own layout into itself and binds four text views, then lets a caller set an offer's
 * title and its daily, weekly and monthly counts as ready-made strings.
 */
package lv.lmt.viva.entapp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lv.lmt.viva.entapp.R;

/**
 * A labelled card with one offer's daily, weekly and monthly deal counts.
 */
public class IndexArchiveEntryCard extends FrameLayout {
    @BindView(R.id.tvIndexArchiveTitle)
    TextView tvTitle;
    @BindView(R.id.tvIndexArchiveDailyValue)
    TextView tvDailyValue;
    @BindView(R.id.tvIndexArchiveWeeklyValue)
    TextView tvWeeklyValue;
    @BindView(R.id.tvIndexArchiveMonthlyValue)
    TextView tvMonthlyValue;

    /**
     * Only this constructor exists, so declaring the card in an XML layout, which needs a
     * constructor taking an AttributeSet, would fail.
     */
    public IndexArchiveEntryCard(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.customview_index_archive_entry_card, this);
        // Binding must follow inflation, because it looks the views up among the children just
        // added.
        ButterKnife.bind(this, this);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setDailyValue(String value) {
        tvDailyValue.setText(value);
    }

    public void setWeeklyValue(String value) {
        tvWeeklyValue.setText(value);
    }

    public void setMonthlyValue(String value) {
        tvMonthlyValue.setText(value);
    }
}
