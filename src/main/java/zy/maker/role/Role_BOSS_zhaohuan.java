/*
 * Drives a boss enemy that walks between four slots along a line, fires at the player and summons
 * extra enemies as its health falls. The constructor loads a sprite-frame table, sets health to
 * ten times the level's enemy health and starts NpcAI, a task that advances the state machine
 * (stand, move, shot, call) and the death animation. update runs the hit test against the player's
 * shot and the summon checks. The two share freamID, hp, beHurted and callMonster: update raises
 * callMonster and the AI task consumes it. paint reads freamID to pick the frame and chooses plain
 * or zoomed drawing from the snipe state.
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

public class Role_BOSS_zhaohuan extends Role{
	Rect aRect;
	Bitmap im;
	Bitmap im1;//血条p
	Bitmap im2;//血条
	Bitmap im3;//boss血条边框
	
	/**
	 * Selects the row of fream used everywhere; the table has one row, so only 0 is valid.
	 */
	int mCurrentRole;//当前行动的角色
	float roleScale;
	int freamID;
	/**
	 * Tick counter shared by every animation and death step; each state resets it when it advances
	 * a frame.
	 */
	int fi;
	boolean reverse;//是否翻转
	int roleID;    
	
	//状态固定值 方便读动作
	public final int state_stand=1; // 站立中
	public final int state_move = 2; //移动中
	public final int state_shot = 3;//射击中
	public final int state_call = 4;//召唤中
	
	//当前方向
	int state;//状态 1站 2走 3攻击4召唤
	public final int dir_toward = 0;//静止
	public final int dir_left = 1;//向左
	public final int dir_right = 2;//向右
	public final float moveSpeed = 4;   //boss移动速度
	int dir;
	int aiLevel;

	int moveStepMax;//行动距离
	/**
	 * Counts ticks of the current walk; when it equals moveStepMax the walk ends.
	 */
	int moveStep;//判断是否到达目标
	
	int callNum;//boss召唤小弟次数
	/**
	 * Set by update when a health band is crossed, cleared by the stand state when it switches to
	 * summoning; repeated sets before that count as one summon.
	 */
	boolean callMonster;//boss召唤小弟判断
	boolean canCall;//boss是不是能召唤小弟
	
	/**
	 * Each entry is atlas x, atlas y, width, height and a rotation flag; the flag is 270 for
	 * frames stored rotated in the atlas, and paint and checkCollision then swap width and height.
	 */
	int[/*角色ID*/][/*帧动画ID*/][/*动态信息*/] fream;
	
	/**
	 * Counts down once per AI tick while shooting; the bullet fires when it reaches 0, and it is
	 * reset to 50.
	 */
	int mShotTimeCD; // 射击间隔时间
	boolean shot;//射击判断 
	boolean beHurted;
	
	int freamID_stand;
	int freamID_standEnd;
	int freamID_moveStart;
	int freamID_moveEnd;
	int freamID_zhaoStart;
	int freamID_zhaoEnd;
	int freamID_deadStart;
	int freamID_deadEnd;
	
	float hpMax;
	/**
	 * Slot index: the boss walks one slot per move, each slot 30 steps times 4 px = 120 px apart,
	 * starting at pos_x 193 in slot 0.
	 */
	int postion;// 当前位置 0~3 从左到右
	int protectTime ;
	/**
	 * Stand ticks since the last move; reaching 25 starts a move, and a shot sets it to -50 so the
	 * next stand lasts 75 ticks.
	 */
	int state_time;
	public Role_BOSS_zhaohuan(Bitmap _im, Bitmap _im1, Bitmap _im2, Bitmap _im3) {
		im = _im;  //图片数据
		im1 = _im1;//boss血条
		im2 = _im2;//boss血条
		im3 = _im3;//boss框架
		// With the move rules below, the slots sit at x 193, 313, 433 and 553.
		pos_x = 157 + 36;
		pos_y = 341;
		
		 
		mCurrentRole = 0;//当前人物  //当前人物怪行动
		roleScale = 0.7f; //角色缩放比例
		freamID=0;//用来播放图片的播放的第几帧
		fi = 0;
		reverse=false;
		protectTime = 0;
		
		postion = 0;
		state = state_stand;//角色状态站立
		aiLevel = 1;
		state_time = 0;//角色历史状态时长 每个状态播放的时间长度
		
		dir = dir_toward;//当前方向
		moveStepMax=30;
		moveStep=0;
		
		callNum = 0;//召唤小弟次数
		callMonster = false;//召唤小弟状态
		canCall = true;//boss是不是能召唤
		
		// 动作帧坐标等数据
		fream = new int[][][]{{	
			//Xo  Yo   Width  Height  flag
				{2,   109,    190,     74,  270},    //0站立 动画帧开始
				{194, 181,    187,     73,  270},    //1站立 动画帧结束
				{175, 426,    168,    159,  270},    //2走路 动画帧开始
				{2,   503,    168,    148,  270},    //3
				{2,   185,    186,    162,    0},    //4
				{345, 426,    165,    158,  270},    //5
				{2,   349,    171,    152,  270},    //6
				{190, 256,    174,    168,    0},    //7走路 动画帧结束
				{194, 117,    190,     62,  270},    //8召唤 动画帧开始
				{2,   2,      208,    105,  270},    //9
				{410, 86,      87,    178,    0},    //10召唤 动画帧结束
				{212, 2,      196,    113,  270},    //11死亡 动画帧开始
				{366, 266,    102,    151,    0},    //12
				{410, 2,       82,     98,  270},    //13死亡 动画帧结束
			}};
		
		mShotTimeCD = 50;   //敌人再次攻击准备时间
		shot = false; //不射击
		beHurted = false; //没受伤
		//BOSS血量，里面的参数决定不同等级BOSS血量大小
		hp = MapData.getInstance().getEnemyHp(GameData.getInstance().getmSelectgameLevel())*10;//血量
		hpMax = MapData.getInstance().getEnemyHp(GameData.getInstance().getmSelectgameLevel())*10;
		
		freamID_stand = 0 ;
		freamID_standEnd = 1;
		freamID_moveStart = 2;
		freamID_moveEnd = 7;
		freamID_zhaoStart = 8;
		freamID_zhaoEnd = 10;
		freamID_deadStart =  11;
		freamID_deadEnd = 13;
		
		// Starts the AI loop at once, so the boss animates from construction onward.
		NpcAI();
	}

	@Override
	public void paint(Canvas g, Paint paint) {

		if(alive){

			// Outside snipe mode the frame is drawn unscaled, anchored by its bottom centre at
			// pos_x, pos_y; for frame 0 (270, 190 by 74) the offsets are 74/2*0.7 = 25.9 left and
			// 190*0.7 = 133 up, the halving being integer division.
			if(!GameScreen.gs.getIsReadySnipe()&&!GameScreen.gs.getIsInSnipeProcess()){
				if(fream[mCurrentRole][freamID][4]==0){
					Tools.DrawImage(g, im, pos_x-fream[mCurrentRole][freamID][2]/2*roleScale,
							pos_y-fream[mCurrentRole][freamID][3]*roleScale,
							fream[mCurrentRole][freamID][0],fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2], fream[mCurrentRole][freamID][3],
							roleScale, roleScale, fream[mCurrentRole][freamID][4], reverse, paint);
				}
				if(fream[mCurrentRole][freamID][4] ==270){
					Tools.DrawImage(g, im, pos_x-fream[mCurrentRole][freamID][3]/2*roleScale,
							pos_y-fream[mCurrentRole][freamID][2]*roleScale,
							fream[mCurrentRole][freamID][0],fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2], fream[mCurrentRole][freamID][3],
							roleScale, roleScale, fream[mCurrentRole][freamID][4], reverse, paint);
				}
			}

			// While aiming, the same frame is drawn through DrawScaleFrameImage at a fixed factor
			// of 3 around the aim point, the same factor checkCollision uses for world
			// coordinates.
			if(GameScreen.gs.getIsReadySnipe()){
				float _worldX = GameScreen.gs.getWorldX();
				float _worldY = GameScreen.gs.getWorldY();
				if(fream[mCurrentRole][freamID][4]==0){
					Tools.DrawScaleFrameImage(g, im, pos_x-fream[mCurrentRole][freamID][2]/2*roleScale,
							pos_y-fream[mCurrentRole][freamID][3]*roleScale,
							fream[mCurrentRole][freamID][0],fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2], fream[mCurrentRole][freamID][3],
							_worldX,_worldY,
							roleScale, 3, 3,fream[mCurrentRole][freamID][4], reverse, paint);
				}
				if(fream[mCurrentRole][freamID][4] ==270){
					Tools.DrawScaleFrameImage(g, im, pos_x-fream[mCurrentRole][freamID][3]/2*roleScale,
							pos_y-fream[mCurrentRole][freamID][2]*roleScale,
							fream[mCurrentRole][freamID][0],fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2], fream[mCurrentRole][freamID][3],
							_worldX,_worldY,
							roleScale, 3, 3,fream[mCurrentRole][freamID][4], reverse, paint);
				}
			}
			//狙击缩放效果
			if(GameScreen.gs.getIsInSnipeProcess()){
				// During the snipe zoom the factor comes from the game screen and the centre from
				// its progress point.
				float mu = GameScreen.gs.getSinpeMultiple();
				if(fream[mCurrentRole][freamID][4]==0){
					Tools.DrawScaleFrameImage(g, im, pos_x-fream[mCurrentRole][freamID][2]/2*roleScale,
							pos_y-fream[mCurrentRole][freamID][3]*roleScale,
							fream[mCurrentRole][freamID][0],fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2], fream[mCurrentRole][freamID][3],
							GameScreen.gs.getProX(),GameScreen.gs.getProY(),
							roleScale, mu, mu,fream[mCurrentRole][freamID][4], reverse, paint);
				}
				if(fream[mCurrentRole][freamID][4] ==270){
					Tools.DrawScaleFrameImage(g, im, pos_x-fream[mCurrentRole][freamID][3]/2*roleScale,
							pos_y-fream[mCurrentRole][freamID][2]*roleScale,
							fream[mCurrentRole][freamID][0],fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2], fream[mCurrentRole][freamID][3],
							GameScreen.gs.getProX(),GameScreen.gs.getProY(),
							roleScale, mu, mu,fream[mCurrentRole][freamID][4], reverse, paint);
				}
			}
			// The health bar is drawn only while the boss is alive.
			BOSS_hp(g,paint);
		}
	}
	
	public void BOSS_hp(Canvas g,Paint paint){
		g.drawBitmap(im3,  230,  35,paint);
		
		g.drawBitmap(im1, 330, 87, paint);
		// Fill fraction of the bar, clamped at 0; for hp 50 of hpMax 100 it is 0.5, so half of
		// im2's width is drawn over im1. At 0 nothing is drawn.
		float ss = (float)(hp)/(hpMax);
		if(ss < 0)ss = 0;
	  	if(ss != 0)
	  		Tools.DrawImage(g, im2, 330, 87,  0,  0,
	  			(int)(im2.getWidth()*ss) , im2.getHeight(), 1, 1, 0, false, paint);	
	}

	@Override
	public void update() {
		// The hit test runs first, so hp changed by this frame's shot is seen by the summon checks
		// below.
		checkCollision();
		// 无敌状态 2.5秒
		if(npcProtected){
			// Adds the frame time reported by MainView; after 2500 ms in total the protection
			// ends.
			protectTime = protectTime + MainView.v.performTime;
			if(protectTime >= 2500){
				npcProtected = false;
			}
		}
		
		//判断是否能召唤小怪
		if(!canCall && RoleManager.getInstance().array.size()<3){
			// Summoning is allowed again once fewer than three roles are left in the RoleManager
			// list.
			canCall = true;
		}
		
		//判断是否召唤小怪 跟随血量变化而变化
		if(callNum < 3 && canCall){
			// The three bands, 60–90 %, 30–60 % and 0–30 % of hpMax, do not overlap, so each
			// update adds at most one summon. With hpMax 1000 and hp 850 the first band fires and
			// callNum becomes 1. If hp drops straight to 200, the third band fires on three later
			// updates, because it only requires callNum < 3.
			if(hp >= hpMax*0.6 && hp < hpMax*0.9 && callNum < 1){
				callMonster = true;	
				callNum++;
			}
			if(hp >= hpMax*0.3 && hp < hpMax*0.6 && callNum < 2){
				callMonster = true;	
				callNum++;
			}
			if(hp >= 0 && hp < hpMax*0.3 && callNum < 3){
				callMonster = true;	
				callNum++;
			}
		}
	
	}
	
	//npc  AI思想
	public void NpcAI()
	{
		TimerTask task = new TimerTask() {
			@Override
			public void run()
			{
				//如果处于暂停状态 不执行该循环
				if(MainView.v.pause||!MainView.v.gTitle.isHide||GameScreen.gs.gameOver || GameScreen.gs.gamePause ){
					// Every tick is skipped while the game is paused, over, or the title is shown,
					// so no timers or animations advance then.
					return;
				}
					//血量判断敌人是否死亡
					if(hp<=0){
						
						// Zero health enters the death path; from then on the state machine below
						// is skipped and only death frames advance.
						beHurted=true;
						//死亡播放动画状态
						if(freamID < freamID_deadStart) //死亡动画frameid从11开始
						{
							freamID=freamID_deadStart; //freamid的目的就是用来判断播放需要图片Frame的第几帧
						}	
					}

					if(beHurted){
						fi++;
						// Death frames 11 to 13 step once every MEGA ticks; after frame 13 the
						// boss is marked dead, which stops paint from drawing it.
						if(fi>=1.0f*MEGA){
							fi=0;
							//当播放图片的第几帧超过死亡播放的结束帧 
							if(freamID>=freamID_deadEnd){    //超过结束帧则表示已经播放完
								alive=false;     // 存活判断后 不播放
								freamID=0;       //重新置零等待从头开始再播放
							}else{
								freamID++;
							}
						}
					}
					else if(!beHurted){
						switch (state) {
						case state_stand:
							fi++;
							// Standing loops frames 0 and 1, changing every 10 ticks.
							if(fi>=10){
								freamID++;
								fi = 0;
								if(freamID>freamID_standEnd){
									freamID = freamID_stand;
								}
							}
							// Before the game starts the stand timer does not run and the rest of
							// the tick, including the shot handling, is skipped.
							if(GameScreen.gs.GameStart){ //一开游戏时候boss不攻击 等一定的时间在进入射击攻击
								//历史时长
								state_time ++;
								if(state_time >= 25){
									//随机数判断
									int i = (int)(Math.random()*100);
									//boss的状态 等于2 即为boss移动
									state = state_move;
									// After 25 stand ticks the boss moves, unless a summon is
									// pending, which takes priority and starts at the first summon
									// frame.
									state_time = 0;
									//判断boss是否召唤小弟
									if(callMonster){
										System.out.println("BOSS召唤小弟"+ callNum);
										callMonster = false;
										//boss的状态 4 即为boss召唤
										state = state_call;
										freamID = freamID_zhaoStart;
									}
								}
							}else{
								return;
							}
							break;
						case state_move:  //当boss状态为2 即为boss移动
							// A new walk picks its target slot: slots 0 and 3 can only go inward,
							// and slots 1 and 2 go left or right with equal odds. reverse mirrors
							// the sprite when walking left.
							if(dir == dir_toward){
								freamID = freamID_moveStart;
								switch (postion) {
								case 0:  
									postion = 1;
									dir = dir_right;
									reverse = false;
									break;
								case 1:
									int rr = (int)(Math.random()*100);
									if(rr < 50){
										dir = dir_left;
										postion = 0;
										reverse = true;
									}else{
										dir = dir_right;
										postion = 2;
										reverse = false;
									}
									break;
								case 2:
									int r = 	(int)(Math.random()*100);
									if(r < 50){ 
										dir = dir_left;
										postion = 1;
										reverse = true;
									}else{
										dir = dir_right;
										postion = 3;
										reverse = false;
									}
									break;
								case 3:
									dir = dir_left;
									postion = 2;
									reverse = true;
									break;
								}
								System.out.println("postion =====" + postion);
							}
							if(dir == dir_left){
								// Each tick moves 4 px and advances the walk frames 2 to 7 every 5
								// ticks.
								pos_x -= moveSpeed;
								moveStep++;
								fi++;
								if(fi>=5){
									freamID++;
									fi = 0;
									if(freamID>freamID_moveEnd){
										freamID = freamID_moveStart;
									}	
								}
								if(moveStep == moveStepMax){ //到达目的地
									freamID = freamID_stand;
									moveStep = 0;
									// num is 0 to 99, so 51 of the 100 values return to standing
									// and 49 start a shot.
									int num=(int)(Math.random()*100);
									if(num >=0 && num<=50){
										reverse = false;
										state =state_stand;
										dir = dir_toward;
										freamID = freamID_stand;
									}
									if(num >50 && num<=100){   //射击
										reverse = false;
										state =state_shot;
										dir = dir_toward;
									}
								}
							}
							if(dir == dir_right){
								pos_x += moveSpeed;
								moveStep++;
								fi++;
								if(fi>=5){
									freamID++;
									fi = 0;
									if(freamID>freamID_moveEnd){
										freamID = freamID_moveStart;
									}	
								}
								if(moveStep == moveStepMax){ //到达目的地
									freamID = freamID_stand;
									moveStep = 0;
									int num=(int)(Math.random()*100);
									if(num >=0 && num <=50){
										reverse = false;
										state =state_stand;
										dir = dir_toward;
										freamID = freamID_stand;
									}
									if(num >50 && num <=100){//射击
										reverse = false;
										state =state_shot;
										dir = dir_toward;
									}
								}
							}
		
							break;
						case state_shot://当boss状态为3 即为boss射击
							// While more than 10 ticks of the countdown remain, the stand frames
							// keep looping; the last 10 ticks hold one frame.
							if(!beHurted) 
							{	
								fi++;	
								//当第一次攻击完 准备下次进行攻击的时候 播放动画
								//mShotTimeCD为射击准备时间
								if(mShotTimeCD>10&&fi >= 10){
									//当前射击动作结束时
									freamID ++ ;
									fi = 0;
									if(freamID>freamID_standEnd){
										freamID = freamID_stand;
									}
								}
								mShotTimeCD-- ;   //准备下次攻击时间
					
								// After 50 ticks the boss fires: it flags the player damage below,
								// goes back to standing with a longer wait, and queues a bullet
								// feature.
								if(mShotTimeCD==0) 
								{	//射击判断
									shot=true;
									//随机数判断
									int i = (int)(Math.random()*100);
									reverse = false;
									state = state_stand;
									dir = dir_toward;
									freamID = freamID_stand;							
									mShotTimeCD=50;//射击时间重置 50
									state_time = -50;//射击后站立更久再行动
									//存入子弹队列创建子弹
									FeaturesManager.getInstance().create(
											0, 
											pos_x-fream[mCurrentRole][0][3]/2*0.8f,   // 创建子弹站位横坐标  出子弹坐标位置
											pos_y-fream[mCurrentRole][0][2]*0.8f+45     //纵坐标
											,0.8f,
											 3,
											 GameScreen.gs.getSnipeState(),
											 1,
											 5,
											 false
									);									
								}							
							}
							break;
						case state_call:
							fi ++;
							// Summon frames 8 to 10 change every 5 ticks; after the last one, 2 to
							// 4 enemies are spawned, because Math.random()*3 truncates to 0–2 and
							// 2 is added.
							if(fi >=5){
								freamID ++ ;
								fi = 0;
								if(freamID>freamID_zhaoEnd){
									freamID = freamID_stand;
									int nub = (int) (Math.random()*3) + 2;//2-4个小怪
									for(int i=0;i<nub;i++){
										// Spawn data is fetched again for each enemy, from the
										// currently selected level.
										float[][] data = MapData.getInstance().getRoleGeneration(GameData.getInstance().getmSelectgameLevel());
										GameScreen.gs.createEnemyAtDifferentPlace(data,0);
									}
									reverse = false;
									state = state_stand;
									dir = dir_toward;
									freamID = freamID_stand;	
								}
							}
							break;
						}
						//执行射击
						if(shot) 
						{	
							// Cleared first so a shot is handled once; the player takes damage
							// only when outside the safe area.
							shot=false;
							// boss的射击状态播放boss的音效
							SoundPlayer.playSound(R.raw.npcfire0);
							if(!GameScreen.gs.getSafe())//不在安全区
							{
								if(GameData.getInstance().getArmorID()==GameData.NOTWEAR)//无护甲
								{
									if(GameScreen.gameMode==GameScreen.NORMODE)
									{
										// Without armour, normal mode deals twice the level's
										// enemy attack, competitive mode always deals 1, and any
										// other mode uses the attack of unNorLevel.
										GameData.getInstance().setHp(GameData.getInstance().getHp()-2*MapData.getInstance().getEnemyAttack(GameData.getInstance().getmSelectgameLevel()));
									}
									else if(GameScreen.gameMode==GameScreen.COMPETITIVEMODE)
									{
										GameData.getInstance().setHp(GameData.getInstance().getHp()-1);
									}
									else {
										GameData.getInstance().setHp(GameData.getInstance().getHp()-MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel));
									}
								}
								else//非无护甲
								{
									float []arr1=PropsData.getInstance().getArmorData(GameData.getInstance().getArmorID());
									int[]arr2=GameData.getInstance().getmarmorLoss();
									if(arr2[GameData.getInstance().getArmorID()]>0)//耐久度大于0
									{
										if(GameScreen.gameMode==GameScreen.NORMODE)
										{
											// With durable armour the attack is scaled by one
											// minus its first value and truncated: attack 10 with
											// 0.3 removes 7. Each such hit costs one point of that
											// armour's durability, which is written back through
											// setmarmorLoss.
											GameData.getInstance().setHp((int)(GameData.getInstance().getHp()-MapData.getInstance().getEnemyAttack(GameData.getInstance().getmSelectgameLevel())*(1-arr1[0])));
										}
										else if(GameScreen.gameMode==GameScreen.COMPETITIVEMODE)
										{
											GameData.getInstance().setHp(GameData.getInstance().getHp()-1);
										}
										else {
											GameData.getInstance().setHp((int)(GameData.getInstance().getHp()-MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel)*(1-arr1[0])));
										}
										
										arr2[GameData.getInstance().getArmorID()] -- ;
										GameData.getInstance().setmarmorLoss(arr2);
									}
									else//耐久度为0 
									{
										if(GameScreen.gameMode==GameScreen.NORMODE)
										{
											// Broken armour gives no reduction, but unlike the
											// no-armour case normal mode deals the attack only
											// once, not doubled.
											GameData.getInstance().setHp(GameData.getInstance().getHp()-MapData.getInstance().getEnemyAttack(GameData.getInstance().getmSelectgameLevel()));
										}
										else if(GameScreen.gameMode==GameScreen.COMPETITIVEMODE)
										{
											GameData.getInstance().setHp(GameData.getInstance().getHp()-1);
										}
										else {
											GameData.getInstance().setHp(GameData.getInstance().getHp()-MapData.getInstance().getEnemyAttack(GameScreen.gs.unNorLevel));
										}
									}
								}
								// In slaughter mode every boss shot that reaches the player
								// outside the safe area adds 20 to slaughterScore.
								if(GameData.getInstance().getMode()==GameScreen.SLAUGHTERMODE)
								{
									GameScreen.gs.slaughterScore += 20;
								}
							}
						}
					}
			
			}
			
		};

		
		// The task runs at once and then every 30 ms, so 25 stand ticks are about 0.75 s.
		timer.schedule(task, 0, 30);

	}
	//射击延时
	
	public int getShotTimeCD() {
		return 150;
	}
	
	//碰撞检测
	public void checkCollision(){
		// Only a shot fired while the boss is not dying is tested; both the box and the aim point
		// are in the 3× world scale.
		if(GameScreen.gs.plControl.getShotState() && !beHurted){
			float _worldX = GameScreen.gs.getWorldX();
			float _worldY = GameScreen.gs.getWorldY();
			float _w,_h,_x,_y;
			float[] _data = PropsData.getInstance().getWeaponData(GameData.getInstance().getWeaponID());
			// For frame 0 (270) the box is 74*2.1 = 155.4 wide and 190*2.1 = 399 high, centred on
			// pos_x*3 with its bottom at pos_y*3.
			if(fream[mCurrentRole][freamID][4] ==270){
				_w = fream[mCurrentRole][freamID][3]*3*roleScale;	
				_h = fream[mCurrentRole][freamID][2]*3*roleScale;
				_x = pos_x * 3 - _w/2;
				_y = pos_y * 3 - _h;
			}else{
				_w = fream[mCurrentRole][freamID][2]*3*roleScale;
				_h = fream[mCurrentRole][freamID][3]*3*roleScale;
				_x = pos_x * 3 - _w/2;
				_y = pos_y * 3 - _h;
			}
			if(_worldX > _x && _worldX<_x+_w && _worldY>_y && _worldY<_y+_h){
				float MU = 3*roleScale;
				switch (mCurrentRole) {
				case 0:
					// Outside the stand frames, a hit inside a strip 90*roleScale each side of the
					// box centre deals 0.6 × weapon damage.
					if(freamID != 0 && freamID != 1){
						if(_worldX >= _x-90*roleScale+_w/2 && _worldX <= _x+90*roleScale+_w/2 && _worldY >= _y && _worldY <= _y+_h)
						{
							GameScreen.gs.isHitNpc=true;
							FeaturesManager.getInstance().create(1, 400, 240, 1, 1, 1, 1, 1, true);
							hp -= _data[0]*0.6f;
						}
					}else if(_worldX >= 32*MU+_x && _worldX <=55*MU+_x && _worldY >= 0*MU + _y && _worldY<= 38*MU+_y)
					{
						GameScreen.gs.isHitNpc=true;
						FeaturesManager.getInstance().create(1, 400, 240, 1, 1, 1, 1, 1, true);
						hp -= _data[0]*2;
					}
					else if(_worldX >= 23*MU+_x && _worldX <= 62*MU+_x && _worldY >= 38*MU+_y && _worldY <= 90*MU+_y || 
							_worldX>= 67*MU+_x && _worldX <= 72*MU+_x && _worldY >= 68*MU+_y && _worldY <= 87*MU+_y){
						GameScreen.gs.isHitNpc=true;
						FeaturesManager.getInstance().create(1, 400, 240, 1, 1, 1, 1, 1, true);
						hp -= _data[0]*1;
					}
					else if(_worldX > 27*MU+_x && _worldX < 68*MU+_x && _worldY > 90*MU+_y && _worldY< 105*MU+_y 
							|| _worldX > 24*MU+_x && _worldX < 44*MU+_x && _worldY > 105*MU+_y && _worldY< 148*MU+_y
							|| _worldX > 33*MU+_x && _worldX < 44*MU+_x && _worldY > 148*MU+_y && _worldY< 175*MU+_y
							|| _worldX > 50*MU+_x && _worldX < 68*MU+_x && _worldY > 105*MU+_y && _worldY< 156*MU+_y 
							|| _worldX > 54*MU+_x && _worldX < 64*MU+_x && _worldY > 156*MU+_y && _worldY< 184*MU+_y
							|| _worldX > 64*MU+_x && _worldX < 73*MU+_x && _worldY > 179*MU+_y && _worldY< 189*MU+_y){
						GameScreen.gs.isHitNpc=true;
						FeaturesManager.getInstance().create(1, 400, 240, 1, 1, 1, 1, 1, true);
						hp -= _data[0]*0.4f;
					}
					break;
				}
			}		
		}
	}

	@Override
	public int getRoleID() {
		return roleID ;	
	}

}
