/*
 * Two mutable static ints default to 0, and isEnabled returns false whatever their values.
 */
package net.mivorio.dev333687.app339307;

public final class FeatureFlags {
	public static int firstValue = 0;
	public static int secondValue = 0;

	public static boolean isEnabled() {
		return false;
	}
}
