/*
 * Greeting option for the dialog: the speaker and the listener each say their lines, and the first
 * time it is chosen the trailing option row is replaced by two new options before the row pointer
 * returns to the top.
 */
package meadow;

import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_HiCenti extends DialogElements
{
  /**
   * Set false after the first effect, so the option rows are rebuilt only once however often the
   * greeting is picked.
   */
  boolean first = true;
  
  public D_HiCenti(DialogBox d)
  {
    this.d = d;
    text = "Hello. What's up?";
  }
  
  public void effect()
  {
    String[][] text = { { " Hello. What's up?  " }};
    int length[] = { 15 };
    d.talking.talk(text,length);
    
    String[][] text2 = { { "" }, { "Not much. I'm just ",
                                   " killing some time ",
                                   " by sitting in the ",
                                   "   cafeteria and   ",
                                   "   ordering free   ", 
                                   "     coffee.      "
                                  } };
    int length2[] = { 17, 60 };
    ((LifeformEntity)d.listening).talk(text2,length2);
    
    if(first)
    {
      // Add next options
      d.setCurrentRowLast();
      d.remove();                  // remove "Bye".
      d.add( new D_CofCenti(d), 1 );
      d.add( new D_Ciao(d), 1 );
      
      // reset pointer!
      d.setCurrentRow(0);
      first = false;
    }  
  }
  
}
