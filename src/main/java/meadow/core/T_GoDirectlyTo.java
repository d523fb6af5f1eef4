/*
 * Walks straight toward a target with no waypoints or blocking checks.
 */
package meadow.core;

public class T_GoDirectlyTo extends Task
{
 public T_GoDirectlyTo (LifeformEntity executing, Entity toGoTo)
 {
  super (executing);
  this.toGoTo = toGoTo;
  id = "goto";
 }

 public void computeNextAction ()
 {
 	if (executing.getNextAction() == null)
	{
   		// The arrival radius is 50 when the target's isAlive is false and 200 otherwise. For
   		// example, a living target 150 away counts as reached.
   		if (((toGoTo.isAlive() == false) && (MeadowArithmetics.distance(executing, toGoTo) > 50))|| (MeadowArithmetics.distance(executing, toGoTo) > 200))
     	{
       		executing.setDirection (MeadowArithmetics.heading(executing, toGoTo));
       		executing.setNextAction (new Action (1));
     	} else
      	{
       		executing.getTasks().fulfillCurrentTask ();
      	}
	
	}
 }
}
