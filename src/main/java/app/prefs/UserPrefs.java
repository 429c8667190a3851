/*
 * Persists the current member's name, guid and gender in the default shared preferences behind one
 * lazily created shared instance. Login and account switching write to it through saveUser, and
 * request builders read the guid back.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.model.MemberInfo;

public class UserPrefs {

    public SharedPreferences prefs;
    public Context context;
    public static UserPrefs instance;

    public void saveUser(MemberInfo user) {
        prefs.edit().putString("name", user.fullName).apply();
        prefs.edit().putString("guid", user.guid).apply();
        prefs.edit().putString("gender", user.gender).apply();

    }

    public UserPrefs(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * Synchronized so that two first callers can't build two instances. Only the application
     * context is kept in the static field.
     */
    public static synchronized UserPrefs getInstance(Context context) {
        if (instance == null)
            instance = new UserPrefs(context.getApplicationContext());
        return instance;
    }


    public String getGuid() {
        // When no user has been saved, this returns the literal "guid", never null.
        return prefs.getString("guid", "guid");
    }

    public String getLanguage() {
        return prefs.getString("lang", "ar");
    }

    public String getName() {
        return prefs.getString("name", "");
    }

}
