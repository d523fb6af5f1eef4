/*
 * Plate pile whose state slot 0 chooses between a whole pile and a single plate; looking, taking,
 * the scene image and the inventory icon all branch on that slot. Taking from the pile hands out a
 * new single plate and leaves the pile in place, while a single plate is itself moved from the
 * meadow into the inventory.
 */
package meadow;

import java.awt.Image;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/*
 * States: 0: whole pile (gfx 0)
 *         1: single plate (gfx 1+2)
 */
 
public class Dishes extends SolidEntity
{
  public Dishes() {}
  
  public Dishes(Meadow meadow, int x, int y, String stem)
  {
    super(meadow, x, y, stem);
  }
  
  public void isLookedAt( LifeformEntity origin )
  {
    if( states[0] == 0 )
    {
      String[][] text = { { "   A pile of clean   ",
                            "    white plates.    "
                          } };
      int length[] = { 20 };
      origin.talk( text, length );
    }
    else
    {
      String[][] text = { { "A clean white plate." } };
      int length[] = { 15 };
      origin.talk( text, length );
    }
  }
  
  public boolean takeable()
  {
    return true;
  }
  
  public void isTakenBy( LifeformEntity origin )
  {
    if( states[0] == 0 )
    {
      String[][] text = { { "   I take one.   " } };
      int length[] = { 15 };
      origin.talk( text, length );
      
      // The new plate is deleted from the meadow's entities before insertion so it ends up only in
      // the inventory; the pile keeps state 0 and can be taken from again.
      Dishes small = new Dishes( getMeadow(), 194, 642, "dishes" );
      small.setState( 1, 0 ); // one plate. Don't change gfx ID
      getMeadow().getEntities().delete(small);
      origin.getInventory().insertItem( small );
    }
    else
    {
      getMeadow().getEntities().delete(this);
      origin.getInventory().insertItem( this );
    }
  }
  
  public Image currentImage()
  {
    if( states[0] == 0 )
      return gfx[0][0][0];
      
    return gfx[0][0][1];
  }
  
  public Image getGfxIcon()
  {
    if( states[0] == 0 )
      return gfxIcon;
      
    return gfx[0][0][2];
  }
  
  public String getGFXID()
  {
    return "dishes";
  }
}
