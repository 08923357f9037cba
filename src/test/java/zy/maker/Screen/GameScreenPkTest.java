package zy.maker.Screen;

import static org.junit.Assert.assertEquals;

import com.beltenex.snipe.Start;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PK mode, in a JVM of its own: its timers outlive the match and would reach later levels. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenPkTest {

	@Test
	public void pkModeStartsFromTheWarehouseAndEndsOnTheResultScreen() {
		Start.toWarehouse();
		GameScreenTest.ownWeapon1();// its condition: owning weapon 1, 7, 8 or 9
		Start.tap(670, 440);// PK asks the first time for a name
		Start.type("Ace");
		Start.waitMs(200);
		Start.tap(490, 252);
		GameScreen gs = GameScreenTest.play();// the match-up plays by itself
		assertEquals(GameScreen.COMPETITIVEMODE, GameScreen.gameMode);
		assertEquals("Ace", GameScreenTest.data().getmName());
		Start.until(() -> !gs.introduce);// 3, 2, 1, go
		GameScreenTest.data().setGameTime(2);
		Start.until(() -> gs.gameOver && gs.result.alreadyInitialize);
	}
}
