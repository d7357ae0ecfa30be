/*
 * Checks that the default cache config's first decode path is for Object and that a new cache
 * starts empty. It also checks that findHandler returns the first registered entry whose type is a
 * supertype of the requested class, or null when none matches.
 */
package app.config;

import static org.junit.Assert.*;

import org.junit.Test;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.DecodePath;

public class RegistryTest {
    @Test
    public void defaultConfig() {
        assertEquals(Object.class, ((DecodePath) ConfigCache.DEFAULT_CONFIG.paths.get(0)).dataClass);
        assertTrue(new ConfigCache().cache.isEmpty());
    }

    @Test
    public void firstMatchingSupertypeWins() {
        TypeHandlerRegistry registry = new TypeHandlerRegistry();
        ResourceEncoder<CharSequence> chars = new ResourceEncoder<>() {};
        ResourceEncoder<String> strings = new ResourceEncoder<>() {};
        registry.entries.add(new TypeHandlerRegistry.Entry<>(CharSequence.class, chars));
        registry.entries.add(new TypeHandlerRegistry.Entry<>(String.class, strings));
        // CharSequence was registered first, so it wins for String even though an exact String
        // entry follows it.
        assertSame(chars, registry.findHandler(String.class));
        assertSame(chars, registry.findHandler(StringBuilder.class));
        // Integer is not a CharSequence, so no entry matches.
        assertNull(registry.findHandler(Integer.class));
    }
}
