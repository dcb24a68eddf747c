/*
 * Queries installed activities that handle home-screen intents, drops this app's own package, and
 * shows the rest by label in a dialog. Choosing an entry saves it through LauncherSelectListener.
 */
package name.welbeza.android.launcher.loader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public final class LauncherListDialog {

	/**
	 * Package-private so LauncherSelectListener can read it to open LauncherPreferences.
	 */
	final Activity	activity;

	private final PackageManager	packageManager;

	public LauncherListDialog(final Activity activity) {
		this.activity = activity;
		packageManager = activity.getPackageManager();
	}

	/**
	 * Labels come out in the same order as the given list, so a dialog index maps straight back to
	 * its ResolveInfo.
	 */
	private CharSequence[] toLabels(final List<ResolveInfo> items) {
		final List<CharSequence> list = new ArrayList<CharSequence>();
		for (final ResolveInfo resolveInfo : items) {
			list.add(resolveInfo.loadLabel(packageManager));
		}
		return list.toArray(new CharSequence[list.size()]);
	}

	public final Dialog createDialog() {
		// Create intent to query for launcher
		final Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addCategory(
				Intent.CATEGORY_DEFAULT);
		// Query for matching activities
		final List<ResolveInfo> activities = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		// Filter out myself
		final List<ResolveInfo> listItems = new Vector<ResolveInfo>();
		// Keeps this app out of the list, so it cannot pick itself as the launcher to run; with no
		// other launchers the dialog has no items.
		for (final ResolveInfo resolveInfo : activities) {
			if (!resolveInfo.activityInfo.packageName.equals("name.welbeza.android.launcher.loader")) {
				listItems.add(resolveInfo);
			}
		}
		// Create dialog
		final CharSequence[] items = toLabels(listItems);
		// The listener gets the same filtered list the labels came from; passing the unfiltered
		// list would shift indexes.
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setItems(items, new LauncherSelectListener(this,
				listItems));
		return builder.create();
	}

}
