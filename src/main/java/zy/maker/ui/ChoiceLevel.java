/*
 * Runs a level-select map of 54 levels in six chapters of nine. It draws the current chapter's
 * nodes and dotted paths, a level popup with start and purchase buttons, a next-chapter prompt and
 * a tutorial overlay that, once finished, is saved as done. The host calls initialize to load
 * bitmaps and start one Timer with two tasks: a 20 ms task for the glow, arrow swing and node
 * bobbing, and a 200 ms task that reveals the path to the next open level while GameData has an
 * unlock animation pending. paint reads that timer-updated state each frame, ACTION_DOWN gives
 * press feedback and picks a level, and ACTION_UP acts on the release. Progress, gold, ammo and
 * weapons are read from and written back to GameData, and destory releases the bitmaps and the
 * timer.
 */
package zy.maker.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.SensorEvent;

import com.beltenex.snipe.Main;
import com.beltenex.snipe.MainView;
import com.beltenex.snipe.R;
import com.beltenex.snipe.Tools;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Timer;
import java.util.TimerTask;

import zy.maker.Screen.GameWareHouse;
import zy.maker.data.GameData;
import zy.maker.data.MapData;
import zy.maker.data.PropsData;
import zy.maker.data.SoundPlayer;
import zy.maker.tx.FeatureManagerO;

/**
 * Every per-level array uses one flat index, (part-1)*9 plus the node index 0..8, so chapter 2
 * node 0 is index 9.
 */
public class ChoiceLevel {
	
	public final float MEGA = 5;
	
	/**
	 * Bitmap slots at fixed indexes filled by initialize, with gaps left null; paint and the touch
	 * handlers index into it, so initialize must run before them and again after any destory.
	 */
	Bitmap[] images; 
	int mSelectGrade;
	/**
	 * Per-button draw alpha, dropped to 155 on press and reset to 255 on release: 0 back, 1 gold
	 * plus, 2 start, 3 popup close, 4 ammo buy, 5 blood-bag buy, 6 weapon 1, 7 prompt OK.
	 */
	int[] alpha = new int[10];
	boolean isHide;
	
	/**
	 * The arrow handlers keep it within 1..6, and paintPoint uses part-1 as the chapter offset.
	 */
	int part = 1; //  关卡层数
	/**
	 * Flat index 0..53 of the selected level across all chapters; the start button launches level
	 * mSelect+1.
	 */
	int mSelect = 0;
	/**
	 * jianMove is the chapter-arrow swing offset, stepped 0.2 per 20 ms tick between about 0 and
	 * 10; jian is its direction, 0 growing and 1 shrinking.
	 */
	float jianMove = 0,jian = 0;
	
	/**
	 * Tutorial step while pointStep[1] is false: 0 waits for a node tap, 1 for the start button.
	 */
	int pStep = 0;
	/**
	 * Grey dots revealed so far on the segment leading to the next open level during the unlock
	 * animation.
	 */
	int step_num = 0;
	
	public boolean selectLevel = false ;
	int tuijianWeapon = 0; //选关层推荐选择的武器 
	
	boolean title = false; //是否显示关卡提示
	
	/**
	 * Alpha of the glow drawn over the start button, pulsed by btnMove.
	 */
	int lightAlpha = 0;
	int tickCount = 0;
	boolean isLight = false;
	
	
	/**
	 * Set once step_num reaches the segment's dot count; until then paintPoint keeps the next open
	 * node plain in animation mode.
	 */
	boolean isShow = false;
	/**
	 * Counts 200 ms ticks from the one that sets isShow; at 2 the arrow and selection marker
	 * appear, at 3 the animation ends and the popup opens.
	 */
	int step_over = 0;
	
	/**
	 * While set, paint draws nothing and touches are ignored; update counts enterMallfi up to 3
	 * before tearing down.
	 */
	boolean enterMall = false;
	int enterMallfi = 0;
	
	/**
	 * Pass flags per flat level index from GameData; an unpassed node is playable when its
	 * predecessor is passed, or when it is level 0.
	 */
	boolean[] mThroughLevel;
	/**
	 * Press flag per level, set on ACTION_DOWN over a selectable node and cleared for all on
	 * ACTION_UP; a pressed node stops bobbing, and the flag is handed to Tools.drawImageBig.
	 */
	boolean[] select;
	/**
	 * Vertical bob offset per level added to the marker's y, driven by btnMove for the selected
	 * level only.
	 */
	float[] select_move;
	boolean selectMoving = false;
	
	/**
	 * Top-left of the nine nodes, shared by every chapter; the marker above node i is drawn at
	 * (x-13, y-45), and its hit box spans the marker size plus 30 pixels downward.
	 */
	float[][] pos = {{80,100},{180,180},{40,300},{200,380},{420,340},{380,110},{620,130},{530,230},{640,410}};
	/**
	 * Dot count of the segment from node i to node i+1, so eight entries for nine nodes; paintLine
	 * draws num-2 of them.
	 */
	int[] pointNum = {7,9,9,13,15,12,7,13};
	
	public boolean alreadyInitialize = false;
	
	/**
	 * Element 1 is the tutorial-done flag; it is written back to GameData when the tutorial start
	 * button is released.
	 */
	boolean[] pointStep;
	
	/**
	 * Created in initialize and shared by the btnMove and playAnimation tasks; destory cancels it.
	 */
	Timer timer;

	/**
	 * Resets screen state. With an unlock animation pending the chapter starts at choice_part, but
	 * initialize later moves part to the chapter of the first unpassed level whenever one exists.
	 */
	public  ChoiceLevel()
	{
		for(int i=0;i<alpha.length;i++)
		{
			alpha[i] = 255;
		}
		
		isHide = false;
		part = 1;
		if(GameData.getInstance().isPlayAnimation)
		{
			part = GameData.getInstance().choice_part;
		}
		
		
		mSelect = 0;
		jianMove = 0;
		jian = 0;
		
		pStep = 0;
		step_num = 0;
		
		selectLevel = false;
		tuijianWeapon = 0; //选关层推荐选择的武器 
		
		title = false;
		
		lightAlpha = 0;
		tickCount = 0;
		isLight = false;
		
		isShow = false;
		step_over = 0;
		
		enterMall = false;
		enterMallfi = 0;
		
		mThroughLevel = GameData.getInstance().getmThroughLevel();
		
		select = new boolean[54];
		for(int i=0;i<select.length;i++)
		{
			select[i] = false;
		}
		select_move = new float[54];
		for(int i=0;i<select_move.length;i++)
		{
			select_move[i] = 0;
		}
		
		selectMoving = false;
		
		alreadyInitialize = false;
		
		pointStep = GameData.getInstance().getPointStep();
		
	}
	
