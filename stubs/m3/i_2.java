/* Stand-in for the SDK's URL provider (obfuscated m3.i_2): c() is the API's base URL, as set. */
package m3;

public class i_2 {
    private final String baseUrl;

    public i_2(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String c() {
        return baseUrl;
    }
}
