package net.mivorio.dev333687.app339307;

/**
 * Has a private constructor. Only code in this package can create one.
 */
public final class PrivateToken {

	private PrivateToken() {
		super();
	}

	PrivateToken(final byte b) {
		this();
	}
}
