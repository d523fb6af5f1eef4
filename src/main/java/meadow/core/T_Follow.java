/*
 * Keeps a figure near a moving target. A T_GoTo is pushed when the gap exceeds 200, and the figure
 * only turns toward the target when it is closer.
 */
package meadow.core;

public class T_Follow extends Task
{
 public T_Follow (LifeformEntity executing, Entity toGoTo)
 {
  super (executing);
  this.toGoTo = toGoTo;
  id = "follow";
 }

 	public String getID ()
 	{
  		return id;
 	}

 	public void computeNextAction ()
 	{
 		if (executing.getNextAction() == null)
		{
   			if (MeadowArithmetics.distance(executing, toGoTo) > 200)
     		{
       			// T_GoTo has priority 0 and this task has 1, so while the walk runs TaskStack
       			// calls idleAction here.
       			executing.getTasks().addTask (new T_GoTo (executing, toGoTo));
     		} else
      		{
				executing.setDirection (MeadowArithmetics.heading(executing, toGoTo));
      		}
		}

	}


 	/**
 	 * Once within 100, all priority-0 tasks above, such as the pushed T_GoTo, are popped and the
 	 * figure stops.
 	 */
 	public void idleAction ()
 	{
  		if (executing != null)
   			if (toGoTo != null)
    			if (MeadowArithmetics.distance(executing, toGoTo) < 100)
     			{
      				executing.getTasks().fulfillCurrentTasks (0);
      				executing.setDirection (MeadowArithmetics.heading(executing, toGoTo));
      				executing.setCurrentAction(null);
      				executing.setNextAction(null);
     			}
 	}

}
