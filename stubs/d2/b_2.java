/* Stand-in for jsoup's Parser (obfuscated d2.b_2): its tree builder a, error list b and settings c. */
package d2;

public final class b_2 {
    public final h8.b_2 a;
    public final h8.e_2 b = new h8.e_2();
    public final h8.f_2 c = new h8.f_2();

    public b_2(h8.b_2 treeBuilder) {
        this.a = treeBuilder;
    }
}
