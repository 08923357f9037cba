/*
 * Keeps one shared list of floating effects, some built from a single image that initialize loads
 * and some drawn as text, and steps and draws them each frame. Call initialize before createJia,
 * then alternate update and paint. Each effect animates on its own timer, and update drops it once
 * its alive flag clears. destory releases the image.
 */
package zy.maker.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.beltenex.snipe.Tools;

import java.util.ArrayList;

public class FeatureManagerO {

	 private static FeatureManagerO fManager = null;// 单例

	 	Bitmap image;
	 	
		/**
		 * Effects are held in creation order, and paint draws them in that order, so later ones
		 * land on top.
		 */
		ArrayList<Features> array = new ArrayList<Features>();
		 public boolean alreadyInitialize = false;// 是否已初始化
		 
		// 返回FeatureManagerO单例
		 public static FeatureManagerO getInstance() {
		  if (fManager == null) {
			  fManager = new FeatureManagerO();
		  }
		  return fManager;
		 }
		 
	/*
	 * 创建甲
	 */
		 public void createJia(int num)
		 {
			 // A missing image only prints a warning; the effect is still added and holds the null
			 // reference.
			 if(image==null)
				 System.out.println("null");
			 
			 array.add(new Features_jia(image, num));
		 }
		 
	/*
	 * 创建Num
	 */
		 public void createNum(int num,int posX,int posY)
		 {
			 array.add(new Features_Num(num,posX,posY));
		 }
		 
		 /**
		  * 销毁
		  */
		 public void destory() {
		  if (alreadyInitialize)
		  {

				if (image != null) {
					image.recycle();
					image = null;
				}
				
				Log.v("zy", "FeatureManagerO destory");
				
				alreadyInitialize = false;
		  }
		 }
		 
		 /**
		  * 销毁所有
		  */
		 public void destroyFeatures() 
		 {
			 // Removing at i and stepping i back keeps the index at 0, so each pass cancels and
			 // removes the head until the list is empty.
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
		  image = Tools.CreateImageL("gameui_jiaxue.zy");
	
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
					 // After a finished effect is removed, i-- makes the loop revisit the same
					 // index, which now holds the next effect. For example, with three effects and
					 // the first finished, the old second one is checked at index 0.
					 if(array.get(i).alive==false)
					 {
						 array.get(i).timer.cancel();
						 array.get(i).timer = null;
						 array.remove(i);
						 i--;
					 }
				 }
			 }
			 
		 }
}
