/*
 * A shovel that can be taken unless it is guarded. When linked entity 0 exists, has state 0 and
 * the taker's GFX id is not "bug", that Bug's protectShovel runs instead of the pickup.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Shovel extends SolidEntity
{
	public Shovel(){}
	public Shovel(Meadow meadow,int x,int y,String id)
	{
		super(meadow,x,y,id);
	}

	public void isLookedAt(LifeformEntity origin)
	{
		String[][] text={{"  A sturdy shovel.  "}};
		int[] length={15};
		origin.talk(text,length);
	}
		
	public boolean takeable()
		{return true;}

	public void isTakenBy(LifeformEntity origin)
	{
		
		// The && checks run left to right, so entity 0 is cast to Bug only once it is known to be
		// non-null.
		if((getEntity(0)!=null)&&(((Bug)getEntity(0)).getState(0)==0)&&(!origin.getGFXID().equals("bug")))
			((Bug)getEntity(0)).protectShovel(this,origin);
		else
		{
			getMeadow().getEntities().delete(this);
			origin.getInventory().insertItem(this);
		}
	}
	
	public String getGFXID()
	{return "shovel";}
	
}
