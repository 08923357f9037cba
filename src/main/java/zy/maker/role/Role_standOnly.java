/*
 * Runs one stationary enemy: it stands in place, now and then fires at the player, and plays a
 * death animation once its hp runs out. NpcAI is started from the constructor and schedules a 30
 * ms task on the inherited timer. Each tick of that task advances the animation frame, the
 * stand/shoot state and the shot cooldown, and applies damage to the player. update calls
 * checkCollision, which scales the enemy's box by three, tests the player's shot point against it,
 * and takes hp away per body zone. paint draws the current atlas frame in one of three views. The
 * tick task and the hit test share hp, freamID and beHurted: a hit that drops hp to zero is turned
 * into the death animation on the next tick.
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

/**
 * Uses the inherited pos_x, pos_y, hp, alive, timer, MEGA and playerKill. pos_x/pos_y is the
 * bottom-centre anchor of the sprite, and checkCollision works on a copy of it scaled up three
 * times.
 */
public class Role_standOnly extends Role {

	/**
	 * Values for state. The tick loop has a case only for stand and shot, so any other value makes
	 * a tick skip animation and firing.
	 */
	public final int state_stand = 1,state_move = 2,state_shot = 3;
	int state;
	/**
	 * Values for dir. The constructor sets dir to dir_toward, and nothing else in this class reads
	 * dir.
	 */
	public final int dir_toward = 0,dir_left = 1,dir_right = 2;
	public final int moveSpeed = 3;
	int dir;
	/**
	 * shot is set on the tick the cooldown reaches zero and is cleared later in that same tick,
	 * after damage and sound. beHurted latches once hp <= 0. After that the tick loop only plays
	 * death frames and checkCollision ignores further shots.
	 */
	boolean shot,beHurted;
	/**
	 * Sprite sheets indexed by mCurrentRole, so im must hold at least mCurrentRole + 1 entries.
	 */
	Bitmap[] im;
	Rect aRect;
	int mCurrentRole;
	/**
	 * fream[row][frame] holds {x, y, w, h, rotation}: the source rectangle inside the sheet and
	 * its rotation. Rotation is either 0 or 270. For a 270 frame, paint and checkCollision swap w
	 * and h when placing it on screen. Rows 0 to 3 have 12 frames and row 4 has 11.
	 */
	int[][][] fream;
	/**
	 * Index into fream[mCurrentRole]. It is written by the tick task and read by paint and
	 * checkCollision.
	 */
	int freamID;//对应敌人图片的序列号
	float roleScale;
	int roleID;//对应敌人的种类
	/**
	 * fi counts ticks since the last frame step. state_time counts ticks spent standing after the
	 * game has started, before the next random choice of state.
	 */
	int fi, moveStep, moveStepMax, aiLevel, state_time;
	boolean reverse, alreadyMove;
	
	/**
	 * Ticks left before the next shot. It is decremented only while in state_shot, so one
	 * countdown can stretch across several shot phases.
	 */
	int mShotTimeCD;

	float moveDirFirst, dis;
	
	/**
	 * First and last frame of the stand loop, the move range and the death range within the row.
	 * The tick loop uses the stand and death ranges.
	 */
	int freamID_stand,freamID_standEnd,
	freamID_moveStart,freamID_moveEnd,
	freamID_deadStart,freamID_deadEnd;
	
	/**
	 * Returns the enemy kind given to the constructor. This is separate from mCurrentRole, which
	 * picks the sprite sheet, frame table row and fire sound.
	 */
	@Override
	public int getRoleID() {
		return roleID;
	}

