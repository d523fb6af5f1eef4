/*
 * Heavy nail file in the scene that can be looked at and is reported as takeable, but taking it
 * only produces a refusal line and never moves it into the inventory.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Feile extends SolidEntity
{
  public Feile() {}
  
  public Feile(Meadow meadow, int x, int y, String stem)
  {
    super(meadow, x, y, stem);
  }
  
  public void isLookedAt( LifeformEntity origin )
  {
    String[][] text = { { "  One of these huge ",
                          "     nail files.    "
                        } };
    int length[] = { 20 };
    origin.talk( text, length );
  }
  
  public boolean takeable()
  {
    return true;
  }
  
  /**
   * Reports false even though takeable is true; isTakenBy below only refuses.
   */
  public boolean playTakeAnimation()
  {
    return false;
  }
  
  public void isTakenBy( LifeformEntity origin )
  {
    String[][] text = { { "   That's far too   ",
                          "       heavy!       "
                        } };
    int length[] = { 20 };
    origin.talk( text, length );
  }
  
  public String getGFXID()
  {
    return "feile";
  }
}
