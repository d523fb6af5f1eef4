package meadow.core;

import java.awt.Color;
import java.awt.Image;

/**
 * An entity with graphics, a direction, speech bubbles and a dialog flag. The graphics are loaded
 * by the id given to the constructor ([action][direction][frame]); they are transient and come
 * back through reloadGFX after a load.
 */
public abstract class SolidEntity extends Entity
{
  public transient Image gfx[][][];
  public transient Image gfxIcon;

  /* The id the graphics are loaded by, which may differ from getGFXID(). */
  String gfxId;

  /* 0 right, counter-clockwise, 6 down */
  public int direction;

  public Color talkingColor=Color.white;

  /* Speech blocks of lines, each shown for its remaining time, one after the other. */
  public String talkingText[][];
  public int remainingTalkingTime[];
  public int currentTalkingIndex;

  boolean havingDialog;

  public SolidEntity()
  {
  }

  public SolidEntity(Meadow m,int x,int y,String gfxId)
  {
    super(m,x,y);
    this.gfxId=gfxId;
    reloadGFX();
    if(gfx[0][0][0]!=null)
    {
      height=gfx[0][0][0].getHeight(m.getMCP());
      width=gfx[0][0][0].getWidth(m.getMCP());
      upperLeftX=width/2;
      upperLeftY=height-width/4;
    }
    m.addEntity(this);
  }

  public void reloadGFX()
  {
    if(gfxId!=null && meadow!=null)
    {
      gfx=meadow.getMCP().getLoadedGraphics().getGfx(gfxId,6);
      gfxIcon=meadow.getMCP().getGfxIcons().getIcon(gfxId);
    }
  }

  public int getDirection()
  {
    return(direction);
  }

  public void setDirection(int direction)
  {
    this.direction=direction;
  }

  public void turnLeft()
  {
    direction=(direction+1)%8;
  }

  public void turnRight()
  {
    direction=(direction+7)%8;
  }

  /**
   * Replaces the current speech. Block i lasts length[i] ticks times the talking speed.
   */
  public void talk(String text[][],int length[])
  {
    int remaining[]=new int[length.length];
    for(int i=0;i<length.length;i++)
    {
      remaining[i]=(int)(length[i]*MCP.talkingSpeed);
    }
    currentTalkingIndex=0;
    remainingTalkingTime=remaining;
    talkingText=text;
  }

  public int getCurrentTalkingIndex()
  {
    return(currentTalkingIndex);
  }

  public boolean isTalking()
  {
    return(talkingText!=null && currentTalkingIndex<talkingText.length);
  }

  /**
   * Talking with a line that is not blank; an empty block only waits.
   */
  public boolean isSayingSth()
  {
    return(isTalking() && talkingText[currentTalkingIndex].length>0 && !"".equals(talkingText[currentTalkingIndex][0]));
  }

  public boolean isOwnedBy(LifeformEntity lifeform)
  {
    return(lifeform.owns(this));
  }

  public void startDialog()
  {
    havingDialog=true;
  }

  public void stopDialog()
  {
    havingDialog=false;
  }

  public boolean isHavingDialog()
  {
    return(havingDialog);
  }

  public Image currentImage()
  {
    return(gfx[0][0][0]);
  }

  public Image getGfxIcon()
  {
    return(gfxIcon);
  }

  public boolean solid()
  {
    return(true);
  }

  /**
   * Counts the current speech block down once per tick.
   */
  public void processNextAction()
  {
    if(isTalking() && --remainingTalkingTime[currentTalkingIndex]<=0)
    {
      currentTalkingIndex++;
    }
  }
}
