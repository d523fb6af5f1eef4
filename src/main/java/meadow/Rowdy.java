/*
 * Defines a non-player character that the player can look at, talk to and hand items to. The
 * constructor sets his speed, talking colour and a four-entry dialog, and queues a T_Rowdy task.
 * Handing him an intact item with GFX id "gi", or an electric shock at y 530 or below, fulfils his
 * current tasks and adds a T_Flee task. currentImage picks a frame from the gfx table by the
 * current action code and by whether he is speaking.
 */
package meadow;

import java.awt.Color;
import java.awt.Image;

import meadow.core.Action;
import meadow.core.DialogBox;
import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;
import meadow.core.SolidEntity;

public class Rowdy extends LifeformEntity
{
	/**
	 * Built once in the constructor with four entries, each added with the value 1; isUsedBy
	 * reopens it for whoever uses him.
	 */
	DialogBox    dialog;
	
	public Rowdy(){}
	
	public Rowdy(Meadow meadow,int x,int y,String id)
	{
		super(meadow,x,y,id);
		maxSpeed=4.5;
		inv.setGfxType(1);
		talkingColor=new Color(145,163,0);
		dialog=new DialogBox(this);
		dialog.add(new D_HiRowdy(dialog),1);
		dialog.add(new D_FirecRowdy(dialog),1);
		dialog.add(new D_Stuff1Rowdy(dialog),1);
		dialog.add(new D_CiaoRowdy(dialog),1);
		getTasks().addTask(new T_Rowdy(this));
	}

	public void isLookedAt(LifeformEntity origin)
	{
		String[][] text={{"Some kind of Rowdy. ","He looks like he's  ","looking for trouble."}};
		int[] length={30};
		origin.talk(text,length);
	}

	
	public String getGFXID()
	{
		return"rowdy";
	}
	
	public boolean useable()
	{
		return true;
	}
	
	public boolean useableWith()
	{
		return true;
	}
	
	public void isUsedBy(LifeformEntity origin)
	{
		setDirection(MeadowArithmetics.heading(this,origin));
		dialog.initializeDialog(origin);
	}
	
	public void isUsedByWith(LifeformEntity origin,Entity item)
	{
		if(item.getGFXID().equals("gibox"))
		{
			// The gibox leaves the origin's inventory and is put back into the origin's meadow 40
			// units above the origin in y, so Rowdy does not keep it.
			origin.getInventory().deleteItem((SolidEntity)item);
			item.originX=origin.originX;
			item.originY=origin.originY-40;
			origin.getMeadow().addEntity(item);
		}
		else if(item.getGFXID().equals("gi"))
		{
			if(!(((Gi)item).isBroken()))
			{
				// An intact gi is consumed. State slot 0 becomes 1, current tasks are fulfilled
				// with 2, a T_Flee task is added, and an Action(0,60) is set while he speaks.
				origin.getInventory().deleteItem((SolidEntity)item);
				MyMCP.talk(this,"Oh wow! Finally I got my GI action soldier",30,"I will go and play with it now",20);
				setState(1,0);
				getTasks().fulfillCurrentTasks(2);
				getTasks().addTask(new T_Flee(this));
				setCurrentAction(new Action(0,60));
			}
			else
				MyMCP.talk(this,"Hey, that's broken.",15,"I don't want crap like this",20);
		}
		else
			MyMCP.cantUse(origin);
	}
	
	public boolean takeable()
	{
		return false;
	}
	
	public Image currentImage()
	{
		// Action code 1 plays an 8-frame cycle from gfx[1]: remainingTime%8 counts down, so i
		// counts up, e.g. remainingTime 12 gives i=7-4=3. step() runs on frames 3 and 7, twice per
		// cycle.
		if(currentAction.getActionInt()==1)
		{
			int i=7-currentAction.remainingTime()%8;
			if(i==3||i==7)
				step();
			return gfx[1][direction][i];
		}
		// Action code 6 maps remaining times 6 down to 1 onto gfx[5] frames 0,1,2,3,3,4, with time
		// 2 repeating frame 3; any other time falls through to the speaking or idle frame.
		if(currentAction.getActionInt()==6)
		{
			if(currentAction.remainingTime()==6)
				return gfx[5][direction][0];
			if(currentAction.remainingTime()==5)
				return gfx[5][direction][1];
			if(currentAction.remainingTime()==4)
				return gfx[5][direction][2];
			if(currentAction.remainingTime()==3)
				return gfx[5][direction][3];
			if(currentAction.remainingTime()==2)
				return gfx[5][direction][3];
			if(currentAction.remainingTime()==1)
				return gfx[5][direction][4];
		}
		// While speaking, frames cycle through four images by the MCP counter modulo 4; otherwise
		// the first idle image for the current direction is shown.
		if(isSayingSth())
			return gfx[3][direction][meadow.getMCP().count%4];
		else
			return gfx[0][direction][0];
	}
	
	
	
	void protectFirec(Firec fc,LifeformEntity origin)
	{
		setDirection(MeadowArithmetics.heading(this,origin));
		origin.setDirection(MeadowArithmetics.heading(origin,this));
		String[][]text={{"   Hey, back off!   ","  That's my stuff!  "}};
		int[] length={25};
		talk(text,length);
		String[][] answerText={{""},{"   Oh, I'm sorry.   "}};
		int[] answerLength={25,15};
		origin.talk(answerText,answerLength);
	}
	
	public void electrify()
	{
		// Above y 530 he faces direction 2, his tasks are fulfilled with 1 and an Action(1,8) runs
		// one frame cycle. Otherwise he faces direction 6, tasks are fulfilled with 2, T_Flee is
		// added, slot 0 becomes 1 and maxSpeed rises from 4.5 to 6.5.
		if(originY<530)
		{				
			setDirection(2);
			MyMCP.talk(this,
				"AH, THAT HURTS!",35,
				"",10,
				"MAKE THE PAIN STOP! I WANT TO GET AWAY FROM HERE:",50,
				"",10,
				"Uphf! Now I'm feeling ok again.",30);
			getTasks().fulfillCurrentTasks(1);
			setCurrentAction(new Action(1,8));
		}	
		else
		{
			setDirection(6);
			MyMCP.talk(this,
				"AH, THAT HURTS!",35,
				"",10,
				"MAKE THE PAIN STOP!",20,
				"I WANT TO GET AWAY FROM HERE.",100);
			getTasks().fulfillCurrentTasks(2);
			getTasks().addTask(new T_Flee(this));
			setState(1,0);
			maxSpeed=6.5;
		}
	}
}
