package zy.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Start;

import zy.maker.Screen.GameWareHouse;
import zy.maker.data.GameData;

@RunWith(RobolectricTestRunner.class)
public class RankingListTest {

	/** The player's rank, drawn under the list. */
	private static int rankShown() {
		return Integer.parseInt(Start.texts(MainView.v.mCurrentScreen).get("320,404"));
	}

	private static final int SLAUGHTER_TAB_X = 395, TAB_Y = 97;

	@Test
	public void tabsShowThePlayersRankAndTheRewardIsClaimedOnce() {
		GameData g = Start.toWarehouse();
		g.setmOwnWeapon(new int[] { 1, 0, 0, 0, 0, 0, 0, 1, 0, 0 });// owns the 蓝魔
		Start.tap(420, 55);
		assertEquals(5, GameWareHouse.whichScreen);
		assertEquals(g.getCompleteNoun(), rankShown());
		Start.tap(SLAUGHTER_TAB_X, TAB_Y);
		assertEquals(g.getSlaughtrNoun(), rankShown());

		int before = Start.gold();
		Start.tap(530, 48);// reward
		Start.tap(545, 168);// the pk reward
		assertEquals(before + 5000, Start.gold());
		assertTrue(g.getAlreadyReceiveJ());
		Start.tap(392, 302);// confirm
		Start.tap(545, 168);
		assertEquals(before + 5000, Start.gold());
	}

	@Test
	public void slaughterRankFollowsTheScoreBandAndRewardsNeedATopWeapon() {
		GameData g = Start.launchPastTheGuides();
		g.setTheHighSlaughterScore(6000);// before the warehouse is made
		Start.coverToWarehouse();
		Start.tap(420, 55);
		Start.tap(SLAUGHTER_TAB_X, TAB_Y);
		int sl = rankShown();
		assertTrue("slaughter rank " + sl, sl >= 2000 && sl < 3000);

		int before = Start.gold();
		Start.tap(530, 48);// reward, with only the pistol
		assertTrue(Start.texts(MainView.v.mCurrentScreen).containsValue("赢得排行奖励"));
		Start.tap(400, 300);// confirm the hint
		Start.tap(545, 217);// where the slaughter reward would be
		assertEquals(before, Start.gold());

		g.setmOwnWeapon(new int[] { 1, 1, 0, 0, 0, 0, 0, 0, 0, 0 });
		Start.tap(530, 48);
		Start.tap(545, 217);// the slaughter reward
		assertEquals(before + 5000, Start.gold());
		assertTrue(g.getAlreadyReceiveS());
		Start.tap(392, 302);
		Start.tap(545, 168);// the pk reward is still there
		assertEquals(before + 10000, Start.gold());
		Start.tap(392, 302);
		Start.tap(590, 110);// close the reward panel
		Start.tap(110, 35);// close the list
		Start.waitMs(200);
		assertEquals(0, GameWareHouse.whichScreen);
	}

	@Test
	public void theSlaughterListItMakesUpIsInScoreOrder() {
		GameData g = Start.toWarehouse();
		for (int n = 0; n < 10; n++) {
			g.getSlaughtrScore()[0] = 0;// unset, so the list makes up new scores
			new RankingList();
			int[] s = g.getSlaughtrScore();
			for (int i = 0; i < 4; i++) {// row i shows s[i] - (i + 1) * 220 plus a share of the player's score
				assertTrue(Arrays.toString(s), s[i] - (i + 1) * 220 > s[i + 1] - (i + 2) * 220);
			}
		}
	}
}
