/*
 * Runs an enemy gunman paired with a hostage: two sprites in one object, each with its own
 * position, frame index, state and hit points. A Timer task started by the constructor ticks every
 * 30 ms. It drives both stand and walk state machines, the enemy's shooting, and the damage those
 * shots do to the player's stored hp. update calls checkCollision, which applies the player's shot
 * to the hostage first and then to the enemy. paint draws both sprites at normal size, at the
 * fixed 3x aiming zoom, or at the current scope zoom. The timer, the hit test and the drawing all
 * read and write the same frame, position and hp fields, and the shared alive flag goes false when
 * either figure finishes its death frames.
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
 * Uses pos_x, pos_y, hp, alive, timer, MEGA, playerKill, isRenzhi and Rdead without declaring
 * them, so they come from Role. Unprefixed fields describe the enemy; the R-prefixed copies
 * describe the hostage.
 */
public class Role_hostages extends Role {
	/**
	 * Set only by the constructor and returned unchanged by getRoleID.
	 */
	int roleID;
	/**
	 * Hostage position. It starts equal to the enemy's spawn point and afterwards changes only in
	 * x, while the hostage walks.
	 */
	float posR_x;
	float posR_y;
	/**
	 * Chooses the enemy's row in fream, its bitmap in im and its firing sound. The constructor
	 * switch and the sound checks cover the values 0 to 3.
	 */
	int mCurrentRole;
	/**
	 * Enemy frame index into fream[mCurrentRole], plus a tick counter that is compared against
	 * multiples of MEGA to decide when the frame advances.
	 */
	int freamID;
	int fi;
	/**
	 * The hostage's frame index into fream[renzhiFream] and its own tick counter, kept apart from
	 * the enemy's so the two animate independently.
	 */
	int RfreamID;
	int Rfi;
	/**
	 * Indexed by mCurrentRole for the enemy and by renzhiFream for the hostage, so it must hold at
	 * least five bitmaps.
	 */
	Bitmap im[];
	Bitmap bm;

	/**
	 * Passed to the draw calls to mirror the enemy sprite. It is set true only when a walk goes
	 * left, and cleared when a walk ends.
	 */
	boolean reverse;
	/**
	 * Holds one of the state_ constants for the enemy's switch in NpcAI. Rstate is only ever set
	 * to state_stand or state_move.
	 */
	int state;
	int Rstate;
	/**
	 * Ticks the hostage has spent standing since its last random roll. state_time plays the same
	 * role for the enemy.
	 */
	int Rstate_time;
	int aiLevel;
	int state_time;
	/**
	 * Starts at 1, so a single hostage hit in checkCollision brings it to 0 and the next timer
	 * tick starts the hostage death frames.
	 */
	int Rhp;
	public final int state_stand = 1;
	public final int state_move = 2;
	public final int state_shot = 3;
	public final int state_Rmove = 4;

	@SuppressWarnings("unused")
	Rect aRect;
	/**
	 * dir_toward means not walking. On the first move tick it is replaced by dir_left or
	 * dir_right, and a finished walk sets it back to dir_toward.
	 */
	int dir;
	public final int dir_toward = 0;
	public final int dir_left = 1;
	public final int dir_right = 2;
	int Rdir;

	/**
	 * Distance in x added or subtracted on every walking tick, for both figures.
	 */
	public final float moveSpeed = 4.0f;
	/**
	 * Flips each time a walk starts. Consecutive walks therefore alternate direction, and each
	 * figure paces back and forth around its spawn point.
	 */
	boolean alreadyMove;
	boolean RalreadyMove;
	/**
	 * moveDirFirst 1 sends the first walk left and 2 sends it right. dis sets how far each walk
	 * goes, through moveStepMax.
	 */
	float moveDirFirst;
	float dis;
	/**
	 * Number of walking ticks in one walk, shared by both figures. moveStep and RmoveStep count up
	 * to it and are reset when it is reached.
	 */
	int moveStepMax;
	int moveStep;
	int RmoveStep;
	/**
	 * True while the enemy and hostage x positions are exactly equal. In that case the enemy's
	 * shot effect is not created.
	 */
	boolean overlap;
	boolean Rreverse;
	/**
	 * Frame table laid out as [sprite row][frame][five ints]. The first four ints are handed to
	 * the draw call. The fifth is 0 or 270, and at 270 the third and fourth ints swap roles when
	 * the sprite is placed and hit-tested.
	 */
	int fream[][][];
	/**
	 * Multiplies every sprite size and every hit-box offset.
	 */
	float roleScale;
	/**
	 * Counts down only while the enemy is in state_shot. Reaching 0 fires a shot.
	 */
	int mShotTimeCD;
	/**
	 * Set when the countdown reaches 0 and cleared later in the same tick, after damage and sound
	 * are applied.
	 */
	boolean shot;
	/**
	 * Set once hp drops to 0 or below. From then on the enemy only plays death frames, and
	 * checkCollision ignores further shots.
	 */
	boolean beHurted;
	boolean RbeHurted;
	public final int renzhiFream = 4; // 人质主体动画编号

	int RfreamID_stand;//站动画开始帧
	int RfreamID_standEnd;//站动画结束帧
	int RfreamID_moveStart;  //移动动画开始帧
	int RfreamID_moveEnd;    //移动动画结束帧
	int RfreamID_deadStart;  //死亡动画开始帧
	int RfreamID_deadEnd;    //死亡动画结束帧


	int freamID_stand;//站动画开始帧
	int freamID_standEnd;//站动画结束帧
	int freamID_moveStart;  //移动动画开始帧   (3)
	int freamID_moveEnd;    //移动动画结束帧   (8)
	int freamID_deadStart;  //死亡动画开始帧   (9)
	int freamID_deadEnd;    //死亡动画结束帧   (11)

	/**
	 * Copies the spawn point to both figures, loads the enemy's hp for the current game mode,
	 * fixes the frame ranges of both sprites, and finally starts the AI timer so the first tick
	 * sees every field already set.
	 */
	public Role_hostages ( Bitmap im[], int roleID  , float roleScale,
						   float pos_x, float pos_y, int mCurrentRole,
						   float moveDirFirst, float dis) {
		this.roleID=roleID;
		this.im = im;
		this.pos_x = pos_x;
		this.pos_y = pos_y;
		posR_x = pos_x;
		posR_y = pos_y;
		this.mCurrentRole = mCurrentRole;
        this.roleScale=roleScale;

		// Marks this role for the Role base class as carrying a hostage.
		isRenzhi = true;
		freamID = 0;
		fi = 0;
		RfreamID = 0;
		Rfi = 0;
		bm = Tools.CreateImageL("tx.png");
		reverse = false;
		// 1 is state_stand for both figures, so each begins in its idle cycle.
		state = 1;
		Rstate = 1;
		Rstate_time = 0;
		aiLevel = 1;
		state_time = 0;
		Rhp = 1;
		dir = dir_toward;
		Rdir = dir_toward;
		alreadyMove = false;
		RalreadyMove = false;
		this.moveDirFirst = moveDirFirst;
		this.dis = dis;
		// Walk length in ticks. With dis 100 it is 100 / 5 / 4 = 5, times MEGA, truncated to int.
		// At 4 units per tick one walk covers 4 * moveStepMax, which is dis / 5 * MEGA units.
		this.moveStepMax = (int) ((this.dis/5/4.0f)* MEGA);
		moveStep = 0;
		RmoveStep = 0;
		overlap = true;
		// Rows 0 to 3 belong to the four enemy roles and have twelve frames each. Row 4 belongs to
		// the hostage and has eleven frames.
		fream = new int[][][] {
				{
						{ 2, 225, 170, 72, 270 }, { 175, 158, 170, 72, 270 },
						{ 2, 151, 171, 72, 270 }, { 2, 299, 159, 150, 0 },
						{ 174, 232, 160, 138, 270 },
						{ 186, 2, 173, 154, 0 }, { 336, 282, 157, 150, 270 },
						{ 361, 120, 142, 160, 0 }, { 2, 2, 182, 147, 0 },
						{ 361, 2, 143, 116, 270 }, { 163, 372, 150, 111, 270 },
						{ 2, 451, 94, 84, 0 } },
				{
						{ 75, 2, 71, 172, 0 }, { 2, 177, 71, 172, 0 },
						{ 2, 2, 71, 173, 0 }, { 273, 307, 136, 141, 0 },
						{ 294, 2, 129, 146, 0 }, { 148, 2, 144, 151, 270 },
						{ 167, 155, 135, 150, 0 }, { 2, 351, 129, 152, 0 },
						{ 133, 343, 138, 163, 270 }, { 75, 176, 90, 165, 0 },
						{ 304, 150, 106, 124, 0 }, { 425, 2, 63, 97, 270 } },
				{
						{ 71, 2, 67, 174, 0 }, { 2, 179, 67, 174, 0 },
						{ 2, 2, 67, 175, 0 }, { 342, 155, 145, 141, 270 },
						{ 2, 355, 153, 153, 0 }, { 212, 156, 128, 152, 0 },
						{ 140, 2, 129, 152, 0 }, { 271, 2, 132, 151, 0 },
						{ 71, 178, 139, 162, 270 }, { 157, 342, 112, 162, 0 },
						{ 342, 298, 122, 116, 270 }, { 405, 2, 65, 127, 270 } },
				{
						{ 104, 2, 72, 176, 0 }, { 76, 182, 72, 176, 0 },
						{ 2, 182, 72, 177, 0 }, { 2, 361, 126, 149, 0 },
						{ 273, 166, 121, 159, 0 }, { 285, 327, 148, 155, 0 },
						{ 178, 2, 127, 162, 0 }, { 150, 180, 121, 163, 0 },
						{ 130, 360, 153, 150, 0 }, { 2, 2, 100, 178, 0 },
						{ 396, 2, 114, 149, 270 }, { 307, 2, 81, 96, 270 } },
				{
						{ 175, 83, 171, 84, 270 }, { 2, 82, 171, 84, 270 },
						{ 2, 168, 154, 90, 270 }, { 2, 2, 156, 76, 270 },
						{ 281, 170, 159, 119, 270 }, { 348, 83, 161, 85, 270 },
						{ 160, 2, 161, 78, 270 }, { 199, 291, 156, 126, 270 },
						{ 2, 286, 195, 123, 270 }, { 323, 2, 141, 79, 270 },
						{ 158, 169, 121, 115, 0 } }, };
		// First shot delay. It counts only ticks spent in state_shot: 20 ticks at the 30 ms period
		// is about 600 ms.
		mShotTimeCD = 20;
		shot = false;
		beHurted = false;
		RbeHurted = false;
		// Enemy hp comes from MapData. Normal mode uses the selected level, competitive mode uses
		// unNorLevel + 4, and every other mode uses unNorLevel itself.
		if (GameScreen.gameMode != GameScreen.NORMODE) {
			if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
				hp = MapData
						.getInstance()
						.getEnemyHp(
								GameScreen.gs.unNorLevel + 4);
			} else {
				hp = MapData.getInstance().getEnemyHp(
						GameScreen.gs.unNorLevel);
			}

		} else {
			hp = MapData.getInstance().getEnemyHp(GameData.getInstance()
					.getmSelectgameLevel());
		}

