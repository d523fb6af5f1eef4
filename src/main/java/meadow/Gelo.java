/*
 * Gelatin powder item with state 0 for soil-mixed and 1 for pure; its description, scene frame and
 * inventory icon follow that state. It can always be taken into the inventory, and combining it
 * with an alu or cup item hands the work to that item by calling its isUsedByWith with this powder
 * as the item.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/*
 * States: 0 mixed (gfx: 0)
 *         1 pure (gfx: 1-2)
 */
public class Gelo extends SolidEntity
{
  public Gelo() {}
  
  public Gelo(Meadow meadow, int x, int y, String stem)
  {
    super(meadow, x, y, stem);
  }
  
  public void isLookedAt( LifeformEntity origin )
  {
    if( getState(0) == 0 )
    {
      String[][] text = { { "  A pile of fine  ",
                            "gelatin powder. It",
                            "  is mixed with   ",
                            " coarse lumps of  ",
                            "       soil.      "
                        } };
      int length[] = { 50 };
      origin.talk( text, length );
    }
    else
    {
      String[][] text = { { "  A pile of pure  ",
                            "  gelatin powder. "
                      } };
      int length[] = { 20 };
      origin.talk( text, length );
    }
  }
  
  public boolean takeable()
  {
    return true;
  }
  
  public void isTakenBy( LifeformEntity origin )
  {
    getMeadow().getEntities().delete(this);
    origin.getInventory().insertItem( this );
  }
  
  public boolean useableWith()
  {
    return true;
  }
  
  public void isUsedByWith( LifeformEntity origin, Entity item )
  {
    // The call is reversed rather than handled here, so the outcome for both pairs lives in the
    // other item's isUsedByWith; any other item gets the stock refusal.
    if( item.getGFXID().equals("alu") )
      item.isUsedByWith( origin, this );
    else
    if( item.getGFXID().equals( "cup" ) )
      item.isUsedByWith( origin, this );
    else
      MyMCP.cantUse( origin );
  }
  
  public String getGFXID()
  {
    return "gelo";
  }
  
  // Custom drawing
	public Image currentImage()
	{
    if( getState(0) == 0 )
      return gfx[0][0][0];
    
    return gfx[0][0][1];
  }
  
  public Image getGfxIcon()
  {
    if( getState(0) == 0 )
      return gfxIcon;

    return gfx[0][0][2];
  }
}
