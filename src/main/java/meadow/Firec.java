/*
 * Firecracker item whose state slot 0 means buried (0), dug out (1) or taken (2); a shovel digs it
 * out, and only then can it be taken. Take, use and use-with first check entity 0: while that
 * Rowdy is in state 0 and the actor is not the rowdy, the Rowdy's protectFirec handles the action
 * instead. currentImage maps the three states to three frames.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Firec extends SolidEntity
{
  public Firec() {}
  
  public Firec(Meadow meadow, int x, int y, String stem)
  {
    super(meadow, x, y, stem);
  }
  
  public void isLookedAt( LifeformEntity origin )
  {
    if( getState(0) == 0 )
    {
      String[][] text = { { "  A firecracker.   ",
                            "I can only see the ",
                            " top, the rest is  ", 
                            "covered with dense ",
                            "       soil."
                        } };
      int length[] = { 55 };
      origin.talk( text, length );
    }
    else
    {
      String[][] text = { { "  A firecracker.   ",
                            " It's dangerous!!  "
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
    // Guard shared with isUsedBy and isUsedByWith; when set, getEntity(0) must be a Rowdy because
    // of the cast, and a null entity skips the guard.
    if( getEntity(0) != null &&
        ((Rowdy)getEntity(0)).getState(0) == 0 &&
        !origin.getGFXID().equals( "rowdy" ) )
    {
      ((Rowdy)getEntity(0)).protectFirec(this, origin);
    }
    else
    {
      // still buried: cannot be taken yet
      if( getState(0) == 0 )
      {
        String[][] text = { { " It is stuck in the ",
                              "       ground.      "
                            } };
        int length[] = { 20 };
        origin.talk( text, length );
        return;
      }
      
      getMeadow().getEntities().delete(this);
      origin.getInventory().insertItem( this );
      // Set to state 2 only after it has left the meadow, which selects the third frame in
      // currentImage.
      setState(2,0);
    }
  }
  
  public String getGFXID()
  {
    return "firec";
  }
  
  public boolean useable()
  {
    return true;
  }
  
  public void isUsedBy( LifeformEntity origin )
  {
    if( getEntity(0) != null &&
        ((Rowdy)getEntity(0)).getState(0) == 0 &&
        !origin.getGFXID().equals( "rowdy" ) )
    {
      ((Rowdy)getEntity(0)).protectFirec(this, origin);
      return;
    }
           
    String[][] text = { { "  This won't work.  " } };
    int length[] = { 15 };
    origin.talk( text, length );
  }
  
  public boolean useableWith()
  {
    return true;
  }
  
  public void isUsedByWith( LifeformEntity origin, Entity item )
  {
    // Here entity 0 is cast to LifeformEntity for the state check, but protectFirec still needs it
    // to be a Rowdy.
    if( getEntity(0) != null &&
        ((LifeformEntity)getEntity(0)).getState(0) == 0 &&
        !origin.getGFXID().equals( "rowdy" ) )
    {
      ((Rowdy)getEntity(0)).protectFirec(this, origin);
    }
    else
    if( item.getGFXID().equals( "match" ) &&
        ((Match)item).status() == 1 )
    {
      // A lit match (status 1) is refused in every state; an unlit match falls through to the
      // later checks.
      String[][] text = { { "  Are you crazy?  " } };
      int length[] = { 15 };
      origin.talk( text, length );
    }
    else
    if( getState(0) == 0 && item.getGFXID().equals( "shovel" ) )
    {
      // A shovel only works while the firecracker is buried; once it is dug out, the shovel falls
      // through to the final refusal.
      String[][] text = { { "  Now I can dig it  ",
                            "        out.      "
                        } };
      int length[] = { 20 };
      origin.talk( text, length );
      
      setState( 1, 0 );       // dug out, can now be taken
    }
    else
    {
      String[][] text = { { "This won't work!" } };
      int length[] = { 15 };
      origin.talk( text, length );
    }
  }
  
  // Perform Custom drawing
	public Image currentImage()
	{
    // Frame order differs from state order: dug-out state 1 uses frame 0, buried state 0 uses
    // frame 1, and state 2 or any other value uses frame 2.
    if( getState(0) == 1 )
      return gfx[0][0][0];
    if( getState(0) == 0 )
      return gfx[0][0][1];
    
    return gfx[0][0][2];
  }
}
