package meadow.core;

/**
 * Turns the lifeform to the viewer and lets it say the line; done when it stops talking.
 */
public class S_turnAndSay extends ScriptElement
{
  LifeformEntity lifeform;
  String text;
  boolean said;

  public S_turnAndSay(LifeformEntity lifeform,String text)
  {
    this.lifeform=lifeform;
    this.text=text;
  }

  public boolean condition()
  {
    return(!said || !lifeform.isTalking());
  }

  public void effect()
  {
    if(said)
    {
      script().deleteScriptElement(this);
    } else
    {
      said=true;
      lifeform.setDirection(6);
      String lines[][]={{text}};
      int length[]={20};
      lifeform.talk(lines,length);
    }
  }
}
