package zy.maker.data;

/**
 * 道具数据
 * 
 * Weapons 0 to 9 and armours 0 to 3, indexed by the IDs GameData stores. Armour ID 100 means none
 * is worn and is never passed here.
 */
public class PropsData {

	private static PropsData pData;

	/**
	 * 武器数据：{伤害, 未使用, 最大耐久(发), 金币价格(也是修理价), 20发弹药价格, 金币加成, 积分加成}
	 * 
	 * A head hit deals five times the damage and a body hit one time. Loader recommends the next
	 * ID as the next better weapon, so the order is 0, 2, 3 ... 9, with 1 the best.
	 */
	private final float[][] weaponData = {
			{ 30, 0, 100, 1000, 100, 0, 0 }, // 0 新手武器
			{ 120, 0, 600, 300000, 1000, 0.2f, 0.2f }, // 1 最牛
			{ 40, 0, 150, 8000, 200, 0.05f, 0 },
			{ 50, 0, 200, 20000, 300, 0, 0.05f }, // 3 商店只显示积分加成
			{ 60, 0, 250, 40000, 400, 0.05f, 0.05f },
			{ 70, 0, 300, 70000, 500, 0.1f, 0.05f },
			{ 80, 0, 350, 100000, 600, 0.1f, 0.05f },
			{ 90, 0, 400, 150000, 700, 0.1f, 0.1f }, // 7 土豪礼包
			{ 100, 0, 450, 200000, 800, 0.1f, 0.1f },
			{ 110, 0, 500, 250000, 900, 0.15f, 0.15f }, // 9 兑换所得
	};
	private final String[] weaponName = { "AWM", "AWM-战神", "WA2000", "M700", "SOCOM16",
			"DSR-1", "柏莱塔-战龙", "蓝魔", "柏莱塔", "大炮-屠戮" };

	// 护甲数据：{减伤比例, 最大耐久(次), 金币价格}
	private final float[][] armorData = {
			{ 0.1f, 50, 2000 },
			{ 0.2f, 100, 5000 },
			{ 0.3f, 150, 8000 },
			{ 0.4f, 200, 10000 },
	};
	private final String[] armorName = { "低级护甲", "中级护甲", "高级护甲", "终极护甲" };

	/**
	 * Created lazily on first call. The tables are fixed, so there is nothing to load.
	 */
	public static PropsData getInstance() {
		if (pData == null) {
			pData = new PropsData();
		}
		return pData;
	}

	public float[] getWeaponData(int id) {
		return weaponData[id];
	}

	public float[] getArmorData(int id) {
		return armorData[id];
	}

	public String getWeaponName(int id) {
		return weaponName[id];
	}

	public String getArrmorName(int id) {
		return armorName[id];
	}
}
