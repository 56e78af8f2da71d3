/* Stand-in for Gson (obfuscated h7.j_2), handing the work to com.google.code.gson. */
package h7;

import com.google.gson.Gson;

public final class j_2 {
    private final Gson gson = new Gson();

    public <T> T c(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String i(Object value) {
        return gson.toJson(value);
    }
}
