/*
 * On click, clears this app's recorded default-activity choices and saves an empty component as
 * the launcher to run, so HomeActivity then starts no launcher.
 */
package name.welbeza.android.launcher.loader;

import android.content.ComponentName;
import android.view.View;

final class ClearDefaultClickListener implements View.OnClickListener {

	private SetupActivity activity;
	
	ClearDefaultClickListener(SetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.getPackageManager().clearPackagePreferredActivities(activity.getPackageName());
		// flattenToString joins the two empty names with a slash, storing "/", which HomeActivity
		// skips.
		new LauncherPreferences(activity).setRunApplication(new ComponentName("", ""));
	}

}
