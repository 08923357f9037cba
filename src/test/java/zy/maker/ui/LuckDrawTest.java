package zy.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.beltenex.snipe.Main;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Start;

import zy.maker.Screen.GameWareHouse;
import zy.maker.data.GameData;

@RunWith(RobolectricTestRunner.class)
public class LuckDrawTest {

	/** Waits for the wheel to stop and returns the prize its dialog shows. */
	private static String prizeShown() {
		List<String> shown = new ArrayList<>();
		Start.until(() -> {
			shown.clear();
			shown.addAll(Start.texts(MainView.v.mCurrentScreen).values());
			return shown.contains("恭喜您获得");
		});
		return shown.get(shown.indexOf("恭喜您获得") + 1).trim();
	}

	private static void spin() {
		Start.tap(595, 380);
	}

	@Test
	public void freeSpinIsFreePaidSpinCosts10000AndPrizeComesOnConfirm() {
		GameData g = Start.toWarehouse();
		g.setmGlod("20000");
		Start.tap(200, 55);
		assertEquals(1, GameWareHouse.whichScreen);
		Start.waitMs(200);// the panel's update offers the day's free spin
		spin();
		assertEquals(20000, Start.gold());
		assertEquals(0, g.FreeChouJiang);
		assertEquals((86400 - g.h * 3600 - g.mi * 60 - g.s) / 3600, g.getLuckDrawHour());// the next free spin's, at midnight

		String prize = prizeShown();
		int w = g.getWeaponID();
		int bags = g.getmBloodBag(), ammo = g.getAmuntiton()[w], points = g.getmIntegral();
		assertEquals(20000, Start.gold());
		Start.tap(400, 312);// confirm
		int[] gain = { Start.gold() - 20000, g.getmBloodBag() - bags, g.getAmuntiton()[w] - ammo, g.getmIntegral() - points };
		int[] expected;
		switch (prize) {
		case "x 5000": expected = new int[] { 5000, 0, 0, 0 }; break;
		case "x 5": expected = new int[] { 0, 5, 0, 0 }; break;
		case "x  30": expected = new int[] { 0, 0, 30, 0 }; break;
		case "x 10": expected = new int[] { 0, 0, 0, 10 }; break;
		default: throw new AssertionError("prize " + prize);
		}
		assertEquals(prize, Arrays.toString(expected), Arrays.toString(gain));

		int before = Start.gold();
		spin();
		assertEquals(before - 10000, Start.gold());
	}

	/** Saves the countdown at one time and reads the save back at a later one, on the same day. */
	private static String countdownLeft(GameData g, int saveH, int saveMi, int readH, int readMi, int hours, int minutes) {
		g.setLuckDrawHour(hours);
		g.setLuckDrawMinute(minutes);
		g.setLuckDrawSeconds(0);
		g.setIsSave(true);
		g.saveData();// stamps the clock, which is set here
		Main.editor.putInt("lastHour", saveH).putInt("lastMinute", saveMi).putInt("lastSeconds", 0).commit();
		g.h = readH;
		g.mi = readMi;
		g.s = 0;
		g.readData();
		return g.getLuckDrawHour() + ":" + g.getLuckDrawMinute() + ":" + g.getLuckDrawSeconds();
	}

	@Test
	public void aSavedCountdownLosesOnlyTheTimeSinceTheSave() {
		GameData g = Start.toWarehouse();
		assertEquals("1:0:0", countdownLeft(g, 10, 55, 11, 5, 1, 10));// 10 minutes, over the hour
		assertEquals("0:50:0", countdownLeft(g, 10, 0, 10, 20, 1, 10));// 20 minutes, an hour borrowed
	}

	@Test
	public void turningWheelIgnoresButtonsAndTooLittleGoldOpensTheOffer() {
		GameData g = Start.toWarehouse();
		g.FreeChouJiang = 0;
		g.setLuckDrawHour(5);// the free spin is used up
		g.setmGlod("10000");
		Start.tap(200, 55);
		spin();
		assertEquals(0, Start.gold());
		Start.tap(30, 30);// back
		Start.tap(600, 265);// exchange
		spin();
		Start.waitMs(300);
		assertEquals(1, GameWareHouse.whichScreen);
		assertTrue(MainView.v.gTitle.isHide);
		assertEquals(0, Start.gold());

		prizeShown();
		Start.tap(400, 312);
		int left = Start.gold();// 0, or 5000 if the prize was gold
		spin();
		assertFalse(MainView.v.gTitle.isHide);
		assertEquals(0, MainView.v.gTitle.select);// the 30-yuan offer
		assertEquals(left, Start.gold());
	}
}
