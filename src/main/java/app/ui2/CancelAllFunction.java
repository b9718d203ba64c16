/*
 * Focus-change callback for a ClickableNodeBase. Gaining focus calls onFocusGained. Losing focus
 * launches a PressCancelTask for each press stored in the node's key-press map, then empties the
 * map and calls onFocusLost. Presses are cancelled only when the node has an interaction source,
 * but the map is cleared either way.
 */
package app.ui2;

public final class CancelAllFunction extends intrinsics.FunctionRef implements functions.BooleanCallback {
    public CancelAllFunction(int i, Object object0, Class klass0, String name, String name1, int i1) {
        super(i, object0, klass0, name, name1, i1);
    }

    @Override
    public final Object invoke(Object object0) {
        boolean z = (Boolean) object0;
        ClickableNodeBase node = (ClickableNodeBase) receiver;
        hashing.KeyPressMap presses = node.keyPresses;
        if (z) {
            node.onFocusGained();
        } else {
            if (node.interactionSource != null) {
                // release every press still held in the map
                Object[] values = presses.values;
                long[] metadata = presses.metadata;
                // last is the index of the final metadata word to scan. A three-word array gives
                // 1, and a one-word array gives -1, which skips the scan entirely.
                int last = metadata.length - 2;
                if (last >= 0) {
                    int group = 0;


                    while (true) {
                        long word = metadata[group];
                        // A group that fails this mask test is skipped whole, without looking at
                        // its slots.
                        if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                            // Each group has eight slots except the final one. When group equals
                            // last, ~0 >>> 31 is 1, so count is 7, and the loop stops after that
                            // group.
                            int count = 8 - (~(group - last) >>> 31);

                            for (int slot = 0; slot < count; ++slot) {
                                // A control byte below 128 marks a slot whose value is read. Its
                                // index is group times 8 plus slot, so group 1, slot 3 gives 11.
                                if ((255L & word) < 128L) {
                                    int index = (group << 3) + slot;
                                    interaction.PressEvents.Press press = (interaction.PressEvents.Press) values[index];
                                    coroutines.Launcher.launch(node.coroutineScope(), null, null, new PressCancelTask(node, press, null), 3);
                                }

                                // Shifts the next slot's control byte into the low eight bits.
                                word >>= 8;
                            }

                            if (count != 8) {
                                break;
                            }
                        }

                        if (group == last) {
                            break;
                        }

                        ++group;
                    }
                }
            }

            // The map is cleared even without an interaction source, so no press entry outlives a
            // focus loss.
            presses.clear();
            node.onFocusLost();
        }

        return base.Unit.INSTANCE;
    }
}
