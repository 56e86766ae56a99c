/*
 * Opens a given link with whatever installed app handles a view intent for it, such as a store
 * page. When nothing can handle the link, a long toast is shown instead of a crash, and the tests
 * shown check that toast text.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/** Opens a store page; a toast tells when no installed app can open it. */
public class StoreLinkClickListener implements View.OnClickListener {
    private final Activity activity;
    private final String url;

    public StoreLinkClickListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        try {
            // Uri.parse does not validate the string, so a malformed url surfaces only as no
            // handler, which is caught below.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
