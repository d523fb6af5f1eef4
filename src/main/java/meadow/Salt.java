/*
 * A pile of salt whose state slot 0 tells large (0) from small (any other value), drawn with gfx
 * frame 0 or 1. Taking from the large pile leaves it in place and gives the taker a new small
 * pile; taking a small pile moves that pile itself. Using it with a glas hands the call to the
 * glas, with the salt passed as the item.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Salt extends SolidEntity
{
	public Salt(){}
	public Salt(Meadow meadow,int x,int y,String id)
	{
		super(meadow,x,y,id);
	}
	public void isLookedAt(LifeformEntity origin)
	{
		if(states[0]==0)
		{
			String[][] text={{"    A large pile    ","      of salt.      "}};
			int[] length={20};
			origin.talk(text,length);
		}
		else
		{
			String[][] text={{"    A small pile    ","      of salt.      "}};
			int[] length={20};
			origin.talk(text,length);
		}
	}
	
	public boolean takeable()
		{return true;}
	
	public void isTakenBy(LifeformEntity origin)
	{
		if(states[0]==0)
		{
			String[][] text={{"   I take a pinch.   "}};
			int[] length={15};
			origin.talk(text,length);
			
			// The new pile is built on this meadow at fixed coordinates with slot 0 set to 1, then
			// removed from the meadow's entities before entering the inventory, as the else branch
			// does for this pile.
			Salt small=new Salt(getMeadow(),194,642,"salt");
			small.setState(1,0);
			getMeadow().getEntities().delete(small);
			origin.getInventory().insertItem(small);			
		}
		else{
			getMeadow().getEntities().delete(this);
			origin.getInventory().insertItem(this);
		}
			
	}
	
	public boolean useableWith()
	{
		return true;
	}
	
	public void isUsedByWith(LifeformEntity origin,Entity item)
	{
		// The roles are swapped so the glas's own isUsedByWith decides the outcome.
		if(item.getGFXID().equals("glas"))
			item.isUsedByWith(origin,this);
		else
		{
			String[][] text={{"  This won't work.  "}};
			int[] length={15};
			origin.talk(text,length);
		}
	}
	
	public Image currentImage()
	{
		if(states[0]==0)
			return gfx[0][0][0];
		else
			return gfx[0][0][1];
	}
	public String getGFXID()
	{return "salt";}

}
