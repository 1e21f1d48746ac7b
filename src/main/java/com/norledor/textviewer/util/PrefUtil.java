package com.norledor.textviewer.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Helper class to store information in shared preference.
 */
public class PrefUtil {

    public static final String TAG = PrefUtil.class.getSimpleName();
    /**
     * The file name is this class's simple name, so renaming the class makes every getter read a
     * new, empty file and stored values stop being found.
     */
    public static final String APP_PREF_KEY = TAG;

    private static final String PREF_KEY_LOGIN = "login";
    private static final String PREF_KEY_EMAIL = "email";
    private static final String PREF_KEY_NAME = "name";
    /**
     * These strings are the keys already stored on the device; changing one leaves older values
     * under the old key unread. The ID is stored under "teacherid".
     */
    private static final String PREF_KEY_ID = "teacherid";

    /**
     * @param ctx, communication medium between app and run-time environment services of the Android platform
     * @param switchValue, set the switch for login
     */
    public static void setLoginSwitch(final Context ctx, final boolean switchValue){

        final SharedPreferences sharedPrefs = ctx.getSharedPreferences(APP_PREF_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = sharedPrefs.edit();

        prefsEditor.putBoolean(PREF_KEY_LOGIN, switchValue);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following getter sees the new value before the write finishes.
        prefsEditor.apply();

    }

    /**
     * @param ctx, communication medium between app and run-time environment services of the Android platform
     * @return boolean
     */
    public static boolean getLoginFlg(final Context ctx){

        final SharedPreferences sharedPrefs = ctx.getSharedPreferences(APP_PREF_KEY, Context.MODE_PRIVATE);
        // Gives false until a value has been stored.
        return sharedPrefs.getBoolean(PREF_KEY_LOGIN, false);

    }

    /**
     * @param ctx, communication medium between app and run-time environment services of the Android platform
     * @param email, user email
     */
    public static void setEmail(final Context ctx, final String email){

        final SharedPreferences sharedPrefs = ctx.getSharedPreferences(APP_PREF_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = sharedPrefs.edit();

        // Passing null removes the key, so a later getEmail returns "" rather than null.
        prefsEditor.putString(PREF_KEY_EMAIL, email);
        prefsEditor.apply();

    }

    /**
     * @param ctx, communication medium between app and run-time environment services of the Android platform
     * @return string
     */
    public static String getEmail(final Context ctx){

        final SharedPreferences sharedPrefs = ctx.getSharedPreferences(APP_PREF_KEY, Context.MODE_PRIVATE);
        // Gives "" when nothing is stored, so this getter never returns null; the same holds for
        // name and ID.
        return sharedPrefs.getString(PREF_KEY_EMAIL, "");
    }

    /**
     * @param ctx, communication medium between app and run-time environment services of the Android platform
     * @param name, user name
     */
    public static void setName(final Context ctx, final String name){

        final SharedPreferences sharedPrefs = ctx.getSharedPreferences(APP_PREF_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = sharedPrefs.edit();

        prefsEditor.putString(PREF_KEY_NAME, name);
        prefsEditor.apply();

    }

    /**
     * @param ctx, communication medium between app and run-time environment services of the Android platform
     * @return string
     */
    public static String getName(final Context ctx){

        final SharedPreferences sharedPrefs = ctx.getSharedPreferences(APP_PREF_KEY, Context.MODE_PRIVATE);
        return sharedPrefs.getString(PREF_KEY_NAME, "");

    }

    /**
     * @param ctx, communication medium between app and run-time environment services of the Android platform
     * @param ID, teacher id
     */
    public static void setID(final Context ctx, final String ID){

        final SharedPreferences sharedPrefs = ctx.getSharedPreferences(APP_PREF_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = sharedPrefs.edit();

        prefsEditor.putString(PREF_KEY_ID, ID);
        prefsEditor.apply();
    }

    /**
     * @param ctx, communication medium between app and run-time environment services of the Android platform
     * @return string
     */
    public static String getID(final Context ctx){
        final SharedPreferences sharedPrefs = ctx.getSharedPreferences(APP_PREF_KEY, Context.MODE_PRIVATE);
        return sharedPrefs.getString(PREF_KEY_ID, "");
    }

}
