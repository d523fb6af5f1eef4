package meadow.core;

/**
 * This DialogElements ends the Dialog.
 *
 */
public class U_Verlassen extends DialogElements {
  /**
   * Constructor for the Exit Dialogauswahl.
   * 
   * @param d the dialog
   */
  public U_Verlassen(DialogBox d) {
    this.d = d;
    text = "[CONTINUE] ";
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#effect()
   */
  public void effect() {
    // Only closes the dialog. Nothing is saved or changed.
    d.endDialog();
  }
}
