package net.mivorio.dev333687.app339307;

/**
 * One queued load. index is the position in the icon array and target receives the drawable.
 */
final class LoadRequest {
	final IconLoader loader;
	public int index;
	public DrawableTarget target;

	LoadRequest(final IconLoader loader) {
		super();
		this.loader = loader;
	}
}
