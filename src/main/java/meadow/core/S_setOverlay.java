package meadow.core;

/**
 * Puts the level's overlay 00 over the screen.
 */
public class S_setOverlay extends ScriptElement
{
  public boolean condition()
  {
    return(true);
  }

  public void effect()
  {
    script().getMCP().getLevel().addOverlay(0,0,0,0,false);
    script().deleteScriptElement(this);
  }
}
