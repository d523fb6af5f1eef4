package meadow.core;

/**
 * This DialogElements quits the Game.
 * 
 * @see Meadow#getMCP()
 *
 */
public class U_SpielBeenden extends DialogElements {
  /**
   * Constructor for the Quit Dialogauswahl.
   * 
   * @param d the dialog
   */
  public U_SpielBeenden(DialogBox d) {
    this.d = d;
    text = "[QUIT GAME] ";
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#effect()
   */
  public void effect() {
    d.endDialog();
    // A failed frame save is ignored so that quitting still goes ahead.
    try {
      ((ParentFrame) d.listening.getMeadow().getMCP().parentFrame).save();
    } catch(Exception e) {
    }
    d.listening.getMeadow().getMCP().setVisible(false);
    d.listening.getMeadow().getMCP().dispose();
    // Ends the whole JVM after the window is hidden and disposed.
    System.exit(0);
  }
}
