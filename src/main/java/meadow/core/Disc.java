/*
 * A solid item that can be looked at, taken and used: taking it moves it from the meadow's entity
 * list into the taker's inventory, and using it opens the UseBox dialog built in the constructor,
 * which endDialog later closes through the same object.
 */
package meadow.core;

/**
 * Eine kleine Disc auf die man den aktuellen Spielstand speichern
 * und wieder laden kann.
 **/
public class Disc extends SolidEntity
{
  UseBox dialog;

  public Disc() {}

  public Disc(Meadow M,int x,int y,String id)
  {
    super(M,x,y,id);
    // The dialog keeps this disc as its owner; five entries are registered under 1 and five under
    // 2.
    dialog=new UseBox(this);
    dialog.setGfxID(2);
    dialog.add(new U_LadenSpeichern(dialog),1);
    dialog.add(new U_Sprachgeschwindigkeit(dialog),1);
    dialog.add(new U_Language(dialog),1);
    dialog.add(new U_SpielBeenden(dialog),1);
    dialog.add(new U_Verlassen(dialog),1);
    dialog.add(new U_Speichere1(dialog),2);
    dialog.add(new U_Speichere2(dialog),2);
    dialog.add(new U_Lade1(dialog),2);
    dialog.add(new U_Lade2(dialog),2);
    dialog.add(new U_Back(dialog),2);
  }

  public void isLookedAt(LifeformEntity lifeform)
  {
    String text[][]={{"  A microchip for  ","loading and saving."}};
    int length[]={20};
    lifeform.talk(text,length);
  }

  public boolean takeable()
  {
    return(true);
  }

  public void isTakenBy(LifeformEntity lifeform)
  {
    String text[][]={{"Now I can store and","    load again.    "}};
    int length[]={20};
    lifeform.talk(text,length);
    // delete finds the disc through the element link it holds and clears that link before the disc
    // enters the inventory.
    getMeadow().getEntities().delete(this);
    lifeform.getInventory().insertItem(this);
  }

  public boolean useable()
  {
    return(true);
  }

  public void isUsedBy(LifeformEntity lifeform)
  {
    dialog.initializeDialog(lifeform);
  }

  public String getGFXID()
  {
    return("disc");
  }

  void endDialog()
  {
    dialog.endDialog();
  }
}
