/*
 * One-shot script step whose condition is always true: every lifeform on level 2 has its current
 * tasks fulfilled and walks to (700,500), a point built on level 1, and then the step removes
 * itself.
 */
package meadow;

import java.util.Vector;

import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.ScriptElement;
import meadow.core.T_GoExactlyTo;

public class S_RunAway extends ScriptElement
{
	
	public boolean condition()
	{
		return true;
	}
	
	public void effect()
	{
		Vector v=script().mcp.getLevels()[2].getEntities().getLifeforms();
		Entity dummy=new EntityDummy(700,500,script().mcp.getLevels()[1]);
		// All lifeforms share the one dummy target.
		for(int i=0;i<v.size();i++)
		{
			LifeformEntity run=(LifeformEntity)(v.get(i));
			run.getTasks().fulfillCurrentTasks(1);
			run.getTasks().addTask(new T_GoExactlyTo(run,dummy));
		}
		
		script().deleteScriptElement(this);
		
	}
}
