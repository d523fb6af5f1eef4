/*
 * Task in which a lifeform pursues a thief and takes back the glasses. While the thief is in
 * another meadow or more than 100 units away, each call queues a T_GoExactlyTo toward it. Once
 * close, the thief is halted and turned to face the chaser, and its "glas" items are deleted. The
 * chaser then speaks a scolding and fulfills the task.
 */
package meadow;

import java.util.Vector;

import meadow.core.Action;
import meadow.core.LifeformEntity;
import meadow.core.MeadowArithmetics;
import meadow.core.SolidEntity;
import meadow.core.T_GoExactlyTo;
import meadow.core.Task;

public class T_Chase extends Task {

	LifeformEntity thief;
	

	public T_Chase(LifeformEntity executing, LifeformEntity thief) {
		super(executing);
		this.thief = thief;
		id = "chase";
	}

	public void computeNextAction() {
		
		// thief out of reach - follow him
		if (executing.getMeadow() != thief.getMeadow()
				||
				MeadowArithmetics.distance(executing, thief) > 100) {
			
			executing.getTasks().addTask(new T_GoExactlyTo(executing, thief));
			
		} else {

		// attacking!
		thief.setCurrentAction(new Action(0, 30));
		thief.setNextAction(null);
		thief.setDirection(MeadowArithmetics.heading(thief, executing));

		// take glass away again :)
		Vector v = thief.getInventory().findItems("glas");
		for (int i = 0; i < v.size(); i++) thief.getInventory().deleteItem((SolidEntity)v.get(i));
		
		// bring the chaser back to normal state
		executing.setState(0,0);

		String textArray[][] =
			{
				{
					"You can't just take ",
					"  take these cups   ",
					"    outside the     ",
					"     cafeteria.     "},
				{"Give them back to me", "    immediatly.     "}};

		int[] length = {40, 20};

		executing.talk(textArray, length);
		
		executing.getTasks().fulfillCurrentTask(1);
		}

	}

	public void idleAction() { }



}
