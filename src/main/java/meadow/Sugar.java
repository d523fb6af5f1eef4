/*
 * A sugar pile with the same large/small scheme as the salt: slot 0 at 0 means large and gfx frame
 * 0, any other value small and frame 1. Taking from the large pile gives the taker a new small
 * pile and leaves this one; taking a small pile moves it into the inventory. With a cup, the cup's
 * isUsedByWith handles the call; other items get the standard cannot-use reply.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Sugar extends SolidEntity
{
	public Sugar(){}
	public Sugar(Meadow meadow,int x,int y,String id)
	{
		super(meadow,x,y,id);
	}
	public void isLookedAt(LifeformEntity origin)
	{
		if(states[0]==0)
		{
			String[][] text={{"    A large pile    ","      of sugar.     "}};
			int[] length={20};
			origin.talk(text,length);
		}
		else
		{
			String[][] text={{"    A small pile    ","      of sugar.     "}};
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
			
			// Fixed coordinates; the new pile is taken out of the meadow's entities before
			// insertion, as in the else branch.
			Sugar small=new Sugar(getMeadow(),194,642,"sugar");
			small.setState(1,0);
			getMeadow().getEntities().delete(small);
			origin.getInventory().insertItem(small);			
		}
		else
		{
			getMeadow().getEntities().delete(this);
			origin.getInventory().insertItem(this);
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
	{return "sugar";}

	public boolean useableWith()
	{
		return true;
	}
	
	public void isUsedByWith(LifeformEntity origin,Entity item)
	{
		if(item.getGFXID().equals("cup"))
			item.isUsedByWith(origin,this);
		else
			MyMCP.cantUse(origin);
		
	}
}
