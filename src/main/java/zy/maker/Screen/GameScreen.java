/*
 * Runs one round of the sniper game. The constructor and initialize set the per-mode rules and
 * load the map and UI bitmaps. On the first update after the title overlay hides, java.util.Timer
 * tasks start that count down the clock, spawn enemies, drive the competitive opponent and drain
 * the slaughter score. Touches and accelerometer events pass through a stack of flags (tutorial
 * step, repair prompt, game over, pause) to PlayerControl, GameScreenUI, GameResult or GamePause,
 * and a tap on the field starts a scope zoom animated by a 10 ms timer. paint draws the map
 * full-screen, at three times scale centred on world_x/world_y, or at the growing zoom factor. A
 * round ends by setting isClose, isCloseTwo or isCloseThree; update then waits until closeTime
 * passes 10 before paying rewards, showing the result or switching screens.
 */
package zy.maker.Screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Message;
import android.util.Log;

import com.beltenex.snipe.Loader;
import com.beltenex.snipe.Main;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.MyHttpCallback;
import com.beltenex.snipe.R;
import com.beltenex.snipe.Tools;
import com.tendcloud.tenddata.TDGAMission;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import zy.maker.data.GameData;
import zy.maker.data.MapData;
import zy.maker.data.PropsData;
import zy.maker.data.SoundPlayer;
import zy.maker.role.RoleManager;
import zy.maker.tx.FeatureManagerO;
import zy.maker.tx.FeaturesManager;
import zy.maker.ui.GamePause;
import zy.maker.ui.GameResult;
import zy.maker.ui.GameScreenUI;
import zy.maker.ui.PlayerControl;

/**
 * 游戏场景
 */
public class GameScreen implements Screen {
	public static final int JINGZHENG = 2;
	/**
	 * Passed to result.getResultMode when the round closes; competitive rounds use SPORTRESULT,
	 * every other mode uses GAMERESULT.
	 */
	public static final int GAMERESULT = 0;
	public static final int SPORTRESULT = 1;
	public static final int NORMODE = 0;// 普通模式
	public static final int SLAUGHTERMODE = 1;// 屠杀模式
	public static final int COMPETITIVEMODE = 2;// 竞争模式
	public static final int LOW = 0;
	public static final int HIGH = 1;
	public static final int NORMAL = 0;
	public static final int MULTIPLE = 3;
	/**
	 * Copied from GameData in the constructor. Because it is static, it keeps the last round's
	 * mode until the next GameScreen is built.
	 */
	public static int gameMode = NORMODE;// 游戏模式,屠杀或是普通模式
	/**
	 * Set to the newest instance in the constructor; initialize reaches the pause menu through it.
	 */
	public static GameScreen gs;
	public static final int INSNIPE = 1;// 处于狙击状态
	public static final int INSNIPEPROCESS = 2;// 处于狙击的过程中
	public static final int SUCCESS = 1;// 胜利
	public static final int FAILURE = 2;// 失败
	/**
	 * Snapshot of the lifetime kill count when the round is built; the competitive integral reward
	 * counts only getHitEnemyNum() minus this value.
	 */
	public static int initialHitEnemyNum = 0; // 初始击敌数
	public static int initialHitShotNum = 0; // 初始爆头数

	private boolean isReadySnipe;// 准备狙击
	private boolean inSnipeProcess;// 正在狙击
	/**
	 * Stays at 1.0 outside the zoom; inSnipeProcess raises it by 0.2 every 10 ms and resets it to
	 * 1.0 once it reaches 3.0.
	 */
	private float inSinpeMultiple = 1.0f;// 持镜倍数
	/**
	 * Scoped view centre on the map drawn at three times scale, so a touch x of 250 gives 750;
	 * drag input clamps it to 220..2150 and 240..1200.
	 */
	private float world_x;// 世界X坐标
	private float world_y;// 世界Y坐标
	/**
	 * Last accepted touch, clamped to 74..727 horizontally and 80..400 vertically before use.
	 */
	private float fos_x;
	private float fos_y;// 触点
	private float pro_x;// 开镜过程中的坐标
	private float pro_y;// 开镜过程中的坐标
	/**
	 * Holds 0 until a scope is opened, then INSNIPEPROCESS during the zoom and INSNIPE once it
	 * finishes.
	 */
	private int snipeState;// 狙击状态INSNIPE or INSNIPEPROCESS
	public int screenID;
	public Bitmap im[];
	public boolean title;// 武器耐久修复提示
	public boolean isDead;// 玩家是否死亡
	/**
	 * Set on a level's first clear in normal mode; set unconditionally when a slaughter or
	 * competitive round closes.
	 */
	public boolean firstThough = false; // 是否首次通关
	public boolean gameOver;
	public boolean gamePause;
	public boolean isHitNpc = false;
	public boolean isPause;
	/**
	 * While true, a tap cannot open the scope, safeHpUp heals and the periodic waring effect is
	 * held back.
	 */
	boolean isSafe;
	/**
	 * Seconds since the streak window opened; the per-second tick clears both this and
	 * continuousKillNum once it exceeds 3.
	 */
	public int continuousKillTime = 0;
	public int continuousKillNum = 0; // 连杀数
	/**
	 * Player's score. In competitive mode it is compared with robot_score to decide the winner and
	 * multiplied into the gold reward.
	 */
	public int complete_score; // 完成率分数
	/**
	 * Drained by 2 each second while it is not negative, so from 0 it ends at -2 and from 1 it
	 * ends at -1.
	 */
	public int slaughterScore;
	/**
	 * Counted down every 50 ms by tubiaoIsShow; the headshot icon is drawn while it is above zero.
	 */
	public int hitShotTime = 0; // 爆头时间
	/**
	 * 0 selects the red minus-100 message in paint; any other value selects the white plus-100
	 * message.
	 */
	public int hitRenzhiTitleType; // 人质称号
	public int renzhiNum = 0; // 人质个数
	public int hitRenzhiTitleTime;
	public int unNorLevel = 1;
	public PlayerControl plControl;
	public GameScreenUI gameUI;
	public GameResult result;
	public GamePause gPause;
	/**
	 * Shared by the clock, spawner, icon countdown and waring tasks. Cancelling it stops all of
	 * them, and it is set to null when the round closes.
	 */
	public Timer timer;
	/**
	 * safeHpUp schedules on this timer, and the constructor does not create it, so it must be
	 * assigned before that call.
	 */
	public Timer timer_hpUp;
	/**
	 * A new timer is created for each scope opening; its own task cancels it and clears it when
	 * the zoom completes.
	 */
	public Timer timer_startShoting;
	public Timer timer_introduceTime;
	RoleManager roleMag;
	FeaturesManager featuresManager;
	FeatureManagerO fManagerO;
	/**
	 * Guards destory so the bitmaps and managers are released once, and only after initialize has
	 * run.
	 */
	public boolean alreadyInitialize;
	/**
	 * The spawner task creates nothing until this is true; the per-second tick sets it when the
	 * competitive opponent fires.
	 */
	public boolean GameStart;
	/**
	 * One-shot guard so the round setup block in update runs on the first frame the title overlay
	 * is hidden.
	 */
	boolean startData = false;
	public boolean isClose;
	public boolean isCloseTwo;
	public boolean isCloseThree;
	/**
	 * Counts update calls after a close flag is set; it is shared by the three close paths and
	 * never reset here.
	 */
	int closeTime;
	int gameResult;
	/**
	 * True during the competitive 3-2-1-go countdown; touch and sensor input are ignored until it
	 * clears.
	 */
	boolean introduce; // 竞争模式的游戏介绍
	/**
	 * 0 to 3 selects the countdown bitmap in paint; when it passes 3, introduceTime ends the
	 * intro.
	 */
	int introduce_num = 0;
	/**
	 * Index 2 false means the tutorial is unfinished; in that case input, pausing and the overlays
	 * follow pStep instead of normal play.
	 */
	public boolean[] pointStep;
	/**
	 * Tutorial step 0..4. A tap moves step 0 to 1, and a tap at step 4 finishes the tutorial.
	 */
	public int pStep;
	public int robot_score; // 对手的积分
	/**
	 * Seconds until the opponent's next shot, redrawn after each shot from a range set by
	 * robot_ai.
	 */
	int robot_Next = 5; // 对手下次做动作的时间
	int robot_shotTime = 0; // 对手射击事件
	public int robot_renzhi; // 对手救援人质数
	public int robot_hitEnemy; // 对手击敌数
	public int robot_hitShot; // 对手爆头数
	public int robot_reward; // 对手奖励
	/**
	 * Defaults of 10 and 5 are replaced by smaller factors when GameData.npcWeaponName matches one
	 * of the listed weapon names.
	 */
	public float robot_gBonus; // 对手金币获取加成
	public float robot_jBonus; // 对手积分获取加成
	/**
	 * 0 easy, 1 hard, 2 medium, drawn in the constructor with chances of 31, 20 and 49 percent.
	 */
	int robot_ai;
	/**
	 * Number of zoom ticks so far; each tick moves the zoom centre a further tenth of the way
	 * toward the touch offset.
	 */
	int num;
	/**
	 * Shift applied to the zoom start when the touch is within 140 px of the left edge or beyond
	 * 640.
	 */
	float px;// 炮筒对准屏幕位置的X坐标
	float py;
	float dis_x;
	float dis_y;

