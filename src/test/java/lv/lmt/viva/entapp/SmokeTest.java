package lv.lmt.viva.entapp;

import static org.junit.Assert.*;

import cityportal.PortalTestRunner;
import lv.lmt.viva.entapp.ui.activities.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(PortalTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(a.findViewById(R.id.etUsername));
    }
}
