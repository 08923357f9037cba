/*
 * Owns three effect bitmaps and a shared list of short-lived visual effects, building each kind on
 * request and stepping and drawing them every frame. initialize loads the bitmaps and must run
 * before create, which passes them into the effects. update removes any effect whose own timer has
 * cleared its alive flag, cancelling that timer first. destory recycles the bitmaps.
 */
package zy.maker.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.beltenex.snipe.Tools;

import java.util.ArrayList;

public class FeaturesManager {
	 private static FeaturesManager fManager = null;// 单例
	 	Bitmap[] images;
	 	
		ArrayList<Features> array = new ArrayList<Features>();
		 public boolean alreadyInitialize = false;// 是否已初始化
		 
		// 返回FeaturesManager单例
		 public static FeaturesManager getInstance() {
		  if (fManager == null) {
			  fManager = new FeaturesManager();
		  }
		  return fManager;
		 }
		 
		 /**
		  * 创建 特效类型 0:fire 1:shot 2:twinkle
		 */
		 public void create(int type,float pos_x,float pos_y,
							float roleScale,int multiple,int snipeState,
							int standOrDown,int whichRole,boolean isHit)
		 {
			 // Type 0 gets only the first bitmap, while types 1 and 2 get the whole array; any
			 // other type adds nothing.
			 switch(type)
			 {
				 case 0:
					 array.add(new Features_fire(images[0], pos_x, pos_y, roleScale, multiple, snipeState,standOrDown,whichRole));
				 break;
				 case 1:
					 array.add(new Features_shot(images,pos_x,pos_y,isHit));
					 break;
				 case 2:
					 array.add(new Features_twinkle(images,pos_x,pos_y,isHit));
					 break;
			 }
		 }
		 
		 /**
		  * 销毁
		  */
		 public void destory() {
		  if (alreadyInitialize)
		  {
			  // This runs only after initialize, so images is non-null here; each recycled bitmap
			  // logs one line.
			  for (int i = 0; i < images.length; i++) {
					if (images[i] != null) {
						images[i].recycle();
						images[i] = null;
						Log.v("zy", "FeaturesManager destory");
					}
				}
				images = null;
				alreadyInitialize = false;
		  }
		 }
		 
		 /**
		  * 销毁所有
		  */
		 public void destroyFeatures() 
		 {
			 // Each pass cancels and removes the element at index 0 until the list is empty.
			 for(int i=0;i<array.size();i++)
			 {
				 array.get(i).timer.cancel();
				 array.get(i).timer = null;
				 array.remove(i);
				 i--;
			 }	
		 }

		 
		 /**
		  * 初始化
		  */
		 public void initialize() {
		  images = new Bitmap[3];
		  images[0] =Tools.CreateImageL("tx.zy");
		  images[1] =Tools.CreateImageL("tx_fire.zy");
		  images[2] =Tools.CreateImageL("tx_blood.zy");
		  alreadyInitialize = true;
		 }

		 /**
		  * 绘制
		  * @param canvas 画布
		  * @param paint 画笔
		  */
		 public void paint(Canvas canvas,Paint paint) {
		  for(int i=0;i<array.size();i++)
		  {
			  if(array.get(i)!=null)
			  {
				  array.get(i).paint(canvas,paint);
			  }
		  }
		 }
		 
		 public void update()
		 {
			 for(int i=0;i<array.size();i++)
			 {
				 if(array.get(i)!=null)
				 {
					 array.get(i).update();
					 if(array.get(i).alive==false)
					 {
						 // The timer is cancelled before removal because it keeps ticking after
						 // alive turns false. i-- then revisits this index, which now holds the
						 // next effect, so no effect is skipped.
						 array.get(i).timer.cancel();
						 array.get(i).timer = null;
						 array.remove(i);
						 i--;
					 }
				 }
			 }		 
		 }
}
