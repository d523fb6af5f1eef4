/*
 * Walks a figure to a target entity and then queues an Action built from actionInt, the target and
 * an optional tool. The id "action_<n>" lets other code tell actions apart.
 */
package meadow.core;

public class T_Action extends Task
{
	Entity tool;
	int actionInt;

	public T_Action (LifeformEntity executing, Entity toGoTo, int actionInt)
	{
		super (executing);
		this.toGoTo = toGoTo;
		this.actionInt = actionInt;
		id = "action_"+actionInt;
		priority = 1;
	}

	public T_Action (LifeformEntity executing, Entity toGoTo, Entity tool, int actionInt)
	{
		this (executing, toGoTo, actionInt);
		this.tool = tool;
	}

 public void computeNextAction ()
 {
 	if (executing.getNextAction() == null)
   {
    if (toGoTo != null)
     if ((MeadowArithmetics.distance(executing, toGoTo) > 100)&&(MeadowArithmetics.distance(executing, toGoTo.goTo()) > 100))
     {
       executing.getTasks().addTask (new T_GoExactlyTo (executing, toGoTo));
     } else
     {
     	// Any NullPointerException while the action is set up is swallowed, and the task stays on
     	// the stack.
     	try
     	{ 
       		executing.setDirection (MeadowArithmetics.heading(executing, toGoTo));
       		executing.setNextAction (new Action (actionInt, toGoTo, tool));
       		executing.getTasks().fulfillCurrentTask (1);
		} catch (NullPointerException e)
         {
         }
     }
	else
      {
        executing.getTasks().fulfillCurrentTask (1);
      }
    // If nothing is running, the queued next action is promoted to current and the next slot is
    // cleared.
    if (executing.getCurrentAction() == null)
      {
        executing.setCurrentAction (executing.getNextAction());
        executing.setNextAction (null);
      }
   }
 }


 /**
  * TaskStack calls this while a lower-priority task such as a priority-0 walk is on top. Within
  * 100 of the target, all priority-0 tasks above are popped and movement stops.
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
