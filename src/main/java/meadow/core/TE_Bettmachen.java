/*
 * Trigger near a Bed that makes a non-player figure complain and take on T_Bettmachen when the
 * bed's gemacht is false. Figures whose GFX id is "redant" are skipped.
 */
package meadow.core;

public class TE_Bettmachen extends TriggerEntity
{	
    Bed bed;

	public TE_Bettmachen (Meadow origin, int originX, int originY)
	{ 
		super (origin, originX, originY);
	 	// Sets the trigger radius for this entity to 200.
	 	distance = 200;	
	}

 	 public void setBed (Bed newBed)
	{
		bed = newBed;
	}


	
	public void triggeredAction (SolidEntity trigger)
	{
			 if (bed != null)
			 {
				 if (bed.gemacht == false)
			 	{
					if (trigger.getGFXID() != "redant")
					{
				 		if (!trigger.controlledByPlayer)
						{
				 			// The figure gets the task only if its current task id is not
				 			// "bettmachen". Since addTask pushes to the front, the new task
				 			// becomes current at once.
				 			if (((LifeformEntity)trigger).getTasks().getCurrentTask().getID() != "bettmachen")
							{
			  		 			String [][] text = {{ "    Ich hasse es,   ", 
								" wenn das Bett nicht", 
								"     gemacht ist    " }};
  				 				int [] length = {20};
 				 				trigger.talk (text, length);
				 				((LifeformEntity)trigger).getTasks().addTask(new T_Bettmachen ((LifeformEntity)trigger, bed));
							}
						}
					}
				}
			}
	}	
}
