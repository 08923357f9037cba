package com.beltenex.snipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.kgzsz.Pay.kgzszPay;

import zy.maker.Screen.GameScreen;
import zy.maker.Screen.GameWareHouse;
import zy.maker.data.GameData;
import zy.maker.data.MapData;
import zy.maker.ui.GameTitle;

/** Purchases through Main.MMSms, unpaid as the billing stand-in answers, or paid by the test. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	@After
	public void unpaid() {
		kgzszPay.GetInstance().SetTestPaid(false);
	}

	@Test
	public void unpaidPurchasesGrantNothingAndShowTheFailure() {
		Start.launchPastTheGuides();
		GameTitle t = MainView.v.gTitle;
		Start.awaitSignIn();
		Start.tap(550, 370);// the sign-in's VIP entry: message 12, which has no panel
		Start.until(() -> ShadowToast.shownToastCount() == 1 && t.isHide);
		assertFalse(GameData.getInstance().getIsVip());
		Start.coverToWarehouse();
		Start.tap(700, 20);// mall
		Start.tap(170, 150);// 2-yuan gold pack
		Start.until(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals(3000, Start.gold());
		assertFalse(t.title || t.noBlack || t.isHide);// the mall stays open under its overlay
		assertFalse(GameData.getInstance().getTodayChongzhi());
		Start.tap(110, 50);// its close button
		assertTrue(t.isHide);
	}

	@Test
	public void paidWarehouseOffersGrantOnceAndThankTheBuyer() {
		GameData data = Start.toWarehouse();
		GameTitle t = MainView.v.gTitle;
		kgzszPay.GetInstance().SetTestPaid(true);
		Start.tap(700, 20);// mall
		Start.tap(170, 150);// 2-yuan gold pack
		Start.until(() -> t.title);
		assertEquals(13000, Start.gold());
		Start.tap(400, 312);// thank-you OK
		Start.tap(110, 50);// closes the mall
		assertTrue(t.isHide);

		Start.tap(316, 55);// daily tasks: "recharged today" can be claimed
		Start.tap(650, 75);
		assertEquals(18000, Start.gold());
		Start.tap(110, 40);

		Start.tap(100, 55);// VIP panel
		Start.tap(450, 360);// its buy button
		Start.until(() -> t.title);
		assertTrue(data.getIsVip());
		Start.tap(400, 312);// thank-you OK (its press read images[7], which the VIP array lacks)
		assertTrue(t.isHide);

		Start.tap(670, 440);// PK without a strong weapon offers the rich pack
		Start.tap(390, 300);
		Start.until(() -> !t.isHide && t.select == GameTitle.LANMO);
		Start.tap(455, 330);
		Start.until(() -> t.title);
		assertEquals(23000, Start.gold());
		assertEquals(1, data.getmOwnWeapon()[7]);
		assertEquals(30, data.getAmuntiton()[7]);
		assertEquals(10, data.getmBloodBag());
		assertEquals(500, data.getmIntegral());
		assertTrue(data.getIsBuyRichBag());
		assertEquals(3, data.getTodayChongzhiNum());
	}

	@Test
	public void paidReviveAndCardFlipInLevelOne() {
		GameData data = Start.toWarehouse();
		GameTitle t = MainView.v.gTitle;
		data.setIsVip(true);// a VIP's level time is doubled
		Start.tap(100, 440);// story
		Start.until(() -> GameWareHouse.whichScreen == 7);
		Start.waitMs(300);
		Start.tap(100, 90);// level 1
		Start.tap(560, 320);// start
		Start.until(() -> MainView.v.mCurrentScreen instanceof Loader
				&& ((Loader) MainView.v.mCurrentScreen).time > 50);// its enter button answers
		Start.tap(400, 410);
		Start.until(() -> MainView.v.mCurrentScreen instanceof GameScreen);
		data.setHp(0);
		Start.until(() -> !t.isHide && t.EnterSMSFuHuo);// the revive offer
		kgzszPay.GetInstance().SetTestPaid(true);
		Start.tap(455, 330);
		Start.until(() -> t.title);
		assertEquals(53000, Start.gold());
		assertEquals(5, data.getmBloodBag());
		assertEquals(40, data.getAmuntiton()[0]);
		assertEquals(1000, data.getHp());
		assertEquals(MapData.getInstance().getGameTime(1) * 2, data.getGameTime());
		assertFalse(GameScreen.gs.isDead || GameScreen.gs.gamePause || t.EnterSMSFuHuo);
		Start.tap(400, 312);
		assertTrue(t.isHide);

		data.setEnemyNum(0);
		Start.until(() -> GameScreen.gs.gameOver);
		Start.tapUntil(120, 200, () -> GameScreen.gs.result.title);// the first card, once they show
		Start.tap(400, 312);// OK turns the others
		int before = Start.gold();
		Start.tapUntil(400, 337, () -> GameScreen.gs.result.title);// get all, once it answers
		assertEquals(before + data.totalMoney, Start.gold());
		assertFalse(t.title);// the next offer opens on its panel, not on a thank-you
		assertEquals(2, data.getTodayChongzhiNum());
	}
}
