package net.mivorio.dev333687.app339307;

/**
 * One queued load. resId is the index into the icon array and target receives the drawable.
 */
final class LoadRequest {
	final IconLoader loader;
	public int resId;
	public DrawableTarget target;

	LoadRequest(final IconLoader loader) {
		super();
		this.loader = loader;
	}
}
