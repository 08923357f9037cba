/*
 * Holds the player's whole game state in one shared object reached through getInstance(), and
 * moves it to and from the key-value store Main.mSettings and its editor Main.editor. The
 * constructor runs init(), which sets every default and takes a snapshot of the clock into y, m,
 * d, h, mi and s. readData() then replaces those defaults with saved values, but only when the
 * stored "isSave" flag is true, and it uses each array's current length to decide how many indexed
 * keys to read. It also shortens the luckDraw countdown by the wall-clock time since the last
 * save. FromTheTask() clears the daily task counters when the saved day differs from d, and
 * saveData() writes everything back, stamping the current day and time before committing.
 */
package zy.maker.data;

import com.beltenex.snipe.Main;

import java.util.Calendar;

/**
 * 游戏数据
 * 
 */
public class GameData {

	// 部位 。1：身；2：头；3：腿；
	public int choice_part;
	/**
	 * The single shared instance, created on demand by getInstance(); it stays null until the
	 * first call.
	 */
	private static GameData gDate;
	public static final int GamewWareHouseID = 1;
	public static final int WeaponShop = 1;
	public static final int ArmorShop = 2;
	public static final int GameScreemID = 0;
	public static final int GameCover = 2;
	public static final int GameResult = 3;
	/**
	 * Stored in mUseArmorID when no armor is worn; 100 matches none of the indexes 0 to 3 of the
	 * four-entry mOwnArmor array.
	 */
	public static final int NOTWEAR = 100;
	int gameTime; // 游戏时间
	// 当前关卡总的敌人数量
	int enemyNum;
	// 游戏模式 : 0经典模式， 1无限模式 ；2：新手战。
	int mSelectMode;
	// 记录武器状态
	int[] mOwnWeapon;
	// 选中的游戏关卡
	int mSelectgameLevel;
	// 通过的关数
	boolean[] mThroughLevel;
	// 记录是否是第一次进入游戏
	boolean isFirstEnterGame;
	// 箱子里的礼包数
	public int libaoNum;
	// 判断是否是应用内购买操作：1是购买。
	public int payId;
	// 是否是打开的商城对话框
	public boolean isOpenContend;
	public boolean enterContend;

	/**
	 * Clock time of the previous saveData call, as read back by readData. When a key is missing,
	 * each falls back to the current h, mi or s, so that field counts as zero elapsed time.
	 * saveData writes the stored keys but never these fields.
	 */
	public int lastHour;
	public int lastMinute;
	public int lastSeconds;
	/**
	 * Three flags each, saved and loaded index by index under "pointStep_i" and
	 * "alreadyGetCode_i".
	 */
	boolean[] pointStep;
	boolean[] alreadyGetCode;
	public int libaoTime;

	/**
	 * Remaining luckDraw countdown split into hours, minutes and seconds. readData subtracts the
	 * time since the last save, and saveData stores the result unchanged.
	 */
	int luckDrawHour;
	int luckDrawMinute;
	int luckDrawSeconds;

	/**
	 * One loss value per weapon slot, with the same ten slots as mOwnWeapon. marmorLoss has the
	 * four slots of mOwnArmor. Both are persisted per index.
	 */
	int[] mweaponLoss;
	int[] marmorLoss;
	// 输入激活码驱动动画的全局变量
	public boolean isPlayAnimation;

	// 生命值上限
	int hpMax;
	// 当前生命值
	int hp;
	// 当前弹药数量
	int[] mAmmunition;
	int[] mFragment;
	// 当前选择的武器ID
	int mUseWeaponID;
	
	/**
	 * Gold is kept as a decimal string (init gives "3000") and saved under "Glod". readData falls
	 * back to the older int key "mGlod" only when "Glod" is absent.
	 */
	String mGlod;
	int mbloodBag;
	int mIntegral;
	int mUseArmorID;
	int[] mOwnArmor;
	int completeNoun;
	int slaughtrNoun;
	String name;
	public String TheHighzbScore;
	int completeScore;
	int TheHighSlaughterScore;
	boolean isFirstComplete;
	boolean isFirstZhengBa;// 第一次玩正版屠杀
	int startGameNum;
	public int startSLGameNum;
	boolean isVip;
	boolean alreadyReceiveJ;
	boolean alreadyReceiveS;
	boolean isBuyNoviceBag;
	boolean isBuyRichBag;
	boolean isBuyTenBag;
	boolean isBuyThirtyBag;
	public boolean finishInitialize; // 完成所有分析等操作

	/**
	 * Top-five score boards for the two modes, changed only through their setters; readData and
	 * saveData do not touch them.
	 */
	int[] ranklistScore; // 排行榜
	String[] ranklistName;

	int[] slaughtrScore; // 屠杀模式排行榜
	String[] slaughtrName;
	int enterShopID;
	boolean isOutGold;

	/**
	 * Daily task flags indexed by task. FromTheTask replaces both arrays with fresh all-false ones
	 * when a new day starts.
	 */
	boolean isReceiveTask[];
	boolean isFinishTask[];
	boolean todayChongzhi;// 今天是否充值
	int todayChongzhiNum;
	int hitShotNum; // 爆头数量
	int winLevelNum;
	int hitEnemyNum;
	int useMedicalBag;
	int hostagesNum;

