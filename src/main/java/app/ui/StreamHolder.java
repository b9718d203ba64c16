package app.ui;

import com.google.android.gms.internal.measurement.bo_2;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import collection.SizedMap;
import common.Lists;
import registry.EntryRegistry;

public final class StreamHolder {
    public Object outerStream;
    public Object wrappedStream;

    /**
     * Kind 3 selects an EntryRegistry and a SizedMap built with 16. Every other value gets two
     * empty LinkedHashMaps.
     */
    public StreamHolder(int kind) {
        switch (kind) {
            case 3:
                this.outerStream = new EntryRegistry();
                this.wrappedStream = new SizedMap<>(16);
                return;
            default:
                this.outerStream = new LinkedHashMap();
                this.wrappedStream = new LinkedHashMap();
                return;
        }
    }

    /**
     * Fields change only when the last element is a bo_2. With a one-element list, both fields
     * then hold the same stream.
     */
    public void setStreams(ArrayList streams) {
        OutputStream candidate = (OutputStream) Lists.last(streams);
        if (candidate instanceof bo_2) {
            this.wrappedStream = (bo_2) candidate;
            this.outerStream = (OutputStream) streams.get(0);
        }
    }

    /**
     * Leaves both fields null until setStreams succeeds.
     */
    public StreamHolder() {}
}