	/**
	 * Builds round state from GameData: the mode, snapshots of hit counts, the tutorial flags, a
	 * random opponent difficulty and opponent bonuses. It assigns gs first, then creates the UI
	 * helpers that are later loaded by initialize.
	 */
	public GameScreen() {
		gs = this;
		roleMag = RoleManager.getInstance();
		featuresManager = FeaturesManager.getInstance();
		gameMode = GameData.getInstance().getMode();
		plControl = new PlayerControl();
		gameUI = new GameScreenUI();
		result = new GameResult();
		gPause = new GamePause();
		fManagerO = FeatureManagerO.getInstance();
		// Only competitive rounds show the intro countdown, so only they get its timer.
		if (gameMode == COMPETITIVEMODE) {
			introduce = true;
			timer_introduceTime = new Timer();
		} else {
			introduce = false;
		}
		snipeState = 0;
		complete_score = 0;
		hitRenzhiTitleType = 0;
		hitRenzhiTitleTime = 0;

		// 255 draws the repair prompt buttons fully opaque; a press dims one to 155 until release.
		for (int i = 0; i < alpha.length; i++) {
			alpha[i] = 255;
		}
		timer = new Timer();
		isPause = false;
		title = false;
		isDead = false;
		gameOver = false;
		gameResult = 0;
		slaughterScore = 0;
		initialHitShotNum = GameData.getInstance().getHitShotNum();
		initialHitEnemyNum = GameData.getInstance().getHitEnemyNum();

		robot_gBonus = 10;
		robot_jBonus = 5;
		// ran is 0..99, so 0..30 picks easy, 31..79 medium and 80..99 hard; for example, 45 gives
		// medium.
		int ran = (int) (Math.random() * 100);
		if (ran <= 30)
			robot_ai = 0; // 简单
		if (ran > 30 && ran < 80)
			robot_ai = 2; // 中等
		if (ran >= 80)
			robot_ai = 1; // 困难
		// The weapon names differ, so at most one of these checks matches, and that match sets
		// both bonuses.
		if (GameData.getInstance().npcWeaponName.equals("大炮-红龙")) {
			robot_gBonus = 0.1f;
			robot_jBonus = 0.05f;
		}
		if (GameData.getInstance().npcWeaponName.equals("AWM-战神")) {
			robot_gBonus = 0.2f;
			robot_jBonus = 0.2f;
		}
		if (GameData.getInstance().npcWeaponName.equals("蓝魔")) {
			robot_gBonus = 0.1f;
			robot_jBonus = 0.1f;
		}
		if (GameData.getInstance().npcWeaponName.equals("幻影-绝杀")) {
			robot_gBonus = 0.1f;
			robot_jBonus = 0.1f;
		}
		if (GameData.getInstance().npcWeaponName.equals("大炮-屠戮")) {
			robot_gBonus = 0.15f;
			robot_jBonus = 0.15f;
		}
		robot_hitEnemy = 0;
		robot_hitShot = 0;
		robot_renzhi = 0;
		robot_score = 0;
		robot_reward = 0;
		gamePause = false;
		alreadyInitialize = false;
		isClose = false;
		isCloseTwo = false;
		isCloseThree = false;
		closeTime = 0;
		pointStep = GameData.getInstance().getPointStep();
		pStep = 0;
	}

	/**
	 * Schedules the round's one-second tick on the shared timer. A tick does nothing while the
	 * view is paused, a title overlay shows, the round is over or gamePause is set, so the clock
	 * freezes in those states. Otherwise it lowers the clock, expires the kill streak, plays the
	 * countdown voice, applies the tutorial pause, runs the competitive opponent and drains the
	 * slaughter score.
	 */
	private void runGameTime() {

		java.util.TimerTask task;
		task = new TimerTask() {
			@Override
			public void run() {
				if (!MainView.v.pause && MainView.v.gTitle.isHide && !gameOver
						&& !gamePause) {
					GameData.getInstance().setGameTime(
							GameData.getInstance().getGameTime() - 1);

					// Clamps the clock at 0 so the end-of-round checks in update, which test <= 0,
					// keep seeing exactly 0.
					if (GameData.getInstance().getGameTime() <= 0)
						GameData.getInstance().setGameTime(0);

					// With no reset from elsewhere, the fourth tick pushes this to 4 and clears
					// the streak.
					continuousKillTime++;

					if (continuousKillTime > 3) {
						continuousKillTime = 0;
						continuousKillNum = 0; // 连杀数
					}

					// Voice cues exist for 10 down to 1; reaching 0 falls into default and plays
					// nothing.
					switch (GameData.getInstance().getGameTime()) {
					case 10:
						SoundPlayer.playSound(R.raw.lasttime10);
						break;

					case 9:
						SoundPlayer.playSound(R.raw.lasttime9);
						break;
					case 8:
						SoundPlayer.playSound(R.raw.lasttime8);
						break;
					case 7:
						SoundPlayer.playSound(R.raw.lasttime7);
						break;
					case 6:
						SoundPlayer.playSound(R.raw.lasttime6);
						break;
					case 5:
						SoundPlayer.playSound(R.raw.lasttime5);
						break;
					case 4:
						SoundPlayer.playSound(R.raw.lasttime4);
						break;
					case 3:
						SoundPlayer.playSound(R.raw.lasttime3);
						break;
					case 2:
						SoundPlayer.playSound(R.raw.lasttime2);
						break;
                    case 1:
                        SoundPlayer.playSound(R.raw.lasttime1);
                        break;
					default:
						break;
					}

					// Re-pauses the round when the clock reads 295 while the tutorial is
					// unfinished; a competitive round, which starts at 300, reaches it after five
					// unpaused seconds.
					if (!pointStep[2]) {
						if (GameData.getInstance().getGameTime() == 295) {
							gamePause = true;
						}
					}

					// Simulated opponent: after robot_Next ticks it picks a target, adds score and
					// redraws its next delay.
					if (gameMode == COMPETITIVEMODE) {
						robot_shotTime++;
						if (robot_shotTime == robot_Next) {
							robot_shotTime = 0;
							// Easy waits 3..6 seconds and hard waits 2..4, because the random
							// factor truncates to an int.
							if (robot_ai == 0) // 简单
								robot_Next = (int) (Math.random() * 4 + 3);
							if (robot_ai == 1) // 困难
								robot_Next = (int) (Math.random() * 3 + 2);
							if (robot_ai == 2) // 中等
							{
								// Medium follows the score gap: 100 or more waits 5..9 s, 51..99
								// waits 4..7, 1..49 waits 3..5, and negative waits 2..4. A gap of
								// exactly 0 or 50 keeps the previous delay. For example, robot 120
								// against player 60 gives a gap of 60 and a wait of 4..7.
								int scoreGap = robot_score - complete_score;
								if (scoreGap >= 100) {
									robot_Next = (int) (Math.random() * 5 + 5);
								}
								if (scoreGap < 100 && scoreGap > 50)
									robot_Next = (int) (Math.random() * 4 + 4);
								if (scoreGap < 50 && scoreGap > 0) {

									robot_Next = (int) (Math.random() * 3 + 3);
								}
								if (scoreGap < 0)
									robot_Next = (int) (Math.random() * 3 + 2);
							}// 杀人
							GameStart = true;
							// 优先狙击人质，否则随机选择人物
							if (roleMag.array.size() > 0) {
								// Starts from a random role, but the first hostage in the list
								// replaces it. A hostage is worth 100 and any other role 10; the
								// hit removes 1000 HP and clears playerKill.
								int ran = (int) (Math.random() * (roleMag.array
										.size()));
								int index = ran;
								for (int i = 0; i < roleMag.array.size(); i++) {
									if (roleMag.array.get(i).isRenzhi) {
										index = i;
										break;
									}
								}
								SoundPlayer.playSound1(R.raw.snipe);
								if (roleMag.array.get(index).isRenzhi) {
									robot_score += 100;
									robot_renzhi++;
								} else {
									robot_score += 10;
								}
								roleMag.array.get(index).hp -= 1000;
								roleMag.array.get(index).playerKill = false;
								robot_hitEnemy++;
								// Values 0..80 of 0..99 give an 81 percent headshot chance worth a
								// further 10, so a hostage headshot adds 110.
								int ran_hitShot = (int) (Math.random() * 100);
								if (ran_hitShot <= 80) {
									robot_hitShot++;
									robot_score += 10;

								}
							}

						}
						// Recomputed each second from the current score, for example score 20 with
						// gBonus 10 gives 300 + 2000 = 2300.
						robot_reward = (int) (robot_score * 15 + robot_score
								* robot_gBonus * 10);
					}

					// Only slaughter mode uses this score; it loses 2 per second while not
					// negative.
					if (gameMode == SLAUGHTERMODE)
						if (slaughterScore >= 0)
							slaughterScore -= 2;

				}
			}
		};
		// First tick after one second, then once per second.
		timer.schedule(task, 1000, 1000);
	}

