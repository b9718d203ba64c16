// A library's value mode under the name the decompiled code gives it (R8-merged into
// app.callbacks.PillClickAction's other kind); which served type it is can't be told by name.
package state;

public interface ValueMode {
}
