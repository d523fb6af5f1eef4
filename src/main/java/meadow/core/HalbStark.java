/*
 * A takeable lifeform: use turns it toward the user and opens a six-entry DialogBox, taking moves
 * it from the meadow into the taker's inventory, and currentImage picks its frame from the current
 * action, its remaining time and whether it is speaking.
 */
package meadow.core;

import java.awt.Color;
import java.awt.Image;

public class HalbStark extends LifeformEntity
{
  DialogBox dialog;

  public HalbStark() {}

  public HalbStark(Meadow M,int x,int y,String id)
  {
    super(M,x,y,id);

    /* Max velocity **/
    maxSpeed=4.5;

    /* specialised inventory type **/
    inv.setGfxType(1);

    talkingColor=new Color(145,163,0);

    dialog=new DialogBox(this);

    dialog.add(new D_Hello(dialog),1);
    dialog.add(new D_FolgeMir(dialog),1);
    dialog.add(new D_BleibHierStehen(dialog),1);
    dialog.add(new D_DuBistDran(dialog),1);
    dialog.add(new D_KommInMeineParty(dialog),1);
    dialog.add(new D_Ciao(dialog),1);
  }

  @Override
  public void isLookedAt(LifeformEntity lifeform)
  {
    String text[][]={{" So ein Halbstarker ","        eben        "}};
    int length[]={15};
    lifeform.talk(text,length);
  }

  @Override
  public String getGFXID()
  {
    return("hs");
  }

  @Override
  public boolean useable()
  {
    return(true);
  }

  @Override
  public boolean useableWith()
  {
    return(true);
  }

  @Override
  public void isUsedBy(LifeformEntity lifeform)
  {
    /* compute the entity's gfx related direction in relation to the meadows geometry */
    setDirection(MeadowArithmetics.heading(this,lifeform));
    dialog.initializeDialog(lifeform);
  }

  @Override
  public boolean takeable()
  {
    return(true);
  }

  @Override
  public void isTakenBy(LifeformEntity lifeform)
  {
    String text[][]={{"   So schwer ist   ","   ja gar nicht!   "}};
    int length[]={20};
    lifeform.talk(text,length);
    getMeadow().getEntities().delete(this);
    lifeform.getInventory().insertItem(this);
  }

  @Override
  public Image currentImage()
  {
    int i;

    // Action 1 loops through row 1 with i = 7 - remaining%8, so remaining 7 gives frame 0 and
    // remaining 0 gives frame 7; step() fires on frames 3 and 7, twice per eight-frame cycle.
    if(currentAction.getActionInt()==1){
      i=7-(currentAction.remainingTime()%8);
      if(i==3||i==7) step();
      return(gfx[1][direction][i]);
    }
    else if(currentAction.getActionInt()==6)
    {
      // Action 6 plays row 5 for remaining times 6 to 1, showing frames 0, 1, 2, 3, 3, 4; any
      // other remaining time falls through to the talking or idle image.
      if(currentAction.remainingTime()==6){
        return(gfx[5][direction][0]);
      }
      else if(currentAction.remainingTime()==5){
        return(gfx[5][direction][1]);
      }
      else if(currentAction.remainingTime()==4){
        return(gfx[5][direction][2]);
      }
      else if(currentAction.remainingTime()==3){
        return(gfx[5][direction][3]);
      }
      else if(currentAction.remainingTime()==2){
        return(gfx[5][direction][3]);
      }
      else if(currentAction.remainingTime()==1){
        return(gfx[5][direction][4]);
      }
    }
    // Speaking cycles the four frames of row 3 with the MCP's counter; otherwise frame 0 of row 0
    // is shown.
    if(isSayingSth()){
      return(gfx[3][direction][meadow.getMCP().count%4]);
    } else
      return(gfx[0][direction][0]);
  }

}
