package app.config;

import static org.junit.Assert.*;

import org.junit.Test;

import x4.k_2;

public class RegistryTest {
    @Test
    public void defaultConfig() {
        assertEquals(Object.class, ((z4.k_2) ConfigCache.DEFAULT_CONFIG.paths.get(0)).dataClass);
        assertTrue(new ConfigCache().cache.isEmpty());
    }

    @Test
    public void firstMatchingSupertypeWins() {
        TypeHandlerRegistry registry = new TypeHandlerRegistry();
        k_2<CharSequence> chars = new k_2<>() {};
        k_2<String> strings = new k_2<>() {};
        registry.entries.add(new TypeHandlerRegistry.Entry<>(CharSequence.class, chars));
        registry.entries.add(new TypeHandlerRegistry.Entry<>(String.class, strings));
        assertSame(chars, registry.findHandler(String.class));
        assertSame(chars, registry.findHandler(StringBuilder.class));
        assertNull(registry.findHandler(Integer.class));
    }
}
