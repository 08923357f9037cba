/*
 * Integer indexes for purchasable items, running 0 to 10: gold amounts, bags, VIP, revive, card
 * flip and a value pack.
 */
package com.beltenex.snipe;

public class PayName {

	public static int TwoGold = 0;
	public static int FiveGold = 1;
	public static int TenGold = 2;
	public static int TwentyGold = 3;
	public static int ThirtyGold = 4;
	public static int LanMoBag = 5;
	// vip
	public static int VIP = 6;
	// 新手礼包
	public static int XinShouBag = 7;
	// 复活
	public static int FuHuo = 8;
	// 翻牌
	public static int FanPai = 9;
	// 超值礼包
	public static int ChaoZhi = 10;

}
