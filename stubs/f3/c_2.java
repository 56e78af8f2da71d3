/* Stand-in for the SDK's class config (obfuscated f3.c_2): j() is the class's name. */
package f3;

public class c_2 {
    private final String className;

    public c_2(String className) {
        this.className = className;
    }

    public String j() {
        return className;
    }
}
