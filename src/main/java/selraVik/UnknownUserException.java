/*
 * Signals an unknown client as an IOException, with a default or custom message.
 */
package selraVik;

import java.io.IOException;

public class UnknownUserException extends IOException {
	
	public UnknownUserException() {
		super("Unknow Client");
	}
	
	public UnknownUserException(String msg) {
		super(msg);
	}
}
