/*
 * Runs the game in a thread of its own that draws into an 800x480 RGB_565 buffer, starting from a
 * Loader wrapping the cover. Attaching registers the accelerometer and starts the thread, which
 * loops only while it is the thread held in thread, so clearing that field ends it. Each frame
 * updates (unless paused) and paints the current screen, then the popup layer, and posts an
 * invalidate. run's frame block, onDraw, the touch handler and the sensor handler all lock the
 * view, so none of them sees a frame half done. While the popup layer is not hidden it takes the
 * touches; otherwise the screen does.
 */
package com.beltenex.snipe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import zy.maker.Screen.GameCover;
import zy.maker.Screen.Screen;
import zy.maker.ui.GameTitle;

/**
 * 游戏视图. A game thread updates and paints the current screen and the popup layer into an
 * 800x480 buffer about every 50 ms; the view shows the buffer scaled to its size and scales
 * touches back to 800x480.
 */
public class MainView extends View implements Runnable, SensorEventListener {

	public static MainView v;
	public GameTitle gTitle;
	public boolean pause;
	/** ms since the last frame. */
	public int performTime = 50;
	public int Iw = 800;
	public int Ih = 480;
	public Screen mCurrentScreen;
	public boolean firstEnter = true;

	Bitmap buffer;
	Canvas bufferCanvas;
	Paint paint = new Paint();
	Rect dst = new Rect();
	/**
	 * Slots are indexed by pointer id mod 10, so ids 0 and 10 share one.
	 */
	float[] lastX = new float[10];
	float[] lastY = new float[10];
	Thread thread;

	public MainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		v = this;
		buffer = Bitmap.createBitmap(Iw, Ih, Bitmap.Config.RGB_565);
		bufferCanvas = new Canvas(buffer);
		gTitle = new GameTitle();
		mCurrentScreen = new Loader(new GameCover());
	}

	/** Callers initialize the new screen and destroy the old one. */
	public void switchScreen(Screen screen) {
		mCurrentScreen = screen;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		SensorManager sm = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
		sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
		thread = new Thread(this, "game");
		thread.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
		thread = null;
		super.onDetachedFromWindow();
	}

	@Override
	public void run() {
		long last = System.currentTimeMillis();
		// Start.launch clears thread to stop the previous test's game; onDetachedFromWindow does
		// the same.
		while (thread == Thread.currentThread()) {
			long now = System.currentTimeMillis();
			performTime = (int) (now - last);
			last = now;
			synchronized (this) {
				if (!pause) {
					mCurrentScreen.update();
					gTitle.update();
				}
				// Painting runs even while paused, so the last frame stays drawn.
				mCurrentScreen.paint(bufferCanvas, paint);
				gTitle.paint(bufferCanvas, paint);
			}
			postInvalidate();
			try {
				// This keeps frames about 50 ms apart. 20 ms of work gives a 30 ms sleep, and 70
				// ms gives the 1 ms floor.
				Thread.sleep(Math.max(1, 50 - (System.currentTimeMillis() - now)));
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		dst.set(0, 0, getWidth(), getHeight());
		canvas.drawBitmap(buffer, null, dst, null);
	}

	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) {
		// This maps view pixels to game space. A 1600x960 view gives sx 0.5, so a touch at 800
		// lands at 400.
		float sx = (float) Iw / getWidth();
		float sy = (float) Ih / getHeight();
		// Read once per event, so the whole event goes to one receiver even if handling it hides
		// the popup.
		boolean title = !gTitle.isHide;
		int i = event.getActionIndex();
		float x = event.getX(i) * sx;
		float y = event.getY(i) * sy;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// The down point is stored so the first move has a previous point.
			lastX[event.getPointerId(i) % 10] = x;
			lastY[event.getPointerId(i) % 10] = y;
			if (title) {
				gTitle.ACTION_DOWN(x, y);
			} else {
				mCurrentScreen.ACTION_DOWN(x, y);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			if (title) {
				gTitle.ACTION_UP(x, y);
			} else {
				mCurrentScreen.ACTION_UP(x, y);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// A move event carries every pointer; each is sent with its own last point, which is
			// then updated.
			for (int p = 0; p < event.getPointerCount(); p++) {
				int id = event.getPointerId(p) % 10;
				x = event.getX(p) * sx;
				y = event.getY(p) * sy;
				if (title) {
					gTitle.ACTION_MOVE(x, y, lastX[id], lastY[id]);
				} else {
					mCurrentScreen.ACTION_MOVE(x, y, lastX[id], lastY[id]);
				}
				lastX[id] = x;
				lastY[id] = y;
			}
			break;
		}
		return true;
	}

	@Override
	public synchronized void onSensorChanged(SensorEvent event) {
		mCurrentScreen.onSensorChanged(event);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
