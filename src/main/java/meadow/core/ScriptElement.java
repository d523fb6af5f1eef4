package meadow.core;

import java.io.Serializable;

/**
 * One step of a Script: effect() runs once condition() holds.
 */
public abstract class ScriptElement implements Serializable
{
  Script script;

  public abstract boolean condition();

  public abstract void effect();

  protected Script script()
  {
    return(script);
  }
}
