// Stands for Compose's TextAlign (a value class) boxed under the R8 name the code gives it: value is
// TextAlign's own (1 left, 2 right, 3 center, 4 justify, 5 start, 6 end); ui.k0_2 hands it on.
package z2;

public final class h_2 {
    public final int value;

    public h_2(int value) {
        this.value = value;
    }
}
