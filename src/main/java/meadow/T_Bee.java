/*
 * Bee task with priority 2. While the bee is not in a dialog or talking, each step sets
 * Action(0,15) on it. If it is off the 05cafeteria meadow or more than 100 from (750,420), a
 * T_GoTo to that point is added; otherwise it faces direction 6.
 */
package meadow;

import meadow.core.Action;
import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.MeadowArithmetics;
import meadow.core.T_GoTo;
import meadow.core.Task;

public class T_Bee extends Task
{
	
	public T_Bee(LifeformEntity executing)
	{
		super(executing);
		id="bee";
		priority=2;
	}
	
	public void computeNextAction()
	{
		if(executing.havingDialog()||executing.isTalking())
			return;
		executing.setCurrentAction(new Action(0,15));
		Entity dummy=new EntityDummy(750,420,executing.getMeadow().getMCP().getLevels()[5]);
		double dist=MeadowArithmetics.distance(executing,dummy);
		if((!(executing.getMeadow().getId().equals("05cafeteria"))||(dist>100)))
			executing.getTasks().addTask(new T_GoTo(executing,dummy));
		else
		{
			if((!executing.havingDialog())&&(!executing.isTalking()))
				executing.setDirection(6);
		}
	}
}
