package zy.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static zy.maker.Screen.GameWareHouseTest.assertOffer;

import com.beltenex.snipe.Loader;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zy.maker.Screen.GameScreen;
import zy.maker.Screen.GameWareHouse;
import zy.maker.data.GameData;
import zy.maker.data.MapData;

/**
 * Level select, opened by the warehouse's story button. A chapter's nine points sit at fixed
 * places; its arrows are at the bottom and the detail popup's Start at (560, 322).
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceLevelTest {

	/** Opens level select for a player who has passed the first n levels. */
	static GameData toLevelSelect(int passed, String gold) {
		GameData d = Start.toWarehouse();
		for (int i = 0; i < passed; i++) {
			d.getmThroughLevel()[i] = true;
		}
		d.setmGlod(gold);
		Start.tap(130, 440);// story
		Start.until(() -> GameWareHouse.whichScreen == 7);
		return d;
	}

	@Test
	public void passedChapterOpensTheNextAndTheChosenLevelStartsWithItsMapData() {
		GameData d = toLevelSelect(9, "10000");// it opens on chapter 2
		Start.tap(310, 450);// left arrow: chapter 1
		Start.tap(510, 450);// right arrow: chapter 1 is passed, so chapter 2
		Start.tap(60, 290);// level 12 is locked and is not chosen
		Start.tap(560, 322);// so Start does nothing
		assertFalse(GameWareHouse.wh.isClose);
		Start.tap(100, 90);// level 10's detail popup
		Start.tap(390, 275);// ammo +
		Start.tap(595, 275);// medkit +
		assertEquals("7900", d.getmGold());
		assertEquals(40, d.getAmuntiton()[0]);
		assertEquals(1, d.getmBloodBag());
		Start.tap(560, 322);// Start
		Start.until(() -> MainView.v.mCurrentScreen instanceof Loader && !((Loader) MainView.v.mCurrentScreen).loading);
		Start.tapUntil(400, 410, () -> MainView.v.mCurrentScreen instanceof GameScreen);// the loader's enter button
		int time = d.getGameTime();
		assertEquals(10, d.getmSelectgameLevel());
		assertEquals(MapData.getInstance().getGameTime(10), time);
		assertEquals(MapData.getInstance().getEnemyNum(10), d.getEnemyNum());
	}

	@Test
	public void anUnpassedChaptersArrowOnlyPromptsAndHoldsTheMapUntilConfirmed() {
		GameData d = toLevelSelect(8, "3000");// level 9, chapter 1's last, is next
		Start.tap(510, 450);// right arrow
		Start.tap(665, 400);// level 9's point, under the prompt
		Start.tap(560, 322);
		assertFalse(GameWareHouse.wh.isClose);
		Start.tap(400, 300);// the prompt's OK
		Start.tap(665, 400);// level 9's detail popup
		Start.tap(560, 322);// Start
		assertEquals(9, d.getmSelectgameLevel());
	}

	@Test
	public void theLastChaptersArrowLeavesItsLevelsOpen() {
		GameData d = toLevelSelect(45, "10000");// it opens on chapter 6
		Start.tap(510, 450);// right arrow: no chapter follows
		Start.tap(100, 90);// level 46's detail popup
		Start.tap(560, 322);// Start
		assertEquals(46, d.getmSelectgameLevel());
	}

	@Test
	public void thePopupsAmmoNeedsTheGold() {
		GameData d = toLevelSelect(0, "50");
		Start.tap(100, 90);// level 1's detail popup
		Start.tap(390, 275);// ammo + costs 100
		assertOffer(GameTitle.LIBAO_30);
		assertEquals("50", d.getmGold());
		assertEquals(20, d.getAmuntiton()[0]);
	}
}
