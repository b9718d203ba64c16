/*
 * Keeps one value in data: either the byte array, after a non-null check on the qg_2 argument, or
 * any object as given.
 */
package app.ui;

import com.google.android.gms.internal.measurement.qg_2;

import j$.util.Objects;

public final class ByteHolder {

    public final Object data;
    
    public ByteHolder(qg_2 data, byte[] bytes) {
        this.data = bytes;
        Objects.requireNonNull(data);
    }
	
	public ByteHolder(Object data) {
		this.data = data;
	}
}