	/**
	 * Called per frame; once enterMall is set, the third call releases resources via destory and
	 * clears the flag.
	 */
	public void update()
	{
		if(enterMall==true)
		{
			enterMallfi ++;
			if(enterMallfi >= 3)
			{
				enterMallfi = 0;
				destory();
				enterMall = false;
			}
		}
	}
	
	/**
	 * Layers go bottom to top: top bar and gold, chapter map, nodes, label and arrows, the level
	 * popup, the next-chapter prompt, then the tutorial overlay, so each later block covers the
	 * earlier ones.
	 */
	public void paint(Canvas canvas ,Paint paint)
	{
		if(enterMall==false){
			
			paint.setColor(Color.BLACK);
			// Clears the full 800x480 area, the fixed layout size every coordinate in this class
			// assumes.
			canvas.drawRect(0, 0, 800, 480, paint);
			paint.setColor(Color.WHITE);
			
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setTextSize(20);
			
			canvas.drawBitmap(images[1], 0, 0, paint);
			
			canvas.drawBitmap(images[5],0+311, 0,paint);
			canvas.drawBitmap(images[6],0+347, 1,paint);
			
			paint.setAlpha(alpha[0]);
			canvas.drawBitmap(images[2],0+5, 0,paint);
			paint.setAlpha(255);
			
			canvas.drawBitmap(images[3],0+670, 3,paint);
			Tools.drawImageAlpha(canvas, images[4], 0+770, 3, alpha[1], paint);
			// Gold is kept as a string and parsed every frame; a non-numeric value makes
			// Integer.parseInt throw NumberFormatException here.
			int money = Integer.parseInt(GameData.getInstance().getmGold());
			Tools.drawNum(canvas, images[7], money, 0+770, 0+9, 10, 15, paint);
			
			
			// Odd chapters use one map image and even chapters the other.
			if(part == 1 || part == 3 || part==5)
			{
				canvas.drawBitmap(images[8], 0, 0+43, paint);
			}
			if(part == 2 || part == 4 || part==6)
			{
				canvas.drawBitmap(images[9], 0, 0+43, paint);
			}
			
			paintPoint(canvas, paint);
			
			canvas.drawBitmap(images[16],0+306, 430,paint);
			
			if(part==1){
				canvas.drawText("第一章", 374, 463, paint);
			}
			if(part==2){
				canvas.drawText("第二章", 373, 463, paint);
			}
			if(part==3){
				canvas.drawText("第三章", 374, 463, paint);
			}
			if(part==4){
				canvas.drawText("第四章", 373, 463, paint);
			}
			if(part==5){
				canvas.drawText("第五章", 374, 463, paint);
			}
			if(part==6){
				canvas.drawText("第六章", 373, 463, paint);
			}
			
			// The right arrow moves out by jianMove and the left one, drawn through
			// Tools.DrawImage, moves by the same amount the other way, so the pair swings apart
			// and together.
			canvas.drawBitmap(images[17], 0+486+jianMove, 435,paint);
			Tools.DrawImage(canvas, images[17], 0+296-jianMove, 435, 0, 0, 26, 34, 1, 1, 0, true, paint);
			
			canvas.drawBitmap(images[38], 0+3, 400,paint);
			
			
			
			if(selectLevel==true)
			{
				canvas.drawBitmap(images[39], 0+186, 77,paint);
				paint.setTextSize(25);
				
				// Titles from the eleventh level on have an extra character, so x shifts left by
				// 20; index 9, the tenth level, keeps 365.
				int selectLevlX = 365;
				if(mSelect > 9)
					selectLevlX = 345;
				
				switch(mSelect)
				{
				case 0: canvas.drawText("第一关", selectLevlX, 125,paint); break;
				case 1: canvas.drawText("第二关", selectLevlX, 125,paint); break;
				case 2: canvas.drawText("第三关", selectLevlX, 125,paint); break;
				case 3: canvas.drawText("第四关", selectLevlX, 125,paint); break;
				case 4: canvas.drawText("第五关", selectLevlX, 125,paint); break;
				case 5: canvas.drawText("第六关", selectLevlX, 125,paint); break;
				case 6: canvas.drawText("第七关", selectLevlX, 125,paint); break;
				case 7: canvas.drawText("第八关", selectLevlX, 125,paint); break;
				case 8: canvas.drawText("第九关", selectLevlX, 125,paint); break;
				case 9: canvas.drawText("第十关", selectLevlX, 125,paint); break;
				case 10: canvas.drawText("第十一关", selectLevlX, 125,paint); break;
				case 11: canvas.drawText("第十二关", selectLevlX, 125,paint); break;
				case 12: canvas.drawText("第十三关", selectLevlX, 125,paint); break;
				case 13: canvas.drawText("第十四关", selectLevlX, 125,paint); break;
				case 14: canvas.drawText("第十五关", selectLevlX, 125,paint); break;
				case 15: canvas.drawText("第十六关", selectLevlX, 125,paint); break;
				case 16: canvas.drawText("第十七关", selectLevlX, 125,paint); break;
				case 17: canvas.drawText("第十八关", selectLevlX, 125,paint); break;
				case 18: canvas.drawText("第十九关", selectLevlX, 125,paint); break;
				case 19: canvas.drawText("第二十关", selectLevlX, 125,paint); break;
				case 20: canvas.drawText("第二十一关", selectLevlX, 125,paint); break;
				case 21: canvas.drawText("第二十二关", selectLevlX, 125,paint); break;
				case 22: canvas.drawText("第二十三关", selectLevlX, 125,paint); break;
				case 23: canvas.drawText("第二十四关", selectLevlX, 125,paint); break;
				case 24: canvas.drawText("第二十五关", selectLevlX, 125,paint); break;
				case 25: canvas.drawText("第二十六关", selectLevlX, 125,paint); break;
				case 26: canvas.drawText("第二十七关", selectLevlX, 125,paint); break;
				case 27: canvas.drawText("第二十八关", selectLevlX, 125,paint); break;
				case 28: canvas.drawText("第二十九关", selectLevlX, 125,paint); break;
				case 29: canvas.drawText("第三十关", selectLevlX, 125,paint); break;
				
				case 30: canvas.drawText("第三十一关", selectLevlX, 125,paint); break;
				case 31: canvas.drawText("第三十二关", selectLevlX, 125,paint); break;
				case 32: canvas.drawText("第三十三关", selectLevlX, 125,paint); break;
				case 33: canvas.drawText("第三十四关", selectLevlX, 125,paint); break;
				case 34: canvas.drawText("第三十五关", selectLevlX, 125,paint); break;
				case 35: canvas.drawText("第三十六关", selectLevlX, 125,paint); break;
				case 36: canvas.drawText("第三十七关", selectLevlX, 125,paint); break;
				case 37: canvas.drawText("第三十八关", selectLevlX, 125,paint); break;
				case 38: canvas.drawText("第三十九关", selectLevlX, 125,paint); break;
				case 39: canvas.drawText("第四十关", selectLevlX, 125,paint); break;
				
				case 40: canvas.drawText("第四十一关", selectLevlX, 125,paint); break;
				case 41: canvas.drawText("第四十二关", selectLevlX, 125,paint); break;
				case 42: canvas.drawText("第四十三关", selectLevlX, 125,paint); break;
				case 43: canvas.drawText("第四十四关", selectLevlX, 125,paint); break;
				case 44: canvas.drawText("第四十五关", selectLevlX, 125,paint); break;
				case 45: canvas.drawText("第四十六关", selectLevlX, 125,paint); break;
				case 46: canvas.drawText("第四十七关", selectLevlX, 125,paint); break;
				case 47: canvas.drawText("第四十八关", selectLevlX, 125,paint); break;
				case 48: canvas.drawText("第四十九关", selectLevlX, 125,paint); break;
				case 49: canvas.drawText("第五十关", selectLevlX, 125,paint); break;
				
				case 50: canvas.drawText("第五十一关", selectLevlX, 125,paint); break;
				case 51: canvas.drawText("第五十二关", selectLevlX, 125,paint); break;
				case 52: canvas.drawText("第五十三关", selectLevlX, 125,paint); break;
				case 53: canvas.drawText("第五十四关", selectLevlX, 125,paint); break;
				
				}
				Tools.DrawImage(canvas, images[40], 0+250, 150, 0, 0, images[40].getWidth(), images[40].getHeight(), 0.85f, 1, 0, false, paint);
				
				// 1号武器：已装备 / 装备 / 购买
				if(GameData.getInstance().getmOwnWeapon()[1]==1)
				{
					// Weapon 1 has three states. Equipped shows a static badge 10 pixels further
					// left. Owned but not equipped shows the equip button, and not owned shows the
					// buy button; both of these take the alpha[6] press feedback.
					if(GameData.getInstance().getWeaponID() == 1)
					{
						canvas.drawBitmap(images[42],0+480-10, 220,paint);
					}
					else
					{
						Tools.drawImageAlpha(canvas, images[48], 0+480, 220, alpha[6], paint);
					}
				}
				else
				{
					Tools.drawImageAlpha(canvas, images[41], 0+480, 220, alpha[6], paint);
				}
				paint.setColor(Color.WHITE);
				paint.setTextSize(20);

				//300000金币
				Tools.DrawImage(canvas, images[51], 0+448, 130, 0, 0, images[51].getWidth(), images[51].getHeight(), 1, 0.9f, 0, false, paint);
				canvas.drawBitmap(images[34],0+265, 220,paint);
				canvas.drawText("300000", 0+300, 220+20, paint);
				
				
				// Ammo shown is for the equipped weapon; its refill price is element 4 of that
				// weapon's PropsData entry, the same value the ammo purchase in ACTION_UP charges.
				int amu[] = GameData.getInstance().getAmuntiton();
				//子弹
				Tools.DrawImage(canvas, images[43], 0+190, 248, 0, 0, images[43].getWidth(), images[43].getHeight(), 1, 1, 0, false, paint);
				canvas.drawText("x "+amu[GameData.getInstance().getWeaponID()], 0+223, 248+35, paint);
				canvas.drawBitmap(images[34],0+275, 248+10,paint);
				canvas.drawText("x "+(int)PropsData.getInstance().getWeaponData(GameData.getInstance().getWeaponID())[4], 0+305, 248+35, paint);
				
				Tools.drawImageAlpha(canvas, images[45], 0+375,248+10, alpha[4],paint);                    
				//血瓶
				canvas.drawBitmap(images[44],0+400, 248+6,paint);
				canvas.drawText("x "+GameData.getInstance().getmBloodBag(), 0+433, 248+35, paint);
				canvas.drawBitmap(images[34],0+485, 248+11,paint);
				canvas.drawText("x 2000", 0+515, 248+36, paint);
				
				Tools.drawImageAlpha(canvas, images[45], 0+580,248+11, alpha[5],paint);
				
				paint.setTextSize(20);
				// The reward line appears only for unpassed levels and is the enemy count of the
				// 1-based level times 100, so 12 enemies show 1200.
				if(GameData.getInstance().getmThroughLevel()[mSelect]==false)
				{
					canvas.drawBitmap(images[34],0+387, 297,paint);
					canvas.drawText("奖励：        "+MapData.getInstance().getEnemyNum(mSelect+1)*100, 0+332, 317,paint);
				}
				
				Tools.drawImageAlpha(canvas, images[24],0+510, 300, alpha[2], paint);
				Tools.drawImageAlpha(canvas, images[47], 0+506, 300-5, lightAlpha, paint);
				
				Tools.drawImageAlpha(canvas, images[46], 0+572, 77, alpha[3], paint);
				
			}
			
			// Not drawn on chapter 6, and ACTION_DOWN only raises title below chapter 6.
			if(title==true&&part!=6)
			{
				paint.setColor(Color.BLACK);
				paint.setAlpha(175);
				canvas.drawRect(0, 0, 800, 480, paint);
				
				paint.setAlpha(255);
				
				canvas.drawBitmap(images[49],0+251, 135,paint);
				
				paint.setColor(Color.WHITE);
				paint.setTextSize(27);
				canvas.drawText("通过本章所有难度", 0+287, 200, paint);
				canvas.drawText("开启下一章关卡", 0+312, 250, paint);
				
				Tools.drawImageAlpha(canvas, images[50], 0+337, 280, alpha[7], paint);
				
			}
			
			
			
			// Tutorial overlay: a translucent black layer, then the element to tap is redrawn
			// above it with the pointer image next to it.
			if(pointStep[1]==false)
			{
				paint.setColor(Color.BLACK);
				paint.setAlpha(155);
				canvas.drawRect(0, 0, 800, 480, paint);
				paint.setAlpha(255);
				
				if(pStep==0)
				{
					paintPoint(canvas, paint);
					canvas.drawBitmap(images[37], 0+80, 80,paint);
				}
				if(pStep==1)
				{
					Tools.drawImageAlpha(canvas, images[24],0+510, 300, alpha[2], paint);
					Tools.drawImageAlpha(canvas, images[47], 0+506, 300-5, lightAlpha, paint);
					canvas.drawBitmap(images[37], 0+540, 340,paint);
				}
			}
			
			
		}

		
	}
	
