/*
 * Waits by queuing a single Action(0, time) as soon as the next-action slot is free, then pops
 * itself; its priority of 0 satisfies fulfillCurrentTask(0).
 */
package meadow.core;

/** lässt die Figur eine bestimmte Zeit warten
*/

public class T_Wait extends Task
{
 int time = 0;

 public T_Wait (LifeformEntity executing, int time)
 {
  super (executing);
  id = "wait";
  priority = 0;
  this.time = time;
 }

 public void computeNextAction ()
 {
  if (executing.getNextAction() == null)
   {
    executing.setNextAction (new Action (0, time));
    executing.getTasks().fulfillCurrentTask (0);
   }
 }
}
