/*
 * Five plain constants with no fields or behavior of their own.
 */
package net.mivorio.dev333687.app339307;

public enum DisplayTiming {
	RUN_BEFORE_SHOWING,
	RUN_AFTER_SHOWING,
	RUN_ON_CLOSED,
	RUN_ON_CLOSED_OR_FAILED,
	HANDLED_BY_SUBCLASS;
}