	/**
	 * Draws the current chapter's segments and nodes at flat index i+m*9. A segment between two
	 * passed nodes uses bright dots, and one from a passed to an unpassed node uses grey dots;
	 * nothing is drawn after an unpassed node. Passed nodes get the done marker, and level 0 or
	 * the first unpassed node after a passed one gets the in-progress marker. In animation mode
	 * that next node stays plain until isShow, and its arrow and selection marker wait for
	 * step_over 2.
	 */
	public void paintPoint(Canvas canvas ,Paint paint)
	{
		if(GameData.getInstance().isPlayAnimation)
		{
			int m = part -1;
			for(int i=0;i<8;i++)
			{
				if(mThroughLevel[i+m*9]==true)
				{
					if(mThroughLevel[i+1+m*9]==true)
					{
						paintLine(canvas, paint,pos[i][0] ,pos[i][1],pos[i+1][0] ,pos[i+1][1],pointNum[i], true);	
					}
					
				}
				if(mThroughLevel[i+m*9]==true)
				{
					if(mThroughLevel[i+1+m*9]==false)
					{
						paintLine(canvas, paint,pos[i][0] ,pos[i][1],pos[i+1][0] ,pos[i+1][1],pointNum[i], false);	
					}
				}
			}
			for(int i=0;i<9;i++)
			{
				if(mThroughLevel[i+m*9]==true)
				{
					canvas.drawBitmap(images[12], pos[i][0], pos[i][1],paint);
					canvas.drawBitmap(images[13], pos[i][0]+14, pos[i][1]-1, paint);
					
					 Tools.drawImageBig(canvas, images[14], 0+pos[i][0]-13, 0+pos[i][1]-45+select_move[i+m*9], 0, 0, 75, 43, select[i+m*9],paint); 

				}
				else
				{
					canvas.drawBitmap(images[11], 0+pos[i][0], 0+pos[i][1],paint);
					// Level 0 is always open. In later chapters the else-if below reads index
					// i-1+m*9, so node 0 unlocks from the previous chapter's ninth level.
					if(m==0){
						if(i==0){
							canvas.drawBitmap(images[13], 0+pos[i][0]+14, pos[i][1]-1, paint);
							Tools.drawImageBig(canvas, images[15], 0+pos[i][0]-13, 0+pos[i][1]-45+select_move[i], 0, 0, 75, 43, select[i],paint); 
						}else if (mThroughLevel[i]==false&&mThroughLevel[i-1]==true&&isShow==true) {
							
							if(step_over>=2){
								canvas.drawBitmap(images[13], pos[i][0]+14, pos[i][1]-1, paint);
								
								if(mSelect==i+m*9){
									Tools.drawImageBig(canvas, images[35], 0+pos[i][0]-13, 0+pos[i][1]-45+select_move[i+m*9], 0, 0, 75, 43, select[i+m*9],paint);
								}
	
							}
							
							Tools.drawImageBig(canvas, images[15], 0+pos[i][0]-13, 0+pos[i][1]-45+select_move[i+m*9], 0, 0, 75, 43, select[i+m*9],paint); 
						}
					}else if(mThroughLevel[i+m*9]==false&&mThroughLevel[i-1+m*9]==true&&isShow==true) {
						
						if(step_over>=2){
							canvas.drawBitmap(images[13], pos[i][0]+14, pos[i][1]-1, paint);
							if(mSelect==i+m*9){
								Tools.drawImageBig(canvas, images[35], 0+pos[i][0]-13, 0+pos[i][1]-45+select_move[i+m*9], 0, 0, 75, 43, select[i+m*9],paint);
							}
							
						}
						Tools.drawImageBig(canvas, images[15], 0+pos[i][0]-13, 0+pos[i][1]-45+select_move[i+m*9], 0, 0, 75, 43, select[i+m*9],paint); 
					}
				}
			}
		}
		else
		{
			int m = part -1;
			for(int i=0;i<8;i++)
			{
				if(mThroughLevel[i+m*9]==true)
				{
					if(mThroughLevel[i+1+m*9]==true)
					{
						paintLine(canvas, paint,pos[i][0] ,pos[i][1],pos[i+1][0] ,pos[i+1][1],pointNum[i], true);	
					}
					
				}
				if(mThroughLevel[i+m*9]==true)
				{
					if(mThroughLevel[i+1+m*9]==false)
					{
						paintLine(canvas, paint,pos[i][0] ,pos[i][1],pos[i+1][0] ,pos[i+1][1],pointNum[i], false);	
					}
				}
			}
			for(int i=0;i<9;i++)
			{
				if(mThroughLevel[i+m*9]==true)
				{
					canvas.drawBitmap(images[12], pos[i][0], pos[i][1],paint);
					canvas.drawBitmap(images[13], pos[i][0]+14, pos[i][1]-1, paint);
					Tools.drawImageBig(canvas, images[14], 0+pos[i][0]-13, 0+pos[i][1]-45+select_move[i+m*9], 0, 0, 75, 43, select[i+m*9],paint); 
				}
				else
				{
					canvas.drawBitmap(images[11], 0+pos[i][0], 0+pos[i][1],paint);
					if(m==0){
						
						if(i==0){
							canvas.drawBitmap(images[13], 0+pos[i][0]+14, pos[i][1]-1, paint);
							Tools.drawImageBig(canvas, images[15], 0+pos[i][0]-13, 0+pos[i][1]-45+select_move[i], 0, 0, 75, 43, select[i],paint); 
						}else if (mThroughLevel[i]==false&&mThroughLevel[i-1]==true) {
							canvas.drawBitmap(images[13], 0+pos[i][0]+14, pos[i][1]-1, paint);
							Tools.drawImageBig(canvas, images[15], 0+pos[i][0]-13, 0+pos[i][1]-45+select_move[i], 0, 0, 75, 43, select[i],paint); 
						}
						
						
					}else if(mThroughLevel[i+m*9]==false&&mThroughLevel[i-1+m*9]==true) {
						canvas.drawBitmap(images[13], pos[i][0]+14, pos[i][1]-1, paint);
						Tools.drawImageBig(canvas, images[15], 0+pos[i][0]-13, 0+pos[i][1]-45+select_move[i+m*9], 0, 0, 75, 43, select[i+m*9],paint); 
					}
					
				}
				// Outside animation mode the selection marker goes over whichever node holds
				// mSelect, passed or not, and shows only when mSelect lies in the chapter on
				// screen.
				if(mSelect==i+m*9)
				{
					Tools.drawImageBig(canvas, images[35], 0+pos[i][0]-13, 0+pos[i][1]-45+select_move[i+m*9], 0, 0, 75, 43, select[i+m*9],paint);
				}
			}
		}
		
	}
	
