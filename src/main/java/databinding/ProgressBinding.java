/*
 * Looks up the progress bar under a given root view once, at construction.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

public final class ProgressBinding {
    public final ProgressBar progress;

    public ProgressBinding(View root) {
        progress = root.findViewById(tk.dubi.tv.R.id.progress);
    }
}
