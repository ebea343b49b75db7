package selraVik;

import java.security.MessageDigest;

public class MD5Test {
	public static void main(String[] args) {
		if (args.length == 0) {
			System.out.println("Usage: java MD5 input1 *");
			System.exit(0);
		}
		
		MD5Test test = new MD5Test();
		
		String result = test.getMD5(args);
		
		System.out.println("After digested: " + result + " ---- length: " + result.length());
	}
	
	/**
	 * Computes an MD5 digest. The input can be a series of strings:
	 * <code>MessageDigest</code> is updated several times
	 * and the digest is computed at the end.
	 */
	private MessageDigest md = null;
	public MD5Test() {
		try {
			// If MD5 is unavailable, md stays null.
			md = MessageDigest.getInstance("MD5");  // Message Digest Algorithm
			md.reset();
		} catch(Exception e) {
			System.out.println("Constructor in MDTest: " + e);
		}
	}
	
	public String getMD5(String[] input) {
		String rtn = null;
		for (int i = 0; i < input.length; i++) {
			// Inputs are joined before hashing, so {"ab","c"} gives the same digest as {"abc"}.
			// The default charset can change the bytes on other platforms.
			md.update(input[i].getBytes());  // default encoding system
		}
		
		try{ 
			// digest() also resets md, so the next call starts fresh.
			byte[] result = md.digest();
			rtn = computeDigest(result);
		} catch(Exception e) {
			System.out.println("MDTest.getMD5: " + e);
		}
		return rtn;
	}
	
	/** Converts each byte to two hexadecimal digits;
	 * values below 16 get a leading 0. */
	protected String computeDigest(byte[] input) {
		StringBuffer result = new StringBuffer();
		
		for (int i = 0; i < input.length; i++) {
			// For example, the byte 0x0a becomes "0a". The 16 MD5 bytes always give 32 characters.
			if ((0xff & input[i]) < 0x10) {
				result.append("0" + Integer.toHexString((0xFF & input[i])));
			} else {
				result.append(Integer.toHexString(0xFF & input[i]));
			}
		}
		return result.toString();
	}
}
