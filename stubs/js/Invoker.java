// Stand-in for the JS bridge's invoker: calls a JS callback with each value its source receives.
package js;

import androidx.lifecycle.LiveData;

import com.whl.quickjs.wrapper.JSFunction;

import app.task.TaskRunner;

public final class Invoker {
    public final LiveData source;

    public Invoker(LiveData source, JSFunction callback) {
        this.source = source;
        source.observe(null, value -> new TaskRunner(this, callback, 14).run());
    }
}
