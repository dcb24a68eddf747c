/*
 * Saves the launcher picked in the dialog by turning the chosen entry into a component name.
 */
package name.welbeza.android.launcher.loader;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;

import java.util.List;

final class LauncherSelectListener implements DialogInterface.OnClickListener {

	private LauncherListDialog launcherListDialog;
	private final List<ResolveInfo>	items;

	LauncherSelectListener(LauncherListDialog launcherListDialog, final List<ResolveInfo> items) {
		this.launcherListDialog = launcherListDialog;
		this.items = items;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// which is the tapped row's position; it indexes items because the labels were built from
		// this list in order.
		final ResolveInfo selected = items.get(which);
		// Built from the package and activity class name, the pair HomeActivity needs to start it
		// explicitly.
		final ComponentName componentName = new ComponentName(selected.activityInfo.packageName,
				selected.activityInfo.name);
		new LauncherPreferences(launcherListDialog.activity).setRunApplication(componentName);
	}

}
