/*
 * A lifeform whose use starts a conversation: the constructor fills a DialogBox with seven
 * entries, all registered under 1, and isUsedBy turns both parties toward each other before
 * handing the user to that dialog.
 */
package meadow.core;

import java.awt.Color;

public class Follower2 extends LifeformEntity
{
  DialogBox dialog;

  public Follower2() {}

  public Follower2(Meadow M,int x,int y,String id)
  {
    super(M,x,y,id);
    maxSpeed=5;
    inv.setGfxType(1);
    talkingColor=Color.blue;
    dialog=new DialogBox(this);
    dialog.add(new D_SavedFromSpider(dialog),1);
    dialog.add(new D_FolgeMir(dialog),1);
    dialog.add(new D_BleibHierStehen(dialog),1);
    dialog.add(new D_DuBistDran(dialog),1);
    dialog.add(new D_KommInMeineParty(dialog),1);
    dialog.add(new D_WieGehts(dialog),1);
    dialog.add(new D_Ciao(dialog),1);
  }

  @Override
  public void isLookedAt(LifeformEntity lifeform)
  {
    String text[][]={{"  Ein Typ in einem  "," gr\u00fcnen Hawaii-Hemd "}};
    int length[]={25};
    lifeform.talk(text,length);
  }

  @Override
  public String getGFXID()
  {
    return("follower2");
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
    // heading is called with its arguments swapped for each party, so the two face each other
    // while the dialog runs.
    setDirection(MeadowArithmetics.heading(this,lifeform));
    lifeform.setDirection(MeadowArithmetics.heading(lifeform,this));
    dialog.initializeDialog(lifeform);
  }
}