	/**
	 * mCurrentRole selects the sheet, the frame row and the hit-zone case. roleScale scales
	 * drawing and hit boxes. moveDirFirst and dis are only stored.
	 */
	public Role_standOnly(Bitmap[] im, int roleID, float roleScale, float pos_x,
			 float pos_y, int mCurrentRole, float moveDirFirst,
			float dis) {
		super();
		
		this.roleID = roleID;
		this.im = im;
		this.pos_x = pos_x;
		this.pos_y = pos_y;
		this.mCurrentRole = mCurrentRole;
		this.roleScale = roleScale;
		
		// Every enemy starts on the first stand frame, facing forward, in state_stand, with no
		// time counted yet.
		this.freamID = 0;
		this.fi = 0;
		this.reverse = false;
		this.state = state_stand;
		this.aiLevel = 1;
		this.state_time = 0;
		this.dir = dir_toward;
		this.alreadyMove = false;
		this.moveDirFirst = moveDirFirst;
		this.dis = dis;

		// 每帧: X偏移, Y偏移, 宽, 高, 旋转角度
		fream = new int[][][] {
				{
						{2, 225, 170, 72, 270}, {175, 158, 170, 72, 270},
						{ 2, 151, 171, 72, 270 }, {2, 299, 159, 150, 0},
						{174, 232, 160, 138, 270}, {186, 2, 173, 154, 0},
						{336, 282, 157, 150, 270}, {361, 120, 142, 160, 0},
						{2, 2, 182, 147, 0}, {361, 2, 143, 116, 270},
						{163, 372, 150, 111, 270}, { 2, 451, 94, 84, 0 },

				},
				{
						{75, 2, 71, 172, 0}, {2, 177, 71, 172, 0},
						{2, 2, 71, 173, 0}, {273, 307, 136, 141, 0},
						{294, 2, 129, 146, 0}, {148, 2, 144, 151, 270},
						{167, 155, 135, 150, 0}, {2, 351, 129, 152, 0},
						{ 133, 343, 138, 163, 270 }, {75, 176, 90, 165, 0},
						{304, 150, 106, 124, 0}, { 425, 2, 63, 97, 270 }

				},
				{
						{71, 2, 67, 174, 0}, {2, 179, 67, 174, 0},
						{2, 2, 67, 175, 0}, {342, 155, 145, 141, 270},
						{2, 355, 153, 153, 0}, {212, 156, 128, 152, 0},
						{ 140, 2, 129, 152, 0 }, {271, 2, 132, 151, 0},
						{ 71, 178, 139, 162, 270 }, {157, 342, 112, 162, 0},
						{342, 298, 122, 116, 270}, { 405, 2, 65, 127, 270 }

				},
				{
						{104, 2, 72, 176, 0}, {76, 182, 72, 176, 0},
						{2, 182, 72, 177, 0}, {2, 361, 126, 149, 0},
						{273, 166, 121, 159, 0}, {285, 327, 148, 155, 0},
						{ 178, 2, 127, 162, 0 }, {150, 180, 121, 163, 0 },
						{ 130, 360, 153, 150, 0 }, {2, 2, 100, 178, 0},
						{396, 2, 114, 149, 270}, { 307, 2, 81, 96, 270 }

				},
				{
						{175, 83, 171, 84, 270}, {2, 82, 171, 84, 270},
						{ 2, 168, 154, 90, 270 }, {2, 2, 156, 76, 270},
						{281, 170, 159, 119, 270}, {348, 83, 161, 85, 270},
						{ 160, 2, 161, 78, 270 }, {199, 291, 156, 126, 270},
						{ 2, 286, 195, 123, 270 }, {323, 2, 141, 79, 270},
						{158, 169, 121, 115, 0},

				},};
		
		// The first shot comes after 20 ticks in state_shot. Later cooldowns are set after each
		// shot.
		mShotTimeCD = 20;
		shot = false;
		beHurted = false;
		
		// Starting hp comes from MapData by level. Normal mode uses the selected level,
		// competitive mode uses unNorLevel + 4, and every other mode uses unNorLevel.
		if (GameScreen.gameMode == GameScreen.NORMODE) {
			hp = MapData.getInstance().getEnemyHp(GameData.getInstance().getmSelectgameLevel());
		}else if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
			hp = MapData.getInstance().getEnemyHp(GameScreen.gs.unNorLevel + 4);
		}else {
			hp = MapData.getInstance().getEnemyHp(GameScreen.gs.unNorLevel);
		}
		
		// Rows 0 to 3 get the same ranges: stand 0–1, move 3–8, death 9–11. Any other row keeps
		// all six fields at 0. Its stand loop then stays on frame 0, and its death ends after a
		// single step.
		switch (mCurrentRole) {

		case 0:
			this.freamID_stand = 0;
			this.freamID_standEnd = 1;
			this.freamID_moveStart = 3;
			this.freamID_moveEnd = 8;
			this.freamID_deadStart = 9;
			this.freamID_deadEnd = 11;
			break;
		case 1:
			this.freamID_stand = 0;
			this.freamID_standEnd = 1;
			this.freamID_moveStart = 3;
			this.freamID_moveEnd = 8;
			this.freamID_deadStart = 9;
			this.freamID_deadEnd = 11;			
			break;
		case 2:
			this.freamID_stand = 0;
			this.freamID_standEnd = 1;
			this.freamID_moveStart = 3;
			this.freamID_moveEnd = 8;
			this.freamID_deadStart = 9;
			this.freamID_deadEnd = 11;			
			break;
		case 3:
			this.freamID_stand = 0;
			this.freamID_standEnd = 1;
			this.freamID_moveStart = 3;
			this.freamID_moveEnd = 8;
			this.freamID_deadStart = 9;
			this.freamID_deadEnd = 11;			
			break;

		}

