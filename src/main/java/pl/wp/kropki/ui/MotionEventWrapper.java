/*
 * Wraps a touch event so callers can read pointer coordinates by index on any system level. create
 * returns the multi-pointer subclass from Eclair on, and this base class otherwise.
 */
package pl.wp.kropki.ui;

import android.os.Build;
import android.view.MotionEvent;

public class MotionEventWrapper {
	
	protected MotionEvent event;
	
	protected MotionEventWrapper(MotionEvent event) {
		this.event = event;
	}
	
	public static MotionEventWrapper create(MotionEvent event) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR ? new MultiPointerEvent(event) : new MotionEventWrapper(event);
	}
	
	/**
	 * Older systems expose only one pointer, so any index above zero throws.
	 */
	private static void checkPointerIndex(int index) {
		if (index > 0) {
			throw new IllegalArgumentException("Wrong pointer index for old systems");
		}
	}
	
	public final int getAction() {
		return event.getAction();
	}
	
	public final float getX() {
		return event.getX();
	}
	
	/**
	 * The index is only checked; the single pointer's coordinate is always returned.
	 */
	public float getX(int index) {
		checkPointerIndex(index);
		return event.getX();
	}
	
	public final float getY() {
		return event.getY();
	}
	
	public float getY(int index) {
		checkPointerIndex(index);
		return event.getY();
	}
}
