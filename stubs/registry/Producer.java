package registry;

/** Stand-in: Firebase components' ComponentFactory under the name the decompiled code gives it. */
public interface Producer {
    Object produce(Container container);
}
