/*
 * Runs a boss enemy. The constructor starts a timer task that runs every 30 ms and cycles the boss
 * through stand, walk, attack and jump states, changing its position, scale and sprite frame, and
 * damaging the player when an attack ends. paint draws the current frame from one sprite sheet,
 * either at normal size, in the 3x ready-snipe view or during the zoom process, and then draws a
 * health bar. update tests the player's shot against hit zones that depend on the current frame,
 * and lowers hp on a hit. The timer thread and the paint and update calls read and write the same
 * fields, such as freamID, pos_x, pos_y, roleScale and hp.
 */
package zy.maker.role;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.beltenex.snipe.MainView;
import com.beltenex.snipe.Tools;

import java.util.TimerTask;

import zy.maker.Screen.GameScreen;
import zy.maker.data.GameData;
import zy.maker.data.MapData;
import zy.maker.data.PropsData;
import zy.maker.tx.FeaturesManager;

public class Role_BOSS_jiangshi extends Role
{

	/**
	 * im is the sprite sheet that fream slices into frames; im1, im2 and im3 are drawn only by
	 * BOSS_hp, with im2 cropped to show the health left.
	 */
	Bitmap im, im1, im2,im3;
	Rect aRect;

	public float moveSpeed = 7;
	/**
	 * First index into fream; only role 0 is defined, so it must stay 0.
	 */
	int mCurrentRole;
	int roleID;
	float roleScale;
	/**
	 * freamID picks the current frame row; fi counts timer ticks until the next frame change.
	 */
	int freamID;
	int fi;
	/**
	 * Passed to the draw calls to mirror the sprite; it is set only while walking left.
	 */
	boolean reverse;
	/**
	 * Milliseconds that update has added up while npcProtected is set.
	 */
	int protectTime;
	/**
	 * Ticks that must pass after a landing before another jump may start; held at 50 while falling
	 * and lowered by one each tick otherwise.
	 */
	int jumpCD;
	/**
	 * Landing spot 0 to 3, chosen at the top of a jump; it sets the landing height.
	 */
	int postion;
	/**
	 * False while rising in a jump, true while falling onto the chosen spot.
	 */
	boolean  isFly;

	// ai
	int aiLevel;
	/**
	 * Counts stand ticks; a new action is chosen at 25, so a negative reset value lengthens the
	 * next pause.
	 */
	int state_time;
	/**
	 * Steps in one walk before the next action is chosen; it changes with the landing spot.
	 */
	int moveStepMax;
	int moveStep;
	/**
	 * Flips on each walk so that walks alternate right and left.
	 */
	boolean alreadyMove;

	/**
	 * Indexed [role][frame]; each row holds x, y, width and height in im plus a rotation of 0 or
	 * 270, and paint and checkCollision swap width and height for 270.
	 */
	int[][][] fream;
	/**
	 * Counts down from 50 during the attack state; damage is applied when it reaches 0.
	 */
	int mShotTimeCD;
	/**
	 * shot is raised at the end of an attack and cleared in the same tick once damage is dealt;
	 * beHurted is set when hp reaches zero and switches the AI to the death animation.
	 */
	boolean shot, beHurted;
	float hpMax;

	public final int state_stand = 1;
	public final int state_move = 2;
	public final int state_shot = 3;
	public final int state_jump = 5;

	public final int dir_toward = 0;
	public final int dir_left = 1;
	public final int dir_right = 2;

	int state;
	int dir;

	/**
	 * Inclusive frame ranges in fream: stand 0-1, walk 2-7, attack 8-10, death 11-13.
	 */
	int freamID_stand, freamID_standEnd;
	int freamID_moveStart, freamID_moveEnd;
	int freamID_zhaoStart, freamID_zhaoEnd;
	int freamID_deadStart, freamID_deadEnd;

