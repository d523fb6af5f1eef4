package meadow.core;

/**
 * This class is the Dialogauswahl options.
 * 
 */
public class U_Optionen extends DialogElements {
  /**
   * Constructor for the Options Dialogauswahl.
   * 
   * @param d the dialog
   */
  public U_Optionen(DialogBox d) {
    this.d = d;
    text = "[OPTIONS] ";
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#effect()
   */
  public void effect() {
    // Switches to block 3, the same block U_Language fills with languages.
    d.setCurrentDialogBlock(3);
  }
}
