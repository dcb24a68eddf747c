/*
 * Click handler that asks the given activity to open a store search, so pressing the view leaves
 * the app.
 */
package name.welbeza.android.launcher.loader;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class DownloadClickListener implements View.OnClickListener {

	private SetupActivity activity;
	
	DownloadClickListener(SetupActivity activity) {
		// The activity is kept for the listener's lifetime and must not be null, since onClick
		// uses it unchecked.
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// Opens the app store's search for launchers.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=launcher")));
	}

}
