package a1;

import androidx.collection.MutableScatterSet;

/**
 * Stand-in: Compose runtime's remember-event dispatcher under its R8 name, with only what the
 * applier replay reads: f, the nodes it is to release; f.o(node) takes a node out and says whether
 * it was there.
 */
public final class l_2 {
    public final Nodes f = new Nodes();

    public static final class Nodes {
        public final MutableScatterSet<Object> nodes = new MutableScatterSet<>(0);

        public boolean o(Object node) {
            return nodes.remove(node);
        }
    }
}
