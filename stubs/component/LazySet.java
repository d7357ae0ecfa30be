// Stand-in for the component runtime's lazy set: providers are resolved when the set is first read.
package component;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.task.TaskRunner;
import inject.Provider;

public final class LazySet {
    public volatile Set<Object> values;
    public final Set<Object> providers = new HashSet<>();

    public void add(Provider<?> provider) {
        new TaskRunner(this, provider, 16).run();
    }

    public synchronized Set<Object> get() {
        if (values == null) {
            values = new HashSet<>();
            for (Object provider : providers) values.add(((Provider<?>) provider).get());
            providers.clear();
        }
        return Collections.unmodifiableSet(values);
    }
}