	/**
	 * Clock snapshot taken in init; m comes from Calendar.MONTH, so January is 0. saveData
	 * refreshes h, mi and s but not d, m or y, so d stays the day on which this object was built.
	 */
	public int h;
	public int mi;
	public int s;
	public int d;
	public int m;
	public int y;
	/**
	 * Day of month stamped by saveData or FromTheTask. readData and FromTheTask compare it with d
	 * to tell whether a new day has begun.
	 */
	int isToday;
	public boolean todayIsSignIn;
	public int signInTime;
	public int totalMoney;
	public int FreeChouJiang;// 免费抽奖次数
	public boolean isComingFromFH;
	public boolean isFirstTakeOutXinLb;
	public boolean isOutXinLb;
	
	/**
	 * 构造函数
	 */
	public GameData() {
		init();
	}

	/**
	 * 初始化数据
	 */
	public void init() {
		System.out.println("gameData初始化");
		// 初始化
		hp = 1000;
		hpMax = 1000;
		mAmmunition = new int[] {
				20,// 手枪
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0, };
		gameTime = 300;
		enemyNum = 10;
		mSelectMode = 0;
		mbloodBag = 0;
		mUseWeaponID = 0;
		mUseArmorID = NOTWEAR;// 死数据，当没有穿盔甲的时候，；
		mSelectgameLevel = 1;
		mOwnWeapon = new int[] {
				1,// 手枪 经典模式开始的时候，手枪默认为1；
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0,
				0, };
		mOwnArmor = new int[] { 0, 0, 0, 0 };
		isToday = 0;
		zbScore = "0";
		finishInitialize = false;

		httpResIsConnect = false;
		isVip = false;
		info = null;

		isSave = false;
		isFirstEnterGame = true;
		npcWeaponName = "蓝魔";
		libaoNum = 0;
		isOpenContend = false;
		isPlayAnimation = false;
		// 初始部位
		choice_part = 1;
		isFirstTakeOutXinLb = false;
		isOutXinLb = false;
		payId = 0;
		signInTime = 0;
		todayIsSignIn = false;
		totalMoney = 0;
		FreeChouJiang = 1;
		isComingFromFH = false;
		isFirstZhengBa = true;

		activationCode0 = ActivationCode.getActivationCode0();
		activationCode1 = ActivationCode.getActivationCode1();
		activationCode2 = ActivationCode.getActivationCode2();
		isBuyRichBag = false;//土豪礼包
		// The novice pack flag starts true, unlike the other three pack flags.
		isBuyNoviceBag = true;//新手礼包
		isBuyTenBag = false;//十大礼包
		isBuyThirtyBag = false;//立减礼包
		pointStep = new boolean[] { false, false, false };
		alreadyGetCode = new boolean[] { false, false, false };
		libaoTime = 0;
		luckDrawHour = 0;
		luckDrawMinute = 0;
		luckDrawSeconds = 0;
		// Slot 0, the pistol that mOwnWeapon marks as owned from the start, begins at 100; every
		// other slot begins at 0.
		mweaponLoss = new int[] { 100, 0, 0, 0, 0, 0, 0, 0, 0, 0, };
		marmorLoss = new int[] { 0, 0, 0, 0 };
		gravitySensor = false;
		isSoundOpen = true;
		completeNoun = 0;
		slaughtrNoun = 0;

		mIntegral = 0;
		mGlod = "3000";
		name = "";
		TheHighzbScore = "0";
		completeScore = 0;
		startGameNum = 0;
		startSLGameNum = 0;
		alreadyReceiveJ = false;
		alreadyReceiveS = false;
		isFirstComplete = true;
		isFinishTask = new boolean[] { false, false, false, false, false,
				false, false, false, false, false, };
		isReceiveTask = new boolean[] { false, false, false, false, false,
				false, false, false, false, false, };
		// Fifty-four level flags, so the keys saved and loaded run from mThroughLevel_0 to
		// mThroughLevel_53.
		mThroughLevel = new boolean[54];
		for (int i = 0; i < mThroughLevel.length; i++) {
			mThroughLevel[i] = false; // 刚注册进来，全部没有通过关卡
		}
		enterShopID = 0;

		isOutGold = false;
		ranklistScore = new int[] { 0, 0, 0, 0, 0 };
		ranklistName = new String[] { "", "", "", "", "", "", };

		slaughtrScore = new int[] { 0, 0, 0, 0, 0 };
		slaughtrName = new String[] { "", "", "", "", "", "", };

		// These eight-entry arrays are the ones init leaves in place. The task keys saved and
		// loaded are therefore isFinishTask_0 to _7 and isReceiveTask_0 to _7.
		isFinishTask = new boolean[] { false, false, false, false, false,
				false, false, false, };
		isReceiveTask = new boolean[] { false, false, false, false, false,
				false, false, false, };
		todayChongzhi = false;
		todayChongzhiNum = 0;
		hitShotNum = 0;
		winLevelNum = 0;
		hitEnemyNum = 0;
		useMedicalBag = 0;
		hostagesNum = 0;
		lastHour = 0;
		lastMinute = 0;
		lastSeconds = 0;
		// 初始化当前经过的年月日 时分秒啊什么的
		Calendar c = Calendar.getInstance();
		y = c.get(Calendar.YEAR);
		m = c.get(Calendar.MONTH);
		d = c.get(Calendar.DAY_OF_MONTH);
		h = c.get(Calendar.HOUR_OF_DAY);
		mi = c.get(Calendar.MINUTE);
		s = c.get(Calendar.SECOND);

		System.out.println("现在时刻是" + y + "年" + m + "月" + d + "日" + h
				+ "时" + mi + "分" + s + "秒");

	}

