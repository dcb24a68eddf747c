/*
 * On click, builds a fresh launcher list dialog and has SetupActivity show it.
 */
package name.welbeza.android.launcher.loader;

import android.view.View;

final class SelectLauncherClickListener implements View.OnClickListener {

	private SetupActivity activity;
	
	SelectLauncherClickListener(SetupActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		// Set before showDialog so SetupActivity.onCreateDialog can return this instance.
		SetupActivity.dialog = new LauncherListDialog(activity).createDialog();
		// The post-increment gives every click a new id, so onCreateDialog runs again instead of
		// reusing a dialog cached for an old id.
		activity.showDialog(SetupActivity.dialogId++);
	}

}
