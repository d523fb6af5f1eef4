package meadow.core;

/**
 * Takes the overlay that S_setOverlay put up away again.
 */
public class S_remOverlay extends ScriptElement
{
  public boolean condition()
  {
    return(true);
  }

  public void effect()
  {
    script().getMCP().getLevel().removeOverlay(0,0);
    script().deleteScriptElement(this);
  }
}
