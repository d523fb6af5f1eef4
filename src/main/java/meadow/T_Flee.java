/*
 * Priority-1 task that sends its lifeform toward the fixed point (-50, 900) on level 1 of the
 * MCP's levels by queueing a T_GoTo.
 */
package meadow;

import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.T_GoTo;
import meadow.core.Task;

public class T_Flee extends Task {

	private Gibox box;

	public T_Flee(LifeformEntity executing) {
		super(executing);
		
		id = "flee";
		priority = 1;
	}

	public void computeNextAction() {

		Entity dummy = new EntityDummy(-50, 900, executing.getMeadow().getMCP().getLevels()[1]);

		executing.getTasks().addTask(new T_GoTo(executing, dummy));

	}


}
