package meadow.core;

import java.awt.Image;
import java.io.Serializable;

public abstract class Entity implements Serializable
{
  public final static int LAYERS=4;

  /* Position of the origin in the Meadow space */
  public int originX,originY;

  /* Flag that signals if the entity is controlled by the player. This information can be */
  /* used to execute different computations based on whether an entity is controlled by the */
  /* Player, or a different Computer Entity. */
  protected boolean controlledByPlayer;

  /* Pointer to the meadow the Entity is currently placed on. */
  public Meadow meadow;

  /* height and width of the entity */
  protected int height,width;

  /* X and Y coordinates of the entity's upper left point */
  public int upperLeftX,upperLeftY;

/* Serialnumber of the entity */
  public int serialNumber;

/* Pointer to the current elements position in the entity list. */
  public EntityElement element;

  /* Inventory */
  public Inventory inv;

/** We can link the entity to all Kind of other Entities. **/
  protected Entity linkedEntities[]=new Entity[LINKED];
  /**
   * LINKED can be used above its declaration because it is a compile-time constant; both arrays
   * have 10 slots, indexed 0 to 9.
   */
  protected int states[]=new int[LINKED];

  /** max number of linked entities **/
  public static final int LINKED=10;

  /** This String is used for more specific animations **/
  public String currentGFXID;

  /**
   * Default for getDistance; EntityDummy uses 20 instead.
   */
  int distance=50;

  public Entity()
  {
  }

  public Entity(Meadow M,int x,int y)
  {
    meadow=M;
    originX=x;
    originY=y;
    // -1 until a serial number is assigned; the no-argument constructor leaves 0.
    setSerialNumber( -1);
  }

  public void setMeadow(Meadow M)
  {
    meadow=M;
  }

  public boolean controlledByPlayer()
  {
    return(controlledByPlayer);
  }

  public int getOriginX()
  {
    return(originX);
  }

  public int getOriginY()
  {
    return(originY);
  }

  public int getSerialNumber()
  {
    return(serialNumber);
  }

  public void setSerialNumber(int number)
  {
    serialNumber=number;
  }

  public boolean isMoving()
  {
    return(false);
  }

  public Meadow getMeadow()
  {
    return(meadow);
  }

  public EntityElement getElement()
  {
    return(element);
  }

  public void setElement(EntityElement e)
  {
    element=e;
  }

  public void setElement()
  {
    element=null;
  }

  public void processNextAction()
  {
  }

  public abstract Image currentImage();

  public abstract Image getGfxIcon();

  public String getGFXID()
  {
    return("Entity");
  }

  /**
   * currentGFXID when set, otherwise the type's fixed getGFXID, e.g. "disc" for a Disc.
   */
  public String getCurrentGFXID()
  {
    if(currentGFXID!=null)
    {
      return(currentGFXID);
    } else
    {
      return(getGFXID());
    }
  }

  /**
   * False without an inventory; otherwise true whenever findPosition returns anything but -1.
   */
  public boolean owns(SolidEntity ent)
  {
    if(!hasInventory())
    {
      return(false);
    } else
    {
      if(inv.findPosition(ent)!= -1)
      {
        return(true);
      } else
      {
        return(false);
      }
    }
  }

  public boolean owns(String id)
  {
    if(!hasInventory())
    {
      return(false);
    } else
    {
      if(inv.findPosition(id)!= -1)
      {
        return(true);
      } else
      {
        return(false);
      }
    }
  }

  public Inventory getInventory()
  {
    return(inv);
  }

  public void reloadGFX()
  {
  }

  /**
   * An out-of-range slot is refused with false and nothing is stored.
   */
  public boolean setEntity(Entity link,int nr)
  {
    if(nr>=0 && nr<linkedEntities.length)
    {
      linkedEntities[nr]=link;
      return(true);
    } else
    {
      return(false);
    }
  }

  public Entity getEntity(int nr)
  {
    if(nr>=0 && nr<linkedEntities.length)
    {
      return(linkedEntities[nr]);
    } else
    {
      return(null);
    }
  }

  public boolean setState(int value,int nr)
  {
    if(nr>=0 && nr<states.length)
    {
      states[nr]=value;
      return(true);
    } else
    {
      return(false);
    }
  }

  /**
   * -1 for an out-of-range slot, which can't be told apart from a stored value of -1.
   */
  public int getState(int nr)
  {
    if(nr>=0 && nr<linkedEntities.length)
    {
      return(states[nr]);
    } else
    {
      return( -1);
    }
  }

  public boolean lookable()
  {
    return(true);
  }

  public boolean useable()
  {
    return(false);
  }

  public boolean takeable()
  {
    return(false);
  }

  public boolean useableWith()
  {
    return(false);
  }

  public boolean comandable()
  {
    return(false);
  }

  public boolean solid()
  {
    return(false);
  }

  public boolean polygon()
  {
    return(false);
  }

  public boolean visible()
  {
    return(true);
  }

  public boolean pushable()
  {
    return(false);
  }

  public boolean droppable()
  {
    return(true);
  }

  public boolean attackable()
  {
    return(true);
  }

  public boolean talkable()
  {
    return(false);
  }

  public boolean isTalking()
  {
    return(false);
  }

  public boolean isSayingSth()
  {
    return(false);
  }

  /**
   * inv is never set in this class, so only entities given an inventory elsewhere report one.
   */
  public boolean hasInventory()
  {
    return(inv!=null);
  }

  public boolean isAlive()
  {
    return(false);
  }

  public boolean isTeleporter()
  {
    return(false);
  }

  public boolean isDummy()
  {
    return(false);
  }

  /**
   * These follow the capability flags, so overriding useable() and the like also changes them
   * unless they are overridden too.
   */
  public boolean playAttackAnimation()
  {
    return(attackable());
  }

  public boolean playUseAnimation()
  {
    return(useable());
  }

  public boolean playTakeAnimation()
  {
    return(takeable());
  }

  public boolean isWaypoint()
  {
    return(false);
  }

  public boolean isExit()
  {
    return(false);
  }

  public void isLookedAt(LifeformEntity lifeform)
  {
  }

  public void isTakenBy(LifeformEntity lifeform)
  {
  }

  public void isUsedBy(LifeformEntity lifeform)
  {
  }

  public void isPushedBy(LifeformEntity lifeform)
  {
  }

  /**
   * Default only replies; nothing is moved, even though droppable() defaults to true.
   */
  public void isDropped(LifeformEntity lifeform)
  {
    String text[][]={{"I want to keep it!"}};
    int length[]={15};
    lifeform.talk(text,length);
  }

  public void isUsedByWith(LifeformEntity lifeform,Entity item)
  {
  }

  public void electrify()
  {
  }

  /**
   * Default layer 2 out of LAYERS (4).
   */
  public int getLayer()
  {
    return(2);
  }

  public int hasShadow()
  {
    return( -1);
  }

/** Tells a lifeform which entity it should go to
when this entity is the target of a goto **/
  public Entity goTo()
  {
    // Override to send the walker to a different entity.
    return(this);
  }

  public int getDistance()
  {
    return(distance);
  }

  public void setDistance(int d)
  {
    distance=d;
  }
}
