package name.welbeza.android.launcher.loader;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

public class SetupActivity extends Activity {

	/**
	 * Raised on every launcher selection so showDialog always sees a new id and calls
	 * onCreateDialog again.
	 */
	static int dialogId = 0;

	/**
	 * Built by SelectLauncherClickListener just before showDialog; onCreateDialog returns it
	 * whatever the id, or builds it anew when a recreated activity restores one that an earlier
	 * activity showed.
	 */
	static Dialog dialog;

	@Override
	public void onBackPressed() {
		try {
			super.onBackPressed();
		} catch (final Exception e) {
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setup);
		// Each button's listener holds this activity to start intents and dialogs from it.
		findViewById(R.id.cleanDefaultLauncher).setOnClickListener(new ClearDefaultClickListener(this));
		findViewById(R.id.goToSystemPreferences).setOnClickListener(new OpenSettingsClickListener(this));
		findViewById(R.id.download).setOnClickListener(new DownloadClickListener(this));
		findViewById(R.id.selectLauncher).setOnClickListener(new SelectLauncherClickListener(this));
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		if (dialog == null || dialog.getOwnerActivity() != null) {
			dialog = new LauncherListDialog(this).createDialog();
		}
		return dialog;
	}

	// Workaround for Android issue 19917; failures while saving are ignored
	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		try {
			outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
			super.onSaveInstanceState(outState);
		} catch (final Exception e) {
		}
	}

}
