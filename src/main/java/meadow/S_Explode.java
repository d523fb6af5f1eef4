/*
 * Script step that waits for level 2 to have no lifeforms and then for countNetto to pass 40 more
 * counts. It then sets off that level's explosion, sends the player to (610,630) and swaps itself
 * for S_Speech.
 */
package meadow;

import java.util.Vector;

import meadow.core.Action;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.ScriptElement;
import meadow.core.T_GoExactlyTo;

public class S_Explode extends ScriptElement
{
	/**
	 * -1 while level 2 still has lifeforms; afterwards this holds the countNetto value to pass,
	 * e.g. emptied at 500, the condition turns true once countNetto exceeds 540.
	 */
	int empty=-1;
	
	public boolean condition()
	{
		if(empty==-1)
		{
			Vector v=script().mcp.getLevels()[2].getEntities().getLifeforms();
			if(v.isEmpty())
				empty=script().mcp.countNetto+40;
		}
		else if(empty<script().mcp.countNetto)
			return true;
		return false;
	}
	
	public void effect()
	{
		LifeformEntity p=script().mcp.getPlayerThread().getPlayer();
		((M_Baustelle)script().mcp.getLevels()[2]).explosion();

		p.setCurrentAction(new Action(0,30));
		p.getTasks().addTask(new T_GoExactlyTo(p,new EntityDummy(610,630,script().mcp.getLevels()[2])));
		script().insertScriptElement(new S_Speech());	
		script().deleteScriptElement(this);
	}
}
