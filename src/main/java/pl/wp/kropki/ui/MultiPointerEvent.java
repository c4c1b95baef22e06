/*
 * Passes the pointer index on to the event, so coordinates of any pointer can be read on systems
 * from Eclair on.
 */
package pl.wp.kropki.ui;

import android.view.MotionEvent;

public final class MultiPointerEvent extends MotionEventWrapper {
	
	protected MultiPointerEvent(MotionEvent event) {
		super(event);
	}
	
	@Override
	public final float getX(int index) {
		return event.getX(index);
	}
	
	@Override
	public final float getY(int index) {
		return event.getY(index);
	}
}
