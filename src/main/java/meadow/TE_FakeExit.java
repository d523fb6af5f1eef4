/*
 * Exit-like trigger that sends no one anywhere: each trigger speaks the fakeExit_trigger text
 * through Translation, clears the trigger's tasks and replaces its current and next actions with
 * default Actions. It reports itself as an exit with distance 80.
 */
package meadow;

import meadow.core.Action;
import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;
import meadow.core.Translation;
import meadow.core.TriggerEntity;

public class TE_FakeExit extends TriggerEntity
{
	int steps=8;
	Entity aim;
	public TE_FakeExit(Meadow origin,int x,int y,int direction,Entity aim)
	{
		super(origin,x,y);
		distance=90;
		this.aim=aim;
		this.direction=direction;
	}
	
	public void triggeredAction(SolidEntity trigger)
	{
		Translation.talk((LifeformEntity)trigger, "fakeExit_trigger");
		((LifeformEntity)trigger).getTasks().empty();
		((LifeformEntity)trigger).setCurrentAction(new Action());
		((LifeformEntity)trigger).setNextAction(new Action());
	}
	public boolean isExit()
		{return true;}
		
	public int getDistance()
		{return 80;}

}
