/*
 * Final script step: once the player is on the current level past x 1100, it sets an Action(0,100)
 * on the player, removes itself from the script, closes the window and ends the JVM.
 */
package meadow;

import meadow.core.Action;
import meadow.core.LifeformEntity;
import meadow.core.ScriptElement;

public class S_End extends ScriptElement
{
    public boolean condition()
    {
    	return (script().mcp.getPlayerThread().getPlayer().getMeadow()==script().mcp.getLevel())&&(script().mcp.getPlayerThread().getPlayer().originX>1100);
    }
    
    public void effect()
	{
		LifeformEntity p=script().mcp.getPlayerThread().getPlayer();
		p.setCurrentAction(new Action(0,100));
    	script().deleteScriptElement(this);
    	// logout - start

		script().getMCP().setVisible(false);
		script().getMCP().dispose();
		System.exit(0);
	
		// logout - end
	}
}
