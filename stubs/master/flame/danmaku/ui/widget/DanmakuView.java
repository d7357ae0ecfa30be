// Stand-in for the danmaku library's view: holds the items its draw handler prepared and shows their count.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import controller.DrawHandler;

/**
 * Unlike the library's plain view, this stub shows only a count as text.
 */
public class DanmakuView extends TextView {
    public final DrawHandler handler = new DrawHandler();
    public List<?> items = new ArrayList<>();
    public final DrawHandler.Callback callback = list -> {
        items = list;
        setText(list.size() + " danmaku");
    };

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stop() {
        handler.quitFlag = true;
        handler.removeCallbacksAndMessages(null);
    }
}
