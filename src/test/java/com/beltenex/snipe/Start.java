package com.beltenex.snipe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import zy.maker.Screen.GameCover;
import zy.maker.Screen.GameWareHouse;
import zy.maker.Screen.Screen;
import zy.maker.data.GameData;

/**
 * The start: does the Android host's part under Robolectric and no more. It launches the
 * launcher activity, builds the activity that it starts, and runs the game in real time while
 * idling the main looper. Without a script it saves a screenshot of the cover to
 * target/cover.png; with -Dscript=FILE it follows the file's commands:
 * wait MS | tap X Y | drag X1 Y1 X2 Y2 | type TEXT | tilt X Y | shot NAME
 * (coordinates in the game's 800x480 space). It prints each change of screen, each toast and
 * each dialog. The tests drive the game through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	static Main main;
	static Object lastScreen;
	static int toasts;
	static Dialog lastDialog;

	@Test
	public void start() throws Exception {
		launch();
		String script = System.getProperty("script");
		if (script == null) {
			waitMs(4000);
			shot("cover");
			return;
		}
		for (String line : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8)) {
			String[] w = line.trim().split("\\s+", 2);
			String[] a = w.length > 1 ? w[1].split("\\s+") : new String[0];
			switch (w[0]) {
			case "wait": waitMs(Integer.parseInt(a[0])); break;
			case "tap": tap(f(a[0]), f(a[1])); break;
			case "drag": drag(f(a[0]), f(a[1]), f(a[2]), f(a[3])); break;
			case "type": type(w[1]); break;
			case "tilt": tilt(f(a[0]), f(a[1])); break;
			case "shot": shot(a[0]); break;
			default: if (!w[0].isEmpty() && !w[0].startsWith("#")) System.out.println("? " + line);
			}
		}
	}

	static float f(String s) {
		return Float.parseFloat(s);
	}

	/** Launches logo, then Main from the Intent logo starts, and waits for the cover. */
	public static Main launch() {
		if (MainView.v != null) {
			MainView.v.thread = null;// the previous test's game stops
		}
		try {
			java.lang.reflect.Field data = GameData.class.getDeclaredField("gDate");
			data.setAccessible(true);
			data.set(null, null);// each run starts with a new player
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		lastScreen = null;
		lastDialog = null;
		toasts = 0;
		// An hour per sound: at the end of each loop of a looping player (the music) Robolectric's
		// ShadowMediaPlayer schedules the next loop twice, so a short track doubles the main
		// queue's messages every loop and a few minutes of play stall the game.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Robolectric.buildActivity(logo.class).setup();
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			waitMs(50);
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		main = Robolectric.buildActivity(Main.class, next).setup().get();
		waitMs(1500);
		return main;
	}

	/** Runs the game in real time for ms while idling the main looper. */
	public static void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			report();
		} while (System.currentTimeMillis() < end);
	}

	static void report() {
		if (MainView.v != null && MainView.v.mCurrentScreen != lastScreen) {
			lastScreen = MainView.v.mCurrentScreen;
			System.out.println("screen: " + lastScreen.getClass().getSimpleName());
		}
		if (ShadowToast.shownToastCount() != toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d != lastDialog) {
			lastDialog = d;
			System.out.println("dialog: " + shadowOf(d).getTitle());
		}
	}

	public static void touch(int action, float x, float y) {
		View v = MainView.v;
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x * v.getWidth() / 800f, y * v.getHeight() / 480f, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap at x, y of the 800x480 space, then 300 ms of play. */
	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitMs(100);
		touch(MotionEvent.ACTION_UP, x, y);
		waitMs(300);
	}

	public static void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			waitMs(30);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitMs(300);
	}

	/** Types into the first empty EditText of the dialog that shows, else the one that shows. */
	public static void type(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		EditText target = null;
		if (d != null && d.isShowing()) {
			target = firstEmpty(d.getWindow().getDecorView());
		} else if (Main.zhanghao.getVisibility() == View.VISIBLE) {
			target = Main.zhanghao;
		} else if (Main.jiohuoma.getVisibility() == View.VISIBLE) {
			target = Main.jiohuoma;
		}
		if (target == null) {
			System.out.println("type: no EditText shows");
			return;
		}
		target.setText(text);
		waitMs(100);
	}

	static EditText firstEmpty(View v) {
		if (v instanceof EditText && ((EditText) v).getText().length() == 0) {
			return (EditText) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = firstEmpty(((ViewGroup) v).getChildAt(i));
				if (e != null) {
					return e;
				}
			}
		}
		return null;
	}

	/** An accelerometer event, as when the device is tilted. */
	public static void tilt(float x, float y) {
		SensorManager sm = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> list = sm.getSensorList(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(list.get(0)).setValues(new float[] { x, y, 9.8f }).build());
		waitMs(100);
	}

	/** Saves what the window shows as target/NAME.png. */
	public static void shot(String name) throws Exception {
		View root = main.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("shot: target/" + name + ".png");
	}

	/** Plays in steps of 100 ms until done holds, for up to 20 s, and asserts that it holds. */
	public static void until(BooleanSupplier done) {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			waitMs(100);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Taps x, y until done holds (a button that answers only once its screen is ready). */
	public static void tapUntil(float x, float y, BooleanSupplier done) {
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
			tap(x, y);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Launches a new player who has done the first-run guides (warehouse, level select, level). */
	public static GameData launchPastTheGuides() {
		launch();
		Arrays.fill(GameData.getInstance().getPointStep(), true);
		return GameData.getInstance();
	}

	/** After a launch: waits for the cover's daily sign-in (part 6), which a new player gets first. */
	public static GameCover awaitSignIn() {
		until(() -> MainView.v.mCurrentScreen instanceof GameCover
				&& ((GameCover) MainView.v.mCurrentScreen).part == 6);
		return (GameCover) MainView.v.mCurrentScreen;
	}

	/** After a launch: the cover's menu (part 1), once the daily sign-in is closed. */
	public static GameCover toMenu() {
		GameCover cover = awaitSignIn();
		tapUntil(732, 42, () -> cover.part == 1);// closes the sign-in
		return cover;
	}

	/** After a launch (and what a test sets before the warehouse is made): cover to warehouse. */
	public static GameData coverToWarehouse() {
		toMenu();
		tap(400, 370);// Start
		until(() -> MainView.v.mCurrentScreen instanceof GameWareHouse);
		waitMs(500);
		return GameData.getInstance();
	}

	/** Launches a new player past the first-run guides and goes to the warehouse. */
	public static GameData toWarehouse() {
		launchPastTheGuides();
		return coverToWarehouse();
	}

	public static int gold() {
		return Integer.parseInt(GameData.getInstance().getmGold());
	}

	/** The texts the screen paints now, in the order drawn, by their position "x,y". */
	public static Map<String, String> texts(Screen screen) {
		Map<String, String> drawn = new LinkedHashMap<>();
		Canvas recorder = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.put((int) x + "," + (int) y, text);
			}
		};
		synchronized (MainView.v) {
			screen.paint(recorder, new Paint());
		}
		return drawn;
	}
}
