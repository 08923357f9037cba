/*
 * Checks that launching through the launcher activity lands on the cover, and that tapping 400,370
 * after the daily sign-in is closed reaches the warehouse.
 */
package com.beltenex.snipe;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zy.maker.Screen.GameCover;
import zy.maker.Screen.GameWareHouse;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsTheCoverAndStartReachesTheWarehouse() {
		Start.launch();
		assertTrue(MainView.v.mCurrentScreen instanceof GameCover);
		Start.toMenu();// closes the daily sign-in that opens first
		Start.tap(400, 370);
		Start.until(() -> MainView.v.mCurrentScreen instanceof GameWareHouse);
	}
}
