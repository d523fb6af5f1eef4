/*
 * Script step that fires when the player passes x 550 on level 2. The player's tasks are
 * fulfilled, the player walks to (1200,630) while speaking three farewell lines and faces
 * direction 6, and S_End replaces this step.
 */
package meadow;

import meadow.core.Action;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.ScriptElement;
import meadow.core.T_GoExactlyTo;

public class S_Speech extends ScriptElement
{
	public boolean condition()
	{
		return(script().mcp.getPlayerThread().getPlayer().getMeadow()==script().mcp.getLevels()[2])&&(script().mcp.getPlayerThread().getPlayer().originX>550);
	}
	
	public void effect()
	{
		LifeformEntity p=script().mcp.getPlayerThread().getPlayer();
		p.getTasks().fulfillCurrentTasks(1);
		p.setCurrentAction(new Action(0,100));
		p.getTasks().addTask(new T_GoExactlyTo(p,new EntityDummy(1200,630,script().mcp.getLevels()[2])));
		MyMCP.talk(p,"Wow! You made it!",15,"I hope you enjoyed the BETA version.",30,"See you soon on sample-site.example!",40);
		script().deleteScriptElement(this);
		script().insertScriptElement(new S_End());
		p.setDirection(6);
	}
}
