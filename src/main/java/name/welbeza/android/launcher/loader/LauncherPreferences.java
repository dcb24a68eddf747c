/*
 * Stores and reads the launcher to run as one flattened component string in the default shared
 * preferences.
 */
package name.welbeza.android.launcher.loader;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Wraps the default {@link SharedPreferences}
 */
public final class LauncherPreferences {

	private final SharedPreferences preferences;

	public LauncherPreferences(final Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public final String getRunApplication() {
		// Returns an empty string when nothing has been saved.
		return preferences.getString("runApplication", "");
	}

	public final void setRunApplication(final ComponentName componentName) {
		final SharedPreferences.Editor editor = preferences.edit();
		// Saved as package and class joined by a slash, the form HomeActivity reads back with
		// unflattenFromString.
		editor.putString("runApplication", componentName.flattenToString());
		// commit writes synchronously, so the value is in place before the next read.
		editor.commit();
	}

}
