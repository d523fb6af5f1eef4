/*
 * A blue-speaking lifeform that toggles following on each use: if its current task carries the id
 * "follow" it clears its task list, otherwise it queues a T_Follow task toward the user. Both
 * branches first turn it toward the user and have user and follower exchange one line each.
 */
package meadow.core;

import java.awt.Color;

public class Follower extends LifeformEntity
{
  DialogBox dialog;

  public Follower() {}

  public Follower(Meadow M,int x,int y,String id)
  {
    super(M,x,y,id);
    maxSpeed=5;
    inv.setGfxType(1);
    talkingColor=Color.blue;
  }

  @Override
  public void isLookedAt(LifeformEntity lifeform)
  {
    String text[][]={{"Getreuer Folgsmann"}};
    int length[]={15};
    lifeform.talk(text,length);
  }

  @Override
  public String getGFXID()
  {
    return("follower");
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
    // While following it stays and clears all its tasks; otherwise it starts following lifeform.
    if(getTasks().getCurrentTask() != null && "follow".equals(getTasks().getCurrentTask().id))
    {
      String text[][]={{"  Warte Hier!"}};
      int length[]={15};
      lifeform.talk(text,length);
      // The empty first group, with its own length entry of 15, leaves the reply in the second
      // slot.
      String text2[][]={{""},{"  Jawohl"}};
      int length2[]={15,15};
      talk(text2,length2);
      // This removes every task, not just the follow task.
      getTasks().empty();
    } else
    {
      String text[][]={{" Folge Mir!"}};
      int length[]={15};
      lifeform.talk(text,length);
      String text2[][]={{""},{"   Jawohl"}};
      int length2[]={15,15};
      talk(text2,length2);
      getTasks().addTask(new T_Follow(this,lifeform));
    }
  }

}
