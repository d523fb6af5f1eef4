/*
 * Stack of a figure's tasks, built on a doubly linked list whose head is the current task. addTask
 * pushes onto the head. computeCurrentTask lets a buried higher-priority task react and then
 * advances the head. fulfillCurrentTask and fulfillCurrentTasks pop from the head only while the
 * head's priority is at or below a given threshold.
 */
package meadow.core;

import java.io.Serializable;

/**
 * Dies ist die Klasse, die die Tasks der LifeformEntities verwaltet.
 */
public class TaskStack implements Serializable
 {
	// ein reines Doppelkettenglied
	public class TaskElement implements Serializable
  	{
   		private TaskElement prev;
   		private TaskElement next;
   		private Task task;

   		public TaskElement (Task task)
   		{
    		this.task = task;
   		}

   		// Getter und Setter
   		public Task getTask ()                     { return task; }
   		public TaskElement getNext ()               { return next; }
   		public TaskElement getPrev ()              { return prev; }
   		public void setNext (TaskElement next) { this.next = next; }
   		public void setNext ()                     { next = null; }
   		public void setPrev (TaskElement prev) { this.prev = prev; }
   		public void setPrev ()                    { prev = null; }
  	}
     public TaskElement head;
     private TaskElement last;
     /**
      * Both pops and getTaskAt rely on this count rather than on null links.
      */
     private int length= 0;

     public TaskStack ()
     {
      head = null;
      last = null;
     }

     // Getter
     public int getLength()  { return length; }

     public Task getCurrentTask ()
     {
      if (head != null)
       return head.getTask();
      else
       return null;
     }

     public void empty ()
     {
      head = null;
      last = null;
      length = 0;
 	}

     // fügt von vorne hinzu
     public void addTask (Task task)
     {
      // Pushing onto the front makes a new task current at once; the one it covers resumes after
      // it is popped.
      TaskElement k = new TaskElement (task);
      length ++;
      if (head == null)
       {
         head = k;
         last = k;
       } else
       {
         head.setPrev(k);         
         k.setNext(head);
         head = k;
       }
     }


 /**
  * The scan from the element after the head stops at the first task with a higher priority than
  * the head. For the stack [T_GoTo p0, T_Follow p1], T_Follow's idleAction runs.
  */
 public void computeCurrentTask ()
 {
  if (head != null)
   {
    int p = head.getTask().priority();
    TaskElement current = head;
    do
     {
      current = current.getNext();
     } while ((current != null) && (current.getTask().priority() <= p));
    if (current != null)
     current.getTask().idleAction();
    // idleAction may empty or pop the stack, so head is checked again before it is used.
    if (head != null)
    	head.getTask().computeNextAction();
   } 
 }




 public void fulfillCurrentTask ()
 {
  fulfillCurrentTask (0);
 }

 // entfernt die erste Task aus dem Stapel
 public boolean fulfillCurrentTask (int highestPriority)
 {
   if (length == 0)
    return false;
   // A head whose priority is above the threshold stays. For example, a priority-1 head with
   // threshold 0 returns false and nothing is removed.
   if (head.getTask().priority() <= highestPriority)
    {
     // empty() sets length to 0, so the following length > 1 test cannot also fire.
     if (length == 1)
      empty();
     if (length > 1)
     {
      head = head.getNext();
      head.setPrev();
      length --;
     }
     return true;
    } else
     return false;
 }



  /**
   * Pops from the top until the stack is empty or the head's priority exceeds the threshold;
   * deeper low-priority tasks are kept.
   */
  public void fulfillCurrentTasks (int highestPriority)
 {
  while (fulfillCurrentTask(highestPriority)) ;
 }

  Task getTaskAt (int number)
  {
   // Index 0 is the head. An index at or past length returns null, and a negative index skips the
   // loop and yields the head.
   if ((length == 0) || (number >= length))
    return null;
   TaskElement te = head;
   for (int i = 0; i<number; i++)
    {
      te = te.getNext();
    }
   if ((te != null) && (te.getTask() != null))
    return te.getTask();
   else
    return null;
  }
}
