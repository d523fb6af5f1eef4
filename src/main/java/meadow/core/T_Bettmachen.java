/*
 * Sends a figure to a Bed and, once near it, starts action 4 on that bed if gemacht is false. The
 * priority is the Task default of 1.
 */
package meadow.core;

public class T_Bettmachen extends Task
{
	Bed toBettmachen;

	public T_Bettmachen (LifeformEntity executing, Bed toBettmachen)
	{
		super (executing);
		this.toBettmachen = toBettmachen;
		id = "bettmachen";
	}
	
	public T_Bettmachen (LifeformEntity executing, String id)
	{
		super (executing);
		// Looks up the nearest entity of kind id via nextOfKindTo and casts it to Bed.
		toBettmachen = (Bed)(MeadowArithmetics.nextOfKindTo(executing, id));
		this.id = "bettmachen";
	}

 	public void computeNextAction ()
 	{
 		if (executing.getNextAction() == null)
		{
 			if (toBettmachen != null)
 			{
   			// While farther than 100 away, each call re-aims at the bed and queues another
   			// Action(1).
   			if (MeadowArithmetics.distance(executing, toBettmachen) > 100)
     		{
       			executing.setDirection (MeadowArithmetics.heading(executing, toBettmachen));
       			executing.setNextAction (new Action (1));
     		} else
      		{
				try
				{
					// If gemacht is already true, no action is started before fulfillCurrentTask
					// is called.
					if (toBettmachen.gemacht == false)
					{
       					executing.setDirection (MeadowArithmetics.heading(executing, toBettmachen));
       					executing.setCurrentAction (new Action (4, toBettmachen));
					}
       				executing.getTasks().fulfillCurrentTask ();
			
				} catch (NullPointerException e)
          		{
			  		String [][] text = {{"Ist nicht mehr hier!"}};
			 		int [] length = {18};
			 		executing.talk (text, length);
	  		 		executing.getTasks().fulfillCurrentTask ();
				}
      		}
			}
			else
      		{
        		executing.getTasks().fulfillCurrentTask ();
      		}
  		} 
 	}
}
