package registry;

/** Stand-in: Firebase components' ComponentContainer under the name the decompiled code gives it. */
public interface Container {
    <T> T get(Class<T> type);
}