	/**
	 * Every field is set before NpcAI runs, because the timer task starts with no delay. The start
	 * point (391, 360) matches x and ground height of landing spot 0 in the jump state.
	 */
	public Role_BOSS_jiangshi(Bitmap _im, Bitmap _im1, Bitmap _im2,
			Bitmap _im3) {
		im = _im;
		im1 = _im1;
		im2 = _im2;
		im3 = _im3;
		pos_x = 391;
		pos_y = 360;
		mCurrentRole = 0;
		roleScale = 0.8f;
		freamID = 0;
		fi = 0;
		reverse = false;
		protectTime = 0;
		jumpCD = 0;
		postion = 0;
		// ai
		state = state_stand;
		aiLevel = 1;
		state_time = 0;
		dir = dir_toward;
		moveStepMax = 30;
		moveStep = 0;
		alreadyMove = false;
		// frame: x, y, width, height, rotation in the sheet
		fream = new int[][][] {
				{// 0
				{ 0 + 2, 90 * 2 + 5, 183, 68, 270 },
				{ 4 * 45 + 7, 2 * 70 + 5, 183, 68, 270 },
						{ 4 * 46, 7 * 40 + 6, 178, 93,
								270 },
						{ 0 + 2, 3 * 85, 180, 70, 270 },
				{ 3 * 123 + 2, 2 * 120 + 1, 125, 167,
								0 },
				{ 4 * 45 + 7, 34 * 2, 183, 75, 270 },
				{ 4 * 45 + 7, 107 * 2 + 1, 182, 69, 270 },
				{ 0 + 2, 34 * 2, 183, 115, 270 },
				{ 3 * 80 + 1, 0 + 2, 220, 64, 270 },
				{ 0 + 2, 0 + 2, 237, 64, 270 },
						{ 0 + 2, 3 * 109, 177, 63,
								270 },
						{ 3 * 124, 34 * 2 + 0, 132, 171,
								0 },
						{ 125 + 56, 3 * 127 + 0, 170, 119,
								0 },
						{ 0 + 2, 293 + 99, 170, 87,
								0 },

		} };
		mShotTimeCD = 50;
		shot = false;
		beHurted = false;
		// hp and hpMax both start at ten times the level's enemy hp from MapData, so the bar
		// starts full.
		hp = MapData.getInstance().getEnemyHp(GameData.getInstance().getmSelectgameLevel())*10;
		hpMax = MapData.getInstance().getEnemyHp(GameData.getInstance().getmSelectgameLevel())*10;
		freamID_stand = 0;
		freamID_standEnd = 1;
		freamID_moveStart = 2;
		freamID_moveEnd = 7;
		freamID_zhaoStart = 8;
		freamID_zhaoEnd = 10;
		freamID_deadStart = 11;
		freamID_deadEnd = 13;
		NpcAI();

	}

