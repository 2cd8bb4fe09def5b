/*
 * Common base for the app's activities. onCreate injects dependencies through the application's
 * ActivityComponent, then calls prepareView, which sets the layout and binds views, so a subclass
 * overriding prepareView can use both after calling super. Subclasses supply the layout id and
 * their inject call, and may supply a menu id. The base also treats the toolbar home button as
 * back and offers toolbar titles and keyboard hiding.
 */
package lv.lmt.viva.entapp.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import lv.lmt.viva.entapp.ActivityComponent;
import lv.lmt.viva.entapp.EntrepreneurApplication;
import lv.lmt.viva.entapp.R;
import lv.lmt.viva.entapp.ui.widgets.Toolbar;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Nullable because a layout may have no toolbar; setToolbarTitles checks for that.
     */
    @Nullable @BindView(R.id.toolbar) Toolbar toolbar;

    private ActivityComponent getInjector(){
        return ((EntrepreneurApplication)getApplication()).getActivityComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede prepareView, since subclasses such as LoginActivity read injected
        // fields there.
        inject(getInjector());
        prepareView(savedInstanceState);
    }

    protected void prepareView(Bundle savedInstanceState){
        setContentView(getContentViewId());
        ButterKnife.bind(this);
    }

    public void setToolbarTitles(String company, String employee) {
        if(toolbar != null) {
            toolbar.setTitles(company, employee);
        }
    }

    public void hideSoftKeyboard(){
        View view = getCurrentFocus();
        // With nothing focused there is no window token to use, so the method does nothing.
        if (view != null) {
            view.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }

        return retValue;
    }

    /**
     *
     * @return Menu resource ID to inflate. If none, return &lt; 0.
     */
    protected int getMenuId() {
        return -1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean retValue;

        int menuId = getMenuId();

        // The default of -1 fails this test, so activities that do not override getMenuId fall
        // back to the framework's menu handling.
        if(menuId > -1) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(menuId, menu);
            retValue = true;
        } else {
            retValue = super.onCreateOptionsMenu(menu);
        }

        return retValue;
    }

    protected abstract int getContentViewId();
    protected abstract void inject(ActivityComponent injector);
}
