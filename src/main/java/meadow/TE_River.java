/*
 * River trigger with range 200 that electrifies any trigger within 50 in y while the river counts
 * as electrified. That needs linked entity 0 with both state slots non-zero, plus a wire on the
 * meadow with state 0, a linked entity and a y within 50 of the river's.
 */
package meadow;

import java.util.Vector;

import meadow.core.Meadow;
import meadow.core.SolidEntity;
import meadow.core.TriggerEntity;

public class TE_River extends TriggerEntity
{
	int vertdistance=50;
	
	public TE_River(Meadow origin,int x,int y)
	{
		super(origin,x,y);
		distance=200;
	}
	
	public void triggeredAction(SolidEntity trigger)
	{
		if(getEntity(0)==null)
			return;
		if((Math.abs(trigger.originY - originY) < vertdistance ) && (isElectrified()))
			trigger.electrify();
		
	}
	
	
	
	private boolean isElectrified()
	{
		if(getEntity(0).getState(0)==0)
			return false;
		if(getEntity(0).getState(1)==0)
			return false;
		
		Vector wires = getMeadow().getEntities().getMultiple("wire");
		if(wires.size()==0)
			return false;
		
		Wire wire=null;
		// Takes the first wire with state 0; if none has it, wire is left as the last in the list
		// and the checks below apply to that one.
		for(int i=0;i<wires.size();i++)
		{
			wire=(Wire)wires.get(i);
			if(wire.getState(0)==0)
				break;
		}
		if((wire==null)||(wire.getState(0)==1)||(wire.getEntity(0)==null))
			return false;
		if(Math.abs(wire.originY-originY)>vertdistance)
			return false;
		return true;
	}
}
