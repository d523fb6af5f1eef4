/*
 * Trigger that moves whatever sets it off to destiny at destX, destY. A teleported figure then has
 * its priority-0 tasks cleared, such as the T_GoTo leg that led it here.
 */
package meadow.core;

public class TeleporterEntity extends TriggerEntity
 {
  public Meadow destiny;
  int destX;
  int destY;

  public TeleporterEntity (Meadow origin, int srcX, int srcY,
    Meadow destiny, int dstX, int dstY)
  {
   super (origin, srcX, srcY);
   this.destiny = destiny;
   destX = dstX;
   destY = dstY;
  }

  public void triggeredAction (SolidEntity trigger)
   {
     MeadowArithmetics.teleport (trigger, destiny, destX, destY);
    // Any exception from the cast or the stack call, including a ClassCastException for a trigger
    // that is not a LifeformEntity, is caught and logged.
    try
    {
     ((LifeformEntity)trigger).getTasks().fulfillCurrentTasks (0);
    }
   catch (Exception e)
   {
    System.out.println ("Teleported non-living object");
   }
  }


  public String getGFXID ()
  {
   return "Teleporter";
  }

  public String toString ()
  {
   // For example, serial 7 at 10x20 to 30x40 gives "++ 7 : Teleporter  at 10x20 to 30x40".
   StringBuffer sb = new StringBuffer();
   sb.append ("++ "+ serialNumber+" : ");
   sb.append (getGFXID()+" ");
   sb.append (" at "+originX+"x"+originY);
   sb.append (" to "+destX+"x"+destY);
   return sb.toString();
  }

 public boolean isTeleporter()
 {
  return true;
 }

 /**
  * T_GoTo uses the target's getDistance as its arrival radius, so figures stop within 30 of a
  * teleporter.
  */
 public int getDistance()
 {
  return 30;
 }

}
