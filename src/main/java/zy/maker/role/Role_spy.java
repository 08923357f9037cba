/*
 * Runs one enemy that walks sideways across the scene and is removed either when it is shot dead
 * or when its walk ends. The constructor takes a start position and direction, sets HP from
 * MapData for the game mode and starts a 30 ms timer task. That task moves and animates the walk,
 * and after death plays frames up to 8, then clears alive and pays a random gold reward. paint
 * draws the current frame in one of three aim views. update runs checkCollision, which takes
 * weapon damage for any hit inside the scaled frame box and, on a kill, updates counters, score
 * and effects.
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
import zy.maker.tx.FeatureManagerO;
import zy.maker.tx.FeaturesManager;

public class Role_spy extends Role{
	//arm1状态
	public final int 		state_stand=1;				//站立
	public final int 		state_move=2;				//移动
	//转向值
	public final int 		dir_toward=0;				//朝向玩家
	public final int 		dir_left=1;					//向左
	public final int 		dir_right=2;				//向右
	/**
	 * At 5 units per tick with the 200-step limit, a walk covers 1000 units before the enemy is
	 * removed.
	 */
	public final float 		moveSpeed=5f;
	int 					roleID		=10;
	Rect                    aRect;
	//-----------------------------arm1所需参数
	Bitmap 					image;						//选择界面的图片
	int 					mCurrentRole;				//当前选择的玩家编号
	float 					roleScale;					//玩家角色缩放比例
	int 					freamID;					//当前动作播放到第几帧
	int 					frameTimer;					//用于动作计时器
	boolean 				reverse;					//动作翻转
	int 					state;						//arm1状态
	int 					aiLevel;					//ai等级
	int 					state_time;					//某一状态的持续时间
	int 					dir;						//当前移动方向
	boolean 				alreadyMove;				//第一次移动检测是否移动过
	float 					moveDirFirst;
	int 					moveStep;					//移动的步数，超过一定数量，可以返回 true
	/**
	 * Walking cycles through frames 0–5. Death ends on frame 8, the only entry stored at 270.
	 */
	int[][][] fream = { 
			/* 帧源图片偏移x，偏移y，宽，高，旋转角度*/
			{
				{81, 176, 90, 169 , 0},					//侧面走路	0
				{2, 2, 79, 172, 0},  					//侧面走路  1
				{2, 349, 130, 161, 0},					//侧面走路	2
				{173, 171, 85, 165, 0},					//正面走路	3
				{2, 176, 77, 171, 0},					//正面走路	4
				{145, 2, 129, 167, 0},					//正面走路	5
				{201, 338, 82, 164, 0},					//正面走路	6
				{134, 347, 65, 132, 0},					//正面走路	7
				{83, 2, 169, 60, 270},					//背面负载	8
			}
	};											
	
	
	boolean beHurted;
	
	/**
	 * moveDir sets both dir and moveDirFirst. A value of 1 walks left and 2 walks right.
	 * dir_toward (0) leaves the move state doing nothing.
	 */
	public Role_spy(Bitmap mImage,float mpos_x,float mpos_y,int moveDir) {
		image 			= mImage;							//选择界面的图片
		pos_x			= mpos_x;							//坐标x
		pos_y 			= mpos_y;							//坐标y
		mCurrentRole	=0;									//当前选择的玩家编号
		roleScale		=1.0f;								//玩家角色缩放比例
		freamID			=0; 								//当前动作播放到第几帧
		frameTimer		=0; 								//用于动作计时器
		reverse			=false; 							//动作翻转
		state 			= state_stand;						//arm1走路状态
		aiLevel			=1;									//ai等级
		state_time		=0;									//某一状态的持续
		dir 			=moveDir;							//当前移动方向
		alreadyMove		=false;								//第一次移动检测是否移动过
		moveDirFirst	=moveDir;
		moveStep		=0;
		beHurted = false;
		//得到敌人的hp信息
		if (GameScreen.gameMode != GameScreen.NORMODE) {
			if(GameScreen.gameMode == GameScreen.COMPETITIVEMODE){
				hp = MapData.getInstance().getEnemyHp(GameScreen.gs.unNorLevel + 4);
			}else{
				hp = MapData.getInstance().getEnemyHp(GameScreen.gs.unNorLevel);
			}
		} else {
			hp = MapData.getInstance().getEnemyHp(GameData.getInstance().getmSelectgameLevel());
		}
		
		// The AI task is scheduled here, so the enemy starts ticking as soon as it is built.
		NpcAI();		//敌人AI
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		// This uses the same three aim-view drawing paths as Role_box but with a single image. The
		// 270 branches apply only to frame 8.
		if (alive ) {
			if (!GameScreen.gs.getIsReadySnipe() && !GameScreen.gs.getIsInSnipeProcess()) {
				if(fream[mCurrentRole] [freamID] [4]==0){	//原始绘制
					Tools.DrawImage(g, image,
							pos_x-(fream[mCurrentRole][freamID][2]/2 * roleScale),
							pos_y-(fream[mCurrentRole][freamID][3] * roleScale),
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3],
							roleScale,
							roleScale,
							fream[mCurrentRole][freamID][4],
							reverse,
							paint
					);}
				if(fream[mCurrentRole] [freamID] [4]==270){//旋转90度绘制
					Tools.DrawImage(g, image,
							pos_x-(fream[mCurrentRole][freamID][3]/2 * roleScale),
							pos_y-(fream[mCurrentRole][freamID][2] * roleScale),
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3],
							roleScale,
							roleScale,
							fream[mCurrentRole][freamID][4],
							reverse,
							paint
					);}
			}
			
			
			if (GameScreen.gs.getIsReadySnipe()) { // 准备瞄准状态
				float worldX = GameScreen.gs.getWorldX();
				float worldY = GameScreen.gs.getWorldY();
				if (fream[mCurrentRole][freamID][4] == 0) {
					Tools.DrawScaleFrameImage(g, image, pos_x
							- (fream[mCurrentRole][freamID][2] / 2 * roleScale),
							pos_y
									- (fream[mCurrentRole][freamID][3] * roleScale),
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], worldX, worldY,
							roleScale, 3f, 3f, fream[mCurrentRole][freamID][4],
							reverse, paint);
				}
				if (fream[mCurrentRole][freamID][4] == 270) {
					Tools.DrawScaleFrameImage(g, image, pos_x
							- (fream[mCurrentRole][freamID][3] / 2 * roleScale),
							pos_y
									- (fream[mCurrentRole][freamID][2] * roleScale),
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3], worldX, worldY,
							roleScale, 3f, 3f, fream[mCurrentRole][freamID][4],
							reverse, paint);
				}
			}

			if (GameScreen.gs.getIsInSnipeProcess()) { // 瞄准状态
				// 动画放大的倍数
				float mu = GameScreen.gs.getSinpeMultiple();
				if (fream[mCurrentRole][freamID][4] == 0) {
					Tools.DrawScaleFrameImage(g, image, pos_x
							- (fream[mCurrentRole][freamID][2] / 2 * roleScale),
							pos_y
									- (fream[mCurrentRole][freamID][3] * roleScale),
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3],
							GameScreen.gs.getProX(), GameScreen.gs.getProY(),
							roleScale, mu, mu, fream[mCurrentRole][freamID][4],
							reverse, paint);

				}
				if (fream[mCurrentRole][freamID][4] == 270) {
					Tools.DrawScaleFrameImage(g, image, pos_x
							- (fream[mCurrentRole][freamID][3] / 2 * roleScale),
							pos_y
									- (fream[mCurrentRole][freamID][2] * roleScale),
							fream[mCurrentRole][freamID][0],
							fream[mCurrentRole][freamID][1],
							fream[mCurrentRole][freamID][2],
							fream[mCurrentRole][freamID][3],
							GameScreen.gs.getProX(), GameScreen.gs.getProY(),
							roleScale, mu, mu, fream[mCurrentRole][freamID][4],
							reverse, paint);
				}
			}
		}
	}
	@Override
	public void update() {//人物更新
		// Hit testing happens here. Movement, animation and death happen in the timer task.
		checkCollision();
	}
	public void NpcAI(){
		//***敌人AI
		final TimerTask task_Turn	= new TimerTask() {
			@Override
			public void run() {
				// A tick does nothing while the view is paused, the title layer is showing, or the
				// game is over or paused.
				if (!MainView.v.pause && MainView.v.gTitle.isHide && !GameScreen.gs.gameOver && !GameScreen.gs.gamePause) {
					// Once hp is zero or below, beHurted stays true and every later tick runs the
					// death branch instead of the state switch.
					if(hp<=0){
						beHurted=true;
					}
					if(beHurted){
						// Every MEGA*1 ticks freamID goes up by one until it reaches 8, so death
						// plays on from whatever walk frame was showing. The next step after 8
						// clears alive and pays the reward once.
						frameTimer++;		
						if(frameTimer>=MEGA*1){
							frameTimer=0;
							if(freamID>=8){
								alive=false;//一定时间后移除敌人
								freamID=0;
								{
									// rr is 0–99. For rr 91–99 (9 values) the reward is 500–999;
									// for rr 0–90 (91 values) it is 1000–1999. A reward effect is
									// shown at the enemy position.
									final int BASE_MONEY=500;
									int money=BASE_MONEY;
									int rr=(int)(Math.random()*100);
									if(rr>90){
										money=(int)(BASE_MONEY+(Math.random()*BASE_MONEY));
									}
									if(rr<=90){
										money=(int)(BASE_MONEY*2+(Math.random()*(BASE_MONEY*2)));
									}
									FeatureManagerO.getInstance().createReward((int)pos_x, (int)pos_y,  money, 0, 0);
									// Gold is kept as a decimal string, so it is parsed, added to
									// and written back. parseInt throws if the stored text is not
									// a whole number.
									int glod=Integer.parseInt(GameData.getInstance().getmGold());
									glod+=money;
									GameData.getInstance().setmGlod(glod+"");
								}
								
								
							}else{
								freamID++;
							}
						}
					}
					else if (!beHurted) {
					switch(state){
					case state_stand://站立ai
						// The enemy stands until GameScreen.gs.GameStart is set, then switches to
						// moving on the next tick.
						if(GameScreen.gs.GameStart){//动作序列开始播放后改变state为 移动
							state=state_move;
						}
						break;
					case state_move://移动ai
						// Walking left sets reverse and moves 5 units per tick. After 200 ticks
						// alive is cleared and no reward is paid.
						if(dir==dir_left){//左闪
							reverse=true;
							pos_x-=moveSpeed;
							moveStep++;
							if(moveStep>=200){//移动距离
								alive=false;//一定时间后移除敌人
							}
							//----------动作帧播放----
							frameTimer++;		
							if(frameTimer>=MEGA*1){
								freamID++;
								frameTimer=0;
								if(freamID>5){
									freamID=0;
								}
							}
						//----------动作帧播放END----
					}
						// Walking right mirrors the left branch with reverse off and x increasing.
						if(dir==dir_right){//右闪
							reverse=false;
							pos_x+=moveSpeed;

							moveStep++;
							if(moveStep>=200){
								alive=false;//一定时间后移除敌人
							}//移动距离
							//----------动作帧播放----
							frameTimer++;		
							if(frameTimer>=MEGA*1){
								freamID++;
								frameTimer=0;
								if(freamID>5){
									freamID=0;
								}
							}
							//----------动作帧播放END----
						}
						
						break;
					
					
					}
				  }
				}
			}
		};
		
		//***npc动画更新
		timer.schedule(task_Turn, 0,30);
	}
	public void checkCollision()//子弹和敌人碰撞检测
	{
		// Besides the shot state and beHurted, hp must still be above zero, so a kill scored
		// before the timer sets beHurted is not counted twice.
		if (GameScreen.gs.plControl.getShotState() && !beHurted && hp > 0) {
			// 【1.获取射击点】
			float worldX = GameScreen.gs.getWorldX();
			float worldY = GameScreen.gs.getWorldY();
			float _w;
			float _h;
			float _x;
			float _y;
			float[] _data = PropsData.getInstance().getWeaponData(
					GameData.getInstance().getWeaponID());
			// 【2.判断碰撞】
			if (fream[mCurrentRole][freamID][4] == 270) {
				// 碰撞检测方框
				_w = fream[mCurrentRole][freamID][3] * 3 * roleScale;
				_h = fream[mCurrentRole][freamID][2] * 3 * roleScale;

				_x = pos_x * 3 - _w / 2;
				_y = pos_y * 3 - _h;
			} else {
				// 碰撞检测方框
				_w = fream[mCurrentRole][freamID][2] * 3 * roleScale;
				_h = fream[mCurrentRole][freamID][3] * 3 * roleScale;

				_x = pos_x * 3 - _w / 2;
				_y = pos_y * 3 - _h;
			}

			// Any point strictly inside the box counts as a hit; there is no head zone.
			if (worldX > _x && worldX < (_x + _w) && worldY > _y
					&& worldY < (_y + _h)) {// 射中
				float MU = 3f * roleScale;
			
				{
					GameScreen.gs.isHitNpc = true;
					// 命中怪物
					FeaturesManager.getInstance().create(1, 400, 240, 1.0f, 1,
							1, 1, 1, true);
					// Damage is the first weapon value times 3, so a value of 50 removes 150 hp.
					hp -= _data[0] * 3;
					// Kill rewards only apply when playerKill is set. They bump the hit-shot and
					// enemy counts, show UI effect 2 for 15 ticks of hitShotTime and add 20 to
					// complete_score. kill_1 plays only when continuousKillNum is 0.
					if (hp <= 0) {
						// 加杀敌数
						if(playerKill){
						GameData.getInstance().setHitShotNum(GameData.getInstance().getHitShotNum() + 1);
						GameData.getInstance().setHitEnemyNum(GameData.getInstance().getHitEnemyNum() +1);
						// 命中怪物界面
						GameScreen.gs.hitShotTime = 15;
						FeaturesManager.getInstance()	.create(2, 0f, 0f, 1.0f, 1, 1, 1, 1, false); // 将命中怪物ui界面置入
						//播放击杀声音
						if (GameScreen.gs.continuousKillNum == 0) {
							SoundPlayer.playSound(R.raw.kill_1);
						}
						
						GameScreen.gs.complete_score += 20;
			
						//************************正在进入比赛模式    加20分
						if (GameData.getInstance().enterContend) {
							// zbScore is stored as a string, so it is parsed, raised by 20 and
							// written back.
							int score= Integer.parseInt(GameData.getInstance()	.zbScore);
							score+=20;
							GameData.getInstance().zbScore=String.valueOf(score);
						}
					  }
					}
				}
			}
		}
		
	}
	/**
	 * Returns the fixed id 10, shared with Role_box.
	 */
	@Override
	public  int getRoleID()
	{
		return roleID;
	}
}
