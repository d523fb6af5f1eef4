/*
 * Trigger with range 100 that acts only while linked entity 0 has state 1 and the trigger carries
 * a glas in state 0. It then sets Action(0,40) followed by Action(0,8) on the trigger, turns it to
 * direction 3 and has it say one line.
 */
package meadow;

import java.util.Vector;

import meadow.core.Action;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;
import meadow.core.TriggerEntity;

public class TE_Chase extends TriggerEntity
{
	public TE_Chase(Meadow origin,int x,int y)
	{
		super(origin,x,y);
		distance=100;
	}
	
	public void triggeredAction(SolidEntity trigger)
	{
		boolean stop=true;
		if(getEntity(0).getState(0)!=1)
			return;
		
		Vector v=(trigger.getInventory().findItems("glas"));
		boolean hasCoffee=false;
		// One glas in state 0 is enough; the loop runs through the whole list, but the result is
		// the same.
		for(int i=0;i<v.size();i++)
		{
			if(((Glas)v.get(i)).getState(0)==0)
				hasCoffee=true;
		}
		if(!hasCoffee)
			return;
		
		((LifeformEntity)trigger).setCurrentAction(new Action(0,40));
		((LifeformEntity)trigger).setNextAction(new Action(0,8));
		trigger.setDirection(3);
		MyMCP.talk((LifeformEntity)trigger,
					"Oh no! The bee has been following me.",40
				);
		
	}
}
