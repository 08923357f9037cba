/*
 * Holds the live sparks in a single lazily created shared instance. logic updates each spark and
 * drops dead ones, Show paints them, and createSparkAddMap appends a new spark, making it large
 * when at least 200 logic calls have passed since the last large one.
 */
package zy.maker.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.beltenex.snipe.Tools;

import java.util.ArrayList;

public class SparkList
{
	ArrayList<Spark> list = new ArrayList<Spark>();
	Bitmap[] images = new Bitmap[6];
	int spark_over_time;
	private static SparkList instance = null;

	public static SparkList getInstence()
	{
		if (instance == null)
		{
			instance = new SparkList();
		}
		return instance;
	}

	public void Show(Canvas g, Paint paint)
	{
		for (int i = 0; i < list.size(); i++)
		{
			if (list.get(i) != null)
			{
				list.get(i).paint(g, paint);
			}
		}
	}

	public void logic()
	{
		for (int i = 0; i < list.size(); i++)
		{
			if (list.get(i) != null)
			{
				list.get(i).update();
				if (list.get(i).alive == false)
				{
					list.remove(i);
					// Steps back so the element shifted into index i is not skipped.
					i--;
				}
			}
		}
		spark_over_time++;
	}

	public void createSparkAddMap()
	{
		boolean isBoom = false;
		if (spark_over_time >= 200)
		{
			spark_over_time = 0;
			isBoom = true;
		}

		// All sparks share the images array; large sparks use index 4 and small ones use 0–2.
		list.add(new Spark(images, isBoom));
	}

	public void removeAll()
	{
		for (int i = 0; i < list.size(); i++)
		{
			if (list.get(i) != null)
			{
				list.remove(i);
				// the next element has shifted into index i
				i--;
			}
		}
	}

	public SparkList()
	{
		images[0] = Tools.CreateImageL("356758.zy");
		images[1] = Tools.CreateImageL("4323656.zy");
		images[2] = Tools.CreateImageL("356547.zy");
		images[3] = Tools.CreateImageL("25465.zy");
		images[4] = Tools.CreateImageL("1111111.zy");

		spark_over_time = 0;
	}
}
