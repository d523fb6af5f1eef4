/*
 * Walks toward a target, re-aiming every fourth call. It pops itself on arrival and routes via the
 * nearest teleporter when the target is in another meadow.
 */
package meadow.core;

public class T_GoTo extends Task
{
	/**
	 * Counts down calls until the next re-aim. Starting at 0, the first call aims and sets 4 then
	 * 3, calls 2 to 4 count down to 0, and call 5 aims again.
	 */
	int stepcount;

	public T_GoTo (LifeformEntity executing, Entity toGoTo)
	{
		super (executing);
		this.toGoTo = toGoTo;
		id = "goto";
		priority = 0;
		stepcount = 0;
	}

 	public String getID ()
 	{
		return id;
 	}

	public void computeNextAction ()
 	{
   		if (toGoTo.getMeadow() == executing.getMeadow())
		{				
			if (stepcount <= 0)
			{
				executing.setDirection (MeadowArithmetics.heading(executing, toGoTo));
				stepcount = 4;
			}
			stepcount --;
			executing.setNextAction (new Action (1, 800));
				// Arrival needs a clear line, the same meadow and a distance under the target's
				// getDistance. With priority 0, fulfillCurrentTask(0) pops this task.
				if ((!(MeadowArithmetics.isBlocked(executing, toGoTo)))&&(executing.getMeadow() == toGoTo.getMeadow())&&(MeadowArithmetics.distance(executing, toGoTo)<toGoTo.getDistance()))
				{
      				executing.getTasks().fulfillCurrentTask(0);
				}
		}	else
		{
  				// The pushed leg targets the teleporter nearest to the target's meadow.
  				// TeleporterEntity clears priority-0 tasks after teleporting.
  				if (!toGoTo.isTeleporter())
				{	
					System.out.println ("T_GoTo::Teleporter");
  					executing.getTasks().addTask (new T_GoTo (executing, MeadowArithmetics.nextTeleporterTo (executing, toGoTo.getMeadow())));
				} else
				{
 					System.out.println ("T_GoTo::Teleporter");
				}
		}
	}




  public void idleAction ()
  {
   	//idlewaiting
  }
}
