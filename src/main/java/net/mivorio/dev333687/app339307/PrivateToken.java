package net.mivorio.dev333687.app339307;

/**
 * Has a package-private constructor. Only code in this package can create one.
 */
public final class PrivateToken {

	PrivateToken() {
		super();
	}
}
