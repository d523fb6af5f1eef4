package meadow.core;

/**
 * This DialogElements changes the Speed of the talking speed (Lifeform).
 * 
 * @see Meadow#getMCP()
 */
public class U_Sprachgeschwindigkeit extends DialogElements {
  /**
   * Constructor for the Talking Speed Dialogauswahl.
   * 
   * @param d the dialog
   */
  public U_Sprachgeschwindigkeit(DialogBox d) {
    this.d = d;
    text = "[TALKING SPEED] ";
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogElements#effect()
   */
  public void effect() {
    // The dialog is not ended, so the entry can be chosen again and again.
    d.listening.getMeadow().getMCP().changeTalkingSpeed();
  }
}
