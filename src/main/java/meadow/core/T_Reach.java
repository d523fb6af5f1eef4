/*
 * Makes the final approach after T_GoExactlyTo, facing the target each call. It stays on the stack
 * only while a non-zero action is running and the target is out of range.
 */
package meadow.core;

/** aktiviert ein bestimmtes Ziel
*/

public class T_Reach extends Task
{
 float distance;

 public T_Reach (LifeformEntity executing, Entity toGoTo, float distance)
 {
  super (executing);
  this.toGoTo = toGoTo;
  this.distance = distance;
  id = "reach";
  priority = 1;
 }

 public T_Reach (LifeformEntity executing, Entity toGoTo)
 {
  this (executing, toGoTo, (float)1);
  // Selects 25 when the target isDummy and 66 otherwise, overwriting the placeholder 1 that the
  // first constructor stored.
  float d = 66;

  if (toGoTo.isDummy())
   d = 25;
  distance = d;
 }

 public String getID ()
 {
  return id;
 }

 public void computeNextAction ()
 {
  executing.setDirection (MeadowArithmetics.heading(executing, toGoTo));

  float dist = (float)MeadowArithmetics.distance(executing, toGoTo);

  // The check uses the target's getDistance. Inside it, the task pops itself and clears both
  // action slots.
  if (dist < toGoTo.getDistance())
   {
    executing.getTasks().fulfillCurrentTask (1);
    executing.setCurrentAction (null);
    executing.setNextAction (null);
   } else if ((executing.getCurrentAction() == null) || (executing.getCurrentAction().getActionInt() == 0))
   {
    executing.getTasks().fulfillCurrentTask (1);
   }
 }

 public void idleAction ()
 {

 }
}
