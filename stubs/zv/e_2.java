package zv;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx.serialization's SerialDescriptor under the name the decompiled code gives it. */
public interface e_2 extends SerialDescriptor {
}