	/**
	 * Draws dots from node (x1,y1) towards (x2,y2), skipping i = 0 and i = num-1 so they stop
	 * short of both nodes. Each step is the absolute distance divided by num: (80,100) to
	 * (180,180) with num 7 puts dot 1 at x 24+80+100/7 ≈ 118.3, y 19+100+80/7 ≈ 130.4. The branch
	 * is chosen by direction, each with its own offset. Equal x or equal y matches no branch and
	 * draws nothing.
	 */
	public void paintLine(Canvas canvas ,Paint paint , float x1,float y1,float x2,float y2,int num,boolean show)
	{
		// The +24 and +19 cancel out, leaving |x1-x2| and |y1-y2|.
		float changPosX = Math.abs((x1+24-x2-24));
		float changPosY = Math.abs((y1+19-y2-19));
		for(int i=0;i<num;i++)
		{
			if(i==0)
				continue;
			if(i == num-1)
				continue;
		    if(x1 > x2 && y1 > y2)
			{
				if(show){
					canvas.drawBitmap(images[19], 0+(24+x1-3-(changPosX/num*i)), 0+(19+y1-12-(changPosY/num*i)),paint);
				}
				else{
					// Returning ends the whole segment, so only dots 1..step_num show and the grey
					// path grows one dot per animation tick.
					if(GameData.getInstance().isPlayAnimation)
					{
						if(i>step_num)
						{
							return;
						}
					}
					canvas.drawBitmap(images[18], 0+(24+x1-3-(changPosX/num*i)), 0+(19+y1-12-(changPosY/num*i)),paint);
				}
			}
		    else if (x1 < x2 && y1 < y2) { 
				if(show){
					canvas.drawBitmap(images[19], 0+(24+x1+(changPosX/num*i)), 0+(19+y1+(changPosY/num*i)),paint);
				}else {
					if(GameData.getInstance().isPlayAnimation)
					{
						if(i>step_num)
						{
							return;
						}
					}
					canvas.drawBitmap(images[18], 0+(24+x1+(changPosX/num*i)), 0+(19+y1+(changPosY/num*i)),paint);
				}
			}
		    else if (x1>x2 && y1<y2) {
				if(show){
					canvas.drawBitmap(images[19], 0+(24+x1-10-(changPosX/num*i)), 0+(19+y1+(changPosY/num*i)),paint);
				}else {
					if(GameData.getInstance().isPlayAnimation)
					{
						if(i>step_num)
						{
							return;
						}
					}
					canvas.drawBitmap(images[18], 0+(24+x1-10-(changPosX/num*i)), 0+(19+y1+(changPosY/num*i)),paint);
				}
			}
		    else if (x1<x2 && y1>y2) {
				if(show){
					canvas.drawBitmap(images[19], 0+(24+x1+(changPosX/num*i)), 0+(19+y1-5-(changPosY/num*i)),paint);
				}else {
					if(GameData.getInstance().isPlayAnimation)
					{
						if(i>step_num)
						{
							return;
						}
					}
					canvas.drawBitmap(images[18], 0+(24+x1+(changPosX/num*i)), 0+(19+y1-5-(changPosY/num*i)),paint);
				}
			}
		}
		
	}
	
	
	public void setIsHide(boolean ishide) {
		isHide = ishide;
	}
	
