// Stands for the theme's colour tokens under the R8 name the quick paste strip reads (wk.d_2.a):
// d is a clip chip's background, l its text; each token holds its ARGB colour in a. Plain colours
// that keep the text readable.
package wk;

public final class d_2 {
    public static final d_2 a = new d_2();
    public final Token d = new Token(0xFFE3E8EF);
    public final Token l = new Token(0xFF1F1F1F);

    public static final class Token {
        public final int a;

        Token(int argb) {
            this.a = argb;
        }
    }
}
