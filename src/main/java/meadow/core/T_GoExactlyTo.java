/*
 * Brings a figure to a target's goTo point. From within 100 it sets one final walk action and
 * pushes a T_Reach; from farther away it delegates to fillWithWaypointsTo.
 */
package meadow.core;

public class T_GoExactlyTo extends Task
{
 public T_GoExactlyTo (LifeformEntity executing, Entity toGoTo)
 {
  super (executing);
  // The task stores the target's goTo point, not the entity itself, so every distance check
  // measures to that point.
  this.toGoTo = toGoTo.goTo();
  id = "goexactlyto";
  priority = 1;
 }

 public String getID ()
 {
  return id;
 }

 public void computeNextAction ()
 {
    System.out.println ("T_GoExactlyTo+ "+(int)MeadowArithmetics.distance(executing, toGoTo)+" / "+25);
    float dist = (float)MeadowArithmetics.distance(executing, toGoTo);
    if ((dist < 100) && (!(MeadowArithmetics.isBlocked(executing, toGoTo))))
 	// close enough for last steps
  	{
  		executing.getTasks().fulfillCurrentTasks (0);
    	if (dist > toGoTo.getDistance())
    	{	
    		// The step count is the distance divided by the figure's max speed. For example, 90 /
    		// 10 gives 9, and Action(1, 8) is set.
    		int steps = (int)(dist/(float)executing.getMaxSpeed());
			executing.setDirection (MeadowArithmetics.heading(executing, toGoTo));
			executing.setCurrentAction (new Action (1, steps-1));	
		} else
		{
			// Already inside the target's own distance, the figure gets Action(0, 4) instead of a
			// move.
			executing.setCurrentAction (new Action (0, 4));	
		}
    	executing.setNextAction (null);
		// A threshold of 1 pops this priority-1 task. T_Reach is then pushed on top unless the
		// target is an exit.
		executing.getTasks().fulfillCurrentTask (1);
     		if (!toGoTo.isExit())
    		executing.getTasks().addTask (new T_Reach (executing, toGoTo));
  	} else
  	{
  		MeadowArithmetics.fillWithWaypointsTo (executing, toGoTo);
  	}

 }

 /**
  * This runs while a lower-priority task is on top. Once in the same meadow and inside the
  * target's distance, priority-0 tasks are cleared, movement stops and this task pops itself.
  */
 public void idleAction ()
 {
 	if (executing != null)
   		if (toGoTo != null)
   			if (executing.getMeadow() == toGoTo.getMeadow())
    		 	if (MeadowArithmetics.distance(executing, toGoTo) < toGoTo.getDistance())
      			{
      		 		System.out.println ("T_GoEXactlyTo::"+toGoTo.getDistance());
      				executing.getTasks().fulfillCurrentTasks (0);
      				executing.setDirection (MeadowArithmetics.heading(executing, toGoTo));
      				executing.setNextAction(null);
     				executing.setCurrentAction(null);
					executing.getTasks().fulfillCurrentTask (1);
     			}
 }
}
