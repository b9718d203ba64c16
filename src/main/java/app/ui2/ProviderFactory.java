/*
 * Single-method factory that creates an EdgeOverscroll. CompositionLocalAccessor reads one from a
 * composition local and remembers what it creates.
 */
package app.ui2;

public interface ProviderFactory {
    EdgeOverscroll createProvider();
}