		// These ranges match row 4's eleven entries: stand 0 to 1, walk 2 to 7, death 8 to 10,
		// where 10 is the last valid index.
		RfreamID_stand=0;//站立动画开始
		RfreamID_standEnd=1;//站立动画结束

		RfreamID_moveStart=2;  //移动动画开始帧
		RfreamID_moveEnd=7;    //移动动画结束帧

		RfreamID_deadStart=8;  //死亡动画开始帧
		RfreamID_deadEnd=10;    //死亡动画结束帧

		// All four cases set the same ranges. The enemy rows hold twelve frames, so
		// freamID_deadEnd 11 is their last index.
		switch (mCurrentRole) {

			case 0:
				freamID_stand = 0;
				freamID_standEnd = 1;
				freamID_moveStart = 3;
				freamID_moveEnd = 8;
				freamID_deadStart = 9;
				freamID_deadEnd = 11;
				break;
			case 1:
				freamID_stand = 0;
				freamID_standEnd = 1;
				freamID_moveStart = 3;
				freamID_moveEnd = 8;
				freamID_deadStart = 9;
				freamID_deadEnd = 11;
				break;
			case 2:
				freamID_stand = 0;
				freamID_standEnd = 1;
				freamID_moveStart = 3;
				freamID_moveEnd = 8;
				freamID_deadStart = 9;
				freamID_deadEnd = 11;
				break;
			case 3:
				freamID_stand = 0;
				freamID_standEnd = 1;
				freamID_moveStart = 3;
				freamID_moveEnd = 8;
				freamID_deadStart = 9;
				freamID_deadEnd = 11;
				break;
		}