	/**
	 * Ignores every touch while a title overlay shows or the competitive intro runs. During the
	 * tutorial only the step logic reacts. After it, the repair prompt, result, pause menu, bag
	 * icon and scope each claim the touch in that order, and gameUI sees any touch that reaches
	 * the end.
	 */
	@Override
	public void ACTION_DOWN(float x, float y) {
		if (MainView.v.gTitle.isHide) {
			if (!introduce) {
				if (!pointStep[2]) {
					// Steps are tested from 4 down to 0, so the tap that moves step 0 to 1 is not
					// also handled as a step 1 tap.
					if (pStep == 4) {
						pointStep[2] = true;
						gamePause = false;
					}
					if (pStep == 3) {

						plControl.ACTION_DOWN(x, y);
					}
					if (pStep == 2) {

						plControl.ACTION_DOWN(x, y);
					}
					if (pStep == 1) {
						plControl.ACTION_DOWN(x, y);
					}
					// The first tutorial tap opens the scope immediately at world (1086, 825)
					// without the zoom animation.
					if (pStep == 0) {

						pStep = 1;
						isReadySnipe = true;
						world_x = 1086;
						world_y = 825;
					}

				} else {
					// On the repair prompt a press only dims the close (im[24] at 500,130) or
					// confirm (im[3] at 337,280) button; ACTION_UP performs the action.
					if (title) {
						if (x > 500 && x < im[24].getWidth() + 500 && y > 130
								&& y < im[24].getHeight() + 130) {
							SoundPlayer.playSound(R.raw.button);
							alpha[1] = 155;
						}
						if (x > 337 && x < im[3].getWidth() + 337 && y > 280
								&& y < im[3].getHeight() + 280)
							alpha[0] = 155;
					} else {
						// The result screen and pause menu get the touch first, and the checks
						// below still run when they are not game over.
						if (gameOver)
							result.ACTION_DOWN(x, y);
						if (isPause)
							gPause.ACTION_DOWN(x, y);
						if (!gameOver) {
							// The 700..800 by 240..312 area matches where paint draws the bag icon
							// at (700,240). It opens overlay 2 or 5 depending on the bag purchase,
							// logs an analytics event and returns before gameUI sees the touch.
							if (!isReadySnipe && !inSnipeProcess
									&& !isDead
									&& gameMode != COMPETITIVEMODE) {
								if (!GameData.getInstance().getIsBuyRichBag()) {
									if (x > 700 && x < 800 && y > 240
											&& y < 312) {
										MainView.v.gTitle.whichTitle(2);
										MainView.v.gTitle.setIsShow();
										MobclickAgent.onEvent(Main.context,
												"TakeOut_TuHao");
										return;
									}
								} else {
									if (x > 700 && x < 800 && y > 240
											&& y < 312) {
										MainView.v.gTitle.whichTitle(5);
										MainView.v.gTitle.setIsShow();
										MobclickAgent
												.onEvent(Main.context,
														"TakeOut_ChaoZhi");
										return;
									}
								}
							}
							// Touches in the top-left 100x100 area, the 700..800 by 0..60 strip
							// and the 370..435 by 415..480 box never open the scope; only gameUI
							// handles them below.
							if (!gamePause) {
								if (x >= 0 && x <= 100 && y >= 0 && y < 100) {

								} else {
									if (x > 700 && x < 800 && y > 0 && y < 60) {

									} else {
										if (x > 370 && x < 435 && y > 415
												&& y < 480) {

										} else {
											if (!isReadySnipe
													&& !inSnipeProcess) {
												// Clamping keeps the aim point inside the playfield;
												// for example, a tap at (20, 450) becomes (74, 400).
												fos_x = x;
												fos_y = y;
												if (x < 74)
													fos_x = 74;
												if (x > 727)
													fos_x = 727;
												if (y < 80)
													fos_y = 80;
												if (y > 400)
													fos_y = 400;
												// Offset of the touch from screen centre;
												// inSnipeProcess adds a growing share of it so the
												// zoom pans toward the touch.
												dis_x = fos_x
														- (MainView.v.Iw / 2);
												dis_y = fos_y
														- (MainView.v.Ih / 2);
												// Near the left edge px is negative, for example
												// fos_x 100 gives px -40, and the offset is adjusted
												// by the same amount.
												if (fos_x <= 140) {
													px = fos_x - 140;
													dis_x = fos_x + px
															- (MainView.v.Iw / 2);
												}
												// At 640 or beyond, dis_x becomes 640 minus half the
												// screen width, so the pan target stops moving
												// right.
												if (fos_x >= 640) {
													px = fos_x - 640;
													dis_x = fos_x - px
															- (MainView.v.Iw / 2);
												}
												if (fos_y <= 68) {
													py = fos_y - 68;
													dis_x = fos_y + py
															- (MainView.v.Ih / 2);
												}
												if (fos_y >= 727) {
													py = fos_y - 727;
													dis_x = fos_y - py
															- (MainView.v.Ih / 2);
												}
												// Starts the zoom: the start position is the screen
												// centre plus px at the current scale, and world
												// coordinates are the touch times 3. A touch at
												// (200, 150) scopes onto (600, 450).
												if (!isSafe) {
													inSnipeProcess = true;
													snipeState = INSNIPEPROCESS;
													plControl.isReady = true;
													pro_x = (MainView.v.Iw / 2 + px)
															* inSinpeMultiple;
													pro_y = (MainView.v.Ih / 2 + py)
															* inSinpeMultiple;
													world_x = changeWorldCoordinate((int) fos_x);
													world_y = changeWorldCoordinate((int) fos_y);
													SoundPlayer
															.playSound(R.raw.openfream);
													// Each opening gets its own timer because the zoom
													// task cancels and clears it when it finishes.
													timer_startShoting = new Timer();
													inSnipeProcess();
												}

											}
											// While already scoped, taps in the field go to
											// PlayerControl instead of opening a new zoom.
											if (isReadySnipe)
												plControl.ACTION_DOWN(x, y);
										}
									}
								}
							}
							// Reached by every touch that is not game over, including during
							// gamePause, so the HUD stays usable while paused.
							gameUI.ACTION_DOWN(x, y);
						}
					}
				}
			}
		}
	}