	public boolean isHide() {
		return isHide;
	}
	
	/**
	 * Schedules a task every 200 ms, first after 200 ms, on the Timer's background thread; it
	 * writes step_num, isShow, step_over and selectLevel, which paint reads. With no animation
	 * pending it only shows gTitle dialog 0 once if isOutXinLb is set.
	 */
	public void playAnimation()
	{
		TimerTask tt = new TimerTask(){

			@Override
			public void run() {
				if(GameData.getInstance().isPlayAnimation==false){
					if(GameData.getInstance().isOutXinLb)
					{
						GameData.getInstance().isOutXinLb = false;
						MainView.v.gTitle.whichTitle(0);
						MainView.v.gTitle.setIsShow();
						MobclickAgent.onEvent(Main.context, "TakeOut_30"); 	
					}
					return;
				}
				//判断前面胜利了几关
				for(int i=0;i<54;i++)
				{
					// A frontier is a passed level followed by an unpassed one. Each frontier
					// found adds one to step_num, capped at the dot count of that node's outgoing
					// segment, and reaching the cap sets isShow; with one frontier at index 2,
					// pointNum[2] = 9 sets isShow on the ninth tick.
					if(mThroughLevel[i] == true && mThroughLevel[i+1] == false)
					{
						step_num++;
						int a = i%9;
						if(step_num >= pointNum[a])
						{
							step_num = pointNum[a];
							isShow = true;
						}
					}
				}
				//动画播放
				if(isShow)
				{
					// step_over is bumped on the same tick that sets isShow, so the marker appears
					// one tick later and the popup opens two ticks later, about 400 ms after the
					// path completes.
					step_over ++;
					if(step_over>=3){
						// Clearing isPlayAnimation stops further animation ticks and lets the
						// touch handlers act again.
						GameData.getInstance().isPlayAnimation = false;
						selectLevel = true;
						if(GameData.getInstance().isOutXinLb)
						{
							GameData.getInstance().isOutXinLb = false;
							MainView.v.gTitle.whichTitle(0);
							MainView.v.gTitle.setIsShow();
							MobclickAgent.onEvent(Main.context, "TakeOut_30"); 	
						}
					}
				}
			}};
			timer.schedule(tt, 200, 200);
	}
	
