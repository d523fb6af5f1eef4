/*
 * Cafeteria exit that first runs TE_Exit's handling. Then, if the trigger carries a glas in state
 * 0 and linked entity 0 exists, that Bee chases the trigger. The glas check runs even when the
 * parent's guards returned early.
 */
package meadow;

import java.util.Vector;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class TE_ExitCafeteria extends TE_Exit
{
	public TE_ExitCafeteria(Meadow origin,int x,int y,int direction,Entity aim)
	{
		super(origin,x,y,direction,aim);
	}
		
		
	public void triggeredAction(SolidEntity trigger)
	{
		super.triggeredAction(trigger);
		Vector v=(trigger.getInventory().findItems("glas"));
		boolean hasCoffee=false;
		for(int i=0;i<v.size();i++)
		{
			if(((Glas)v.get(i)).getState(0)==0)
				hasCoffee=true;
		}
		if(!hasCoffee)
			return;
		
		if(getEntity(0)!=null)
			( (Bee) getEntity(0)).chase((LifeformEntity)trigger);
	}
}
