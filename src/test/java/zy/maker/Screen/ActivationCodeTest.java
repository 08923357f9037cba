/*
 * Tests the cover's activation-code panel. Each test puts codes into ActivationCode's static
 * arrays, launches, and enters the codes through Start's tap and type helpers. Because the arrays
 * are static and outlive a test, the finally blocks put null back. A confirm shows the outcome,
 * and the next tap at 392,300 closes it, paying any reward.
 */
package zy.maker.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.beltenex.snipe.Main;
import com.beltenex.snipe.Start;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zy.maker.data.ActivationCode;
import zy.maker.data.GameData;

/** The cover's code panel: a code typed into Main.jiohuoma and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class ActivationCodeTest {

	/** Opens the code panel, types code (if any) and confirms; gives the texts then painted. */
	static Map<String, String> enter(GameCover c, String code) {
		// The panel opens from the menu (part 1); part 4 and the visible field show that it
		// opened.
		Start.tap(727, 420);// 激活码
		assertEquals(4, c.part);
		assertEquals(View.VISIBLE, Main.jiohuoma.getVisibility());
		// With "" nothing is typed, which exercises the empty-code message.
		if (!code.isEmpty()) {
			Start.type(code);
		}
		Start.tap(392, 297);
		return Start.texts(c);
	}

	@Test
	public void aCodePaysGroupZeroOnceAndTheGroupsNextCodeIsRefused() {
		ActivationCode.code_0[7] = "Snipe-Test-A";
		// Index 2500 lies in group 0's second-file range, so once code 7 is claimed this one is
		// refused as the same group.
		ActivationCode.code_0[2500] = "Snipe-Test-B";
		try {
			Start.launch();
			GameCover c = Start.toMenu();
			GameData d = GameData.getInstance();
			Map<String, String> t = enter(c, "snipe-test-a");// case is ignored
			assertTrue(t.toString(), t.containsValue("恭喜玩家获得") && t.containsValue("5000"));
			Start.tap(392, 300);// the reward is paid on confirm
			// The new player's 3000 plus the 5000 shown makes "8000".
			assertEquals("8000", d.getmGold());
			assertEquals(30, d.getAmuntiton()[0]);
			t = enter(c, "Snipe-Test-B");
			assertTrue(t.toString(), t.containsValue("已获得同类礼包"));
			Start.tap(392, 300);
			assertEquals("8000", d.getmGold());
			assertEquals(30, d.getAmuntiton()[0]);
		} finally {
			ActivationCode.code_0[7] = null;
			ActivationCode.code_0[2500] = null;
		}
	}

	@Test
	public void emptyAndUnknownCodesAreRefused() {
		Start.launch();
		GameCover c = Start.toMenu();
		assertTrue(enter(c, "").containsValue("激活码不能为空"));
		Start.tap(392, 300);
		assertTrue(enter(c, "NO-SUCH-CODE").containsValue("激活码不正确"));
		Start.tap(392, 300);
		// The refusal's close hides and empties the field.
		assertEquals(View.INVISIBLE, Main.jiohuoma.getVisibility());
		assertEquals("", Main.jiohuoma.getText().toString());
		assertEquals("3000", GameData.getInstance().getmGold());
		// The close at 502,152 returns to part 1 without checking the typed text.
		Start.tap(727, 420);// the panel's close checks nothing and hides the field
		Start.type("NO-SUCH-CODE");
		Start.tap(502, 152);
		assertEquals(1, c.part);
		assertEquals(View.INVISIBLE, Main.jiohuoma.getVisibility());
		assertFalse(Start.texts(c).containsValue("激活码不正确"));
	}

	@Test
	public void groupClaimsSurviveARestartAndGroupsAreApart() {
		ActivationCode.code_1[3] = "Snipe-Test-1";
		ActivationCode.code_2[4] = "Snipe-Test-2";
		try {
			Start.launch();
			enter(Start.toMenu(), "Snipe-Test-1");
			Start.tap(392, 300);
			// launch drops the GameData instance, so the values below come from what the claim
			// saved: 3000 plus 50000 is 53000.
			Start.launch();// a restart reads what the claim saved
			GameCover c = Start.toMenu();
			GameData d = GameData.getInstance();
			assertEquals("53000", d.getmGold());
			assertEquals(10, d.getmBloodBag());
			assertEquals(40, d.getAmuntiton()[0]);
			assertTrue(enter(c, "Snipe-Test-1").containsValue("已获得同类礼包"));
			Start.tap(392, 300);
			assertEquals("53000", d.getmGold());
			// Group 2 is not blocked by the group 1 claim; 53000 plus 80000 makes 133000.
			assertTrue(enter(c, "Snipe-Test-2").containsValue("80000"));
			Start.tap(392, 300);
			assertEquals("133000", d.getmGold());
			assertEquals(20, d.getmBloodBag());
			assertEquals(500, d.getmIntegral());
		} finally {
			ActivationCode.code_1[3] = null;
			ActivationCode.code_2[4] = null;
		}
	}
}
