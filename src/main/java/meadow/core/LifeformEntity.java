package meadow.core;

import java.awt.Image;

/**
 * A living entity: it has an inventory and a task stack, and carries out one Action at a time.
 * MCP.compute runs its tasks, then processNextAction counts the current action down and promotes
 * the next one when the current has run out.
 */
public abstract class LifeformEntity extends SolidEntity
{
  public double maxSpeed=1;

  public Action currentAction;
  public Action nextAction;

  TaskStack tasks;

  /* action bar images [kind][hover] */
  transient Image actionImages[][];

  public LifeformEntity()
  {
  }

  public LifeformEntity(Meadow m,int x,int y,String gfxId)
  {
    super(m,x,y,gfxId);
    inv=new Inventory();
    tasks=new TaskStack();
    currentAction=new Action();
  }

  public double getMaxSpeed()
  {
    return(maxSpeed);
  }

  public TaskStack getTasks()
  {
    return(tasks);
  }

  public Action getCurrentAction()
  {
    return(currentAction);
  }

  public void setCurrentAction(Action action)
  {
    currentAction=action;
  }

  public Action getNextAction()
  {
    return(nextAction);
  }

  public void setNextAction(Action action)
  {
    nextAction=action;
  }

  /**
   * Kind 0 look, 1 use, 2 talk, 3 use with, 4 take, 5 drop; hover 1 is the highlighted image.
   */
  public Image actionImage(int kind,int hover)
  {
    if(actionImages==null)
    {
      actionImages=new Image[6][2];
    }
    if(actionImages[kind][hover]==null)
    {
      actionImages[kind][hover]=getMeadow().getMCP().getToolkit().getImage("anims"+System.getProperty("file.separator")+"actions"+System.getProperty("file.separator")+"action"+kind+hover+".gif");
    }
    return(actionImages[kind][hover]);
  }

  public boolean havingDialog()
  {
    return(isHavingDialog());
  }

  public void step()
  {
    getMeadow().step(this);
  }

  public boolean isAlive()
  {
    return(true);
  }

  public boolean isMoving()
  {
    return(currentAction!=null && currentAction.getActionInt()==1);
  }

  /**
   * A missing or run-out current action is replaced by the next one, or by standing when there is
   * none. A standing action with nothing to follow goes on counting below zero.
   */
  public void processNextAction()
  {
    super.processNextAction();
    if(currentAction==null || (currentAction.remainingTime()<=0 && (nextAction!=null || currentAction.getActionInt()!=0)))
    {
      currentAction=nextAction!=null ? nextAction : new Action(0,0);
      nextAction=null;
    } else
    {
      currentAction.process();
    }
  }

  public Image currentImage()
  {
    if(currentAction.getActionInt()==1)
    {
      int i=7-currentAction.remainingTime()%8;
      if(i==3||i==7)
        step();
      return(gfx[1][direction][i]);
    }
    if(currentAction.getActionInt()==6 && currentAction.remainingTime()>0 && currentAction.remainingTime()<=6)
    {
      int frame[]={4,3,3,2,1,0};
      return(gfx[5][direction][frame[currentAction.remainingTime()-1]]);
    }
    if(isSayingSth())
      return(gfx[3][direction][meadow.getMCP().count%4]);
    else
      return(gfx[0][direction][0]);
  }
}
