/*
 * Per-call holder for LocalAppTileProvider.makeTileRequest, with slots for a String, a Pattern,
 * two ArrayLists, a Map, a result and a label. Its r stores the incoming value in result and
 * re-enters makeTileRequest with a null first argument and this object.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

@fu.e_2(c = "com.ixtebex.vellabex.LocalAppTileServer", f = "LocalAppTileServer.kt", l = {73, 80, 89}, m = "makeTileRequest", v = 1)
public final class MakeTileRequestContinuation extends fu.c_2 {
    public String L$0;
    public Pattern L$1;
    public ArrayList L$2;
    public ArrayList L$3;
    public Map L$4;
    public Object result;
    public int label;
    public final LocalAppTileProvider server;

    public MakeTileRequestContinuation(
            LocalAppTileProvider localAppTileProvider, fu.c_2 continuation) {
        super(continuation);
        this.server = localAppTileProvider;
    }

    @Override
    public final Object r(Object value) {
        this.result = value;
        // ORs in the sign bit and keeps the lower bits, e.g. a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.server.makeTileRequest(null, this);
    }
}
