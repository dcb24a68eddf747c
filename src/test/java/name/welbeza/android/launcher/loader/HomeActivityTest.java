/*
 * Robolectric tests of HomeActivity's start-up. Each test writes the "runApplication" preference,
 * builds the activity through its whole setup, and pops the intents it started, newest first. A
 * saved component must lead to a launcher intent plus the setup screen. An empty or "/" value must
 * lead to setup alone. A launcher that cannot be started must produce a toast.
 */
package name.welbeza.android.launcher.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * Shared with SetupActivityTest as the launcher expected after its second list row is tapped.
	 */
	static final ComponentName TWO = new ComponentName("com.example.two", "com.example.two.Home");

	static void save(final String value) {
		final Application application = RuntimeEnvironment.getApplication();
		// commit writes at once, so the value is stored before the activity built next reads it.
		PreferenceManager.getDefaultSharedPreferences(application).edit().putString("runApplication", value).commit();
	}

	/** Starts the app as the system does on Home and returns what it started, newest first. */
	static ShadowActivity home() {
		return shadowOf(Robolectric.buildActivity(HomeActivity.class).setup().get());
	}

	static void assertOnlySetup(final ShadowActivity home) {
		// Each getNextStartedActivity call removes one intent, so the null check on the next line
		// proves setup was the last one left.
		assertEquals(SetupActivity.class.getName(), home.getNextStartedActivity().getComponent().getClassName());
		assertNull(home.getNextStartedActivity());
	}

	@Test
	public void homeStartsSetupThenSavedLauncher() {
		save(TWO.flattenToString());
		final ShadowActivity home = home();
		final Intent launcher = home.getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, launcher.getAction());
		assertEquals(TWO, launcher.getComponent());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET, launcher.getFlags());
		// Setup is popped after the launcher, so it was started before it.
		assertOnlySetup(home);
	}

	@Test
	public void homeWithNothingOrClearedStartsOnlySetup() {
		assertOnlySetup(home());
		// "/" is the value the clear-default button saves.
		save("/");
		assertOnlySetup(home());
	}

	@Test
	public void homeWithMissingLauncherShowsToast() {
		// With this on, starting an intent that no installed activity resolves fails, so TWO
		// behaves as missing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		save(TWO.flattenToString());
		home();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.noLauncherFound),
				ShadowToast.getTextOfLatestToast());
	}

}
