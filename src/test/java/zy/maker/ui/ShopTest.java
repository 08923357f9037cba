package zy.maker.ui;

import static org.junit.Assert.assertEquals;
import static zy.maker.Screen.GameWareHouseTest.assertOffer;

import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zy.maker.Screen.GameWareHouse;
import zy.maker.data.GameData;
import zy.maker.data.PropsData;

/** The weapon and armour shop, opened from the warehouse. Cards are 388x170 in two columns. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Test
	public void scrolledWeaponIsBoughtAtItsPriceThenEquipped() {
		GameData d = Start.toWarehouse();
		d.setmGlod("100000");
		Start.tap(400, 165);// weapon shop
		Start.drag(338, 395, 338, 95);// the list moves up 300, from the third weapon's Buy and with it
		assertEquals("100000", d.getmGold());// a drag buys nothing
		assertEquals(0, d.getmOwnWeapon()[2]);
		Start.tap(338, 275);// SOCOM16's Buy, below the screen before the scroll
		float[] w = PropsData.getInstance().getWeaponData(4);
		assertEquals(String.valueOf(100000 - (int) w[3]), d.getmGold());
		assertEquals(1, d.getmOwnWeapon()[4]);
		assertEquals((int) w[2], d.getmweaponLoss()[4]);
		assertEquals(20, d.getAmuntiton()[4]);
		Start.tap(338, 275);// now Equip
		assertEquals(4, d.getWeaponID());
		Start.until(() -> GameWareHouse.whichScreen == 0);// equipping closes the shop
	}

	@Test
	public void theListEasesBackToItsEndAndTheLastWeaponCanBeBought() {
		GameData d = Start.toWarehouse();
		d.setmGlod("250000");
		Start.tap(400, 165);
		Start.drag(400, 470, 400, 10);
		Start.drag(400, 470, 400, 10);// 920 up, past the end
		Start.waitMs(500);
		Start.tap(737, 476);// 大炮-屠戮's Buy, once the list is back at its end
		assertEquals(1, d.getmOwnWeapon()[9]);
		assertEquals("0", d.getmGold());
	}

	@Test
	public void theCustomWeaponGoesToItsPackAndShortGoldToThe30YuanOffer() {
		GameData d = Start.toWarehouse();
		d.setmGlod("5000");
		Start.tap(400, 165);
		Start.drag(400, 400, 400, 100);
		Start.tap(737, 455);// 蓝魔's Buy
		assertOffer(GameTitle.LANMO);
		Start.tap(257, 122);// closes it
		Start.until(() -> MainView.v.gTitle.isHide);
		Start.tap(737, 275);// DSR-1's Buy, 70000
		assertOffer(GameTitle.LIBAO_30);
		assertEquals("5000", d.getmGold());
		assertEquals(0, d.getmOwnWeapon()[7] + d.getmOwnWeapon()[5]);
	}

	@Test
	public void armourIsBoughtAtItsPriceWithFullDurabilityThenWorn() {
		GameData d = Start.toWarehouse();
		d.setmGlod("10000");
		Start.tap(400, 295);// armour shop
		Start.tap(737, 215);// the second armour's Buy
		float[] a = PropsData.getInstance().getArmorData(1);
		assertEquals(String.valueOf(10000 - (int) a[2]), d.getmGold());
		assertEquals(1, d.getmOwnArmor()[1]);
		assertEquals((int) a[1], d.getmarmorLoss()[1]);
		Start.tap(737, 215);// Equip
		assertEquals(1, d.getArmorID());
		Start.until(() -> GameWareHouse.whichScreen == 0);
	}
}
