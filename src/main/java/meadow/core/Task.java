/*
 * TaskStack calls computeNextAction on the top task and idleAction on the first task below it that
 * has a higher priority. The base versions of both do nothing. Defaults are priority 1 and id
 * "task", and subclasses set toGoTo for toGoTo() to expose.
 */
package meadow.core;

import java.io.Serializable;

/**
* Basisklasse für die Aufgaben der LifeformEntities.
*/

public class Task implements Serializable
{
 public LifeformEntity executing;
 public String id;
 public int priority;
 Entity toGoTo;

 public Task (LifeformEntity executing)
 {
  this.executing = executing;
  priority = 1;
  id = "task";
 }

 // Getter
 public int priority ()                   { return priority; }
 public String getID ()                     { return id; }
 public void computeNextAction ()                           
 { 
 	if (executing.getNextAction() == null)
 	{
 	}
 }

 public void idleAction ()
 {
    	if (executing.getNextAction() == null)
    	{
    	}
 }
 
 public Entity toGoTo ()  {  return toGoTo; }
}
