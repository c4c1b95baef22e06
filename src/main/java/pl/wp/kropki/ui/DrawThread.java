/*
 * Runs a render loop that redraws the board view on a surface until setRunning(false) is called
 * from another thread.
 */
package pl.wp.kropki.ui;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import pl.wp.kropki.KropkiBoardView;

public final class DrawThread extends Thread {

	/**
	 * Volatile so a change made on another thread ends the loop.
	 */
	protected volatile boolean running = false;
	protected SurfaceHolder surfaceHolder;
	protected KropkiBoardView renderer;
	
	public DrawThread(SurfaceHolder surfaceHolder, KropkiBoardView renderer) {
		this.surfaceHolder = surfaceHolder;
		this.renderer = renderer;
	}
	
	public final void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public final void run() {

		Canvas c;
		
		while (running) {
			// While the surface is not valid the loop spins and checks again.
			if (!surfaceHolder.getSurface().isValid())
				continue;
			c = null;
			try {
				c = surfaceHolder.lockCanvas();
				
				// Drawing holds the holder's lock, so code that syncs on the same holder does not
				// run at the same time.
				synchronized (surfaceHolder) {
					renderer.onDraw(c);
				}
				
			} finally {
				// A canvas that was locked is always posted back, even when drawing throws.
				if (c != null)
					surfaceHolder.unlockCanvasAndPost(c);
			}
		}
	}

}
