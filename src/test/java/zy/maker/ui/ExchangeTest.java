package zy.maker.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.beltenex.snipe.Start;

import zy.maker.Screen.GameWareHouse;
import zy.maker.data.GameData;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

	private static GameData toExchange(int points) {
		Start.toWarehouse();
		GameData.getInstance().setmIntegral(points);
		Start.tap(530, 55);
		assertEquals(2, GameWareHouse.whichScreen);
		return GameData.getInstance();
	}

	/** The exchange button of item i: column i%4, row i/4. */
	private static void exchange(int item) {
		Start.tap(179 + item % 4 * 147, 244 + item / 4 * 180);
	}

	private static void confirm() {
		Start.tap(400, 312);
	}

	@Test
	public void pointsBuyAMedkitAndTooFewPointsSaySo() {
		GameData g = toExchange(150);
		exchange(0);
		assertEquals(50, g.getmIntegral());
		assertEquals(2, g.getmBloodBag());
		confirm();
		exchange(0);
		assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
		assertEquals(50, g.getmIntegral());
		assertEquals(2, g.getmBloodBag());
	}

	@Test
	public void ammoArmourAndCannonAreGrantedWhileThePopupBlocksTheGrid() {
		GameData g = toExchange(200 + 700 + 5000 + 1500000);
		exchange(1);
		exchange(1);// under the popup: no second purchase
		assertEquals(20 + 20, g.getAmuntiton()[0]);// the pistol held
		assertEquals(1505700, g.getmIntegral());
		confirm();
		exchange(2);
		confirm();
		assertEquals(1, g.getmOwnArmor()[2]);
		assertEquals(150, g.getmarmorLoss()[2]);
		exchange(3);
		confirm();
		assertEquals(1, g.getmOwnWeapon()[9]);
		assertEquals(500, g.getmweaponLoss()[9]);
		assertEquals(20, g.getAmuntiton()[9]);
		assertEquals(1500000, g.getmIntegral());
		for (int i = 4; i < 8; i++) {
			exchange(i);// the cards and the phone are sold out: nothing is taken
			confirm();
		}
		assertEquals(1500000, g.getmIntegral());
		assertEquals(0, ShadowToast.shownToastCount());
		Start.tap(110, 40);// close
		Start.waitMs(200);
		assertEquals(0, GameWareHouse.whichScreen);
	}
}
