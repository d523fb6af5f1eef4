/*
 * A takeable, usable solid item; taking moves it from the meadow's entity list into the taker's
 * inventory, and using it turns the drink toward the user and queues a script on the MCP.
 */
package meadow.core;

public class Drink extends SolidEntity
{

  public Drink() {}

  public Drink(Meadow M,int x,int y,String id)
  {
    super(M,x,y,id);
  }

  @Override
  public void isLookedAt(LifeformEntity lifeform)
  {
    String text[][]={{"Ein exotischer Drink","  ..."}};
    int length[]={20};
    lifeform.talk(text,length);
  }

  @Override
  public boolean takeable()
  {
    return(true);
  }

  @Override
  public void isTakenBy(LifeformEntity lifeform)
  {
    String text[][]={{"      Gute Idee!    "}};
    int length[]={15};
    lifeform.talk(text,length);
    getMeadow().getEntities().delete(this);
    lifeform.getInventory().insertItem(this);
  }

  @Override
  public String getGFXID()
  {
    return("drink");
  }

  @Override
  public boolean useable()
  {
    return(true);
  }

  @Override
  public void isUsedBy(LifeformEntity lifeform)
  {
    Script s;
    /* compute the entity's gfx related direction in relation to the meadows geometry */
    setDirection(MeadowArithmetics.heading(this,lifeform));
    // The script gets three elements in this order: set an overlay, make the lifeform turn and
    // speak, remove the overlay; it is handed to the MCP rather than run here.
    s=new Script();
    s.insertScriptElement(new S_setOverlay());
    s.insertScriptElement(new S_turnAndSay(lifeform,"    haha"));
    s.insertScriptElement(new S_remOverlay());
    meadow.getMCP().addScript(s);
  }

}