	/**
	 * Nothing is drawn once alive is false. The sprite is anchored at its bottom centre: frame 0
	 * (rotation 270, 183 by 68) at scale 0.8 and position (391, 360) is drawn from x = 391 - 34 *
	 * 0.8 = 363.8 and y = 360 - 183 * 0.8 = 213.6.
	 */
	public void paint(Canvas g, Paint paint) {
		if (alive) {
			// Plain view, used when neither the ready state nor the zoom process is active.
			if (!GameScreen.gs.getIsReadySnipe()	&& !GameScreen.gs.getIsInSnipeProcess()) {
				if (fream[mCurrentRole][freamID][4] == 0) {
					Tools.DrawImage(g, im, pos_x - fream[mCurrentRole][freamID][2]/2 * roleScale,
							pos_y - fream[mCurrentRole][freamID][3] * roleScale,
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], roleScale,
							roleScale, fream[mCurrentRole][freamID][4],reverse, paint);
				}
				if (fream[mCurrentRole][freamID][4] == 270) {
					// A rotated frame takes up height by width on screen, so half its height
					// centres it across and its full width lifts it up.
					Tools.DrawImage(g, im, pos_x - fream[mCurrentRole][freamID][3]/2 * roleScale,
							pos_y - fream[mCurrentRole][freamID][2] * roleScale,
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], roleScale,
							roleScale, fream[mCurrentRole][freamID][4],
							reverse, paint);
				}
			}
			// Ready view: same anchor, drawn 3x around the world point, which matches the 3x box
			// in checkCollision.
			if (GameScreen.gs.getIsReadySnipe()){
				float worldX = GameScreen.gs.getWorldX();
				float worldY = GameScreen.gs.getWorldY();
				if (fream[mCurrentRole][freamID][4] == 0) {
					Tools.DrawScaleFrameImage(g, im,
							pos_x - fream[mCurrentRole][freamID][2]/2 * roleScale,
							pos_y - fream[mCurrentRole][freamID][3] * roleScale,
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], worldX, worldY, roleScale,3, 3,
							fream[mCurrentRole][freamID][4], reverse, paint);
				}
				if (fream[mCurrentRole][freamID][4] == 270) {
					Tools.DrawScaleFrameImage(g, im,
							pos_x - fream[mCurrentRole][freamID][3]/2 * roleScale,
							pos_y - fream[mCurrentRole][freamID][2] * roleScale,
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], worldX, worldY, roleScale,3, 3,
							fream[mCurrentRole][freamID][4], reverse, paint);
				}
			}
			if (GameScreen.gs.getIsInSnipeProcess()){
				// During the zoom process the scale comes from GameScreen and the centre from
				// getProX and getProY.
				float mu = GameScreen.gs.getSinpeMultiple();
				if (fream[mCurrentRole][freamID][4] == 0) {
					Tools.DrawScaleFrameImage(g, im,
							pos_x - fream[mCurrentRole][freamID][2]/2 * roleScale,
							pos_y - fream[mCurrentRole][freamID][3] * roleScale,
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], 
							GameScreen.gs.getProX(), GameScreen.gs.getProY(), roleScale,mu, mu,
							fream[mCurrentRole][freamID][4], reverse, paint);
				}
				if (fream[mCurrentRole][freamID][4] == 270) {
					Tools.DrawScaleFrameImage(g, im,
							pos_x - fream[mCurrentRole][freamID][3]/2 * roleScale,
							pos_y - fream[mCurrentRole][freamID][2] * roleScale,
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], 
							GameScreen.gs.getProX(), GameScreen.gs.getProY(), roleScale,mu, mu,
							fream[mCurrentRole][freamID][4], reverse, paint);
				}
			}
			// Drawn after the sprite, so the bar sits on top of it.
			BOSS_hp(g, paint);
		}
	}

	public void BOSS_hp(Canvas g, Paint paint) {
		g.drawBitmap(im3, 230, 35, paint);
		g.drawBitmap(im1, 250 + 80, 80 + 7, paint);
		float ss;
		// Share of health left, floored at 0; with hp at half of hpMax, im2 is cropped to half its
		// width.
		ss = hp / hpMax;
		if (ss < 0)
			ss = 0;
		
		// Skipped at zero so that no zero-width crop is drawn.
		if (ss != 0) 		
		Tools.DrawImage(g, im2, 330, 87, 0, 0,(int) (im2.getWidth()*ss),

			im2.getHeight(), 1, 1, 0, false, paint);
	}

	/**
	 * Hit testing runs first; protection ends once 2500 ms of performTime have built up.
	 */
	public void update() {
		checkCollision();
		if (npcProtected) {
			protectTime += MainView.v.performTime;
			if (protectTime >= 2500) {
				npcProtected = false;

			}
		}
	}

	/**
	 * Schedules the AI on the inherited timer to repeat every 30 ms, each run being one tick. A
	 * tick does nothing while the game is paused or over, or while the title is showing.
	 */
	public void NpcAI() {
		TimerTask task = new TimerTask() {
			public void run() {
				if (MainView.v.pause || !MainView.v.gTitle.isHide
						|| GameScreen.gs.gameOver || GameScreen.gs.gamePause)
					return;
				
				// Jumps straight to the first death frame unless the death animation is already
				// past it.
				if (hp <= 0) {
					beHurted = true;
					if (freamID < freamID_deadStart) {
						freamID =freamID_deadStart;
					}
				}
				if(beHurted){
					 fi++;
					// Moves on one death frame every MEGA ticks.
					if (fi >= 1 * MEGA) {
						fi = 0;
						// After the last death frame the boss stops drawing. freamID goes back to
						// 0, and never holds a frame past the last, so fream lookups stay in range.
						if (freamID>=freamID_deadEnd){
							alive=false;
						freamID = 0;
						}else{
							freamID++;
						}
					}
					
				}else if (!beHurted) {

					// Counts down every tick in every state, floored at 0.
					jumpCD--;
					if (jumpCD <= 0)
						jumpCD = 0;

					switch (state) {

					case state_stand:
						fi++;
						// Standing swaps between frames 0 and 1 every 10 ticks.
						if (fi >= 10) {
						    freamID++; fi =0;
							if (freamID > freamID_standEnd)
								freamID = freamID_stand;
						}

						// Before GameStart the boss only idles, and the return also skips the shot
						// handling below.
						if (GameScreen.gs.GameStart) {
							state_time++;
							if (state_time >= 25) {
								// r runs from 0 to 99. Below 30 it picks a jump, which becomes a
								// walk if jumpCD is still running; otherwise it picks a walk.
								int r = (int) (Math.random() * 100);
								if (r < 30) {
									state = state_jump;
									freamID = freamID_stand;
									if (jumpCD!=0) {
									state = state_move;
									freamID = freamID_moveStart;
									}
								} else {
									state = state_move;
									freamID = freamID_moveStart;
								}
								state_time = 0;
							}
						} else {
							return;
						}
						break;
						
					case state_move:
						// Every walk starts from dir_toward; alreadyMove picks the side in turn,
						// and reverse mirrors the sprite when walking left.
						if (dir == dir_toward) {
							if (!alreadyMove) {
								dir = dir_right;
								alreadyMove = true;
								reverse = false;
							} else {
								dir = dir_left;
								alreadyMove = false;
								reverse = true;
							}
						}

						if (dir == dir_right) {
							// Moves moveSpeed pixels per tick, so at speed 7 with 30 steps a walk
							// covers 210 pixels.
							pos_x += moveSpeed;
							moveStep++;

							fi++;
							if (fi >= 5) {
								freamID++;
                               fi =0;
								if (freamID > freamID_moveEnd)
									freamID = freamID_moveStart;
							}

							// stop
							if (moveStep == moveStepMax) {
								freamID = freamID_stand;
								moveStep = 0;
							
								// r from 0 to 50 (51 of 100 values) goes back to standing with
								// state_time -25, so 50 stand ticks pass before the next choice;
								// 51 to 99 starts the attack at frame 8.
								int r = (int) (Math.random() * 100);
								// control ai target
								if (r >= 0 && r <= 50) {
									reverse = false;
									state = state_stand;
									dir = dir_toward;
									freamID = freamID_stand;
									state_time = -25;
								}
								if (r > 50 && r <= 100) {
									reverse = false;
									state = state_shot;
									dir = dir_toward;
									freamID = freamID_zhaoStart;
								}
							}
						}
						if (dir == dir_left) {
							pos_x -= moveSpeed;
							moveStep++;

							fi++;
							if (fi >= 5) {
								freamID++;
								fi = 0;
								if (freamID > freamID_moveEnd)
									freamID = freamID_moveStart;
							}
							// stop
							if (moveStep == moveStepMax) {
								freamID = freamID_stand;
								moveStep = 0;

								// Same choice as at the end of a rightward walk.
								int r = (int) (Math.random() * 100);
								// control ai target
								if (r >= 0 && r <= 50) {
									reverse = false;
									state = state_stand;
									dir = dir_toward;
									freamID = freamID_stand;
									state_time = -25;
								}
								if (r > 50 && r <= 100) {
									freamID = freamID_zhaoStart;
									reverse = false;
									state = state_shot;
									dir = dir_toward;
								}
							}
						}

						break;
				
					case state_shot:
					
						if (!beHurted) {
						    // Attack frames 8, 9 and 10 step every 10 ticks while more than 10
						    // countdown ticks remain. Stepping past 10 returns to frame 0 and
						    // calls createZhaDan at the boss position, and from then on freamID
						    // equals freamID_stand, which stops further steps.
						    fi++;
								if (mShotTimeCD > 10)
									if (fi >= 10) 
									if (freamID != freamID_stand) {
									freamID++;
									fi = 0;
									if (freamID > freamID_zhaoEnd) {
										freamID = freamID_stand;
										FeaturesManager.getInstance().createZhaDan(pos_x, pos_y, roleScale);	
								}
								}
							// 50 ticks after the attack starts, about 1.5 s at 30 ms, shot is
							// raised; state_time -50 then makes the next stand choice wait 75
							// ticks.
							mShotTimeCD--;
							// shot
							if (mShotTimeCD == 0) {
								shot = true;
							
								reverse = false;
								state = state_stand;
								dir = dir_toward;
								freamID = freamID_stand;
								mShotTimeCD = 50;
								state_time = -50;
							}
						}
						break;
						
					
					case state_jump:
						// A jump shows frame 0 throughout.
						freamID=freamID_stand;
							if (!isFly) {
								// Rises 30 per tick until above -200; from y 360 that takes 19
								// ticks and ends at -210.
								pos_y = pos_y - 30;
								
								if (pos_y < -200) {
									// r below 30 leads to case 3, 30-59 to case 0, 60-79 to case 1
									// and 80-99 to case 2. Each case moves postion on by one and
									// sets x, scale, walk length and speed for that spot. For
									// example, r = 45 gives case 0, so postion becomes 1 with x
									// 195 and scale 0.5, and the fall ends at y 272.
									int r = (int)(Math.random() * 100);
									if (r < 30)
									postion = 3;
									if (r < 60&&r>=30)
									postion = 0;
									if (r < 80&&r>=60)
									postion = 1;
									if (r <= 100&&r>=80)
									postion = 2;
									
									isFly = true;
									switch (postion) {
									case 0:
                                        postion =1;
									     pos_x = 195;
									    roleScale = 0.5f;
								    alreadyMove = false;
								   moveStepMax = 27;
								    moveSpeed = 3;
							       	break;
									case 1:
										postion =2;
										 pos_x = 551;
										 roleScale = 0.3f;
										 alreadyMove = false;
										 moveStepMax = 40;
										 moveSpeed = 2;
										 break;
									case 2:
										postion =3;
										 pos_x = 381;
										 roleScale = 0.3f;
										 alreadyMove = false;
										 moveStepMax = 40;
										 moveSpeed = 2;
										 break;
									case 3:
										postion =0;
										 pos_x = 391;
										 roleScale = 0.8f;										 
										 alreadyMove = false;
										 moveStepMax = 30;
										 moveSpeed = 7;
										 break;
									}

								}
								break;
								
							} else if (isFly) {
								// Falls 20 per tick and holds jumpCD at 50, so the cooldown only
								// starts counting after landing; each spot clamps y to its ground
								// height and goes back to standing.
								pos_y += 20;
								jumpCD = 50;
								switch (postion) {
								case 0:
									if (pos_y >= 360) {
										pos_y = 360;
										state = state_stand;
										freamID = freamID_stand;
										isFly = false;
									}
									break;
								case 1:
									if (pos_y >= 272) {
										pos_y = 272;
										state = state_stand;
										freamID = freamID_stand;
										isFly = false;
									}
									break;
								case 2:
									if (pos_y >= 151) {
										pos_y = 151;
										state = state_stand;
										freamID = freamID_stand;
										isFly = false;
									}
									break;
								case 3:
									if (pos_y >= 190) {
										pos_y = 190;
										state = state_stand;
										freamID = freamID_stand;
										isFly = false;
									}
									break;
								}
							}
							break;

					}
				
					// Damage is applied at most once per attack, and not while getSafe() is true.
					if (shot) {
						shot = false;
						if (!GameScreen.gs.getSafe()) {
							// Without armour, normal mode deals twice the level's enemy attack,
							// competitive mode deals 1, and any other mode deals the attack for
							// unNorLevel.
							if (GameData.getInstance().getArmorID() == GameData.NOTWEAR) {
								if(GameScreen.gameMode==GameScreen.NORMODE){
									 GameData.getInstance().setHp(GameData.getInstance().getHp()- 
											 MapData.getInstance().getEnemyAttack(GameData.getInstance().getmSelectgameLevel())*2);}
								else if(GameScreen.gameMode==GameScreen.COMPETITIVEMODE){
									GameData.getInstance().setHp(GameData.getInstance().getHp() - 1); 
								}
								else{
	    							 GameData.getInstance().setHp(GameData.getInstance().getHp()
							    			 -MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel));}
							} else {
								float[] dataArmor = PropsData.getInstance()
										.getArmorData(
												GameData.getInstance()
														.getArmorID());
								// loss holds one counter per armour ID. While that counter is
								// positive, the hit is cut by dataArmor[0] (0.25 would leave 75%,
								// truncated to int), and the counter is lowered and stored back.
								int[] loss = GameData.getInstance()
										.getmarmorLoss();
								if (loss[GameData.getInstance().getArmorID()] > 0) {
									if(GameScreen.gameMode==GameScreen.NORMODE){
									 GameData.getInstance().setHp((int)(GameData.getInstance().getHp() 
											-  MapData.getInstance().getEnemyAttack(GameData.getInstance().getmSelectgameLevel())* (1.0f - dataArmor[0])));}
									else if(GameScreen.gameMode==GameScreen.COMPETITIVEMODE){
										GameData.getInstance().setHp(GameData.getInstance().getHp() - 1); 
									}
									else{
									 GameData.getInstance().setHp( (int)(GameData.getInstance().getHp()
									    			 -  MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel)*(1.0f - dataArmor[0])));}
									loss[GameData.getInstance().getArmorID()]--;//-1
									GameData.getInstance().setmarmorLoss(loss);
								} else {
									if(GameScreen.gameMode==GameScreen.NORMODE){
									 GameData.getInstance().setHp(GameData.getInstance().getHp() 
											 -MapData.getInstance().getEnemyAttack(GameData.getInstance().getmSelectgameLevel()));}
									else if(GameScreen.gameMode==GameScreen.COMPETITIVEMODE){
										GameData.getInstance().setHp(GameData.getInstance().getHp() - 1); 
									}
									else{
									GameData.getInstance().setHp(GameData.getInstance().getHp()
									    			 -MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel));}
								}
							}
							// Slaughter mode adds 20 to the score for every hit that reaches the
							// player.
							if(GameData.getInstance().getMode() == GameScreen.SLAUGHTERMODE){
    			 				GameScreen.gs.slaughterScore +=20;}
						}
					}
				}
			}
		};
		timer.schedule(task, 0, 30);
	}

	public int getRoleID() {
		return roleID;
	}

	public int getShotTimeCD() {

		return 150;
	}

	/**
	 * Runs only while the player's shot state is set and the boss is not dying. The box is built
	 * in world units, 3x screen units, and anchored at the bottom centre as in paint: for frame 0
	 * at scale 0.8 and (391, 360), _w = 3 * 68 * 0.8 = 163.2, _h = 3 * 183 * 0.8 = 439.2, _x =
	 * 1091.4 and _y = 640.8.
	 */
	public void checkCollision() {
		if (GameScreen.gs.plControl.getShotState()&&!beHurted) {
			float worldX = GameScreen.gs.getWorldX();
			float worldY = GameScreen.gs.getWorldY();
			float[] _data = PropsData.getInstance().getWeaponData(
					GameData.getInstance().getWeaponID());

			float _w, _h, _x, _y;
			if (fream[mCurrentRole][freamID][4] == 270) {
				_w =3*fream[mCurrentRole][freamID][3]  * roleScale;
				_h = 3*fream[mCurrentRole][freamID][2]  * roleScale;
				_x =3* pos_x - (_w / 2);
				_y = 3*pos_y - (_h);
			}
			else {
				_w =3*fream[mCurrentRole][freamID][2]  * roleScale;
				_h = 3*fream[mCurrentRole][freamID][3]  * roleScale;
				_x = 3*pos_x- (_w / 2);
				_y = 3*pos_y- (_h);
			}

			if (worldX > _x && worldX < (_x + _w) && worldY > _y
					&& worldY < (_y + _h)) {
				// MU turns sheet pixels in the frame into world units; at scale 0.8 it is 2.4, so
				// in the example above the head zone spans x 1139.4 to 1194.6 and y 640.8 to 708.
				float MU = 3 * roleScale;
				switch (mCurrentRole) {

				case 0:

					// Stand frames check zones in order: head for 2x weapon damage, then body for
					// 1x, then four leg and foot rectangles for 0.4x. A point that matches none of
					// them does no damage, even inside the box.
					if (freamID == 0 || freamID == 1) {
						if(worldX >= _x + 20*MU && worldX <= _x + 43*MU && worldY >= _y + 0*MU
								&& worldY <= _y + 28*MU){
							GameScreen.gs.isHitNpc = true;
							// Each hit sets isHitNpc and creates effect 1 at a fixed (400, 240).
							FeaturesManager.getInstance().create(1, 400, 240, 1f, 1, 1, 1,1, true);
							hp -= _data[0] * 2;
						
						}else
						if (worldX >= _x + 10*MU
								&& worldX <= _x + 57*MU
								&& worldY >= _y + 28*MU
								&& worldY <= _y + 94*MU) {
							GameScreen.gs.isHitNpc = true;
							FeaturesManager.getInstance().create(1, 400, 240, 1f, 1, 1, 1,1, true);
							hp -= _data[0] * 1;
						
						} else if ((worldX > _x +18*MU
								&& worldX < _x + 30*MU
								&& worldY > _y + 96*MU && worldY < _y + 171*MU)
								|| (worldX > _x + 41*MU && worldX < _x + 55*MU
										&& worldY > _y + 96*MU && worldY < _y + 171*MU)
										|| (worldX > _x + 49*MU && worldX < _x + 62*MU
										&& worldY > _y + 171*MU && worldY < _y + 182*MU)
										|| (worldX > _x + 13*MU && worldX < _x + 26*MU
												&& worldY > _y + 171*MU && worldY < _y + 182*MU)) {
							GameScreen.gs.isHitNpc = true;
							FeaturesManager.getInstance().create(1, 400, 240, 1f, 1, 1, 1,1, true);
							hp -= _data[0] * 0.4f;
					
					
	
						}}else{
							// other frames: a central strip of the body
							if (worldX >= _x - 90*roleScale + _w/2
									&& worldX <= 90*roleScale + _x + _w/2
									&& worldY >= _y && worldY <= _y + _h) {
								// The strip is 180 * roleScale wide (144 at scale 0.8) and the
								// full box height; a hit in it deals 0.6x weapon damage.
								GameScreen.gs.isHitNpc = true;
								FeaturesManager.getInstance().create(1, 400, 240, 1f, 1, 1, 1,1, true);
								hp -= _data[0] * 0.6f;
							}
					}
					break;
				}
			}
		}

	}
}
