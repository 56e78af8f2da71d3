/* Stand-in for a transport listener (obfuscated s3.e_2). */
package s3;

public interface e_2 {
}
