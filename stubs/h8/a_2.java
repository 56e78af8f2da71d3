/* Stand-in for jsoup's CharacterReader (obfuscated h8.a_2): the input b, read through the buffer a. */
package h8;

import java.io.Reader;

public final class a_2 {
    public char[] a;
    public Reader b;
    public String[] h;

    public a_2(Reader input, int bufferSize) {
        this.b = input;
        this.a = new char[bufferSize];
    }
}
