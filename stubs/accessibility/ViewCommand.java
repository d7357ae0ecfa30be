// Stand-in for the core library's accessibility view command.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
