package zy.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Start;

import zy.maker.Screen.GameCover;
import zy.maker.Screen.GameWareHouse;
import zy.maker.data.GameData;

@RunWith(RobolectricTestRunner.class)
public class LuckDrawTest {

	private static GameData toWarehouse() {
		Start.launch();
		GameData.getInstance().setPointStep(new boolean[] { true, false, false });
		GameCover cover = null;
		for (int i = 0; i < 200 && (cover == null || cover.part == 0); i++) {
			Start.waitMs(100);
			if (MainView.v.mCurrentScreen instanceof GameCover) {
				cover = (GameCover) MainView.v.mCurrentScreen;
			}
		}
		if (cover.part == 6) {
			Start.tap(732, 42);// closes the daily sign-in
		}
		Start.tap(400, 370);// Start
		for (int i = 0; i < 200 && !(MainView.v.mCurrentScreen instanceof GameWareHouse); i++) {
			Start.waitMs(100);
		}
		assertTrue(MainView.v.mCurrentScreen instanceof GameWareHouse);
		return GameData.getInstance();
	}

	private static int gold() {
		return Integer.parseInt(GameData.getInstance().getmGold());
	}

	/** The texts the screen draws now. */
	private static List<String> texts() {
		List<String> out = new ArrayList<>();
		Canvas c = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				out.add(text);
			}
		};
		synchronized (MainView.v) {
			MainView.v.mCurrentScreen.paint(c, new Paint());
		}
		return out;
	}

	/** Waits for the wheel to stop and returns the prize its dialog shows. */
	private static String prizeShown() {
		for (int i = 0; i < 200; i++) {
			List<String> t = texts();
			int k = t.indexOf("恭喜您获得");
			if (k >= 0) {
				return t.get(k + 1).trim();
			}
			Start.waitMs(100);
		}
		throw new AssertionError("the wheel did not stop");
	}

	private static void spin() {
		Start.tap(595, 380);
	}

	@Test
	public void freeSpinIsFreePaidSpinCosts10000AndPrizeComesOnConfirm() {
		GameData g = toWarehouse();
		g.setmGlod("20000");
		Start.tap(200, 55);
		assertEquals(1, GameWareHouse.whichScreen);
		Start.waitMs(200);// the panel's update offers the day's free spin
		spin();
		assertEquals(20000, gold());
		assertEquals(0, g.FreeChouJiang);
		assertEquals(24 - g.h, g.getLuckDrawHour());// the next free spin's countdown

		String prize = prizeShown();
		int w = g.getWeaponID();
		int bags = g.getmBloodBag(), ammo = g.getAmuntiton()[w], points = g.getmIntegral();
		assertEquals(20000, gold());
		Start.tap(400, 312);// confirm
		int[] gain = { gold() - 20000, g.getmBloodBag() - bags, g.getAmuntiton()[w] - ammo, g.getmIntegral() - points };
		int[] expected;
		switch (prize) {
		case "x 5000": expected = new int[] { 5000, 0, 0, 0 }; break;
		case "x 5": expected = new int[] { 0, 5, 0, 0 }; break;
		case "x  30": expected = new int[] { 0, 0, 30, 0 }; break;
		case "x 10": expected = new int[] { 0, 0, 0, 10 }; break;
		default: throw new AssertionError("prize " + prize);
		}
		assertEquals(prize, Arrays.toString(expected), Arrays.toString(gain));

		int before = gold();
		spin();
		assertEquals(before - 10000, gold());
	}

	@Test
	public void turningWheelIgnoresButtonsAndTooLittleGoldOpensTheOffer() {
		GameData g = toWarehouse();
		g.FreeChouJiang = 0;
		g.setLuckDrawHour(5);// the free spin is used up
		g.setmGlod("10000");
		Start.tap(200, 55);
		spin();
		assertEquals(0, gold());
		Start.tap(30, 30);// back
		Start.tap(600, 265);// exchange
		spin();
		Start.waitMs(300);
		assertEquals(1, GameWareHouse.whichScreen);
		assertTrue(MainView.v.gTitle.isHide);
		assertEquals(0, gold());

		prizeShown();
		Start.tap(400, 312);
		int left = gold();// 0, or 5000 if the prize was gold
		spin();
		assertFalse(MainView.v.gTitle.isHide);
		assertEquals(0, MainView.v.gTitle.select);// the 30-yuan offer
		assertEquals(left, gold());
	}
}
