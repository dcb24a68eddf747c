/*
 * On click, opens the system Settings screen from SetupActivity.
 */
package name.welbeza.android.launcher.loader;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class OpenSettingsClickListener implements View.OnClickListener {

	private SetupActivity activity;
	
	OpenSettingsClickListener(SetupActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		// Launches the general system settings screen.
		activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
	}

}
