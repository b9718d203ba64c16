// Stands for Compose ui-graphics' ColorProducer under the R8 name the code calls (c0_2): a() is
// its invoke(), the color packed as the library's Color value.
package m1;

public interface c0_2 {
    long a();
}
