/*
 * Plastic soldier item whose state slot 0 is 0 when broken and 1 when untouched; isBroken reads
 * that slot, and the result drives the description and the inventory icon. Taking it always
 * succeeds with a line of speech, and combining it with a cup item passes the action to the cup.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/*
 * State: 0 = Broken
 *        1 = Untouched
 */
 
public class Gi extends SolidEntity
{
  public Gi() {}
  
  public Gi(Meadow meadow, int x, int y, String stem)
  {
    super(meadow, x, y, stem);
  }
  
  public void isLookedAt( LifeformEntity origin )
  {
    if( isBroken() )
    {
      String[][] text = { { " A plastic soldier. ",
                            " Someone spent his  ",
                            " time and energy in ",
                            " breaking it apart. "
                          } };
      int length[] = { 40 };
      origin.talk( text, length );
    }
    else
      MyMCP.talk( origin, "A plastic soldier. It looks like new.", 30 );
  }
  
  public boolean takeable()
  {
    return true;
  }
  
  public void isTakenBy( LifeformEntity origin )
  {
    String[][] text = { { "    Now I've got    ",
                          "  something to play ",
                          "        with!       "
                        } };
    int length[] = { 30 };
    origin.talk( text, length );
    getMeadow().getEntities().delete( this );
    origin.getInventory().insertItem( this );
  }
  
  public String getGFXID()
  {
    return "gi";
  }
  
  private void attractRowdy( Rowdy rowdy )
  {
  }
  
  public boolean useableWith()
  {
    return true;
  }
  
  /**
   * Reversed call: the cup's isUsedByWith receives this soldier as its item, and other items are
   * refused.
   */
  public void isUsedByWith( LifeformEntity origin, Entity item )
  {
    if( item.getGFXID().equals( "cup" ) )
      item.isUsedByWith( origin, this );
    else
      MyMCP.cantUse( origin );
  }
  
  public boolean isBroken()
  {
    return getState(0) == 0;
  }
  
  public Image getGfxIcon()
  {
    if( isBroken() )
      return gfxIcon;

    return gfx[0][0][2];
  }
  
  // Custom drawing
	public Image currentImage()
	{
    // The state value is used directly as the frame index, so only states 0 and 1 are expected
    // here.
    return gfx[0][0][getState(0)];
  }
}