	/**
	 * Drag aiming is used only after the tutorial, with no repair prompt, while running and with
	 * gravity aiming off. PlayerControl moves the aim, then the world point is clamped, so a push
	 * to x 2300 ends at 2150. The left bound here is 220, while the sensor path allows 200.
	 */
	@Override
	public void ACTION_MOVE(float down_x, float down_y, float move_x,
			float move_y) {
		if (MainView.v.gTitle.isHide) {
			if (!introduce) {
				if (pointStep[2]) {
					if (!title) {

						if (gameOver)
							result.ACTION_MOVE(down_x, down_y, move_x, move_y);
						if (isPause)
							gPause.ACTION_MOVE(down_x, down_y, move_x, move_y);
						if (!gameOver) {
							if (!gamePause) {
								if (!GameData.getInstance()
										.getGravitySensor()) {
									plControl.ACTION_MOVE(down_x, down_y,
											move_x, move_y);
									if (world_x < 220)
										world_x = 220;
									if (world_x > 2150)
										world_x = 2150;
									if (world_y < 240)
										world_y = 240;
									if (world_y > 1200)
										world_y = 1200;
									gameUI.ACTION_MOVE(down_x, down_y);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Completes presses started in ACTION_DOWN. Tutorial steps ignore releases, the repair prompt
	 * acts on its buttons, and otherwise the release goes to the result, pause menu, PlayerControl
	 * and gameUI before every button alpha is restored.
	 */
	@Override
	public void ACTION_UP(float x, float y) {
		if (MainView.v.gTitle.isHide) {
			if (!introduce) {
				if (!pointStep[2]) {
					if (pStep == 0) {
					}
					if (pStep == 1) {
					}
					if (pStep == 2) {
					}
					if (pStep == 3) {
					}

				} else {
					if (title) {
						if (x > 500 && x < im[24].getWidth() + 500 && y > 130
								&& y < im[24].getHeight() + 130) {
							title = false;
							alpha[1] = 255;
						}
						// Confirm repairs the current weapon when the gold string parses to at
						// least data[3]. It subtracts the cost, restores durability to data[2],
						// shows the cost at (710,50) and saves. For example, 500 gold and a cost
						// of 120 store "380".
						if (x > 337 && x < im[3].getWidth() + 337 && y > 280
								&& y < im[3].getHeight() + 280) {
							alpha[0] = 255;
							int[] weaponLoss = GameData.getInstance().getmweaponLoss();
							int weaponID = GameData.getInstance()
									.getWeaponID();
							float[] data = PropsData.getInstance()
									.getWeaponData(weaponID);
							int havingGold = Integer.parseInt(GameData
									.getInstance().getmGold());
							if (havingGold >= data[3]) {
								havingGold -= (int) data[3];
								GameData.getInstance().setmGlod(
										String.valueOf(havingGold));
								weaponLoss[weaponID] = (int) data[2];
								GameData.getInstance().setmweaponLoss(weaponLoss);
								FeatureManagerO.getInstance().createNum(
										(int) data[3], 710, 50);
								GameData.getInstance().saveData();
								title = false;
							} else {
								MainView.v.gTitle.whichTitle(0);
								MainView.v.gTitle.setIsShow();
								MobclickAgent.onEvent(Main.context,
										"MoneyIsNotEnough");
							}
						}
					} else {
						if (gameOver) {
							result.ACTION_UP(x, y);
						}
						if (isPause) {
							gPause.ACTION_UP(x, y);
						}
						if (!gameOver) {
							if (!gamePause) {

								plControl.ACTION_UP(x, y);

							}
							gameUI.ACTION_UP(x, y);
							// px is only recomputed for touches near the edges, so clearing it
							// stops a stale edge shift from carrying into the next scope opening.
							px = 0;
						}
						for (int i = 0; i < alpha.length; i++) {
							alpha[i] = 255;
						}
					}
				}
			}
		}
	}

	/**
	 * Converts a screen coordinate to the map drawn at three times scale, for example 250 to 750.
	 */
	public int changeWorldCoordinate(int fos) {

		return fos * 3;

	}

	/**
	 * Periodic spawner on the shared timer: every 2.5 s after a 3 s delay, or every 1.5 s in
	 * competitive mode. It runs only while GameStart is set and play is not paused, hidden or
	 * over. A role is added only while the remaining enemy count exceeds the number on screen and
	 * the on-screen cap allows it.
	 */
	public void createEnemy() {
		java.util.TimerTask task;
		task = new TimerTask() {
			@Override
			public void run() {
				if (!MainView.v.pause && MainView.v.gTitle.isHide && !gameOver
						&& GameStart && !gamePause) {
					if (gameMode == NORMODE) {
						// The cap uses <=, so with getEnemyMax 4 and four roles alive, a fifth
						// still spawns if enough enemies remain.
						if (GameData.getInstance().getEnemyNum()
								- roleMag.array.size() > 0)
							if (roleMag.array.size() <= MapData
									.getInstance()
									.getEnemyMax(
											GameData.getInstance()
													.getmSelectgameLevel())) {
								createEnemyAtDifferentPlace(MapData
										.getInstance()
										.getRoleGeneration(
												GameData.getInstance()
														.getmSelectgameLevel()), 0);
							}
					} else if (GameData.getInstance().getmSelectgameLevel() == 1) {
						// Outside normal mode, level 1 allows six roles at once and every other
						// level eight.
						if (roleMag.array.size() < 6)
							if (GameData.getInstance().getEnemyNum()
									- roleMag.array.size() > 0) {
								createEnemyAtDifferentPlace(MapData
										.getInstance()
										.getRoleGeneration(
												GameData.getInstance()
														.getmSelectgameLevel()), 0);
							}
					} else {
						if (roleMag.array.size() < 8)
							if (GameData.getInstance().getEnemyNum()
									- roleMag.array.size() > 0) {
								createEnemyAtDifferentPlace(MapData
										.getInstance()
										.getRoleGeneration(
												GameData.getInstance()
														.getmSelectgameLevel()), 0);
							}
					}
				}

			}
		};
		if (gameMode == COMPETITIVEMODE)
			timer.schedule(task, 3000, 1500);
		else {
			timer.schedule(task, 3000, 2500);
		}
	}

	/**
	 * Picks a random spawn row. If a live role already has that row as its roleID, it recurses
	 * with a fresh random row, so at least one row must be free. Setting i to 100 ends the scan
	 * after a retry, so the row is not created twice.
	 */
	public void createEnemyAtDifferentPlace(float[][] data, int lastIndex) {
		boolean creatable = true;
		int index = (int) (Math.random() * data.length);// 从生成点中随机选择
		if (index == data.length) {
			index--;
		}

		for (int i = 0; i < roleMag.array.size(); i++) {
			if (index == roleMag.array.get(i).getRoleID()) {
				creatable = false;
				createEnemyAtDifferentPlace(data, index);
				i = 100;
			}
		}

		if (creatable) {
			// Column 1 becomes the first argument of roleMag.create, and a 1 there is swapped for
			// 3 half the time; the other columns pass straight through, with a random 0..3 added.
			int index_Y = (int) data[index][1];
			if (index_Y == 1) {
				if ((int) (Math.random() * 100) < 50) {
					index_Y = 3;
				}
			}
			roleMag.create(index_Y, (int) data[index][0],
					data[index][2], data[index][3], data[index][4],
					(int) (Math.random() * 4), data[index][5], data[index][6]);

		}
	}

	/**
	 * Level 1 places two fixed roles from spawn rows 3 and 5, so its table needs at least six
	 * rows. Every other level places three random roles.
	 */
	public void createEnemyOnStart() {
		if (GameData.getInstance().getmSelectgameLevel() == 1) {
			float[][] data1 = MapData.getInstance().getRoleGeneration(
					GameData.getInstance().getmSelectgameLevel());
			roleMag.create(2, (int) data1[3][0], data1[3][2], data1[3][3],
					data1[3][4], 1, data1[3][5], data1[3][6]);
			roleMag.create(2, (int) data1[5][0], data1[5][2], data1[5][3],
					data1[5][4], 0, data1[5][5], data1[5][6]);
		} else {
			for (int i = 0; i < 3; i++) {
				createEnemyAtDifferentPlace(MapData.getInstance().getRoleGeneration(
						GameData.getInstance().getmSelectgameLevel()), 0);
			}
		}
	}

	/**
	 * Releases the managers and bitmaps once. im[0] is only dropped, not recycled, because update
	 * hands it to result before calling this and initialize has already given it to gPause. result
	 * is not released here; destoryResult does that separately.
	 */
	@Override
	public void destory() {
		if (alreadyInitialize) {
			roleMag.destroyRole();
			roleMag.destory();
			featuresManager.destory();
			plControl.destory();
			gameUI.destory();
			gPause.destory();
			fManagerO.destory();
			for (int i = 0; i < im.length; i++) {
				if (im[i] != null) {
					if (i == 0) {
						im[i] = null;
					} else {
						im[i].recycle();
						im[i] = null;
					}
				}
			}
			Log.v("zy", "GameScreen destory");
			im = null;
			alreadyInitialize = false;
			plControl = null;
			gameUI = null;
			gPause = null;
		}
	}

	/**
	 * Releases the result screen only if it was initialized.
	 */
	public void destoryResult() {
		if (result.alreadyInitialize)
			result.destory();
	}

	/**
	 * Ends the round. Normal mode logs a level failure and sets isCloseTwo, which returns to the
	 * warehouse screen. Other modes set isClose, which pays rewards and shows the result. Because
	 * update handles a set close flag before reaching the death checks, this is not called again
	 * in the same round.
	 */
	public void gameOver() {
		if (gameMode == NORMODE) {
			if (gameMode == NORMODE) {
				UMGameAgent.failLevel("level" + GameData.getInstance().getmSelectgameLevel());
				TDGAMission.onFailed("level" + GameData.getInstance().getmSelectgameLevel(), "Dead");
			}
			isCloseTwo = true;
			// Cancelling the shared timer stops the clock, spawner, icon countdown and waring
			// tasks together.
			timer.cancel();
			timer = null;
		} else {
			isClose = true;
			timer.cancel();
			timer = null;
		}

	}

	public float getFosX() {
		return fos_x;
	}

	public float getFosY() {
		return fos_y;
	}

	@Override
	public int getID() {
		return screenID;
	}

	public boolean getIsInSnipeProcess() {
		return inSnipeProcess;
	}

	public boolean getIsReadySnipe() {
		return isReadySnipe;
	}

	/**
	 * Zoom centre in scaled map pixels, meaningful while inSnipeProcess is true.
	 */
	public float getProX() {
		return pro_x;
	}

	public float getProY() {
		return pro_y;
	}

	public boolean getSafe() {
		return isSafe;
	}

	public float getSinpeMultiple() {
		return inSinpeMultiple;
	}

	public int getSnipeState() {
		return snipeState;
	}

	public float getWorldX() {
		return world_x;
	}

	public float getWorldY() {
		return world_y;
	}

	/**
	 * Animates the scope opening every 10 ms, pausing while the view is paused or an overlay
	 * shows. Each tick adds 0.2 to the scale and moves the centre toward the touch. With px 0, the
	 * centre at the end is about 3 × fos_x, which equals world_x, so the scoped view picks up
	 * where the zoom ends; fos_x 300 ends near 900.
	 */
	public void inSnipeProcess() {
		TimerTask task;
		task = new TimerTask() {

			@Override
			public void run() {
				if (!MainView.v.pause && MainView.v.gTitle.isHide
						&& inSnipeProcess) {
					inSinpeMultiple += 0.2f;

					num++;

					pro_x = (MainView.v.Iw / 2 + px) * inSinpeMultiple + dis_x
							* num / 10 * inSinpeMultiple;
					pro_y = (MainView.v.Ih / 2 + py) * inSinpeMultiple + dis_y
							* num / 10 * inSinpeMultiple;
					// Reaching three times scale finishes the zoom: it resets the animation state,
					// enters INSNIPE and stops this timer from inside its own task.
					if (inSinpeMultiple >= 3.0f) {
						inSinpeMultiple = 1.f;
						num = 0;
						px = 0;
						inSnipeProcess = false;
						isReadySnipe = true;
						snipeState = INSNIPE;
						timer_startShoting.cancel();
						timer_startShoting = null;
					}
				}
			}
		};
		// Starts at once and repeats every 10 ms, so the zoom takes roughly ten ticks.
		timer_startShoting.schedule(task, 0, 10);
	}

	/**
	 * Creates the helper objects' resources and loads 25 bitmaps into a 27-slot array, leaving
	 * slots 5 and 26 null, which destory skips. It then sets the mode's clock, enemy count and
	 * starting HP of 1000.
	 */
	@Override
	public void initialize() {
		plControl.initialize();
		gameUI.initialize();
		roleMag.initialize();
		featuresManager.initialize();
		gPause.initialize();
		fManagerO.initialize();
		im = new Bitmap[27];

		// Maps repeat every nine levels, with a remainder of 0 shown as map 9; level 10 uses map1
		// and level 18 uses map9.
		int level = (GameData.getInstance().getmSelectgameLevel() % 9);

		switch (level == 0 ? 9 : level) {
		case 1:
			im[0] = Tools.CreateImageL("map1.zy");
			break;
		case 2:
			im[0] = Tools.CreateImageL("map2.zy");
			break;
		case 3:
			im[0] = Tools.CreateImageL("map3.zy");
			break;
		case 4:
			im[0] = Tools.CreateImageL("map4.zy");
			break;
		case 5:
			im[0] = Tools.CreateImageL("map5.zy");
			break;
		case 6:
			im[0] = Tools.CreateImageL("map6.zy");
			break;
		case 7:
			im[0] = Tools.CreateImageL("map7.zy");
			break;

		case 8:
			im[0] = Tools.CreateImageL("map8.zy");
			break;

		case 9:
			im[0] = Tools.CreateImageL("map9.zy");
			break;

		}

		// Gives the pause menu the map bitmap, which is why destory does not recycle slot 0.
		gs.gPause.setBitmap(im[0]);
		im[1] = Tools.CreateImageL("headShot.zy");
		im[2] = Tools.CreateImageL("ui_tishi.zy");
		im[3] = Tools.CreateImageL("ui_queding.zy");
		im[4] = Tools.CreateImageL("eve_q.zy");

		im[6] = Tools.CreateImageL("gameui_pkk.zy");
		im[7] = Tools.CreateImageL("gameui_3.zy");
		im[8] = Tools.CreateImageL("gameui_2.zy");
		im[9] = Tools.CreateImageL("gameui_1.zy");
		im[10] = Tools.CreateImageL("gameui_go.zy");
		im[11] = Tools.CreateImageL("pointStep_tsk.zy");
		im[12] = Tools.CreateImageL("pointStep_kuang.zy");
		im[13] = Tools.CreateImageL("pointStep_jiantou.zy");
		im[14] = Tools.CreateImageL("pointStep_diren.zy");
		im[15] = Tools.CreateImageL("pointStep_naijiu.zy");
		im[16] = Tools.CreateImageL("pointStep_shengming.zy");
		im[17] = Tools.CreateImageL("pointStep_shijian.zy");
		im[18] = Tools.CreateImageL("pointStep_yanhu.zy");
		im[19] = Tools.CreateImageL("pointStep_yiliao.zy");
		im[20] = Tools.CreateImageL("pointStep_zidan.zy");
		im[23] = Tools.CreateImageL("pointStep_shou.zy");
		im[21] = Tools.CreateImageL("libao_xin.zy");
		im[22] = Tools.CreateImageL("libao_tuhao.zy");
		im[24] = Tools.CreateImageL("ui_close.zy");
		im[25] = Tools.CreateImageL("lb_chaozhi.zy");
		// VIP players get twice the level's time, for example 120 s becomes 240 s.
		if (gameMode == NORMODE) {
			// 计算游戏时间
			if (GameData.getInstance().getIsVip()) {
				GameData.getInstance()
						.setGameTime(
								MapData.getInstance().getGameTime(
										GameData.getInstance()
												.getmSelectgameLevel()) * 2);
			} else {
				GameData.getInstance()
						.setGameTime(
								MapData.getInstance().getGameTime(
										GameData.getInstance()
												.getmSelectgameLevel()));
			}

			GameData.getInstance().setEnemyNum(
					MapData.getInstance().getEnemyNum(
							GameData.getInstance().getmSelectgameLevel()));
			GameData.getInstance().setHp(1000);
		}
		// Slaughter effectively has no clock or enemy limit, so only HP ends it; competitive
		// rounds last 300 s with 50 enemies.
		if (gameMode == SLAUGHTERMODE) {
			GameData.getInstance().setGameTime(10000);
			GameData.getInstance().setEnemyNum(1000);
			GameData.getInstance().setHp(1000);
		}
		if (gameMode == COMPETITIVEMODE) {
			GameData.getInstance().setGameTime(300);
			GameData.getInstance().setEnemyNum(50);
			GameData.getInstance().setHp(1000);
		}

		alreadyInitialize = true;
	}

	/**
	 * Ticks once per second, moving introduce_num from 0 to 4 so paint shows 3, 2, 1 and go. After
	 * the fourth tick the intro ends and this timer cancels itself.
	 */
	public void introduceTime() {
		TimerTask task;
		task = new TimerTask() {

			@Override
			public void run() {
				if (!MainView.v.pause && introduce) {
					introduce_num++;
					if (introduce_num > 3) {
						introduce = false;
						timer_introduceTime.cancel();
						timer_introduceTime = null;
					}
				}
			}
		};
		timer_introduceTime.schedule(task, 1000, 1000);
	}

	/**
	 * Gravity aiming: accelerometer events move the aim through PlayerControl when it is enabled.
	 * They are ignored during an overlay, the intro, the repair prompt, game over or pause. The
	 * world point is clamped to 200..2150 and 240..1200 after each event.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (MainView.v.gTitle.isHide) {
			if (!introduce) {
				if (!title) {
					if (event.sensor != null) {
						if (!gameOver) {
							if (!gamePause) {
								if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
									if (!gameOver) {
										if (GameData.getInstance()
												.getGravitySensor()) {
											plControl.onSensorChanged(event);
											if (world_x < 200)
												world_x = 200;
											if (world_x > 2150)
												world_x = 2150;
											if (world_y < 240)
												world_y = 240;
											if (world_y > 1200)
												world_y = 1200;
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Draws nothing while any close flag is set. Otherwise it draws the pause view or the play
	 * view, then the repair prompt, the intro countdown and the tutorial overlay on top.
	 */
	@Override
	public void paint(Canvas canvas, Paint paint) {
		if (!isClose && !isCloseTwo && !isCloseThree) {
			if (!gameOver) {
				if (isPause) {
					gameUI.paint(canvas, paint);
					gPause.paint(canvas, paint);
				} else {

					// Unscoped view: the whole map is stretched to the screen, then roles, effects
					// and the bag icon whose tap area ACTION_DOWN checks.
					if (!isReadySnipe && !inSnipeProcess) {
						Tools.DrawImageS(canvas, im[0], 0, 0, 0, 0,
								im[0].getWidth(), im[0].getHeight(),
								MainView.v.Iw, MainView.v.Ih, paint);
						roleMag.paint(canvas, paint);
						featuresManager.paint(canvas, paint);
						if (gameMode != GameScreen.COMPETITIVEMODE) {

							if (!GameData.getInstance().getIsBuyRichBag()) {
								canvas.drawBitmap(im[22], 700, 240, paint);
							} else {
								canvas.drawBitmap(im[25], 700, 240, paint);
							}

						}
					}
					// Scoped view: the map is drawn at three times screen size, shifted so
					// world_x/world_y sits at screen centre. With an 800 px width and world_x 900,
					// the map starts at -500.
					if (isReadySnipe) {
						float rCx = MainView.v.Iw / 2 - world_x;
						float rCy = MainView.v.Ih / 2 - world_y;
						canvas.drawBitmap(
								im[0],
								new Rect(0, 0, im[0].getWidth(),
										im[0].getHeight()), new RectF(rCx,
										rCy,
										MainView.v.Iw * 3 + rCx,
										MainView.v.Ih * 3 + rCy),
								paint);
						roleMag.paint(canvas, paint);
						featuresManager.paint(canvas, paint);
						plControl.paint(canvas, paint);
					}
					// During the zoom the map scale follows inSinpeMultiple, and it is shifted so
					// the zoom centre pro_x/pro_y sits at screen centre.
					if (inSnipeProcess) {
						float rCx = MainView.v.Iw / 2 - pro_x;
						float rCy = MainView.v.Ih / 2 - pro_y;
						canvas.drawBitmap(im[0],
								new Rect(0, 0, im[0].getWidth(), im[0]
										.getHeight()), new RectF(rCx,
										rCy,
										MainView.v.Iw
												* inSinpeMultiple + rCx,
										MainView.v.Ih
												* inSinpeMultiple + rCy), paint);
						roleMag.paint(canvas, paint);
						featuresManager.paint(canvas, paint);
						plControl.paint(canvas, paint);
					}
					gameUI.paint(canvas, paint);
					fManagerO.paint(canvas, paint);
					if (hitShotTime > 0) {
						canvas.drawBitmap(im[1], 331, 52, paint);
					}
					// Shown for as long as hitRenzhiTitleTime counts down; hitRenzhiTitleType
					// chooses the penalty or bonus text.
					if (hitRenzhiTitleTime > 0) {

						paint.setTextSize(22);
						if (hitRenzhiTitleType == 0) {
							paint.setColor(Color.RED);// 红
							canvas.drawText("击杀人质分数-100", 330, 400, paint);
						} else {
							paint.setColor(Color.WHITE);
							canvas.drawText("拯救人质分数+100", 330, 400, paint);
						}

					}
				}

				// Repair prompt: the price drawn is data[3], the same amount ACTION_UP charges,
				// and the buttons use the alpha values set by presses.
				if (title) {
					int weaponID = GameData.getInstance().getWeaponID();
					float[] data = PropsData.getInstance().getWeaponData(
							weaponID);
					canvas.drawBitmap(im[2], 251, 135, paint);
					paint.setColor(Color.WHITE);
					paint.setTextSize(25);
					canvas.drawText("您的武器没有耐久了", 290, 200, paint);
					paint.setTextSize(20);
					canvas.drawBitmap(im[4], 375, 233, paint);
					canvas.drawText("修复        " + (int) data[3], 330, 252,
							paint);
					Tools.drawImageAlpha(canvas, im[3], 337, 280, alpha[0],
							paint);
					Tools.drawImageAlpha(canvas, im[24], 500, 130,
							alpha[1], paint);
				}
				if (introduce) {
					canvas.drawBitmap(im[6], 246, 110, paint);
					if (introduce_num == 0) {

						canvas.drawBitmap(im[7], 365, 287, paint);
					}
					if (introduce_num == 1) {

						canvas.drawBitmap(im[8], 365, 287, paint);
					}
					if (introduce_num == 2) {
						canvas.drawBitmap(im[9], 365, 287, paint);
					}
					if (introduce_num == 3) {
						canvas.drawBitmap(im[10], 352, 293, paint);
					}
				}
			} else {
				result.paint(canvas, paint);
			}
			// Tutorial overlays are drawn after everything else, even over the result screen, with
			// one hint panel per pStep.
			if (!pointStep[2]) {
				if (pStep == 0) {
					canvas.drawBitmap(im[11], 300, 200, paint);
					paint.setTextSize(20);
					paint.setColor(Color.WHITE);
					canvas.drawText("点击屏幕开启狙镜", 320, 240, paint);
					canvas.drawBitmap(im[23], 380, 240, paint);
				}
				if (pStep == 1) {
					plControl.paint(canvas, paint);
					canvas.drawBitmap(im[11], 150, 300, paint);
					paint.setTextSize(20);
					paint.setColor(Color.WHITE);
					canvas.drawText("点击虚拟键控制", 175, 340, paint);
					canvas.drawText("方向瞄准敌人", 180, 360, paint);
					canvas.drawBitmap(im[23], 85, 385, paint);
				}
				if (pStep == 2) {

					plControl.paint(canvas, paint);
					canvas.drawBitmap(im[11], 430, 280, paint);
					paint.setTextSize(18);
					paint.setColor(Color.WHITE);
					canvas.drawText("点击攻击键击杀敌人", 450, 325, paint);

					canvas.drawBitmap(im[23], 700, 395, paint);
				}
				if (pStep == 3) {

					canvas.drawBitmap(im[11], 430, 280, paint);
					paint.setTextSize(20);
					paint.setColor(Color.WHITE);
					canvas.drawText("爆头可以提高伤害", 450, 325, paint);

					canvas.drawBitmap(im[23], 700, 395, paint);
				}
				if (pStep == 4) {
					canvas.drawBitmap(im[11], 300, 200, paint);
					paint.setTextSize(20);
					paint.setColor(Color.WHITE);
					canvas.drawText("点击屏幕开始游戏", 320, 243, paint);
					canvas.drawBitmap(im[12], 345, 340, paint);
					Tools.DrawImage(canvas, im[13], 393, 393, 0, 0,
							im[13].getWidth(), im[13].getHeight(),
							1.0f, 1.0f, 90.0f, false, paint);
					canvas.drawBitmap(im[18], 360, 345, paint);
					canvas.drawBitmap(im[12], 220, 1, paint);
					Tools.DrawImage(canvas, im[13], 197, 6, 0, 0,
							im[13].getWidth(), im[13].getHeight(),
							1.0f, 1.0f, 180.0f, false, paint);
					canvas.drawBitmap(im[16], 230, 6, paint);
					canvas.drawBitmap(im[12], 70, 90, paint);
					Tools.DrawImage(canvas, im[13], 120, 67, 0, 0,
							im[13].getWidth(), im[13].getHeight(),
							1.0f, 1.0f, 270.0f, false, paint);
					canvas.drawBitmap(im[15], 85, 95, paint);
					canvas.drawBitmap(im[12], 320, 55, paint);
					Tools.DrawImage(canvas, im[13], 370, 35, 0, 0,
							im[13].getWidth(), im[13].getHeight(),
							1.0f, 1.0f, 270.0f, false, paint);
					canvas.drawBitmap(im[17], 335, 60, paint);
					canvas.drawBitmap(im[12], 440, 55, paint);
					Tools.DrawImage(canvas, im[13], 490, 35, 0, 0,
							im[13].getWidth(), im[13].getHeight(),
							1.0f, 1.0f, 270.0f, false, paint);
					canvas.drawBitmap(im[14], 455, 60, paint);
					canvas.drawBitmap(im[12], 560, 1, paint);
					Tools.DrawImage(canvas, im[13], 673, 6, 0, 0,
							im[13].getWidth(), im[13].getHeight(),
							1.0f, 1.0f, 0.0f, false, paint);
					canvas.drawBitmap(im[20], 575, 6, paint);
					canvas.drawBitmap(im[12], 680, 90, paint);
					Tools.DrawImage(canvas, im[13], 730, 67, 0, 0,
							im[13].getWidth(), im[13].getHeight(),
							1.0f, 1.0f, 270.0f, false, paint);
					canvas.drawBitmap(im[19], 695, 95, paint);
					canvas.drawBitmap(im[23], 380, 240, paint);
				}
			}
		}
	}

	/**
	 * Heals 20 HP per second while isSafe, capped at 1000, so 990 becomes 1000 rather than 1010.
	 * It schedules on timer_hpUp.
	 */
	public void safeHpUp() {
		java.util.TimerTask task;
		task = new TimerTask() {
			@Override
			public void run() {
				if (!MainView.v.pause && MainView.v.gTitle.isHide && isSafe) {
					GameData.getInstance().setHp(
							GameData.getInstance().getHp() + 20);
					if (GameData.getInstance().getHp() >= 1000) {
						GameData.getInstance().setHp(1000);
					}
				}
			}
		};
		timer_hpUp.schedule(task, 1000, 1000);
	}

	boolean robot;
	/**
	 * Alpha per button: index 0 is the repair confirm button, index 1 the close button.
	 */
	int[] alpha = new int[10];

	public void setIsReadySnipe(boolean isReadySnipe) {
		this.isReadySnipe = isReadySnipe;
	}

	public void setSafe(boolean isSafe) {
		this.isSafe = isSafe;
	}

	public void setSnipeState(int snipeState) {
		this.snipeState = snipeState;
	}

	public void setWorldX(float world_x) {
		this.world_x = world_x;
	}

	public void setWorldY(float world_y) {
		this.world_y = world_y;
	}

	/**
	 * Every 50 ms from the start, lowers both message timers and floors them at 0, so a value of
	 * 20 shows the icon for about one second. It has no pause check, so the timers keep counting
	 * down while paused.
	 */
	public void tubiaoIsShow() {
		TimerTask task;
		task = new TimerTask() {

			@Override
			public void run() {
				hitShotTime--;
				if (hitShotTime <= 0) {
					hitShotTime = 0;
				}

				hitRenzhiTitleTime--;
				if (hitRenzhiTitleTime <= 0) {
					hitRenzhiTitleTime = 0;
				}

			}
		};
		timer.schedule(task, 0, 50);
	}

	/**
	 * Called every frame. A set close flag waits until closeTime passes 10 and then finishes the
	 * round. Otherwise, on the first frame with no title overlay, the round starts. After that it
	 * checks death or victory per mode and updates all managers while play runs.
	 */
	@Override
	public void update() {
		if (isClose) {

			// Win or result path. The map goes to result before destory clears the bitmap array,
			// and weapon data column 5 scales gold while column 6 scales integral.
			closeTime++;
			if (closeTime > 10) {
				isClose = false;
				result.setBitmap(im[0]);
				title = false;
				destory();
				float[] data = PropsData.getInstance().getWeaponData(
						GameData.getInstance().getWeaponID());
				// A normal-mode close comes from clearing all enemies, not from gameOver(), so the
				// shared timer is still running and is stopped here.
				if (gameMode == NORMODE) {

					gameOver = true;
					timer.cancel();
					timer = null;
					result.initialize();
					result.setResult(SUCCESS);
					GameData.getInstance().setWinLevelNum(
							GameData.getInstance().getWinLevelNum() + 1);
					result.getResultMode(NORMODE);
					boolean[] throughLevel = GameData.getInstance().getmThroughLevel();
					// First clear pays enemy count × (100 + data[5]*100), or 150 + data[5]*100 for
					// VIP. For example, 10 enemies with data[5] 0.2 pay 1200, or 1700 for VIP.
					if (throughLevel[GameData.getInstance().getmSelectgameLevel() - 1] == false) {
						firstThough = true;
						if (GameData.getInstance().getIsVip()) {
							int money = Integer.parseInt(GameData.getInstance()
									.getmGold())
									+ MapData.getInstance().getEnemyNum(
											GameData.getInstance()
													.getmSelectgameLevel())
									* (int) (150 + data[5] * 100);
							GameData.getInstance().setmGlod(
									String.valueOf(money));

						} else {
							int money = Integer.parseInt(GameData.getInstance()
									.getmGold())
									+ MapData.getInstance().getEnemyNum(
											GameData.getInstance()
													.getmSelectgameLevel())
									* (int) (100 + data[5] * 100);
							GameData.getInstance().setmGlod(
									String.valueOf(money));
						}
						// Plays the unlock animation when the level is not the last of a block of
						// nine and the next level is still locked. choice_part is level/9 + 1,
						// capped at 6, so level 12 gives 2.
						if (GameData.getInstance().getmSelectgameLevel() % 9 != 0
								&& throughLevel[GameData.getInstance()
										.getmSelectgameLevel() - 1] == false
								&& throughLevel[GameData.getInstance().getmSelectgameLevel()] == false) {
							GameData.getInstance().isPlayAnimation = true;
							GameData.getInstance().choice_part = (GameData
									.getInstance().getmSelectgameLevel() / 9) + 1;
							if (GameData.getInstance().choice_part >= 6) {
								GameData.getInstance().choice_part = 6;
							}
						}

					}
					// Every win adds the level's enemy count to the equipped weapon's ammunition.
					GameData.getInstance().getAmuntiton()[GameData
							.getInstance().getWeaponID()] += MapData
							.getInstance().getEnemyNum(
									GameData.getInstance().getmSelectgameLevel());
					UMGameAgent.finishLevel("level" + GameData.getInstance().getmSelectgameLevel());
					TDGAMission.onCompleted("level" + GameData.getInstance().getmSelectgameLevel());

					// Marked cleared only after the first-clear checks above, so firstThough and
					// the bonus apply only once.
					throughLevel[GameData.getInstance().getmSelectgameLevel() - 1] = true;
					GameData.getInstance().setmThroughLevel(throughLevel);

				} else {
					gamePause = false;
					gameOver = true;
					result.initialize();
					firstThough = true;
					// Kills are 1000 minus the enemies left, and each is paid at the same rate as
					// the normal first clear; 40 kills with data[5] 0 pay 4000 gold.
					if (gameMode == SLAUGHTERMODE) {
						if (GameData.getInstance().getIsVip()) {
							int money = Integer.parseInt(GameData.getInstance()
									.getmGold())
									+ (1000 - GameData.getInstance()
											.getEnemyNum())
									* (int) (150 + data[5] * 100);
							GameData.getInstance().setmGlod(
									String.valueOf(money));
						} else {
							int money = Integer.parseInt(GameData.getInstance()
									.getmGold())
									+ (1000 - GameData.getInstance()
											.getEnemyNum())
									* (int) (100 + data[5] * 100);
							GameData.getInstance().setmGlod(
									String.valueOf(money));
						}
						// The same kill count is added to the equipped weapon's ammunition.
						GameData.getInstance()
								.getAmuntiton()[GameData.getInstance()
								.getWeaponID()] += (1000 - GameData
								.getInstance().getEnemyNum());

						if (GameData.getInstance().enterContend) {
							// Both scores are stored as strings and parsed here, so a non-numeric
							// value throws NumberFormatException.
							int zbScore = Integer
									.parseInt(GameData.getInstance().zbScore);
							int highScore = Integer
									.parseInt(GameData.getInstance().TheHighzbScore);
							System.out.println("highScore = " + highScore);
							System.out
									.println("zbScore = "
											+ GameData.getInstance().zbScore);

							// The new best score is uploaded only when it beats the stored one,
							// and is stored once the server accepts it, so a failed upload is
							// tried again with the next better round. The callback runs whenever
							// the request answers, and the handler message (what = 4) is sent
							// before the reply is parsed.
							if (highScore < zbScore) {
								GameWareHouse.httpConect("upload", null, null, null,
										String.valueOf(zbScore), null,
										new MyHttpCallback() {
											@Override
											public void response(String str_result) {
												System.out.println("链接上了");
												Message msg = new Message();
												msg.what = 4;
												Main.context.mHandler.sendMessage(msg);

												try {
													JSONObject json = (JSONObject) new JSONTokener(str_result).nextValue();

													String retstate = json.getString("ret");
													// Only "200" records the uploaded score as the new
													// best; "100", any other code or an unparsable reply
													// leaves the stored best unchanged.
													if (retstate.equals("200")) {
														GameData.getInstance().TheHighzbScore = String
																.valueOf(zbScore);
														System.out.println("上传成功");
													}
													if (retstate.equals("100")) {
														System.out.println("上传失败");
													}

												} catch (JSONException e) {
													e.printStackTrace();
													System.out.println("上传连接失败");
												}
											}
										});
							}
						}

					}
					// Gold is complete_score × (10 + data[5]*10), or 15 for VIP. Integral is this
					// round's kills × (1.0 + data[6]), or 1.5 for VIP, doubled when GameData.h is
					// 20..22. For example, 12 kills with data[6] 0.5, not VIP and h 21 give 36.
					if (gameMode == COMPETITIVEMODE) {
						if (GameData.getInstance().getIsVip()) {
							int money = Integer.parseInt(GameData.getInstance()
									.getmGold())
									+ complete_score
									* (int) (15 + data[5] * 10);
							GameData.getInstance().setmGlod(
									String.valueOf(money));
							if (GameData.getInstance().h >= 20
									&& GameData.getInstance().h <= 22) {
								GameData.getInstance().setmIntegral(
										GameData.getInstance().getmIntegral()
												+ (int) ((GameData
														.getInstance()
														.getHitEnemyNum() - initialHitEnemyNum)
														* (1.5f + data[6] * 1.0f)
														* 2f));
							} else {

								GameData.getInstance().setmIntegral(
										GameData.getInstance().getmIntegral()
												+ (int) ((GameData
														.getInstance()
														.getHitEnemyNum() - initialHitEnemyNum)
														* (1.5f + data[6] * 1.0f)));
							}
						} else {
							int money = Integer.parseInt(GameData.getInstance()
									.getmGold())
									+ complete_score
									* (int) (10 + data[5] * 10);
							GameData.getInstance().setmGlod(
									String.valueOf(money));
							if (GameData.getInstance().h >= 20
									&& GameData.getInstance().h <= 22) {
								GameData.getInstance().setmIntegral(
										GameData.getInstance().getmIntegral()
												+ (int) ((GameData
														.getInstance()
														.getHitEnemyNum() - initialHitEnemyNum)
														* (1.0f + data[6] * 1.0f)
														* 2f));
							} else {
								GameData.getInstance().setmIntegral(
										GameData.getInstance().getmIntegral()
												+ (int) ((GameData
														.getInstance()
														.getHitEnemyNum() - initialHitEnemyNum)
														* (1.0f + data[6] * 1.0f)));

							}
						}
						// A tie counts as a loss because the opponent wins at equal score.
						if (robot_score >= complete_score) {
							result.setResult(FAILURE);
							UMGameAgent.failLevel("levelPK");
							TDGAMission.onFailed("levelPK","fail");
						} else {
							result.setResult(SUCCESS);
							UMGameAgent.finishLevel("levelPK");
							TDGAMission.onCompleted("levelPK");
						}
					} else {
						// Slaughter rounds always show the failure result.
						result.setResult(FAILURE);
					}

					if (gameMode == COMPETITIVEMODE) {
						result.getResultMode(SPORTRESULT);
					} else {
						result.getResultMode(GAMERESULT);
					}
				}
			}
		} else if (isCloseTwo) {
			// After the normal-mode loss delay, clears roles and effects and switches through the
			// loader to the warehouse screen.
			closeTime++;
			if (closeTime > 10) {
				isCloseTwo = false;
				RoleManager.getInstance().destroyRole();
				FeaturesManager.getInstance().destroyFeatures();
				FeatureManagerO.getInstance().destroyFeatures();
				MainView.v.switchScreen(new Loader(new GameWareHouse()));
				GameData.getInstance().setIsOutGold(true);
				GameData.getInstance().isComingFromFH = true;
			}
		} else if (isCloseThree) {
			// This exit stops the shared timer itself and saves before switching.
			closeTime++;
			if (closeTime > 10) {
				isCloseThree = false;
				timer.cancel();
				timer = null;
				GameData.getInstance().saveData();
				FeatureManagerO.getInstance().destroyFeatures();
				RoleManager.getInstance().destroyRole();
				FeaturesManager.getInstance().destroyFeatures();
				MainView.v.switchScreen(new Loader(new GameWareHouse()));
			}
		} else {
			// While a title overlay is shown, nothing in the round updates.
			if (!MainView.v.gTitle.isHide) {

			} else {
				// One-time round start: it spawns the opening roles and starts every periodic
				// task. It pauses for the tutorial when needed and chooses an offer overlay from
				// the start counter.
				if (!startData) {
					startData = true;
					screenID = GameData.GameScreemID;
					if (GameData.getInstance().getIsSoundOpen()) {
						SoundPlayer.startMusic(Main.context, 1);
					}
					GameData.getInstance().saveData();
					createEnemyOnStart();
					runGameTime();// 游戏计时
					createEnemy();// 创建怪物
					plControl.shotAlphaCD();// 射击冷却时间
					gameUI.jiaxue();// 加血
					gameUI.standOrDown();// 蹲下或站立
					if (gameMode == COMPETITIVEMODE) {
						introduceTime();
					}
					waring();// 提示
					plControl.isReady();
					plControl.breathe();
					tubiaoIsShow();
					if (!pointStep[2]) {
						gamePause = true;
					}
					// Normal rounds show offer overlays on the 3rd and 7th start and then every
					// fifth start from the 12th. Starts 17, 27 and so on favour the bag, then VIP,
					// then overlay 0. Starts 12, 22 and so on favour VIP, then the bag, then
					// overlay 0.
					if (gameMode == NORMODE) {
						if (GameData.getInstance().getStartGameNum() == 3
								&& gameMode == NORMODE) {
							MainView.v.gTitle.whichTitle(0);
							MainView.v.gTitle.setIsShow();
							MobclickAgent.onEvent(Main.context, "TakeOut_30");
						}
						if (GameData.getInstance().getStartGameNum() == 7) {
							if (!GameData.getInstance().getIsBuyRichBag()) {
								MainView.v.gTitle.whichTitle(2);
								MainView.v.gTitle.setIsShow();
								MobclickAgent.onEvent(Main.context,
										"TakeOut_TuHao");
							} else {
								if (!GameData.getInstance().getIsVip()) {
									if (gameMode == NORMODE) {
										MainView.v.gTitle.whichTitle(3);
										MainView.v.gTitle.setVipShow();
										MobclickAgent.onEvent(Main.context,
												"TakeOut_VIP");
									}
								}
							}
						}
						if (GameData.getInstance().getStartGameNum() > 7) {
							int diff = GameData.getInstance().getStartGameNum() - 7;
							if (diff % 5 == 0) {

								if (diff % 10 == 0) {
									if (!GameData.getInstance()
											.getIsBuyRichBag()) {
										MainView.v.gTitle.whichTitle(2);
										MainView.v.gTitle.setIsShow();
										MobclickAgent.onEvent(Main.context,
												"TakeOut_TuHao");
									} else {
										if (!GameData.getInstance().getIsVip()) {
											if (gameMode == NORMODE) {
												MainView.v.gTitle.whichTitle(3);
												MainView.v.gTitle.setVipShow();
												MobclickAgent.onEvent(
														Main.context,
														"TakeOut_VIP");
											}
										} else {
											MainView.v.gTitle.whichTitle(0);
											MainView.v.gTitle.setIsShow();
											MobclickAgent.onEvent(Main.context,
													"TakeOut_30");
										}
									}
								} else {
									if (!GameData.getInstance().getIsVip()) {
										if (gameMode == NORMODE) {
											MainView.v.gTitle.whichTitle(3);
											MainView.v.gTitle.setVipShow();
											MobclickAgent.onEvent(Main.context,
													"TakeOut_VIP");
										}
									} else {
										if (!GameData.getInstance()
												.getIsBuyRichBag()) {
											MainView.v.gTitle.whichTitle(2);
											MainView.v.gTitle.setIsShow();
											MobclickAgent.onEvent(Main.context,
													"TakeOut_TuHao");
										} else {
											MainView.v.gTitle.whichTitle(0);
											MainView.v.gTitle.setIsShow();
											MobclickAgent.onEvent(Main.context,
													"TakeOut_30");
										}
									}
								}

							}
						}
					}
					// Slaughter rounds show overlay 5 on the 3rd and 7th start and then on the
					// 12th, 17th and every fifth after.
					if (gameMode == SLAUGHTERMODE) {
						
						if (GameData.getInstance().startSLGameNum == 3) {
							MainView.v.gTitle.whichTitle(5);
							MainView.v.gTitle.setIsShow();
							MobclickAgent.onEvent(Main.context,"TakeOut_ChaoZhi");
						}
						if (GameData.getInstance().startSLGameNum == 7) {
							MainView.v.gTitle.whichTitle(5);
							MainView.v.gTitle.setIsShow();
							MobclickAgent.onEvent(Main.context,"TakeOut_ChaoZhi");
						}
						if (GameData.getInstance().startSLGameNum > 7) {
							if ((GameData.getInstance().startSLGameNum - 7) % 5 == 0) {
								MainView.v.gTitle.whichTitle(5);
								MainView.v.gTitle.setIsShow();
								MobclickAgent.onEvent(Main.context,"TakeOut_ChaoZhi");
							}
						}
					}

				}

				// After the result is shown, only the result screen updates, and any roles left
				// are cleared.
				if (gameOver) {
					result.update();
					if (roleMag.array.size() > 0)
						roleMag.destroyRole();
				}
				if (isPause) {
					gPause.update();
				} else {

					// 判定玩家是否死亡
					switch (gameMode) {
					// Running out of time or HP marks the player dead, pauses the round and shows
					// overlay 5 with EnterSMSFuHuo set; the round stays paused rather than
					// closing.
					case NORMODE:

						if (!gameOver && !isDead
								&& GameData.getInstance().getGameTime() <= 0
								|| GameData.getInstance().getHp() <= 0) {
							isDead = true;
							gamePause = true;
							MainView.v.gTitle.EnterSMSFuHuo = true;
							MainView.v.gTitle.whichTitle(5);
							MainView.v.gTitle.setIsShow();
						}

						// Clearing every enemy starts the delayed win path.
						if (!gameOver) {
							if (GameData.getInstance().getEnemyNum() <= 0)
								isClose = true;
						}

						// Tops up spawns every frame whenever fewer than two roles are on screen,
						// under the same limits as the periodic spawner.
						if (gameMode == NORMODE) {
							if (roleMag.array.size() < 2) {
								if (GameData.getInstance().getEnemyNum()
										- roleMag.array.size() > 0)
									if (roleMag.array.size() <= MapData
											.getInstance()
											.getEnemyMax(
													GameData.getInstance()
															.getmSelectgameLevel())) {
										createEnemyAtDifferentPlace(MapData
												.getInstance()
												.getRoleGeneration(
														GameData.getInstance()
																.getmSelectgameLevel()), 0);
									}
							}
						}

						break;
					// Slaughter has a very long clock and a large enemy count, so in practice only
					// losing all HP ends it.
					case SLAUGHTERMODE:
						if (!gameOver && GameData.getInstance().getHp() <= 0) {
							gameOver();
						}
						break;

					// Competitive rounds end when the clock, HP or enemy count reaches zero.
					case COMPETITIVEMODE:
						if (!gameOver && GameData.getInstance().getGameTime() <= 0
								|| !gameOver
								&& GameData.getInstance().getHp() <= 0
								|| !gameOver
								&& GameData.getInstance().getEnemyNum() <= 0) {
							gameOver();
						}
						break;

					}

					// Managers update only while the round runs, and HP is capped at 1000 after
					// they act.
					if (!gameOver && !gamePause) {
						roleMag.update();
						featuresManager.update();
						gameUI.update();
						fManagerO.update();
						plControl.update();

						if (GameData.getInstance().getHp() >= 1000) {
							GameData.getInstance().setHp(1000);
						}
						// Uses one blood bag per frame when HP falls to 150 or below, adding 500
						// HP; for example, 120 becomes 620, which stops further bags.
						if (GameData.getInstance().getHp() <= 150
								&& GameData.getInstance().getmBloodBag() > 0) {
							GameData.getInstance().setHp(
									GameData.getInstance().getHp() + 500);
							GameData.getInstance().setmBloodBag(
									GameData.getInstance().getmBloodBag() - 1);
							GameData.getInstance().setUseMedicalBag(
									GameData.getInstance().getUseMedicalBag() + 1);
							FeatureManagerO.getInstance()
									.createNum(1, 730, 70);
						}
						// No armour worn skips the check. Broken armour is repaired
						// automatically for data[2] gold when enough is held, and durability
						// returns to data[1].
						if (GameData.getInstance().getArmorID() != GameData.NOTWEAR) {
							int[] armorLoss = GameData.getInstance().getmarmorLoss();
							if (armorLoss[GameData.getInstance().getArmorID()] <= 0) {
								float[] data = PropsData.getInstance()
										.getArmorData(
												GameData.getInstance()
														.getArmorID());
								int havingGold = Integer.parseInt(GameData
										.getInstance().getmGold());
								if (havingGold >= (int) data[2]) {
									havingGold -= (int) data[2];
									GameData.getInstance().setmGlod(
											String.valueOf(havingGold));
									armorLoss[GameData.getInstance().getArmorID()] = (int) data[1];
									FeatureManagerO.getInstance().createNum(
											(int) data[2], 100, 50);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Every 3 s from the start, adds a featuresManager effect while HP is under 500. The player
	 * must not be in a safe spot, gameUI.standOrDown must be false, and play must not be paused,
	 * hidden or over.
	 */
	public void waring() {
		TimerTask task;
		task = new TimerTask() {

			@Override
			public void run() {
				if (!MainView.v.pause && MainView.v.gTitle.isHide && !gameOver
						&& !gamePause && !isSafe
						&& GameData.getInstance().getHp() < 500
						&& !gameUI.standOrDown) {

					featuresManager.create(2, 0, 0, 1, 1, 1, 1, 1, true);
				}
			}
		};
		timer.schedule(task, 0, 3000);
	}
}
