/*
 * Launches the app before each test and checks the cover menu's panels by tapping fixed points in
 * the 800x480 space. After each tap it asserts the panel number in GameCover.part: 1 is the bare
 * menu, 2 settings, 3 customer service, 5 the notice board and 6 sign-in. It also checks what the
 * panels store in GameData and SoundPlayer. Sign-in tests start from Start.awaitSignIn and set the
 * VIP flag and signInTime directly to choose which day's reward is claimed.
 */
package zy.maker.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beltenex.snipe.Main;
import com.beltenex.snipe.R;
import com.beltenex.snipe.Start;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zy.maker.data.GameData;
import zy.maker.data.SoundPlayer;

/** The cover's panels, driven by taps in the 800x480 space. */
@RunWith(RobolectricTestRunner.class)
public class GameCoverTest {

	@Before
	public void launch() {
		Start.launch();
	}

	@Test
	public void settingsSwitchesSetGravityAndMusic() {
		GameCover c = Start.toMenu();
		Start.tap(250, 430);// 设置
		assertEquals(2, c.part);
		// A tap on the switch itself toggles it, so the second tap on each switch restores the
		// value it started with.
		Start.tap(473, 230);// the gravity switch
		assertTrue(GameData.getInstance().getGravitySensor());
		Start.tap(473, 290);// the music switch
		assertFalse(GameData.getInstance().getIsSoundOpen());
		// Turning sound off also stops the music player, not just the stored flag.
		assertFalse(SoundPlayer.isMusicSt());
		Start.tap(473, 290);
		assertTrue(GameData.getInstance().getIsSoundOpen());
		assertTrue(SoundPlayer.isMusicSt());
		Start.tap(473, 230);
		assertFalse(GameData.getInstance().getGravitySensor());
	}

	@Test
	public void servicePanelShowsNameAndVersion() {
		GameCover c = Start.toMenu();
		Start.tap(547, 430);// 客服
		assertEquals(3, c.part);
		Map<String, String> t = Start.texts(c);
		assertTrue(t.toString(), t.containsValue("游戏名称：" + Main.context.getString(R.string.app_name)));
		assertTrue(t.toString(), t.containsValue("版本号: 1.0"));// the manifest's versionName
	}

	@Test
	public void noticeBoardOpensAndCloses() {
		GameCover c = Start.toMenu();
		Start.tap(80, 420);// 公告
		assertEquals(5, c.part);
		assertTrue(Start.texts(c).containsValue("③：争排名赢战斗奖金。"));
		Start.tap(582, 112);// close
		assertEquals(1, c.part);
		assertFalse(Start.texts(c).containsValue("③：争排名赢战斗奖金。"));
	}

	@Test
	public void signInPaysDayOneOnceADay() {
		GameCover c = Start.awaitSignIn();
		Start.tap(250, 370);// 签到
		assertTrue(Start.texts(c).containsValue("2000"));
		// 3000 starting gold plus the day-one 2000 gives 5000.
		assertEquals("5000", GameData.getInstance().getmGold());
		Start.tap(390, 300);// the popup's confirm closes it and the panel
		assertEquals(1, c.part);
		Start.tap(80, 160);// the sign-in entry
		assertEquals(6, c.part);
		// A second claim on the same day shows no reward and leaves both the gold and signInTime
		// unchanged.
		Start.tap(250, 370);
		assertFalse(Start.texts(c).containsValue("恭喜玩家获得"));
		assertEquals("5000", GameData.getInstance().getmGold());
		assertEquals(1, GameData.getInstance().signInTime);
	}

	@Test
	public void sideZonesChooseASideWhateverTheState() {
		GameCover c = Start.toMenu();
		Start.tap(250, 430);
		// The zones beside a switch set a side rather than toggle, so tapping the same zone twice
		// leaves it on.
		Start.tap(385, 230);// left of the gravity switch: on
		Start.tap(385, 230);
		assertTrue(GameData.getInstance().getGravitySensor());
		Start.tap(510, 230);// right of it: off, also where the switch reaches under it
		assertFalse(GameData.getInstance().getGravitySensor());
		Start.tap(545, 290);// right of the music switch: off
		Start.tap(545, 290);
		assertFalse(SoundPlayer.isMusicSt());
		Start.tap(385, 290);
		assertTrue(GameData.getInstance().getIsSoundOpen());
		assertTrue(SoundPlayer.isMusicSt());
		Start.tap(597, 160);// close
		assertEquals(1, c.part);
	}

	@Test
	public void vipClaimsDayFiveAtTheCentreButton() {
		GameCover c = Start.awaitSignIn();
		GameData d = GameData.getInstance();
		d.setIsVip(true);
		d.signInTime = 4;// four days taken: today is day 5
		// VIP rewards are claimed only at the centre button at 400, 370.
		Start.tap(250, 370);// where a non-VIP's button is: nothing
		assertFalse(Start.texts(c).containsValue("恭喜玩家获得"));
		Start.tap(400, 370);
		assertTrue(Start.texts(c).containsValue("x 100"));
		// Day five gives weapon 6, marks it owned and equips it.
		assertEquals(1, d.getmOwnWeapon()[6]);
		assertEquals(6, d.getWeaponID());
		assertEquals(120, d.getAmuntiton()[6]);// 20 with the weapon and the VIP's 100
		assertEquals(5, d.signInTime);
	}

	@Test
	public void vipDayThreeGivesTheDoubledAmmoAndMedkitsItShows() {
		GameCover c = Start.awaitSignIn();
		GameData d = GameData.getInstance();
		d.setIsVip(true);
		d.signInTime = 2;
		// Read before the claim, so the assertions check the amounts added rather than the totals.
		int ammo = d.getAmuntiton()[d.getWeaponID()], bags = d.getmBloodBag();
		Start.tap(400, 370);
		assertTrue(Start.texts(c).containsValue("x 60"));
		assertTrue(Start.texts(c).containsValue("x 6"));
		// The ammo and medkit amounts added match the 60 and 6 the popup shows.
		assertEquals(ammo + 60, d.getAmuntiton()[d.getWeaponID()]);
		assertEquals(bags + 6, d.getmBloodBag());
	}
}