		// Called last so the tick task sees hp and the frame ranges already set. The task is
		// scheduled with no initial delay.
		NpcAI();
		
	}

	/**
	 * Draws nothing once alive is false. The view depends on the snipe flags of GameScreen.gs.
	 */
	@Override
	public void paint(Canvas canvas, Paint paint) {
		if(this.alive){
			// **************绘制正常镜头**************
			if(!GameScreen.gs.getIsReadySnipe()){
				if(GameScreen.gs.getIsInSnipeProcess()){
					
				}else{
					// Anchors an upright frame at its bottom centre. w / 2 uses int division
					// before scaling, so width 171 gives an offset of 85 × roleScale. A frame
					// whose rotation is neither 0 nor 270 matches neither test here and is not
					// drawn.
					if (fream[mCurrentRole][freamID][4] == 0) {
						Tools.DrawImage(
								canvas,
								im[mCurrentRole],// 图片
								pos_x- (fream[mCurrentRole][freamID][2] / 2) * roleScale,// X坐标
								pos_y- fream[mCurrentRole][freamID][3] * roleScale,// Y坐标
								fream[mCurrentRole][freamID][0],// X偏移
								fream[mCurrentRole][freamID][1],// Y偏移
								fream[mCurrentRole][freamID][2],// 宽
								fream[mCurrentRole][freamID][3],// 高
								roleScale, roleScale,// 放大倍数
								fream[mCurrentRole][freamID][4],// 旋转角度
								reverse, paint);
					}
					// A 270 frame shows h as its on-screen width and w as its height. Row 0 frame
					// 0 {2,225,170,72,270} at scale 1 is drawn from pos_x − 36 and pos_y − 170.
					if (fream[mCurrentRole][freamID][4] == 270) {
						Tools.DrawImage(
								canvas,
								im[mCurrentRole],// 图片
								pos_x- (fream[mCurrentRole][freamID][3] / 2) * roleScale,// X坐标
								pos_y- fream[mCurrentRole][freamID][2] * roleScale,// Y坐标
								fream[mCurrentRole][freamID][0],// X偏移
								fream[mCurrentRole][freamID][1],// Y偏移
								fream[mCurrentRole][freamID][2],// 宽
								fream[mCurrentRole][freamID][3],// 高
								roleScale, roleScale,// 放大倍数
								fream[mCurrentRole][freamID][4],// 旋转角度
								reverse, paint);
					}
				}
			}
			
			//**************绘制醒目镜头**************
			if(GameScreen.gs.getIsReadySnipe()){
				// The world point around which the zoom is drawn. checkCollision reads the same
				// getter as the shot position.
				float wx = GameScreen.gs.getWorldX();
				float wy = GameScreen.gs.getWorldY();
				// Same anchoring as the plain view. Only the zoom centre and factor are added.
				if (fream[mCurrentRole][freamID][4] == 0) {
					Tools.DrawScaleFrameImage(
							canvas,
							im[mCurrentRole],// 图片
							pos_x-(fream[mCurrentRole][freamID][2]/2)*roleScale,// X坐标
							pos_y-fream[mCurrentRole][freamID][3]*roleScale,// Y坐标
							fream[mCurrentRole][freamID][0],// X偏移
							fream[mCurrentRole][freamID][1],// Y偏移
							fream[mCurrentRole][freamID][2],// 宽
							fream[mCurrentRole][freamID][3],// 高
							wx, wy,// 放大X,Y坐标
							roleScale, 3,3,
							fream[mCurrentRole][freamID][4],// 旋转角度
							reverse, paint);
				}
				if (fream[mCurrentRole][freamID][4] == 270) {
					Tools.DrawScaleFrameImage(
							canvas,
							im[mCurrentRole],// 图片
							pos_x-(fream[mCurrentRole][freamID][3]/2)*roleScale,// X坐标
							pos_y-fream[mCurrentRole][freamID][2]*roleScale,// Y坐标
							fream[mCurrentRole][freamID][0],// X偏移
							fream[mCurrentRole][freamID][1],// Y偏移
							fream[mCurrentRole][freamID][2],// 宽
							fream[mCurrentRole][freamID][3],// 高
							wx, wy,// 放大X,Y坐标
							roleScale, 3,3,
							fream[mCurrentRole][freamID][4],// 旋转角度
							reverse, paint);
				}
			}
			
			//**************绘制被瞄准镜头**************
			if(GameScreen.gs.getIsInSnipeProcess()){
				float multiple_snipe = GameScreen.gs.getSinpeMultiple();
				if (fream[mCurrentRole][freamID][4] == 0) {
					Tools.DrawScaleFrameImage(
							canvas,
							im[mCurrentRole],// 图片
							pos_x-(fream[mCurrentRole][freamID][2]/2)*roleScale,// X坐标
							pos_y-fream[mCurrentRole][freamID][3]*roleScale,// Y坐标
							fream[mCurrentRole][freamID][0],// X偏移
							fream[mCurrentRole][freamID][1],// Y偏移
							fream[mCurrentRole][freamID][2],// 宽
							fream[mCurrentRole][freamID][3],// 高
							GameScreen.gs.getProX()
									, GameScreen.gs.getProY(),// 放大X,Y坐标
							roleScale, multiple_snipe, multiple_snipe,
							fream[mCurrentRole][freamID][4],// 旋转角度
							reverse, paint);
				}
				if (fream[mCurrentRole][freamID][4] == 270) {
					Tools.DrawScaleFrameImage(
							canvas,
							im[mCurrentRole],// 图片
							pos_x-(fream[mCurrentRole][freamID][3]/2)*roleScale,// X坐标
							pos_y-fream[mCurrentRole][freamID][2]*roleScale,// Y坐标
							fream[mCurrentRole][freamID][0],// X偏移
							fream[mCurrentRole][freamID][1],// Y偏移
							fream[mCurrentRole][freamID][2],// 宽
							fream[mCurrentRole][freamID][3],// 高
							GameScreen.gs.getProX()
									, GameScreen.gs.getProY(),// 放大X,Y坐标
							roleScale, multiple_snipe, multiple_snipe,
							fream[mCurrentRole][freamID][4],// 旋转角度
							reverse, paint);
				}
			}
		}
	}

	/**
	 * Schedules the enemy's behaviour on the inherited timer, with a period of 30 ms and no
	 * initial delay. It is called from the constructor, and each call adds another task.
	 */
	public void NpcAI() {

		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				// A tick does nothing while the view is paused, the title is showing, the game is
				// over or the game is paused. All counters freeze until play resumes.
				if (!MainView.v.pause&&MainView.v.gTitle.isHide&&!GameScreen.gs.gameOver && !GameScreen.gs.gamePause) {
					// Hits from checkCollision only lower hp. The death is noticed here, on the
					// next tick. The jump to freamID_deadStart happens only from an earlier frame,
					// so a death already in progress is not restarted.
					if (hp <= 0) {
						beHurted = true;
						if (freamID < freamID_deadStart) {
							freamID = freamID_deadStart;
						}
					}
					// Death frames step once every MEGA ticks. With range 9–11, the frames go 9,
					// 10, 11, then on the next step alive becomes false and freamID goes back to
					// 0. That is three steps after reaching frame 9.
					if (beHurted) {
						fi++;
						if (fi >= (1.0f * MEGA)) {
							fi = 0;
							if (freamID >= freamID_deadEnd) {
								alive = false;
								freamID = 0;
							} else {
								freamID++;
							}
						}
					}
					// The stand and shot logic, including firing, runs only while the enemy is not
					// dying.
					if (!beHurted) {
						switch (state) {
						case state_stand:// 站立状态
							// The stand animation alternates freamID_stand and freamID_standEnd
							// every 2 × MEGA ticks. For rows 0 to 3 this is frame 0, frame 1, back
							// to 0.
							fi++;
							//站立动作
							if (fi >= 2f * MEGA) {
								freamID++;
								fi = 0;
								if(freamID>freamID_standEnd){
									freamID = freamID_stand;
								}
							}
							// Before GameStart the tick returns here. State changes are skipped
							// and so is the shot handling below.
							if (GameScreen.gs.GameStart) {
								state_time++;//定时切换状态
								// After 10 × MEGA standing ticks a roll of 0–99 is made. Values
								// 0–50 keep standing and 51–99 switch to shooting, roughly even
								// odds. Either way state_time restarts from zero.
								if (state_time >= 10.0f * MEGA) {
									int result = (int) (Math.random() * 100);
									if (result >= 0 && result <= 50) {
										state = state_stand;
										state_time = 0;

									}
									if (result > 50 && result <= 100) {
										state = state_shot;
										state_time = 0;

									}
								}
							}else {
								return;
							}
							break;
						// Shooting keeps playing the stand frames while the cooldown runs down one
						// per tick.
						case state_shot:// 射击状态
							//站立动作
							if (!beHurted) {
								fi++;
								if (fi >= 2f * MEGA) {
									freamID++;
									fi = 0;
									if(freamID>freamID_standEnd){
										freamID = freamID_stand;
									}
								}
								mShotTimeCD--;
								// Only an exact zero fires. After the shot, the cooldown is reset
								// within this same tick, so it never goes negative.
								if (mShotTimeCD == 0) {
									shot = true;
									state = state_stand;
									// This value is replaced later in the same tick by the
									// randomised cooldown. That happens because shot is now true.
									mShotTimeCD = (int) (30f * MEGA);
	
									// Shows frame 2, outside the stand loop, right after firing.
									// The next animation step takes freamID to 3, which is above
									// freamID_standEnd, so it wraps back to freamID_stand.
									freamID = 2;
	
									// 创建子弹
									FeaturesManager.getInstance().create(
											0,
											(pos_x - (float) (fream[mCurrentRole][0][3] / 2) * roleScale),
											(pos_y - (float) fream[mCurrentRole][0][2]* roleScale), roleScale, 3,
											GameScreen.gs.getSnipeState(), 1,
											mCurrentRole, false);
								}
							}
	
							break;
	
						}
						// Runs on the tick the cooldown fired: damage to the player, then sound,
						// then a new cooldown.
						if (shot) {
							
							// 玩家不在安全状态时扣血
							if (!GameScreen.gs.getSafe()) {
								// Without armor, normal and other modes subtract the enemy attack
								// for the level, as chosen for hp in the constructor. Competitive
								// mode always subtracts 1.
								if (GameData.getInstance().getArmorID() == GameData.NOTWEAR) {
									if (GameScreen.gameMode == GameScreen.NORMODE) {
										GameData.getInstance().setHp(GameData.getInstance().getHp()-MapData.getInstance().getEnemyAttack(GameData.getInstance().getmSelectgameLevel()));
									}else if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
										GameData.getInstance().setHp(GameData.getInstance().getHp()-1);
									}else {
										GameData.getInstance().setHp(GameData.getInstance().getHp()-MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel));
									}
									
								}else{
									// Worn armor with uses left scales the attack by (1 −
									// armor[0]) and truncates the result. Armor 0.3 with attack 15
									// takes hp 100 to 89.5, stored as 89. Each such shot uses up
									// one armor use, even in competitive mode where the loss is a
									// flat 1.
									float tempArmorValue[] =  PropsData.getInstance().getArmorData(GameData.getInstance().getArmorID());
									int armorLoss[] = GameData.getInstance().getmarmorLoss();
									if (armorLoss[GameData.getInstance().getArmorID()] > 0) {
										if (GameScreen.gameMode == GameScreen.NORMODE) {
											GameData.getInstance().setHp((int)(GameData.getInstance().getHp()-(1.0f-tempArmorValue[0])*MapData.getInstance().getEnemyAttack(GameData.getInstance().getmSelectgameLevel())));
										}else if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
											GameData.getInstance().setHp(GameData.getInstance().getHp()-1);
										}else {
											GameData.getInstance().setHp((int)(GameData.getInstance().getHp()-(1.0f-tempArmorValue[0])*MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel)));
										}
										armorLoss[GameData.getInstance().getArmorID()]--;
										GameData.getInstance().setmarmorLoss(armorLoss);
									}else{
										if (GameScreen.gameMode == GameScreen.NORMODE) {
											GameData.getInstance().setHp(GameData.getInstance().getHp()-MapData.getInstance().getEnemyAttack(GameData.getInstance().getmSelectgameLevel()));
										}else if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
											GameData.getInstance().setHp(GameData.getInstance().getHp()-1);
										}else {
											GameData.getInstance().setHp(GameData.getInstance().getHp()-MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel));
										}
									}
								}
								
								// In slaughter mode every enemy shot that reaches an unsafe player
								// adds 20 to slaughterScore.
								if (GameData.getInstance().getMode() == GameScreen.SLAUGHTERMODE) {
									GameScreen.gs.slaughterScore+=20;
								}
								
							}
							
							// Each of the enemy rows 0–3 plays its own fire sound.
							if (mCurrentRole == 0) {
								SoundPlayer.playSound(R.raw.npcfire0);
							}
							if (mCurrentRole == 1) {
								SoundPlayer.playSound(R.raw.npcfire1);
							}
							if (mCurrentRole == 2) {
								SoundPlayer.playSound(R.raw.npcfire2);
							}
							if (mCurrentRole == 3) {
								SoundPlayer.playSound(R.raw.npcfire3);
							}
							
			  				// result is in 0–99, because Math.random() is below 1.
			  				int result = (int) (Math.random() * 100);
		  					shot = false;
		  					
			  				// The next cooldown is 25 × MEGA ticks plus a random 0–99. When
			  				// RoleManager holds more than four roles, 150 more ticks are added.
			  				// For example, result 40 gives 25 × MEGA + 40, or 25 × MEGA + 190 when
			  				// there are more than four roles.
			  				mShotTimeCD = (int) (25f * MEGA + result);
			  				if(RoleManager.getInstance().array.size()>4){
			  					mShotTimeCD = (int) (result + 25f * MEGA + 150f);
			  				}
						}
					}

				}
			}

		}, 0, 30l);
	}
	/**
	 * Called on every update. It does anything only on frames when the player's shot state is on.
	 * Coordinates are compared in a space three times the world scale, the same factor as the
	 * ready-snipe zoom.
	 */
	public void checkCollision() {

			{

				// 玩家开枪时检测是否命中
				if (GameScreen.gs.plControl.getShotState()) {
					// Once hp reaches 0 or beHurted is set the enemy is dying and takes no further
					// hits. Hits are tested only while the player's shot state is on.
					if (!beHurted && hp > 0) {
						// The shot position is read from the world point that the ready-snipe view
						// zooms around.
						float shot_x = GameScreen.gs.getWorldX();
						float shot_y = GameScreen.gs.getWorldY();
						float out_length = 0;
						float out_height = 0;
						float Collision_x = 0;
						float Collision_y = 0;
						// 需要攻击力,枪种编号,射种编号
						float[] gun_array = PropsData.getInstance().getWeaponData(
								GameData.getInstance().getWeaponID());
						// 计算放大3倍后的碰撞框
						if (fream[mCurrentRole][freamID][4] == 270) {
							out_length = (fream[mCurrentRole][freamID][3] * 3) * roleScale;
							out_height = fream[mCurrentRole][freamID][2] * 3 * roleScale;
							Collision_x = ((pos_x * 3) - (out_length / 2));// 恢复坐标
							Collision_y = ((pos_y * 3) - out_height);
						} else {
							out_length = (fream[mCurrentRole][freamID][2] * 3) * roleScale;
							out_height = fream[mCurrentRole][freamID][3] * 3 * roleScale;
							Collision_x = ((pos_x * 3) - (out_length / 2));// 恢复坐标
							Collision_y = ((pos_y * 3) - out_height);
						}

						// Strict bounds, so a shot exactly on the box edge misses entirely.
						if (shot_x > Collision_x && shot_x < Collision_x + out_length
								&& shot_y > Collision_y
								&& shot_y < Collision_y + out_height) {

							// Zone offsets below are in unscaled sprite pixels. mGme converts them
							// into the tripled space.
							float mGme = 3 * roleScale;

							switch (mCurrentRole) {

							case 0:

								// Precise zones are used only on frames 0 and 1, the stand frames.
								// The zones are tested in the order head, body, limbs, and only
								// the first match does damage.
								if (freamID == 0 || freamID == 1) {
									// 头部
									if (shot_x >= Collision_x + 29 * mGme
											&& shot_x <= Collision_x + 51 * mGme
											&& shot_y >= Collision_y + 0 * mGme
											&& shot_y <= Collision_y + 34 * mGme) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 5;
										
										// Kill credit is given only on the hit that takes hp to
										// zero or below. The guard above stops any later hit, so a
										// kill is counted once. It also needs playerKill.
										if (hp <= 0 && playerKill) {
											GameData.getInstance().setHitShotNum(
													GameData.getInstance()
															.getHitShotNum() + 1);// 设置爆头次数+1
											GameData.getInstance()
											.setHitEnemyNum(
													GameData.getInstance()
															.getHitEnemyNum() + 1);

											//爆头时间帧坐标复位
											GameScreen.gs.hitShotTime = 15;
											//爆头图层切换动画
											FeaturesManager.getInstance().create(2, 0f, 0f, 1F, 1, 1, 1, 1, false);
											// The kill_1 sound plays only when continuousKillNum
											// is 0.
											if (GameScreen.gs.continuousKillNum == 0) {
												SoundPlayer
														.playSound(R.raw.kill_1);
											}
											GameScreen.gs.complete_score += 20;
											// zbScore is kept as a decimal string.
											// Integer.parseInt throws NumberFormatException if it
											// holds anything else.
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 20;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									// 身体
									} else if (shot_x >= Collision_x + 24 * mGme
											&& shot_x <= Collision_x + 65 * mGme
											&& shot_y >= Collision_y + 34 * mGme
											&& shot_y <= Collision_y + 73 * mGme
											|| shot_x >= Collision_x + 32 * mGme
											&& shot_x <= Collision_x + 65 * mGme
											&& shot_y >= Collision_y + 73 * mGme
											&& shot_y <= Collision_y + 84 * mGme) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 1.0f;
										if (hp <= 0 && playerKill) {
											GameData.getInstance()
													.setHitEnemyNum(
															GameData.getInstance()
																	.getHitEnemyNum() + 1);
											GameScreen.gs.complete_score += 10;
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 10;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									// 四肢
									} else if (shot_x > Collision_x + 3 * mGme && shot_x < Collision_x + 24 * mGme
											&& shot_y > Collision_y + 47 * mGme && shot_y < Collision_y + 61 * mGme
											|| shot_x > Collision_x + 9 * mGme && shot_x < Collision_x + 24 * mGme
											&& shot_y > Collision_y + 35 * mGme && shot_y < Collision_y + 47 * mGme
											|| shot_x > Collision_x + 30 * mGme && shot_x < Collision_x + 67 * mGme
											&& shot_y > Collision_y + 84 * mGme && shot_y < Collision_y + 98 * mGme
											|| shot_x > Collision_x + 25 * mGme && shot_x < Collision_x + 45 * mGme
											&& shot_y > Collision_y + 98 * mGme && shot_y < Collision_y + 128 * mGme
											|| shot_x > Collision_x + 49 * mGme && shot_x < Collision_x + 67 * mGme
											&& shot_y > Collision_y + 98 * mGme && shot_y < Collision_y + 142 * mGme
											|| shot_x > Collision_x + 32 * mGme && shot_x < Collision_x + 48 * mGme
											&& shot_y > Collision_y + 128 * mGme && shot_y < Collision_y + 158 * mGme
											|| shot_x > Collision_x + 52 * mGme && shot_x < Collision_x + 63 * mGme
											&& shot_y > Collision_y + 142 * mGme && shot_y < Collision_y + 161 * mGme
											|| shot_x > Collision_x + 54 * mGme && shot_x < Collision_x + 67 * mGme
											&& shot_y > Collision_y + 161 * mGme && shot_y < Collision_y + 175 * mGme) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 0.4f;
										if (hp <= 0 && playerKill){
											GameData.getInstance()
													.setHitEnemyNum(
															GameData.getInstance()
																	.getHitEnemyNum() + 1);
											GameScreen.gs.complete_score += 10;
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 10;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									}
								} else {
									// 非站立帧只检测中间区域
									if (shot_x >= Collision_x - 90 * roleScale + out_length / 2
											&& shot_x <= out_length / 2 + (Collision_x + 90 * roleScale)
											&& shot_y >= Collision_y
											&& shot_y <= out_height + Collision_y) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 0.6f;
										if (hp <= 0 && playerKill) {
											GameData.getInstance()
													.setHitEnemyNum(
															GameData.getInstance()
																	.getHitEnemyNum() + 1);
											GameScreen.gs.complete_score += 10;
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 10;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									}
								}
								break;

							// Row 1 uses the same zones, multipliers and scoring as row 0.
							case 1:

								if (freamID == 0 || freamID == 1) {
									// 头部
									if (shot_x >= Collision_x + 29 * mGme
											&& shot_x <= Collision_x + 51 * mGme
											&& shot_y >= Collision_y + 0 * mGme
											&& shot_y <= Collision_y + 34 * mGme) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 5;
										
										if (hp <= 0 && playerKill) {
											GameData.getInstance().setHitShotNum(
													GameData.getInstance()
															.getHitShotNum() + 1);// 设置爆头次数+1
											GameData.getInstance()
											.setHitEnemyNum(
													GameData.getInstance()
															.getHitEnemyNum() + 1);

											//爆头时间帧坐标复位
											GameScreen.gs.hitShotTime = 15;
											//爆头图层切换动画
											FeaturesManager.getInstance().create(2, 0f, 0f, 1F, 1, 1, 1, 1, false);
											if (GameScreen.gs.continuousKillNum == 0) {
												SoundPlayer
														.playSound(R.raw.kill_1);
											}
											GameScreen.gs.complete_score += 20;
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 20;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									// 身体
									} else if (shot_x >= Collision_x + 24 * mGme
											&& shot_x <= Collision_x + 65 * mGme
											&& shot_y >= Collision_y + 34 * mGme
											&& shot_y <= Collision_y + 73 * mGme
											|| shot_x >= Collision_x + 32 * mGme
											&& shot_x <= Collision_x + 65 * mGme
											&& shot_y >= Collision_y + 73 * mGme
											&& shot_y <= Collision_y + 84 * mGme) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 1.0f;
										if (hp <= 0 && playerKill) {
											GameData.getInstance()
													.setHitEnemyNum(
															GameData.getInstance()
																	.getHitEnemyNum() + 1);
											GameScreen.gs.complete_score += 10;
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 10;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									// 四肢
									} else if (shot_x > Collision_x + 3 * mGme && shot_x < Collision_x + 24 * mGme
											&& shot_y > Collision_y + 47 * mGme && shot_y < Collision_y + 61 * mGme
											|| shot_x > Collision_x + 9 * mGme && shot_x < Collision_x + 24 * mGme
											&& shot_y > Collision_y + 35 * mGme && shot_y < Collision_y + 47 * mGme
											|| shot_x > Collision_x + 30 * mGme && shot_x < Collision_x + 67 * mGme
											&& shot_y > Collision_y + 84 * mGme && shot_y < Collision_y + 98 * mGme
											|| shot_x > Collision_x + 25 * mGme && shot_x < Collision_x + 45 * mGme
											&& shot_y > Collision_y + 98 * mGme && shot_y < Collision_y + 128 * mGme
											|| shot_x > Collision_x + 49 * mGme && shot_x < Collision_x + 67 * mGme
											&& shot_y > Collision_y + 98 * mGme && shot_y < Collision_y + 142 * mGme
											|| shot_x > Collision_x + 32 * mGme && shot_x < Collision_x + 48 * mGme
											&& shot_y > Collision_y + 128 * mGme && shot_y < Collision_y + 158 * mGme
											|| shot_x > Collision_x + 52 * mGme && shot_x < Collision_x + 63 * mGme
											&& shot_y > Collision_y + 142 * mGme && shot_y < Collision_y + 161 * mGme
											|| shot_x > Collision_x + 54 * mGme && shot_x < Collision_x + 67 * mGme
											&& shot_y > Collision_y + 161 * mGme && shot_y < Collision_y + 175 * mGme) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 0.4f;
										if (hp <= 0 && playerKill){
											GameData.getInstance()
													.setHitEnemyNum(
															GameData.getInstance()
																	.getHitEnemyNum() + 1);
											GameScreen.gs.complete_score += 10;
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 10;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									}
								} else {
									// 非站立帧只检测中间区域
									if (shot_x >= Collision_x - 90 * roleScale + out_length / 2
											&& shot_x <= out_length / 2 + (Collision_x + 90 * roleScale)
											&& shot_y >= Collision_y
											&& shot_y <= out_height + Collision_y) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 0.6f;
										if (hp <= 0 && playerKill) {
											GameData.getInstance()
													.setHitEnemyNum(
															GameData.getInstance()
																	.getHitEnemyNum() + 1);
											GameScreen.gs.complete_score += 10;
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 10;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									}
								}
								break;
							// Row 2 uses the same zones, multipliers and scoring as row 0.
							case 2:

								if (freamID == 0 || freamID == 1) {
									// 头部
									if (shot_x >= Collision_x + 29 * mGme
											&& shot_x <= Collision_x + 51 * mGme
											&& shot_y >= Collision_y + 0 * mGme
											&& shot_y <= Collision_y + 34 * mGme) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 5;
										
										if (hp <= 0 && playerKill) {
											GameData.getInstance().setHitShotNum(
													GameData.getInstance()
															.getHitShotNum() + 1);// 设置爆头次数+1
											GameData.getInstance()
											.setHitEnemyNum(
													GameData.getInstance()
															.getHitEnemyNum() + 1);

											//爆头时间帧坐标复位
											GameScreen.gs.hitShotTime = 15;
											//爆头图层切换动画
											FeaturesManager.getInstance().create(2, 0f, 0f, 1F, 1, 1, 1, 1, false);
											if (GameScreen.gs.continuousKillNum == 0) {
												SoundPlayer
														.playSound(R.raw.kill_1);
											}
											GameScreen.gs.complete_score += 20;
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 20;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									// 身体
									} else if (shot_x >= Collision_x + 24 * mGme
											&& shot_x <= Collision_x + 65 * mGme
											&& shot_y >= Collision_y + 34 * mGme
											&& shot_y <= Collision_y + 73 * mGme
											|| shot_x >= Collision_x + 32 * mGme
											&& shot_x <= Collision_x + 65 * mGme
											&& shot_y >= Collision_y + 73 * mGme
											&& shot_y <= Collision_y + 84 * mGme) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 1.0f;
										if (hp <= 0 && playerKill) {
											GameData.getInstance()
													.setHitEnemyNum(
															GameData.getInstance()
																	.getHitEnemyNum() + 1);
											GameScreen.gs.complete_score += 10;
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 10;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									// 四肢
									} else if (shot_x > Collision_x + 3 * mGme && shot_x < Collision_x + 24 * mGme
											&& shot_y > Collision_y + 47 * mGme && shot_y < Collision_y + 61 * mGme
											|| shot_x > Collision_x + 9 * mGme && shot_x < Collision_x + 24 * mGme
											&& shot_y > Collision_y + 35 * mGme && shot_y < Collision_y + 47 * mGme
											|| shot_x > Collision_x + 30 * mGme && shot_x < Collision_x + 67 * mGme
											&& shot_y > Collision_y + 84 * mGme && shot_y < Collision_y + 98 * mGme
											|| shot_x > Collision_x + 25 * mGme && shot_x < Collision_x + 45 * mGme
											&& shot_y > Collision_y + 98 * mGme && shot_y < Collision_y + 128 * mGme
											|| shot_x > Collision_x + 49 * mGme && shot_x < Collision_x + 67 * mGme
											&& shot_y > Collision_y + 98 * mGme && shot_y < Collision_y + 142 * mGme
											|| shot_x > Collision_x + 32 * mGme && shot_x < Collision_x + 48 * mGme
											&& shot_y > Collision_y + 128 * mGme && shot_y < Collision_y + 158 * mGme
											|| shot_x > Collision_x + 52 * mGme && shot_x < Collision_x + 63 * mGme
											&& shot_y > Collision_y + 142 * mGme && shot_y < Collision_y + 161 * mGme
											|| shot_x > Collision_x + 54 * mGme && shot_x < Collision_x + 67 * mGme
											&& shot_y > Collision_y + 161 * mGme && shot_y < Collision_y + 175 * mGme) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 0.4f;
										if (hp <= 0 && playerKill){
											GameData.getInstance()
													.setHitEnemyNum(
															GameData.getInstance()
																	.getHitEnemyNum() + 1);
											GameScreen.gs.complete_score += 10;
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 10;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									}
								} else {
									// 非站立帧只检测中间区域
									if (shot_x >= Collision_x - 90 * roleScale + out_length / 2
											&& shot_x <= out_length / 2 + (Collision_x + 90 * roleScale)
											&& shot_y >= Collision_y
											&& shot_y <= out_height + Collision_y) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 0.6f;
										if (hp <= 0 && playerKill) {
											GameData.getInstance()
													.setHitEnemyNum(
															GameData.getInstance()
																	.getHitEnemyNum() + 1);
											GameScreen.gs.complete_score += 10;
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 10;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									}
								}
								break;
							// Row 3 uses the same zones, multipliers and scoring as row 0. Any
							// other row matches no case, so its in-box hits do no damage.
							case 3:

								if (freamID == 0 || freamID == 1) {
									// 头部
									if (shot_x >= Collision_x + 29 * mGme
											&& shot_x <= Collision_x + 51 * mGme
											&& shot_y >= Collision_y + 0 * mGme
											&& shot_y <= Collision_y + 34 * mGme) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 5;
										
										if (hp <= 0 && playerKill) {
											GameData.getInstance().setHitShotNum(
													GameData.getInstance()
															.getHitShotNum() + 1);// 设置爆头次数+1
											GameData.getInstance()
											.setHitEnemyNum(
													GameData.getInstance()
															.getHitEnemyNum() + 1);

											//爆头时间帧坐标复位
											GameScreen.gs.hitShotTime = 15;
											//爆头图层切换动画
											FeaturesManager.getInstance().create(2, 0f, 0f, 1F, 1, 1, 1, 1, false);
											if (GameScreen.gs.continuousKillNum == 0) {
												SoundPlayer
														.playSound(R.raw.kill_1);
											}
											GameScreen.gs.complete_score += 20;
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 20;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									// 身体
									} else if (shot_x >= Collision_x + 24 * mGme
											&& shot_x <= Collision_x + 65 * mGme
											&& shot_y >= Collision_y + 34 * mGme
											&& shot_y <= Collision_y + 73 * mGme
											|| shot_x >= Collision_x + 32 * mGme
											&& shot_x <= Collision_x + 65 * mGme
											&& shot_y >= Collision_y + 73 * mGme
											&& shot_y <= Collision_y + 84 * mGme) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 1.0f;
										if (hp <= 0 && playerKill) {
											GameData.getInstance()
													.setHitEnemyNum(
															GameData.getInstance()
																	.getHitEnemyNum() + 1);
											GameScreen.gs.complete_score += 10;
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 10;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									// 四肢
									} else if (shot_x > Collision_x + 3 * mGme && shot_x < Collision_x + 24 * mGme
											&& shot_y > Collision_y + 47 * mGme && shot_y < Collision_y + 61 * mGme
											|| shot_x > Collision_x + 9 * mGme && shot_x < Collision_x + 24 * mGme
											&& shot_y > Collision_y + 35 * mGme && shot_y < Collision_y + 47 * mGme
											|| shot_x > Collision_x + 30 * mGme && shot_x < Collision_x + 67 * mGme
											&& shot_y > Collision_y + 84 * mGme && shot_y < Collision_y + 98 * mGme
											|| shot_x > Collision_x + 25 * mGme && shot_x < Collision_x + 45 * mGme
											&& shot_y > Collision_y + 98 * mGme && shot_y < Collision_y + 128 * mGme
											|| shot_x > Collision_x + 49 * mGme && shot_x < Collision_x + 67 * mGme
											&& shot_y > Collision_y + 98 * mGme && shot_y < Collision_y + 142 * mGme
											|| shot_x > Collision_x + 32 * mGme && shot_x < Collision_x + 48 * mGme
											&& shot_y > Collision_y + 128 * mGme && shot_y < Collision_y + 158 * mGme
											|| shot_x > Collision_x + 52 * mGme && shot_x < Collision_x + 63 * mGme
											&& shot_y > Collision_y + 142 * mGme && shot_y < Collision_y + 161 * mGme
											|| shot_x > Collision_x + 54 * mGme && shot_x < Collision_x + 67 * mGme
											&& shot_y > Collision_y + 161 * mGme && shot_y < Collision_y + 175 * mGme) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 0.4f;
										if (hp <= 0 && playerKill) {
											GameData.getInstance()
													.setHitEnemyNum(
															GameData.getInstance()
																	.getHitEnemyNum() + 1);
											GameScreen.gs.complete_score += 10;
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 10;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									}
								} else {
									// 非站立帧只检测中间区域
									if (shot_x >= Collision_x - 90 * roleScale + out_length / 2
											&& shot_x <= out_length / 2 + (Collision_x + 90 * roleScale)
											&& shot_y >= Collision_y
											&& shot_y <= out_height + Collision_y) {
										GameScreen.gs.isHitNpc = true;
										FeaturesManager.getInstance().create(1, 400f, 240f, 1F, 1, 1, 1, 1, true);
										hp -= gun_array[0] * 0.6f;
										if (hp <= 0 && playerKill) {
											GameData.getInstance()
													.setHitEnemyNum(
															GameData.getInstance()
																	.getHitEnemyNum() + 1);
											GameScreen.gs.complete_score += 10;
											if (GameData.getInstance().enterContend) {
												int tempScoure = Integer
														.parseInt(GameData
																.getInstance().zbScore) + 10;
												GameData.getInstance().zbScore = String
														.valueOf(tempScoure);
											}
										}
									}
								}
								break;
							}
						}
					}
				}

			}
	
	}

	/**
	 * The per-frame update only tests hits. Animation, state changes and firing come from the
	 * timer task started in NpcAI.
	 */
	@Override
	public void update() {
		checkCollision();
	}

}
