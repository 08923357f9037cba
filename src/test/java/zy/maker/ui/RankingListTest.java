package zy.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Start;

import zy.maker.Screen.GameCover;
import zy.maker.Screen.GameWareHouse;
import zy.maker.data.GameData;

@RunWith(RobolectricTestRunner.class)
public class RankingListTest {

	/** Cover, sign-in, Start, with the best slaughter score set before the warehouse is made. */
	private static GameData toWarehouse(int slaughterScore) {
		Start.launch();
		GameData g = GameData.getInstance();
		g.setPointStep(new boolean[] { true, false, false });
		g.setTheHighSlaughterScore(slaughterScore);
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
		return g;
	}

	private static int gold() {
		return Integer.parseInt(GameData.getInstance().getmGold());
	}

	/** The texts the screen draws now, by "x,y". */
	private static Map<String, String> texts() {
		Map<String, String> out = new HashMap<>();
		Canvas c = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				out.put((int) x + "," + (int) y, text);
			}
		};
		synchronized (MainView.v) {
			MainView.v.mCurrentScreen.paint(c, new Paint());
		}
		return out;
	}

	/** The player's rank, drawn under the list. */
	private static int rankShown() {
		return Integer.parseInt(texts().get("320,404"));
	}

	private static final int SLAUGHTER_TAB_X = 395, TAB_Y = 97;

	@Test
	public void tabsShowThePlayersRankAndTheRewardIsClaimedOnce() {
		GameData g = toWarehouse(0);
		g.setmOwnWeapon(new int[] { 1, 0, 0, 0, 0, 0, 0, 1, 0, 0 });// owns the 蓝魔
		Start.tap(420, 55);
		assertEquals(5, GameWareHouse.whichScreen);
		assertEquals(g.getCompleteNoun(), rankShown());
		Start.tap(SLAUGHTER_TAB_X, TAB_Y);
		assertEquals(g.getSlaughtrNoun(), rankShown());

		int before = gold();
		Start.tap(530, 48);// reward
		Start.tap(545, 168);// the pk reward
		assertEquals(before + 5000, gold());
		assertTrue(g.getAlreadyReceiveJ());
		Start.tap(392, 302);// confirm
		Start.tap(545, 168);
		assertEquals(before + 5000, gold());
	}

	@Test
	public void slaughterRankFollowsTheScoreBandAndRewardsNeedATopWeapon() {
		GameData g = toWarehouse(6000);
		Start.tap(420, 55);
		Start.tap(SLAUGHTER_TAB_X, TAB_Y);
		int sl = rankShown();
		assertTrue("slaughter rank " + sl, sl >= 2000 && sl < 3000);

		int before = gold();
		Start.tap(530, 48);// reward, with only the pistol
		assertTrue(texts().containsValue("赢得排行奖励"));
		Start.tap(400, 300);// confirm the hint
		Start.tap(545, 217);// where the slaughter reward would be
		assertEquals(before, gold());

		g.setmOwnWeapon(new int[] { 1, 1, 0, 0, 0, 0, 0, 0, 0, 0 });
		Start.tap(530, 48);
		Start.tap(545, 217);// the slaughter reward
		assertEquals(before + 5000, gold());
		assertTrue(g.getAlreadyReceiveS());
		Start.tap(392, 302);
		Start.tap(545, 168);// the pk reward is still there
		assertEquals(before + 10000, gold());
		Start.tap(392, 302);
		Start.tap(590, 110);// close the reward panel
		Start.tap(110, 35);// close the list
		Start.waitMs(200);
		assertEquals(0, GameWareHouse.whichScreen);
	}
}
