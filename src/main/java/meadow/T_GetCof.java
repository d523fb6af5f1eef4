/*
 * Task in which a server brings coffee to a recipient. The first call sets an action and queues
 * three subtasks: walk exactly to the recipient, wait 30, then action 4 on the coffee entity. The
 * init flag makes later calls skip this setup. Once the server has no next action, it either hands
 * over a new glass or refuses, and then fulfills the task.
 */
package meadow;

import meadow.core.Action;
import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.SolidEntity;
import meadow.core.T_Action;
import meadow.core.T_GoExactlyTo;
import meadow.core.T_Wait;
import meadow.core.Task;

public class T_GetCof extends Task {

	Entity coffee;
	SolidEntity giveCof;
	
	Glas cof = null;
	
	boolean init = false;
	
	public T_GetCof(LifeformEntity executing, SolidEntity giveCof, Entity coffee) {
		super(executing);
		this.coffee = coffee;
		this.giveCof = giveCof;
		id = "getCof";
	}

	public void computeNextAction() {
		
		

		if (!init) {
			executing.setCurrentAction(new Action(0, 40));
			executing.getTasks().addTask(new T_GoExactlyTo(executing, giveCof));
			executing.getTasks().addTask(new T_Wait(executing, 30));
			executing.getTasks().addTask(new T_Action(executing, coffee, 4));
			init = !init;
			
			return;
		}
		
		if (executing.getNextAction() == null) {
			// A cup is created and given only when the server is in meadow "05cafeteria"; anywhere
			// else it speaks the refusal instead.
			if (executing.getMeadow().getId().equals("05cafeteria")) {

				cof = new Glas(giveCof.getMeadow(), 333, 370, "glas");
				cof.setState(1,1);
				// The glass is removed from the meadow's entity list so that it exists only as an
				// item in the recipient's inventory.
				giveCof.getMeadow().getEntities().delete(cof);
				giveCof.getInventory().insertItem(cof);
				
				String[][] textArray = {
						{
					" Here's your coffee.",
					"    Please serve    ",
					" yourself with the  ",
					"       sugar.       "},
				
				{
					"   Oh! And please   ",
					"return the cup to me",
					"before you leave the",
					"     cafeteria!     "}};

				int[] length = {30, 40};
				
				executing.talk(textArray, length);
			
			} else {
			
				String[][] textArray = {
						{
					"I am sorry. We only",
					"serve coffee inside",
					"   the cafeteria.  "}};

				int[] length = {30};
				
				executing.talk(textArray, length);
				
			}
			
			executing.getTasks().fulfillCurrentTask(1);
		}
		
	}

	public void idleAction() {
		
	}

}
