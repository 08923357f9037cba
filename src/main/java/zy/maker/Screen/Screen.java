package zy.maker.Screen;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.SensorEvent;

/**
 * 游戏屏幕. MainView drives the current one: update and paint each frame, touches in the
 * 800x480 space and accelerometer events.
 */
public interface Screen {

	void ACTION_DOWN(float x, float y);

	void ACTION_MOVE(float x, float y, float lastX, float lastY);

	void ACTION_UP(float x, float y);

	void destory();

	int getID();

	void initialize();

	void onSensorChanged(SensorEvent event);

	void paint(Canvas canvas, Paint paint);

	void update();
}
