/*
 * Uses toGoTo as an intermediate goal while toReach is blocked, walking straight when toGoTo
 * itself is visible. The priority is 0.
 */
package meadow.core;

/** Falls ein Ziel nicht direkt oder bestimmtem Umweg angesteuert werden kann,
* kann man stattdessen ein W "anpeilen"
*/

public class T_GoToIOTreach extends Task
{
 Entity toReach;
 
 public T_GoToIOTreach (LifeformEntity executing, Entity toGoTo, Entity toReach)
 {
  super (executing);
  this.toGoTo = toGoTo;
  this.toReach = toReach;
  id = "gotoiotreach";
  priority = 0;
 }

 public void computeNextAction ()
 {
 	if (executing.getNextAction() == null)
	{
		// Both else branches request waypoints toward toGoTo, not toReach.
		if (MeadowArithmetics.isBlocked(executing, toReach))
		{
			if ((!(MeadowArithmetics.isBlocked(executing, toGoTo))))
			{
   				// The same arrival radii apply as in T_GoDirectlyTo: 50 for targets whose isAlive
   				// is false, and 200 otherwise.
   				if (((toGoTo.isAlive() == false) && (MeadowArithmetics.distance(executing, toGoTo) > 50))|| (MeadowArithmetics.distance(executing, toGoTo) > 200))
     			{
       				executing.setDirection (MeadowArithmetics.heading(executing, toGoTo));
       				executing.setNextAction (new Action (1));
     			} else
				{
       				executing.getTasks().fulfillCurrentTask ();
				}			
			} else
			{
  				MeadowArithmetics.fillWithWaypointsTo (executing, toGoTo);
			}
		} else
		{
   			MeadowArithmetics.fillWithWaypointsTo (executing, toGoTo);
		}
	}

 }
}
