/* Stand-in for the partner API's connection request (obfuscated o2.e_2): type a() and the country,
 * whose two parts are b() and c(). */
package o2;

public class e_2 {
    private final c_2 type;
    private final String countryPrefix;
    private final String countrySuffix;

    public e_2(c_2 type, String countryPrefix, String countrySuffix) {
        this.type = type;
        this.countryPrefix = countryPrefix;
        this.countrySuffix = countrySuffix;
    }

    public c_2 a() {
        return type;
    }

    public String b() {
        return countryPrefix;
    }

    public String c() {
        return countrySuffix;
    }
}
