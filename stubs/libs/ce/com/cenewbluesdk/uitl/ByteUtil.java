// Stand-in for the ring SDK's byte helper (ce.com.cenewbluesdk.uitl.ByteUtil).
package ce.com.cenewbluesdk.uitl;

public class ByteUtil {
    /** Four bytes, least significant first (the ring's order), as an int. */
    public static int byte4ToInt(byte[] b) {
        return (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }
}
