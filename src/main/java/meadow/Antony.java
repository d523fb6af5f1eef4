/*
 * Defines the red ant that Begin passes to setPlayerThread, with a three-entry dialog and a
 * reaction to an electric shock. Its currentImage picks an animation row and frame from the
 * current action's id and remaining time. Rows are tried in a fixed order: walking or talking in a
 * dialog, use, take, action 6, speaking, then standing still.
 */
package meadow;

import java.awt.Color;
import java.awt.Image;

import meadow.core.Action;
import meadow.core.D_Ciao;
import meadow.core.D_DuBistDran;
import meadow.core.D_Hello;
import meadow.core.DialogBox;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;

public class Antony extends LifeformEntity			
{
																			
	DialogBox dialog;
	
	public Antony() {}

	public Antony (Meadow meadow, int ox, int oy, String gfxid)
	{
		super(meadow, ox, oy, gfxid);
		maxSpeed=5.0;
		inv.setGfxType(1);
		talkingColor = new Color(230, 100, 0);
		dialog = new DialogBox(this);
		dialog.add(new D_Hello(dialog), 1);
		dialog.add(new D_DuBistDran(dialog), 1);
		dialog.add(new D_Ciao(dialog), 1);

		getInventory().setGfxType(0);
	}

	public void isLookedAt(LifeformEntity origin)
	{
		String lngdsc[][] = {{"A red ant."}};
		int lngdsclen[] = {15};
		origin.talk(lngdsc, lngdsclen);
	}

	public String getGFXID()
	{
		return "redant";
	}

	public boolean useable()
	{
		return true;
	}

	public boolean useableWith()
	{
		return true;
	}

	public void isUsedBy (LifeformEntity origin)
	{
		setDirection(MeadowArithmetics.heading(this, origin));
		dialog.initializeDialog(origin);
	}

	public void electrify()
	{
		if (originY < 530)
		{
			setDirection (2);
		}
		else
		{
			setDirection (6);
		}
		MyMCP.talk(this, "Ouch!", 15);
		getTasks().fulfillCurrentTasks(1);
		// Action 1 with time 8 plays one full cycle of the row-1 animation in currentImage.
		setCurrentAction(new Action (1, 8));
	}

	public Image currentImage()
	{
		if (currentAction.getActionInt() == 1 || havingDialog())
		{
			// Remaining time 8 gives frame 7 and remaining 5 gives frame 2, so the index rises by
			// one as the time falls by one. step is taken on frames 3 and 7, which is twice per
			// cycle.
			int at = 7-currentAction.remainingTime()%8; // damn index konzept
			if (at==3 || at==7)
				step();
			return gfx[1][direction][at];
		}
		if (currentAction.getActionInt()==4 ||
		    currentAction.getActionInt()==5)
			if(currentAction.getObject1()!=null)
				if(currentAction.getObject1().playUseAnimation())
					if(!currentAction.getObject1().isAlive())
						return gfx[2][direction][7-currentAction.remainingTime()%8];
		if (currentAction.getActionInt()==3 ||
		    currentAction.getActionInt()==7)
			if(currentAction.getObject1()!=null)
				if(currentAction.getObject1().playTakeAnimation())
					if(!currentAction.getObject1().isAlive())
						if (currentAction.remainingTime()==7 ||
		    		    	currentAction.remainingTime()==1)
							return gfx[4][direction][0];
						else if (currentAction.remainingTime()==6 ||
		    		    	     currentAction.remainingTime()==2)
							return gfx[4][direction][1];
						else if (currentAction.remainingTime()==5 ||
		    		    	     currentAction.remainingTime()==4 ||
							 		 currentAction.remainingTime()==3)
							return gfx[4][direction][2];

		if (currentAction.getActionInt()==6)
		{
			// Remaining times 6 down to 1 show frames 0, 1, 2, 3, 3, 4, so frame 3 is held for two
			// steps.
			if (currentAction.remainingTime()==6)
				return gfx[5][direction][0];
			else if (currentAction.remainingTime()==5)
				return gfx[5][direction][1];
			else if (currentAction.remainingTime()==4)
				return gfx[5][direction][2];
			else if (currentAction.remainingTime()==3)
				return gfx[5][direction][3];
			else if (currentAction.remainingTime()==2)
				return gfx[5][direction][3];
			else if (currentAction.remainingTime()==1)
				return gfx[5][direction][4];
		}

		// The shared MCP counter cycles the talking row through four frames.
		if (isSayingSth())
			return gfx[3][direction][meadow.getMCP().count % 4];
		return gfx[0][direction][0];
	}
}
