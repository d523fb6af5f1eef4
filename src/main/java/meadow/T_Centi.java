/*
 * Task that, outside dialogs, advances the non-zero counters in state slots 0 and 1 each step.
 * Slot 0 resets after passing 53, so a start at 1 lasts 53 steps. Slot 1 spawns a Juice 7 below
 * the entity at 86 and resets after passing 109.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Task;

public class T_Centi extends Task
{
	public T_Centi(LifeformEntity executing)
	{
		super(executing);
		id="centi";
		priority=2;
	}
	
	public void computeNextAction()
	{
		if(executing.havingDialog())
			return;
		if(executing.getState(0)>0)
		{
			executing.setState(executing.getState(0)+1,0);
			if(executing.getState(0)>53)
				executing.setState(0,0);
		}
		if(executing.getState(1)>0)
		{	
			executing.setState(executing.getState(1)+1,1);
			if(executing.getState(1)==86)
				new Juice(executing.getMeadow(),executing.originX,executing.originY+7,"juice");
			if(executing.getState(1)>109)
				executing.setState(0,1);
		}
	}
	
	
}
