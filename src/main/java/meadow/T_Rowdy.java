package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Task;

public class T_Rowdy extends Task {

	private boolean hasSeenBox = false;
	private boolean hasSeenGi = false;
	
	public T_Rowdy(LifeformEntity executing) {
		super(executing);
		
		id = "rowdy";
		priority = 2;
	}

	public void computeNextAction() {

		// no tasks for the moment if involved in dialog
		if (executing.havingDialog() || executing.isTalking()) return;
		
		// The cast requires that the entity stored under "gibox" is a Gibox.
		Gibox box = (Gibox)executing.getMeadow().getEntities().get("gibox");
		
		if (box == null) {
			// forget the box once it is out of scope
			hasSeenBox = false;
			return;
		}
		
		// The flag queues T_GetBox once for each time the box appears. It is reset only when
		// "gibox" is absent.
		if (hasSeenBox) return;

		hasSeenBox = true;

		executing.getTasks().addTask(new T_GetBox(executing, box));
		
	}

}
