// Stand-in for the JS bridge's converter: Java values become JS values (objects are wrapped for JS use) by Rhino.
package jsconvert;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

public final class JsConverter {
    private static ScriptableObject scope;

    public static synchronized Object convert(Object value) {
        Context cx = Context.enter();
        try {
            if (scope == null) scope = cx.initStandardObjects();
            return Context.javaToJS(value, scope);
        } finally {
            Context.exit();
        }
    }
}
