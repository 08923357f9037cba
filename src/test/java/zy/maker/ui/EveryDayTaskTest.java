package zy.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Start;

import zy.maker.Screen.GameCover;
import zy.maker.Screen.GameWareHouse;
import zy.maker.data.GameData;

@RunWith(RobolectricTestRunner.class)
public class EveryDayTaskTest {

	/** Cover, sign-in closed, Start; the first-visit pointer is marked done. */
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

	/** The claim button of row i (x 600..700, y 55+50i..95+50i). */
	private static void claim(int row) {
		Start.tap(650, 75 + row * 50);
	}

	@Test
	public void finishedTaskPaysItsRewardOnce() {
		GameData g = toWarehouse();
		g.setUseMedicalBag(3);// row 6: use three medkits today
		Start.tap(310, 55);
		assertEquals(3, GameWareHouse.whichScreen);
		int before = gold();
		claim(6);
		assertEquals(before + 3000, gold());
		assertTrue(g.getReceiveTask()[6]);
		claim(6);
		assertEquals(before + 3000, gold());
	}

	@Test
	public void eachRowOpensAtItsGoalAndPaysItsOwnReward() {
		GameData g = toWarehouse();
		g.setTodayChongzhiNum(9);
		g.setWinLevelNum(9);
		g.setHitShotNum(49);
		g.setHitEnemyNum(199);
		g.setUseMedicalBag(2);
		g.setHostagesNum(49);
		Start.tap(310, 55);
		int before = gold();
		for (int i = 0; i < 8; i++) {
			claim(i);
		}
		assertEquals("nothing is claimable one short of each goal", before, gold());
		Start.tap(110, 40);// close
		Start.waitMs(200);
		assertEquals(0, GameWareHouse.whichScreen);

		g.setTodayChongzhi(true);
		g.setTodayChongzhiNum(20);
		g.setWinLevelNum(10);
		g.setHitShotNum(50);
		g.setHitEnemyNum(200);
		g.setUseMedicalBag(3);
		g.setHostagesNum(50);
		Start.tap(310, 55);
		int[] reward = { 5000, 10000, 20000, 5000, 5000, 3000, 3000, 5000 };
		for (int i = 0; i < 8; i++) {
			int g0 = gold();
			claim(i);
			assertEquals("row " + i, g0 + reward[i], gold());
		}
	}
}
