/*
 * An enemy in the sniper scene that shoots the player on a randomized timer and plays a short
 * falling animation once its hp runs out. The constructor picks hp by game mode and starts a
 * repeating timer task, NpcAI, which counts down to each shot, takes damage off the player through
 * GameData with armor applied, and steps freamID through the dying frames until alive is cleared.
 * update runs checkCollision, which tests the crosshair against a 3x hit box and lowers hp by
 * weapon power, five times over on a head region, crediting kills and score. paint draws the
 * current frame, either plainly or zoomed around the crosshair or snipe focus point. The timer
 * task and checkCollision share hp, beHurted and freamID: checkCollision only lowers hp, and the
 * task turns hp at or below zero into beHurted on its next tick.
 */
package zy.maker.role;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.beltenex.snipe.MainView;
import com.beltenex.snipe.R;
import com.beltenex.snipe.Tools;

import java.util.TimerTask;

import zy.maker.Screen.GameScreen;
import zy.maker.data.GameData;
import zy.maker.data.MapData;
import zy.maker.data.PropsData;
import zy.maker.data.SoundPlayer;
import zy.maker.tx.FeaturesManager;

public class Role_fall extends Role {

	/**
	 * One sprite sheet per role type, indexed by mCurrentRole in paint.
	 */
	Bitmap[] images;// 图片资源索引
	/**
	 * Index into fream[mCurrentRole]: 0 is the live pose used for shooting and hit tests, and 1
	 * and 2 are reached only after beHurted.
	 */
	int freamID = 0;// 每个动作内部的帧顺序
	/**
	 * Timer ticks counted toward MEGA; each time it reaches MEGA, freamID advances by one.
	 */
	int frameTimer = 0;// 变换帧时每帧的运动帧数时间调整
	Rect aRect;/* 绘图矩形 */
	/**
	 * Returned unchanged by getRoleID.
	 */
	int roleID;
	float roleScale;
	int mCurrentRole;// 当前角色类型
	/**
	 * Layout is [role type 0..3][frame 0..2][source x, source y, width, height, angle]; the angle
	 * is either 0 or 270, and a 270 entry makes paint and checkCollision swap width and height
	 * when placing the sprite.
	 */
	int[][][] fream;// 每种角色的帧数据：x, y, 宽, 高, 旋转角度
	/**
	 * Timer ticks left before the next shot, counted down only while the role is not dying.
	 */
	int mShotTimeCD;// 射击冷却
	/**
	 * Set when the countdown hits zero and cleared later in the same tick, after the player has
	 * taken damage.
	 */
	boolean shot;
	/**
	 * Never reset once true, so a dying role stops shooting and stops taking hits for good.
	 */
	boolean beHurted;
	int freamID_deadStart;
	/**
	 * When freamID reaches this value, alive is cleared and paint stops drawing the role.
	 */
	int freamID_deadEnd;

	public Role_fall(Bitmap[] images, int roleID, float roleScale, float pos_x,
			float pos_y, int mCurrentRole) {
		super();

		this.roleID = roleID;
		this.images = images;
		this.pos_x = pos_x;// 中心位置
		this.pos_y = pos_y;
		this.mCurrentRole = mCurrentRole;
		this.roleScale = roleScale;
		this.freamID = 0;
		this.frameTimer = 0;
		// Frame 0 of each type is the standing pose, and frames 1 and 2 share the same rectangle;
		// types 2 and 3 are stored rotated by 270.
		fream = new int[][][] { { { 98, 451, 55, 52, 0 }, { 315, 434, 55, 37, 0 }, { 315, 434, 55, 37, 0 } },
				{ { 425, 101, 54, 48, 0 }, { 412, 151, 54, 39, 0 },	{ 412, 151, 54, 39, 0 } },
				{ { 271, 310, 55, 54, 270 }, { 466, 298, 42, 54, 270 }, { 466, 298, 42, 54, 270 } },
				{ { 307, 100, 49, 53, 270 }, { 358, 100, 35, 53, 270 },	{ 358, 100, 35, 53, 270 } } };
		// The first shot comes 20 ticks after construction, about 600 ms at the 30 ms period set
		// in NpcAI.
		mShotTimeCD = 20;
		shot = false;
		beHurted = false;
		// Normal mode reads enemy hp for the selected level, competitive mode uses unNorLevel
		// shifted by 4, and every other mode uses unNorLevel as is.
		if(GameScreen.gameMode==GameScreen.NORMODE){
			hp = MapData.getInstance().getEnemyHp(
					GameData.getInstance().getmSelectgameLevel());
		}else{
			if(GameScreen.gameMode==GameScreen.COMPETITIVEMODE){
				hp = MapData.getInstance().getEnemyHp(
						GameScreen.gs.unNorLevel+4);
			}else{
				hp = MapData.getInstance().getEnemyHp(
						GameScreen.gs.unNorLevel);
			}
		}

		// All four types end their death animation at frame 2, the last entry in their frame list.
		switch (this.mCurrentRole) {
		case 0:
			freamID_deadStart = 1;
			freamID_deadEnd = 2;
			break;
		case 1:
			freamID_deadStart = 1;
			freamID_deadEnd = 2;
			break;
		case 2:
			freamID_deadStart = 1;
			freamID_deadEnd = 2;
			break;
		case 3:
			freamID_deadStart = 1;
			freamID_deadEnd = 2;
			break;
		// Any other type leaves freamID_deadEnd at 0, so the first death-frame advance clears
		// alive at once.
		default:
			break;
		}

		// Starts the AI timer from inside the constructor, so the shot countdown begins as soon as
		// the role is created.
		NpcAI();

	}

