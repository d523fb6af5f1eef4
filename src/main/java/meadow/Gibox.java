/*
 * Empty toy box that describes itself over two pages and can always be taken, which moves it from
 * the meadow's entities into the actor's inventory.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Gibox extends SolidEntity
{
  public Gibox() {}
  
  public Gibox(Meadow meadow, int x, int y, String stem)
  {
    super(meadow, x, y, stem);
  }
  
  public void isLookedAt( LifeformEntity origin )
  {
    String[][] text = { { " It's the box for a ",
                          "  plastic soldier.  ",
                          "     It's empty.    "
                        },
                        { "    I guess they    ",
                          "maximize the profit ",
                          "  by selling them   ",
                          "    separately.     "
                        }};
    // One duration per page: 30 for the three-line first page and 40 for the four-line second
    // page.
    int length[] = { 30, 40 };
    origin.talk( text, length );
  }
  
  public boolean takeable()
  {
    return true;
  }
  
  public void isTakenBy( LifeformEntity origin )
  {
    String[][] text = { { "   Cool! An empty   ",
                          "       toybox.      "
                        } };
    int length[] = { 20 };
    origin.talk( text, length );
    // Deleted from the meadow before insertion so it is not left in the scene.
    getMeadow().getEntities().delete( this );
    origin.getInventory().insertItem( this );
  }
  
  public String getGFXID()
  {
    return "gibox";
  }
}