	/**
	 * When the stored day isToday differs from d, clears both task arrays, the recharge and combat
	 * counters, the sign-in flag and both receive flags, then sets isToday to d so later calls do
	 * nothing. Example: saved isToday 14 and d 15 trigger the reset, and isToday becomes 15. Call
	 * it after readData has loaded isToday and before saveData, because saveData overwrites
	 * isToday with d and that day's reset would then never happen.
	 */
	public void FromTheTask() {
		if (isToday != d) {
			System.out.println("today " + isToday + "  d " + d);
			isFinishTask = new boolean[] { false, false, false, false, false,
					false, false, false, };
			isReceiveTask = new boolean[] { false, false, false, false, false,
					false, false, false, };
			todayChongzhi = false;
			todayChongzhiNum = 0;
			hitShotNum = 0;
			winLevelNum = 0;
			hitEnemyNum = 0;
			useMedicalBag = 0;
			hostagesNum = 0;
			todayIsSignIn = false;
			alreadyReceiveJ = false;
			alreadyReceiveS = false;

			isToday = this.d;
			System.out.println("新的一天");
		}
	}

	/**
	 * Returns the live array, so writing into it changes what saveData stores.
	 */
	public boolean[] getPointStep() {
		return pointStep;
	}

	public void setPointStep(boolean[] pointStep) {
		this.pointStep = pointStep;
	}

	/**
	 * 返回漏斗武器损耗
	 * 
	 * @return
	 */
	public int[] getmweaponLoss() {
		return this.mweaponLoss;
	}

	/**
	 * 设置漏斗武器损耗
	 */
	public void setmweaponLoss(int[] weaponLoss) {
		// Keeps the caller's array itself. Its length then decides how many mweaponLoss_i keys
		// saveData writes and readData reads.
		mweaponLoss = weaponLoss;
	}

	/**
	 * 返回漏斗盔甲损耗
	 * 
	 * @return
	 */
	public int[] getmarmorLoss() {
		return this.marmorLoss;
	}

	/**
	 * 设置漏斗盔甲损耗
	 */
	public void setmarmorLoss(int[] armorLoss) {
		marmorLoss = armorLoss;
	}

	public String[] activationCode0;
	public String[] activationCode1;
	public String[] activationCode2;

	/**
	 * 获取当前漏斗选项：今天是否是第一次进入该游戏
	 * 
	 * @return
	 */
	public boolean getIsFirstEnterGame() {
		return isFirstEnterGame;
	}

	public boolean httpResIsConnect;
	public String zbScore;
	public String[] info;

	public boolean getIsVip() {
		return isVip;
	}

	public void setIsVip(boolean isVip) {
		this.isVip = isVip;
	}

	/**
	 * 设置第一次进入游戏
	 * 
	 * @param s
	 *            ：true是第一次，false已经有过了
	 */
	public void setIsFirstEnterGame(boolean s) {
		isFirstEnterGame = s;
	}

	boolean isSave;

	public boolean getIsSave() {
		return isSave;
	}

	public void setIsSave(boolean isSave) {
		this.isSave = isSave;
	}

	// 当前选择的NPC武器
	public String npcWeaponName;// 当前选择的npc角色

	public boolean getIsOutGold() {
		return isOutGold;
	}

	public void setIsOutGold(boolean is) {
		isOutGold = is;
	}

	public boolean getIsFirstZhengBa() {
		return isFirstZhengBa;
	}

	public void setIsFirstZhengBa(boolean is) {
		isFirstZhengBa = is;
	}

	// true 打开音效,false关闭音效
	boolean isSoundOpen;

	/**
	 * 返回当前的音效开关状态；
	 * 
	 * @return
	 */
	public boolean getIsSoundOpen() {
		return isSoundOpen;
	}

	/**
	 * 设置音效开关
	 * 
	 * @param soundOpen
	 *            :true代表打开 ; false 代表关闭
	 */
	public void setIsSoundOpen(boolean soundOpen) {
		isSoundOpen = soundOpen;
	}

	/**
	 * 获取当前游戏的模式：0经典模式，1无限模式
	 * 
	 * @return
	 */
	public int getMode() {
		return mSelectMode;
	}

	/**
	 * 返回关数
	 * 
	 * @return
	 */
	public int getmSelectgameLevel() {
		return mSelectgameLevel;
	}

	// 自动还是手动的控制模式
	boolean gravitySensor;

	public boolean getGravitySensor() {
		return gravitySensor;
	}

	/**
	 * 设置返回自动还是手动的控制模式
	 * 
	 * @param s
	 *            ：true：代表是自动，false：代表是手动
	 */
	public void setGravitySensor(boolean s) {
		gravitySensor = s;

	}

	/**
	 * 设置当前玩家所在关数
	 * 
	 * @param s
	 *            ：当前的游戏关数
	 */
	public void setmSelectgameLevel(int s) {
		mSelectgameLevel = s;
	}

	/**
	 * 设置当前游戏的模式：当前游戏的模式 : 0 表示经典模式 ; 1表示无限模式
	 * 
	 * @param mode
	 *            : 游戏的模式
	 */
	public void setmSelectMode(int mode) {
		mSelectMode = mode;
	}

	/**
	 * 返回玩家拥有的枪的状态
	 * 
	 * @return 每一个数表示一把枪的状态， 0表示不能选；1表示可以选，且未选；2表示可以选择且选中
	 */
	public int[] getmOwnWeapon() {
		return mOwnWeapon;
	}