	/**
	 * Schedules one repeating task for this role; each tick handles death, then the shot
	 * countdown, then shot damage and the reset of the countdown.
	 */
	public void NpcAI() {
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// When any of these gates is closed the whole tick is skipped, which freezes the
				// countdown, the death animation and any pending shot until play resumes.
				if (!MainView.v.pause && MainView.v.gTitle.isHide==true&&
					!GameScreen.gs.gameOver// 游戏结束时ai停止
					&& !GameScreen.gs.gamePause // 暂停时ai停止
					&& GameScreen.gs.GameStart) // 未开始游戏时，ai不动
				{
					// hp is lowered by checkCollision; this is where that damage turns into the
					// dying state.
					if (hp <= 0) {
						beHurted = true;
					}
					if (beHurted) {
						// 如果当前动作已经完成，alive设置为false，则不会再被paint
						frameTimer++;
						// With MEGA ticks per frame, the role is shown on frames 1 and then 2 for
						// MEGA ticks each before alive is cleared.
						if (frameTimer >= 1.0f * MEGA) {
							frameTimer = 0;
							freamID++;
							if (freamID >= freamID_deadEnd) {
								alive = false;
							}
						}
					}

					if (!beHurted) {

						// The equality test works because the countdown is reloaded with a
						// positive value right after each shot, so it can't skip past 0 while
						// alive.
						mShotTimeCD--;
						if (mShotTimeCD == 0) {
							shot = true;
							// Spawns the shot effect at the top center of the current frame; the
							// integer halving means a 55-wide frame is offset by 27 * roleScale.
							FeaturesManager
									.getInstance()
									.create(0,
											pos_x
													- fream[mCurrentRole][freamID][2]
															/ 2 * roleScale,
											pos_y
													- fream[mCurrentRole][freamID][3]
													* roleScale,
											roleScale,
											3,
											GameScreen.gs
													.getSnipeState(), 0,
											mCurrentRole, false);

						}
					}
					// Runs in the same tick as the countdown reaching 0, so each shot is handled
					// once.
					if (shot) {
						// In safe state the player takes no damage, but the firing sound and the
						// countdown reset below still happen.
						if (!GameScreen.gs.getSafe()) {
							// Without armor the player loses the mode's full enemy attack;
							// competitive mode always subtracts a flat 1.
							if (GameData.getInstance().getArmorID()==GameData.NOTWEAR) {
								if(GameScreen. gameMode==GameScreen.NORMODE){
							GameData.getInstance().setHp(
											GameData.getInstance().getHp()
													- MapData.getInstance().getEnemyAttack(GameData.getInstance().getmSelectgameLevel()));
								}else if(GameScreen. gameMode==GameScreen.COMPETITIVEMODE){
									GameData.getInstance().setHp(
											GameData.getInstance().getHp()
													-1);
								}else{
									GameData.getInstance().setHp(
											GameData.getInstance().getHp()
													-  MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel));
								}
							} else {
								// 获取护甲数据
								float ArmorData[] = PropsData.getInstance()
										.getArmorData(
												GameData.getInstance().getArmorID());
								// Loss counts are kept per armor ID; each shot that armor absorbs
								// uses up one.
								int marmorLoss[] = GameData.getInstance()
										.getmarmorLoss();// 获取护甲损耗次数
								// While uses remain, damage is scaled by (1 - ArmorData[0]) and
								// truncated to int; for example hp 100, attack 10 and ArmorData[0]
								// 0.3 give 100 - 7.0, so hp becomes 93.
								if (marmorLoss[GameData.getInstance().getArmorID()] > 0) {
									// 护甲有损耗次数
									if(GameScreen. gameMode==GameScreen.NORMODE){
									GameData.getInstance()
											.setHp((int) (GameData
													.getInstance().getHp() - (1 - ArmorData[0])
													* MapData.getInstance().getEnemyAttack(GameData.getInstance().getmSelectgameLevel())));
									}else if(GameScreen. gameMode==GameScreen.COMPETITIVEMODE){
										GameData.getInstance().setHp(
												GameData.getInstance().getHp()
														-1);
									}else{
										GameData.getInstance()
										.setHp((int) (GameData
												.getInstance().getHp() - (1 - ArmorData[0])
												* MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel)));
									}

									// The decremented array is written back with setmarmorLoss so
									// the lower count is stored in GameData.
									marmorLoss[GameData.getInstance()
											.getArmorID()]--;
									GameData.getInstance().setmarmorLoss(
											marmorLoss);
								} else {
									// 无损耗次数
									if(GameScreen. gameMode==GameScreen.NORMODE){
									// Once the armor's uses are spent it gives no reduction, and
									// damage matches the no-armor case.
									GameData.getInstance()
											.setHp(
													GameData.getInstance()
															.getHp()
															- MapData.getInstance().getEnemyAttack(GameData.getInstance().getmSelectgameLevel()));}
									else if(GameScreen. gameMode==GameScreen.COMPETITIVEMODE){
										GameData.getInstance().setHp(
												GameData.getInstance().getHp()
														-1);
									}else{
										GameData.getInstance()
										.setHp(
												GameData.getInstance()
														.getHp()
														- MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel));
									}
								}
							}
							// Slaughter mode adds 20 to slaughterScore for every shot that reaches
							// the player outside safe state.
							if(GameData.getInstance().getMode()==GameScreen.SLAUGHTERMODE){//大屠杀模式加分
								GameScreen.gs.slaughterScore += 20;
							}
						}
						// Each of the four role types has its own firing sound; any other type
						// fires silently.
						if (mCurrentRole == 0) {
							SoundPlayer.playSound( R.raw.npcfire0);
						}
						if (mCurrentRole == 1) {
							SoundPlayer.playSound( R.raw.npcfire1);
						}
						if (mCurrentRole == 2) {
							SoundPlayer.playSound( R.raw.npcfire2);
						}
						if (mCurrentRole == 3) {
							SoundPlayer.playSound( R.raw.npcfire3);
						}
						// r is in the range 0..99, so shots from several roles spread apart
						// instead of landing together.
						int r = (int) (Math.random() * 100);
						shot = false;
						// The reload is 25 * MEGA + r ticks, for example 25 * MEGA + 40 when r is
						// 40.
						mShotTimeCD = (int) (25 * MEGA + r);// 射击间隔随机

