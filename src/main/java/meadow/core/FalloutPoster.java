/*
 * A solid entity that reports takeable, yet isTakenBy only makes the lifeform speak and neither
 * removes it from the meadow nor stores it in an inventory.
 */
package meadow.core;

public class FalloutPoster extends SolidEntity
{
  public FalloutPoster() {}

  public FalloutPoster(Meadow M,int x,int y,String id)
  {
    super(M,x,y,id);
  }

  public void isLookedAt(LifeformEntity lifeform)
  {
    String text[][]={{"Das Poster macht das"," Zimmer doch gleich ","   doppelt  sch\u00f6n   "}};
    int length[]={30};
    lifeform.talk(text,length);
  }

  public boolean takeable()
  {
    return(true);
  }

  public void isTakenBy(LifeformEntity lifeform)
  {
    String text[][]={{"Das lasse ich lieber","    hier h\u00e4ngen     "}};
    int length[]={20};
    lifeform.talk(text,length);
  }

  public String getGFXID()
  {
    return("falloutPoster");
  }
}
