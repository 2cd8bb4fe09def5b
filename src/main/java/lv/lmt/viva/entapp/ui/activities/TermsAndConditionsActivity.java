/*
 * Shows the terms and conditions screen; it only supplies the layout to inflate and injects itself
 * through the activity component.
 */
package lv.lmt.viva.entapp.ui.activities;

import lv.lmt.viva.entapp.ActivityComponent;
import lv.lmt.viva.entapp.R;

public class TermsAndConditionsActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_terms_and_conditions;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }
}