	/**
	 * Must run before paint and touch input. It loads the bitmaps, then starts both timer tasks,
	 * and the loop at the end chooses both mSelect and the chapter shown.
	 */
	public void initialize()
	{
		images = new Bitmap[55];
		
		images[1] = Tools.CreateImageL("ui_shanglan.zy");
		images[2] = Tools.CreateImageL("ui_back.zy");
		images[3] = Tools.CreateImageL("ui_gold.zy");
		images[4] = Tools.CreateImageL("ui_jia.zy");
		images[5] = Tools.CreateImageL("ui_sk.zy");
		images[6] = Tools.CreateImageL("choice_syms.zy");
		images[7] = Tools.CreateImageL("ex_num.zy");
		images[8] = Tools.CreateImageL("choice_ditu2.zy");
		images[9] = Tools.CreateImageL("choice_ditu.zy");
		
		images[11] = Tools.CreateImageL("choice_weimubiao.zy");
		images[12] = Tools.CreateImageL("choice_mubiao.zy"); 
		images[13] = Tools.CreateImageL("choice_jiantou.zy"); 
		images[14] = Tools.CreateImageL("choice_yishoufu.zy");
		images[15] = Tools.CreateImageL("choice_jinxingzhong.zy");
		images[16] = Tools.CreateImageL("choice_zhangjiek.zy");
		images[17] = Tools.CreateImageL("choice_jian.zy");
		
		images[18] = Tools.CreateImageL("choice_hui.zy"); 
		images[19] = Tools.CreateImageL("choice_dian.zy"); 
		
		
		images[24] = Tools.CreateImageL("choice_start.zy");
		
		images[34] = Tools.CreateImageL("eve_q.zy");
		images[35] = Tools.CreateImageL("choice_xz.zy");
		
		images[37] = Tools.CreateImageL("pointStep_shou.zy");
		images[38] = Tools.CreateImageL("lb_chaozhi.zy");
		
		images[39] = Tools.CreateImageL("choice_bg.zy");
		images[40] = Tools.CreateImageL("we_zuiniu.zy");
		images[41] = Tools.CreateImageL("shop_buy.zy");
		images[42] = Tools.CreateImageL("shop_yzb.zy");
		images[43] = Tools.CreateImageL("ex_dan.zy");
		images[44] = Tools.CreateImageL("gameui_yaobao.zy");
		images[45] = Tools.CreateImageL("Warehouse_wupin+.zy");
		
		images[46] = Tools.CreateImageL("ui_close.zy");
		images[47] = Tools.CreateImageL("Warehouse_tx.zy");
		images[48] = Tools.CreateImageL("shop_zb.zy");
		
		
		images[49] = Tools.CreateImageL("ui_tishi.zy");
		images[50] = Tools.CreateImageL("ui_queding.zy");
		
		images[51] = Tools.CreateImageL("shop_xs.zy");
		alreadyInitialize = true;

		timer = new Timer();
		
		btnMove();
		playAnimation();
		
		// 选中第一个未通过的关卡
		for(int i=0;i<54;i++)
		{
			// The first unpassed index selects that level and its chapter, e.g. index 10 gives
			// part 10/9+1 = 2; if every level is passed, mSelect and part keep their earlier
			// values.
			if(mThroughLevel[i] == false)
			{
				mSelect = i;
				part = mSelect/9+1;
				return;
			}
		}
		selectLevel = false;
		
	}
	
	/**
	 * Guarded by alreadyInitialize, so a second call does nothing. It recycles each loaded bitmap
	 * and cancels the timer, stopping both tasks.
	 */
	public void destory()
	{
		if(alreadyInitialize==true){
			for(int i=0;i<images.length;i++)
			{
				if(images[i] != null)
				{
					images[i].recycle();
					images[i] = null;
				}
			}
			images = null;
			
			alreadyInitialize = false;
			timer.cancel();
			timer = null;
		}
	}
	

	/**
	 * Press handler, ignored during the mall teardown or while gTitle shows a dialog. It dims
	 * alpha entries and picks a level. Most buttons act on ACTION_UP, but the button at (3,400)
	 * and the chapter arrows act on press.
	 */
	public void ACTION_DOWN(float x,float y)
	{
		if(enterMall==true)
			return;
		if(MainView.v.gTitle.isHide==false)
		{
			return;
		}
		
		
		// Tutorial branch: only node taps at step 0 and the start button at step 1 respond.
		if(pointStep[1]==false)
		{
			if(pStep == 0)
			{
				int m = part -1;
				for(int i=0;i<9;i++)
				{
					// Hit box of node i: the done-marker width starting 13 pixels left of the
					// node, and from 45 pixels above the node down the marker height plus 30.
					if((x > 0+pos[i][0]-13 && x < 0+(pos[i][0]-13+images[14].getWidth()) 
							  && y > 0+(pos[i][1]-45) && y  < 0+ (pos[i][1]-45+images[14].getHeight()+30)))
					{

						// A passed node can always be selected; an unpassed one only when it is
						// level 0 or its predecessor is passed. select_move is zeroed after any
						// hit, so the bob restarts from rest.
						if(mThroughLevel[i+m*9] == true)
						{
							select[i+m*9] = true;
							mSelect =  i+m*9;
						}
						else
						{
							if(m==0){
								if(i==0){
									select[i] = true;
									mSelect =  i;
								}else if (mThroughLevel[i-1] == true&&mThroughLevel[i] == false) {
									select[i] = true;
									mSelect =  i;
								}
						}else if (mThroughLevel[i-1+m*9] == true&&mThroughLevel[i+m*9] == false) {
								select[i+m*9] = true;
								mSelect =  i+m*9;
						}	
						}
						
						for(int j=0;j<select_move.length;j++)
						{
							select_move[j] = 0;
						}
					}
				}
				
			}
			
			if(pStep==1)
			{
				if(x > 510 && x < images[24].getWidth()+510 && y > 300 
				  && y < images[24].getHeight()+300 )
				{
					 alpha[2] = 155;
					 SoundPlayer.playSound(R.raw.button);
				}
			}
		}
		else
		{
			// Touches are ignored while the unlock animation plays.
			if(GameData.getInstance().isPlayAnimation)
				return;
			if(title==true)
			{
				if(x > 337 && x < 0+(337+images[50].getWidth()) 
						  && y > 280 && y  < 0+ (280+images[50].getHeight()))
						 {
							 alpha[7] = 155;
						 }
			}
			else if(selectLevel==true)
			{
				if(x > 572 && x < images[46].getWidth()+572 && y > 77 
						  && y < images[46].getHeight()+77)
				{
					alpha[3] = 155;
					SoundPlayer.playSound(R.raw.button);
				}
				if(x > 510 && x < images[24].getWidth()+510 && y > 300 
						  && y < images[24].getHeight()+300 )
				{
					alpha[2] = 155;
					SoundPlayer.playSound(R.raw.button);
				}
				
				if(x > 365 && x < 0+(images[45].getWidth()+385) 
						  && y > 248 && y < 0+(images[45].getHeight()+268))
				{
					alpha[4] = 155;
					SoundPlayer.playSound(R.raw.button);
				}
				if(x > 570 && x < 0+(images[45].getWidth()+590) 
						  && y > 249 && y < 0+(images[45].getHeight()+269))
				{
					alpha[5] = 155;
					SoundPlayer.playSound(R.raw.button);
				}
				// 1号武器按钮
				if(x > 480 && x < 0+(images[41].getWidth()+480) 
						  && y > 220 && y < 0+(images[41].getHeight()+220))
				{
					alpha[6] = 155;
					SoundPlayer.playSound(R.raw.button);
				}
			}
			else
			{	
				// Acts on press, showing gTitle dialog 5 and logging an event.
				if(x > 3 && x < 0+(images[38].getWidth()+3) 
						  && y > 400 && y < 0+(images[38].getHeight()+400))
				{
					MainView.v.gTitle.whichTitle(5);
					MainView.v.gTitle.setIsShow();
					MobclickAgent.onEvent(Main.context, "TakeOut_ChaoZhi"); 
				}
				
				
				
				if(x > 0 && x < images[2].getWidth()+10 && y > 0 
				  && y < images[2].getHeight()+10)
				{
					alpha[0] = 155;
					SoundPlayer.playSound(R.raw.button);
				}
				if(x> 670 && x < 0+(images[4].getWidth()+770) 
						  && y > 0 && y < 0+(images[4].getHeight()+20))
				{
					alpha[1] = 155;
					SoundPlayer.playSound(R.raw.button);
				}
				 
				 if(x > 476 && x < 0+(images[17].getWidth()+526) 
						  && y > 425 && y < 0+(images[17].getHeight()+435))
				 {
					 // The next chapter opens only when all 9 levels of the current one are
					 // passed; otherwise the prompt is shown, except on the last chapter, which
					 // draws none, and the press ends here.
					 boolean[] isTime = GameData.getInstance().getmThroughLevel();
					 
					 int m = part -1;
					 
					 for(int i=0;i<9;i++)
					 {
						if(isTime[m*9+i] == false)
						{
							title = part != 6;
							return;
						}
					 }
					 
					 // Reached only when all nine levels of the chapter are passed; part is capped
					 // at 6.
					 part++;
					 if(part >= 6)
						 part = 6;
					 SoundPlayer.playSound(R.raw.button);
				 }
				
				if(x > 276 && x < 0+(images[17].getWidth()+326) 
				&& y > 425 && y < 0+(images[17].getHeight()+435))
				{
					part--;
					if(part<=1)
						part = 1;
					 SoundPlayer.playSound(R.raw.button);
				}
				
				// m is recomputed because the arrows above may have just changed part.
				int m = part -1;
				for(int i=0;i<9;i++)
				{
					if((x > 0+pos[i][0]-13 && x < 0+(pos[i][0]-13+images[14].getWidth()) 
							  && y > 0+(pos[i][1]-45) && y  < 0+ (pos[i][1]-45+images[14].getHeight()+30)))
					{

						if(mThroughLevel[i+m*9] == true)
						{
							select[i+m*9] = true;
							mSelect =  i+m*9;
						}
						else
						{
							if(m==0){
								if(i==0){
									select[i] = true;
									mSelect =  i;
								}else if (mThroughLevel[i-1] == true&&mThroughLevel[i] == false) {
									select[i] = true;
									mSelect =  i;
								}
						}else if (mThroughLevel[i-1+m*9] == true&&mThroughLevel[i+m*9] == false) {
								select[i+m*9] = true;
								mSelect =  i+m*9;
								System.out.println("mselect = " + mSelect);
						}	
					}
						
						
						for(int j=0;j<select_move.length;j++)
						{
							select_move[j] = 0;
						}
					}
				}
				
			}
		}
	}
	