	/**
	 * 设置玩家拥有枪的状态；每个下标代表一把枪，0代表没有，1代表有
	 * 
	 * @param weapon
	 */
	public void setmOwnWeapon(int[] weapon) {
		// Keeps the given array by reference. readData and saveData loop over its length, so an
		// array whose length differs from ten changes which mOwnWeapon_i keys are loaded and
		// stored.
		mOwnWeapon = weapon;
	}

	/**
	 * 返回自己拥有的弹药数
	 * 
	 * @return
	 */
	public int[] getAmuntiton() {
		return mAmmunition;
	}

	/**
	 * 设置自己拥有的弹药数
	 * 
	 * @param ammustion
	 */
	public void setAmunition(int[] ammustion) {
		// Same rule as the weapon arrays: the array is kept as given, and its length drives the
		// mAmmunition_i keys.
		mAmmunition = ammustion;
	}

	/**
	 * 返回自己拥有的盔甲状态
	 * 
	 * @return 数组中每一个数表示每一个盔甲的状态 0表示未购买；1表示可以选，且未选；2表示可以选择且选中
	 */
	public int[] getmOwnArmor() {
		return mOwnArmor;
	}

	/**
	 * 设置自己拥有的盔甲状态
	 * 
	 * @param armor
	 *            0表示未购买；1表示可以选，且未选；2表示可以选择且选中
	 */
	public void setmOwnArmor(int[] armor) {
		mOwnArmor = armor;
	}

	/**
	 * 根据id 获取当前选中的武器
	 * 
	 * @return
	 */
	public int getWeaponID() {
		return mUseWeaponID;
	}

	/**
	 * 根据id 设置当前选中的武器
	 * 
	 * @param id
	 */
	public void setWeaponID(int id) {
		mUseWeaponID = id;
	}

	/**
	 * 返回当前玩家通关的关卡
	 * 
	 * @return
	 */
	public boolean[] getmThroughLevel() {
		return mThroughLevel;
	}

	/**
	 * 设置当前玩家通关的关卡
	 * 
	 * @param throughLevel
	 */
	public void setmThroughLevel(boolean[] throughLevel) {
		// The stored array's length decides how many mThroughLevel_i keys are saved and loaded.
		mThroughLevel = throughLevel;
	}

	/**
	 * 返回敌人数量
	 * 
	 * @return 敌人数量
	 */
	public int getEnemyNum() {
		return enemyNum;
	}

	/**
	 * 设置入口敌人数量
	 * 
	 * @param enemy
	 *            ：设置敌人数量
	 */
	public void setEnemyNum(int enemy) {
		enemyNum = enemy;
	}

	/**
	 * 返回当前生命值
	 * 
	 * @return
	 */
	public int getHp() {
		return hp;
	}

	/**
	 * 设置当前生命值
	 * 
	 * @param hp
	 */
	public void setHp(int hp) {
		this.hp = hp;
	}

	/**
	 * 返回当前玩家拥有血包数量
	 * 
	 * @return
	 */
	public int getmBloodBag() {
		return mbloodBag;
	}

	/**
	 * 设置玩家拥有血包数量
	 * 
	 * @param bloodBag
	 */
	public void setmBloodBag(int bloodBag) {
		mbloodBag = bloodBag;
	}

	/**
	 * 返回当前积分
	 * 
	 * @return
	 */
	public int getmIntegral() {
		return mIntegral;
	}

	/**
	 * 设置当前积分
	 * 
	 * @param integral
	 */
	public void setmIntegral(int integral) {
		mIntegral = integral;
	}

	/**
	 * 得到当前金钱数
	 * 
	 * @return
	 */
	public String getmGold() {
		return mGlod;
	}

	/**
	 * 设置当前金钱数
	 * 
	 * @param gold
	 */
	public void setmGlod(String gold) {
		// Kept exactly as given and saved as a string under "Glod", with no numeric check.
		mGlod = gold;
	}

	/**
	 * 得到当前选中的防具ID
	 */
	public int getArmorID() {
		return mUseArmorID;
	}

	/**
	 * 设置当前选中的防具的ID
	 * @param armorID
	 */
	public void setArmorID(int armorID) {
		// Pass NOTWEAR to mark that no armor is worn.
		mUseArmorID = armorID;
	}

	public int getCompleteNoun() {
		return completeNoun;
	}

	public void setCompleteNoun(int num) {
		completeNoun = num;
	}

	public int getSlaughtrNoun() {
		return slaughtrNoun;
	}

	public void setSlaughtrNoun(int num) {
		slaughtrNoun = num;
	}

	public int getStartGameNum() {
		return startGameNum;
	}

	public void setStartGameNum(int num) {
		startGameNum = num;
	}

	public boolean getIsBuyRichBag() {
		return isBuyRichBag;
	}

	public void setIsBuyRichBag(boolean isBuy) {
		isBuyRichBag = isBuy;
	}

	public boolean getIsBuyNoviceBag() {
		return isBuyNoviceBag;
	}

	public void setIsBuyNoviceBag(boolean isBuy) {
		isBuyNoviceBag = isBuy;
	}

	public boolean getIsBuyTenBag() {
		return isBuyTenBag;
	}

	public void setIsBuyTenBag(boolean isBuy) {
		isBuyTenBag = isBuy;
	}

	public boolean getIsBuyThirtyBag() {
		return isBuyThirtyBag;
	}

	public void setIsBuyThirtyBag(boolean isBuy) {
		isBuyThirtyBag = isBuy;
	}

	public String getmName() {
		return name;
	}

	public void setmName(String NAME) {
		name = NAME;
	}

	public boolean getIsFirstComplete() {
		return isFirstComplete;
	}

