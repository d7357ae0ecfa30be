// Stand-in for the view binding library's ViewBinding: a generated binding hands out its root view.
package m4;

import android.view.View;

public interface a_2 {
    View getRoot();
}