	public void ACTION_MOVE(float x,float y)
	{
		
	}
	
	/**
	 * Release handler. Press flags and all alphas reset before any early return, so dimmed buttons
	 * recover even when a dialog or the mall blocks the touch.
	 */
	public void ACTION_UP(float x,float y)
	{
		
		for(int i=0;i<54;i++)
			select[i] = false;
		
		for(int i=0;i<alpha.length;i++)
		{
			alpha[i] = 255;
		}
		
		if(MainView.v.gTitle.isHide==false)
		{
			return;
		}
		
		if(enterMall==true)
			return;
		
		
		// In chapter 1, tapping any of the nine nodes, passed or not, moves to step 1 and opens
		// the popup; the step 1 check follows in the same call with the same coordinates.
		if(pointStep[1]==false)
		{
			if(pStep == 0)
			{
				if(part == 1)
				{
					for(int i=0;i<9;i++){
						
						if((x > pos[i][0]-13 && x < 0+(pos[i][0]-13+images[14].getWidth()) 
								  && y > 0+pos[i][1]-45 && y  < 0+ (pos[i][1]-45+images[14].getHeight()+30)))
						{
							pStep = 1;
							selectLevel = true;
						}
							
					}
				}
			}
			
			if(pStep == 1)
			{
				if(x > 510 && x < images[24].getWidth()+510 && y > 300 
				  && y < images[24].getHeight()+300 )
				{
					// The tutorial always starts level 1 regardless of mSelect, then saves
					// pointStep[1] as done so the overlay does not return.
					GameData.getInstance().setmSelectgameLevel(1);
					isHide = true;
					GameWareHouse.wh.isClose = true;
					SoundPlayer.stopMusic();
					
					//引导
					pointStep[1] = true;
					GameData.getInstance().setPointStep(pointStep);
					// Counts every level start, here and in the normal start path.
					GameData.getInstance().setStartGameNum(GameData.getInstance().getStartGameNum()+1);
					
					MobclickAgent.onEvent(Main.context, "Enter_FirstLevel"); 
					TDGAMission.onBegin("level"+GameData.getInstance().getmSelectgameLevel());
					TalkingDataGA.onEvent("Enter_firstLevel", null);
				}
			}
			
		}
		else
		{
			if(GameData.getInstance().isPlayAnimation)
				return;
			if(title==true)
			{
				if(x > 337 && x < 0+(337+images[50].getWidth()) 
						  && y > 280 && y  < 0+ (280+images[50].getHeight()))
						 {
							title = false;
						 }
			}
			else if(selectLevel == true)
			{
				// Popup buttons are tested independently, not as else-if, so every region is still
				// checked after one matches.
				if(x > 572 && x < images[46].getWidth()+572 && y > 77 
						  && y < images[46].getHeight()+77)
				{
					selectLevel = false;
				}
				
				if(x > 510 && x < images[24].getWidth()+510 && y > 300 
				  && y < images[24].getHeight()+300 )
				{
					// Levels go to GameData 1-based, so index 0 starts level 1; isHide and
					// wh.isClose signal the host to leave this screen.
					GameData.getInstance().setmSelectgameLevel(mSelect+1);
					isHide = true;
					GameWareHouse.wh.isClose = true;
					SoundPlayer.stopMusic();
					UMGameAgent.startLevel("level"+GameData.getInstance().getmSelectgameLevel());
					GameData.getInstance().setStartGameNum(GameData.getInstance().getStartGameNum()+1);
					
					TDGAMission.onBegin("level"+GameData.getInstance().getmSelectgameLevel());
				}
				
				//子弹
				if(x > 365 && x < 0+(images[45].getWidth()+385) 
						  && y > 248 && y < 0+(images[45].getHeight()+268))
				{
					// Adds 20 rounds to the equipped weapon for data[4] gold, cast to int when
					// charged; without enough gold gTitle dialog 0 is shown instead.
					float[] data = PropsData.getInstance().getWeaponData(GameData.getInstance().getWeaponID());
					int money = Integer.parseInt(GameData.getInstance().getmGold());
					if(money>=data[4])
					{
						int[] amu = GameData.getInstance().getAmuntiton();
						amu[GameData.getInstance().getWeaponID()] += 20;
						GameData.getInstance().setAmunition(amu);
						
						GameData.getInstance().setmGlod(String.valueOf(money-(int)data[4]));
						FeatureManagerO.getInstance().createNum((int)data[4],0+710,50);
					}
					else{
						MainView.v.gTitle.whichTitle(0);
						MainView.v.gTitle.setIsShow();
						MobclickAgent.onEvent(Main.context, "MoneyIsNotEnough"); 	
					}
				}
				
				
				//血瓶
				if(x > 570 && x < 0+(images[45].getWidth()+590) 
						  && y > 249 && y < 0+(images[45].getHeight()+269))
				{
					// A blood bag costs a fixed 2000 gold and adds one to the count.
					int money = Integer.parseInt(GameData.getInstance().getmGold());
					if(money>=2000)
					{
						money = money-2000;
						GameData.getInstance().setmGlod(String.valueOf(money));
						GameData.getInstance().setmBloodBag(GameData.getInstance().getmBloodBag()+1);
						FeatureManagerO.getInstance().createNum(2000,0+710,50);
					}
					else{
						MainView.v.gTitle.whichTitle(0);
						MainView.v.gTitle.setIsShow();
						MobclickAgent.onEvent(Main.context, "MoneyIsNotEnough"); 	
					}
				}
				
				// 1号武器：装备或购买
				if(x > 480 && x < 0+(images[41].getWidth()+480) 
						  && y > 220 && y < 0+(images[41].getHeight()+220))
				{
					// This return also ends the handler, which is harmless only because weapon 1
					// is the last check.
					if(GameData.getInstance().getWeaponID()==1)
					{
						return;
					}
					int[] weapon = GameData.getInstance().getmOwnWeapon();
					if(weapon[1] == 1)
					{
						GameData.getInstance().setWeaponID(1);
					}else{
						
						// Buying marks weapon 1 owned, sets its weaponLoss from element 2 of its
						// PropsData entry, gives it 20 rounds and equips it, writing each array
						// back through its GameData setter.
						int money = Integer.parseInt(GameData.getInstance().getmGold());
						if(money>=300000)
						{
							int[] weaponLoss = GameData.getInstance().getmweaponLoss();
							int[] amu =  GameData.getInstance().getAmuntiton();
							
							float[] data = PropsData.getInstance().getWeaponData(1);
							money = money-300000;
							GameData.getInstance().setmGlod(String.valueOf(money));
							weapon[1] = 1;
							weaponLoss[1] = (int)data[2];
							amu[1] = 20;
							GameData.getInstance().setmOwnWeapon(weapon);
							GameData.getInstance().setmweaponLoss(weaponLoss);
							GameData.getInstance().setAmunition(amu);
							
							GameData.getInstance().setWeaponID(1);
						}
						else{
							MainView.v.gTitle.whichTitle(0);
							MainView.v.gTitle.setIsShow();
							MobclickAgent.onEvent(Main.context, "MoneyIsNotEnough"); 	
						}
					
					}
				}	
			}
			else
			{
				
				// A tap opens the popup only on the node ACTION_DOWN already made mSelect, so a
				// tap on a locked node does nothing.
				int m = part -1;
				for(int i=0;i<9;i++)
				{
					if((x > 0+pos[i][0]-13 && x < 0+(pos[i][0]-13+images[14].getWidth()) 
							  && y > 0+(pos[i][1]-45) && y  < 0+ (pos[i][1]-45+images[14].getHeight()+30)))
					{
						if(mSelect == i+m*9)
							selectLevel = true;
					}
				}
				
				if(x > 0 && x < images[2].getWidth()+10 && y > 0 
				  && y < images[2].getHeight()+10)
				{
					// Sets isHide for the host to close this screen.
					isHide = true;
				}
				
				if(x > 670 && x < images[3].getWidth()+670 && y > 0 
				  && y < images[3].getHeight()+20)
				{
					// Opens the mall through gTitle dialog 4.
					MainView.v.gTitle.whichTitle(4);
					MainView.v.gTitle.setMallShow();
				}
			
			}
			
		}
	}
	
