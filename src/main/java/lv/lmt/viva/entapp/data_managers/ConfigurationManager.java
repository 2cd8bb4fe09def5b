/*
 * Keeps the signed-in session on disk: an auth token, the user's email and full name, and the
 * chosen entrepreneur id. All four sit in one private SharedPreferences file, behind typed
 * preference wrappers that the constructor builds once. Outside this class, email and name are
 * read and written only together, as a User, while the token and the id have their own public
 * accessors.
 */
package lv.lmt.viva.entapp.data_managers;

import android.content.Context;
import android.content.SharedPreferences;

import lv.lmt.viva.common.models.User;
import lv.lmt.viva.common.preferences.LongPreference;
import lv.lmt.viva.common.preferences.StringPreference;

public class ConfigurationManager {

    /**
     * Default for the stored entrepreneur id, so reading -1 means no id has been saved yet; real
     * ids must differ from it.
     */
    public static final long NO_ENTREPRENEUR_ID = -1;

    private static final String CONFIG_FILE_NAME = "citizen";

    private static final String KEY_AUTH_TOKEN = "Token";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_FULL_NAME = "full_name";
    private static final String KEY_ENTREPRENEUR_ID = "entrepreneur_id";


    private StringPreference prefAuthToken;

    private StringPreference prefEmail;

    private StringPreference prefFullName;

    private LongPreference prefEntrepreneurId;

    /**
     * Package-private, so instances come through the injection module; all four wrappers share one
     * SharedPreferences object and therefore one file.
     */
    ConfigurationManager(final Context context) {
        SharedPreferences prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);

        prefAuthToken = new StringPreference(prefs, KEY_AUTH_TOKEN, null);

        prefEmail = new StringPreference(prefs, KEY_EMAIL, null);

        prefFullName = new StringPreference(prefs, KEY_FULL_NAME, null);

        prefEntrepreneurId = new LongPreference(prefs, KEY_ENTREPRENEUR_ID, NO_ENTREPRENEUR_ID);
    }

    public void setAuthToken(String authToken) {
        prefAuthToken.set(authToken);
    }

    public String getAuthToken() {
        return prefAuthToken.get();
    }

    private void setEmail(String email) {
        prefEmail.set(email);
    }

    private String getEmail() {
        return prefEmail.get();
    }

    private void setFullName(String fullName) {
        prefFullName.set(fullName);
    }

    private String getFullName() {
        return prefFullName.get();
    }

    public void setEntrepreneurId(long id) {
        prefEntrepreneurId.set(id);
    }

    public long getEntrepreneurId() {
        return prefEntrepreneurId.get();
    }

    /**
     * A null user passes null to both email and name, so a later getUser() sees no email and
     * returns null.
     */
    public void setUser(User user) {
        if(user == null) {
            setEmail(null);
            setFullName(null);
        } else {
            setEmail(user.email);
            setFullName(user.fullName);
        }
    }

    @SuppressWarnings("ConstantConditions")
    public User getUser() {
        // Email alone decides presence: with no stored email the result is null even if a name is
        // stored, and with an email the name may still be null.
        String email = getEmail();
        User user = null;

        if(email != null) {
            user = new User();
            user.email = email;
            user.fullName = getFullName();
        }

        return user;
    }
}
