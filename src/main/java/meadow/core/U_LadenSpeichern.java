package meadow.core;

/**
 * This class is the dialogauswahl load/save.
 * 
 */
public class U_LadenSpeichern extends DialogElements {
  /**
   * Constructor for the Load/Save Dialogauswahl.
   * 
   * @param d the dialog
   */
  public U_LadenSpeichern(DialogBox d) {
    this.d = d;
    text = "[LOAD / SAVE] ";
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#effect()
   */
  public void effect() {
    // Only switches the dialog to block 2. No game state changes here.
    d.setCurrentDialogBlock(2);
  }
}