						// 人越多时间越长
						if (RoleManager.getInstance().array.size() > 4) {
							// With more than four roles on the map, 150 extra ticks (4.5 s at 30
							// ms a tick) are added to each reload, so more enemies fire less often
							// each.
							mShotTimeCD = (int) (25 * MEGA + r + 150);
						}
					}

				}
			}
		};

		// Runs with no delay, then every 30 ms, for as long as the inherited timer keeps the task.
		timer.schedule(task, 0, 30);
	}

	/**
	 * This tests the player's current shot against this role. It runs only while the role is not
	 * dying, so freamID is 0 here, and has hp left, so a role at hp 0 that the timer has not yet
	 * flagged is not hit and counted again.
	 */
	public void checkCollision() {
		// 检测与枪的碰撞

		if ((GameScreen.gs.plControl.getShotState()) && !beHurted && hp > 0)// 玩家有射击
		{
			// The crosshair position is compared against the role position scaled by 3, and the
			// hit box below uses the same scale.
			float worldX = GameScreen.gs.getWorldX();
			float worldY = GameScreen.gs.getWorldY();
			// weaponData[0] is the weapon power: a head hit removes five times this and a body hit
			// removes it once.
			float[] weaponData = PropsData.getInstance().getWeaponData(
					GameData.getInstance().getWeaponID());

			float drawWidth, drawHeight;// 放大倍数原有长 宽

			float left,right,top,bottom;
			// For a rotated frame the box takes its width from the frame height; for example type
			// 2 frame 0 with w 55 and h 54 gives a box 3 * 54 * roleScale wide.
			if (fream[mCurrentRole][freamID][4]!=0) {
				 drawWidth = 3 * fream[mCurrentRole][freamID][3]* roleScale;
				 drawHeight = 3 * fream[mCurrentRole][freamID][2]* roleScale;
				 left = 3*pos_x - drawWidth / 2;// 左
				 right = left + drawWidth;// 右
				 top = 3*pos_y - drawHeight;// 顶
				 bottom = top + drawHeight;// 底
				
			}else{
				 // The box is centered on 3 * pos_x with its bottom edge at 3 * pos_y; for type 0
				 // frame 0 at scale 1 that is 165 wide and 156 tall, so left = 3 * pos_x - 82.5.
				 drawWidth = 3 * fream[mCurrentRole][freamID][2]* roleScale;
				 drawHeight = 3 * fream[mCurrentRole][freamID][3]* roleScale;
				 left = 3*pos_x - drawWidth / 2;// 左
				 right = left + drawWidth;// 右
				 top = 3*pos_y - drawHeight;// 顶
				 bottom = top + drawHeight;// 底
			}

			// The outer box test is strict and the region tests inside use inclusive bounds; a
			// point inside the box but outside every region does nothing.
			if (worldX > left && worldX < right && worldY > top
					&& worldY < bottom) {
				// Region offsets are in unscaled sprite pixels measured from left and top, so they
				// are multiplied by plscale to match the 3x box.
				float plscale = 3 * roleScale;
				switch (mCurrentRole) {
				case 0:
					// For type 0 the head is sprite columns 20..38 and rows 0..25; the head test
					// comes first, so where it overlaps the body regions the higher damage
					// applies.
					if (
							((worldX >= left + 20 * plscale && worldX <= left + 38 * plscale && worldY >= top
									+ 0 * plscale && worldY <= top + 25// 头部
									* plscale)
									)) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1,
								1, 1, 1, 1, true);
						// Kill credit below needs both hp at or below 0 and playerKill; the hp > 0
						// entry test keeps the same role from being credited twice.
						hp = (int) (hp - weaponData[0] * 5);// 枪威*倍数
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitShotNum(
									GameData.getInstance().getHitShotNum()+ 1);
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum()
											+ 1);

							GameScreen.gs.hitShotTime = 15;
							// The kill sound plays only when continuousKillNum is 0.
							if (GameScreen.gs.continuousKillNum == 0) {
								SoundPlayer.playSound(R.raw.kill_1);

							}
							FeaturesManager.getInstance().create(2, 0, 0, 1, 1,
									1, 1, 1, false);
							GameScreen.gs.complete_score += 20;// 加分
							// zbScore is kept as a decimal string; Integer.parseInt throws
							// NumberFormatException if it holds anything else.
							if (GameData.getInstance().enterContend) {
								// 进入对战模式
								int i = Integer
										.parseInt(GameData.getInstance()
												.zbScore)
										+ 20;
								GameData.getInstance().zbScore =
										String.valueOf(i);
							}
						}
					
					} else if (((worldX >= left + 6 * plscale && worldX <= left + 16 * plscale && worldY >= top
								+ 16 * plscale && worldY <= top + 25
								* plscale)
								|| (worldX >= left + 33 * plscale
										&& worldX <= left + 51 * plscale
										&& worldY >= top + 44 * plscale && worldY <= top + 49
										* plscale)
								|| (worldX >= left + 1 * plscale
										&& worldX <= left + 16 * plscale
										&& worldY >= top + 25 * plscale && worldY <= top + 47
										* plscale)
								|| (worldX >= left + 16 * plscale
										&& worldX <= left + 51 * plscale
										&& worldY >= top + 25 * plscale && worldY <= top + 44
										* plscale) ||
								(worldX >= left + 32 * plscale
										&& worldX <= left + 47 * plscale
										&& worldY >= top + 15 * plscale && worldY <= top + 25 * plscale))) {
						// A body hit is any of five rectangles in sprite pixels; the same five are
						// used for all four role types.
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1, 1,
								1, 1, 1, true);
						// A body kill gives 10 score and adds to the enemy count only, with no
						// headshot count, timer or kill effect.
						hp = (int) (hp - weaponData[0] * 1);
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum()
											+ 1);
							GameScreen.gs.complete_score += 10;// 加分
							if (GameData.getInstance().enterContend) {
								// 进入对战模式
								int i = Integer
										.parseInt(GameData.getInstance()
												.zbScore)
										+ 10;
								GameData.getInstance().zbScore =
										String.valueOf(i);
							}
						}
					}

					break;
				case 1:
					if (((worldX >= left + 18 * plscale && worldX <= left + 33 * plscale && worldY >= top
								+ 0 * plscale && worldY <= top + 22// 头部
								* plscale)
									)) 
					{
						// Head region for type 1 is columns 18..33 and rows 0..22; hp is lowered
						// before the hit effect here, which doesn't change the result.
						hp = (int) (hp - weaponData[0] * 5);// 枪威*倍数

						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1, 1,
								1, 1, 1, true);

						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitShotNum(
									GameData.getInstance().getHitShotNum()
											+ 1);
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum()
											+ 1);
							GameScreen.gs.hitShotTime = 15;
							if (GameScreen.gs.continuousKillNum == 0) {
								SoundPlayer.playSound( R.raw.kill_1);
							}
							
							GameScreen.gs.complete_score += 20;// 加分
							if (GameData.getInstance().enterContend) {
								// 进入对战模式
								int i = Integer
										.parseInt(GameData.getInstance()
												.zbScore)
										+ 20;
								GameData.getInstance().zbScore =
										String.valueOf(i);
							}
							FeaturesManager.getInstance().create(2, 0, 0, 1, 1,
									1, 1, 1, false);
						}
						

					} else if (((worldX >= left + 6 * plscale && worldX <= left + 16 * plscale && worldY >= top
								+ 16 * plscale && worldY <= top + 25
								* plscale)
								|| (worldX >= left + 33 * plscale
										&& worldX <= left + 51 * plscale
										&& worldY >= top + 44 * plscale && worldY <= top + 49
										* plscale)
								|| (worldX >= left + 1 * plscale
										&& worldX <= left + 16 * plscale
										&& worldY >= top + 25 * plscale && worldY <= top + 47
										* plscale)
								|| (worldX >= left + 16 * plscale
										&& worldX <= left + 51 * plscale
										&& worldY >= top + 25 * plscale && worldY <= top + 44
										* plscale) ||
								(worldX >= left + 32 * plscale
										&& worldX <= left + 47 * plscale
										&& worldY >= top + 15 * plscale && worldY <= top + 25 * plscale))) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1, 1,
								1, 1, 1, true);
						hp = (int) (hp - weaponData[0] * 1);
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum()
											+ 1);
							GameScreen.gs.complete_score += 10;// 加分
							if (GameData.getInstance().enterContend) {
								// 进入对战模式
								int i = Integer
										.parseInt(GameData.getInstance()
												.zbScore)
										+ 10;
								GameData.getInstance().zbScore =
										String.valueOf(i);
							}
						}
					}

					break;
				// Type 2 head is columns 20..34 and rows 0..24; its frames are rotated, but the
				// offsets are still taken from the left and top of the swapped box.
				case 2:
					if (((worldX >= left + 20 * plscale && worldX <= left + 34 * plscale && worldY >= top+ 0 
							* plscale && worldY <= top + 24// 头部
							* plscale))) 
					{

						hp = (int) (hp - weaponData[0] * 5);// 枪威*倍数
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1, 1,
								1, 1, 1, true);
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitShotNum(
									GameData.getInstance().getHitShotNum()
											+ 1);
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum()
											+ 1);
							GameScreen.gs.hitShotTime = 15;
							FeaturesManager.getInstance().create(2, 0, 0, 1, 1,
									1, 1, 1, false);
							if (GameScreen.gs.continuousKillNum == 0) {
								SoundPlayer.playSound( R.raw.kill_1);
								
							}
							GameScreen.gs.complete_score += 20;// 加分
							if (GameData.getInstance().enterContend) {
								// 进入对战模式
								int i = Integer
										.parseInt(GameData.getInstance()
												.zbScore)
										+ 20;
								GameData.getInstance().zbScore =
										String.valueOf(i);
							}
						}
				
					} else if (((worldX >= left + 6 * plscale && worldX <= left + 16 * plscale && worldY >= top
								+ 16 * plscale && worldY <= top + 25
								* plscale)
								|| (worldX >= left + 33 * plscale
										&& worldX <= left + 51 * plscale
										&& worldY >= top + 44 * plscale && worldY <= top + 49
										* plscale)
								|| (worldX >= left + 1 * plscale
										&& worldX <= left + 16 * plscale
										&& worldY >= top + 25 * plscale && worldY <= top + 47
										* plscale)
								|| (worldX >= left + 16 * plscale
										&& worldX <= left + 51 * plscale
										&& worldY >= top + 25 * plscale && worldY <= top + 44
										* plscale) ||
								(worldX >= left + 32 * plscale
										&& worldX <= left + 47 * plscale
										&& worldY >= top + 15 * plscale && worldY <= top + 25 * plscale))) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1, 1,
								1, 1, 1, true);
						hp = (int) (hp - weaponData[0] * 1);
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum()
											+ 1);
							GameScreen.gs.complete_score += 10;// 加分
							if (GameData.getInstance().enterContend) {
								// 进入对战模式
								int i = Integer
										.parseInt(GameData.getInstance()
												.zbScore)
										+ 10;
								GameData.getInstance().zbScore =
										String.valueOf(i);
							}
						}
					}

					break;
				// Type 3 head is columns 16..32 and rows 0..24, with the same kill rewards as the
				// other head cases.
				case 3:
					if (((worldX >= left + 16 * plscale && worldX <= left + 32 * plscale && worldY >= top
								+ 0 * plscale && worldY <= top + 24// 头部
								* plscale)
								)) 
					{
						hp = (int) (hp - weaponData[0] * 5);// 枪威*倍数

						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1, 1,
								1, 1, 1, true);
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitShotNum(
									GameData.getInstance().getHitShotNum()
											+ 1);
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum()
											+ 1);
							GameScreen.gs.hitShotTime = 15;
							
							if (GameScreen.gs.continuousKillNum == 0) {
								SoundPlayer.playSound( R.raw.kill_1);
							}
							FeaturesManager.getInstance().create(2, 0, 0, 1, 1,
									1, 1, 1, false);
							GameScreen.gs.complete_score += 20;// 加分
							if (GameData.getInstance().enterContend) {
								// 进入对战模式
								int i = Integer
										.parseInt(GameData.getInstance()
												.zbScore)
										+ 20;
								GameData.getInstance().zbScore =
										String.valueOf(i);
							}
						}
						

					} else if (((worldX >= left + 6 * plscale && worldX <= left + 16 * plscale && worldY >= top
								+ 16 * plscale && worldY <= top + 25
								* plscale)
								|| (worldX >= left + 33 * plscale
										&& worldX <= left + 51 * plscale
										&& worldY >= top + 44 * plscale && worldY <= top + 49
										* plscale)
								|| (worldX >= left + 1 * plscale
										&& worldX <= left + 16 * plscale
										&& worldY >= top + 25 * plscale && worldY <= top + 47
										* plscale)
								|| (worldX >= left + 16 * plscale
										&& worldX <= left + 51 * plscale
										&& worldY >= top + 25 * plscale && worldY <= top + 44
										* plscale) ||
								(worldX >= left + 32 * plscale
										&& worldX <= left + 47 * plscale
										&& worldY >= top + 15 * plscale && worldY <= top + 25 * plscale))) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400, 240, 1, 1,
								1, 1, 1, true);
						hp = (int) (hp - weaponData[0] * 1);
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum()
											+ 1);
							GameScreen.gs.complete_score += 10;// 加分
							if (GameData.getInstance().enterContend) {
								// 进入对战模式
								int i = Integer
										.parseInt(GameData.getInstance()
												.zbScore)
										+ 10;
								GameData.getInstance().zbScore =
										String.valueOf(i);
							}
						}
					}

					break;
				}

			}

		}
	}

	/**
	 * Gives back the ID passed to the constructor.
	 */
	@Override
	public int getRoleID() {
		return roleID;
	}

	/**
	 * Draws only while alive, so the role vanishes once the death frames have run; frames with an
	 * angle other than 0 or 270 are not drawn.
	 */
	@Override
	public void paint(Canvas canvas, Paint paint) {
		if (alive) {
			// 不在白光缩小动画中
			if (!GameScreen.gs.getIsReadySnipe()
					&& !GameScreen.gs.getIsInSnipeProcess()) {
				// Unrotated frames are placed top-centered over pos_x with their bottom at pos_y,
				// using the same integer-halved width as the shot effect.
				if (fream[mCurrentRole][freamID][4] == 0) {
					Tools.DrawImage(canvas, images[mCurrentRole], pos_x
							- fream[mCurrentRole][freamID][2] / 2 * roleScale,
							pos_y - fream[mCurrentRole][freamID][3]
									* roleScale, fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], roleScale,
							roleScale, fream[mCurrentRole][freamID][4], false,
							paint);
				}

				// Rotated frames are placed by their swapped size, with half the height across and
				// the width upward, while the source rectangle stays w by h.
				if (fream[mCurrentRole][freamID][4] == 270) {
					Tools.DrawImage(canvas, images[mCurrentRole], pos_x
							- fream[mCurrentRole][freamID][3] / 2 * roleScale,
							pos_y - fream[mCurrentRole][freamID][2]
									* roleScale, fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], roleScale,
							roleScale, fream[mCurrentRole][freamID][4], false,
							paint);
				}
			}

			// 准备射击白光缩小帧
			if (GameScreen.gs.getIsReadySnipe()) {
				// During the ready phase the frame is drawn 3x around the crosshair, the same
				// factor checkCollision uses for its hit box.
				float worldX = GameScreen.gs.getWorldX();
				float worldY = GameScreen.gs.getWorldY();// get准心坐标

				if (fream[mCurrentRole][freamID][4] == 0) {
					Tools.DrawScaleFrameImage(canvas, images[mCurrentRole],
							pos_x - fream[mCurrentRole][freamID][2] / 2
									* roleScale, pos_y
									- fream[mCurrentRole][freamID][3]
									* roleScale, fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], worldX, worldY,
							roleScale, 3, 3,
							fream[mCurrentRole][freamID][4], false, paint);

				}

				if (fream[mCurrentRole][freamID][4] == 270) {
					Tools.DrawScaleFrameImage(canvas, images[mCurrentRole],
							pos_x - fream[mCurrentRole][freamID][3] / 2
									* roleScale, pos_y
									- fream[mCurrentRole][freamID][2]
									* roleScale, fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], worldX, worldY,
							roleScale, 3, 3,
							fream[mCurrentRole][freamID][4], false, paint);

				}
			}
			// 白光帧
			if (GameScreen.gs.getIsInSnipeProcess()) {
				// During the snipe phase the scale follows getSinpeMultiple and is centered on the
				// getProX/getProY point instead of the crosshair.
				float sinpeMultiple = GameScreen.gs
						.getSinpeMultiple();// 获取白光倍数，计算注视点
				if (fream[mCurrentRole][freamID][4] == 0) {
					Tools.DrawScaleFrameImage(canvas, images[mCurrentRole],
							pos_x - fream[mCurrentRole][freamID][2] / 2
									* roleScale, pos_y
									- fream[mCurrentRole][freamID][3]
									* roleScale, fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3],
							GameScreen.gs.getProX(),
							GameScreen.gs.getProY(), roleScale,
							sinpeMultiple, sinpeMultiple,
							fream[mCurrentRole][freamID][4], false, paint);

				}

				if (fream[mCurrentRole][freamID][4] == 270) {
					Tools.DrawScaleFrameImage(canvas, images[mCurrentRole],
							pos_x - fream[mCurrentRole][freamID][3] / 2
									* roleScale, pos_y
									- fream[mCurrentRole][freamID][2]
									* roleScale, fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3],
							GameScreen.gs.getProX(),
							GameScreen.gs.getProY(), roleScale,
							sinpeMultiple, sinpeMultiple,
							fream[mCurrentRole][freamID][4], false, paint);
				}
			}

		}
	}

	/**
	 * Each update only runs the hit test; shooting and the death animation run on the timer task
	 * started in the constructor.
	 */
	@Override
	public void update() {
		checkCollision();

	}

}
