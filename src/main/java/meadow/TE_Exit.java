/*
 * Exit trigger that acts only for a player-controlled entity that is moving and only when this
 * trigger is the MCP's current exit. It then clears the entity's task list and replaces it with a
 * walk exactly to aim. An entity standing still in range does nothing.
 */
package meadow;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;
import meadow.core.T_GoExactlyTo;
import meadow.core.TriggerEntity;

public class TE_Exit extends TriggerEntity
{
	int steps=8;
	Entity aim;
	
	public TE_Exit(Meadow origin,int x,int y,int direction,Entity aim)
	{
		super(origin,x,y);
		distance=90;
		this.aim=aim;
		this.direction=direction;
	}
	
	public void triggeredAction(SolidEntity trigger)
	{
		System.out.println("TE_Exit::"+trigger);
		if((!trigger.controlledByPlayer())||(!trigger.isMoving()))
			return;
		if(getMeadow().getMCP().exit()!=this)
			return;
		
		System.out.println("TE_Exit::triggered");
		( (LifeformEntity) trigger ).getTasks().empty();
		( (LifeformEntity) trigger).getTasks().addTask(new T_GoExactlyTo( (LifeformEntity) trigger,aim));
		
	}
	
	
	public boolean isExit()
		{return true;}
		
	public int getDistance()
		{return 80;}
}