		// Starts the recurring AI task. Calling NpcAI again would schedule a second task that
		// advances the same fields.
		NpcAI();

	}



	/**
	 * Schedules one task on the inherited timer with no delay and a 30 ms period. Each run updates
	 * death frames, then the hostage, then the enemy, then applies any shot. paint and
	 * checkCollision read the results, so every frame rate below is in 30 ms ticks.
	 */
	public void NpcAI() {
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// While the game is paused, the title is showing or the game is over, the task
				// returns without touching any state, which freezes both figures in place.
				if (!MainView.v.pause && MainView.v.gTitle.isHide && !GameScreen.gs.gameOver && !GameScreen.gs.gamePause) {
					// Compared every tick, because either figure can have moved since the last
					// one.
					if (pos_x == posR_x)
						overlap = true;
					else
						overlap = false;
					// The < test moves the enemy to its first death frame only once, so a death
					// already in progress is not restarted by later ticks.
					if (hp <= 0) {
						beHurted = true;
						if(freamID<freamID_deadStart){
							freamID=freamID_deadStart;
						}
					}

					// Same rule for the hostage. Its death is triggered only by checkCollision
					// lowering Rhp.
					if (Rhp <= 0) {
						RbeHurted = true;
						if(RfreamID<RfreamID_deadStart){
							RfreamID=RfreamID_deadStart;
						}
					}
					// Enemy death advances one frame every MEGA ticks. After the last death frame
					// has been shown, alive goes false for the whole object. Because the hostage
					// branch is an else, an enemy death takes precedence over a hostage death.
					if (beHurted) {
						fi++;
						if (fi >= 1.0f * MEGA) {
							fi = 0;
							if (freamID >= freamID_deadEnd) {
								alive = false;
								freamID = 0;
							} else {
								freamID++;
							}
						}
					} else if (RbeHurted) {
						Rfi++;
						if (Rfi >= 1.0f * MEGA) {
							Rfi = 0;
							if (RfreamID >= RfreamID_deadEnd) {
								alive = false;
								RfreamID = 0;
							} else {
								RfreamID++;
							}
						}
					} else {

						// The hostage is stepped before the enemy. Its stand branch can return
						// early and skip the enemy's half of the tick.
						switch (Rstate) {
							case state_stand:// 等待
								Rfi++;
								// Idle cycle: 0, 1, 0, 1, and so on, changing frame every 2 * MEGA
								// ticks. Going past RfreamID_standEnd wraps back to the first
								// frame.
								if (Rfi >= 2.0f * MEGA) {
									RfreamID++;
									Rfi = 0;
									if (RfreamID > RfreamID_standEnd) {
										RfreamID = RfreamID_stand;
									}
								}
								// Until GameStart is set the task returns here. While the hostage
								// is standing, the enemy is therefore not stepped at all before
								// the game starts.
								if (GameScreen.gs.GameStart) {
									Rstate_time++;
									if (Rstate_time >= 10.0f * MEGA) {
										// Math.random is below 1, so i is 0 to 99. Values 0 to 80
										// (81 percent) keep standing with a fresh timer; 81 to 99
										// (19 percent) start a walk. The upper bound 100 is never
										// reached.
										final int i = (int) (Math.random() * 100);
										if (i >= 0 && i <= 80) {
											Rstate = state_stand;
											Rstate_time = 0;
										}
										if (i > 80 && i <= 100) {
											Rstate = state_move;
											Rstate_time = 0;
										}

									}
								} else {
									return;
								}
								break;
							case state_move:// 移动
								// Runs on the first tick of a walk. RalreadyMove alternates the
								// direction from moveDirFirst, and any moveDirFirst other than 1
								// or 2 leaves Rdir at dir_toward, so no step is taken.
								if (Rdir == dir_toward) {
									if (!RalreadyMove) {
										if (moveDirFirst == 1) {
											Rdir = dir_left;
											Rreverse = true;
										}
										if (moveDirFirst == 2) {
											Rdir = dir_right;
											Rreverse = false;
										}
										RalreadyMove = true;
									} else {
										if (moveDirFirst == 1) {
											Rdir = dir_right;
											Rreverse = false;
										}
										if (moveDirFirst == 2) {
											Rdir = dir_left;
											Rreverse = true;
										}
										RalreadyMove = false;
									}
									RfreamID = RfreamID_moveStart;
								}
								if (Rdir == dir_left) {
									// Walking left moves 4 units per tick and changes the walk
									// frame every 2 * MEGA ticks, cycling through frames 2 to 7.
									posR_x -= moveSpeed;
									RmoveStep++;
									Rfi++;
									if (Rfi >= 2.0f * MEGA) {
										RfreamID++;
										Rfi = 0;
										if (RfreamID > RfreamID_moveEnd) {
											RfreamID = RfreamID_moveStart;
										}
									}
									// After moveStepMax ticks the hostage shows its first stand
									// frame. It then rolls again: 81 percent stand, 19 percent
									// walk once more. Since RalreadyMove was flipped, that next
									// walk goes the opposite way.
									if (RmoveStep == moveStepMax) {
										RfreamID = RfreamID_stand;
										RmoveStep = 0;
										final int i = (int) (Math.random() * 100);
										if (i >= 0 && i <= 80) {
											Rstate = state_stand;
											Rdir = dir_toward;
										}
										if (i > 80 && i <= 100) {
											Rstate = state_move;
											Rdir = dir_toward;
										}
									}

								}
								if (Rdir == dir_right) {
									// Walking right moves 4 units per tick but changes frame every
									// MEGA ticks, twice as often as walking left.
									posR_x += moveSpeed;
									RmoveStep++;
									Rfi++;
									if (Rfi >= 1.0f * MEGA) {
										RfreamID++;
										Rfi = 0;
										if (RfreamID > RfreamID_moveEnd) {
											RfreamID = RfreamID_moveStart;
										}
									}
									if (RmoveStep == moveStepMax) {
										RfreamID = RfreamID_stand;
										RmoveStep = 0;
										final int i = (int) (Math.random() * 100);
										if (i >= 0 && i <= 80) {
											Rstate = state_stand;
											Rdir = dir_toward;
										}
										if (i > 80 && i <= 100) {
											Rstate = state_move;
											Rdir = dir_toward;
										}
									}

								}
								break;
							default:
								break;
						}

						if (!beHurted && !RbeHurted) {

							// The enemy's machine has three states. Unlike the hostage, it can end
							// a walk in state_shot.
							switch (state) {
								case state_stand:// 等待
									fi++;
									// Same two-frame idle cycle as the hostage, using the enemy's
									// own counters.
									if (fi >= 2.0f * MEGA) {
										freamID++;
										fi = 0;
										if (freamID > freamID_standEnd) {
											freamID = freamID_stand;
										}
									}
									// The enemy's state timer also waits for GameStart. The return
									// skips the shot handling below for this tick.
									if (GameScreen.gs.GameStart) {
										state_time++;
										if (state_time >= 10.0f * MEGA) {
											// Enemy roll after 10 * MEGA idle ticks: 0 to 40 stays
											// (41 percent), 41 to 70 walks (30 percent), 71 to 99
											// starts shooting (29 percent).
											final int i = (int) (Math.random() * 100);
											if (i >= 0 && i <= 40) {
												state = state_stand;
												state_time = 0;
											}
											if (i > 40 && i <= 70) {
												state = state_move;
												state_time = 0;
											}
											if (i > 70 && i <= 100) {
												state = state_shot;
												state_time = 0;
											}

										}
									} else {
										return;
									}
									break;
								case state_move:// 移动
									// Same alternating direction choice as the hostage, using
									// alreadyMove and reverse. The walk restarts from
									// freamID_moveStart.
									if (dir == dir_toward) {
										if (!alreadyMove) {
											if (moveDirFirst == 1) {
												dir = dir_left;
												reverse = true;
											}
											if (moveDirFirst == 2) {
												dir = dir_right;
												reverse = false;
											}
											alreadyMove = true;
										} else {
											if (moveDirFirst == 1) {
												dir = dir_right;
												reverse = false;
											}
											if (moveDirFirst == 2) {
												dir = dir_left;
												reverse = true;
											}
											alreadyMove = false;
										}
										freamID = freamID_moveStart;
									}
									// Each walking tick moves the enemy 4 units and changes frame
									// every MEGA ticks, looping frames 3 to 8.
									if (dir == dir_left) {
										pos_x -= moveSpeed;
										moveStep++;
										fi++;
										if (fi >= 1.0f * MEGA) {
											freamID++;
											fi = 0;
											if (freamID > freamID_moveEnd) {
												freamID = freamID_moveStart;
											}
										}
										// At the end of a walk reverse is cleared, so the enemy
										// stands or shoots unmirrored. The roll is 0 to 50 stand
										// (51 percent) and 51 to 99 shoot (49 percent).
										if (moveStep == moveStepMax) {
											freamID = freamID_stand;
											moveStep = 0;
											final int i = (int) (Math
													.random() * 100);
											if (i >= 0 && i <= 50) {
												reverse = false;
												state = state_stand;
												dir = dir_toward;
												freamID = freamID_stand;
											}
											if (i > 50 && i <= 100) {
												reverse = false;
												state = state_shot;
												dir = dir_toward;
											}
										}

									}
									if (dir == dir_right) {
										// Mirror of the left walk. Only the sign of the step and
										// the reverse flag differ.
										pos_x += moveSpeed;
										moveStep++;
										fi++;
										if (fi >= 1.0f * MEGA) {
											freamID++;
											fi = 0;
											if (freamID > freamID_moveEnd) {
												freamID = freamID_moveStart;
											}
										}
										// Same end-of-walk roll as the left walk.
										if (moveStep == moveStepMax) {
											freamID = freamID_stand;
											moveStep = 0;
											final int i = (int) (Math
													.random() * 100);
											if (i >= 0 && i <= 50) {
												reverse = false;
												state = state_stand;
												dir = dir_toward;
												freamID = freamID_stand;
											}
											if (i > 50 && i <= 100) {
												reverse = false;
												state = state_shot;
												dir = dir_toward;
											}
										}

									}
									break;
								// While waiting to fire, the enemy plays its idle frames and
								// counts mShotTimeCD down once per tick.
								case state_shot:// 射击
									if (!beHurted) {
										fi++;
										if (fi >= 2.0f * MEGA) {
											freamID++;
											fi = 0;
											if (freamID > freamID_standEnd) {
												freamID = freamID_stand;
											}
										}
										mShotTimeCD--;
										// The cooldown that actually remains after a shot is set
										// in the shot handling below, which runs later in this
										// same tick.
										if (mShotTimeCD == 0) {
											shot = true;
											state = state_stand;
											mShotTimeCD = (int) (30.0f * MEGA);
											// After a shot, frame 2 is shown until the next idle
											// step. At that step the frame goes to 3, which is
											// above freamID_standEnd, so it wraps back to 0.
											freamID = 2;
											// The effect is placed from frame 0 of the enemy row.
											// Half of its fourth value is taken with integer
											// division before scaling, so a value of 71
											// contributes 35 * roleScale.
											if (!overlap)
												FeaturesManager
														.getInstance()
														.create(
																0,
																pos_x
																		- fream[mCurrentRole][0][3]
																		/ 2
																		* roleScale,
																pos_y
																		- fream[mCurrentRole][0][2]
																		* roleScale,
																roleScale,
																3,
																GameScreen.gs
																		.getSnipeState(),
																1, mCurrentRole,
																false);

										}
									}
									break;
								default:
									break;

							}
							// Handles the shot in the tick it fired. Damage and score apply only
							// when the player is not safe; the sound and the cooldown reset happen
							// either way.
							if (shot) {
								if (!GameScreen.gs.getSafe()) {

									// No armor: normal mode subtracts the enemy attack for the
									// selected level, competitive mode subtracts 1, and other
									// modes use the attack for unNorLevel.
									if (GameData.getInstance().getArmorID() == GameData.NOTWEAR) {
										if (GameScreen.gameMode == GameScreen.NORMODE) {
											GameData
													.getInstance()
													.setHp(
															GameData
																	.getInstance()
																	.getHp()
																	- MapData
																			.getInstance()
																			.getEnemyAttack(
																					GameData
																							.getInstance()
																							.getmSelectgameLevel()));
										} else if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
											GameData.getInstance().setHp(
													GameData.getInstance()
															.getHp() - 1);
										} else {

											GameData
													.getInstance()
													.setHp(
															GameData
																	.getInstance()
																	.getHp()
																	- MapData
																			.getInstance()
																			.getEnemyAttack(
																					GameScreen.gs.unNorLevel));
										}
									} else {
										// armorData[0] is the fraction of damage absorbed.
										// marmorLoss holds the remaining durability for each armor
										// ID.
										final float[] armorData = PropsData
												.getInstance().getArmorData(
														GameData.getInstance()
																.getArmorID());
										final int[] marmorLoss = GameData
												.getInstance().getmarmorLoss();
										// Armor with durability left reduces the damage. With no
										// durability left, the full attack applies as if no armor
										// were worn.
										if (marmorLoss[GameData.getInstance()
												.getArmorID()] > 0) {
											if (GameScreen.gameMode == GameScreen.NORMODE) {
												// The product is computed in float and then cast.
												// Example: hp 50, attack 10, armorData[0] 0.3 gives
												// 50 - 10 * 0.7 = 43.0, stored as 43.
												GameData
														.getInstance()
														.setHp(
																(int) (GameData
																		.getInstance()
																		.getHp() - MapData
																		.getInstance()
																		.getEnemyAttack(
																				GameData
																						.getInstance()
																						.getmSelectgameLevel())
																		* (1 - armorData[0])));
											} else if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
												// Competitive mode costs 1 hp regardless of armor,
												// yet still uses up one point of durability below.
												GameData
														.getInstance()
														.setHp(
																GameData
																		.getInstance()
																		.getHp() - 1);
											} else {
												GameData
														.getInstance()
														.setHp(
																(int) (GameData
																		.getInstance()
																		.getHp() - MapData
																		.getInstance()
																		.getEnemyAttack(
																				GameScreen.gs.unNorLevel)
																		* (1 - armorData[0])));
											}
											// Each shot that lands wears the armor by one point,
											// and the changed array is written back through
											// setmarmorLoss.
											marmorLoss[GameData.getInstance()
													.getArmorID()] -= 1;
											GameData.getInstance()
													.setmarmorLoss(marmorLoss);
										} else {
											// Armor at 0 durability gives the same damage as the
											// no-armor branch.
											if (GameScreen.gameMode == GameScreen.NORMODE) {
												GameData
														.getInstance()
														.setHp(
																GameData
																		.getInstance()
																		.getHp()
																		- MapData
																				.getInstance()
																				.getEnemyAttack(
																						GameData
																								.getInstance()
																								.getmSelectgameLevel()));
											} else if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
												GameData
														.getInstance()
														.setHp(
																GameData
																		.getInstance()
																		.getHp() - 1);
											} else {
												GameData
														.getInstance()
														.setHp(
																GameData
																		.getInstance()
																		.getHp()
																		- MapData
																				.getInstance()
																				.getEnemyAttack(
																						GameScreen.gs.unNorLevel));
											}
										}

									}
									// The mode is read from GameData here, not from
									// GameScreen.gameMode. Each damaging shot adds 20 to
									// slaughterScore.
									if (GameData.getInstance().getMode() == GameScreen.SLAUGHTERMODE) {
										GameScreen.gs.slaughterScore += 20;
									}

								}

								// One sound per enemy role. For other mCurrentRole values no sound
								// plays.
								if (mCurrentRole == 0)SoundPlayer.playSound(R.raw.npcfire0);
								if (mCurrentRole == 1)SoundPlayer.playSound(R.raw.npcfire1);
								if (mCurrentRole == 2)SoundPlayer.playSound(R.raw.npcfire2);
								if (mCurrentRole == 3)SoundPlayer.playSound(R.raw.npcfire3);
								// The next cooldown is 25 * MEGA plus a random 0 to 99 ticks,
								// which staggers shots between enemies.
								final  int i=(int) (Math.random()*100);
								shot = false;
								mShotTimeCD = (int) (25.0f * MEGA+ i);

								// When the role manager holds more than four roles, every enemy
								// waits an extra 150 ticks, about 4.5 seconds at 30 ms per tick.
								if(RoleManager.getInstance().array.size() > 4){
									mShotTimeCD = (int)(i + 25.0f * MEGA + 150.0f);
								}
							}
						}
					}

				}
			}
		}, 0, 30);

	}

	/**
	 * Hit test for the player's shot, run from update. The crosshair is in world units, three
	 * times the draw coordinates, so positions are multiplied by 3 and sizes by 3 * roleScale.
	 * Each box is anchored at the sprite's bottom centre. The hostage is tested first and a
	 * hostage hit returns, so one shot never hurts both. Nothing is tested once the enemy's hp
	 * reaches 0.
	 */
	public void checkCollision() {
		// Runs only while the player's control reports a shot, the enemy is not dying and its hp
		// is still above 0. Kill bookkeeping below can therefore run at most once per enemy.
		if (GameScreen.gs.plControl.getShotState() && !beHurted && hp > 0) {
			final float worldX = GameScreen.gs.getWorldX();
			final float worldY = GameScreen.gs.getWorldY();
			// weaponData[0] is the base damage. Each hit region multiplies it by its own factor.
			final float[] weaponData = PropsData.getInstance().getWeaponData(
					GameData.getInstance().getWeaponID());
			float objX, objY,objW, objH;
			// The hostage's outer box follows its current frame, so its size changes between
			// stand, walk and death frames.
			if (fream[renzhiFream][RfreamID][4] == 270) {
				objW = fream[renzhiFream][RfreamID][3] * 3*roleScale;
				objH = fream[renzhiFream][RfreamID][2] * 3*roleScale;

				objX = posR_x * 3 - objW / 2;
				objY = posR_y * 3 - objH;
			} else {
				objW = fream[renzhiFream][RfreamID][2] * 3*roleScale;
				objH = fream[renzhiFream][RfreamID][3] * 3*roleScale;

				objX = posR_x * 3 - objW / 2;
				objY = posR_y * 3 - objH;
			}
			float objX2, objY2, obj2W, obj2H;
			// Same box calculation for the enemy, using its own row, frame and position.
			if (fream[mCurrentRole][freamID][4] == 270) {
				obj2W = fream[mCurrentRole][freamID][3] * 3*roleScale;
				obj2H = fream[mCurrentRole][freamID][2] * 3*roleScale;

				objX2 = pos_x * 3 - obj2W / 2;
				objY2 = pos_y * 3 - obj2H;
			} else {
				obj2W = fream[mCurrentRole][freamID][2] * 3*roleScale;
				obj2H = fream[mCurrentRole][freamID][3] * 3*roleScale;

				objX2 = pos_x * 3 - obj2W / 2;
				objY2 = pos_y * 3 - obj2H;
			}

			// Converts the unscaled frame-pixel offsets of the region tables into world units.
			final float zoomRate = 3 * roleScale;
			// The outer box only gates the detailed tests. A point inside it that misses every
			// region still goes on to the enemy test.
			if (worldX > objX && worldX < objX + objW
					&& worldY > objY && worldY < objY + objH) {
				// Walk and death frames use one strip 180 * roleScale wide, centred on the sprite
				// and as tall as the box. Example: roleScale 1, objX 300, objW 216 gives a centre
				// of 408 and a strip from 318 to 498.
				if (RfreamID != 0 && RfreamID != 1) {
					if (worldX >= objX - 90 * roleScale + objW / 2
							&& worldX <= objX + 90 * roleScale + objW / 2
							&& worldY >= objY
							&& worldY <= objY + objH) {
						// Rhp starts at 1, so this hit makes the next timer tick start the hostage
						// death.
						Rhp--;

						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(
								1,
								400.0f,
								240.0f, 1,
								1, 1, 1, 1, true);
						// Rdead and hitRenzhiTitleType 0 record a hostage hit. Enemy kills set
						// type 1 instead.
						Rdead = true;
						if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
							GameScreen.gs.hitRenzhiTitleTime = 15;
							GameScreen.gs.hitRenzhiTitleType = 0;
						}
						// Returning here keeps this shot from also damaging the enemy.
						return;
					}
				} else if (
						// hit boxes of the standing hostage, in unscaled frame pixels
						worldX >= objX + 33 * zoomRate && worldX <= objX + 51 * zoomRate
								&& worldY >= objY + 0 * zoomRate && worldY <= objY + 33 * zoomRate
						|| worldX >= objX + 33 * zoomRate && worldX <= objX + 51 * zoomRate
								&& worldY >= objY + 33 * zoomRate && worldY <= objY + 45 * zoomRate
						|| worldX >= objX + 1 * zoomRate && worldX <= objX + 33 * zoomRate
								&& worldY >= objY + 33 * zoomRate && worldY <= objY + 45 * zoomRate
						|| worldX >= objX + 6 * zoomRate && worldX <= objX + 15 * zoomRate
								&& worldY >= objY + 27 * zoomRate && worldY <= objY + 33 * zoomRate
						|| worldX >= objX + 15 * zoomRate && worldX <= objX + 20 * zoomRate
								&& worldY >= objY + 17 * zoomRate && worldY <= objY + 27 * zoomRate
						|| worldX >= objX + 20 * zoomRate && worldX <= objX + 26 * zoomRate
								&& worldY >= objY + 15 * zoomRate && worldY <= objY + 22 * zoomRate
						|| worldX >= objX + 52 * zoomRate && worldX <= objX + 82 * zoomRate
								&& worldY >= objY + 33 * zoomRate && worldY <= objY + 45 * zoomRate
						|| worldX >= objX + 67 * zoomRate && worldX <= objX + 77 * zoomRate
								&& worldY >= objY + 26 * zoomRate && worldY <= objY + 33 * zoomRate
						|| worldX >= objX + 65 * zoomRate && worldX <= objX + 71 * zoomRate
								&& worldY >= objY + 18 * zoomRate && worldY <= objY + 26 * zoomRate
						|| worldX >= objX + 57 * zoomRate && worldX <= objX + 65 * zoomRate
								&& worldY >= objY + 14 * zoomRate && worldY <= objY + 23 * zoomRate
						|| worldX >= objX + 29 * zoomRate && worldX <= objX + 55 * zoomRate
								&& worldY >= objY + 45 * zoomRate && worldY <= objY + 75 * zoomRate
						|| worldX >= objX + 23 * zoomRate && worldX <= objX + 61 * zoomRate
								&& worldY >= objY + 75 * zoomRate && worldY <= objY + 104 * zoomRate
						|| worldX >= objX + 23 * zoomRate && worldX <= objX + 38 * zoomRate
								&& worldY >= objY + 104 * zoomRate && worldY <= objY + 128 * zoomRate
						|| worldX >= objX + 51 * zoomRate && worldX <= objX + 66 * zoomRate
								&& worldY >= objY + 104 * zoomRate && worldY <= objY + 118 * zoomRate
						|| worldX >= objX + 57 * zoomRate && worldX <= objX + 67 * zoomRate
								&& worldY >= objY + 118 * zoomRate && worldY <= objY + 152 * zoomRate
						|| worldX >= objX + 59 * zoomRate && worldX <= objX + 70 * zoomRate
								&& worldY >= objY + 152 * zoomRate && worldY <= objY + 164 * zoomRate
						|| worldX >= objX + 63 * zoomRate && worldX <= objX + 72 * zoomRate
								&& worldY >= objY + 164 * zoomRate && worldY <= objY + 171 * zoomRate
						|| worldX >= objX + 16 * zoomRate && worldX <= objX + 30 * zoomRate
								&& worldY >= objY + 128 * zoomRate && worldY <= objY + 136 * zoomRate
						|| worldX >= objX + 12 * zoomRate && worldX <= objX + 22 * zoomRate
								&& worldY >= objY + 136 * zoomRate && worldY <= objY + 145 * zoomRate
						|| worldX >= objX + 7 * zoomRate && worldX <= objX + 15 * zoomRate
								&& worldY >= objY + 145 * zoomRate && worldY <= objY + 170 * zoomRate) {
					// Same outcome as a strip hit, reached through the standing hostage's region
					// list.
					Rhp--;

					GameScreen.gs.isHitNpc = true;
					FeaturesManager.getInstance().create(
							1,
							400.0f,
							240.0f, 1,
							1, 1, 1, 1, true);
					Rdead = true;
					if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
						GameScreen.gs.hitRenzhiTitleTime = 15;
						GameScreen.gs.hitRenzhiTitleType = 0;
					}
					return;
				}

			}

			// Enemy outer box. The enemy is tested only after the hostage has been missed.
			if (worldX > objX2 && worldX < objX2 + obj2W
					&& worldY > objY2 && worldY < objY2 + obj2H) {
				// All four roles use identical regions and damage factors. Each case only exists
				// so the switch matches mCurrentRole.
				switch (mCurrentRole) {
				case 0:
					// On walk and death frames the enemy is tested with the same centred strip as
					// the hostage, at 0.6 times weapon damage.
					if (freamID != 0 && freamID != 1) {
						if (worldX >= objX2 - 90 * roleScale + obj2W / 2
								&& worldX <= objX2 + 90 * roleScale + obj2W / 2
								&& worldY >= objY2 && worldY <= objY2 + obj2H) {
							GameScreen.gs.isHitNpc = true;
							FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
							// Example: weaponData[0] 40 takes 24 hp here, 200 for a head hit, 40
							// for a body hit and 16 for a limb hit.
							hp -= weaponData[0] * 0.6f;
							// Kill bookkeeping runs only when this hit brings hp to 0 or below and
							// Role's playerKill flag is set.
							if (hp <= 0 && playerKill) {
								GameData.getInstance().setHitEnemyNum(
										GameData.getInstance().getHitEnemyNum() + 1);
								GameData.getInstance().setHostagesNum(
										GameData.getInstance().getHostagesNum() + 1);
								GameScreen.gs.renzhiNum += 1;
								GameScreen.gs.complete_score += 100;
								// zbScore is stored as a decimal string, so it is parsed,
								// increased and turned back into text. A non-numeric value makes
								// Integer.parseInt throw.
								if (GameData.getInstance().enterContend) {
									String ppcScore = GameData.getInstance().zbScore;
									int ppc_score = Integer.parseInt(ppcScore) + 10;
									ppcScore = String.valueOf(ppc_score);
									GameData.getInstance().zbScore = ppcScore;
								}
								if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
									GameScreen.gs.hitRenzhiTitleTime = 15;
									GameScreen.gs.hitRenzhiTitleType = 1;
								}
							}
						}
						// The strip test ends the case whether or not it hit, so the standing
						// regions below are never tried on walk or death frames.
						break;
					}
					// head
					if (worldX >= objX2 + 29 * zoomRate && worldX <= objX2 + 51 * zoomRate
							&& worldY >= objY2 + 0 * zoomRate && worldY <= objY2 + 34 * zoomRate) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
						// Head hits deal five times weapon damage. A kill from the head also
						// counts a headshot, shows the headshot effect and adds 20 instead of 10
						// to zbScore.
						hp -= weaponData[0] * 5.0f;
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitShotNum(
									GameData.getInstance().getHitShotNum() + 1);
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum() + 1);
							GameData.getInstance().setHostagesNum(
									GameData.getInstance().getHostagesNum() + 1);
							GameScreen.gs.renzhiNum += 1;
							GameScreen.gs.hitShotTime = 15;
							FeaturesManager.getInstance().create(2, 0f, 0f, 1, 1, 1, 1, 1, false);
							// The kill sound plays here only when no kill streak is running.
							if (GameScreen.gs.continuousKillNum == 0) {
								SoundPlayer.playSound(R.raw.kill_1);
							}
							GameScreen.gs.complete_score += 100;
							if (GameData.getInstance().enterContend) {
								String ppcScore = GameData.getInstance().zbScore;
								int ppc_score = Integer.parseInt(ppcScore) + 20;
								ppcScore = String.valueOf(ppc_score);
								GameData.getInstance().zbScore = ppcScore;
							}
							if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
								GameScreen.gs.hitRenzhiTitleTime = 15;
								GameScreen.gs.hitRenzhiTitleType = 1;
							}
						}
						break;
					}
					// body
					if (worldX >= objX2 + 24 * zoomRate && worldX <= objX2 + 65 * zoomRate
							&& worldY >= objY2 + 34 * zoomRate && worldY <= objY2 + 73 * zoomRate
							|| worldX >= objX2 + 32 * zoomRate && worldX <= objX2 + 65 * zoomRate
							&& worldY >= objY2 + 73 * zoomRate && worldY <= objY2 + 84 * zoomRate) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
						// Body hits deal plain weapon damage. The head test runs first, so a point
						// at exactly 34 frame pixels down counts as a head hit.
						hp -= weaponData[0] * 1.0f;
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum() + 1);
							GameData.getInstance().setHostagesNum(
									GameData.getInstance().getHostagesNum() + 1);
							GameScreen.gs.renzhiNum += 1;
							GameScreen.gs.complete_score += 100;
							if (GameData.getInstance().enterContend) {
								String ppcScore = GameData.getInstance().zbScore;
								int ppc_score = Integer.parseInt(ppcScore) + 10;
								ppcScore = String.valueOf(ppc_score);
								GameData.getInstance().zbScore = ppcScore;
							}
							if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
								GameScreen.gs.hitRenzhiTitleTime = 15;
								GameScreen.gs.hitRenzhiTitleType = 1;
							}
						}
						break;
					}
					// arms and legs
					if (worldX > objX2 + 3 * zoomRate && worldX < objX2 + 24 * zoomRate
							&& worldY > objY2 + 47 * zoomRate && worldY < objY2 + 61 * zoomRate
							|| worldX > objX2 + 9 * zoomRate && worldX < objX2 + 24 * zoomRate
							&& worldY > objY2 + 35 * zoomRate && worldY < objY2 + 47 * zoomRate
							|| worldX > objX2 + 30 * zoomRate && worldX < objX2 + 67 * zoomRate
							&& worldY > objY2 + 84 * zoomRate && worldY < objY2 + 98 * zoomRate
							|| worldX > objX2 + 25 * zoomRate && worldX < objX2 + 45 * zoomRate
							&& worldY > objY2 + 98 * zoomRate && worldY < objY2 + 128 * zoomRate
							|| worldX > objX2 + 49 * zoomRate && worldX < objX2 + 67 * zoomRate
							&& worldY > objY2 + 98 * zoomRate && worldY < objY2 + 142 * zoomRate
							|| worldX > objX2 + 32 * zoomRate && worldX < objX2 + 48 * zoomRate
							&& worldY > objY2 + 128 * zoomRate && worldY < objY2 + 158 * zoomRate
							|| worldX > objX2 + 52 * zoomRate && worldX < objX2 + 63 * zoomRate
							&& worldY > objY2 + 142 * zoomRate && worldY < objY2 + 161 * zoomRate
							|| worldX > objX2 + 54 * zoomRate && worldX < objX2 + 67 * zoomRate
							&& worldY > objY2 + 161 * zoomRate && worldY < objY2 + 175 * zoomRate) {
						// The limb regions use strict comparisons, so points exactly on a region
						// edge do not count. Limb hits deal 0.4 times weapon damage.
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
						hp -= weaponData[0] * 0.4f;
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum() + 1);
							GameData.getInstance().setHostagesNum(
									GameData.getInstance().getHostagesNum() + 1);
							GameScreen.gs.renzhiNum += 1;
							GameScreen.gs.complete_score += 100;
							if (GameData.getInstance().enterContend) {
								String ppcScore = GameData.getInstance().zbScore;
								int ppc_score = Integer.parseInt(ppcScore) + 10;
								ppcScore = String.valueOf(ppc_score);
								GameData.getInstance().zbScore = ppcScore;
							}
							if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
								GameScreen.gs.hitRenzhiTitleTime = 15;
								GameScreen.gs.hitRenzhiTitleType = 1;
							}
						}
					}
					// A miss of every region in this case leaves hp unchanged, and the shot is
					// spent without effect.
					break;
				// Role 1 repeats role 0's strip, head, body and limb tests, with the same factors
				// and the same bookkeeping.
				case 1:
					if (freamID != 0 && freamID != 1) {
						if (worldX >= objX2 - 90 * roleScale + obj2W / 2
								&& worldX <= objX2 + 90 * roleScale + obj2W / 2
								&& worldY >= objY2 && worldY <= objY2 + obj2H) {
							GameScreen.gs.isHitNpc = true;
							FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
							hp -= weaponData[0] * 0.6f;
							if (hp <= 0 && playerKill) {
								GameData.getInstance().setHitEnemyNum(
										GameData.getInstance().getHitEnemyNum() + 1);
								GameData.getInstance().setHostagesNum(
										GameData.getInstance().getHostagesNum() + 1);
								GameScreen.gs.renzhiNum += 1;
								GameScreen.gs.complete_score += 100;
								if (GameData.getInstance().enterContend) {
									String ppcScore = GameData.getInstance().zbScore;
									int ppc_score = Integer.parseInt(ppcScore) + 10;
									ppcScore = String.valueOf(ppc_score);
									GameData.getInstance().zbScore = ppcScore;
								}
								if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
									GameScreen.gs.hitRenzhiTitleTime = 15;
									GameScreen.gs.hitRenzhiTitleType = 1;
								}
							}
						}
						break;
					}
					// head
					if (worldX >= objX2 + 29 * zoomRate && worldX <= objX2 + 51 * zoomRate
							&& worldY >= objY2 + 0 * zoomRate && worldY <= objY2 + 34 * zoomRate) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
						hp -= weaponData[0] * 5.0f;
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitShotNum(
									GameData.getInstance().getHitShotNum() + 1);
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum() + 1);
							GameData.getInstance().setHostagesNum(
									GameData.getInstance().getHostagesNum() + 1);
							GameScreen.gs.renzhiNum += 1;
							GameScreen.gs.hitShotTime = 15;
							FeaturesManager.getInstance().create(2, 0f, 0f, 1, 1, 1, 1, 1, false);
							if (GameScreen.gs.continuousKillNum == 0) {
								SoundPlayer.playSound(R.raw.kill_1);
							}
							GameScreen.gs.complete_score += 100;
							if (GameData.getInstance().enterContend) {
								String ppcScore = GameData.getInstance().zbScore;
								int ppc_score = Integer.parseInt(ppcScore) + 20;
								ppcScore = String.valueOf(ppc_score);
								GameData.getInstance().zbScore = ppcScore;
							}
							if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
								GameScreen.gs.hitRenzhiTitleTime = 15;
								GameScreen.gs.hitRenzhiTitleType = 1;
							}
						}
						break;
					}
					// body
					if (worldX >= objX2 + 24 * zoomRate && worldX <= objX2 + 65 * zoomRate
							&& worldY >= objY2 + 34 * zoomRate && worldY <= objY2 + 73 * zoomRate
							|| worldX >= objX2 + 32 * zoomRate && worldX <= objX2 + 65 * zoomRate
							&& worldY >= objY2 + 73 * zoomRate && worldY <= objY2 + 84 * zoomRate) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
						hp -= weaponData[0] * 1.0f;
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum() + 1);
							GameData.getInstance().setHostagesNum(
									GameData.getInstance().getHostagesNum() + 1);
							GameScreen.gs.renzhiNum += 1;
							GameScreen.gs.complete_score += 100;
							if (GameData.getInstance().enterContend) {
								String ppcScore = GameData.getInstance().zbScore;
								int ppc_score = Integer.parseInt(ppcScore) + 10;
								ppcScore = String.valueOf(ppc_score);
								GameData.getInstance().zbScore = ppcScore;
							}
							if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
								GameScreen.gs.hitRenzhiTitleTime = 15;
								GameScreen.gs.hitRenzhiTitleType = 1;
							}
						}
						break;
					}
					// arms and legs
					if (worldX > objX2 + 3 * zoomRate && worldX < objX2 + 24 * zoomRate
							&& worldY > objY2 + 47 * zoomRate && worldY < objY2 + 61 * zoomRate
							|| worldX > objX2 + 9 * zoomRate && worldX < objX2 + 24 * zoomRate
							&& worldY > objY2 + 35 * zoomRate && worldY < objY2 + 47 * zoomRate
							|| worldX > objX2 + 30 * zoomRate && worldX < objX2 + 67 * zoomRate
							&& worldY > objY2 + 84 * zoomRate && worldY < objY2 + 98 * zoomRate
							|| worldX > objX2 + 25 * zoomRate && worldX < objX2 + 45 * zoomRate
							&& worldY > objY2 + 98 * zoomRate && worldY < objY2 + 128 * zoomRate
							|| worldX > objX2 + 49 * zoomRate && worldX < objX2 + 67 * zoomRate
							&& worldY > objY2 + 98 * zoomRate && worldY < objY2 + 142 * zoomRate
							|| worldX > objX2 + 32 * zoomRate && worldX < objX2 + 48 * zoomRate
							&& worldY > objY2 + 128 * zoomRate && worldY < objY2 + 158 * zoomRate
							|| worldX > objX2 + 52 * zoomRate && worldX < objX2 + 63 * zoomRate
							&& worldY > objY2 + 142 * zoomRate && worldY < objY2 + 161 * zoomRate
							|| worldX > objX2 + 54 * zoomRate && worldX < objX2 + 67 * zoomRate
							&& worldY > objY2 + 161 * zoomRate && worldY < objY2 + 175 * zoomRate) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
						hp -= weaponData[0] * 0.4f;
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum() + 1);
							GameData.getInstance().setHostagesNum(
									GameData.getInstance().getHostagesNum() + 1);
							GameScreen.gs.renzhiNum += 1;
							GameScreen.gs.complete_score += 100;
							if (GameData.getInstance().enterContend) {
								String ppcScore = GameData.getInstance().zbScore;
								int ppc_score = Integer.parseInt(ppcScore) + 10;
								ppcScore = String.valueOf(ppc_score);
								GameData.getInstance().zbScore = ppcScore;
							}
							if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
								GameScreen.gs.hitRenzhiTitleTime = 15;
								GameScreen.gs.hitRenzhiTitleType = 1;
							}
						}
					}
					break;
				// Role 2 uses the same regions and factors as role 0.
				case 2:
					if (freamID != 0 && freamID != 1) {
						if (worldX >= objX2 - 90 * roleScale + obj2W / 2
								&& worldX <= objX2 + 90 * roleScale + obj2W / 2
								&& worldY >= objY2 && worldY <= objY2 + obj2H) {
							GameScreen.gs.isHitNpc = true;
							FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
							hp -= weaponData[0] * 0.6f;
							if (hp <= 0 && playerKill) {
								GameData.getInstance().setHitEnemyNum(
										GameData.getInstance().getHitEnemyNum() + 1);
								GameData.getInstance().setHostagesNum(
										GameData.getInstance().getHostagesNum() + 1);
								GameScreen.gs.renzhiNum += 1;
								GameScreen.gs.complete_score += 100;
								if (GameData.getInstance().enterContend) {
									String ppcScore = GameData.getInstance().zbScore;
									int ppc_score = Integer.parseInt(ppcScore) + 10;
									ppcScore = String.valueOf(ppc_score);
									GameData.getInstance().zbScore = ppcScore;
								}
								if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
									GameScreen.gs.hitRenzhiTitleTime = 15;
									GameScreen.gs.hitRenzhiTitleType = 1;
								}
							}
						}
						break;
					}
					// head
					if (worldX >= objX2 + 29 * zoomRate && worldX <= objX2 + 51 * zoomRate
							&& worldY >= objY2 + 0 * zoomRate && worldY <= objY2 + 34 * zoomRate) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
						hp -= weaponData[0] * 5.0f;
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitShotNum(
									GameData.getInstance().getHitShotNum() + 1);
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum() + 1);
							GameData.getInstance().setHostagesNum(
									GameData.getInstance().getHostagesNum() + 1);
							GameScreen.gs.renzhiNum += 1;
							GameScreen.gs.hitShotTime = 15;
							FeaturesManager.getInstance().create(2, 0f, 0f, 1, 1, 1, 1, 1, false);
							if (GameScreen.gs.continuousKillNum == 0) {
								SoundPlayer.playSound(R.raw.kill_1);
							}
							GameScreen.gs.complete_score += 100;
							if (GameData.getInstance().enterContend) {
								String ppcScore = GameData.getInstance().zbScore;
								int ppc_score = Integer.parseInt(ppcScore) + 20;
								ppcScore = String.valueOf(ppc_score);
								GameData.getInstance().zbScore = ppcScore;
							}
							if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
								GameScreen.gs.hitRenzhiTitleTime = 15;
								GameScreen.gs.hitRenzhiTitleType = 1;
							}
						}
						break;
					}
					// body
					if (worldX >= objX2 + 24 * zoomRate && worldX <= objX2 + 65 * zoomRate
							&& worldY >= objY2 + 34 * zoomRate && worldY <= objY2 + 73 * zoomRate
							|| worldX >= objX2 + 32 * zoomRate && worldX <= objX2 + 65 * zoomRate
							&& worldY >= objY2 + 73 * zoomRate && worldY <= objY2 + 84 * zoomRate) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
						hp -= weaponData[0] * 1.0f;
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum() + 1);
							GameData.getInstance().setHostagesNum(
									GameData.getInstance().getHostagesNum() + 1);
							GameScreen.gs.renzhiNum += 1;
							GameScreen.gs.complete_score += 100;
							if (GameData.getInstance().enterContend) {
								String ppcScore = GameData.getInstance().zbScore;
								int ppc_score = Integer.parseInt(ppcScore) + 10;
								ppcScore = String.valueOf(ppc_score);
								GameData.getInstance().zbScore = ppcScore;
							}
							if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
								GameScreen.gs.hitRenzhiTitleTime = 15;
								GameScreen.gs.hitRenzhiTitleType = 1;
							}
						}
						break;
					}
					// arms and legs
					if (worldX > objX2 + 3 * zoomRate && worldX < objX2 + 24 * zoomRate
							&& worldY > objY2 + 47 * zoomRate && worldY < objY2 + 61 * zoomRate
							|| worldX > objX2 + 9 * zoomRate && worldX < objX2 + 24 * zoomRate
							&& worldY > objY2 + 35 * zoomRate && worldY < objY2 + 47 * zoomRate
							|| worldX > objX2 + 30 * zoomRate && worldX < objX2 + 67 * zoomRate
							&& worldY > objY2 + 84 * zoomRate && worldY < objY2 + 98 * zoomRate
							|| worldX > objX2 + 25 * zoomRate && worldX < objX2 + 45 * zoomRate
							&& worldY > objY2 + 98 * zoomRate && worldY < objY2 + 128 * zoomRate
							|| worldX > objX2 + 49 * zoomRate && worldX < objX2 + 67 * zoomRate
							&& worldY > objY2 + 98 * zoomRate && worldY < objY2 + 142 * zoomRate
							|| worldX > objX2 + 32 * zoomRate && worldX < objX2 + 48 * zoomRate
							&& worldY > objY2 + 128 * zoomRate && worldY < objY2 + 158 * zoomRate
							|| worldX > objX2 + 52 * zoomRate && worldX < objX2 + 63 * zoomRate
							&& worldY > objY2 + 142 * zoomRate && worldY < objY2 + 161 * zoomRate
							|| worldX > objX2 + 54 * zoomRate && worldX < objX2 + 67 * zoomRate
							&& worldY > objY2 + 161 * zoomRate && worldY < objY2 + 175 * zoomRate) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
						hp -= weaponData[0] * 0.4f;
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum() + 1);
							GameData.getInstance().setHostagesNum(
									GameData.getInstance().getHostagesNum() + 1);
							GameScreen.gs.renzhiNum += 1;
							GameScreen.gs.complete_score += 100;
							if (GameData.getInstance().enterContend) {
								String ppcScore = GameData.getInstance().zbScore;
								int ppc_score = Integer.parseInt(ppcScore) + 10;
								ppcScore = String.valueOf(ppc_score);
								GameData.getInstance().zbScore = ppcScore;
							}
							if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
								GameScreen.gs.hitRenzhiTitleTime = 15;
								GameScreen.gs.hitRenzhiTitleType = 1;
							}
						}
					}
					break;
				// Role 3 uses the same regions and factors as role 0.
				case 3:
					if (freamID != 0 && freamID != 1) {
						if (worldX >= objX2 - 90 * roleScale + obj2W / 2
								&& worldX <= objX2 + 90 * roleScale + obj2W / 2
								&& worldY >= objY2 && worldY <= objY2 + obj2H) {
							GameScreen.gs.isHitNpc = true;
							FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
							hp -= weaponData[0] * 0.6f;
							if (hp <= 0 && playerKill) {
								GameData.getInstance().setHitEnemyNum(
										GameData.getInstance().getHitEnemyNum() + 1);
								GameData.getInstance().setHostagesNum(
										GameData.getInstance().getHostagesNum() + 1);
								GameScreen.gs.renzhiNum += 1;
								GameScreen.gs.complete_score += 100;
								if (GameData.getInstance().enterContend) {
									String ppcScore = GameData.getInstance().zbScore;
									int ppc_score = Integer.parseInt(ppcScore) + 10;
									ppcScore = String.valueOf(ppc_score);
									GameData.getInstance().zbScore = ppcScore;
								}
								if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
									GameScreen.gs.hitRenzhiTitleTime = 15;
									GameScreen.gs.hitRenzhiTitleType = 1;
								}
							}
						}
						break;
					}
					// head
					if (worldX >= objX2 + 29 * zoomRate && worldX <= objX2 + 51 * zoomRate
							&& worldY >= objY2 + 0 * zoomRate && worldY <= objY2 + 34 * zoomRate) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
						hp -= weaponData[0] * 5.0f;
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitShotNum(
									GameData.getInstance().getHitShotNum() + 1);
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum() + 1);
							GameData.getInstance().setHostagesNum(
									GameData.getInstance().getHostagesNum() + 1);
							GameScreen.gs.renzhiNum += 1;
							GameScreen.gs.hitShotTime = 15;
							FeaturesManager.getInstance().create(2, 0f, 0f, 1, 1, 1, 1, 1, false);
							if (GameScreen.gs.continuousKillNum == 0) {
								SoundPlayer.playSound(R.raw.kill_1);
							}
							GameScreen.gs.complete_score += 100;
							if (GameData.getInstance().enterContend) {
								String ppcScore = GameData.getInstance().zbScore;
								int ppc_score = Integer.parseInt(ppcScore) + 20;
								ppcScore = String.valueOf(ppc_score);
								GameData.getInstance().zbScore = ppcScore;
							}
							if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
								GameScreen.gs.hitRenzhiTitleTime = 15;
								GameScreen.gs.hitRenzhiTitleType = 1;
							}
						}
						break;
					}
					// body
					if (worldX >= objX2 + 24 * zoomRate && worldX <= objX2 + 65 * zoomRate
							&& worldY >= objY2 + 34 * zoomRate && worldY <= objY2 + 73 * zoomRate
							|| worldX >= objX2 + 32 * zoomRate && worldX <= objX2 + 65 * zoomRate
							&& worldY >= objY2 + 73 * zoomRate && worldY <= objY2 + 84 * zoomRate) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
						hp -= weaponData[0] * 1.0f;
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum() + 1);
							GameData.getInstance().setHostagesNum(
									GameData.getInstance().getHostagesNum() + 1);
							GameScreen.gs.renzhiNum += 1;
							GameScreen.gs.complete_score += 100;
							if (GameData.getInstance().enterContend) {
								String ppcScore = GameData.getInstance().zbScore;
								int ppc_score = Integer.parseInt(ppcScore) + 10;
								ppcScore = String.valueOf(ppc_score);
								GameData.getInstance().zbScore = ppcScore;
							}
							if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
								GameScreen.gs.hitRenzhiTitleTime = 15;
								GameScreen.gs.hitRenzhiTitleType = 1;
							}
						}
						break;
					}
					// arms and legs
					if (worldX > objX2 + 3 * zoomRate && worldX < objX2 + 24 * zoomRate
							&& worldY > objY2 + 47 * zoomRate && worldY < objY2 + 61 * zoomRate
							|| worldX > objX2 + 9 * zoomRate && worldX < objX2 + 24 * zoomRate
							&& worldY > objY2 + 35 * zoomRate && worldY < objY2 + 47 * zoomRate
							|| worldX > objX2 + 30 * zoomRate && worldX < objX2 + 67 * zoomRate
							&& worldY > objY2 + 84 * zoomRate && worldY < objY2 + 98 * zoomRate
							|| worldX > objX2 + 25 * zoomRate && worldX < objX2 + 45 * zoomRate
							&& worldY > objY2 + 98 * zoomRate && worldY < objY2 + 128 * zoomRate
							|| worldX > objX2 + 49 * zoomRate && worldX < objX2 + 67 * zoomRate
							&& worldY > objY2 + 98 * zoomRate && worldY < objY2 + 142 * zoomRate
							|| worldX > objX2 + 32 * zoomRate && worldX < objX2 + 48 * zoomRate
							&& worldY > objY2 + 128 * zoomRate && worldY < objY2 + 158 * zoomRate
							|| worldX > objX2 + 52 * zoomRate && worldX < objX2 + 63 * zoomRate
							&& worldY > objY2 + 142 * zoomRate && worldY < objY2 + 161 * zoomRate
							|| worldX > objX2 + 54 * zoomRate && worldX < objX2 + 67 * zoomRate
							&& worldY > objY2 + 161 * zoomRate && worldY < objY2 + 175 * zoomRate) {
						GameScreen.gs.isHitNpc = true;
						FeaturesManager.getInstance().create(1, 400.0f, 240.0f, 1, 1, 1, 1, 1, true);
						hp -= weaponData[0] * 0.4f;
						if (hp <= 0 && playerKill) {
							GameData.getInstance().setHitEnemyNum(
									GameData.getInstance().getHitEnemyNum() + 1);
							GameData.getInstance().setHostagesNum(
									GameData.getInstance().getHostagesNum() + 1);
							GameScreen.gs.renzhiNum += 1;
							GameScreen.gs.complete_score += 100;
							if (GameData.getInstance().enterContend) {
								String ppcScore = GameData.getInstance().zbScore;
								int ppc_score = Integer.parseInt(ppcScore) + 10;
								ppcScore = String.valueOf(ppc_score);
								GameData.getInstance().zbScore = ppcScore;
							}
							if (GameScreen.gameMode == GameScreen.COMPETITIVEMODE) {
								GameScreen.gs.hitRenzhiTitleTime = 15;
								GameScreen.gs.hitRenzhiTitleType = 1;
							}
						}
					}
					break;
				}

			}
		}
	}

	/**
	 * Returns the ID given to the constructor.
	 */
	@Override
	public int getRoleID() {
		return roleID;
	}

	/**
	 * Draws nothing once alive is false. Otherwise it picks one of three views from the sniper
	 * state and draws the enemy first and the hostage second, so the hostage appears on top.
	 */
	@Override
	public void paint(Canvas c, Paint p) {
		if (alive) {

			// Normal view. Each sprite is anchored at its bottom centre, with width and height
			// swapped for frames whose fifth value is 270.
			if (!GameScreen.gs.getIsReadySnipe()
					&& !GameScreen.gs.getIsInSnipeProcess()) {

				// The third value is halved with integer division before scaling. For example, a
				// value of 171 gives 85 * roleScale to the left of pos_x.
				if (fream[mCurrentRole][freamID][4] == 0) {
					Tools.DrawImage(c, im[mCurrentRole],pos_x - fream[mCurrentRole][freamID][2] / 2 * roleScale,
							pos_y - fream[mCurrentRole][freamID][3] * roleScale,
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], roleScale,roleScale,
							fream[mCurrentRole][freamID][4], reverse, p);
				}
				// A rotated frame uses its fourth value as the drawn width and its third as the
				// height.
				if (fream[mCurrentRole][freamID][4] == 270) {
					Tools.DrawImage(c, im[mCurrentRole],pos_x - fream[mCurrentRole][freamID][3] / 2 * roleScale,
							pos_y - fream[mCurrentRole][freamID][2] * roleScale,
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], roleScale,roleScale,
							fream[mCurrentRole][freamID][4], reverse, p);
				}
				// Drawn with Rreverse so the hostage mirrors its own walk direction, independently
				// of the enemy.
				if (fream[renzhiFream][RfreamID][4] == 0) {
					Tools.DrawImage(c, im[renzhiFream], posR_x - fream[renzhiFream][RfreamID][2]
							/ 2 * roleScale,
							posR_y - fream[renzhiFream][RfreamID][3] * roleScale,
							fream[renzhiFream][RfreamID][0],
							fream[renzhiFream][RfreamID][1],
							fream[renzhiFream][RfreamID][2],
							fream[renzhiFream][RfreamID][3], roleScale,roleScale,
							fream[renzhiFream][RfreamID][4], Rreverse, p);
				}
				if (fream[renzhiFream][RfreamID][4] == 270) {
					Tools.DrawImage(c, im[renzhiFream], posR_x - fream[renzhiFream][RfreamID][3]
							/ 2 * roleScale,
							posR_y - fream[renzhiFream][RfreamID][2] * roleScale,
							fream[renzhiFream][RfreamID][0],
							fream[renzhiFream][RfreamID][1],
							fream[renzhiFream][RfreamID][2],
							fream[renzhiFream][RfreamID][3], roleScale,roleScale,
							fream[renzhiFream][RfreamID][4], Rreverse, p);
				}

			}// if end

			// Aiming view. Both sprites are drawn at 3x around the crosshair's world coordinates,
			// the same factor checkCollision uses when it multiplies positions by 3.
			if (GameScreen.gs.getIsReadySnipe()) {
				final float proX = GameScreen.gs.getWorldX();
				final float proY = GameScreen.gs.getWorldY();
				if (fream[mCurrentRole][freamID][4] == 0) {
					Tools.DrawScaleFrameImage(
							c,
							im[mCurrentRole],
							pos_x - fream[mCurrentRole][freamID][2] / 2 * roleScale,
							pos_y - fream[mCurrentRole][freamID][3] * roleScale,
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], proX, proY, roleScale,
							3.0f, 3.0f,
							fream[mCurrentRole][freamID][4], reverse, p);
				}
				if (fream[mCurrentRole][freamID][4] == 270) {
					Tools.DrawScaleFrameImage(
							c,
							im[mCurrentRole],
							pos_x - fream[mCurrentRole][freamID][3] / 2 * roleScale,
							pos_y - fream[mCurrentRole][freamID][2] * roleScale,
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], proX, proY, roleScale,
							3.0f, 3.0f,
							fream[mCurrentRole][freamID][4], reverse, p);
				}

				if (fream[renzhiFream][RfreamID][4] == 0) {
					Tools.DrawScaleFrameImage(c, im[renzhiFream], posR_x - fream[renzhiFream][RfreamID][2]
							/ 2 * roleScale,
							posR_y - fream[renzhiFream][RfreamID][3] * roleScale,
							fream[renzhiFream][RfreamID][0],
							fream[renzhiFream][RfreamID][1],
							fream[renzhiFream][RfreamID][2],
							fream[renzhiFream][RfreamID][3], proX, proY,
							roleScale, 3.0f,
							3.0f,
							fream[renzhiFream][RfreamID][4], Rreverse, p);
				}
				if (fream[renzhiFream][RfreamID][4] == 270) {
					Tools.DrawScaleFrameImage(c, im[renzhiFream], posR_x - fream[renzhiFream][RfreamID][3]
							/ 2 * roleScale,
							posR_y - fream[renzhiFream][RfreamID][2] * roleScale,
							fream[renzhiFream][RfreamID][0],
							fream[renzhiFream][RfreamID][1],
							fream[renzhiFream][RfreamID][2],
							fream[renzhiFream][RfreamID][3], proX, proY,
							roleScale, 3.0f,
							3.0f,
							fream[renzhiFream][RfreamID][4], Rreverse, p);
				}

			}

			// Scope view. The zoom comes from getSinpeMultiple and the centre from getProX and
			// getProY instead of the crosshair.
			if (GameScreen.gs.getIsInSnipeProcess()) {
				final float sim = GameScreen.gs.getSinpeMultiple();

				if (fream[mCurrentRole][freamID][4] == 0) {
					Tools.DrawScaleFrameImage(
							c,
							im[mCurrentRole],
							pos_x - fream[mCurrentRole][freamID][2] / 2 * roleScale,
							pos_y - fream[mCurrentRole][freamID][3] * roleScale,
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3],
							GameScreen.gs.getProX(),
							GameScreen.gs.getProY(), roleScale, sim, sim,
							fream[mCurrentRole][freamID][4], reverse, p);
				}
				if (fream[mCurrentRole][freamID][4] == 270) {
					Tools.DrawScaleFrameImage(
							c,
							im[mCurrentRole],
							pos_x - fream[mCurrentRole][freamID][3] / 2 * roleScale,
							pos_y - fream[mCurrentRole][freamID][2] * roleScale,
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3],
							GameScreen.gs.getProX(),
							GameScreen.gs.getProY(), roleScale, sim, sim,
							fream[mCurrentRole][freamID][4], reverse, p);
				}

				// The hostage is drawn after the enemy in every view, so it always covers the
				// enemy where the two overlap.
				if (fream[renzhiFream][RfreamID][4] == 0) {
					Tools.DrawScaleFrameImage(c, im[renzhiFream], posR_x - fream[renzhiFream][RfreamID][2]
							/ 2 * roleScale,
							posR_y - fream[renzhiFream][RfreamID][3] * roleScale,
							fream[renzhiFream][RfreamID][0],
							fream[renzhiFream][RfreamID][1],
							fream[renzhiFream][RfreamID][2],
							fream[renzhiFream][RfreamID][3],
							GameScreen.gs.getProX(),
							GameScreen.gs.getProY(), roleScale, sim, sim,
							fream[renzhiFream][RfreamID][4], Rreverse, p);
				}
				if (fream[renzhiFream][RfreamID][4] == 270) {
					Tools.DrawScaleFrameImage(c, im[renzhiFream], posR_x - fream[renzhiFream][RfreamID][3]
							/ 2 * roleScale,
							posR_y - fream[renzhiFream][RfreamID][2] * roleScale,
							fream[renzhiFream][RfreamID][0],
							fream[renzhiFream][RfreamID][1],
							fream[renzhiFream][RfreamID][2],
							fream[renzhiFream][RfreamID][3],
							GameScreen.gs.getProX(),
							GameScreen.gs.getProY(), roleScale, sim, sim,
							fream[renzhiFream][RfreamID][4], Rreverse, p);
				}

			}

		} // if(alive) end

	}

	/**
	 * Only the hit test runs here. Movement, animation and shooting are advanced by the timer
	 * task.
	 */
	@Override
	public void update() {
		checkCollision();

	}

}
