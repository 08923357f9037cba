package zy.maker.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beltenex.snipe.Loader;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zy.maker.data.GameData;
import zy.maker.data.MapData;
import zy.maker.data.PropsData;
import zy.maker.role.Role;
import zy.maker.role.RoleManager;
import zy.maker.tx.FeatureManagerO;
import zy.maker.tx.FeaturesManager;

/**
 * The level jobs, played through the running program. Level 1 opens with two enemies that stand
 * still, at MapData rows 3 and 5; the row-5 one stands at (362, 330), scale 0.44, and its head
 * (frames 0-1: 72 x 170 turned, head 29..51 x 0..34) is at screen (364, 263). A tap opens the
 * scope with the crosshair on the tapped point (world = 3 x screen); the fire button is at
 * (716, 396), the left pad around (105, 385), pause at the top left.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	static GameData data() {
		return GameData.getInstance();
	}

	/** Waits for the pre-battle screen of modes 0 and 1 to take taps. */
	static void preBattle() {
		Start.until(() -> MainView.v.mCurrentScreen instanceof Loader);
		Start.waitMs(1200);// it loads its images first
	}

	/** Taps through the pre-battle screen's enter button into the level. */
	static GameScreen enter() {
		Start.tapUntil(400, 410, () -> !(MainView.v.mCurrentScreen instanceof Loader));
		return play();
	}

	static GameScreen play() {
		Start.until(() -> MainView.v.mCurrentScreen == GameScreen.gs && GameScreen.gs.startData);
		return GameScreen.gs;
	}

	/** From the warehouse's level select (its first-run guide) to level 1's pre-battle screen. */
	static void startLevel1(boolean tutorialDone) {
		Start.launch();// a new player: the warehouse guide and level select's still to come
		data().getPointStep()[0] = false;
		data().getPointStep()[2] = tutorialDone;
		Start.coverToWarehouse();
		Start.tap(130, 440);// level select
		Start.until(() -> GameWareHouse.whichScreen == 7);
		Start.waitMs(500);
		Start.tap(100, 90);// level 1 on the chapter map
		Start.tap(560, 322);// start
		preBattle();
	}

	static GameScreen enterLevel1(boolean tutorialDone) {
		startLevel1(tutorialDone);
		return enter();
	}

	static Role roleAt(GameScreen gs, float x) {
		for (Role r : gs.roleMag.array) {
			if (r.pos_x == x) {
				return r;
			}
		}
		throw new AssertionError("no role at x " + x);
	}

	/** Opens the scope with the crosshair on x, y and waits for its zoom and controls. */
	static void scope(float x, float y) {
		Start.tap(x, y);
		Start.until(() -> GameScreen.gs.getIsReadySnipe() && !GameScreen.gs.plControl.isReady);
	}

	static void shoot(float x, float y) {
		scope(x, y);
		Start.tap(716, 396);// fire
	}

	static void ownWeapon1() {
		data().getmOwnWeapon()[1] = 1;
		data().getmweaponLoss()[1] = 600;
		data().getAmuntiton()[1] = 20;
		data().setWeaponID(1);
	}

	/** A level left in play keeps its timers and roles, which are shared with the next test's. */
	@After
	public void stopTheLevel() {
		synchronized (MainView.v) {
			if (GameScreen.gs != null) {
				GameScreen.gs.gameOver = true;
				if (GameScreen.gs.timer != null) {
					GameScreen.gs.timer.cancel();
				}
			}
			RoleManager.getInstance().destroyRole();
			FeaturesManager.getInstance().destroyFeatures();
			FeatureManagerO.getInstance().destroyFeatures();
		}
	}

	@Test
	public void theFirstLevelRunsTheTutorial() {
		GameScreen gs = enterLevel1(false);
		assertTrue(gs.gamePause);
		Start.tap(400, 240);// opens the scope
		Start.tap(105, 385);// the pad
		Start.tap(716, 396);// fire
		Start.tap(716, 396);// the head-shot step kills the nearer enemy
		Start.until(() -> data().getEnemyNum() == 9);
		Start.tap(400, 240);// start the game
		assertTrue(data().getPointStep()[2]);
		assertFalse(gs.gamePause);
	}

	@Test
	public void thePreBattleScreenSellsTheRecommendedArmourAndEntersTheLevel() {
		startLevel1(true);
		data().setmGlod("12000");
		Start.tap(630, 255);// the armour's buy button
		assertEquals(3, data().getArmorID());
		assertEquals((int) PropsData.getInstance().getArmorData(3)[1], data().getmarmorLoss()[3]);
		assertEquals("2000", data().getmGold());
		enter();
	}

	@Test
	public void aHeadShotAimedWithThePadKillsAnEnemyAndLowersTheEnemiesLeft() {
		GameScreen gs = enterLevel1(true);
		Role enemy = roleAt(gs, 362);
		int heads = data().getHitShotNum();
		scope(344, 263);// 20 px (60 world px) left of the head
		Start.drag(105, 385, 165, 385);// the pad moves the crosshair 60 world px right
		Start.tap(716, 396);
		Start.until(() -> !gs.roleMag.array.contains(enemy));
		assertEquals(9, data().getEnemyNum());
		assertEquals(heads + 1, data().getHitShotNum());// one shot at 5x damage
	}

	@Test
	public void killingTheLastEnemyWinsPaysTheFirstWinAndReturnsToTheWarehouse() {
		startLevel1(true);
		ownWeapon1();// gold bonus 0.2
		GameScreen gs = enter();
		data().setEnemyNum(1);
		int gold = Start.gold();
		shoot(364, 263);
		Start.until(() -> gs.gameOver && gs.result.alreadyInitialize);
		assertTrue(data().getmThroughLevel()[0]);
		assertEquals(1, data().getWinLevelNum());
		int pay = MapData.getInstance().getEnemyNum(1) * (int) (100 + PropsData.getInstance().getWeaponData(1)[5] * 100);
		assertEquals(10 * 120, pay);
		assertEquals(gold + pay, Start.gold());
		Start.waitMs(2700);// the tally, then the cards
		Start.tap(122, 205);// turns a card
		Start.until(() -> gs.result.title);
		Start.tap(400, 312);// confirms its prize
		for (int i = 0; i < 20 && MainView.v.mCurrentScreen == gs; i++) {
			Start.tap(728, 82);// closes the cards once they allow it
			Start.tap(400, 395);// back
		}
		Start.until(() -> MainView.v.mCurrentScreen instanceof GameWareHouse);
	}

	@Test
	public void timeRunningOutOffersARevivalAndDecliningReturnsToTheWarehouse() {
		GameScreen gs = enterLevel1(true);
		data().setGameTime(2);
		Start.until(() -> gs.isDead && !MainView.v.gTitle.isHide);
		assertTrue(MainView.v.gTitle.EnterSMSFuHuo);
		Start.tap(240, 140);// declines
		Start.until(() -> MainView.v.mCurrentScreen instanceof GameWareHouse);
		assertFalse(data().getmThroughLevel()[0]);
		assertFalse(MainView.v.gTitle.EnterSMSFuHuo);
	}

	@Test
	public void shootingAHostageOffersARevival() {
		GameScreen gs = enterLevel1(true);
		synchronized (MainView.v) {// a hostage and her captor as MapData's level-1 row 10 gives
			gs.roleMag.create(3, 10, 0.45f, 478, 340, 0, 1, 80);
		}
		shoot(478, 270);// her head (84 x 171 turned, head 33..51 x 0..33) at 478, 340 - 154.5 x 0.45
		Start.until(() -> !MainView.v.gTitle.isHide);
		assertTrue(MainView.v.gTitle.EnterSMSFuHuo);
		assertTrue(gs.isDead);
		assertEquals(10, data().getEnemyNum());
	}

	@Test
	public void aChestKillInTheContestCountsItsPoints() {
		GameScreen gs = enterLevel1(true);
		Role enemy;
		synchronized (MainView.v) {// an enemy of the third look, its AI stopped so that it stands
			gs.roleMag.create(1, 20, 0.45f, 300, 340, 2, 1, 80);
			enemy = roleAt(gs, 300);
			enemy.timer.cancel();
			enemy.hp = 1;
		}
		data().enterContend = true;
		data().zbScore = "0";
		shoot(305, 286);// its chest (67 x 174, chest 24..65 x 34..73) at 300, 340 - 174 x 0.45
		Start.until(() -> enemy.hp <= 0);
		data().enterContend = false;
		assertEquals("10", data().zbScore);
	}

	@Test
	public void thePauseMenuSetsTiltAimingContinuesAndReturnsToTheWarehouse() {
		GameScreen gs = enterLevel1(true);
		Role enemy = roleAt(gs, 362);
		Start.tap(35, 35);// pause
		assertTrue(gs.isPause && gs.gamePause);
		Start.tap(400, 250);// settings
		Start.tap(385, 225);// gravity on
		Start.tap(510, 225);// off, where the switch's track reaches under it
		assertFalse(data().getGravitySensor());
		Start.tap(385, 225);
		Start.tap(582, 160);// closes the settings
		Start.tap(400, 175);// continue
		assertFalse(gs.isPause || gs.gamePause);
		assertTrue(data().getGravitySensor());
		scope(344, 263);// 60 world px left of the head
		for (int i = 0; i < 4; i++) {
			Start.tilt(5.5f, 3);// 15 world px right each
		}
		Start.tap(716, 396);
		Start.until(() -> !gs.roleMag.array.contains(enemy));
		Start.tap(35, 35);
		Start.tap(400, 340);// back to the menu
		Start.until(() -> MainView.v.mCurrentScreen instanceof Loader);
		Start.tap(400, 240);// a tap on the loading screen, which has no buttons
		Start.until(() -> MainView.v.mCurrentScreen instanceof GameWareHouse);
		assertEquals(9, data().getEnemyNum());
	}

	@Test
	public void theHudBuysAmmoUsesAMedkitAndTakesCover() {
		GameScreen gs = enterLevel1(true);
		data().setmBloodBag(1);
		data().setHp(400);
		Start.tap(750, 15);// 20 rounds for the weapon's price
		assertEquals(40, data().getAmuntiton()[0]);
		assertEquals(3000 - (int) PropsData.getInstance().getWeaponData(0)[4], Start.gold());
		Start.tap(750, 45);// medkit
		assertEquals(0, data().getmBloodBag());
		assertTrue(data().getHp() >= 900);
		data().setHp(500);
		Start.tap(400, 450);// cover
		assertTrue(gs.getSafe());
		Start.tap(364, 263);// no scope behind the wall
		assertFalse(gs.getIsReadySnipe() || gs.getIsInSnipeProcess());
		Start.until(() -> data().getHp() >= 540);// 20 hp a second
		Start.tap(400, 450);// stands up
		assertFalse(gs.getSafe());
	}

	@Test
	public void slaughterModeStartsFromTheWarehouseAndEndsOnTheResultScreen() {
		Start.toWarehouse();
		ownWeapon1();// its condition: weapon 1 equipped
		Start.tap(400, 440);// slaughter
		preBattle();
		GameScreen gs = enter();
		assertEquals(GameScreen.SLAUGHTERMODE, GameScreen.gameMode);
		data().setHp(1);
		shoot(700, 100);// a shot at the sky wakes the enemies, whose next hit ends the round
		Start.until(() -> gs.gameOver && gs.result.alreadyInitialize);
		assertTrue(data().getHp() <= 0);
	}
}
