package zy.maker.tx;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Timer;

/**
 * Base of every effect that FeaturesManager and FeatureManagerO hold. Subclasses keep their own
 * positions and schedule their frames on timer.
 */
public abstract class Features {
	/**
	 * Cleared by the subclass when the effect ends; the manager then cancels timer and removes it.
	 */
	public boolean alive = true;
	/**
	 * Runs the subclass tasks. The managers cancel it and set it null on removal.
	 */
	public Timer timer = new Timer();

	public abstract void paint(Canvas canvas, Paint paint);

	public abstract void update();
}
