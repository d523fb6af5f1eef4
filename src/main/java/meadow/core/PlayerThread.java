package meadow.core;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;

/**
 * Hands the player's wishes to the controlled lifeform as tasks: walking, and the actions 2 look,
 * 3 take, 4 use, 5 use with and 7 drop that MCP.compute carries out. MCP takes the other keys.
 */
public class PlayerThread extends Thread implements KeyListener, Serializable
{
  LifeformEntity player;

  boolean surpressed;

  /* the inventory window is open / the inventory slot is active */
  public boolean inventory;
  public boolean inventoryActive;

  /* the item held in hand for a use-with */
  public SolidEntity activeItem;

  public PlayerThread(LifeformEntity player)
  {
    this.player=player;
  }

  public LifeformEntity getPlayer()
  {
    return(player);
  }

  /**
   * Moves the player flag from the old player to the new one; returns its serial number.
   */
  public int setPlayer(LifeformEntity player)
  {
    if(this.player!=null)
    {
      this.player.controlledByPlayer=false;
    }
    this.player=player;
    player.controlledByPlayer=true;
    return(player.getSerialNumber());
  }

  public void setPlayer()
  {
    if(player!=null)
    {
      player.controlledByPlayer=false;
    }
    player=null;
  }

  public void surpress()
  {
    surpressed=true;
  }

  public void reActivate()
  {
    surpressed=false;
  }

  public boolean surpressed()
  {
    return(surpressed);
  }

  /**
   * Replaces the player's tasks with a walk to the entity.
   */
  public void pGoTo(Entity target)
  {
    player.getTasks().fulfillCurrentTasks(1);
    player.getTasks().addTask(new T_GoExactlyTo(player,target));
  }

  public void pLook(SolidEntity target)
  {
    act(target,null,2);
  }

  public void pTake(SolidEntity target)
  {
    act(target,null,3);
  }

  public void pUse(SolidEntity target)
  {
    act(target,null,4);
  }

  public void pUseWith(SolidEntity target,SolidEntity item)
  {
    activeItem=item;
    act(target,item,5);
  }

  public void pDrop(SolidEntity target)
  {
    act(target,null,7);
  }

  /**
   * The player stops and acts at once on an item it carries; anything else is walked up to
   * first (T_Action).
   */
  void act(SolidEntity target,SolidEntity tool,int actionInt)
  {
    player.getTasks().fulfillCurrentTasks(1);
    player.setNextAction(null);
    if(player.owns(target))
    {
      player.setCurrentAction(new Action(actionInt,target,tool));
    } else
    {
      player.setCurrentAction(new Action(0,0));
      player.getTasks().addTask(new T_Action(player,target,tool,actionInt));
    }
  }

  public void keyPressed(KeyEvent event)
  {
    // F2 shows the second help page; F1 closes it.
    if(event.getKeyCode()==KeyEvent.VK_F2 && !surpressed)
    {
      player.getMeadow().getMCP().f1hit=2;
    }
  }

  public void keyReleased(KeyEvent event)
  {
  }

  public void keyTyped(KeyEvent event)
  {
  }
}
