/*
 * Gap between rocks that moves through the listed states as the player combines items with it: a
 * sweetcorn grain fills it, a lit match pops the corn to widen it, taking the popcorn empties it,
 * a firecracker fits once it is wide, and a second lit match starts the explosion script. isUsedBy
 * reuses isTakenBy, and currentImage animates the exploded state.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.Script;
import meadow.core.SolidEntity;
import meadow.core.SurpressScript;

/*
 * States: 0: empty
 *         1: filled with sweetcorn
 *         2: widened with brittle popcorn
 *         3: large and empty
 *         4: firecracker put in
 *         5: exploded
 */
 
public class Gap extends SolidEntity
{
  public Gap() {}
  
  public Gap(Meadow meadow, int x, int y, String stem)
  {
    super(meadow, x, y, stem);
  }
  
  public void isLookedAt( LifeformEntity origin )
  {
    if( getState(0) == 0 )
    {
      MyMCP.talk( origin, "There is a narrow gap in between the rocks.", 30 );
      
    }
    else
    if( getState(0) == 1 )
    {
      MyMCP.talk( origin, "There is a narrow gap in between the rocks.", 30,
                          "It contains a grain of sweetcorn", 20 );
    }
    else
    if( getState(0) == 2 )
    {
      MyMCP.talk( origin, "There is a wide gap in between the rocks.", 30,
                          "It contains popcorn.", 15 );
    }
    else
    if( getState(0) == 3 )
    {
      MyMCP.talk( origin, "There is a wide gap in between the rocks.", 30 );    
    }
    else
    if( getState(0) == 4 )
    {
      MyMCP.talk( origin, "Let's blow it up!", 15 );
    }
  }
  
  public boolean takeable()
  {
    return true;
  }
  
  public void isTakenBy( LifeformEntity origin )
  {
    // Taking hands over a new Corn through that Corn's own isTakenBy: state 1 gives back the grain
    // and reverts to 0, state 2 gives popcorn and moves to 3, and other states refuse.
    if( getState(0) == 1 )
    {
      Corn corn = new Corn( getMeadow(), 0 , 0 , "corn" );
      corn.isTakenBy( origin );
      setState( 0, 0 );
    }
    else
    if( getState(0) == 2 )
    {
      Corn corn = new Corn( getMeadow(), 0 , 0 , "corn" );
      corn.setState( 1, 0 );   // popcorn
      
      corn.isTakenBy( origin ); // taken
      setState( 3 , 0 );
    }
    else
      MyMCP.cantUse( origin );
  }
  
  public String getGFXID()
  {
    return "gap";
  }
  
  public boolean useable()
  {
    return true;
  }
  
  public void isUsedBy( LifeformEntity origin )
  {
    isTakenBy( origin );
  }
  
  public boolean useableWith()
  {
    return true;
  }
  
  public void isUsedByWith( LifeformEntity origin, Entity item )
  {
    // Example chain: corn in state 0 gives 1, a lit match gives 2, taking gives 3, the firecracker
    // gives 4, and a lit match gives 5.
    if( item.getGFXID().equals( "match" ) &&
        getState(0) == 1 && ((Match)item).status() == 1 )
    {
      setState(2,0);    // brittle popcorn
      
      MyMCP.talk( origin, "Voil\u00e0! The popcorn widened the gap.", 20 );
    }
    else
    if( item.getGFXID().equals( "match" ) &&
        getState(0) == 4 && ((Match)item).status() == 1 )
    {
      setState(2,0);
      
      MyMCP.talk( origin, "Let's get out of here!", 50 );

      // State 5 is set before the script is queued; the SurpressScript gets S_RunAway and then
      // S_Explode, inserted in that order.
      setState( 5, 0 );
      Script end = new SurpressScript();
      end.insertScriptElement( new S_RunAway() );
      end.insertScriptElement( new S_Explode() );
      getMeadow().getMCP().addScript( end );
    }
    else
    if( item.getGFXID().equals( "corn" ) && 
        getState(0) == 0 && item.getState(0) == 0 )
    {
      // Only an untouched grain (item state 0) is accepted, and it is removed from the actor's
      // inventory here.
      origin.getInventory().deleteItem( (SolidEntity)item );
      setState( 1, 0 );
      
      MyMCP.talk( origin, "The small grain of sweetcorn fits perfectly into the gap.", 35 );
    }
    else
    if( item.getGFXID().equals( "firec" ) && getState(0) == 0 )
    {
      MyMCP.talk( origin, "The gap is too narrow for the firecracker.", 30 );
    }
    else
    if( item.getGFXID().equals( "firec" ) &&
        ( getState(0) == 1 || getState(0) == 2 ) )
    {
      MyMCP.talk( origin, "The gap is blocked.", 15 );
    }
    else
    if( item.getGFXID().equals( "firec" ) && getState(0) == 3 )
    {
      MyMCP.talk( origin, "The firecracker fits into the gap.", 20 );
      
      // a lit match now sets off the explosion:
      setState(4,0);
      
      // The firecracker leaves the inventory after the gap has taken state 4.
      origin.getInventory().deleteItem( (SolidEntity)item );
    }
    else
      MyMCP.cantUse( origin );
  }
  
  // Perform Custom drawing
	public Image currentImage()
	{
    // States 0 to 4 map straight to frames 0 to 4; state 5 alternates frames 5 and 6 by the parity
    // of the MCP counter, so for example a count of 7 shows frame 6.
    if( getState(0) < 5 )
      return gfx[0][0][getState(0)];
    else
      return gfx[0][0][5 + (getMeadow().getMCP().countNetto % 2)];
  }
  
	/**
	 * The walk target for this gap is a fixed point rather than the gap's own position.
	 */
	public Entity goTo()  // => (925,531)
	{
		return new EntityDummy( 925, 531, getMeadow() );
  }
}