	public void setIsFirstComplete(boolean isFirst) {
		isFirstComplete = isFirst;
	}

	public boolean[] getAlreadyGetCode() {
		return alreadyGetCode;
	}

	public void setAlreadyGetCode(boolean[] code) {
		alreadyGetCode = code;
	}

	public boolean getAlreadyReceiveJ() {
		return alreadyReceiveJ;
	}

	public void setAlreadyReceiveJ(boolean already) {
		alreadyReceiveJ = already;
	}

	public boolean getAlreadyReceiveS() {
		return alreadyReceiveS;
	}

	public void setAlreadyReceiveS(boolean already) {
		alreadyReceiveS = already;
	}

	public int getIsToday() {
		return isToday;
	}

	public void setIsToday(int today) {
		isToday = today;
	}

	public int getCompleteScore() {
		return completeScore;
	}

	public void setCompleteScore(int score) {
		completeScore = score;
	}

	public int getTheHighSlaughterScore() {
		return TheHighSlaughterScore;
	}

	public void setTheHighSlaughterScore(int score) {
		TheHighSlaughterScore = score;
	}

	public int getShopID() {
		return enterShopID;
	}

	public void setShopID(int id) {
		enterShopID = id;
	}

	public int[] getRanklistScore() {
		return ranklistScore;
	}

	public void setRanklistScore(int[] score) {
		ranklistScore = score;
	}

	public String[] getRanklistName() {
		return ranklistName;
	}

	public void setRanklistName(String[] Name) {
		ranklistName = Name;
	}

	public int[] getSlaughtrScore() {
		return slaughtrScore;
	}

	public void setSlaughtrScore(int[] score) {
		slaughtrScore = score;
	}

	public String[] getSlaughtrName() {
		return slaughtrName;
	}

	public void setSlaughtrName(String[] Name) {
		slaughtrName = Name;
	}

	public boolean[] getReceiveTask() {
		return isReceiveTask;
	}

	public void setReceiveTask(boolean[] isReceive) {
		isReceiveTask = isReceive;
	}

	public boolean[] getFinishTask() {
		return isFinishTask;
	}

	public void setFinishTask(boolean[] isFinish) {
		isFinishTask = isFinish;
	}

	public boolean getTodayChongzhi() {
		return todayChongzhi;
	}

	public void setTodayChongzhi(boolean isChongzhi) {
		todayChongzhi = isChongzhi;
	}

	public int getTodayChongzhiNum() {
		return todayChongzhiNum;
	}

	public void setTodayChongzhiNum(int num) {
		todayChongzhiNum = num;
	}

	public int getHitShotNum() {
		return hitShotNum;
	}

	public void setHitShotNum(int num) {
		hitShotNum = num;
	}

	public int getWinLevelNum() {
		return winLevelNum;
	}

	public void setWinLevelNum(int num) {
		winLevelNum = num;
	}

	public int getHitEnemyNum() {
		return hitEnemyNum;
	}

	public void setHitEnemyNum(int num) {
		hitEnemyNum = num;
	}

	public int getUseMedicalBag() {
		return useMedicalBag;
	}

	public void setUseMedicalBag(int num) {
		useMedicalBag = num;
	}

	public int getHostagesNum() {
		return hostagesNum;
	}

	public void setHostagesNum(int num) {
		hostagesNum = num;
	}

	public int getGameTime() {
		return gameTime;
	}

	public void setGameTime(int gameTime) {
		this.gameTime = gameTime;
	}

	/**
	 * Builds the instance with init() defaults on the first call and returns that same object
	 * afterwards; it does not load saved data by itself.
	 */
	public static GameData getInstance() {
		if (gDate == null) {
			gDate = new GameData();
		}
		return gDate;
	}

	public int getLuckDrawHour() {
		return luckDrawHour;
	}

	public void setLuckDrawHour(int LuckDrawHour) {
		this.luckDrawHour = LuckDrawHour;
	}

	public int getLuckDrawMinute() {
		return luckDrawMinute;
	}

	public void setLuckDrawMinute(int LuckDrawMinute) {
		this.luckDrawMinute = LuckDrawMinute;
	}

	public int getLuckDrawSeconds() {
		return luckDrawSeconds;
	}

	public void setLuckDrawSeconds(int LuckDrawSeconds) {
		this.luckDrawSeconds = LuckDrawSeconds;
	}