	/**
	 * Schedules a 20 ms task that runs three looping animations and does nothing while
	 * MainView.v.pause is set.
	 */
	public void btnMove()
	{
		TimerTask tt = new TimerTask() {
			
			@Override
			public void run() {
				if (MainView.v.pause){ //判断游戏是否继续
					return;
				}
				//灯闪
				tickCount++;
				// tickCount loops 0..199, so the glow repeats every 200 ticks, about 4 s. From
				// tick 100, lightAlpha rises 5 per tick and hits 255 after 51 ticks, then falls 5
				// per tick back to 0.
				if(tickCount==100)
				{
					isLight = true;
				}
				if(tickCount>=200)
				{
					tickCount=0;
				}
				if(isLight)
				{
					lightAlpha = lightAlpha+5;
					if(lightAlpha>=255)
					{
						lightAlpha = 255;
						isLight = false;
					}
				}
				else
				{
					lightAlpha = lightAlpha-5;
					if(lightAlpha<=0)
					{
						lightAlpha = 0;
					}
				}
				
				//箭头左右摆动
				if(jian == 0)
				{
					jianMove += 0.2f;
					if(jianMove>10)
					{
						jian = 1;
						jianMove = 10;
					}
				}
				// Both direction checks run in the same tick, so the turn at 10 steps straight
				// back to 9.8.
				if(jian == 1)
				{
					jianMove -= 0.2f;
					if(jianMove<0)
					{
						jian = 0;
					}
				}
				
				
				//上下晃动
				for(int i=0;i<54;i++)
				{
					// Only the selected level bobs, and only while not pressed. select_move rises
					// 0.2 per tick to 5, then falls back to 0, a cycle of about 50 ticks or one
					// second; the single selectMoving flag is enough because one level is selected
					// at a time.
					if(select[i] == false)
					{
						if(mSelect == i)
						{
							if(selectMoving==false)
							{
								select_move[i] += 0.2f;
								if(select_move[i] > 5)
								{
									select_move[i] = 5;
									selectMoving = true;
								}
							}
							
							if(selectMoving == true)
							{
								select_move[i] -= 0.2f;
								if(select_move[i] < 0)
								{
									select_move[i] = 0;
									selectMoving = false;
								}
							}
						}
					}
					
					
				}
				
			}
		};
		timer.schedule(tt, 0, 20);
	}

	public void onSensorChanged(SensorEvent event) {
		
	}

}
