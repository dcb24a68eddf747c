/*
 * Serves as the home screen: every resume opens SetupActivity, then starts the launcher saved in
 * LauncherPreferences in a new task. Back presses and state saving swallow their exceptions.
 */
package name.welbeza.android.launcher.loader;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

public class HomeActivity extends Activity {

	@Override
	public void onBackPressed() {
		try {
			// Any exception thrown by the default back handling is dropped, so back never crashes
			// this activity.
			super.onBackPressed();
		} catch (final Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Always show setup UI
		startActivity(new Intent(this, SetupActivity.class));
		// Run actual launcher
		try {
			final String value = new LauncherPreferences(this).getRunApplication();
			// An empty value means nothing was ever chosen, and "/" is what
			// ClearDefaultClickListener stores; both start nothing.
			if (!TextUtils.isEmpty(value) && !"/".equals(value)) {
				final ComponentName componentName = ComponentName.unflattenFromString(value);
				startActivity(new Intent(Intent.ACTION_MAIN).setComponent(componentName).setFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET));
			}
		} catch (final Exception e) {
			// Any failure while reading, parsing or starting the saved component, such as an
			// uninstalled launcher, only shows a toast.
			Toast.makeText(this, R.string.noLauncherFound, Toast.LENGTH_LONG).show();
		}
	}

    // Workaround for Android issue 19917; failures while saving are ignored
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }
}
