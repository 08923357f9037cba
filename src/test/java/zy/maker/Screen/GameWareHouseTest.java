package zy.maker.Screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.beltenex.snipe.Loader;
import com.beltenex.snipe.Main;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zy.maker.data.GameData;
import zy.maker.data.PropsData;
import zy.maker.ui.GameTitle;

/** The warehouse's own buttons, driven by taps in the 800x480 space. */
@RunWith(RobolectricTestRunner.class)
public class GameWareHouseTest {

	/** PK begins: a Loader for a GameScreen in mode 2. */
	static void awaitPk() {
		Start.until(() -> MainView.v.mCurrentScreen instanceof Loader && GameData.getInstance().getMode() == GameScreen.COMPETITIVEMODE);
	}

	public static void assertOffer(int select) {
		Start.until(() -> !MainView.v.gTitle.isHide);
		assertEquals(select, MainView.v.gTitle.select);
	}

	@Test
	public void medkitAndAmmoCostGoldAndShortGoldOpensThe30YuanOffer() {
		GameData d = Start.toWarehouse();// a new player: 3000 gold, 20 rounds for gun 0
		Start.tap(200, 375);// medkit +
		assertEquals("1000", d.getmGold());
		assertEquals(1, d.getmBloodBag());
		Start.tap(405, 380);// ammo +
		assertEquals(String.valueOf(1000 - (int) PropsData.getInstance().getWeaponData(0)[4]), d.getmGold());
		assertEquals(40, d.getAmuntiton()[0]);
		String gold = d.getmGold();
		Start.tap(200, 375);// too little for a medkit
		assertOffer(GameTitle.LIBAO_30);
		assertEquals(gold, d.getmGold());
		assertEquals(1, d.getmBloodBag());
	}

	@Test
	public void repairCostsThePriceTimesTheWornShareAndRestoresFullDurability() {
		GameData d = Start.toWarehouse();
		d.getmweaponLoss()[0] = 25;// 25 of 100 shots left
		float[] gun = PropsData.getInstance().getWeaponData(0);
		Start.tap(400, 220);// repair
		assertEquals(String.valueOf(3000 - (int) (gun[3] * 0.75f)), d.getmGold());
		assertEquals((int) gun[2], d.getmweaponLoss()[0]);
	}

	@Test
	public void pkAsksForANameOnceAndKeepsIt() {
		GameData d = Start.toWarehouse();
		d.setmGlod("300000");
		Start.tap(400, 165);// weapon shop
		Start.tap(737, 215);// buys AWM-战神, the least PK asks for
		Start.tap(30, 30);// back
		Start.tap(670, 440);// PK
		assertEquals(View.VISIBLE, Main.zhanghao.getVisibility());
		Start.type("Sniper");
		Start.waitMs(200);
		Start.tap(490, 250);// confirm
		assertEquals("Sniper", d.getmName());
		assertEquals(View.INVISIBLE, Main.zhanghao.getVisibility());
		awaitPk();
		Start.until(() -> !((Loader) MainView.v.mCurrentScreen).loading);

		d = Start.toWarehouse();// the next session
		assertEquals("Sniper", d.getmName());
		Start.tap(670, 440);// PK
		assertEquals(View.INVISIBLE, Main.zhanghao.getVisibility());
		awaitPk();
		assertEquals("Sniper", d.getmName());
	}

	@Test
	public void backReturnsToTheCover() {
		Start.toWarehouse();
		Start.tap(30, 30);
		Start.until(() -> MainView.v.mCurrentScreen instanceof GameCover);
	}

	@Test
	public void whatWasSavedIsWhatTheNextLaunchReads() {
		GameData d = Start.toWarehouse();
		d.setmGlod("20000");
		Start.tap(200, 375);// medkit
		Start.tap(400, 165);// weapon shop
		Start.tap(338, 395);// buys WA2000
		Start.tap(338, 395);// equips it; the shop closes
		Start.until(() -> GameWareHouse.whichScreen == 0);
		Start.tap(400, 295);// armour shop
		Start.tap(338, 215);// buys the first armour, which saves
		String gold = d.getmGold();
		assertEquals("8000", gold);
		int[][] kept = { d.getmOwnWeapon().clone(), d.getmweaponLoss().clone(), d.getAmuntiton().clone(),
				d.getmOwnArmor().clone(), d.getmarmorLoss().clone() };

		Start.launch();
		d = GameData.getInstance();
		assertEquals(gold, d.getmGold());
		assertArrayEquals(kept[0], d.getmOwnWeapon());
		assertArrayEquals(kept[1], d.getmweaponLoss());
		assertArrayEquals(kept[2], d.getAmuntiton());
		assertArrayEquals(kept[3], d.getmOwnArmor());
		assertArrayEquals(kept[4], d.getmarmorLoss());
		assertEquals(2, d.getWeaponID());
		assertEquals(GameData.NOTWEAR, d.getArmorID());// bought, not worn
		assertEquals(1, d.getmBloodBag());
		assertFalse(d.getIsFirstEnterGame());
		assertArrayEquals(new boolean[] { true, true, true }, d.getPointStep());
	}

	@Test
	public void tooLittleGoldForAmmoOrARepairChargesNothingAndOpensTheOffer() {
		GameData d = Start.toWarehouse();
		d.setmGlod("50");
		d.getmweaponLoss()[0] = 0;// worn out: a repair costs the full price
		Start.tap(405, 380);// ammo + (the offer opens on the next frame)
		assertOffer(GameTitle.LIBAO_30);
		Start.tap(257, 122);// closes it, and the mall opens instead
		assertOffer(GameTitle.MALL);
		Start.tap(110, 50);// closes the mall
		Start.until(() -> MainView.v.gTitle.isHide);
		Start.tap(400, 220);// repair
		assertOffer(GameTitle.LIBAO_30);
		assertEquals("50", d.getmGold());
		assertEquals(20, d.getAmuntiton()[0]);
		assertEquals(0, d.getmweaponLoss()[0]);
	}

	@Test
	public void pkWithoutATopWeaponAsksForOneAndOffersItsPack() {
		Start.toWarehouse();
		Start.tap(670, 440);// PK
		assertEquals(View.INVISIBLE, Main.zhanghao.getVisibility());
		Start.tap(390, 300);// confirms the prompt
		assertOffer(GameTitle.LANMO);
		assertFalse(MainView.v.mCurrentScreen instanceof Loader);
	}

	@Test
	public void aTapWhileTheCoverLoadsIsIgnored() {
		Start.toWarehouse();
		Start.touch(MotionEvent.ACTION_DOWN, 30, 30);// back
		Start.touch(MotionEvent.ACTION_UP, 30, 30);
		for (int i = 0; i < 1000 && !(MainView.v.mCurrentScreen instanceof Loader); i++) {
			Start.waitMs(1);// 10 ms: the cover's loader shows for about 100 ms
		}
		assertTrue(MainView.v.mCurrentScreen instanceof Loader);
		Start.touch(MotionEvent.ACTION_DOWN, 400, 240);
		Start.touch(MotionEvent.ACTION_UP, 400, 240);
		Start.until(() -> MainView.v.mCurrentScreen instanceof GameCover);
	}
}
