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
		Start.waitMs(1000);
		Start.tap(732, 42);// closes the daily sign-in that opens first
		Start.waitMs(1000);
		Start.tap(400, 370);
		Start.waitMs(2000);
		assertTrue(MainView.v.mCurrentScreen instanceof GameWareHouse);
	}
}
