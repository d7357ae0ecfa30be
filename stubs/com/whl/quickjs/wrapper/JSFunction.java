// Stand-in for the JS engine's function handle, run here by Rhino.
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

public final class JSFunction {
    public final Scriptable scope;
    public final Function function;

    public JSFunction(Scriptable scope, Function function) {
        this.scope = scope;
        this.function = function;
    }

    public Object call(Object... args) {
        Context cx = Context.enter();
        try {
            return function.call(cx, scope, scope, args);
        } finally {
            Context.exit();
        }
    }
}
