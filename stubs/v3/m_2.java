/* Stand-in for the SDK's tracker (obfuscated v3.m_2); a_2 is the delegate it hands events to. */
package v3;

public interface m_2 {
    interface a_2 {
    }
}
