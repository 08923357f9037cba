package zy.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.beltenex.snipe.Start;

import zy.maker.Screen.GameWareHouse;
import zy.maker.data.GameData;

@RunWith(RobolectricTestRunner.class)
public class EveryDayTaskTest {

	/** The claim button of row i (x 600..700, y 55+50i..95+50i). */
	private static void claim(int row) {
		Start.tap(650, 75 + row * 50);
	}

	@Test
	public void finishedTaskPaysItsRewardOnce() {
		GameData g = Start.toWarehouse();
		g.setUseMedicalBag(3);// row 6: use three medkits today
		Start.tap(310, 55);
		assertEquals(3, GameWareHouse.whichScreen);
		int before = Start.gold();
		claim(6);
		assertEquals(before + 3000, Start.gold());
		assertTrue(g.getReceiveTask()[6]);
		claim(6);
		assertEquals(before + 3000, Start.gold());
	}

	@Test
	public void eachRowOpensAtItsGoalAndPaysItsOwnReward() {
		GameData g = Start.toWarehouse();
		g.setTodayChongzhiNum(9);
		g.setWinLevelNum(9);
		g.setHitShotNum(49);
		g.setHitEnemyNum(199);
		g.setUseMedicalBag(2);
		g.setHostagesNum(49);
		Start.tap(310, 55);
		int before = Start.gold();
		for (int i = 0; i < 8; i++) {
			claim(i);
		}
		assertEquals("nothing is claimable one short of each goal", before, Start.gold());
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
			int g0 = Start.gold();
			claim(i);
			assertEquals("row " + i, g0 + reward[i], Start.gold());
		}
	}
}
