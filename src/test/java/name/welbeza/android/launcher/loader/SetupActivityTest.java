/*
 * Robolectric tests of SetupActivity's buttons. Each test builds a fresh activity, clicks a view
 * by id, and checks the intent that was started. Where a button changes the saved launcher, the
 * test checks it by running HomeActivityTest.home() afterwards. Fake launchers come from
 * ResolveInfo entries that are registered for the home intent with the shadow package manager.
 */
package name.welbeza.android.launcher.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ListView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

	/**
	 * JUnit makes a new test instance per test, so every test gets its own created, started and
	 * resumed activity.
	 */
	private final SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();

	private final PackageManager packageManager = setup.getPackageManager();

	/**
	 * Fake launchers are registered under this exact action and category set.
	 */
	private final Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addCategory(
			Intent.CATEGORY_DEFAULT);

	/**
	 * Returns the newest intent the click started, or null if it started none.
	 */
	private Intent click(final int id) {
		setup.findViewById(id).performClick();
		return shadowOf(setup).getNextStartedActivity();
	}

	private void install(final String packageName, final String name, final String label) {
		final ResolveInfo resolveInfo = new ResolveInfo();
		resolveInfo.activityInfo = new ActivityInfo();
		resolveInfo.activityInfo.packageName = packageName;
		resolveInfo.activityInfo.name = name;
		// This label is the text the dialog rows show, "One" and "Two".
		resolveInfo.nonLocalizedLabel = label;
		shadowOf(packageManager).addResolveInfoForIntent(homeIntent, resolveInfo);
	}

	@Test
	public void selectLauncherListsOthersAndSavesTappedRow() {
		install("com.example.one", "com.example.one.Home", "One");
		install("com.example.two", "com.example.two.Home", "Two");
		click(R.id.selectLauncher);
		// The static field gives the dialog that was shown before the activity is rebuilt.
		final Dialog shown = SetupActivity.dialog;
		// What the framework saves for a managed dialog that shows while the activity is recreated.
		final int id = shadowOf(setup).getLastShownDialogId();
		// These keys copy the framework's saved state for managed dialogs, so the next activity
		// re-creates the dialog as if after rotation.
		final Bundle dialogs = new Bundle();
		dialogs.putIntArray("android:savedDialogIds", new int[] { id });
		dialogs.putBundle("android:dialog_" + id, shown.onSaveInstanceState());
		final Bundle saved = new Bundle();
		saved.putBundle("android:savedDialogs", dialogs);
		Robolectric.buildActivity(SetupActivity.class).setup(saved);
		final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// A different instance proves the list was built again by the new activity, not reused.
		assertNotSame(shown, dialog);
		final ListView list = dialog.getListView();
		// Only the two registered launchers appear, in registration order.
		assertEquals(2, list.getCount());
		assertEquals("One", list.getItemAtPosition(0).toString());
		assertEquals("Two", list.getItemAtPosition(1).toString());
		// Row 1 is "Two", so its component must be what Home starts first afterwards.
		shadowOf(dialog).clickOnItem(1);
		assertEquals(HomeActivityTest.TWO, HomeActivityTest.home().getNextStartedActivity().getComponent());
	}

	@Test
	public void clearDefaultRemovesPreferredHomeAndSavesSlash() {
		HomeActivityTest.save(HomeActivityTest.TWO.flattenToString());
		final IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_HOME);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		final ComponentName homeComponent = new ComponentName(setup, HomeActivity.class);
		// Makes this app's HomeActivity the preferred home, so the clear button has something to
		// remove.
		packageManager.addPreferredActivity(filter, IntentFilter.MATCH_CATEGORY_EMPTY,
				new ComponentName[] { homeComponent }, homeComponent);
		click(R.id.cleanDefaultLauncher);
		// No preferred activity may remain for this package after the click.
		assertEquals(0, packageManager.getPreferredActivities(new ArrayList<IntentFilter>(), new ArrayList<ComponentName>(),
				setup.getPackageName()));
		// The saved launcher was replaced as well, so Home now starts only setup.
		HomeActivityTest.assertOnlySetup(HomeActivityTest.home());
	}

	@Test
	public void settingsButtonOpensSystemSettings() {
		// Only the action is checked; the settings intent carries no component or data.
		assertEquals(Settings.ACTION_SETTINGS, click(R.id.goToSystemPreferences).getAction());
	}

	@Test
	public void downloadButtonSearchesStoreForLaunchers() {
		final Intent intent = click(R.id.download);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://search?q=launcher"), intent.getData());
	}

}
