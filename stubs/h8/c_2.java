/* Stand-in for jsoup's HtmlTreeBuilderState (obfuscated h8.c_2): the state a parse starts in. */
package h8;

public enum c_2 {
    Initial
}