	/**
	 * Loads the saved state only when "isSave" was stored as true; otherwise every field keeps its
	 * init() value. Each key falls back to the field's current value, so this must run after
	 * init() and overrides only the keys that exist.
	 */
	public void readData() {
		isSave = Main.mSettings.getBoolean("isSave", false);

		if (isSave == false) {
			System.out.println("游戏没有存档");

		} else {
			System.out.println("读取存档");

			isFirstEnterGame = Main.mSettings.getBoolean("isFirstEnterGame",
					isFirstEnterGame);
			// Each loop keeps the length init gave the array and reads key name_i, falling back to
			// the value already in slot i. The arrays are filled in place, so references held
			// elsewhere see the loaded values.
			for (int i = 0; i < mOwnWeapon.length; i++) {
				mOwnWeapon[i] = Main.mSettings.getInt("mOwnWeapon_" + i,
						mOwnWeapon[i]);
			}
			for (int i = 0; i < mOwnArmor.length; i++) {
				mOwnArmor[i] = Main.mSettings.getInt("mOwnArmor_" + i,
						mOwnArmor[i]);

			}
			for (int i = 0; i < mweaponLoss.length; i++) {
				mweaponLoss[i] = Main.mSettings.getInt("mweaponLoss_" + i,
						mweaponLoss[i]);

			}
			for (int i = 0; i < marmorLoss.length; i++) {
				marmorLoss[i] = Main.mSettings.getInt("marmorLoss_" + i,
						marmorLoss[i]);

			}
			for (int i = 0; i < mAmmunition.length; i++) {
				mAmmunition[i] = Main.mSettings.getInt("mAmmunition_" + i,
						mAmmunition[i]);

			}
			for (int i = 0; i < mThroughLevel.length; i++) {
				mThroughLevel[i] = Main.mSettings.getBoolean("mThroughLevel_"
						+ i, mThroughLevel[i]);
			}

			// isToday has to be loaded before the countdown check below, which compares it with d.
			isToday = Main.mSettings.getInt("isToday", isToday);
			name = Main.mSettings.getString("name", name);
			TheHighzbScore = Main.mSettings.getString("TheHighzbScore",
					TheHighzbScore);
			completeScore = Main.mSettings.getInt("completeScore",
					completeScore);
			TheHighSlaughterScore = Main.mSettings.getInt(
					"TheHighSlaughterScore", TheHighSlaughterScore);
			isFirstComplete = Main.mSettings.getBoolean("isFirstComplete",
					isFirstComplete);
			isFirstZhengBa = Main.mSettings.getBoolean("isFirstZhengBa",
					isFirstZhengBa);
			isVip = Main.mSettings.getBoolean("isVip", isVip);
			isFirstTakeOutXinLb = Main.mSettings.getBoolean(
					"isFirstTakeOutXinLb", isFirstTakeOutXinLb);
			isBuyNoviceBag = Main.mSettings.getBoolean("isBuyNoviceBag",
					isBuyNoviceBag);
			isBuyRichBag = Main.mSettings.getBoolean("isBuyRichBag",
					isBuyRichBag);
			isBuyTenBag = Main.mSettings.getBoolean("isBuyTenBag", isBuyTenBag);
			isBuyThirtyBag = Main.mSettings.getBoolean("isBuyThirtyBag",
					isBuyThirtyBag);
			finishInitialize = Main.mSettings.getBoolean("finishInitialize",
					finishInitialize);
			todayIsSignIn = Main.mSettings.getBoolean("todayIsSignIn",
					todayIsSignIn);
			signInTime = Main.mSettings.getInt("signInTime", signInTime);

			for (int i = 0; i < alreadyGetCode.length; i++) {
				alreadyGetCode[i] = Main.mSettings.getBoolean("alreadyGetCode_"
						+ i, alreadyGetCode[i]);
			}
			alreadyReceiveJ = Main.mSettings.getBoolean("alreadyReceiveJ",
					alreadyReceiveJ);
			alreadyReceiveS = Main.mSettings.getBoolean("alreadyReceiveS",
					alreadyReceiveS);
			// 旧存档的钱数以int保存在"mGlod"中
			if (!Main.mSettings.contains("Glod")) {
				// An older save held gold as an int under "mGlod"; it is turned into its decimal
				// string. If neither key exists, mGlod keeps the value from init.
				if (Main.mSettings.contains("mGlod")) {
					mGlod = String.valueOf(Main.mSettings.getInt("mGlod", 0));
					System.out.println("读取原来的钱数");
				}
			} else {
				// Current saves always write "Glod", so once saveData has run, this branch is the
				// one taken.
				mGlod = Main.mSettings.getString("Glod", mGlod);
				System.out.println("正常读钱数");
			}

			mbloodBag = Main.mSettings.getInt("mbloodBag", mbloodBag);
			mIntegral = Main.mSettings.getInt("mIntegral", mIntegral);
			mUseWeaponID = Main.mSettings.getInt("mUseWeaponID", mUseWeaponID);
			mUseArmorID = Main.mSettings.getInt("mUseArmorID", mUseArmorID);
			startGameNum = Main.mSettings.getInt("startGameNum", startGameNum);
			startSLGameNum = Main.mSettings.getInt("startSLGameNum",
					startSLGameNum);
			FreeChouJiang = Main.mSettings.getInt("FreeChouJiang", FreeChouJiang);

			// The fallback is the current clock, so a missing key subtracts nothing for that unit.
			lastHour = Main.mSettings.getInt("lastHour", h);
			lastMinute = Main.mSettings.getInt("lastMinute", mi);
			lastSeconds = Main.mSettings.getInt("lastSeconds", s);

			luckDrawHour = Main.mSettings.getInt("luckDrawHour", luckDrawHour);
			luckDrawMinute = Main.mSettings.getInt("luckDrawMinute",
					luckDrawMinute);
			luckDrawSeconds = Main.mSettings.getInt("luckDrawSeconds",
					luckDrawSeconds);

			// 按上次存档到现在经过的时间扣减抽奖倒计时
			if (GameData.getInstance().getIsToday() != GameData.getInstance().d) {
				luckDrawHour = 0;
				luckDrawMinute = 0;
				luckDrawSeconds = 0;
			} else {
				if (GameData.getInstance().h - GameData.getInstance().lastHour >= 24) {
					luckDrawHour = 0;
					luckDrawMinute = 0;
					luckDrawSeconds = 0;
				} else {

					// Whole hours since the last save come off the hour field. Example: lastHour
					// 10, h 13, luckDrawHour 5 gives 2. When the minute hand wrapped, the last of
					// those hours is not whole and the wrapped branch below takes its minutes, so
					// 10:55 to 11:05 takes no hour here. If it goes below zero, the whole
					// countdown is cleared.
					if (GameData.getInstance().h
							- GameData.getInstance().lastHour > 0) {
						System.out.println("hhhhhhhhhhhhhhhhhhhh");
						luckDrawHour -= GameData.getInstance().h
								- GameData.getInstance().lastHour
								- (GameData.getInstance().mi < GameData.getInstance().lastMinute ? 1 : 0);

						if (luckDrawHour < 0) {
							luckDrawHour = 0;
							luckDrawMinute = 0;
							luckDrawSeconds = 0;
						}
					}

					// Same hour, later minute: subtract the difference and borrow an hour if
					// needed. Example: lastMinute 20, mi 45, luckDrawMinute 10 gives 10 - 25 =
					// -15, then 45 with one hour taken. If the borrow leaves the hour below zero,
					// the countdown is zeroed. As with hours, a wrapped second hand leaves the last
					// minute to the seconds below.
					if (GameData.getInstance().mi
							- GameData.getInstance().lastMinute > 0) {
						luckDrawMinute -= GameData.getInstance().mi
								- GameData.getInstance().lastMinute
								- (GameData.getInstance().s < GameData.getInstance().lastSeconds ? 1 : 0);
						if (luckDrawMinute < 0) {
							luckDrawMinute += 60;

							luckDrawHour--;
							if (luckDrawHour < 0) {
								luckDrawHour = 0;
								luckDrawMinute = 0;
								luckDrawSeconds = 0;
							}
						}
					}
					// The minute hand wrapped, so 60 is added. Example: lastMinute 55, mi 5, s 30
					// and lastSeconds 10 give 5 + 60 - 55 - 0 = 10 minutes. A countdown of 0 h 3
					// min becomes -7, then 53 after borrowing an hour, and the negative hour
					// clears everything to zero.
					if (GameData.getInstance().mi
							- GameData.getInstance().lastMinute < 0) {
						luckDrawMinute -= GameData.getInstance().mi + 60
								- GameData.getInstance().lastMinute
								- (GameData.getInstance().s < GameData.getInstance().lastSeconds ? 1 : 0);
						if (luckDrawMinute < 0) {
							luckDrawMinute += 60;

							luckDrawHour--;
							if (luckDrawHour < 0) {
								luckDrawHour = 0;
								luckDrawMinute = 0;
								luckDrawSeconds = 0;
							}
						}
					}

					// Later second, same minute. Example: luckDrawSeconds 5, lastSeconds 10 and s
					// 40 give 5 - 30 = -25, which becomes 35 and borrows a minute. A minute
					// already at 0 wraps to 59 and borrows an hour, and a negative hour zeroes all
					// three.
					if (GameData.getInstance().s
							- GameData.getInstance().lastSeconds > 0) {
						luckDrawSeconds -= GameData.getInstance().s
								- GameData.getInstance().lastSeconds;
						if (luckDrawSeconds < 0) {
							luckDrawSeconds += 60;

							luckDrawMinute--;
							if (luckDrawMinute < 0) {
								luckDrawMinute = 59;
								luckDrawHour--;
								if (luckDrawHour < 0) {
									luckDrawHour = 0;
									luckDrawMinute = 0;
									luckDrawSeconds = 0;
								}
							}
						}
					}
					// The second hand wrapped. Example: lastSeconds 50 and s 10 take off 10 + 60 -
					// 50 = 20 seconds, with the same borrowing as above.
					if (GameData.getInstance().s
							- GameData.getInstance().lastSeconds < 0) {
						luckDrawSeconds -= GameData.getInstance().s + 60
								- GameData.getInstance().lastSeconds;
						if (luckDrawSeconds < 0) {
							luckDrawSeconds += 60;

							luckDrawMinute--;
							if (luckDrawMinute < 0) {
								luckDrawMinute = 59;
								luckDrawHour--;
								if (luckDrawHour < 0) {
									luckDrawHour = 0;
									luckDrawMinute = 0;
									luckDrawSeconds = 0;
								}
							}
						}
					}

				}

			}

			for (int i = 0; i < isFinishTask.length; i++) {
				// Task flags and counters come back as last saved, even if the day has changed;
				// clearing them is FromTheTask's job.
				isFinishTask[i] = isFinishTask[i] = Main.mSettings.getBoolean(
						"isFinishTask_" + i, isFinishTask[i]);
			}
			for (int i = 0; i < isReceiveTask.length; i++) {
				isReceiveTask[i] = Main.mSettings.getBoolean("isReceiveTask_"
						+ i, isReceiveTask[i]);
			}
			todayChongzhi = Main.mSettings.getBoolean("todayChongzhi",
					todayChongzhi);
			todayChongzhiNum = Main.mSettings.getInt("todayChongzhiNum",
					todayChongzhiNum);
			hitShotNum = Main.mSettings.getInt("hitShotNum", hitShotNum);
			winLevelNum = Main.mSettings.getInt("winLevelNum", winLevelNum);
			hitEnemyNum = Main.mSettings.getInt("hitEnemyNum", hitEnemyNum);
			useMedicalBag = Main.mSettings.getInt("useMedicalBag", useMedicalBag);
			hostagesNum = Main.mSettings.getInt("hostagesNum", hostagesNum);
			for (int i = 0; i < pointStep.length; i++) {
				pointStep[i] = Main.mSettings.getBoolean("pointStep_" + i,
						pointStep[i]);
			}

			System.out.println("读取存档完毕");
			System.out.println("玩家姓名：      " + name);
		}

	}

	/**
	 * Writes the same keys readData reads, in the same per-index form, and commits them through
	 * Main.editor. Gold always goes under "Glod" as a string, so an older save moves off the
	 * "mGlod" key after its next load and save.
	 */
	public void saveData() {

		Main.editor.putBoolean("isFirstEnterGame", isFirstEnterGame);

		for (int i = 0; i < mOwnWeapon.length; i++) {
			Main.editor.putInt("mOwnWeapon_" + i, mOwnWeapon[i]);
		}
		for (int i = 0; i < mOwnArmor.length; i++) {
			Main.editor.putInt("mOwnArmor_" + i, mOwnArmor[i]);
		}
		for (int i = 0; i < mweaponLoss.length; i++) {
			Main.editor.putInt("mweaponLoss_" + i, mweaponLoss[i]);
		}
		for (int i = 0; i < marmorLoss.length; i++) {
			Main.editor.putInt("marmorLoss_" + i, marmorLoss[i]);
		}
		for (int i = 0; i < mAmmunition.length; i++) {
			Main.editor.putInt("mAmmunition_" + i, mAmmunition[i]);
		}
		for (int i = 0; i < mThroughLevel.length; i++) {
			Main.editor.putBoolean("mThroughLevel_" + i, mThroughLevel[i]);

		}
		Main.editor.putString("name", name);
		Main.editor.putString("TheHighzbScore", TheHighzbScore);
		// Stamps today's day. The next readData then treats the countdown as same-day, and
		// FromTheTask on this object sees nothing to reset.
		isToday = d;
		Main.editor.putInt("isToday", isToday);

		Main.editor.putInt("completeScore", completeScore);
		Main.editor.putInt("TheHighSlaughterScore", TheHighSlaughterScore);
		Main.editor.putBoolean("isFirstComplete", isFirstComplete);
		Main.editor.putBoolean("isFirstZhengBa", isFirstZhengBa);
		Main.editor.putBoolean("isVip", isVip);
		Main.editor.putBoolean("isBuyNoviceBag", isBuyNoviceBag);
		Main.editor.putBoolean("isBuyRichBag", isBuyRichBag);
		Main.editor.putBoolean("isBuyTenBag", isBuyTenBag);
		Main.editor.putBoolean("isBuyThirtyBag", isBuyThirtyBag);
		Main.editor.putBoolean("todayIsSignIn", todayIsSignIn);
		Main.editor.putInt("signInTime", signInTime);
		for (int i = 0; i < alreadyGetCode.length; i++) {
			Main.editor.putBoolean("alreadyGetCode_" + i, alreadyGetCode[i]);

		}
		Main.editor.putBoolean("isFirstTakeOutXinLb", isFirstTakeOutXinLb);
		Main.editor.putBoolean("alreadyReceiveJ", alreadyReceiveJ);
		Main.editor.putBoolean("alreadyReceiveS", alreadyReceiveS);
		Main.editor.putBoolean("finishInitialize", finishInitialize);

		Main.editor.putString("Glod", mGlod);

		Main.editor.putInt("mbloodBag", mbloodBag);
		Main.editor.putInt("mIntegral", mIntegral);
		Main.editor.putInt("mUseWeaponID", mUseWeaponID);
		Main.editor.putInt("mUseArmorID", mUseArmorID);
		Main.editor.putInt("startGameNum", startGameNum);
		Main.editor.putInt("startSLGameNum", startSLGameNum);
		Main.editor.putInt("FreeChouJiang", FreeChouJiang);
		// Refreshes h, mi and s to now; they become the lastHour, lastMinute and lastSeconds that
		// the next readData subtracts from.
		Calendar c = Calendar.getInstance();
		// 分时秒
		h = c.get(Calendar.HOUR_OF_DAY);
		mi = c.get(Calendar.MINUTE);
		s = c.get(Calendar.SECOND);

		Main.editor.putInt("lastHour", h);
		Main.editor.putInt("lastMinute", mi);
		Main.editor.putInt("lastSeconds", s);

		Main.editor.putInt("luckDrawHour", luckDrawHour);
		Main.editor.putInt("luckDrawMinute", luckDrawMinute);
		Main.editor.putInt("luckDrawSeconds", luckDrawSeconds);
		for (int i = 0; i < isFinishTask.length; i++) {
			Main.editor.putBoolean("isFinishTask_" + i, isFinishTask[i]);

		}
		for (int i = 0; i < isReceiveTask.length; i++) {
			Main.editor.putBoolean("isReceiveTask_" + i, isReceiveTask[i]);

		}
		Main.editor.putBoolean("todayChongzhi", todayChongzhi);
		Main.editor.putInt("todayChongzhiNum", todayChongzhiNum);
		Main.editor.putInt("hitShotNum", hitShotNum);
		Main.editor.putInt("winLevelNum", winLevelNum);
		Main.editor.putInt("hitEnemyNum", hitEnemyNum);
		Main.editor.putInt("useMedicalBag", useMedicalBag);
		Main.editor.putInt("hostagesNum", hostagesNum);

		for (int i = 0; i < pointStep.length; i++) {
			Main.editor.putBoolean("pointStep_" + i, pointStep[i]);
		}

		// Once this flag is stored as true, the next readData loads the saved values instead of
		// keeping the init defaults.
		isSave = true;
		Main.editor.putBoolean("isSave", isSave);

		// Nothing written above reaches Main.mSettings until this commit.
		Main.editor.commit();
		System.out.println("存储数据");
	}

}
